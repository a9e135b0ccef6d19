/*
 * Three-page intro. onCreate builds ScreenItem entries from title, description and image resources
 * and feeds them to a ViewPager adapter. The next button moves one page at a time; on the last
 * page it starts LoginActivity and finishes this screen.
 */
package in.entrar.elearningapp.view.ui.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.model.ScreenItem;
import in.entrar.elearningapp.view.ui.adapter.IntroViewPagerAdapter;

/** The intro pages shown to a new user; the last page's button goes on to login. */
public class IntroActivity extends AppCompatActivity {

    private ViewPager screenPager;
    private Button btnNext;
    /**
     * Shared by the adapter and the click handler, whose last-page test depends on its size.
     */
    private List<ScreenItem> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        mList = new ArrayList<>();
        mList.add(new ScreenItem(getString(R.string.intro_title_1), getString(R.string.intro_description_1), R.drawable.intro_learn));
        mList.add(new ScreenItem(getString(R.string.intro_title_2), getString(R.string.intro_description_2), R.drawable.intro_practice));
        mList.add(new ScreenItem(getString(R.string.intro_title_3), getString(R.string.intro_description_3), R.drawable.intro_quiz));

        screenPager = findViewById(R.id.screen_viewpager);
        screenPager.setAdapter(new IntroViewPagerAdapter(this, mList));

        btnNext = findViewById(R.id.btn_next);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = screenPager.getCurrentItem();
                // With three items the button moves from 0 to 1 and from 1 to 2; at position 2 it
                // leaves for login.
                if (position < mList.size() - 1) {
                    screenPager.setCurrentItem(position + 1);
                } else {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    // finish takes the intro off the back stack, so Back from login does not
                    // return here.
                    finish();
                }
            }
        });
    }
}
