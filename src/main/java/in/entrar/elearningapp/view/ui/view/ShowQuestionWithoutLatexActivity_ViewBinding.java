/*
 * Wires the 29 view fields of ShowQuestionWithoutLatexActivity to views found under a root view,
 * and unbind nulls the same 29 fields. Each of the four answer options has a web view, text view,
 * card and image view. Alongside them are views for the question text, image and web content, the
 * solution, counters, topic, navigation buttons, a bookmark toggle, a no-data message and the main
 * layout. Binding must happen once per target before the fields are used, and unbind may be called
 * only once.
 */
package in.entrar.elearningapp.view.ui.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.entrar.elearningapp.R;

public class ShowQuestionWithoutLatexActivity_ViewBinding implements Unbinder {
  private ShowQuestionWithoutLatexActivity target;

  /**
   * Takes the window's decor view as the root, so the layout has to be set before this runs.
   */
  public ShowQuestionWithoutLatexActivity_ViewBinding(ShowQuestionWithoutLatexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is by id under source and checks the view's class; a missing id or a wrong type
   * throws with the quoted field name.
   */
  public ShowQuestionWithoutLatexActivity_ViewBinding(ShowQuestionWithoutLatexActivity target,
      View source) {
    this.target = target;

    // Assignments run top to bottom, so a failure partway leaves the earlier fields set and the
    // later ones null.
    target.nextbtn = Utils.findRequiredViewAsType(source, R.id.nextbtn, "field 'nextbtn'", Button.class);
    // The field wq is filled from the id webview; every other field shares its id's name.
    target.wq = Utils.findRequiredViewAsType(source, R.id.webview, "field 'wq'", WebView.class);
    target.option1webview = Utils.findRequiredViewAsType(source, R.id.option1webview, "field 'option1webview'", WebView.class);
    target.option2webview = Utils.findRequiredViewAsType(source, R.id.option2webview, "field 'option2webview'", WebView.class);
    target.option3webview = Utils.findRequiredViewAsType(source, R.id.option3webview, "field 'option3webview'", WebView.class);
    target.option4webview = Utils.findRequiredViewAsType(source, R.id.option4webview, "field 'option4webview'", WebView.class);
    // The solution has its own web view, separate from the four option web views.
    target.solutionwebview = Utils.findRequiredViewAsType(source, R.id.solutionwebview, "field 'solutionwebview'", WebView.class);
    target.option1textview = Utils.findRequiredViewAsType(source, R.id.option1textview, "field 'option1textview'", TextView.class);
    target.option2textview = Utils.findRequiredViewAsType(source, R.id.option2textview, "field 'option2textview'", TextView.class);
    // Each option card is looked up by its own id, so all four must exist in the layout even if an
    // option is unused.
    target.option1cardview = Utils.findRequiredViewAsType(source, R.id.option1cardview, "field 'option1cardview'", CardView.class);
    target.option2cardview = Utils.findRequiredViewAsType(source, R.id.option2cardview, "field 'option2cardview'", CardView.class);
    target.option3cardview = Utils.findRequiredViewAsType(source, R.id.option3cardview, "field 'option3cardview'", CardView.class);
    target.option4cardview = Utils.findRequiredViewAsType(source, R.id.option4cardview, "field 'option4cardview'", CardView.class);
    // bookicon must be a ToggleButton in the layout; a view of another class with this id would
    // fail the type check.
    target.bookicon = Utils.findRequiredViewAsType(source, R.id.bookicon, "field 'bookicon'", ToggleButton.class);
    // The image views are bound from option 4 down to 1, which does not change the result because
    // each lookup is independent.
    target.option4imageview = Utils.findRequiredViewAsType(source, R.id.option4imageview, "field 'option4imageview'", ImageView.class);
    target.option3imageview = Utils.findRequiredViewAsType(source, R.id.option3imageview, "field 'option3imageview'", ImageView.class);
    target.option2imageview = Utils.findRequiredViewAsType(source, R.id.option2imageview, "field 'option2imageview'", ImageView.class);
    target.option1imageview = Utils.findRequiredViewAsType(source, R.id.option1imageview, "field 'option1imageview'", ImageView.class);
    target.option3textview = Utils.findRequiredViewAsType(source, R.id.option3textview, "field 'option3textview'", TextView.class);
    target.option4textview = Utils.findRequiredViewAsType(source, R.id.option4textview, "field 'option4textview'", TextView.class);
    // questiontextview, questionnocount, questionno and img_question are separate views, and each
    // needs its own id in the layout.
    target.questiontextview = Utils.findRequiredViewAsType(source, R.id.questiontextview, "field 'questiontextview'", TextView.class);
    target.questionnocount = Utils.findRequiredViewAsType(source, R.id.questionnocount, "field 'questionnocount'", TextView.class);
    target.topicname = Utils.findRequiredViewAsType(source, R.id.topicname, "field 'topicname'", TextView.class);
    target.questionno = Utils.findRequiredViewAsType(source, R.id.questionno, "field 'questionno'", TextView.class);
    target.img_question = Utils.findRequiredViewAsType(source, R.id.img_question, "field 'img_question'", ImageView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", TextView.class);
    // mainlayout is typed as LinearLayout, so the view with this id must be one or a subclass of
    // it.
    target.mainlayout = Utils.findRequiredViewAsType(source, R.id.mainlayout, "field 'mainlayout'", LinearLayout.class);
    target.donebtn = Utils.findRequiredViewAsType(source, R.id.donebtn, "field 'donebtn'", TextView.class);
    target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", TextView.class);
  }

  /**
   * Clears the target reference first and then every field, so the binding keeps no views and a
   * repeat call fails.
   */
  @Override
  public void unbind() {
    ShowQuestionWithoutLatexActivity target = this.target;
    // After the first unbind the target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; adding a field to one list needs the
    // matching line in the other.
    target.nextbtn = null;
    target.wq = null;
    target.option1webview = null;
    target.option2webview = null;
    target.option3webview = null;
    target.option4webview = null;
    target.solutionwebview = null;
    target.option1textview = null;
    target.option2textview = null;
    target.option1cardview = null;
    target.option2cardview = null;
    target.option3cardview = null;
    target.option4cardview = null;
    target.bookicon = null;
    target.option4imageview = null;
    target.option3imageview = null;
    target.option2imageview = null;
    target.option1imageview = null;
    target.option3textview = null;
    target.option4textview = null;
    target.questiontextview = null;
    target.questionnocount = null;
    target.topicname = null;
    target.questionno = null;
    target.img_question = null;
    target.nodata = null;
    target.mainlayout = null;
    target.donebtn = null;
    target.report = null;
  }
}
