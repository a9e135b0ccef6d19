/*
 * Drives the subjective-question screen under Robolectric against the loopback e-learning server
 * and checks what it shows and what it sends. open signs a user in and then calls show, which
 * starts the screen with the test's extras and polls until question_id is set, the sign that the
 * first question has arrived. sheet then polls for the first fragment the screen adds and casts it
 * to the expected bottom sheet. The tests read the WebViews' last loadDataWithBaseURL call through
 * Robolectric shadows, click the screen's views, and inspect the server's store for the reports
 * the app sent.
 */
package in.entrar.elearningapp.view.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.TestSupport;
import in.entrar.elearningapp.view.ui.dailog.BottomSheetReportQuestionSubjective;
import in.entrar.elearningapp.view.ui.fragment.BottomSheetFragmentDialog;
import stubs.elearning.ElearningServer;

@RunWith(RobolectricTestRunner.class)
public class ShowSubjectiveQuestionTest {

    static ShowSubjectiveQuestion open(String testId) {
        TestSupport.signIn();
        return show(testId);
    }

    /** Opens the test for whoever is signed in and waits for its first question. */
    static ShowSubjectiveQuestion show(String testId) {
        Intent intent = new Intent().putExtra("test_id", testId).putExtra("test_type", "Subjective")
                .putExtra("topic", "Motion").putExtra("subjectname", "PHYSICS");
        ShowSubjectiveQuestion screen = Robolectric.buildActivity(ShowSubjectiveQuestion.class, intent).setup().get();
        TestSupport.waitFor(() -> screen.question_id != null);
        return screen;
    }

    /**
     * Only the fragment at index 0 is checked. If a different fragment comes first, the assertTrue
     * fails rather than waiting longer.
     */
    static <T extends Fragment> T sheet(ShowSubjectiveQuestion screen, Class<T> type) {
        TestSupport.waitFor(() -> !screen.getSupportFragmentManager().getFragments().isEmpty());
        Fragment sheet = screen.getSupportFragmentManager().getFragments().get(0);
        assertTrue(type.isInstance(sheet));
        return type.cast(sheet);
    }

    @Test
    public void showsTheQuestionRevealsTheSolutionAndTheEndSheetQuits() {
        TestSupport.server();
        ShowSubjectiveQuestion screen = open("402");
        // The count label "of 1" marks a test with a single question, which is why one next click
        // below reaches the end sheet instead of a second question.
        assertEquals("of 1", screen.questionnocount.getText().toString());
        // The shadow records the HTML string handed to the WebView, so the raw $...$ maths source
        // is matched before any rendering.
        assertTrue(shadowOf(screen.wq).getLastLoadDataWithBaseURL().data.contains("Why does $x + 1 = x$ have no solution?"));
        WebView solution = screen.solutionwebview;
        // The solution is loaded on first display, although its layout stays GONE until
        // showsolution is clicked.
        assertTrue(shadowOf(solution).getLastLoadDataWithBaseURL().data.contains("gives $1 = 0$"));
        assertEquals(View.GONE, screen.solutionlayout.getVisibility());

        screen.showsolution.performClick();
        assertEquals(View.VISIBLE, screen.solutionlayout.getVisibility());
        assertEquals(View.VISIBLE, solution.getVisibility());
        screen.hidesolution.performClick();
        assertEquals(View.GONE, screen.solutionlayout.getVisibility());

        screen.nextbtn.performClick();
        DialogFragment end = sheet(screen, BottomSheetFragmentDialog.class);
        // Quit on the end sheet is expected to finish the activity, not just dismiss the sheet.
        end.getView().findViewById(R.id.quit).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void reportSendsTheIssueForTheQuestionOnScreen() {
        ElearningServer server = TestSupport.server();
        ShowSubjectiveQuestion screen = open("102");
        screen.report.performClick();
        sheet(screen, BottomSheetReportQuestionSubjective.class).getView().findViewById(R.id.questionerror).performClick();
        // The report travels over HTTP to the server's own threads, so the store is polled. The
        // server stores a report only for a question id it finds in its data.
        TestSupport.waitFor(() -> server.store().reports.size() == 1);
        JsonObject report = server.store().reports.get(0);
        assertEquals(screen.question_id, report.get("question_id").getAsString());
        // The questionerror choice is sent as issue "1".
        assertEquals("1", report.get("issue").getAsString());
        // After the server's reply, the sheet is expected to dismiss itself and leave no
        // fragments.
        TestSupport.waitFor(() -> screen.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void aRefusedOrFailedRequestShowsTheErrorText() {
        TestSupport.server();
        // The signed-in key is replaced so that the question request is expected to be refused.
        // The screen then shows error_msg and hides mainlayout.
        TestSupport.signIn().setAuthkey("expired");
        // Only test_id and subjectname are passed, so the screen must still load without the
        // test_type and topic extras.
        Intent intent = new Intent().putExtra("test_id", "102").putExtra("subjectname", "PHYSICS");
        ShowSubjectiveQuestion screen = Robolectric.buildActivity(ShowSubjectiveQuestion.class, intent).setup().get();
        TestSupport.waitFor(() -> screen.nodata.getVisibility() == View.VISIBLE);
        assertEquals(screen.getString(R.string.error_msg), screen.nodata.getText().toString());
        assertEquals(View.GONE, screen.mainlayout.getVisibility());

        // Nothing is expected to listen on port 1 of the loopback address, so this second screen's
        // call fails to connect and shows network_error instead of error_msg.
        System.setProperty("elearning.base.url", "http://127.0.0.1:1/");
        ShowSubjectiveQuestion offline = Robolectric.buildActivity(ShowSubjectiveQuestion.class, intent).setup().get();
        TestSupport.waitFor(() -> offline.nodata.getVisibility() == View.VISIBLE);
        assertEquals(screen.getString(R.string.network_error), offline.nodata.getText().toString());
        assertEquals(View.GONE, offline.mainlayout.getVisibility());
    }

    @Test
    public void aQuestionWithoutImagesShowsItsSolutionWithoutImage() {
        TestSupport.server();
        ShowSubjectiveQuestion screen = open("404");
        screen.showsolution.performClick();
        assertEquals(View.VISIBLE, screen.solutionlayout.getVisibility());
        assertEquals(View.GONE, screen.img_question.getVisibility());
        assertEquals(View.GONE, screen.solution_img.getVisibility());
    }

    @Test
    public void theReportSheetOutlivesARotationAndAReplyAfterStop() {
        ElearningServer server = TestSupport.server();
        TestSupport.signIn();
        Intent intent = new Intent().putExtra("test_id", "102").putExtra("subjectname", "PHYSICS");
        // The controller is kept so the same screen can be recreated and stopped. get() returns
        // whichever activity is current after recreate.
        ActivityController<ShowSubjectiveQuestion> screen = Robolectric.buildActivity(ShowSubjectiveQuestion.class, intent).setup();
        TestSupport.waitFor(() -> screen.get().question_id != null);
        screen.get().report.performClick();
        sheet(screen.get(), BottomSheetReportQuestionSubjective.class).getView().findViewById(R.id.questionerror).performClick();
        // Recreating while the first report may still be in flight checks that its reply is not
        // lost. The sheet is found again on the new activity because the fragment manager restores
        // it.
        screen.recreate();
        TestSupport.waitFor(() -> server.store().reports.size() == 1);
        sheet(screen.get(), BottomSheetReportQuestionSubjective.class).getView().findViewById(R.id.questionerror).performClick();
        // Pausing and stopping straight after the second click lets the reply arrive after onStop.
        // The wait needs the report stored and the sheet dismissed even then.
        screen.pause().stop();
        TestSupport.waitFor(() -> server.store().reports.size() == 2 && screen.get().getSupportFragmentManager().getFragments().isEmpty());
    }
}
