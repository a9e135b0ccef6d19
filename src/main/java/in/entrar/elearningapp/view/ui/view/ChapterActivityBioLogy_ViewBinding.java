/*
 * ButterKnife view binding for ChapterActivityBioLogy: the constructors find the four annotated
 * views by id in a root view and assign them to the activity's fields, and unbind sets those
 * fields back to null.
 */
package in.entrar.elearningapp.view.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import in.entrar.elearningapp.R;

public class ChapterActivityBioLogy_ViewBinding implements Unbinder {
  private ChapterActivityBioLogy target;

  public ChapterActivityBioLogy_ViewBinding(ChapterActivityBioLogy target) {
    // Searches the window's decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public ChapterActivityBioLogy_ViewBinding(ChapterActivityBioLogy target, View source) {
    this.target = target;

    target.chapter_recyclerview = Utils.findRequiredViewAsType(source, R.id.chapter_recyclerview, "field 'chapter_recyclerview'", RecyclerView.class);
    // The id shimmer_view_container is bound to the field named shimmerFrameLayout, matching the
    // annotation in the activity.
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.toolbar_name = Utils.findRequiredViewAsType(source, R.id.toolbar_name, "field 'toolbar_name'", TextView.class);
    target.backbtn = Utils.findRequiredViewAsType(source, R.id.backbtn, "field 'backbtn'", TextView.class);
  }

  @Override
  public void unbind() {
    ChapterActivityBioLogy target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chapter_recyclerview = null;
    target.shimmerFrameLayout = null;
    target.toolbar_name = null;
    target.backbtn = null;
  }
}
