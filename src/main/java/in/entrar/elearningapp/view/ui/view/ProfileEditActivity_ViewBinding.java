/*
 * Binds the activity's view fields by looking up each id in a view tree and casting it to the
 * field's widget type, and clears those fields again on unbind.
 */
package in.entrar.elearningapp.view.ui.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.entrar.elearningapp.R;

public class ProfileEditActivity_ViewBinding implements Unbinder {
  private ProfileEditActivity target;

  /**
   * Uses the window's decor view as the search root, so it must run after setContentView has added
   * the layout.
   */
  public ProfileEditActivity_ViewBinding(ProfileEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfileEditActivity_ViewBinding(ProfileEditActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type raises an error naming the
    // quoted field.
    target.backbtn = Utils.findRequiredViewAsType(source, R.id.backbtn, "field 'backbtn'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_emailid = Utils.findRequiredViewAsType(source, R.id.et_emailid, "field 'et_emailid'", EditText.class);
    target.et_last = Utils.findRequiredViewAsType(source, R.id.et_last, "field 'et_last'", EditText.class);
    target.maleButton1 = Utils.findRequiredViewAsType(source, R.id.maleButton1, "field 'maleButton1'", Button.class);
    target.femaleButton2 = Utils.findRequiredViewAsType(source, R.id.femaleButton2, "field 'femaleButton2'", Button.class);
    target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", ImageView.class);
    target.classbtn = Utils.findRequiredViewAsType(source, R.id.classbtn, "field 'classbtn'", TextView.class);
    target.spinnerstn = Utils.findRequiredViewAsType(source, R.id.spinnerstn, "field 'spinnerstn'", Spinner.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
  }

  @Override
  public void unbind() {
    ProfileEditActivity target = this.target;
    // unbind works once per binding; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views so they can be released.
    target.backbtn = null;
    target.et_name = null;
    target.et_emailid = null;
    target.et_last = null;
    target.maleButton1 = null;
    target.femaleButton2 = null;
    target.profile_image = null;
    target.classbtn = null;
    target.spinnerstn = null;
    target.btn_update = null;
  }
}
