/*
 * Links OTPFramgment's three bound text views to layout views by id and clears them on unbind;
 * txtPinEntry and btn_verifyotp are looked up by the fragment itself.
 */
package in.entrar.elearningapp.view.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.entrar.elearningapp.R;

public class OTPFramgment_ViewBinding implements Unbinder {
    private OTPFramgment target;

    public OTPFramgment_ViewBinding(OTPFramgment fragment, View view) {
        this.target = fragment;
        // Required lookups fail with an exception that names the field when the layout lacks the
        // id, so a missing view shows up at bind time rather than later.
        fragment.otptext = Utils.findRequiredViewAsType(view, R.id.otptext, "field 'otptext'", TextView.class);
        fragment.invalidotptxt = Utils.findRequiredViewAsType(view, R.id.invalidotptxt, "field 'invalidotptxt'", TextView.class);
        fragment.resendotp = Utils.findRequiredViewAsType(view, R.id.resendotp, "field 'resendotp'", TextView.class);
    }

    public void unbind() {
        OTPFramgment fragment = this.target;
        // target is nulled on the first unbind, so a repeated call reaches the exception below and
        // each binding is cleared only once.
        if (fragment != null) {
            this.target = null;
            fragment.otptext = null;
            fragment.invalidotptxt = null;
            fragment.resendotp = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
