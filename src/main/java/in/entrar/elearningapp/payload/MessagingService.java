package in.entrar.elearningapp.payload;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Receives the app's push messages and hands each one on as its payload.
 */
public class MessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        PayloadOld payload = RawPayload.create(remoteMessage);
        payload.showNotification(this);
        payload.execute(this);
    }
}
