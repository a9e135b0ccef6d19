/*
 * Fills the five views of a BottomSheetReportQuestionSubjective, the three reason rows, the reason
 * field and the submit button, from a given view, and clears them again on unbind.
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

public class BottomSheetReportQuestionSubjective_ViewBinding implements Unbinder {
  private BottomSheetReportQuestionSubjective target;

  @UiThread
  public BottomSheetReportQuestionSubjective_ViewBinding(BottomSheetReportQuestionSubjective target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the view or the view has another type, so a
    // layout without one of these ids fails here rather than at a later click.
    target.questionerror = Utils.findRequiredViewAsType(source, R.id.questionerror, "field 'questionerror'", LinearLayout.class);
    target.optionerror = Utils.findRequiredViewAsType(source, R.id.optionerror, "field 'optionerror'", LinearLayout.class);
    target.otherreson = Utils.findRequiredViewAsType(source, R.id.otherreson, "field 'otherreson'", LinearLayout.class);
    target.editotherreson = Utils.findRequiredViewAsType(source, R.id.editotherreson, "field 'editotherreson'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
  }

  @Override
  public void unbind() {
    BottomSheetReportQuestionSubjective target = this.target;
    // Clearing target first lets unbind succeed only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionerror = null;
    target.optionerror = null;
    target.otherreson = null;
    target.editotherreson = null;
    target.submit = null;
  }
}
