/*
 * Assigns the quit and resume views of a BottomSheetFragmentDialogForDone from a given view, and
 * can clear them again once.
 */
package in.entrar.elearningapp.view.ui.dailog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.entrar.elearningapp.R;

public class BottomSheetFragmentDialogForDone_ViewBinding implements Unbinder {
  private BottomSheetFragmentDialogForDone target;

  @UiThread
  public BottomSheetFragmentDialogForDone_ViewBinding(BottomSheetFragmentDialogForDone target,
      View source) {
    this.target = target;

    // Throws if the view has no such id or the view is not a TextView; the quoted field name
    // appears in that error.
    target.quit = Utils.findRequiredViewAsType(source, R.id.quit, "field 'quit'", TextView.class);
    target.resume = Utils.findRequiredViewAsType(source, R.id.resume, "field 'resume'", TextView.class);
  }

  @Override
  public void unbind() {
    BottomSheetFragmentDialogForDone target = this.target;
    // A second unbind fails here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quit = null;
    target.resume = null;
  }
}
