/*
 * Robolectric tests for the objective question screen ShowQuestionWithoutLatexActivity against the
 * ElearningServer stub. The start helper opens a test with its intent extras, and pick taps an
 * option card and then next. The main test answers the two questions of test 101, checks the
 * counts on ResultActivity, opens the ViewResultActivity review and goes home, and checks the
 * answers kept in the server's recordings list. Other tests cover an empty test and an unreachable
 * server, which both show the nodata text. The rest cover the report sheet, whose submissions land
 * in the server's reports list, across a rotation, a stop and a typed reason.
 */
package in.entrar.elearningapp.view.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.TestSupport;
import stubs.elearning.ElearningServer;

@RunWith(RobolectricTestRunner.class)
public class ShowQuestionWithoutLatexActivityTest {

    private static ShowQuestionWithoutLatexActivity start(String testId) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ShowQuestionWithoutLatexActivity.class)
                .putExtra("test_id", testId).putExtra("test_type", "Objective")
                .putExtra("topic", "Motion").putExtra("subjectname", "PHYSICS");
        return Robolectric.buildActivity(ShowQuestionWithoutLatexActivity.class, intent).setup().get();
    }

    /** The right option of the physics question on screen, from the data file. */
    private static int rightOption(ShowQuestionWithoutLatexActivity activity) {
        // The order of the questions is not fixed, so the right option is found from the text: the
        // question starting "A car" has option 2 right, the other question option 1.
        return activity.questiontextview.getText().toString().startsWith("A car") ? 2 : 1;
    }

    private static void pick(ShowQuestionWithoutLatexActivity activity, int option) {
        int[] cards = {R.id.option1cardview, R.id.option2cardview, R.id.option3cardview, R.id.option4cardview};
        activity.findViewById(cards[option - 1]).performClick();
        // Next stores the pick and moves on. After the last question it starts ResultActivity.
        activity.nextbtn.performClick();
    }

    @Test
    public void rightAndWrongAnswersAreScoredRecordedAndReviewed() {
        ElearningServer server = TestSupport.server();
        TestSupport.signIn();
        ShowQuestionWithoutLatexActivity activity = start("101");
        TestSupport.waitFor(() -> activity.questiontextview.getVisibility() == View.VISIBLE);
        assertEquals("of 2", activity.questionnocount.getText().toString());
        pick(activity, rightOption(activity));
        // Read again after the first pick, because the screen now shows the second question. The
        // wrong pick is 3 when option 1 is right, otherwise 1. For example, a right option of 2
        // gives a wrong pick of 1.
        int right = rightOption(activity);
        int wrong = right == 1 ? 3 : 1;
        pick(activity, wrong);

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        ResultActivity screen = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        assertEquals("2", screen.numberofattemp.getText().toString());
        assertEquals("1", screen.correctans.getText().toString());
        assertEquals("1", screen.incorrect.getText().toString());
        // One right answer out of two attempts gives "1/2".
        assertEquals("1/2", screen.scoretotal.getText().toString());
        // Answers reach the server asynchronously. Index 1 holds the second, deliberately wrong
        // answer.
        TestSupport.waitFor(() -> server.store().recordings.size() == 2);
        List<JsonObject> recordings = server.store().recordings;
        assertEquals("101", recordings.get(1).get("test_id").getAsString());
        assertEquals("ans" + wrong, recordings.get(1).get("answer").getAsString());

        screen.viewresult.performClick();
        Intent review = shadowOf(screen).getNextStartedActivity();
        ViewResultActivity reviewScreen = Robolectric.buildActivity(ViewResultActivity.class, review).setup().get();
        TestSupport.waitFor(() -> reviewScreen.recyclerviewviewresult.getChildCount() == 2);
        assertEquals(View.GONE, reviewScreen.shimmerFrameLayout.getVisibility());
        View row = reviewScreen.recyclerviewviewresult.getChildAt(1);
        int[] webviews = {R.id.option1webview, R.id.option2webview, R.id.option3webview, R.id.option4webview};
        // On the review row, the wrong pick and the right option each get their own background
        // colour.
        assertEquals(Color.parseColor("#FFEFEF"), shadowOf((WebView) row.findViewById(webviews[wrong - 1])).getBackgroundColor());
        assertEquals(Color.parseColor("#EDFEFF"), shadowOf((WebView) row.findViewById(webviews[right - 1])).getBackgroundColor());
        assertTrue(((WebView) row.findViewById(R.id.option3webview)).getSettings().getJavaScriptEnabled());

        screen.backtohome.performClick();
        assertEquals(in.entrar.elearningapp.view.HomeActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Going home also finishes the result screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEmptyTestOrNoConnectionShowsTheNoDataText() {
        TestSupport.server();
        TestSupport.signIn();
        ShowQuestionWithoutLatexActivity activity = start("103");
        // Test 103 has no questions, so the error_msg text is shown and the main layout is hidden.
        TestSupport.waitFor(() -> activity.nodata.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.error_msg), activity.nodata.getText().toString());
        assertEquals(View.GONE, activity.mainlayout.getVisibility());

        // Points the base URL at local port 1, where the request cannot connect, so the
        // network_error text is shown instead.
        System.setProperty("elearning.base.url", "http://127.0.0.1:1/");
        ShowQuestionWithoutLatexActivity offline = start("101");
        TestSupport.waitFor(() -> offline.nodata.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.network_error), offline.nodata.getText().toString());
        assertEquals(View.GONE, offline.mainlayout.getVisibility());
    }

    @Test
    public void theReportSheetOutlivesARotationAndAReplyAfterStop() {
        ElearningServer server = TestSupport.server();
        TestSupport.signIn();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ShowQuestionWithoutLatexActivity.class)
                .putExtra("test_id", "101").putExtra("subjectname", "PHYSICS");
        ActivityController<ShowQuestionWithoutLatexActivity> screen = Robolectric.buildActivity(ShowQuestionWithoutLatexActivity.class, intent).setup();
        TestSupport.waitFor(() -> screen.get().questiontextview.getVisibility() == View.VISIBLE);
        screen.get().report.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The report sheet is the only fragment. Tapping the question-error reason sends a report,
        // and the activity is recreated while that request may still be running.
        screen.get().getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.questionerror).performClick();
        screen.recreate();
        TestSupport.waitFor(() -> server.store().reports.size() == 1);
        // After recreation the fragment manager has restored the sheet, so it is again the first
        // fragment and can send a second report.
        screen.get().getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.questionerror).performClick();
        screen.pause().stop();
        // The second reply arrives after the screen has stopped. Both reports must still be stored
        // and the sheet dismissed.
        TestSupport.waitFor(() -> server.store().reports.size() == 2 && screen.get().getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void aReportWithATypedReasonReachesTheServer() {
        ElearningServer server = TestSupport.server();
        TestSupport.signIn();
        ShowQuestionWithoutLatexActivity activity = start("101");
        TestSupport.waitFor(() -> activity.questiontextview.getVisibility() == View.VISIBLE);
        // The question ids follow the same rule as rightOption: the car question is 1001, the
        // other is 1002.
        String questionId = rightOption(activity) == 2 ? "1001" : "1002";
        activity.report.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View sheet = activity.getSupportFragmentManager().getFragments().get(0).getView();
        sheet.findViewById(R.id.otherreson).performClick();
        sheet.findViewById(R.id.submit).performClick();
        // Choosing the other reason and submitting with an empty text box is refused with a toast.
        assertEquals("please fill the reason", ShadowToast.getTextOfLatestToast());
        ((EditText) sheet.findViewById(R.id.editotherreson)).setText("Two options are the same");
        sheet.findViewById(R.id.submit).performClick();
        TestSupport.waitFor(() -> activity.getSupportFragmentManager().getFragments().isEmpty());
        JsonObject report = server.store().reports.get(0);
        assertEquals(questionId, report.get("question_id").getAsString());
        // Choosing the other reason sends issue "3" along with the typed feedback.
        assertEquals("3", report.get("issue").getAsString());
        assertEquals("Two options are the same", report.get("feedback").getAsString());
    }
}
