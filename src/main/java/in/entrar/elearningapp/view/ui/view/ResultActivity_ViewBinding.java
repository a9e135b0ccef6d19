/*
 * Assigns the nine view fields of ResultActivity, which are text views, two progress bars and a
 * back link, from a view tree; unbind detaches the target and clears those fields to null. Every
 * field name matches its id except pb.
 */
package in.entrar.elearningapp.view.ui.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.entrar.elearningapp.R;

public class ResultActivity_ViewBinding implements Unbinder {
  private ResultActivity target;

  public ResultActivity_ViewBinding(ResultActivity target) {
    // Searches from the decor view, so the activity layout must be inflated before this is called.
    this(target, target.getWindow().getDecorView());
  }

  public ResultActivity_ViewBinding(ResultActivity target, View source) {
    this.target = target;

    // Lookups run in order, so if one throws, the fields assigned before it stay set and the later
    // ones stay unset.
    target.numberofattemp = Utils.findRequiredViewAsType(source, R.id.numberofattemp, "field 'numberofattemp'", TextView.class);
    target.correctans = Utils.findRequiredViewAsType(source, R.id.correctans, "field 'correctans'", TextView.class);
    target.incorrect = Utils.findRequiredViewAsType(source, R.id.incorrect, "field 'incorrect'", TextView.class);
    target.scoretotal = Utils.findRequiredViewAsType(source, R.id.scoretotal, "field 'scoretotal'", TextView.class);
    target.viewresult = Utils.findRequiredViewAsType(source, R.id.viewresult, "field 'viewresult'", TextView.class);
    target.gemsearned = Utils.findRequiredViewAsType(source, R.id.gemsearned, "field 'gemsearned'", TextView.class);
    // The field pb is bound to the id progressBarToday, while progressBarToday1 keeps its own
    // name.
    target.pb = Utils.findRequiredViewAsType(source, R.id.progressBarToday, "field 'pb'", ProgressBar.class);
    target.progressBarToday1 = Utils.findRequiredViewAsType(source, R.id.progressBarToday1, "field 'progressBarToday1'", ProgressBar.class);
    target.backtohome = Utils.findRequiredViewAsType(source, R.id.backtohome, "field 'backtohome'", TextView.class);
  }

  @Override
  public void unbind() {
    ResultActivity target = this.target;
    // The target is cleared before the fields, so any later call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here; adding a field to one list needs the
    // matching line in the other.
    target.numberofattemp = null;
    target.correctans = null;
    target.incorrect = null;
    target.scoretotal = null;
    target.viewresult = null;
    target.gemsearned = null;
    target.pb = null;
    target.progressBarToday1 = null;
    target.backtohome = null;
  }
}
