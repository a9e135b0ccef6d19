/*
 * Hosts the standard screen: it sets the toolbar as action bar, reads member_id, authkey, mobile
 * and profile from the launching intent, and adds a StandardFramgment into the standardlayout
 * container. commit() only schedules the transaction, so the arguments set afterwards are attached
 * before the fragment is created.
 */
package in.entrar.elearningapp.view.ui.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.view.ui.fragment.StandardFramgment;

public class StandardActivity extends AppCompatActivity {
    private String member_id;
    private String authkey;
    private String mobile;
    private String profile;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standard);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        // With no extras the fields stay null and the fragment receives null arguments.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            member_id = extras.getString("member_id");
            authkey = extras.getString("authkey");
            mobile = extras.getString("mobile");
            profile= extras.getString("profile");

        }

        //standard fragment
        StandardFramgment fragment = new StandardFramgment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.standardlayout, fragment);
        fragmentTransaction.commit();
        Bundle bundle = new Bundle();
        bundle.putString("member_id", member_id);
        bundle.putString("authkey", authkey);
        bundle.putString("mobile", mobile);
        // profile is put here as the literal text profile, not the value read from the extras.
        bundle.putString("profile", "profile");
        // the fragment receives the activity's extras as its arguments
        fragment.setArguments(extras);

    }

}
