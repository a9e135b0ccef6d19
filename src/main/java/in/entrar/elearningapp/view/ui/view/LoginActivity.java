/*
 * Thin host activity whose onCreate inflates activity_login and adds a LoginFragment into the
 * loginlayout container, leaving the login work to that fragment.
 */
package in.entrar.elearningapp.view.ui.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.view.ui.fragment.LoginFragment;

public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        //login fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // commit is asynchronous, so the fragment's view appears after onCreate returns.
        fragmentTransaction.add(R.id.loginlayout, new LoginFragment());
        fragmentTransaction.commit();
    }
}
