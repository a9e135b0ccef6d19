/*
 * Runs a three-page swipeable intro built from fragments, with left and right arrow images that
 * also page through it. The adapter creates the fragment for each page index. The page-change
 * listener records the selected index in currentPage and hides any arrow that points past an end.
 * The click handler then steps one page from currentPage, with animation. ButterKnife injects the
 * views in onCreate before initView uses them, so that order must hold.
 */
package in.entrar.elearningapp.view.ui.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.view.HomeActivity;
import in.entrar.elearningapp.view.ui.fragment.IntroFragment;
import in.entrar.elearningapp.view.ui.fragment.IntroFragment1;
import in.entrar.elearningapp.view.ui.fragment.IntroFragment2;

public class DailyBites extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.iv_arrow_left)
    ImageView ivArrowLeft;
    @BindView(R.id.iv_arrow_right)
    ImageView ivArrowRight;
    /**
     * Index of the page last reported by onPageSelected; it starts at 0 to match the pager's first
     * page, and the arrow clicks step from this value rather than asking the pager.
     */
    private int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_bites);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The pager opens on page 0, and the listener added below only hears of later selections,
        // so the left arrow is hidden here by hand.
        ivArrowLeft.setVisibility(View.INVISIBLE);
        ScreenSlidePagerAdapter screenSlidePagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(screenSlidePagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both arrows are reset to visible first, so only the end pages need handling:
                // page 1 leaves both shown, page 0 hides the left arrow, and page 2 hides the
                // right one.
                ivArrowLeft.setVisibility(View.VISIBLE);
                ivArrowRight.setVisibility(View.VISIBLE);

                if (position == 0) {
                    ivArrowLeft.setVisibility(View.INVISIBLE);
                    ivArrowRight.setVisibility(View.VISIBLE);
                    if (position == 2) {
                        ivArrowRight.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (position == 2) {
                        ivArrowRight.setVisibility(View.INVISIBLE);
                    }
                }
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ivArrowLeft.setOnClickListener(this);
        ivArrowRight.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // One listener serves both arrows, told apart by the clicked view's id.
        switch (v.getId()) {
            case R.id.iv_arrow_left:
                viewPager.setCurrentItem(currentPage - 1, true);
                break;
            case R.id.iv_arrow_right:
                // Index 2 is the last of the three pages getCount reports, so the right arrow does
                // nothing there.
                if (currentPage != 2) {
                    viewPager.setCurrentItem(currentPage + 1, true);
                }
                break;
        }
    }

    /**
     * Opens HomeActivity and finishes this activity, so Back from there does not return to the
     * intro.
     */
    private void launchLoginScreen() {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * FragmentStatePagerAdapter asks getItem for pages as they are needed and may destroy
     * off-screen fragments, so each call returns a new instance.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        LayoutInflater layoutInflater;

        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Indexes 0, 1 and 2 map to the three intro fragments, and any other index falls back
            // to the first, though getCount keeps the pager within 0 to 2.
            if (i == 0) {
                return new IntroFragment();
            } else if (i == 1) {

                return new IntroFragment1();
            } else if (i == 2) {

                return new IntroFragment2();
            }
            return new IntroFragment();
        }

        @Override
        public int getCount() {
            // The arrow logic's hard-coded last index of 2 depends on this count of 3.
            return 3;
        }


    }
}
