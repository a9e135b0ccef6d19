/*
 * Binds six view fields of a PractiveLevelActivity to its layout and clears them again.
 * Construction looks up two RecyclerViews, two ImageViews and two TextViews by id. unbind nulls
 * those fields and the stored activity, so it can run only once per binding.
 */
package in.entrar.elearningapp.view.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.entrar.elearningapp.R;

public class PractiveLevelActivity_ViewBinding implements Unbinder {
    private PractiveLevelActivity target;

    @UiThread
    public PractiveLevelActivity_ViewBinding(PractiveLevelActivity target) {
        // The decor view is the search root, so setContentView must have run before this
        // constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PractiveLevelActivity_ViewBinding(PractiveLevelActivity target, View source) {
        this.target = target;

        target.practicelevel = Utils.findRequiredViewAsType(source, R.id.practicelevel, "field 'practicelevel'", RecyclerView.class);
        // The field topicnametext is bound to the id topicname. If the view is missing or of
        // another type, the error message shows the quoted field name.
        target.topicnametext = Utils.findRequiredViewAsType(source, R.id.topicname, "field 'topicnametext'", TextView.class);
        target.bg_resource = Utils.findRequiredViewAsType(source, R.id.bg_resource, "field 'bg_resource'", ImageView.class);
        target.practicelevelsubjective = Utils.findRequiredViewAsType(source, R.id.practicelevelsubjective, "field 'practicelevelsubjective'", RecyclerView.class);
        target.backbtn = Utils.findRequiredViewAsType(source, R.id.backbtn, "field 'backbtn'", TextView.class);
        target.chapter_icon = Utils.findRequiredViewAsType(source, R.id.chapter_icon, "field 'chapter_icon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PractiveLevelActivity target = this.target;
        // Throws on a second call rather than clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.practicelevel = null;
        target.topicnametext = null;
        target.bg_resource = null;
        target.practicelevelsubjective = null;
        target.backbtn = null;
        target.chapter_icon = null;
    }
}
