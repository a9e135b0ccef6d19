/*
 * Assigns StandardFramgment's single @BindView field, the grade RecyclerView, from the inflated
 * layout, and clears it on unbind.
 */
package in.entrar.elearningapp.view.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.entrar.elearningapp.R;

public class StandardFramgment_ViewBinding implements Unbinder {
  private StandardFramgment target;

  public StandardFramgment_ViewBinding(StandardFramgment target, View source) {
    this.target = target;

    // This throws at bind time if standard_recyclerview is absent from the layout or is not a
    // RecyclerView.
    target.standard_recyclerview = Utils.findRequiredViewAsType(source, R.id.standard_recyclerview, "field 'standard_recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StandardFramgment target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.standard_recyclerview = null;
  }
}
