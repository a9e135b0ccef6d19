/*
 * Assigns the lottie view of a LottieLoadingFragmentDialog from a given view and clears it on
 * unbind.
 */
package in.entrar.elearningapp.view.ui.dailog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import in.entrar.elearningapp.R;

public class LottieLoadingFragmentDialog_ViewBinding implements Unbinder {
  private LottieLoadingFragmentDialog target;

  @UiThread
  public LottieLoadingFragmentDialog_ViewBinding(LottieLoadingFragmentDialog target,
      View source) {
    this.target = target;

    // Throws if the view has no R.id.lottie or that view is not a LottieAnimationView.
    target.lottie = Utils.findRequiredViewAsType(source, R.id.lottie, "field 'lottie'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    LottieLoadingFragmentDialog target = this.target;
    // Guards against a second unbind, which throws since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lottie = null;
  }
}
