/*
 * Follows bookmarks from the subjective question screens into the bookmark list. It marks one
 * question from physics test "102" and one from maths test "404", waits until the stub server
 * holds both, then opens the list. The list is filtered by subject through the spinner, a row is
 * removed, and the filter is reset. Removal must reach the server's store.
 */
package in.entrar.elearningapp.view.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.TestSupport;
import stubs.elearning.ElearningServer;

@RunWith(RobolectricTestRunner.class)
public class BookMarkactivityTest {

    @Test
    public void aBookmarkMadeWhilePractisingIsListedFilteredAndRemoved() {
        ElearningServer server = TestSupport.server();
        ShowSubjectiveQuestion physics = ShowSubjectiveQuestionTest.open("102");
        String marked = physics.question_id;
        // Bookmarks the current physics question, then moves on. The toggle must be unchecked for
        // the next question.
        physics.bookicon.performClick();
        physics.nextbtn.performClick();
        assertFalse(physics.bookicon.isChecked());
        ShowSubjectiveQuestion maths = ShowSubjectiveQuestionTest.open("404");
        String withoutImages = maths.question_id;
        maths.bookicon.performClick();
        // Both bookmarks are stored under key "501" before the list screen opens, so it loads
        // both.
        TestSupport.waitFor(() -> server.store().bookmarks.getOrDefault("501", Set.of()).size() == 2);

        // Started with no intent. The list is loaded from the server.
        BookMarkactivity list = Robolectric.buildActivity(BookMarkactivity.class).setup().get();
        RecyclerView rows = list.bookmarks;
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 2);

        // Spinner position 1 narrows the list to the physics bookmark, whose row shows "Motion".
        list.subjectlistspinner.setSelection(1);
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        assertEquals("Motion", ((TextView) rows.getChildAt(0).findViewById(R.id.subjectname)).getText().toString());

        // Remove must take the row off the list and delete the matching question from the server's
        // set.
        rows.getChildAt(0).findViewById(R.id.remove).performClick();
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertFalse(server.store().bookmarks.get("501").contains(marked));
        // Position 0 shows every bookmark again. Only the maths question remains.
        list.subjectlistspinner.setSelection(0);
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertTrue(server.store().bookmarks.get("501").contains(withoutImages));
    }
}
