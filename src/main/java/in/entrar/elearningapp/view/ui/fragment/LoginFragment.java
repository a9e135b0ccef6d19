/*
 * Collects a mobile number, checks it locally and posts it as a login request; on a "0000" status
 * the reply's member id and OTP value are passed with the number to OTPActivity. A tap first
 * checks network availability, then login() runs validate(), which also stores the trimmed number
 * in et_num, and requestForLogin sends the request while a lazily built progress dialog blocks the
 * screen. Replies that arrive after the fragment has left its activity are ignored.
 */
package in.entrar.elearningapp.view.ui.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.Utils.Utilsfile;
import in.entrar.elearningapp.model.login.LoginModel;
import in.entrar.elearningapp.network.APInterface;
import in.entrar.elearningapp.network.ApiClient;
import in.entrar.elearningapp.view.ui.view.OTPActivity;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginFragment extends Fragment {

    /**
     * The two view fields are filled by ButterKnife in onCreateView and stay null until the bind
     * call runs.
     */
    @BindView(R.id.et_phonenumber)
    EditText et_phonenumber;
    @BindView(R.id.requestotp)
    Button requestotp;
    /**
     * The trimmed number. validate() writes it, and login() and the response callback read it, so
     * validate() must run before them.
     */
    private String et_num;
    /**
     * Built on first show and reused for every later request.
     */
    private ProgressDialog progressDialog;

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.fragment_logim, viewGroup, false);
        // Binding has to come before the listener is set, because requestotp is null until
        // ButterKnife fills it.
        ButterKnife.bind(this, rootView);
        this.requestotp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // requireNonNull throws if the fragment is no longer attached to an activity when
                // the button is tapped.
                if (Utilsfile.isNetworkAvailable(Objects.requireNonNull(LoginFragment.this.getActivity()).getApplicationContext())) {
                    LoginFragment.this.login();
                } else {
                    Toast.makeText(LoginFragment.this.getActivity(), "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return rootView;
    }

    public void login() {
        if (!validate()) {
            onLoginFailed();
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("username", this.et_num);
        // The key is empty and is_internal is "0" for this first request; the resend link in
        // OTPFramgment builds the same body.
        jsonObject.addProperty("authenKey", "");
        jsonObject.addProperty("is_internal", "0");
        requestForLogin(jsonObject);
    }

    protected void requestForLogin(JsonObject jsonObject) {
        showProgressDialog();
        ApiClient.getClient().create(APInterface.class).usersignup(jsonObject).enqueue(new Callback<LoginModel>() {
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                // The reply may arrive after the fragment has left its activity; returning here
                // avoids building toasts or intents against a missing activity.
                if (!LoginFragment.this.isAdded()) return;
                // The short-circuit order keeps getStatusCode from running on a null body. Any
                // status other than "0000", or a non-2xx response, counts as failure.
                if (response.body() == null || !response.isSuccessful() || !response.body().getStatusCode().equals("0000")) {
                    LoginFragment.this.dismissProgressDialog();
                    Toast.makeText(LoginFragment.this.getActivity(), "Failed", Toast.LENGTH_SHORT).show();
                    return;
                }
                LoginFragment.this.dismissProgressDialog();
                String member_id = response.body().getMember_id();
                String otp_val = response.body().getOtp_val();
                // The extras keys "user_id", "otp_val" and "mobile" are the same keys OTPFramgment
                // reads from its arguments.
                Intent intent = new Intent(LoginFragment.this.getActivity(), OTPActivity.class);
                intent.putExtra("user_id", member_id);
                intent.putExtra("otp_val", otp_val);
                intent.putExtra("mobile", LoginFragment.this.et_num);
                LoginFragment.this.startActivity(intent);
            }

            // Transport-level errors such as no connection, a timeout or an unparsable body arrive
            // here. The dialog is dismissed first, and the toast is shown only while the fragment
            // is attached.
            public void onFailure(Call<LoginModel> call, Throwable t) {
                LoginFragment.this.dismissProgressDialog();
                Log.d("failed", t.toString());
                if (LoginFragment.this.isAdded()) Toast.makeText(LoginFragment.this.getActivity(), "Network Error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showProgressDialog() {
        // The dialog is not cancelable, so the user cannot dismiss it and tap again while a
        // request is pending.
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(getActivity());
            this.progressDialog.setMessage("Loading. Please wait...");
            this.progressDialog.setIndeterminate(false);
            this.progressDialog.setCancelable(false);
        }
        this.progressDialog.show();
    }

    private void dismissProgressDialog() {
        // Because of the isShowing guard, this call does nothing when no dialog is visible, so
        // both callbacks can call it freely.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * For "" the empty error is set first, then replaced by the length error, and the method
     * returns false. "98765" fails on length. "9876543210" returns true. Only length is checked,
     * so longer strings and strings that contain non-digits pass.
     */
    public boolean validate() {
        this.et_num = this.et_phonenumber.getText().toString().trim();
        boolean valid = false;
        boolean notEmpty = true;
        if (this.et_num.isEmpty()) {
            this.et_phonenumber.setError("Please Mobile Number");
            requestFocus(this.et_phonenumber);
            notEmpty = false;
        } else {
            this.et_phonenumber.setError(null);
        }
        // Any empty string is also shorter than 10, so this check alone decides the result; valid
        // becomes true only in the else branch.
        if (this.et_num.length() < 10) {
            this.et_phonenumber.setError("Please Enter Valid Mobile No");
            requestFocus(this.et_phonenumber);
        } else {
            this.et_phonenumber.setError(null);
            valid = notEmpty;
        }
        return valid;
    }

    private void requestFocus(View view) {
        // requestFocus returns true only when the view took focus, and only then is the soft
        // keyboard forced visible.
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Re-enables the field; nothing in this class disables it.
     */
    public void onLoginFailed() {
        Toast.makeText(getActivity(), "Failed", Toast.LENGTH_LONG).show();
        this.et_phonenumber.setEnabled(true);
    }
}
