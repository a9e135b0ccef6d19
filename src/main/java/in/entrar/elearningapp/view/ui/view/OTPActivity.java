/*
 * Shows an OTP screen by hosting an OTPFramgment in the otplayout container and handing it the
 * launching intent's extras as its arguments; the back button only finishes the activity.
 */
package in.entrar.elearningapp.view.ui.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.view.ui.fragment.OTPFramgment;

public class OTPActivity extends AppCompatActivity {

    @BindView(R.id.backbtn)
    TextView btn_back;
    private String member_id,otp_val,mobile;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        // Binding must follow setContentView so that btn_back resolves before the listener below
        // uses it.
        ButterKnife.bind(this);

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        Bundle extras =getIntent().getExtras();
        // Without extras the three fields stay null.
        if(extras!=null)
        {
            member_id = extras.getString("member_id");
            otp_val   = extras.getString("otp_val");
            mobile    = extras.getString("mobile");
        }

        OTPFramgment fragment=new OTPFramgment();

        FragmentManager manager=getSupportFragmentManager();

        FragmentTransaction trans=manager.beginTransaction();

        trans.add(R.id.otplayout,fragment);

        trans.commit();

        Bundle b = new Bundle();
        b.putString("member_id", member_id);
        b.putString("otp_val", otp_val);
        b.putString("mobile",mobile);
        // The fragment's arguments are the intent's extras bundle itself, so it sees member_id,
        // otp_val and mobile plus any other extras, or null when the intent had none.
        fragment.setArguments(extras);

    }
}
