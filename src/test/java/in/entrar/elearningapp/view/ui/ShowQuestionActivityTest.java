/*
 * Drives the objective question screen against the stub server, using objective tests "401" and
 * "404". It covers touch-based answering and scoring, the bookmark toggle, the review screen, a
 * lost connection, and the done sheet. Each question is shown as HTML in a WebView. The helper
 * `question` tells the two questions of test "401" apart by their page content, because they may
 * come in either order. Both `start` overloads return only once the first question number is on
 * screen.
 */
package in.entrar.elearningapp.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.TestSupport;
import in.entrar.elearningapp.view.ui.view.ResultActivity;
import in.entrar.elearningapp.view.ui.view.ViewResultActivity;
import stubs.elearning.ElearningServer;

@RunWith(RobolectricTestRunner.class)
public class ShowQuestionActivityTest {

    private static ShowQuestionActivity start() {
        return start("401");
    }

    /**
     * The same three extras serve every test here. Only the test id changes.
     */
    private static Intent intent(String testId) {
        return new Intent(ApplicationProvider.getApplicationContext(), ShowQuestionActivity.class)
                .putExtra("test_id", testId).putExtra("test_type", "Objective").putExtra("topic", "Algebra");
    }

    private static ShowQuestionActivity start(String testId) {
        ShowQuestionActivity activity = Robolectric.buildActivity(ShowQuestionActivity.class, intent(testId)).setup().get();
        // A non-empty question number is taken as the sign that the first question has arrived and
        // been drawn.
        TestSupport.waitFor(() -> activity.questionno.getText().length() > 0);
        return activity;
    }

    /** The question on screen, read from the MathJax page of its WebView. */
    private static String question(ShowQuestionActivity activity) {
        // The question's HTML is the last data loaded into `wq`. A page containing "sqrt" is
        // treated as question 4002, and any other page as 4001.
        return shadowOf(activity.wq).getLastLoadDataWithBaseURL().data.contains("sqrt") ? "4002" : "4001";
    }

    private static void touch(View option) {
        // Options are picked by a raw ACTION_DOWN at (1,1) with down and event times of 0, not by
        // `performClick`. This is the touch path the screen listens to.
        option.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    @Test
    public void mathsAnswersPickedByTouchAreScored() {
        TestSupport.server();
        TestSupport.signIn();
        ShowQuestionActivity activity = start();
        // The page must reference the MathJax script bundled in the app's assets.
        assertTrue(shadowOf(activity.wq).getLastLoadDataWithBaseURL().data
                .contains("file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML"));
        // Next stays disabled until an option has been touched.
        assertFalse(activity.nextbtn.isEnabled());
        // Each pass answers whichever question is showing: option 1 for 4001 and option 3 for
        // 4002. Two right answers out of two give a score of 2 with a count of 2.
        for (int i = 0; i < 2; i++) {
            touch(question(activity).equals("4001") ? activity.option1webview : activity.option3webview);
            activity.nextbtn.performClick();
        }
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(2, result.getIntExtra("score", -1));
        assertEquals(2, result.getIntExtra("count", -1));
        // After starting the result screen, the question screen finishes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theBookmarkToggleAddsAndRemovesAndStartsOffOnTheNextQuestion() {
        ElearningServer server = TestSupport.server();
        TestSupport.signIn();
        ShowQuestionActivity activity = start();
        String first = question(activity);
        activity.bookicon.performClick();
        // `getOrDefault` is needed because key "501" has no set until the first bookmark lands.
        // The three clicks then add, remove and add the same question.
        TestSupport.waitFor(() -> server.store().bookmarks.getOrDefault("501", Set.of()).contains(first));
        activity.bookicon.performClick();
        TestSupport.waitFor(() -> server.store().bookmarks.get("501").isEmpty());
        activity.bookicon.performClick();
        TestSupport.waitFor(() -> server.store().bookmarks.get("501").contains(first));

        // Option 2 is touched only to enable Next. Whether it is right does not matter here.
        touch(activity.option2webview);
        activity.nextbtn.performClick();
        String second = question(activity);
        // One click on the new question adds it, so the toggle starts unchecked there even though
        // the previous question was bookmarked.
        activity.bookicon.performClick();
        TestSupport.waitFor(() -> server.store().bookmarks.get("501").contains(second));
        // Moving on leaves the first question's bookmark in place.
        assertTrue(server.store().bookmarks.get("501").contains(first));
    }

    @Test
    public void questionsWithoutImagesShowAnImageOptionsCardAgainAndAreReviewed() {
        TestSupport.server();
        TestSupport.signIn();
        ShowQuestionActivity activity = start("404");
        while (!shadowOf(activity.wq).getLastLoadDataWithBaseURL().data.contains("even")) activity = start("404");
        // On that question the second option card is hidden. After Next it must be visible again
        // for the following question.
        assertEquals(View.GONE, activity.option2cardview.getVisibility());
        touch(activity.option1webview);
        activity.nextbtn.performClick();
        assertEquals(View.VISIBLE, activity.option2cardview.getVisibility());
        activity.imageView2.performClick();
        activity.nextbtn.performClick();

        // The result intent is copied and pointed at ViewResultActivity, so the review screen
        // opens with the same extras the result screen would get.
        Intent review = new Intent(shadowOf(activity).getNextStartedActivity()).setClass(activity, ViewResultActivity.class);
        androidx.recyclerview.widget.RecyclerView rows = Robolectric.buildActivity(ViewResultActivity.class, review)
                .setup().get().findViewById(R.id.recyclerviewviewresult);
        // Two rows, one per answered question. The second row must show its `imageView2`.
        TestSupport.waitFor(() -> rows.getChildCount() == 2);
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.imageView2).getVisibility());
    }

    @Test
    public void withoutAConnectionAnOptionAndNextDoNothing() {
        TestSupport.server();
        TestSupport.signIn();
        // The app's base URL is pointed at port 1 on the loopback address, so its requests cannot
        // connect. This is set after `server()` and before the screen starts.
        System.setProperty("elearning.base.url", "http://127.0.0.1:1/");
        ShowQuestionActivity activity = Robolectric.buildActivity(ShowQuestionActivity.class, intent("401")).setup().get();
        // Waits for the failed replies to be handled before any option is touched.
        TestSupport.waitForReplies();
        touch(activity.option1webview);
        activity.nextbtn.performClick();
        // With no questions loaded, the touch and Next start nothing and the screen stays open.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theDoneSheetResumesOrQuits() {
        TestSupport.server();
        TestSupport.signIn();
        ShowQuestionActivity activity = start();
        activity.donebtn.performClick();
        // Idling the main looper lets the sheet's fragment transaction run before its view is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        lastFragmentView(activity).findViewById(R.id.resume).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // Back brings the sheet up again, this time to quit, which finishes the screen.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        lastFragmentView(activity).findViewById(R.id.quit).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * The fragment manager lists fragments in the order they were added, so the last entry is
     * taken as the sheet just shown.
     */
    private static View lastFragmentView(ShowQuestionActivity activity) {
        java.util.List<androidx.fragment.app.Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1).getView();
    }
}
