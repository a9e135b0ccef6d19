/*
 * Shows the signed-in user's stored profile: onCreate reads name, class, gender, email, photo URL
 * and an internal-login flag from MyPreferences, writes them into views bound by ButterKnife, and
 * then styles the status bar according to the API level. The photo is loaded only when its URL
 * names a PNG or JPG, and the edit link is offered only when the internal flag is false.
 * setWindowFlag is a static helper that sets or clears window flag bits on any activity passed to
 * it.
 */
package in.entrar.elearningapp.view.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.Utils.MyPreferences;

public class Profile_Activity extends AppCompatActivity {

    /**
     * These values are read from MyPreferences only in onCreate, so later preference changes do
     * not show until the activity is created again.
     */
    private String username, standardclas, genderstr, emailstr, photo;
    MyPreferences myPreferences;
    boolean isInternal = false;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.classbtn)
    TextView classbtn;
    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.profile_image)
    ImageView profile_image;
    @BindView(R.id.backbtn)
    TextView backbtn;
    @BindView(R.id.editproifle)
    TextView editproifle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_);
        // Must follow setContentView, because binding looks up each annotated view in the inflated
        // layout and fails if one is absent.
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        myPreferences = MyPreferences.getPreferences(Profile_Activity.this);
        username = myPreferences.getusername();
        standardclas = myPreferences.getStandard();
        genderstr = myPreferences.getGerder();
        isInternal = myPreferences.getLoginInternal();
        emailstr = myPreferences.getemail();
        photo = myPreferences.getphoto();

        name.setText(username);
        // With a stored standard of "9" this shows "Class 9th".
        classbtn.setText("Class "+standardclas+"th");
        gender.setText(genderstr);
        email.setText(emailstr);

        // This is a substring match, so a URL such as "pic.jpg?v=2" also loads; any other URL
        // leaves the ImageView showing what it already had.
        if(photo.contains(".png")||photo.contains(".jpg"))
            Glide.with(Profile_Activity.this).load(photo).into(profile_image);

        // For an internal login the edit link is set to GONE and gets no click listener, so it
        // neither shows nor takes up space.
        if(isInternal){
            editproifle.setVisibility(View.GONE);

        }else{
            editproifle.setVisibility(View.VISIBLE);
            editproifle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getApplication(),ProfileEditActivity.class));
                }
            });
        }

        // getSupportActionBar returns the toolbar installed by setSupportActionBar above, so this
        // line depends on that earlier call.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Only API 19 and 20 keep the translucent-status flag; from API 21 the block below clears
        // it again and uses a transparent status bar colour instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(Profile_Activity.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Lets the layout extend under the status bar on API 19 and above while keeping insets
            // stable.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        //for lollipop and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(Profile_Activity.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            Profile_Activity.this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        classbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

        }
        });

        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Edits the window's layout params in place and writes them back; for example flags 0b0110
     * with bits 0b0010 becomes 0b0100 when on is false and stays 0b0110 when on is true.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // Changes to the params object take effect only once they are passed back through
        // setAttributes.
        win.setAttributes(winParams);
    }
}
