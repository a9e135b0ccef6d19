/*
 * Starts the notification screen with a "title" extra. It checks that the title text shows that
 * value and that the back button finishes the screen.
 */
package in.entrar.elearningapp.view.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.entrar.elearningapp.R;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Test
    public void showsTheGivenTextAndBackCloses() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), NotificationActivity.class)
                .putExtra("title", "Test on Friday");
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();

        // The extra's value is shown as is in the `title` view.
        assertEquals("Test on Friday", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        activity.findViewById(R.id.backbtn).performClick();
        assertTrue(activity.isFinishing());
    }
}
