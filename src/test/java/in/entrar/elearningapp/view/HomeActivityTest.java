/*
 * Robolectric tests of HomeActivity for the user stored by TestSupport.signIn: the greeting, the
 * subject tiles from the API, the daily fact, the invite share, tile navigation and the toolbar
 * menu. Before each test the server is reset and the home screen is built, then the tests wait for
 * the API data to arrive. tile reads a tile's label and tap clicks it and returns the intent
 * started.
 */
package in.entrar.elearningapp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.TestSupport;
import in.entrar.elearningapp.view.ui.ChapterActivity;
import in.entrar.elearningapp.view.ui.view.BookMarkactivity;
import in.entrar.elearningapp.view.ui.view.ChapterActivityBioLogy;
import in.entrar.elearningapp.view.ui.view.ChapterActivityChemistry;
import in.entrar.elearningapp.view.ui.view.ChapterActivityMaths;
import in.entrar.elearningapp.view.ui.view.DailyBites;
import in.entrar.elearningapp.view.ui.view.FeedbackActivity;
import in.entrar.elearningapp.view.ui.view.NotificationActivity;
import in.entrar.elearningapp.view.ui.view.OnlineQuiz;
import in.entrar.elearningapp.view.ui.view.Profile_Activity;
import in.entrar.elearningapp.view.ui.view.QuizFirstScreen;
import in.entrar.elearningapp.view.ui.view.WebviewPrivacy;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private HomeActivity home;
    private RecyclerView grid;

    @Before
    public void openHome() {
        TestSupport.server();
        TestSupport.signIn();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        grid = home.findViewById(R.id.subject_recyclerview);
        // For class 9 there are six tiles, Quiz at position 0 and five subjects at 1 to 5. The
        // fact's title shows that the fact has loaded too.
        TestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 6 && text(R.id.fact_name).length() > 0);
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private String tile(int position) {
        // Returns a view holder only for laid-out positions; for others the call fails with a null
        // pointer.
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txt_subname)).getText().toString();
    }

    private Intent tap(int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.physicslayout).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void repliesThatComeAfterTheUserLeftAreDropped() {
        ActivityController<HomeActivity> left;
        synchronized (TestSupport.server()) { // the server answers once the user has left
            left = Robolectric.buildActivity(HomeActivity.class).setup();
            // The activity is destroyed while the server is still held, so every reply arrives
            // after it is gone.
            left.pause().stop().destroy();
        }
        TestSupport.waitForReplies();
        // Replies handled after destruction must not bring the activity back or crash the looper.
        assertTrue(left.get().isDestroyed());
    }

    @Test
    public void showsGreetingSubjectsAndFact() {
        assertEquals("Hi, Asha", text(R.id.username));
        assertEquals("Class 9th", text(R.id.standard));
        assertEquals("Quiz", tile(0));
        assertEquals("PHYSICS", tile(1));
        assertEquals("EVS", tile(5));
        // The loading shimmer is hidden once the subjects are shown.
        assertEquals(View.GONE, home.findViewById(R.id.shimmer_view_container).getVisibility());
        assertEquals("Did you know?", text(R.id.fact_name));
        assertTrue(text(R.id.deatilstext).startsWith("Light from the Sun"));
        // The fact image loads on its own after the text, so it is waited for separately.
        TestSupport.waitFor(() -> ((ImageView) home.findViewById(R.id.fact_img)).getDrawable() != null);

        home.findViewById(R.id.dailybites).performClick();
        assertEquals(DailyBites.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void subjectsAreThoseOfTheUsersClass() {
        // Class 8 gives four tiles, and MATHEMATICS is at position 2.
        TestSupport.signIn().setStandard("8");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        grid = home.findViewById(R.id.subject_recyclerview);
        TestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 4);
        assertEquals("MATHEMATICS", tile(2));
    }

    @Test
    public void inviteSharesThePlayStoreLink() {
        home.findViewById(R.id.invitebtn).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Entrar Learning", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=in.entrar.elearningapp"));
    }

    @Test
    public void subjectTileOpensItsChapterScreen() {
        // Indexed by position minus one; positions 1 and 5 both open ChapterActivity.
        Class<?>[] screens = {ChapterActivity.class, ChapterActivityChemistry.class, ChapterActivityBioLogy.class,
                ChapterActivityMaths.class, ChapterActivity.class};
        for (int i = 1; i <= 5; i++) {
            Intent intent = tap(i);
            assertEquals(screens[i - 1].getName(), intent.getComponent().getClassName());
            // subject_id is the tile's position as a string, e.g. "3" for position 3.
            assertEquals(String.valueOf(i), intent.getStringExtra("subject_id"));
            assertEquals(tile(i), intent.getStringExtra("subject_name"));
        }
    }

    @Test
    public void quizTileOpensTheQuizWithTheProfile() {
        Intent intent = tap(0);
        assertEquals("com.garlenix.curious.ui.MainActivity", intent.getComponent().getClassName());
        // The "id" extra carries the stored auth key, not the user id.
        assertEquals("key-501", intent.getStringExtra("id"));
        assertEquals("Asha Rao", intent.getStringExtra("name"));
        assertEquals("", intent.getStringExtra("photo"));
        assertEquals("9", intent.getStringExtra("standard"));
        assertEquals("asha@example.com", intent.getStringExtra("email"));
    }

    @Test
    public void menuOpensEachScreen() {
        Menu menu = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        int[] items = {R.id.menu_profile, R.id.menu_bookmarks, R.id.menu_notifications, R.id.menu_online_quiz,
                R.id.menu_quiz_intro, R.id.menu_feedback, R.id.menu_privacy};
        Class<?>[] screens = {Profile_Activity.class, BookMarkactivity.class, NotificationActivity.class, OnlineQuiz.class,
                QuizFirstScreen.class, FeedbackActivity.class, WebviewPrivacy.class};
        // The menu holds exactly these seven items, so each item is covered.
        assertEquals(items.length, menu.size());
        for (int i = 0; i < items.length; i++) {
            // performIdentifierAction returns true only if the item was handled.
            assertTrue(menu.performIdentifierAction(items[i], 0));
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
