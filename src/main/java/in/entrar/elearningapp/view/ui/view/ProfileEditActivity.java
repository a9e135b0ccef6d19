/*
 * Lets a signed-in user edit first name, last name, email, gender, class and profile photo, with
 * the form prefilled from MyPreferences. A standard-list call fills the class spinner and selects
 * the stored class. On update, validate copies the text fields into the shared fields, and
 * uploadMultipart then sends either a multipart upload with the picked image, whose result arrives
 * through the receiver's delegate callbacks, or a Retrofit profile update when no image was
 * picked. Both success paths call requestForLogin, which rewrites the stored profile from the
 * server and opens HomeActivity. The loading dialog is shown before each update request and
 * dismissed from its callbacks.
 */
package in.entrar.elearningapp.view.ui.view;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.Utils.MyPreferences;
import in.entrar.elearningapp.model.StandardArray;
import in.entrar.elearningapp.model.Standardmodel;
import in.entrar.elearningapp.model.UpdateProfileModel;
import in.entrar.elearningapp.model.login.LoginModel;
import in.entrar.elearningapp.model.otp.OTPModelArray;
import in.entrar.elearningapp.network.APInterface;
import in.entrar.elearningapp.network.ApiClient;
import in.entrar.elearningapp.view.HomeActivity;
import in.entrar.elearningapp.view.ui.dailog.LottieLoadingFragmentDialog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.gotev.uploadservice.MultipartUploadRequest;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileEditActivity extends AppCompatActivity implements SingleUploadBroadcastReceiver.Delegate {
    /**
     * Request code for the gallery pick; onActivityResult accepts a result only when it carries
     * this code.
     */
    private static int RESULT_LOAD_IMG = 1;
    private static int PROFILE_IMAGE_REQ_CODE = 1;
    @BindView(R.id.backbtn)
    TextView backbtn;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_emailid)
    EditText et_emailid;
    @BindView(R.id.et_last)
    EditText et_last;
    @BindView(R.id.profile_image)
    ImageView profile_image;
    @BindView(R.id.maleButton1)
    Button maleButton1;
    @BindView(R.id.femaleButton2)
    Button femaleButton2;
    @BindView(R.id.classbtn)
    TextView classbtn;
    @BindView(R.id.spinnerstn)
    Spinner spinnerstn;
    @BindView(R.id.btn_update)
    Button btn_update;
    /**
     * Starts as the stored gender and is replaced by the text of whichever gender button is
     * tapped; it is sent unchanged as the "gender" parameter.
     */
    String gender;
    String email_id;
    String fisrtname;
    String lastname;
    /**
     * Sent as "user_id" in both update paths.
     */
    private String member_id;
    /**
     * Filled only by validate from the last-name box, and it is the last-name value both update
     * paths send.
     */
    private String last_name;
    /**
     * Backs the spinner adapter: index 0 is the placeholder and each later entry is a grade id
     * followed by "th".
     */
    private ArrayList<String> standardarraylist;
    ArrayAdapter<String> adapterspinner;
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 7;
    private ProgressDialog pDialog;
    /**
     * Registered in onCreate and unregistered in onDestroy, so an upload that ends while the app
     * is in the background still reaches this activity.
     */
    private final SingleUploadBroadcastReceiver uploadReceiver = new SingleUploadBroadcastReceiver();
    MyPreferences myPreferences;
    private String genderstr;
    private String emailstr;
    private String ema;
    private String photo;
    /**
     * File path of the picked image, null until a pick succeeds; whether it is null decides which
     * update path uploadMultipart takes.
     */
    String imgDecodableString;
    private String authkey;
    private String mobile;
    /**
     * Starts as the stored class, is replaced by the spinner's number when a real entry is chosen,
     * and is sent as the "class" parameter.
     */
    private String standard_id;
    private String first_name;
    LottieLoadingFragmentDialog bottomSheetFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);
        ButterKnife.bind(this);
        uploadReceiver.register(this);
        // On API 23 and above this asks for storage read permission as soon as the screen opens.
        checkAndroidVersion();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        myPreferences = MyPreferences.getPreferences(this);
        fisrtname = myPreferences.getusername();
        lastname = myPreferences.getlastname();
        gender = myPreferences.getGerder();
        email_id = myPreferences.getemail();
        member_id = myPreferences.getMember_id();
        standard_id =  myPreferences.getStandard();
        genderstr = myPreferences.getGerder();
        emailstr = myPreferences.getemail();
        photo = myPreferences.getphoto();
        authkey = myPreferences.getAuthkey();
        standardarraylist = new ArrayList<String>();
        // Position 0 holds this placeholder, and the selection listener skips position 0, so
        // standard_id keeps its stored value until a real class is picked.
        standardarraylist.add("Select Standard");
        adapterspinner = new ArrayAdapter<String>(ProfileEditActivity.this, android.R.layout.simple_spinner_dropdown_item, standardarraylist);
        spinnerstn.setAdapter(adapterspinner);
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        et_name.setText(fisrtname);
        et_last.setText(lastname);
        et_emailid.setText(emailstr);
        // Glide loads the stored photo only when its string contains ".png" or "jpg"; otherwise
        // the layout's default image stays.
        if(photo.contains(".png")||photo.contains("jpg")) {
            Glide.with(this).load(photo).into(profile_image);
        }
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // validate runs before any request, so the fields sent are the trimmed values from
                // the text boxes and not the stored ones.
                if (!validate()) {
                    onLoginFailed();
                    return;
                }
                uploadMultipart();
            }


        });
        JsonObject object = new JsonObject();
        // An empty JSON object is the whole request body for the class list.
        requestForStandard(object);


        spinnerstn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // The stored class is selected while the spinner measures its new items, before it
                // has a view for that position.
                if (selectedItemView != null)
                    ((TextView) selectedItemView).setTextColor(ContextCompat.getColor(ProfileEditActivity.this, R.color.colorAccent));
                if (position != 0) {
                    String label = spinnerstn.getSelectedItem().toString();
                    // Turns the label back into the grade id, for example "10th" becomes "10";
                    // replace removes every "th" in the label, not only the suffix.
                    standard_id =  label.replace("th", "");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
        // The comparison ignores case, and any other value, null included, highlights the female
        // button.
        if (genderstr!=null&&genderstr.equalsIgnoreCase("male")){
            maleButton1.setBackground(getDrawable(R.drawable.design_curve_invite));
            maleButton1.setTextColor(Color.parseColor("#FFFFFF"));
            femaleButton2.setTextColor(Color.parseColor("#38B4AA"));
            femaleButton2.setBackground(getDrawable(R.drawable.design_curve_white_gender));

        }else {
            femaleButton2.setBackground(getDrawable(R.drawable.design_curve_invite));
            maleButton1.setBackground(getDrawable(R.drawable.design_curve_white_gender));
            femaleButton2.setTextColor(Color.parseColor("#FFFFFF"));
            maleButton1.setTextColor(Color.parseColor("#38B4AA"));
        }
        maleButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's visible text becomes the value sent, so changing the label changes
                // what the server receives.
                gender = maleButton1.getText().toString();

                maleButton1.setBackground(getDrawable(R.drawable.design_curve_invite));
                maleButton1.setTextColor(Color.parseColor("#FFFFFF"));
                femaleButton2.setTextColor(Color.parseColor("#38B4AA"));
                femaleButton2.setBackground(getDrawable(R.drawable.design_curve_white_gender));
            }
        });

        femaleButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gender = femaleButton2.getText().toString();
                femaleButton2.setBackground(getDrawable(R.drawable.design_curve_invite));
                maleButton1.setBackground(getDrawable(R.drawable.design_curve_white_gender));
                femaleButton2.setTextColor(Color.parseColor("#FFFFFF"));
                maleButton1.setTextColor(Color.parseColor("#38B4AA"));

            }
        });
        profile_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // checkAndRequestPermissions returns true in every case, so the gallery opens
                    // right after the permission request is issued, before the user answers.
                    if (checkAndRequestPermissions()) {
                        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(galleryIntent, RESULT_LOAD_IMG);
                    }
                } else {

                    // code for lollipop and pre-Lollipop devices
                    Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(galleryIntent, RESULT_LOAD_IMG);
                }
            }
        });
    }
    private void checkAndroidVersion() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            checkAndRequestPermissions();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            // When an Image is picked
            if (requestCode == RESULT_LOAD_IMG && resultCode == RESULT_OK
                    && null != intent) {
                // Get the Image from data

                Uri selectedImage = intent.getData();
                // The DATA column holds a file-system path; that path is used both to decode the
                // preview bitmap and later by addFileToUpload.
                String[] filePathColumn = { MediaStore.Images.Media.DATA };

                // Get the cursor
                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                // Move to first row
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);

                imgDecodableString = cursor.getString(columnIndex);

                cursor.close();
                Bitmap myBitmap = BitmapFactory.decodeFile(imgDecodableString);
                profile_image.setImageBitmap(myBitmap);
            } else {
                Toast.makeText(this, "You haven't picked Image",
                        Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Any exception while querying the cursor or decoding the file shows this toast and
            // leaves imgDecodableString as it was before the step that threw.
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG)
                    .show();
        }

    }
    public void uploadMultipart() {
        if(imgDecodableString!=null){
            showProgressDialog();
            try {
                // A fresh random ID ties this upload to the receiver; the same ID is handed to
                // both the receiver and the request.
                String uploadId = UUID.randomUUID().toString();

                //Creating a multi part request
                uploadReceiver.setDelegate(ProfileEditActivity.this);
                uploadReceiver.setUploadID(uploadId);

                // Sends the file under "uploaded_file" with the profile fields as form parameters;
                // setMaxRetries(2) lets the upload service retry up to two more times.
                new MultipartUploadRequest(ProfileEditActivity.this, uploadId, ApiClient.getBaseUrl() + "b607148f7a90a019f177aed30507f624/elearning_profile_update.php")
                        .addFileToUpload(imgDecodableString, "uploaded_file") //Adding file
                        .addParameter("user_id",member_id)
                        .addParameter("class", standard_id)
                        .addParameter("gender", gender)
                        .addParameter("email", email_id)
                        .addParameter("first_name", fisrtname)
                        .addParameter("last_name", last_name)
                        .addParameter("authenKey", authkey)
                        .setMaxRetries(2)
                        .startUpload(); //Starting the upload
            } catch (Exception exc) {
                Log.d("ex",exc.toString());
                // Only failures raised while building or starting the request land here; failures
                // during transfer come back through onError.
                dismissProgressDialog();
                Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
            }


        }
        else {
            // Without a picked image the same fields go through the Retrofit update, which shows
            // and dismisses its own loading dialog.
            requestForProfileupdate(member_id,standard_id,gender,email_id,fisrtname,last_name,authkey);
        }
    }


    /**
     * Every field is checked instead of stopping at the first error, so each bad field gets its
     * own error text; focus ends on the last failing field checked, for example empty first name
     * plus bad email leaves focus on the email box and returns false.
     */
    public boolean validate() {
        boolean valid = true;
        fisrtname = et_name.getText().toString().trim();
        email_id = et_emailid.getText().toString().trim();
        last_name = et_last.getText().toString().trim();
        if (fisrtname.isEmpty()) {

            et_name.setError("Please Enter First Name ");
            requestFocus(et_name);
            valid = false;
        } else {
            et_name.setError(null);
        }
        if (last_name.isEmpty()) {

            et_last.setError("Please Enter Last Name ");
            requestFocus(et_last);
            valid = false;
        } else {
            et_last.setError(null);
        }
        if (!isValidEmail(email_id)) {
            et_emailid.setError("Enter valid Email Id");
            requestFocus(et_emailid);
            valid = false;
        } else {
            et_emailid.setError(null);
        }
        return valid;
    }

    public static boolean isValidEmail(String target) {
        // An empty string does not match the pattern, so a blank email box fails validation.
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public void onLoginFailed() {
        Toast.makeText(getApplication(), "Update Failed", Toast.LENGTH_LONG).show();
        // Only the first-name box is re-enabled; the other fields are left as they are.
        et_name.setEnabled(true);
    }

    private void requestFocus(View view) {
        // The keyboard is forced visible only when the view actually took focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }



    private  boolean checkAndRequestPermissions() {
        // The request code 1 here is what onRequestPermissionsResult matches on; it is a separate
        // channel from the gallery request code that shares the value.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty result array, which happens when the request is interrupted, is treated
                // the same as a denial.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(getApplication())
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate, so upload events stop reaching this
        // activity once it is gone.
        uploadReceiver.unregister(this);
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onProgress(long uploadedBytes, long totalBytes) {

    }

    @Override
    public void onError(Exception exception) {
        // Only the dialog is closed; no message is shown for a failed upload.
        dismissProgressDialog();
    }

    /**
     * The body is decoded as UTF-8 JSON and must contain "msg" and "code", or JSONException skips
     * the rest and "Something went wrong" is shown. Code "0000" means success and starts a fresh
     * login to refresh the stored profile.
     * The message is shown whatever the code.
     */
    @Override
    public void onCompleted(int serverResponseCode, byte[] serverResponseBody) {
        dismissProgressDialog();
        try {
            // UTF-8 is a charset every Java platform must support, so the
            // UnsupportedEncodingException branch only prints a stack trace.
            JSONObject  json = new JSONObject(
                    new String(serverResponseBody, "UTF-8"));
            String msg = json.getString("msg");
            String code = json.getString("code");
            if (code.equals("0000")) {
                // Reads the key and phone number from preferences again, because the re-login
                // request identifies the user by mobile number and key.
                authkey = myPreferences.getAuthkey();
                mobile = myPreferences.getmobile();
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("username",mobile);
                jsonObject.addProperty("authenKey",authkey);
                jsonObject.addProperty("is_internal","0");
                requestForLogin(jsonObject);
            }
          Toast.makeText(getApplication(),""+msg,Toast.LENGTH_SHORT).show();
            Log.d("rep", String.valueOf(json));
        }
        catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getApplication(), "Something went wrong", Toast.LENGTH_SHORT).show();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onCancelled() {

    }

    private String getRealPathFromURI(Uri contentUri) {

        Cursor cursor = getContentResolver().query(contentUri,
                null,
                null,
                null,
                null);

        if (cursor == null) {
            return contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            String fileSrc = cursor.getString(column_index);

            cursor.close();
            return fileSrc;
        }
    }
    private void showProgressDialog() {
        // A new dialog fragment is created on each call, and bottomSheetFragment always points to
        // the latest one, which is the one dismissProgressDialog closes.
        bottomSheetFragment = new LottieLoadingFragmentDialog();
        bottomSheetFragment.setCancelable(false);
        bottomSheetFragment.show(getSupportFragmentManager(),bottomSheetFragment.getTag());
    }

    private void dismissProgressDialog() {
        // dismissAllowingStateLoss lets a response that arrives after the activity has saved its
        // state still close the dialog.
        bottomSheetFragment.dismissAllowingStateLoss();
    }
    protected void requestForStandard(JsonObject object) {
        APInterface apiInterface = ApiClient.getClient().create(APInterface.class);
        Call<Standardmodel> call = apiInterface.elearning_standardlist(object);
        call.enqueue(new Callback<Standardmodel>() {
            @Override
            public void onResponse(Call<Standardmodel> call, retrofit2.Response<Standardmodel> response) {
                // body() is checked for null first, so an error response never reaches
                // getStatusCode.
                if (response.body() != null && response.isSuccessful() && response.body().getStatusCode().equals("0000")) {
                    String grade_id;
                    List<StandardArray> grdaeList = response.body().getGrdaeList();
                    for (int i = 0; i < grdaeList.size(); i++) {
                         grade_id=grdaeList.get(i).getGrade_id();
                        // Labels are built as grade id plus "th", for example grade "9" becomes
                        // "9th", which is the form the selection listener strips back.
                        String label = grade_id+"th";
                        standardarraylist.add(label);
                    }
                    if (standard_id!=null) {
                        // The stored class is looked up by the same label form;
                        // ArrayAdapter.getPosition returns -1 when no label matches.
                        int spinnerPosition = adapterspinner.getPosition(standard_id+"th");
                        spinnerstn.setSelection(spinnerPosition);
                    }
                    // The new items are added to the adapter's backing list directly, so the
                    // spinner learns of them only through this notify.
                    adapterspinner.notifyDataSetChanged();
                }  else {
                    Toast.makeText(getApplication(), "Failed", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<Standardmodel> call, Throwable t) {
                // A network failure is only logged; the spinner keeps just its placeholder.
                Log.d("failed", t.toString());
            }
        });
    }
    /**
     * Sends the stored mobile number as "username" with the key and is_internal "0", and on
     * success replaces the stored profile with the server's copy.
     */
    protected void requestForLogin(JsonObject object){
        APInterface apInterface = ApiClient.getClient().create(APInterface.class);
        Call<LoginModel> call = apInterface.usersignup(object);
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, retrofit2.Response<LoginModel> response) {
                if(response.body() != null&&response.isSuccessful()&&response.body().getStatusCode().equals("0000")) {
                    OTPModelArray content = response.body().getContent();
                    String active = content.getActive();
                    // Only an account whose active flag is "1" has its profile saved and opens
                    // HomeActivity; for any other value the screen just closes.
                    if(active.equals("1")) {
                        String user_id = content.getUser_id();
                        String first_name = content.getFirst_name();
                        String last_name = content.getLast_name();
                        String gender = content.getGender();
                        String classdata = content.getClassdata();
                        String email = content.getEmail();
                        String photo = content.getPhoto();
                        String mobile = content.getMobile();
                        myPreferences.setUser_id(user_id);
                        // The key saved is this activity's field and not a value from the
                        // response.
                        myPreferences.setAuthkey(authkey);
                        myPreferences.setMobile(mobile);
                        myPreferences.setloginFlag(true);
                        myPreferences.setGender(gender);
                        myPreferences.setEmail(email);
                        myPreferences.setUserName(first_name);
                        myPreferences.setStandard(classdata);
                        myPreferences.setMember_id(user_id);
                        myPreferences.setLastname(last_name);
                        myPreferences.setPhoto(photo);
                        startActivity(new Intent(getApplication(), HomeActivity.class).putExtra("member_id", user_id));
                    }

                    // Any response, successful or not, closes this screen; only onFailure leaves
                    // it open.
                    finish();
                }
                else {
                   finish();
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                Log.d("failed", t.toString());
            }
        });
    }

    /**
     * The parameters shadow the fields of the same names, which is why the success branch writes
     * the field through ProfileEditActivity.this.authkey.
     */
    protected void requestForProfileupdate(String member_id,String class1,String gender,String email_id,String fisrtname,String last_name,String authkey ){

        showProgressDialog();
        APInterface apiInterface = ApiClient.getClient().create(APInterface.class);
        Call<UpdateProfileModel> call = apiInterface.update_profile(member_id,class1,gender,email_id,fisrtname,last_name,authkey);
        call.enqueue(new Callback<UpdateProfileModel>() {
            @Override
            public void onResponse(Call<UpdateProfileModel> call, retrofit2.Response<UpdateProfileModel> response) {
                // Success needs a body, an HTTP success status and code "0000"; the dialog is
                // dismissed in every branch, onFailure included.
                if (response.body() != null && response.isSuccessful() && response.body().getCode().equals("0000")) {
                    dismissProgressDialog();
                    ProfileEditActivity.this.authkey = myPreferences.getAuthkey();
                    mobile = myPreferences.getmobile();
                    Toast.makeText(ProfileEditActivity.this,""+response.body().getMsg(),Toast.LENGTH_SHORT).show();
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("username",mobile);
                    jsonObject.addProperty("authenKey",ProfileEditActivity.this.authkey);
                    jsonObject.addProperty("is_internal","0");
                    // The same re-login as the multipart path, so stored preferences and
                    // HomeActivity reflect the server's saved profile.
                    requestForLogin(jsonObject);

                } else {
                    dismissProgressDialog();
                    // Shows the server's message when a body exists, otherwise "Failed".
                    Toast.makeText(getApplication(), "" + (response.body() != null ? response.body().getMsg() : "Failed"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateProfileModel> call, Throwable t) {
                dismissProgressDialog();
                Log.d("failed", t.toString());
            }
        });
    }
}
