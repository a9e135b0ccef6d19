/*
 * Robolectric tests for the practice-level screen and its fragment. The levels helper opens a
 * subject's chapter screen through ChapterScreensTest.chapters, clicks the first chapter, and
 * starts PractiveLevelActivity with the intent that click produced. The tap helper clicks a button
 * in one row of a level list and returns the intent that was started. Both tests call
 * TestSupport.server before opening screens. The fragment test removes the fragment before its
 * request is answered.
 */
package in.entrar.elearningapp.view.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.TestSupport;
import in.entrar.elearningapp.view.ui.ChapterActivity;
import in.entrar.elearningapp.view.ui.ChapterScreensTest;
import in.entrar.elearningapp.view.ui.ShowQuestionActivity;
import in.entrar.elearningapp.view.ui.fragment.FragmentPracticeLevel;

@RunWith(RobolectricTestRunner.class)
public class PractiveLevelActivityTest {

    /** Opens the first chapter of a subject and its practice levels, as a tap does. */
    private static Activity levels(Class<? extends Activity> screen, String subjectId, String subjectName) {
        Activity chapters = ChapterScreensTest.chapters(screen, subjectId, subjectName);
        RecyclerView grid = chapters.findViewById(R.id.chapter_recyclerview);
        grid.getChildAt(0).findViewById(R.id.chapterlist).performClick();
        Intent intent = shadowOf(chapters).getNextStartedActivity();
        // The idle lets posted list updates lay out rows, so that getChildAt finds the first level
        // row.
        Activity levels = Robolectric.buildActivity(PractiveLevelActivity.class, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return levels;
    }

    private static Intent tap(Activity levels, int list, int row, int button) {
        RecyclerView recycler = levels.findViewById(list);
        // getChildAt only returns rows that are laid out, so the requested row must be on screen.
        recycler.getChildAt(row).findViewById(button).performClick();
        return shadowOf(levels).getNextStartedActivity();
    }

    @Test
    public void eachKindOfTestOpensItsQuestionScreen() {
        TestSupport.server();
        TestSupport.signIn();
        Activity physics = levels(ChapterActivity.class, "1", "PHYSICS");
        Intent objective = tap(physics, R.id.practicelevel, 0, R.id.practicestartobj);
        // Objective physics tests open ShowQuestionWithoutLatexActivity. The maths case below
        // opens ShowQuestionActivity instead and carries no subjectname extra.
        assertEquals(ShowQuestionWithoutLatexActivity.class.getName(), objective.getComponent().getClassName());
        assertEquals("101", objective.getStringExtra("test_id"));
        assertEquals("Objective", objective.getStringExtra("test_type"));
        assertEquals("Motion", objective.getStringExtra("topic"));
        assertEquals("PHYSICS", objective.getStringExtra("subjectname"));
        Intent subjective = tap(physics, R.id.practicelevelsubjective, 0, R.id.practicestartsubjective);
        assertEquals(ShowSubjectiveQuestion.class.getName(), subjective.getComponent().getClassName());
        assertEquals("102", subjective.getStringExtra("test_id"));
        assertEquals("Subjective", subjective.getStringExtra("test_type"));

        Activity maths = levels(ChapterActivityMaths.class, "4", "MATHEMATICS");
        Intent latex = tap(maths, R.id.practicelevel, 0, R.id.practicestartobj);
        assertEquals(ShowQuestionActivity.class.getName(), latex.getComponent().getClassName());
        assertEquals("401", latex.getStringExtra("test_id"));
        assertNull(latex.getStringExtra("subjectname"));
    }

    /** The practice-level fragment with its request open to the test. */
    public static class LevelFragment extends FragmentPracticeLevel {
        /**
         * Gives the test a way to call the inherited requestForChapterLevelList with an empty JSON
         * body.
         */
        void request() {
            requestForChapterLevelList(new JsonObject());
        }
    }

    @Test
    public void theLevelFragmentLeftBeforeItsReplyShowsNothing() {
        TestSupport.server();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LevelFragment fragment = new LevelFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.request();
        // The fragment is removed before waitForReplies, so the reply reaches a detached fragment.
        // The test passes only if no toast was shown.
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        TestSupport.waitForReplies();
        assertNull(ShadowToast.getLatestToast());
    }
}
