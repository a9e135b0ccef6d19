/*
 * Supplies one intro screen as a fragment whose view comes from the fragment_intro layout; it
 * holds no state or behaviour of its own.
 */
package in.entrar.elearningapp.view.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import in.entrar.elearningapp.R;

public class IntroFragment extends Fragment {

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Passing false keeps the inflater from attaching the view, because the fragment manager
        // adds the returned view to the container itself.
        return layoutInflater.inflate(R.layout.fragment_intro, viewGroup, false);
    }
}
