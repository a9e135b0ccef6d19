/*
 * Collects a student's first name, last name, email, gender and terms acceptance, and posts them
 * with the ids passed in as fragment arguments to a confirmation endpoint. onCreateView reads the
 * arguments and wires three buttons: the two gender buttons set the shared gender field and swap
 * their styling, and the sign-up button checks connectivity before calling login. login runs
 * validate, which also copies the trimmed input into the fields that login then puts into the JSON
 * body and that the callback later stores. When the server answers with status code "0000", every
 * value is saved to MyPreferences, HomeActivity is started and the host activity is finished; any
 * other answer only shows a toast.
 */
package in.entrar.elearningapp.view.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.Utils.MyPreferences;
import in.entrar.elearningapp.Utils.Utilsfile;
import in.entrar.elearningapp.model.login.SignUpConfirm;
import in.entrar.elearningapp.network.APInterface;
import in.entrar.elearningapp.network.ApiClient;
import in.entrar.elearningapp.view.HomeActivity;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpFragment extends Fragment {
    private static final String TAG = LoginFragment.class.getSimpleName();

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_emailid)
    EditText et_emailid;
    @BindView(R.id.btn_signup)
    Button btn_signup;
    @BindView(R.id.et_last)
    EditText et_last;
    @BindView(R.id.maleButton1)
    Button maleButton1;
    @BindView(R.id.femaleButton2)
    Button femaleButton2;
    @BindView(R.id.termscondition)
    CheckBox termscondition;

    /**
     * gender starts as "Male", so a user who never taps a gender button still sends that value.
     * first_name, last_name and email_id are filled only by validate. The ids, authkey and mobile
     * come from the arguments and stay null when no bundle or key was supplied.
     */
    private String member_id,standard_id,first_name,last_name, authkey,email_id,gender="Male",mobile;
    RadioButton radioButton;

    MyPreferences myPreferences;

    public SignUpFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up, container, false);

        myPreferences = MyPreferences.getPreferences(getActivity());
        ButterKnife.bind(this,view);
        // The keys "stan_id", "member_id", "authkey" and "mobile" must match the caller's; a
        // missing key leaves its field null, and that null is later sent and stored.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            standard_id = bundle.getString("stan_id");
            member_id = bundle.getString("member_id");
            authkey = bundle.getString("authkey");
            mobile = bundle.getString("mobile");
        }

        maleButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The value sent is the button's displayed text, so it follows the layout string
                // rather than a constant in code.
                gender = maleButton1.getText().toString();
                // The tapped button gets the filled background and white text, and the other goes
                // back to white with teal text; the female listener mirrors this, so only the
                // last-tapped button looks selected.
                maleButton1.setBackground(getActivity().getDrawable(R.drawable.design_curve_invite));
                maleButton1.setTextColor(android.graphics.Color.parseColor("#FFFFFF"));
                femaleButton2.setTextColor(android.graphics.Color.parseColor("#38B4AA"));
                femaleButton2.setBackground(getActivity().getDrawable(R.drawable.design_curve_white_gender));
            }
        });

        femaleButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                gender = femaleButton2.getText().toString();
                femaleButton2.setBackground(getActivity().getDrawable(R.drawable.design_curve_invite));
                maleButton1.setBackground(getActivity().getDrawable(R.drawable.design_curve_white_gender));
                femaleButton2.setTextColor(android.graphics.Color.parseColor("#FFFFFF"));
                maleButton1.setTextColor(android.graphics.Color.parseColor("#38B4AA"));

            }
        });

        btn_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // requireNonNull throws if the fragment has been detached when the click arrives.
                // Without a network connection nothing is validated or sent; only the toast
                // appears.
                if (Utilsfile.isNetworkAvailable(Objects.requireNonNull(getActivity()).getApplicationContext())) {
                    login();

                } else {
                    Toast.makeText(getActivity(), "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                }


            }
        });



        return view;
    }

    public void login() {
        Log.d(TAG, "Login");

        // validate must run first because it is what reads the EditTexts into first_name,
        // last_name and email_id; without it those fields would still be null here.
        if (!validate()) {
            onLoginFailed();
            return;
        }

        JsonObject jsonObject = new JsonObject();
        // member_id goes out under "user_id", and after success the callback stores it as both
        // member id and user id.
        jsonObject.addProperty("user_id", member_id);
        jsonObject.addProperty("std_id", standard_id);
        jsonObject.addProperty("first_name", first_name);
        jsonObject.addProperty("last_name", last_name);
        jsonObject.addProperty("email", email_id);
        jsonObject.addProperty("gender", gender);
        jsonObject.addProperty("authenKey", authkey);
        requestForSignUpConfirm(jsonObject);
    }

    protected void requestForSignUpConfirm(JsonObject jsonObject) {
        // A Retrofit service is created on each call. enqueue returns at once, and Retrofit on
        // Android delivers the callback on the main thread, so the toasts and preference writes
        // below run there.
        APInterface apiInterface = ApiClient.getClient().create(APInterface.class);
        Call<SignUpConfirm> call = apiInterface.userconfirm(jsonObject);
        call.enqueue(new Callback<SignUpConfirm>(){
            @Override
            public void onResponse(Call<SignUpConfirm> call, Response<SignUpConfirm> response) {
                // A reply after the user left has no screen to show it on.
                if (!isAdded()) return;
                // Success needs a non-null body, an HTTP 2xx code and the status code "0000". A
                // 2xx reply with any other status code falls to "Failed" just like an HTTP error.
                if (response.body() != null && response.isSuccessful() && response.body().getStatusCode().equals("0000")) {

                    Toast.makeText(getActivity(), ""+response.body().getStatus_msg(), Toast.LENGTH_SHORT).show();
                    // Preferences are written before the activity switch so that HomeActivity
                    // starts with the login flag, auth key and profile values already stored.
                    myPreferences.setloginFlag(true);
                    myPreferences.setAuthkey(authkey);
                    myPreferences.setMobile(mobile);
                    myPreferences.setUserName(first_name);
                    myPreferences.setLastname(last_name);
                    myPreferences.setGender(gender);
                    myPreferences.setStandard(standard_id);
                    myPreferences.setMember_id(member_id);
                    myPreferences.setUser_id(member_id);
                    myPreferences.setEmail(email_id);
                    Intent i=new Intent(getActivity(), HomeActivity.class);
                    startActivity(i);
                    // Finishing the host activity removes the sign-up screen from the back stack,
                    // so Back from HomeActivity does not return here.
                    getActivity().finish();

                } else {
                    Toast.makeText(getActivity(), "Failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SignUpConfirm> call, Throwable t) {
                // Transport failures are logged and shown as a network error.
                Log.d("failed", t.toString());
                if (isAdded()) Toast.makeText(getActivity(), "Network Error", Toast.LENGTH_SHORT).show();
            }
        });

    }






    /**
     * All four checks run even after one fails, so every bad field shows its own error. Focus
     * moves on each failure in order, so the last failing one keeps it. Example: an empty first
     * name plus an unchecked terms box sets two errors, leaves focus on the checkbox and returns
     * false.
     */
    public boolean validate() {

        boolean valid = true;

        first_name = et_name.getText().toString().trim();
        email_id = et_emailid.getText().toString().trim();
        last_name = et_last.getText().toString().trim();


       if (first_name.isEmpty() ) {
            et_name.setError("Please Enter First Name ");
            requestFocus(et_name);

            valid = false;
        } else {
            et_name.setError(null);
        }


        if (email_id.isEmpty()) {
            et_emailid.setError("Email is Empty");
            requestFocus(et_emailid);

            valid = false;
        }else if (android.util.Patterns.EMAIL_ADDRESS.matcher(email_id).matches()) {
            et_emailid.setError(null);
        }else {
            et_emailid.setError("please enter valid Email Id");
            requestFocus(et_emailid);

            valid = false;
        }

        if (last_name.isEmpty() ) {
            et_last.setError("Please Enter Last Name ");
            requestFocus(et_last);

            valid = false;
        } else {
            et_last.setError(null);
        }

         if (!termscondition.isChecked()){
            termscondition.setError("please Accept Terms and Condition");
             requestFocus(termscondition);

            valid = false;
        }else {
            termscondition.setError(null);
        }

        return valid;
    }


    /**
     * The window is switched to an always-visible soft keyboard only when the view actually took
     * focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }


    public void onLoginFailed() {
        Toast.makeText(getActivity(), "SignUp Failed", Toast.LENGTH_LONG).show();

        et_name.setEnabled(true);
    }

}
