/*
 * Binds ChapterActivity's four annotated view fields to views by id and clears them again. The
 * one-argument constructor searches from the activity's decor view, and each required lookup
 * throws if a view is missing or has another type, naming the field in the message. unbind can
 * succeed only once.
 */
package in.entrar.elearningapp.view.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import in.entrar.elearningapp.R;

public class ChapterActivity_ViewBinding implements Unbinder {
  private ChapterActivity target;

  public ChapterActivity_ViewBinding(ChapterActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the content layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ChapterActivity_ViewBinding(ChapterActivity target, View source) {
    this.target = target;

    target.chapter_recyclerview = Utils.findRequiredViewAsType(source, R.id.chapter_recyclerview, "field 'chapter_recyclerview'", RecyclerView.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.toolbar_name = Utils.findRequiredViewAsType(source, R.id.toolbar_name, "field 'toolbar_name'", TextView.class);
    target.backbtn = Utils.findRequiredViewAsType(source, R.id.backbtn, "field 'backbtn'", TextView.class);
  }

  @Override
  public void unbind() {
    ChapterActivity target = this.target;
    // A second call finds target already cleared and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chapter_recyclerview = null;
    target.shimmerFrameLayout = null;
    target.toolbar_name = null;
    target.backbtn = null;
  }
}
