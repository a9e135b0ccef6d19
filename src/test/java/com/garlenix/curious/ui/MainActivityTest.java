/*
 * Robolectric tests of the quiz's MainActivity, reached as a user reaches it: through the first
 * tile of the e-learning home screen of a signed-in user. The static helpers openFromQuizTile,
 * idle, click, destination and tapCategory are also used by MultiplayerTest. Each helper that acts
 * on the screen then drains the main looper, so click handlers and navigation have run before
 * anything is asserted. Koin is stopped after each test, so the next test that starts the app does
 * not find it already running.
 */
package com.garlenix.curious.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.garlenix.curious.R;

import in.entrar.elearningapp.TestSupport;
import in.entrar.elearningapp.view.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Opens the quiz from the Quiz tile of the e-learning Home of a signed-in user. */
    static MainActivity openFromQuizTile() {
        // The server is reset and the user is stored before HomeActivity is built, because the
        // home screen reads both when it starts.
        TestSupport.server();
        TestSupport.signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.subject_recyclerview);
        // View holders exist only once the subject list has come back from the API and been laid
        // out.
        TestSupport.waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.physicslayout).performClick();
        // The intent that HomeActivity asked to start is used to build MainActivity, so the tile's
        // extras reach it exactly as sent.
        Intent intent = shadowOf(home).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Runs the tasks already due on the main looper; tasks posted with a delay stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static int destination(MainActivity activity) {
        // The id of the navigation graph destination currently shown in nav_host_fragment.
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    @After
    public void stopKoin() {
        GlobalContextKt.stopKoin();
    }

    @Test
    public void quizTileExtrasReachQuizdataAndSignedInHomeShowsName() {
        MainActivity activity = openFromQuizTile();
        SharedPreferences quizdata = activity.getSharedPreferences("quizdata", Context.MODE_PRIVATE);
        // The tile's extras are stored in the "quizdata" preferences: the first and last names are
        // joined, and the photo is the empty string stored by signIn.
        assertEquals("9", quizdata.getString("standard", null));
        assertEquals("Asha Rao", quizdata.getString("name", null));
        assertEquals("", quizdata.getString("photo", null));

        // The quiz opens on the auth screen, and in this flow the sign-in button goes straight to
        // home.
        assertEquals(R.id.authFragment, destination(activity));
        click(activity, R.id.btn_signin);
        assertEquals(R.id.homeFragment, destination(activity));
        assertEquals("Asha Rao", ((TextView) activity.findViewById(R.id.tv_username)).getText().toString());
    }

    @Test
    public void logoutSendsBackToSignIn() {
        MainActivity activity = openFromQuizTile();
        click(activity, R.id.btn_signin);
        View logout = activity.findViewById(R.id.btn_logout);
        assertEquals(View.VISIBLE, logout.getVisibility());
        click(activity, R.id.btn_logout);
        assertEquals(R.id.authFragment, destination(activity));
    }

    @Test
    public void anonymousUserIsRefusedMultiplayer() {
        MainActivity activity = openFromQuizTile();
        click(activity, R.id.btn_anonymous);
        assertEquals(R.id.homeFragment, destination(activity));
        // An anonymous user reaches home with the logout button hidden.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btn_logout).getVisibility());
        click(activity, R.id.btn_multiplayer);
        // Multiplayer is refused with a toast, and the user stays on home.
        assertEquals("You need to be signed in!!", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.homeFragment, destination(activity));
    }

    static void tapCategory(MainActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.rv_categoryList);
        // Only tiles currently laid out are checked, so an off-screen tile is not found. The loop
        // does not stop at a match, so each tile with the same name is clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tile = (TextView) list.getChildAt(i);
            if (tile.getText().toString().equals(name)) tile.performClick();
        }
        idle();
    }

    @Test
    public void singlePlayerRoundScoresAndShowsInHistory() {
        MainActivity activity = openFromQuizTile();
        click(activity, R.id.btn_signin);
        click(activity, R.id.btn_singleplayer);
        assertEquals(R.id.categoryPage, destination(activity));
        tapCategory(activity, "Physics");
        assertEquals(R.id.singlePlayerFragment, destination(activity));

        TextView question = activity.findViewById(R.id.tv_question);
        assertEquals("What is the SI unit of force?", question.getText().toString());
        // Each pick moves to the next question, so option1 is clicked on two different questions.
        // Two right answers out of three give "Score: 2/3".
        click(activity, R.id.btn_option1); // Newton: right
        click(activity, R.id.btn_option1); // Speed: wrong, Velocity is right
        click(activity, R.id.btn_option4); // Vacuum: right
        assertEquals("Score: 2/3", ((TextView) activity.findViewById(R.id.tv_score)).getText().toString());

        // Two back presses go from the round past the category page to home, where the history
        // button is.
        activity.onBackPressed();
        activity.onBackPressed();
        idle();
        click(activity, R.id.btn_history);
        ListView history = activity.findViewById(R.id.lv_history);
        // History rows read "category: right/total".
        assertEquals("Physics: 2/3", history.getAdapter().getItem(0));
    }
}
