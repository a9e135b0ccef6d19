/*
 * Fills DailyBites' four annotated view fields by looking up each id under a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as that root, so
 * it must run after setContentView. Utils.findRequiredViewAsType fails if an id is absent or has
 * the wrong view type.
 */
package in.entrar.elearningapp.view.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.entrar.elearningapp.R;

public class DailyBites_ViewBinding implements Unbinder {
  private DailyBites target;

  public DailyBites_ViewBinding(DailyBites target) {
    this(target, target.getWindow().getDecorView());
  }

  public DailyBites_ViewBinding(DailyBites target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.ivArrowLeft = Utils.findRequiredViewAsType(source, R.id.iv_arrow_left, "field 'ivArrowLeft'", ImageView.class);
    target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    DailyBites target = this.target;
    // Because the first call nulls target, a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvIntro = null;
    target.ivArrowLeft = null;
    target.ivArrowRight = null;
  }
}
