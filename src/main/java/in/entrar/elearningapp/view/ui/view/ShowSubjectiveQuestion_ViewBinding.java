/*
 * Binds the views of a ShowSubjectiveQuestion screen to its fields and releases them again, as
 * ButterKnife's Unbinder contract expects. One constructor takes the activity and searches its
 * window's decor view; the other searches any given root view. Each looks up seventeen view ids
 * and assigns them to package-visible fields of the target. unbind() clears this binding's
 * reference first and then nulls every field, so a second call finds target null and throws.
 */
package in.entrar.elearningapp.view.ui.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.entrar.elearningapp.R;

public class ShowSubjectiveQuestion_ViewBinding implements Unbinder {
  private ShowSubjectiveQuestion target;

  public ShowSubjectiveQuestion_ViewBinding(ShowSubjectiveQuestion target) {
    // Uses the decor view so the lookups cover the whole window content; the activity must already
    // have its content view set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ShowSubjectiveQuestion_ViewBinding(ShowSubjectiveQuestion target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is missing from the layout or the view is
    // not of the given class; the string names the field in that error message.
    target.solutionlayout = Utils.findRequiredViewAsType(source, R.id.solutionlayout, "field 'solutionlayout'", LinearLayout.class);
    // The field wq is filled from the view with id webview, so renaming either side must keep this
    // pairing.
    target.wq = Utils.findRequiredViewAsType(source, R.id.webview, "field 'wq'", WebView.class);
    target.solutionwebview = Utils.findRequiredViewAsType(source, R.id.solutionwebview, "field 'solutionwebview'", WebView.class);
    target.showsolution = Utils.findRequiredViewAsType(source, R.id.showsolution, "field 'showsolution'", TextView.class);
    target.questiontextview = Utils.findRequiredViewAsType(source, R.id.questiontextview, "field 'questiontextview'", TextView.class);
    target.topic_name = Utils.findRequiredViewAsType(source, R.id.topic_name, "field 'topic_name'", TextView.class);
    target.questionno = Utils.findRequiredViewAsType(source, R.id.questionno, "field 'questionno'", TextView.class);
    target.img_question = Utils.findRequiredViewAsType(source, R.id.img_question, "field 'img_question'", ImageView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", TextView.class);
    target.mainlayout = Utils.findRequiredViewAsType(source, R.id.mainlayout, "field 'mainlayout'", LinearLayout.class);
    target.solution_img = Utils.findRequiredViewAsType(source, R.id.solution_img, "field 'solution_img'", ImageView.class);
    target.questionnocount = Utils.findRequiredViewAsType(source, R.id.questionnocount, "field 'questionnocount'", TextView.class);
    target.donebtn = Utils.findRequiredViewAsType(source, R.id.donebtn, "field 'donebtn'", TextView.class);
    target.nextbtn = Utils.findRequiredViewAsType(source, R.id.nextbtn, "field 'nextbtn'", Button.class);
    target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", TextView.class);
    target.hidesolution = Utils.findRequiredViewAsType(source, R.id.hidesolution, "field 'hidesolution'", TextView.class);
    target.bookicon = Utils.findRequiredViewAsType(source, R.id.bookicon, "field 'bookicon'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    ShowSubjectiveQuestion target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.solutionlayout = null;
    target.wq = null;
    target.solutionwebview = null;
    target.showsolution = null;
    target.questiontextview = null;
    target.topic_name = null;
    target.questionno = null;
    target.img_question = null;
    target.nodata = null;
    target.mainlayout = null;
    target.solution_img = null;
    target.questionnocount = null;
    target.donebtn = null;
    target.nextbtn = null;
    target.report = null;
    target.hidesolution = null;
    target.bookicon = null;
  }
}
