/*
 * Drives the OTP step. It reads the number, member id and OTP value from its arguments, fills the
 * pin from typing or from an SMS caught by SMSReceiver, and posts the number with the code for
 * checking. A verified, active account has its profile written to MyPreferences and opens
 * HomeActivity; any other verified account opens StandardActivity with the member id, auth key and
 * number. A 30-second countdown keeps the resend link disabled until it ends, and the receiver
 * registered in onCreateView is removed after the first code or in onDestroy.
 */
package in.entrar.elearningapp.view.ui.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonObject;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.Utils.MyPreferences;
import in.entrar.elearningapp.model.PinView;
import in.entrar.elearningapp.model.login.LoginModel;
import in.entrar.elearningapp.model.otp.OTPModel;
import in.entrar.elearningapp.model.otp.OTPModelArray;
import in.entrar.elearningapp.network.APInterface;
import in.entrar.elearningapp.network.ApiClient;
import in.entrar.elearningapp.view.HomeActivity;
import in.entrar.elearningapp.view.ui.SMSReceiver;
import in.entrar.elearningapp.view.ui.view.StandardActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * SMSReceiver reports back through the three listener methods at the bottom of this class.
 */
public class OTPFramgment extends Fragment implements SMSReceiver.OTPReceiveListener {

    /**
     * This view and txtPinEntry are found by hand in onCreateView rather than bound by
     * ButterKnife.
     */
    private Button btn_verifyotp;

    @BindView(R.id.invalidotptxt)
    TextView invalidotptxt;
    /**
     * member_id and otp_val start from the arguments and are replaced when a resend succeeds.
     */
    private String member_id;
    private String mobile;
    private MyPreferences myPreferences;
    private String otp_val;
    @BindView(R.id.otptext)
    TextView otptext;
    private ProgressDialog progressDialog;
    @BindView(R.id.resendotp)
    TextView resendotp;
    /**
     * Non-null only while registered; it is set to null after the first code so that onDestroy
     * does not unregister it a second time.
     */
    private SMSReceiver smsReceiver;
    PinView txtPinEntry;

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.fragment_otpframgment, viewGroup, false);
        ButterKnife.bind(this, rootView);
        this.txtPinEntry = (PinView) rootView.findViewById(R.id.txt_pin_entry);
        this.txtPinEntry.setAnimationEnable(true);
        this.btn_verifyotp = (Button) rootView.findViewById(R.id.btn_verifyotp);
        this.myPreferences = MyPreferences.getPreferences(getActivity());
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.otp_val = arguments.getString("otp_val");
            this.member_id = arguments.getString("user_id");
            this.mobile = arguments.getString("mobile");
        }
        // The receiver is registered before the view is returned, so an SMS that arrives early can
        // still fill the pin.
        startSMSListener();
        // 30000 ms in total with a tick every 1000 ms. Integer division shows whole seconds, so
        // 29500 ms remaining displays as 29.
        new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                OTPFramgment.this.resendotp.setText("seconds remaining: " + (millisUntilFinished / 1000));
            }

            public void onFinish() {
                OTPFramgment.this.resendotp.setClickable(true);
                // Only after the countdown ends does the link become clickable and show the resend
                // prompt.
                OTPFramgment.this.resendotp.setText(Html.fromHtml("<font color=#7F7F7F>Didn't Receive? </font> <font color=#53C889>Resend OTP</font>"));
            }
        }.start();
        this.resendotp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("username", OTPFramgment.this.mobile);
                jsonObject.addProperty("authenKey", "");
                jsonObject.addProperty("is_internal", "0");
                // Resending reuses the login body from LoginFragment and, on success, updates
                // member_id and otp_val.
                OTPFramgment.this.requestForLogin(jsonObject);
            }
        });
        // setOnClickListener makes a view clickable, so this call must come after it to keep the
        // link disabled during the countdown.
        this.resendotp.setClickable(false);
        // Mask all but the last four characters of the number
        this.otptext.setText("Enter the OTP recieved on " + this.mobile.replaceAll("\\w(?=\\w{4})", "*"));
        this.btn_verifyotp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                OTPFramgment.this.confirmTypedOtp();
            }
        });
        return rootView;
    }

    /** Sends the code in the pin entry; the server checks it and answers "Invalid OTP" by its status. */
    private void confirmTypedOtp() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("username", this.mobile);
        // Whatever the pin entry holds is sent, even if it is partial; only the server's status
        // decides the result.
        jsonObject.addProperty("otp", this.txtPinEntry.getText().toString());
        requestForOTPConfirm(jsonObject);
    }

    protected void requestForOTPConfirm(JsonObject jsonObject) {
        showProgressDialog();
        ApiClient.getClient().create(APInterface.class).elearning_otpAuthentication(jsonObject).enqueue(new Callback<OTPModel>() {
            public void onResponse(Call<OTPModel> call, Response<OTPModel> response) {
                if (!OTPFramgment.this.isAdded()) return;
                // A successful response with a non-"0000" status shows "Invalid OTP" inline. A
                // null body or an HTTP error shows the generic error toast instead.
                if (response.body() == null || !response.isSuccessful() || !response.body().getStatusCode().equals("0000")) {
                    OTPFramgment.this.dismissProgressDialog();
                    if (response.body() != null && response.isSuccessful()) {
                        OTPFramgment.this.invalidotptxt.setVisibility(View.VISIBLE);
                        OTPFramgment.this.invalidotptxt.setText("Invalid OTP");
                        return;
                    }
                    Toast.makeText(OTPFramgment.this.getActivity(), "" + OTPFramgment.this.getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                    return;
                }
                OTPFramgment.this.dismissProgressDialog();
                OTPModelArray content = response.body().getContent();
                String authenKey = response.body().getAuthenKey();
                // Only "1" leads to HomeActivity; every other value goes to StandardActivity
                // below.
                if (content.getActive().equals("1")) {
                    String user_id = content.getUser_id();
                    String first_name = content.getFirst_name();
                    String last_name = content.getLast_name();
                    String gender = content.getGender();
                    String classdata = content.getClassdata();
                    String email = content.getEmail();
                    String photo = content.getPhoto();
                    String mobile = content.getMobile();
                    // setloginFlag(true) marks the session as logged in, and the member id
                    // preference receives the same user_id as setUser_id.
                    OTPFramgment.this.myPreferences.setAuthkey(authenKey);
                    OTPFramgment.this.myPreferences.setMobile(mobile);
                    OTPFramgment.this.myPreferences.setloginFlag(true);
                    OTPFramgment.this.myPreferences.setGender(gender);
                    OTPFramgment.this.myPreferences.setPhoto(photo);
                    OTPFramgment.this.myPreferences.setEmail(email);
                    OTPFramgment.this.myPreferences.setUser_id(user_id);
                    OTPFramgment.this.myPreferences.setUserName(first_name);
                    OTPFramgment.this.myPreferences.setStandard(classdata);
                    OTPFramgment.this.myPreferences.setMember_id(user_id);
                    OTPFramgment.this.myPreferences.setLastname(last_name);
                    OTPFramgment.this.startActivity(new Intent(OTPFramgment.this.getActivity(), HomeActivity.class).putExtra("member_id", user_id));
                    // Finishing the host activity means Back does not return to the OTP screen.
                    OTPFramgment.this.getActivity().finish();
                    return;
                }
                OTPFramgment.this.dismissProgressDialog();
                // This branch passes the fragment's member_id from the arguments or the last
                // resend, not an id from content, together with the new auth key.
                OTPFramgment.this.startActivity(new Intent(OTPFramgment.this.getActivity(), StandardActivity.class).putExtra("member_id", OTPFramgment.this.member_id).putExtra("authkey", authenKey).putExtra("mobile", OTPFramgment.this.mobile));
                OTPFramgment.this.getActivity().finish();
            }

            // The dialog is dismissed and the error logged, but the user is shown no message.
            public void onFailure(Call<OTPModel> call, Throwable t) {
                OTPFramgment.this.dismissProgressDialog();
                Log.d("failed", t.toString());
            }
        });
    }

    private void showProgressDialog() {
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(getActivity());
            this.progressDialog.setMessage("Loading. Please wait...");
            this.progressDialog.setIndeterminate(false);
            this.progressDialog.setCancelable(false);
        }
        this.progressDialog.show();
    }

    private void dismissProgressDialog() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    protected void requestForLogin(JsonObject jsonObject) {
        showProgressDialog();
        ApiClient.getClient().create(APInterface.class).usersignup(jsonObject).enqueue(new Callback<LoginModel>() {
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                if (!OTPFramgment.this.isAdded()) return;
                // Unlike LoginFragment, this also checks for a null status code before comparing
                // it to "0000".
                if (response.body() == null || response.body().getStatusCode() == null || !response.isSuccessful() || !response.body().getStatusCode().equals("0000")) {
                    OTPFramgment.this.dismissProgressDialog();
                    Toast.makeText(OTPFramgment.this.getActivity(), "Failed", Toast.LENGTH_SHORT).show();
                    return;
                }
                OTPFramgment.this.dismissProgressDialog();
                OTPFramgment.this.member_id = response.body().getMember_id();
                OTPFramgment.this.otp_val = response.body().getOtp_val();
            }

            public void onFailure(Call<LoginModel> call, Throwable t) {
                OTPFramgment.this.dismissProgressDialog();
                Log.d("failed", t.toString());
            }
        });
    }

    /**
     * Non-digits are stripped, so "12-34 56" becomes "123456", and the code is submitted at once.
     * The receiver is then removed so later messages cannot trigger a second check.
     */
    public void onOTPReceived(String otp) {
        this.txtPinEntry.setText(otp.replaceAll("[^0-9]", ""));
        confirmTypedOtp();
        if (this.smsReceiver != null) {
            getActivity().unregisterReceiver(this.smsReceiver);
            // Setting the field to null stops onDestroy from unregistering a receiver that is
            // already gone, which Android rejects with an exception.
            this.smsReceiver = null;
        }
    }

    public void onOTPTimeOut() {
        showToast("OTP Time out");
    }

    public void onOTPReceivedError(String error) {
        showToast(error);
    }

    /**
     * Removes the receiver only if no code arrived, because onOTPReceived clears the field after
     * it unregisters.
     */
    public void onDestroy() {
        super.onDestroy();
        if (this.smsReceiver != null) {
            getActivity().unregisterReceiver(this.smsReceiver);
        }
    }

    /**
     * The receiver is registered for SMS_RETRIEVED_ACTION before the retriever starts, so a
     * message delivered right after the start is not lost. An exception during setup is printed
     * and swallowed, which leaves only manual entry.
     */
    private void startSMSListener() {
        try {
            this.smsReceiver = new SMSReceiver();
            this.smsReceiver.setOTPListener(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
            getActivity().registerReceiver(this.smsReceiver, intentFilter);
            Task<Void> startSmsRetriever = SmsRetriever.getClient(getActivity()).startSmsRetriever();
            startSmsRetriever.addOnSuccessListener(new OnSuccessListener<Void>() {
                public void onSuccess(Void unused) {
                }
            });
            startSmsRetriever.addOnFailureListener(new OnFailureListener() {
                public void onFailure(Exception e) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
