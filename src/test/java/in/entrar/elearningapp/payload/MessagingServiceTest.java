package in.entrar.elearningapp.payload;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.entrar.elearningapp.view.ui.view.NotificationActivity;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {
    private final MessagingService service = Robolectric.setupService(MessagingService.class);
    private final NotificationManager manager =
            ApplicationProvider.getApplicationContext().getSystemService(NotificationManager.class);

    /** Delivers a push with the given "title" and returns the one notification it posts. */
    private Notification receive(String title) {
        manager.cancelAll();
        Bundle data = new Bundle();
        if (title != null) data.putString("title", title);
        data.putString("body", "ignored");
        service.onMessageReceived(new RemoteMessage(data));
        assertEquals(1, shadowOf(manager).size());
        return shadowOf(manager).getAllNotifications().get(0);
    }

    private static String text(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void pushPostsItsTitleAsTheNotificationText() {
        assertEquals("{\n    \"score\": 10\n}", text(receive("{\"score\":10}")));
        assertEquals("null", text(receive(null)));

        Notification plain = receive("New chapter added");
        assertEquals("New chapter added", text(plain));
        Intent tap = shadowOf(plain.contentIntent).getSavedIntent();
        assertEquals(NotificationActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("New chapter added", tap.getStringExtra("title"));
    }
}
