/*
 * Connects WebviewPrivacy's back button and WebView fields to its layout and clears them again.
 * unbind may run only once and throws on any later call.
 */
package in.entrar.elearningapp.view.ui.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.entrar.elearningapp.R;

public class WebviewPrivacy_ViewBinding implements Unbinder {
  private WebviewPrivacy target;

  public WebviewPrivacy_ViewBinding(WebviewPrivacy target) {
    // Searches for ids under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WebviewPrivacy_ViewBinding(WebviewPrivacy target, View source) {
    this.target = target;

    target.bactbtn = Utils.findRequiredViewAsType(source, R.id.backbtn, "field 'bactbtn'", TextView.class);
    // The lookup fails if the layout has no WebView with this id.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    WebviewPrivacy target = this.target;
    // The first unbind nulls target, so a repeated call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bactbtn = null;
    target.webview = null;
  }
}
