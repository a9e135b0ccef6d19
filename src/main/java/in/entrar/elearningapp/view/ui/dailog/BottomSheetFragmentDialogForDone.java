/*
 * Bottom sheet offering two choices: quit finishes the host activity and resume only closes the
 * sheet. The sheet style is set in onCreate, before its dialog is built. The buttons are bound in
 * onCreateView before their listeners are attached.
 */
package in.entrar.elearningapp.view.ui.dailog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.entrar.elearningapp.R;

public class BottomSheetFragmentDialogForDone extends BottomSheetDialogFragment {



    public BottomSheetFragmentDialogForDone() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }
    @BindView(R.id.quit)
    TextView quit;
    @BindView(R.id.resume)
    TextView resume;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view=inflater.inflate(R.layout.bottom_sheet_end,container,false);
        // Fills quit and resume from the inflated view; the listeners below would be set on null
        // fields if this ran after them.
        ButterKnife.bind(this,view);

        quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole activity and not just the sheet, so the sheet goes away with
                // it.
                getActivity().finish();

            }
        });

        resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });


        return view;
    }
}
