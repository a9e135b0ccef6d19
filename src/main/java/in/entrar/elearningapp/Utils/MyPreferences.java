/*
 * Gives typed access to login and profile values under fixed keys in one private preferences file.
 * The framework caches a preferences file by name, so a new wrapper per call does not read the
 * file again. Writes use apply(), which updates the in-memory copy at once and saves to disk in
 * the background, so a getter called straight after a setter already sees the new value. String
 * getters return null for a key that was never set; the photo getter returns "".
 */
package in.entrar.elearningapp.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's session and profile, kept in one SharedPreferences file.
 * Each getter reads the key its setter writes.
 */
public class MyPreferences {

    /**
     * The file name; every key below lives in this one file.
     */
    private static final String PREFS = "elearning_prefs";
    private static final String AUTHKEY = "authkey";
    private static final String USER_ID = "user_id";
    private static final String MEMBER_ID = "member_id";
    private static final String STANDARD = "standard";
    private static final String SCHOOL_ID = "school_id";
    private static final String SCHOOL_NAME = "school_name";
    private static final String ELEARNING_ACTIVE = "elearning_active";
    private static final String LOGIN_INTERNAL = "login_internal";
    private static final String LOGIN_FLAG = "login_flag";
    private static final String USERNAME = "username";
    private static final String LASTNAME = "lastname";
    private static final String GENDER = "gender";
    private static final String EMAIL = "email";
    private static final String MOBILE = "mobile";
    private static final String PHOTO = "photo";
    private static final String STUDENT_ID = "student_id";
    private static final String PASSW = "passw";

    private final SharedPreferences preferences;

    /**
     * Private: callers go through getPreferences.
     */
    private MyPreferences(Context context) {
        // Uses the application context, so the wrapper never holds on to an activity.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Returns a new wrapper on each call; all of them read and write the same file.
     */
    public static MyPreferences getPreferences(Context context) {
        return new MyPreferences(context);
    }

    private String get(String key) {
        // null when the key was never stored or was removed, for example by a setter given null.
        return preferences.getString(key, null);
    }

    private void put(String key, String value) {
        // apply() updates memory at once and disk later; a null value removes the key.
        preferences.edit().putString(key, value).apply();
    }

    public String getAuthkey() { return get(AUTHKEY); }
    public void setAuthkey(String authkey) { put(AUTHKEY, authkey); }

    public String getUser_id() { return get(USER_ID); }
    public void setUser_id(String user_id) { put(USER_ID, user_id); }

    public String getMember_id() { return get(MEMBER_ID); }
    public void setMember_id(String member_id) { put(MEMBER_ID, member_id); }

    public String getStandard() { return get(STANDARD); }
    public void setStandard(String standard) { put(STANDARD, standard); }

    public String getSchool_id() { return get(SCHOOL_ID); }
    public void setschool_id(String school_id) { put(SCHOOL_ID, school_id); }

    public void setschool_name(String school_name) { put(SCHOOL_NAME, school_name); }

    public void setElearning_active(String elearning_active) { put(ELEARNING_ACTIVE, elearning_active); }

    /**
     * Booleans read false until set, so on a fresh install this and login() both return false.
     */
    public boolean getLoginInternal() { return preferences.getBoolean(LOGIN_INTERNAL, false); }
    public void setLoginInternal(boolean internal) { preferences.edit().putBoolean(LOGIN_INTERNAL, internal).apply(); }

    /**
     * Reads the flag setloginFlag writes.
     */
    public boolean login() { return preferences.getBoolean(LOGIN_FLAG, false); }
    public void setloginFlag(boolean loggedIn) { preferences.edit().putBoolean(LOGIN_FLAG, loggedIn).apply(); }

    public String getusername() { return get(USERNAME); }
    public void setUserName(String username) { put(USERNAME, username); }

    public String getlastname() { return get(LASTNAME); }
    public void setLastname(String lastname) { put(LASTNAME, lastname); }

    public String getGerder() { return get(GENDER); }
    public void setGender(String gender) { put(GENDER, gender); }

    public String getemail() { return get(EMAIL); }
    public void setEmail(String email) { put(EMAIL, email); }

    public String getmobile() { return get(MOBILE); }
    public void setMobile(String mobile) { put(MOBILE, mobile); }

    /** Never null: the profile screens call contains() on it, and sign-up stores no photo. */
    public String getphoto() { return preferences.getString(PHOTO, ""); }
    /**
     * A null photo removes the key, and the getter above then returns "".
     */
    public void setPhoto(String photo) { put(PHOTO, photo); }

    public String getstudent_id() { return get(STUDENT_ID); }
    public void setstudent_id(String student_id) { put(STUDENT_ID, student_id); }

    public String getpassw() { return get(PASSW); }
    public void setpassw(String passw) { put(PASSW, passw); }
}
