/*
 * Robolectric test that a push broadcast ends as a notification posted by MessagingService: its
 * text is the push's title, and tapping it opens NotificationActivity with that title. Before each
 * test the messaging-event bind is routed to a service set up by Robolectric. receive then clears
 * all notifications, sends the broadcast and waits until exactly one notification is posted.
 */
package in.entrar.elearningapp.payload;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.entrar.elearningapp.TestSupport;
import in.entrar.elearningapp.view.ui.view.NotificationActivity;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);

    /** The system binds the action that firebase-iid's receiver binds to the app's messaging service. */
    @Before
    public void bindMessagingService() {
        // The action and package must match the intent the receiver binds with, or no service
        // would answer.
        Intent binding = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        MessagingService service = Robolectric.setupService(MessagingService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(binding,
                new ComponentName(app, MessagingService.class), service.onBind(binding));
    }

    /**
     * Delivers a push with the given "title" as the system does: the c2dm broadcast reaches the
     * manifest's FirebaseInstanceIdReceiver, which binds to the app's messaging service. Returns
     * the one notification it posts.
     */
    private Notification receive(String title) {
        // Clearing first makes size() == 1 count only this push's notification.
        manager.cancelAll();
        // The body extra is set so the test shows it is not used for the text.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("body", "ignored");
        if (title != null) push.putExtra("title", title);
        app.sendBroadcast(push);
        TestSupport.waitFor(() -> shadowOf(manager).size() == 1);
        return shadowOf(manager).getAllNotifications().get(0);
    }

    private static String text(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void pushPostsItsTitleAsTheNotificationText() {
        // A JSON title is pretty-printed with a four-space indent: {"score":10} becomes "{\n
        // \"score\": 10\n}".
        assertEquals("{\n    \"score\": 10\n}", text(receive("{\"score\":10}")));
        // A push without a title gives the text "null".
        assertEquals("null", text(receive(null)));

        Notification plain = receive("New chapter added");
        assertEquals("New chapter added", text(plain));
        // The content intent's saved intent shows where a tap leads and what it carries.
        Intent tap = shadowOf(plain.contentIntent).getSavedIntent();
        assertEquals(NotificationActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("New chapter added", tap.getStringExtra("title"));
    }
}
