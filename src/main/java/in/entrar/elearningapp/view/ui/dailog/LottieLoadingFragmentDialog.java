/*
 * Modal loading indicator: a dialog with a transparent window that plays a looping Lottie
 * animation read from the app's assets. onCreateView binds the view first, then sets up and starts
 * the animation.
 */
package in.entrar.elearningapp.view.ui.dailog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import in.entrar.elearningapp.R;

public class LottieLoadingFragmentDialog extends DialogFragment {




    public LottieLoadingFragmentDialog() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @BindView(R.id.lottie)
    LottieAnimationView lottie;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.loading_lottie,container,false);
        ButterKnife.bind(this,view);

        // getDialog() is non-null only when the fragment is shown as a dialog, so it must be
        // opened with show(); the transparent background leaves only the animation visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The path is relative to the assets folder, and any bitmaps the animation refers to are
        // looked up in the images folder set next.
        lottie.setAnimation("loadinganimation.json");
        // Set Animation Images Folder
        lottie.setImageAssetsFolder("images/");
// Loop Animation
        lottie.setRepeatCount(LottieDrawable.INFINITE);
// Play Animation
        lottie.playAnimation();


        return view;
    }
}
