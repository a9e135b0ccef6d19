/*
 * Exercises the local bookmark store: adding bookmarks, listing them, and deleting by question.
 * The first test shows that duplicate questions are stored as separate rows and that deletion
 * removes every row with that question. The second uses free question text as the key, between
 * `open` and `close`.
 */
package in.entrar.elearningapp.view.ui.database;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import in.entrar.elearningapp.model.BookMarksSaved;

@RunWith(RobolectricTestRunner.class)
public class FavoriteDbHelperTest {

    /**
     * Only the question and the first answer vary. Answers 2 to 4 are fixed, so the round trip of
     * every column can be checked.
     */
    private static BookMarksSaved bookmark(String question, String ans1) {
        BookMarksSaved saved = new BookMarksSaved();
        saved.setQuestion(question);
        saved.setAns1(ans1);
        saved.setAns2("2.5");
        saved.setAns3("c");
        saved.setAns4("d");
        return saved;
    }

    @Test
    public void bookmarksAreListedOldestFirstAndDeletedByQuestion() {
        FavoriteDbHelper db = new FavoriteDbHelper(ApplicationProvider.getApplicationContext());
        db.addFavorite(bookmark("7", "first"));
        db.addFavorite(bookmark("3", "second"));
        // A second bookmark with question "7" is stored as its own row, not merged, which gives
        // three rows.
        db.addFavorite(bookmark("7", "again"));

        List<BookMarksSaved> all = db.getAllFavorite();
        assertEquals(3, all.size());
        // Rows come back in insertion order. Index 0 is the first "7", with all its answers
        // intact.
        assertEquals("7", all.get(0).getQuestion());
        assertEquals("first", all.get(0).getAns1());
        assertEquals("2.5", all.get(0).getAns2());
        assertEquals("d", all.get(0).getAns4());
        assertEquals("second", all.get(1).getAns1());

        // Deleting by question "7" removes both rows with that question and leaves only "3".
        db.deleteFavorite("7");
        List<BookMarksSaved> left = db.getAllFavorite();
        assertEquals(1, left.size());
        assertEquals("3", left.get(0).getQuestion());
    }

    @Test
    public void aBookmarkStoredByQuestionTextIsDeletedBetweenOpenAndClose() {
        FavoriteDbHelper db = new FavoriteDbHelper(ApplicationProvider.getApplicationContext());
        // The bookmark uses question text with spaces and dollar signs as its delete key. It must
        // still be found and removed.
        db.open();
        db.addFavorite(bookmark("Is $0$ even?", "Yes"));
        db.deleteFavorite("Is $0$ even?");
        assertEquals(0, db.getAllFavorite().size());
        db.close();
    }
}
