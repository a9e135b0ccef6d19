/*
 * Returns a per-install identifier kept in the default shared preferences under the key uuid. It
 * creates and saves a random UUID on the first call, or when the stored value is empty.
 */
package in.entrar.elearningapp.view.ui.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.UUID;

final class Uuid {
    private static final String KEY = "uuid";

    static String get(Context ctx) {
        SharedPreferences sp =
                PreferenceManager.getDefaultSharedPreferences(ctx.getApplicationContext());
        if (sp.contains(KEY)) {
            String id = sp.getString(KEY, null);
            if (!TextUtils.isEmpty(id)) return id;
        }
        String uuid = UUID.randomUUID().toString();
        sp.edit().putString(KEY, uuid).apply();
        return uuid;
    }
}
