/*
 * Fills BottomSheetFragmentDialog's quit field from the inflated view and clears it again on
 * unbind; findRequiredViewAsType fails at once if the layout lacks that id or the view is not a
 * TextView.
 */
package in.entrar.elearningapp.view.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.entrar.elearningapp.R;

public class BottomSheetFragmentDialog_ViewBinding implements Unbinder {
    private BottomSheetFragmentDialog target;

    public BottomSheetFragmentDialog_ViewBinding(BottomSheetFragmentDialog target, View view) {
        this.target = target;

        target.quit = Utils.findRequiredViewAsType(view, R.id.quit, "field 'quit'", TextView.class);
    }

    @Override
    public void unbind() {
        BottomSheetFragmentDialog target = this.target;
        // target is cleared on the first unbind, so a second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.quit = null;
    }
}
