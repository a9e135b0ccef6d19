/*
 * Assigns the three reason rows, the reason field and the submit button of a
 * BottomSheetReportQuestion from a given view, and sets them back to null on unbind.
 */
package in.entrar.elearningapp.view.ui.dailog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.entrar.elearningapp.R;

public class BottomSheetReportQuestion_ViewBinding implements Unbinder {
  private BottomSheetReportQuestion target;

  @UiThread
  public BottomSheetReportQuestion_ViewBinding(BottomSheetReportQuestion target, View source) {
    this.target = target;

    // Each call throws when the id is absent or the view is not of the stated class, so a
    // mismatched layout fails at bind time and not at a later tap.
    target.questionerror = Utils.findRequiredViewAsType(source, R.id.questionerror, "field 'questionerror'", LinearLayout.class);
    target.optionerror = Utils.findRequiredViewAsType(source, R.id.optionerror, "field 'optionerror'", LinearLayout.class);
    target.otherreson = Utils.findRequiredViewAsType(source, R.id.otherreson, "field 'otherreson'", LinearLayout.class);
    target.editotherreson = Utils.findRequiredViewAsType(source, R.id.editotherreson, "field 'editotherreson'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
  }

  @Override
  public void unbind() {
    BottomSheetReportQuestion target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionerror = null;
    target.optionerror = null;
    target.otherreson = null;
    target.editotherreson = null;
    target.submit = null;
  }
}
