/*
 * ButterKnife view binding for BookMarkactivity: it looks up the four annotated views by id and
 * stores them in the activity's fields, and unbind clears them again.
 */
package in.entrar.elearningapp.view.ui.view;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.entrar.elearningapp.R;

public class BookMarkactivity_ViewBinding implements Unbinder {
  private BookMarkactivity target;

  /**
   * Uses the window's decor view as the root to search, so the layout must already be set.
   */
  public BookMarkactivity_ViewBinding(BookMarkactivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted field names appear in the error ButterKnife reports when a view is missing or has
   * another type.
   */
  public BookMarkactivity_ViewBinding(BookMarkactivity target, View source) {
    this.target = target;

    target.subjectlistspinner = Utils.findRequiredViewAsType(source, R.id.subjectlistspinner, "field 'subjectlistspinner'", Spinner.class);
    target.bookmarks = Utils.findRequiredViewAsType(source, R.id.bookmarks, "field 'bookmarks'", RecyclerView.class);
    target.backbtn = Utils.findRequiredViewAsType(source, R.id.backbtn, "field 'backbtn'", TextView.class);
    target.errormessage = Utils.findRequiredViewAsType(source, R.id.errormessage, "field 'errormessage'", TextView.class);
  }

  @Override
  public void unbind() {
    BookMarkactivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectlistspinner = null;
    target.bookmarks = null;
    target.backbtn = null;
    target.errormessage = null;
  }
}
