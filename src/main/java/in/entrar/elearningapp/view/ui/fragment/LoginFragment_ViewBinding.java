/*
 * Links LoginFragment's two view fields to views found by id in the inflated layout and clears
 * them again on unbind. The constructor and unbind() form a pair, and each binding can be cleared
 * once.
 */
package in.entrar.elearningapp.view.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.entrar.elearningapp.R;

public class LoginFragment_ViewBinding implements Unbinder {
    private LoginFragment target;

    public LoginFragment_ViewBinding(LoginFragment loginFragment, View view) {
        this.target = loginFragment;
        // The optional lookup leaves the field null when the layout lacks the id, instead of
        // throwing.
        loginFragment.et_phonenumber = Utils.findOptionalViewAsType(view, R.id.et_phonenumber, "field 'et_phonenumber'", EditText.class);
        loginFragment.requestotp = Utils.findOptionalViewAsType(view, R.id.requestotp, "field 'requestotp'", Button.class);
    }

    public void unbind() {
        LoginFragment loginFragment = this.target;
        // target is nulled on the first unbind, so a second call falls through to the exception
        // below.
        if (loginFragment != null) {
            this.target = null;
            loginFragment.et_phonenumber = null;
            loginFragment.requestotp = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
