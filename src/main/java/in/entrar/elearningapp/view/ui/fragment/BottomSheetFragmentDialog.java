/*
 * A bottom sheet dialog whose one bound view, quit, ends the whole host activity when tapped.
 * onCreate sets the sheet's style before any dialog exists, then onCreateView inflates the layout
 * and binds quit through the generated view binding before a listener can be attached to it.
 */
package in.entrar.elearningapp.view.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.entrar.elearningapp.R;

public class BottomSheetFragmentDialog extends BottomSheetDialogFragment {

    @BindView(R.id.quit)
    TextView quit;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // A dialog fragment's style has to be set before its dialog is built, which is why this
        // runs in onCreate and not in onCreateView.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet,
                container, false);
        // quit stays null until this call fills it, so it has to come before the listener below is
        // set.
        ButterKnife.bind(this, view);

        quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the host activity itself, not only this sheet.
                getActivity().finish();
            }
        });
        return view;
    }
}
