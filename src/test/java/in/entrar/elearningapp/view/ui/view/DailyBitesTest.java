/*
 * Pages the daily-bites ViewPager with its arrow buttons across three pages, indices 0 to 2. The
 * left arrow is invisible on the first page, the right arrow is invisible on the last, and both
 * are visible in between.
 */
package in.entrar.elearningapp.view.ui.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.entrar.elearningapp.R;

@RunWith(RobolectricTestRunner.class)
public class DailyBitesTest {

    @Test
    public void arrowsPageThroughAndHideAtTheEnds() {
        DailyBites activity = Robolectric.buildActivity(DailyBites.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        View left = activity.findViewById(R.id.iv_arrow_left);
        View right = activity.findViewById(R.id.iv_arrow_right);
        // On page 0 only the right arrow can be seen.
        assertEquals(View.INVISIBLE, left.getVisibility());
        assertEquals(View.VISIBLE, right.getVisibility());

        right.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, left.getVisibility());
        assertEquals(View.VISIBLE, right.getVisibility());

        // The second right click reaches page 2, the last page, where the right arrow hides.
        right.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.INVISIBLE, right.getVisibility());

        // Two left clicks go back from page 2 to page 0, which hides the left arrow and shows the
        // right one again.
        left.performClick();
        left.performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.INVISIBLE, left.getVisibility());
        assertEquals(View.VISIBLE, right.getVisibility());
    }
}
