/*
 * Collects free-text feedback and posts it through Retrofit's elearning_feedback call, showing a
 * loading dialog while the request runs. onCreate reads the auth key, internal-login flag, user id
 * and school id from MyPreferences once, so later changes there are not seen until the activity is
 * recreated. The submit handler builds a JSON body, whose fields depend on the internal flag, and
 * passes it to requestForFeedback. The callback closes the dialog and shows the server's status
 * message in a toast. showProgressDialog and dismissProgressDialog share the bottomSheetFragment
 * field.
 */
package in.entrar.elearningapp.view.ui.view;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.Utils.MyPreferences;
import in.entrar.elearningapp.model.FactModel;
import in.entrar.elearningapp.network.APInterface;
import in.entrar.elearningapp.network.ApiClient;
import in.entrar.elearningapp.view.ui.dailog.LottieLoadingFragmentDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackActivity extends AppCompatActivity {
    @BindView(R.id.backbtn)
    TextView backbtn;
    @BindView(R.id.feedback)
    EditText feedback;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    MyPreferences myPreferences;
    String feebackstr;
    /**
     * Set from preferences in onCreate; it decides whether the request carries school_id (true) or
     * authenKey (false).
     */
    boolean isInternal = false;

    String authkey;
    String user_id;
    LottieLoadingFragmentDialog bottomSheetFragment;
    String school_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar is non-null here because setSupportActionBar installed the toolbar just
        // above.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myPreferences = MyPreferences.getPreferences(this);
        authkey = myPreferences.getAuthkey();
        isInternal = myPreferences.getLoginInternal();
        user_id = myPreferences.getUser_id();
        school_id = myPreferences.getSchool_id();
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feebackstr = feedback.getText().toString();
                // Only a strictly empty string is rejected; text made only of spaces is sent as
                // typed.
                if (!feebackstr.isEmpty()) {


                    JsonObject jsonObject = new JsonObject();
                    // Internal users send is_internal "1" with user_id and school_id, while others
                    // send "0" with authenKey and user_id, so school_id is left out for them.
                    if (isInternal) {
                        jsonObject.addProperty("is_internal", "1");
                        jsonObject.addProperty("feedback", feebackstr);
                        jsonObject.addProperty("user_id", user_id);
                        jsonObject.addProperty("school_id", school_id);
                        requestForFeedback(jsonObject);
                    } else {
                        jsonObject.addProperty("is_internal", "0");
                        jsonObject.addProperty("feedback", feebackstr);
                        jsonObject.addProperty("authenKey", authkey);
                        jsonObject.addProperty("user_id", user_id);

                        requestForFeedback(jsonObject);
                    }

                } else {
                    Toast.makeText(FeedbackActivity.this, "please Enter Feedback", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    protected void requestForFeedback(JsonObject jsonObject) {
        showProgressDialog();
        // A new service proxy is built for each request from the client ApiClient returns.
        final APInterface apInterface = ApiClient.getClient().create(APInterface.class);
        final Call<FactModel> call = apInterface.elearning_feedback(jsonObject);
        call.enqueue(new Callback<FactModel>() {
            @Override
            public void onResponse(Call<FactModel> call, Response<FactModel> response) {
                // Success needs three things: a parsed body, a 2xx code and statusCode "0000", so
                // a 200 reply carrying any other status code still takes the error branch. The
                // null check comes first so getStatusCode is never called on a missing body.
                if (response.body() == null || !response.isSuccessful() || !"0000".equals(response.body().getStatusCode())) {
                    dismissProgressDialog();
                    // error responses usually come without a parsed body
                    String message = response.body() != null ? response.body().getStatus_msg() : response.message();
                    // Joining with "" turns a null message into the text "null" rather than
                    // passing null to makeText.
                    Toast.makeText(FeedbackActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                } else {
                    dismissProgressDialog();
                    Toast.makeText(FeedbackActivity.this, "" + response.body().getStatus_msg(), Toast.LENGTH_SHORT).show();
                    // The input is cleared only on success, so after a failed attempt the text
                    // stays for another try.
                    feedback.setText(null);
                }
            }

            @Override
            public void onFailure(Call<FactModel> call, Throwable t) {
                // Retrofit calls this when no HTTP response arrived or it could not be handled;
                // the throwable goes only to the debug log, and the user sees a fixed message.
                dismissProgressDialog();
                Toast.makeText(FeedbackActivity.this, "Network Error", Toast.LENGTH_SHORT).show();
                Log.d("failed", t.toString());
            }
        });
    }
    /**
     * Each call closes the dialog an earlier tap left open and replaces bottomSheetFragment.
     */
    private void showProgressDialog() {
        if (bottomSheetFragment != null) bottomSheetFragment.dismissAllowingStateLoss();
        bottomSheetFragment = new LottieLoadingFragmentDialog();
        // getTag is read from a fragment that has not been added yet, so the dialog is shown
        // without a tag.
        bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());

    }
    /**
     * The field is null until showProgressDialog has run once. A reply can come after the screen
     * saved its state, so the dismissal allows state loss.
     */
    private void dismissProgressDialog() {
        bottomSheetFragment.dismissAllowingStateLoss();

    }
}
