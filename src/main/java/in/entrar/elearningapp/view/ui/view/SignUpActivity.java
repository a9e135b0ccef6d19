/*
 * Hosts the sign-up screen: it sets the toolbar as action bar, reads stan_id, member_id, authkey
 * and mobile from the launching intent, and adds a SignUpFragment into the signuplayout container.
 * The fragment gets its arguments after the transaction is committed. This works because commit()
 * only schedules the transaction, so the arguments are attached before the fragment is created.
 */
package in.entrar.elearningapp.view.ui.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.view.ui.fragment.SignUpFragment;

public class SignUpActivity extends AppCompatActivity {
    private String authkey;
    private String member_id;
    private String standard_id;
    private String mobile;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        // The layout must contain a Toolbar with id toolbar for setSupportActionBar to receive it.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        // Extras are null when the activity is started without any; the four fields then stay
        // null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            standard_id = extras.getString("stan_id");
            member_id = extras.getString("member_id");
            authkey = extras.getString("authkey");
            mobile = extras.getString("mobile");


        }

        //signup fragment
        SignUpFragment fragment = new SignUpFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.signuplayout, fragment);
        fragmentTransaction.commit();
        Bundle bundle = new Bundle();
        bundle.putString("member_id", standard_id);
        bundle.putString("stan_id", standard_id);
        bundle.putString("authkey", authkey);
        bundle.putString("mobile", mobile);
        // the fragment receives the activity's extras as its arguments
        fragment.setArguments(extras);

    }
}
