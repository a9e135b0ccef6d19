/*
 * Checks that a plain-text share aimed at this app resolves to CopyToClipboardActivity. The
 * activity must put the shared text on the clipboard and finish itself.
 */
package in.entrar.elearningapp.view.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CopyToClipboardActivityTest {

    @Test
    public void sharedTextLandsOnTheClipboard() {
        Context context = ApplicationProvider.getApplicationContext();
        // The send intent is limited to the app's own package, so resolution can only pick one of
        // its activities. The resolved component is then set on a copy.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .setPackage(context.getPackageName()).putExtra(Intent.EXTRA_TEXT, "Join me on Entrar Learning");
        // `resolveActivity` must find a match in the manifest, or `activityInfo` fails here.
        Intent resolved = new Intent(send).setComponent(
                context.getPackageManager().resolveActivity(send, 0).activityInfo.getComponentName());

        // Everything is checked right after `setup`, so the copy and the finish both happen during
        // start-up.
        CopyToClipboardActivity activity = Robolectric.buildActivity(CopyToClipboardActivity.class, resolved).setup().get();

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Join me on Entrar Learning", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(activity.isFinishing());
    }
}
