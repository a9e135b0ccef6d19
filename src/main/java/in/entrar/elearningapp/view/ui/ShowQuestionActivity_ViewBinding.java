/*
 * Binds ShowQuestionActivity's fields to the views of its layout: web views for the four options
 * and the solution, four option cards, image views, buttons and text labels. Every lookup is
 * required, so a layout that lacks one of these ids, or holds one with another view type, fails at
 * bind time with the field's name in the message. unbind nulls each field it set, so the activity
 * stops holding those views, and it throws if called twice.
 */
package in.entrar.elearningapp.view.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.entrar.elearningapp.R;

public class ShowQuestionActivity_ViewBinding implements Unbinder {
  private ShowQuestionActivity target;

  /**
   * The search starts from the decor view, so views anywhere in the window can be found.
   */
  public ShowQuestionActivity_ViewBinding(ShowQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each field is assigned independently, in this order. If one lookup fails, binding stops there
   * and the fields after it stay unset.
   */
  public ShowQuestionActivity_ViewBinding(ShowQuestionActivity target, View source) {
    this.target = target;

    target.wq = Utils.findRequiredViewAsType(source, R.id.webview, "field 'wq'", WebView.class);
    target.option1webview = Utils.findRequiredViewAsType(source, R.id.option1webview, "field 'option1webview'", WebView.class);
    target.option2webview = Utils.findRequiredViewAsType(source, R.id.option2webview, "field 'option2webview'", WebView.class);
    target.option3webview = Utils.findRequiredViewAsType(source, R.id.option3webview, "field 'option3webview'", WebView.class);
    target.option4webview = Utils.findRequiredViewAsType(source, R.id.option4webview, "field 'option4webview'", WebView.class);
    target.solutionwebview = Utils.findRequiredViewAsType(source, R.id.solutionwebview, "field 'solutionwebview'", WebView.class);
    target.nextbtn = Utils.findRequiredViewAsType(source, R.id.nextbtn, "field 'nextbtn'", Button.class);
    target.option1cardview = Utils.findRequiredViewAsType(source, R.id.option1cardview, "field 'option1cardview'", CardView.class);
    target.option2cardview = Utils.findRequiredViewAsType(source, R.id.option2cardview, "field 'option2cardview'", CardView.class);
    target.option3cardview = Utils.findRequiredViewAsType(source, R.id.option3cardview, "field 'option3cardview'", CardView.class);
    target.option4cardview = Utils.findRequiredViewAsType(source, R.id.option4cardview, "field 'option4cardview'", CardView.class);
    target.questiontextview = Utils.findRequiredViewAsType(source, R.id.questiontextview, "field 'questiontextview'", TextView.class);
    target.topicname = Utils.findRequiredViewAsType(source, R.id.topicname, "field 'topicname'", TextView.class);
    target.questionno = Utils.findRequiredViewAsType(source, R.id.questionno, "field 'questionno'", TextView.class);
    target.img_question = Utils.findRequiredViewAsType(source, R.id.img_question, "field 'img_question'", ImageView.class);
    // bookicon is checked as a ToggleButton, so the layout must declare that type or one of its
    // subclasses under this id.
    target.bookicon = Utils.findRequiredViewAsType(source, R.id.bookicon, "field 'bookicon'", ToggleButton.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
    // donebtn and report are checked only as TextView, so any TextView subclass in the layout, a
    // Button included, satisfies them.
    target.donebtn = Utils.findRequiredViewAsType(source, R.id.donebtn, "field 'donebtn'", TextView.class);
    target.questionnocount = Utils.findRequiredViewAsType(source, R.id.questionnocount, "field 'questionnocount'", TextView.class);
    target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the activity before clearing the fields, so the check
    // above stops any later call.
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity keeps no reference to
    // these views after unbinding.
    target.wq = null;
    target.option1webview = null;
    target.option2webview = null;
    target.option3webview = null;
    target.option4webview = null;
    target.solutionwebview = null;
    target.nextbtn = null;
    target.option1cardview = null;
    target.option2cardview = null;
    target.option3cardview = null;
    target.option4cardview = null;
    target.questiontextview = null;
    target.topicname = null;
    target.questionno = null;
    target.img_question = null;
    target.bookicon = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.imageView4 = null;
    target.donebtn = null;
    target.questionnocount = null;
    target.report = null;
  }
}
