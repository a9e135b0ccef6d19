/*
 * Debug logger that tags each entry with the simple class name of the given context and writes it
 * as "key: value", returning itself so calls can be chained.
 */
package in.entrar.elearningapp.view.ui.view;

import android.content.Context;
import android.util.Log;

/** Logs key/value pairs, one line each. */
public class Printer {

    private final String tag;

    public Printer(Context context) {
        tag = context.getClass().getSimpleName();
    }

    public Printer appendKeyValue(String key, Object value) {
        Log.d(tag, key + ": " + value);
        return this;
    }
}
