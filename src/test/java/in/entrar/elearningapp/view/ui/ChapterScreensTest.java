/*
 * Checks that each subject's chapter screen loads its chapter grid from the stub server and hands
 * the tapped chapter on to the practice-level screen. The helper `chapters` builds the same intent
 * for any of the four screens and returns only once rows exist, so assertions read real child
 * views. The table-driven test runs one pass per subject. The second test skips sign-in and checks
 * how a refused request is reported.
 */
package in.entrar.elearningapp.view.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.TestSupport;
import in.entrar.elearningapp.model.subjectlist.PracticeLevelArray;
import in.entrar.elearningapp.model.subjectlist.PracticeLevelSubjectiveArray;
import in.entrar.elearningapp.view.ui.view.ChapterActivityBioLogy;
import in.entrar.elearningapp.view.ui.view.ChapterActivityChemistry;
import in.entrar.elearningapp.view.ui.view.ChapterActivityMaths;
import in.entrar.elearningapp.view.ui.view.PractiveLevelActivity;

@RunWith(RobolectricTestRunner.class)
public class ChapterScreensTest {

    /** Starts a chapter screen as the Home screen does and waits for its grid. */
    public static Activity chapters(Class<? extends Activity> screen, String subjectId, String subjectName) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), screen)
                .putExtra("subject_id", subjectId).putExtra("subject_name", subjectName);
        // `setup()` drives the screen through create, start and resume before the grid is looked
        // up.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.chapter_recyclerview);
        // The grid has no rows yet when `setup` returns, so this polls through TestSupport until
        // at least one child view is laid out. Without it, `getChildAt(0)` in the callers could
        // return null.
        TestSupport.waitFor(() -> grid.getChildCount() > 0);
        return activity;
    }

    @Test
    public void eachSubjectListsItsChaptersAndATapOpensThePracticeLevels() {
        TestSupport.server();
        // Sign-in comes before any screen starts. The second test leaves it out and gets the
        // refused request instead.
        TestSupport.signIn();
        // Columns are: screen class, subject id, subject name, expected chapter count, first
        // chapter name, first objective test id, subjective level count. For example, PHYSICS
        // lists 2 chapters, the first is "Motion" with objective test "101" and 1 subjective
        // level.
        Object[][] subjects = {
                {ChapterActivity.class, "1", "PHYSICS", 2, "Motion", "101", 1},
                {ChapterActivityChemistry.class, "2", "CHEMISTRY", 1, "Atoms", "201", 0},
                {ChapterActivityBioLogy.class, "3", "BIOLOGY", 1, "Cells", "301", 0},
                {ChapterActivityMaths.class, "4", "MATHEMATICS", 1, "Algebra", "401", 1}};
        for (Object[] s : subjects) {
            // The rows are `Object[]`, so the class and the strings are cast back. The class cast
            // is unchecked, hence the suppression.
            @SuppressWarnings("unchecked")
            Activity activity = chapters((Class<? extends Activity>) s[0], (String) s[1], (String) s[2]);
            RecyclerView grid = activity.findViewById(R.id.chapter_recyclerview);
            // The expected count is a boxed Integer, so `assertEquals(Object, Object)` compares it
            // with the autoboxed item count by value.
            assertEquals(s[3], grid.getAdapter().getItemCount());
            assertEquals(s[4], ((android.widget.TextView) grid.getChildAt(0).findViewById(R.id.topic_name)).getText().toString());

            // The click goes to the `chapterlist` view inside the first row, not to the row
            // itself.
            grid.getChildAt(0).findViewById(R.id.chapterlist).performClick();
            // `getNextStartedActivity` consumes the recorded intent, so each loop pass sees only
            // the intent its own click started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(PractiveLevelActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(s[2], started.getStringExtra("subjectname"));
            assertEquals(s[4], started.getStringExtra("topic"));
            assertEquals("", started.getStringExtra("icon"));
            // The objective and subjective levels of the tapped chapter travel as two separate
            // parcelable lists under their own keys.
            ArrayList<PracticeLevelArray> objective = started.getParcelableArrayListExtra("extraextra");
            ArrayList<PracticeLevelSubjectiveArray> subjective = started.getParcelableArrayListExtra("arraysubjective");
            assertEquals(s[5], objective.get(0).getE_test_id());
            // The count differs per subject: 1 for PHYSICS and MATHEMATICS, 0 for CHEMISTRY and
            // BIOLOGY.
            assertEquals(s[6], subjective.size());
        }
    }

    @Test
    public void aRefusedRequestShowsTheErrorToast() {
        // The server runs but no one is signed in, so the chapter request is refused.
        TestSupport.server();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ChapterActivityChemistry.class)
                .putExtra("subject_id", "2").putExtra("subject_name", "CHEMISTRY");
        Activity activity = Robolectric.buildActivity(ChapterActivityChemistry.class, intent).setup().get();
        // The toast is shown after `setup` returns, so the test waits for it before reading its
        // text.
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.error_msg), ShadowToast.getTextOfLatestToast());
        // After the refusal the grid's adapter stays empty.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.chapter_recyclerview)).getAdapter().getItemCount());
    }
}
