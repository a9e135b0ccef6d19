/*
 * Runs the launch screen: it gathers login credentials, waits briefly, then either signs the user
 * in against the server or sends them to the intro screen. Credentials come from intent extras,
 * from a deep-link URI whose values overwrite those of the extras, and from MyPreferences, which
 * the delayed task reads to decide the branch. requestForLogin posts a JSON body through the API
 * client. Its callback either stores the returned profile in MyPreferences and opens HomeActivity,
 * or clears the login flags and opens LoginActivity. The fields user_id, student_id, passw and
 * authkey are shared between onCreate, the delayed task and the callback.
 */
package in.entrar.elearningapp.view.ui.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.Utils.MyPreferences;
import in.entrar.elearningapp.model.login.LoginModel;
import in.entrar.elearningapp.model.otp.OTPModelArray;
import in.entrar.elearningapp.network.APInterface;
import in.entrar.elearningapp.network.ApiClient;
import in.entrar.elearningapp.view.HomeActivity;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreen extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, which must run after setContentView; before that
     * call this field is null.
     */
    @BindView(R.id.version)
    TextView version;
    MyPreferences myPreferences;
    private String authkey;
    private String mobile;
    private boolean loggedIn = false;
    private boolean isInternal = false;
    private String user_id;
    private String student_id;
    private String passw;
    /**
     * Delay in milliseconds before the login check runs; with the extra 100 ms sleep in the task,
     * the check starts about 300 ms after onCreate.
     */
    public static final long SPLASH_TIMOUT = 200;
    private String loginfromplay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);
        version.setText("version 1.23");
        myPreferences = MyPreferences.getPreferences(this);
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // Extras count as credentials only when user_id is present. They also mark the login
            // as internal in MyPreferences, which sends the delayed task down the internal branch.
            if (extras.containsKey("user_id")) {
                user_id = extras.getString("user_id");
                student_id = extras.getString("student_id");
                isInternal = extras.getBoolean("isinternal");
                passw = extras.getString("passw");
                myPreferences.setLoginInternal(true);
                if (user_id != null)
                    Log.d("sp", user_id);
            }


        }

        // deep link data has the form prefix-user_id-student_id-passw-isInternal
        fillData(getData());
        // The whole URI text is split, so the scheme and host land in the discarded prefix.
        // Example: p-u1-s2-pw-true gives user_id u1, student_id s2, passw pw and isInternal true.
        // The text needs at least five dash-separated parts, and a dash inside a value shifts the
        // later fields. parseBoolean yields true only for true, ignoring case.
        if (loginfromplay!=null && !loginfromplay.isEmpty()) {
            String[] split = loginfromplay.split("-");
            String prefix = split[0];
            user_id = split[1];
            student_id = split[2];
            passw = split[3];
            isInternal = Boolean.parseBoolean(split[4]);
            myPreferences.setLoginInternal(true);

        }

        // Handler() uses the current thread's looper, so the task runs on the main thread after
        // SPLASH_TIMOUT, and the sleep inside it pauses that thread for another 100 ms.
        new Handler().postDelayed(new Runnable() {

            @Override

            public void run() {
                try {
                    Thread.sleep(100);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {


                        // Runs inside finally, so the check happens even if the sleep is
                        // interrupted. isInternal is re-read from MyPreferences here, so a value
                        // parsed earlier matters only through the setLoginInternal(true) call it
                        // came with.
                        loggedIn = myPreferences.login();
                        isInternal = myPreferences.getLoginInternal();
                        // There are four cases. Internal and logged in reuses the stored user_id,
                        // student_id and passw. Internal and not logged in sends whatever onCreate
                        // collected, which may be null. External and logged in sends the stored
                        // mobile and authkey. External and not logged in opens IntroActivity
                        // without a request.
                        if (isInternal) {
                            if (loggedIn) {
                                user_id = myPreferences.getUser_id();
                                student_id = myPreferences.getstudent_id();
                                passw = myPreferences.getpassw();
                                JsonObject obj = new JsonObject();
                                obj.addProperty("username", user_id);
                                obj.addProperty("is_internal", "1");
                                obj.addProperty("student_id", student_id);
                                obj.addProperty("authenKey", passw);
                                requestForLogin(obj);
                            } else {
                                JsonObject obj = new JsonObject();
                                obj.addProperty("username", user_id);
                                obj.addProperty("is_internal", "1");
                                obj.addProperty("student_id", student_id);
                                obj.addProperty("authenKey", passw);
                                requestForLogin(obj);
                            }
                        } else {
                            if (loggedIn) {
                                authkey = myPreferences.getAuthkey();
                                mobile = myPreferences.getmobile();
                                JsonObject obj = new JsonObject();
                                obj.addProperty("username", mobile);
                                obj.addProperty("authenKey", authkey);
                                obj.addProperty("is_internal", "0");
                                requestForLogin(obj);
                            } else {
                                startActivity(new Intent(getApplication(), IntroActivity.class));
                                finish();
                            }
                        }

                }
            }
        }, SPLASH_TIMOUT);
    }

    /**
     * Sends the body through usersignup asynchronously; Retrofit on Android delivers both
     * callbacks on the main thread, so they can show toasts and start activities directly.
     */
    protected void requestForLogin(JsonObject jsonObject) {
        final APInterface service =
                ApiClient.getClient().create(APInterface.class);
        Call<LoginModel> call = service.usersignup(jsonObject);
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                // Success needs a non-null body, an HTTP success code, status code 0000 and active
                // equal to 1. Every other outcome clears the login and internal flags, shows
                // Failed and opens LoginActivity.
                if (response.body() != null && response.isSuccessful()) {
                    if (response.body().getStatusCode().equals("0000")) {
                        OTPModelArray content = response.body().getContent();
                        String active = content.getActive();
                        if (active != null && active.equals("1")) {
                            String member_id = content.getUser_id();
                            String userName = content.getFirst_name();
                            String lastname = content.getLast_name();
                            String gender = content.getGender();
                            String standard = content.getClassdata();
                            String email = content.getEmail();
                            String photo = content.getPhoto();
                            String mobile = content.getMobile();
                            myPreferences.setUser_id(member_id);
                            // School data, the internal flag, student_id and passw are stored only
                            // when a student_id is known; external logins skip them.
                            if (SplashScreen.this.student_id != null) {
                                String schoolId = content.getSchool_id();
                                String schoolname = content.getSchool_name();
                                String activeelearning = content.getElearning_active();
                                myPreferences.setschool_id(schoolId);
                                myPreferences.setschool_name(schoolname);
                                myPreferences.setElearning_active(activeelearning);
                                myPreferences.setLoginInternal(true);
                                myPreferences.setstudent_id(student_id);
                                myPreferences.setpassw(passw);
                            }
                            // authkey is the field, assigned only on the external path, while
                            // mobile here is the local read from the response, which shadows the
                            // field.
                            myPreferences.setAuthkey(authkey);
                            myPreferences.setMobile(mobile);
                            myPreferences.setloginFlag(true);
                            myPreferences.setGender(gender);
                            myPreferences.setEmail(email);
                            myPreferences.setUserName(userName);
                            myPreferences.setStandard(standard);
                            myPreferences.setMember_id(member_id);
                            myPreferences.setLastname(lastname);
                            myPreferences.setPhoto(photo);
                            startActivity(new Intent(getApplication(), HomeActivity.class).putExtra("member_id", member_id));
                            finish();
                        } else {
                            myPreferences.setloginFlag(false);
                            myPreferences.setLoginInternal(false);
                            Toast.makeText(getApplication(), "Failed" , Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(getApplication(), LoginActivity.class));
                            finish();
                        }
                    } else {
                        myPreferences.setloginFlag(false);
                        myPreferences.setLoginInternal(false);
                        Toast.makeText(getApplication(), "Failed", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(getApplication(), LoginActivity.class));
                        finish();
                    }

                } else {
                    myPreferences.setloginFlag(false);
                    myPreferences.setLoginInternal(false);
                    Toast.makeText(getApplication(), "Failed", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getApplication(), LoginActivity.class));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                // An IOException is treated as lost connectivity. Refresh starts a fresh
                // SplashScreen and finishes this one, so the whole launch flow repeats. Any other
                // throwable shows server Error and opens LoginActivity.
                if (t instanceof IOException)
                    new AlertDialog.Builder(SplashScreen.this)
                            .setMessage("No Internet Connection?")
                            .setCancelable(false)
                            .setPositiveButton("Refresh", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivity(new Intent(getApplication(), SplashScreen.class));
                                    finish();
                                }
                            })
                            .show();
                else {
                    Toast.makeText(SplashScreen.this, "server Error", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getApplication(), LoginActivity.class));
                    finish();
                }
            }
        });

    }

    /**
     * Rebuilds the options menu whenever a broadcast is delivered to it.
     */
    private final BroadcastReceiver mUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            supportInvalidateOptionsMenu();
        }
    };

    /**
     * Returns the launching intent's data URI, or null when there is no intent or it carries no
     * data.
     */
    private Uri getData() {
        Intent intent = getIntent();
        if (intent != null) {
            return intent.getData();
        }
        return null;
    }

    /**
     * Does nothing for a null URI. Otherwise it passes the URI's parts to a Printer, shows the URI
     * in a toast, and keeps its full text in loginfromplay for onCreate to parse.
     */
    private void fillData(final Uri data) {

        if (data == null) {
            return;
        }

        new Printer(this)
                .appendKeyValue("raw", data)
                .appendKeyValue("scheme", data.getScheme())
                .appendKeyValue("host", data.getHost())
                .appendKeyValue("path", data.getPath())
                .appendKeyValue("query", new HashMap<String, String>() {{
                    // getQueryParameterNames throws UnsupportedOperationException on opaque URIs,
                    // so for those the double-brace HashMap stays empty.
                    if (data.isHierarchical()) {
                        for (final String key : data.getQueryParameterNames()) {
                            final String value = data.getQueryParameter(key);
                            put(key, value);
                        }
                    }
                }})
                .appendKeyValue("fragment", data.getFragment());
        Toast.makeText(this, "Hi" + data, Toast.LENGTH_LONG).show();
        loginfromplay= data.toString();
    }
}
