/*
 * Connects ViewResultActivity's annotated view fields to views in its layout and releases them
 * again. The constructor looks up each id in a source view and assigns the result to the matching
 * field. unbind clears the fields once and rejects any second call.
 */
package in.entrar.elearningapp.view.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import in.entrar.elearningapp.R;

public class ViewResultActivity_ViewBinding implements Unbinder {
  private ViewResultActivity target;

  public ViewResultActivity_ViewBinding(ViewResultActivity target) {
    // Uses the window's decor view as the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ViewResultActivity_ViewBinding(ViewResultActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent or the view has another type. The quoted text names
    // the field in that failure message.
    target.recyclerviewviewresult = Utils.findRequiredViewAsType(source, R.id.recyclerviewviewresult, "field 'recyclerviewviewresult'", RecyclerView.class);
    target.recyclerviewviewresult1 = Utils.findRequiredViewAsType(source, R.id.recyclerviewviewresult1, "field 'recyclerviewviewresult1'", RecyclerView.class);
    target.backbtn = Utils.findRequiredViewAsType(source, R.id.backbtn, "field 'backbtn'", TextView.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    ViewResultActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.recyclerviewviewresult = null;
    target.recyclerviewviewresult1 = null;
    target.backbtn = null;
    target.shimmerFrameLayout = null;
  }
}
