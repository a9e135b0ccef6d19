/*
 * Looks up each of the seven views SignUpFragment marks with @BindView in the inflated layout and
 * assigns them to its fields; unbind sets those fields back to null.
 */
package in.entrar.elearningapp.view.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.entrar.elearningapp.R;

public class SignUpFragment_ViewBinding implements Unbinder {
  private SignUpFragment target;

  public SignUpFragment_ViewBinding(SignUpFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, so a layout change surfaces at bind time.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_emailid = Utils.findRequiredViewAsType(source, R.id.et_emailid, "field 'et_emailid'", EditText.class);
    target.btn_signup = Utils.findRequiredViewAsType(source, R.id.btn_signup, "field 'btn_signup'", Button.class);
    target.et_last = Utils.findRequiredViewAsType(source, R.id.et_last, "field 'et_last'", EditText.class);
    target.maleButton1 = Utils.findRequiredViewAsType(source, R.id.maleButton1, "field 'maleButton1'", Button.class);
    target.femaleButton2 = Utils.findRequiredViewAsType(source, R.id.femaleButton2, "field 'femaleButton2'", Button.class);
    target.termscondition = Utils.findRequiredViewAsType(source, R.id.termscondition, "field 'termscondition'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SignUpFragment target = this.target;
    // A second unbind finds target already cleared and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_emailid = null;
    target.btn_signup = null;
    target.et_last = null;
    target.maleButton1 = null;
    target.femaleButton2 = null;
    target.termscondition = null;
  }
}
