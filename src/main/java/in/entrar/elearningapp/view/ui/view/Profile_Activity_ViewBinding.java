/*
 * Fills the seven view fields of Profile_Activity from a view tree and, through unbind, sets them
 * back to null. One binding instance serves one target and can be unbound only once.
 */
package in.entrar.elearningapp.view.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.entrar.elearningapp.R;

public class Profile_Activity_ViewBinding implements Unbinder {
  private Profile_Activity target;

  public Profile_Activity_ViewBinding(Profile_Activity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Profile_Activity_ViewBinding(Profile_Activity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing or the view is not
    // of the given class.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.classbtn = Utils.findRequiredViewAsType(source, R.id.classbtn, "field 'classbtn'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", ImageView.class);
    target.backbtn = Utils.findRequiredViewAsType(source, R.id.backbtn, "field 'backbtn'", TextView.class);
    target.editproifle = Utils.findRequiredViewAsType(source, R.id.editproifle, "field 'editproifle'", TextView.class);
  }

  @Override
  public void unbind() {
    Profile_Activity target = this.target;
    // After the first unbind the target is null, so a second call throws instead of repeating
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.name = null;
    target.classbtn = null;
    target.gender = null;
    target.email = null;
    target.profile_image = null;
    target.backbtn = null;
    target.editproifle = null;
  }
}
