/*
 * Turns a push message's data map into a notification payload whose text is the map's "title"
 * value. create serializes the data map to a JSON string and parses it back into a map with Gson
 * to pull out that entry. The displayed text is built lazily and cached in the inherited display
 * field. Showing and cancelling both use the timestamp string as the tag together with one fixed
 * resource id, so a cancel matches the earlier post. execute does nothing for this type.
 */
package in.entrar.elearningapp.payload;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.StyleSpan;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import in.entrar.elearningapp.R;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Payload built from a message's raw data; its text is the "title" entry of that data.
 */
public class RawPayload extends PayloadOld {
    static final String KEY = "raw";

    public final String text;

    public RawPayload(RemoteMessage message, String text) {
        super(message);

        this.text = text;
    }

    static RawPayload create(RemoteMessage message) {
        String message_extract = extractAsJsonObject(message);
        Map<String,Object> jsonObj = new Gson().fromJson(message_extract, Map.class);
        // String.valueOf turns a missing title into the text "null" instead of a null reference.
        String result = String.valueOf(jsonObj.get("title"));
        return new RawPayload(message, result);
    }

    /**
     * If the data map can't be wrapped as JSON, the fallback builds a readable key/value listing
     * instead.
     */
    private static String extractAsJsonObject(RemoteMessage message) {
        try {
            return new JSONObject(message.getData()).toString();
        } catch (Exception ex) {
            return extractCharSequence(message).toString();
        }
    }

    /**
     * Each entry becomes its key in bold, then ":\n", then the value and a newline; for example
     * {title=Hi} yields "title:\nHi\n" with only "title" bold.
     */
    private static CharSequence extractCharSequence(RemoteMessage message) {
        Truss truss = new Truss();

        Map<String, String> map = message.getData();
        for (String key : map.keySet()) {
            String value = map.get(key);
            map.remove(key);

            truss.pushSpan(new StyleSpan(Typeface.BOLD));
            truss.append(key).append(":\n");
            truss.popSpan();

            truss.append(value).append('\n');
        }

        return truss.build();
    }

    /**
     * Text that parses as a JSON object is re-indented by four spaces, so {"a":1} becomes "{\n
     * \"a\": 1\n}". Text that isn't a JSON object is returned unchanged, and null stays null.
     */
    private CharSequence getCharSequence() {
        try {
            if (text != null) {
                return new JSONObject(text).toString(4);
            }
        } catch (JSONException e) {
            return text;
        }
        return null;
    }

    @Override
    public void showNotification(Context context) {
        // Without a message nothing is posted.
        if (message != null) {
            // Posted under the same tag and id that cancelNotification cancels.
            showNotification(context, String.valueOf(this.timestamp), R.id.raw_notification_id);
        }
    }

    @Override
    public void cancelNotification(Context context) {
        String id = String.valueOf(this.timestamp);
        cancelNotification(context, id, R.id.raw_notification_id);
    }

    @Override
    public CharSequence getFormattedCharSequence(Context context) {
        // The formatted text is computed once and reused on later calls.
        if (this.display == null) {
            this.display = getCharSequence();
        }
        return this.display;
    }

    @Override
    public void execute(Context context) {
    }

    @Override
    protected String key() {
        return KEY;
    }
}
