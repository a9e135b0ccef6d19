/*
 * Supplies a third intro screen as a fragment that only inflates the fragment_intro2 layout and
 * keeps no state.
 */
package in.entrar.elearningapp.view.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import in.entrar.elearningapp.R;

public class IntroFragment2 extends Fragment {


    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay
     * public and take no arguments.
     */
    public IntroFragment2() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_intro2, container, false);

        return view;
    }

}
