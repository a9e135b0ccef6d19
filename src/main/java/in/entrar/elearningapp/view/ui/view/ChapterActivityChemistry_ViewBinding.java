/*
 * Looks up the chemistry activity's four annotated view fields by id and clears them again. The
 * one-argument constructor searches the window's decor view, and the other searches any given
 * root. Each lookup throws an exception naming the field when the id is missing or the view has
 * the wrong type.
 */
package in.entrar.elearningapp.view.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import in.entrar.elearningapp.R;

public class ChapterActivityChemistry_ViewBinding implements Unbinder {
  private ChapterActivityChemistry target;

  public ChapterActivityChemistry_ViewBinding(ChapterActivityChemistry target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChapterActivityChemistry_ViewBinding(ChapterActivityChemistry target, View source) {
    this.target = target;

    target.chapter_recyclerview = Utils.findRequiredViewAsType(source, R.id.chapter_recyclerview, "field 'chapter_recyclerview'", RecyclerView.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.toolbar_name = Utils.findRequiredViewAsType(source, R.id.toolbar_name, "field 'toolbar_name'", TextView.class);
    target.backbtn = Utils.findRequiredViewAsType(source, R.id.backbtn, "field 'backbtn'", TextView.class);
  }

  @Override
  public void unbind() {
    ChapterActivityChemistry target = this.target;
    // unbind may run only once: it nulls the stored target first, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chapter_recyclerview = null;
    target.shimmerFrameLayout = null;
    target.toolbar_name = null;
    target.backbtn = null;
  }
}
