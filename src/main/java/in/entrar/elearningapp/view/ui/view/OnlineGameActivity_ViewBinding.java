/*
 * Binds ten view fields of an OnlineGameActivity to views in its layout, and later clears them.
 * Construction looks up four card views and six text views by id. unbind then sets the same fields
 * back to null and drops the stored activity, so it can run only once per binding.
 */
package in.entrar.elearningapp.view.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.entrar.elearningapp.R;

public class OnlineGameActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the fields. It becomes null after unbind, which marks the
     * binding as spent.
     */
    private OnlineGameActivity target;

    @UiThread
    public OnlineGameActivity_ViewBinding(OnlineGameActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OnlineGameActivity_ViewBinding(OnlineGameActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class. The quoted
        // text names the field in that error message.
        target.option1cardview = Utils.findRequiredViewAsType(source, R.id.option1cardview, "field 'option1cardview'", CardView.class);
        target.option2cardview = Utils.findRequiredViewAsType(source, R.id.option2cardview, "field 'option2cardview'", CardView.class);
        target.option3cardview = Utils.findRequiredViewAsType(source, R.id.option3cardview, "field 'option3cardview'", CardView.class);
        target.option4cardview = Utils.findRequiredViewAsType(source, R.id.option4cardview, "field 'option4cardview'", CardView.class);
        target.questiontextview = Utils.findRequiredViewAsType(source, R.id.questiontextview, "field 'questiontextview'", TextView.class);
        target.option1textview = Utils.findRequiredViewAsType(source, R.id.option1textview, "field 'option1textview'", TextView.class);
        target.option2textview = Utils.findRequiredViewAsType(source, R.id.option2textview, "field 'option2textview'", TextView.class);
        target.option3textview = Utils.findRequiredViewAsType(source, R.id.option3textview, "field 'option3textview'", TextView.class);
        target.option4textview = Utils.findRequiredViewAsType(source, R.id.option4textview, "field 'option4textview'", TextView.class);
        target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlineGameActivity target = this.target;
        // A second unbind call ends here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.option1cardview = null;
        target.option2cardview = null;
        target.option3cardview = null;
        target.option4cardview = null;
        target.questiontextview = null;
        target.option1textview = null;
        target.option2textview = null;
        target.option3textview = null;
        target.option4textview = null;
        target.timer = null;
    }
}
