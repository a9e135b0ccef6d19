/*
 * Looks up each of the eleven views HomeFragment needs by id and stores it straight into the
 * fragment's package-visible fields, then nulls them all again on unbind. findRequiredViewAsType
 * fails at bind time if an id is missing from the inflated layout or points to a view of another
 * type. The quoted field name only labels that error. Field and id names differ in places, such as
 * usernametext, which is bound to R.id.username.
 */
package in.entrar.elearningapp.view.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import in.entrar.elearningapp.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared on the first unbind; that null state is what the check in
     * unbind relies on.
     */
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View view) {
        this.target = target;

        // The order of these lookups doesn't matter; each is independent. Any single missing view
        // stops binding with an exception before later fields are set.
        target.subject_recyclerview = Utils.findRequiredViewAsType(view, R.id.subject_recyclerview, "field 'subject_recyclerview'", RecyclerView.class);
        target.usernametext = Utils.findRequiredViewAsType(view, R.id.username, "field 'usernametext'", TextView.class);
        target.standard = Utils.findRequiredViewAsType(view, R.id.standard, "field 'standard'", TextView.class);
        target.dailybites = Utils.findRequiredViewAsType(view, R.id.dailybites, "field 'dailybites'", TextView.class);
        target.gemsearnedscrore = Utils.findRequiredViewAsType(view, R.id.gemsearnedscrore, "field 'gemsearnedscrore'", TextView.class);
        target.fact_name = Utils.findRequiredViewAsType(view, R.id.fact_name, "field 'fact_name'", TextView.class);
        target.fact_img = Utils.findRequiredViewAsType(view, R.id.fact_img, "field 'fact_img'", ImageView.class);
        target.deatilstext = Utils.findRequiredViewAsType(view, R.id.deatilstext, "field 'deatilstext'", TextView.class);
        target.invitebtn = Utils.findRequiredViewAsType(view, R.id.invitebtn, "field 'invitebtn'", Button.class);
        target.shimmerFrameLayout = Utils.findRequiredViewAsType(view, R.id.shimmer_view_container, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        // customProgress is bound here, but HomeFragment itself never reads it.
        target.customProgress = Utils.findRequiredViewAsType(view, R.id.customProgress, "field 'customProgress'", ProgressBar.class);
    }

    /**
     * Drops every reference to the fragment's views, so the binding holds none of them after the
     * view goes away.
     */
    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each of the eleven fields bound in the constructor is set back to null here, so the
        // fragment can't touch a view from a destroyed layout through these fields.
        target.subject_recyclerview = null;
        target.usernametext = null;
        target.standard = null;
        target.dailybites = null;
        target.gemsearnedscrore = null;
        target.fact_name = null;
        target.fact_img = null;
        target.deatilstext = null;
        target.invitebtn = null;
        target.shimmerFrameLayout = null;
        target.customProgress = null;
    }
}
