/*
 * Binds NotificationActivity's view fields by looking up ids in a view tree and nulls them on
 * unbind, so the fields hold views only between construction and unbind.
 */
package in.entrar.elearningapp.view.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.entrar.elearningapp.R;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  /**
   * Searches the activity window's decor view, so the content view must already be set.
   */
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    this.target = target;

    // The title view is required and its absence throws, while the other three lookups leave their
    // field null when the id is not found.
    target.ttitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'ttitle'", TextView.class);
    target.title_noti = Utils.findOptionalViewAsType(source, R.id.title_noti, "field 'title_noti'", TextView.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewback = Utils.findOptionalViewAsType(source, R.id.backbtn, "field 'textViewback'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttitle = null;
    target.title_noti = null;
    target.toolbar = null;
    target.textViewback = null;
  }
}
