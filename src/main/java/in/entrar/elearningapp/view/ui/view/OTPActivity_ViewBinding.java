/*
 * Assigns OTPActivity's back-button field from a view tree and nulls it on unbind; the button is
 * required, so a layout without backbtn makes binding throw.
 */
package in.entrar.elearningapp.view.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.entrar.elearningapp.R;

public class OTPActivity_ViewBinding implements Unbinder {
  private OTPActivity target;

  public OTPActivity_ViewBinding(OTPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OTPActivity_ViewBinding(OTPActivity target, View source) {
    this.target = target;

    target.btn_back = Utils.findRequiredViewAsType(source, R.id.backbtn, "field 'btn_back'", TextView.class);
  }

  @Override
  public void unbind() {
    OTPActivity target = this.target;
    // Unbinding twice throws because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_back = null;
  }
}
