/*
 * Checks where the splash screen sends each kind of user when it is started from the app's launch
 * intent under Robolectric. route starts the splash and moves the main looper's clock forward by
 * 300 ms so its delayed work runs. It then polls until an activity start is recorded, because a
 * re-login goes over HTTP to the loopback server and the reply arrives on another thread. The
 * tests check the started intent, the stored preferences, dialogs and toasts. The last test
 * carries the school hand-off on through ShowSubjectiveQuestionTest.show and the bookmark list.
 */
package in.entrar.elearningapp.view.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.TestSupport;
import in.entrar.elearningapp.Utils.MyPreferences;
import in.entrar.elearningapp.view.HomeActivity;
import stubs.elearning.ElearningServer;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * Robolectric resolves this from the manifest's launcher activity, so the splash runs as if
     * opened from the home screen.
     */
    private static Intent launcher() {
        return ApplicationProvider.getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage("in.entrar.elearningapp");
    }

    /** Runs the splash with the given intent and returns the activity it starts. */
    static Intent route(Intent intent) {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, intent).setup().get();
        // idleFor advances the paused main looper's clock and runs the tasks that fall due within
        // 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        TestSupport.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // peek leaves the recorded intent in place while waiting; get then takes it off the list
        // and returns it.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void launcherShowsVersionAndSendsNewUserToIntro() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launcher()).setup().get();
        assertEquals("version 1.23", ((TextView) splash.findViewById(R.id.version)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // No server and no sign-in here, so with no stored login the splash goes to IntroActivity
        // once the 300 ms have passed.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void returningUserIsLoggedInAgainAndGoesStraightToHome() {
        TestSupport.server();
        TestSupport.signIn();
        Intent next = route(launcher());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("501", next.getStringExtra("member_id"));
    }

    @Test
    public void failedReLoginSignsOutAndGoesToLogin() {
        TestSupport.server();
        // For a re-login whose key matches no stored user, the server's sign-up answers statusCode
        // 1002. The splash is expected to toast Failed, clear the login and open LoginActivity.
        TestSupport.signIn().setAuthkey("expired-key");
        Intent next = route(launcher());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Failed", ShadowToast.getTextOfLatestToast());
        assertFalse(MyPreferences.getPreferences(ApplicationProvider.getApplicationContext()).login());
    }

    @Test
    public void unreachableServerOffersARefreshThatRestartsTheSplash() {
        TestSupport.server();
        TestSupport.signIn();
        // Port 1 on loopback is expected to refuse the connection, so the re-login fails with a
        // network error instead of a reply.
        System.setProperty("elearning.base.url", "http://127.0.0.1:1/");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launcher()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No Internet Connection?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button is expected to start the splash again; idle runs the work that the
        // click posts to the main looper.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SplashScreen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        TestSupport.server();
    }

    @Test
    public void schoolStudentHandedOffPractisesASubjectiveTestAndRemovesItsBookmark() {
        ElearningServer server = TestSupport.server();
        // The server's school sign-up succeeds only when username, student_id and authenKey match
        // one internal user. It returns that user's record, which is where the stored school_id 12
        // is expected to come from.
        Intent handOff = launcher().putExtra("user_id", "S-77").putExtra("student_id", "77")
                .putExtra("isinternal", true).putExtra("passw", "school-pass");
        Intent next = route(handOff);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        MyPreferences preferences = MyPreferences.getPreferences(ApplicationProvider.getApplicationContext());
        assertEquals("12", preferences.getSchool_id());
        assertEquals("77", preferences.getstudent_id());

        // The screen runs as the handed-off student. The server's authorised check accepts any
        // request whose user_id belongs to an internal user, with no key.
        ShowSubjectiveQuestion test = ShowSubjectiveQuestionTest.show("402");
        assertTrue(shadowOf(test.wq).getLastLoadDataWithBaseURL().data.contains("Why does $x + 1 = x$ have no solution?"));
        test.bookicon.performClick();
        // getOrDefault covers the time before the first bookmark, since the server creates a
        // user's set only when the first id is added.
        TestSupport.waitFor(() -> server.store().bookmarks.getOrDefault("S-77", Set.of()).contains("4021"));

        BookMarkactivity list = Robolectric.buildActivity(BookMarkactivity.class).setup().get();
        // Both counts are awaited because the adapter may hold the row before the RecyclerView has
        // laid out a child for getChildAt(0) to return.
        TestSupport.waitFor(() -> list.bookmarks.getAdapter().getItemCount() == 1 && list.bookmarks.getChildCount() == 1);
        list.bookmarks.getChildAt(0).findViewById(R.id.remove).performClick();
        TestSupport.waitFor(() -> list.bookmarks.getAdapter().getItemCount() == 0);
        // The server removes the id but keeps the emptied set under S-77, so get returns an empty
        // set rather than null.
        assertTrue(server.store().bookmarks.get("S-77").isEmpty());
    }
}
