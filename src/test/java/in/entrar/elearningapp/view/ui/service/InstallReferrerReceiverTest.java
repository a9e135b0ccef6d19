/*
 * Checks that the manifest routes the install-referrer broadcast to InstallReferrerReceiver as its
 * only receiver, and that delivering it does not throw.
 */
package in.entrar.elearningapp.view.ui.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerReceiverTest {

    @Test
    public void takesTheInstallReferrerBroadcast() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=friend");

        // Resolution goes through the app's registered receivers for this intent. Exactly one must
        // match, and it must be InstallReferrerReceiver.
        List<BroadcastReceiver> receivers = shadowOf(app).getReceiversForIntent(intent);
        assertEquals(1, receivers.size());
        assertEquals(InstallReferrerReceiver.class, receivers.get(0).getClass());
        // Idling the main looper runs `onReceive`. With no assertion after it, the test only
        // requires that handling does not throw.
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
