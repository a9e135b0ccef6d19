package in.entrar.elearningapp.payload;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.RemoteMessage;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.view.ui.view.NotificationActivity;

/**
 * A push message as the app handles it: the service shows its notification and executes it. The
 * display text is built once by the subclass and cached in display.
 */
public abstract class PayloadOld {
    protected final RemoteMessage message;
    protected final long timestamp;
    protected CharSequence display;

    public PayloadOld(RemoteMessage message) {
        this.message = message;
        this.timestamp = System.currentTimeMillis();
    }

    public abstract void showNotification(Context context);

    public abstract void cancelNotification(Context context);

    public abstract CharSequence getFormattedCharSequence(Context context);

    public abstract void execute(Context context);

    /** Names the kind of payload; its notifications go to the channel of that name. */
    protected abstract String key();

    /**
     * Posts the display text under tag and id; a tap opens NotificationActivity with the text
     * as its "title" extra.
     */
    protected void showNotification(Context context, String tag, int id) {
        CharSequence text = getFormattedCharSequence(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    key(), context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, NotificationActivity.class).putExtra("title", String.valueOf(text));
        PendingIntent pendingIntent = PendingIntent.getActivity(context, tag.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(context, key())
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
        NotificationManagerCompat.from(context).notify(tag, id, notification);
    }

    protected void cancelNotification(Context context, String tag, int id) {
        NotificationManagerCompat.from(context).cancel(tag, id);
    }
}
