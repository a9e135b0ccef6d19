/*
 * Checks the feedback screen against the stub server. An empty form is refused without a request.
 * A sent text is stored, and the loading dialog closes once the field is cleared. The last test
 * lets the reply arrive after the screen has saved its state and stopped, then checks that the
 * dialog is gone once the screen resumes.
 */
package in.entrar.elearningapp.view.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.TestSupport;
import in.entrar.elearningapp.view.ui.dailog.LottieLoadingFragmentDialog;
import stubs.elearning.ElearningServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void emptyFeedbackIsRefused() {
        ElearningServer server = TestSupport.server();
        TestSupport.signIn();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.findViewById(R.id.btn_submit).performClick();
        // The empty form is refused with a toast, and nothing reaches the server's feedback list.
        assertEquals("please Enter Feedback", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().feedback.isEmpty());
    }

    @Test
    public void sentFeedbackIsStoredAndCleared() {
        ElearningServer server = TestSupport.server();
        TestSupport.signIn();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText feedback = activity.findViewById(R.id.feedback);
        feedback.setText("More maths chapters, please");

        activity.findViewById(R.id.btn_submit).performClick();
        // Pending transactions run at once so the loading dialog can be checked before the reply
        // arrives.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof LottieLoadingFragmentDialog);

        // An empty field marks the reply as handled. Then the stored text, the thank-you toast and
        // the dismissed dialog are checked.
        TestSupport.waitFor(() -> feedback.getText().length() == 0);
        assertEquals("More maths chapters, please", server.store().feedback.get(0).get("feedback").getAsString());
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void replyAfterTheScreenSavedItsStateClosesTheDialog() {
        ElearningServer server = TestSupport.server();
        TestSupport.signIn();
        ActivityController<FeedbackActivity> screen = Robolectric.buildActivity(FeedbackActivity.class).setup();
        ((EditText) screen.get().findViewById(R.id.feedback)).setText("Dark mode");
        screen.get().findViewById(R.id.btn_submit).performClick();
        // The screen saves its state and stops after submitting but before the reply, so the reply
        // is handled while the screen is stopped.
        screen.pause().saveInstanceState(new Bundle()).stop();

        // The request still completes and stores "Dark mode" while the screen is stopped.
        TestSupport.waitForReplies();
        assertEquals("Dark mode", server.store().feedback.get(0).get("feedback").getAsString());
        screen.start().resume();
        // After resuming, no dialog is left in the fragment manager.
        assertTrue(screen.get().getSupportFragmentManager().getFragments().isEmpty());
    }
}
