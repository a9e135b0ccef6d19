/*
 * Checks that the practice-level adapter shows objective rows first and subjective rows after them
 * in a single list. It also checks that each row's start button reports its own test id and type
 * to the listener. A bare RecyclerView is measured and laid out by hand so that rows exist without
 * an activity. The two builders fill each level through both its constructor and its setters.
 */
package in.entrar.elearningapp.view.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.model.subjectlist.PracticeLevelArray;
import in.entrar.elearningapp.model.subjectlist.PracticeLevelSubjectiveArray;

@RunWith(RobolectricTestRunner.class)
public class PracticeLevelsAdapterTest {

    /** Levels are filled through their setters, as the chapter screens fill them. */
    private static PracticeLevelArray objective(String id, String name) {
        // The constructor receives the values, and the setters then write the id, name and type
        // again, as the chapter screens do.
        PracticeLevelArray level = new PracticeLevelArray(id, name, "Objective", "1");
        level.setE_test_id(id);
        level.setTest_name(name);
        level.setTest_type("Objective");
        return level;
    }

    private static PracticeLevelSubjectiveArray subjective(String id, String name) {
        // The same for subjective levels, with type "Subjective".
        PracticeLevelSubjectiveArray level = new PracticeLevelSubjectiveArray(id, name, "Subjective", "1");
        level.setE_test_id(id);
        level.setTest_name(name);
        level.setTest_type("Subjective");
        return level;
    }

    @Test
    public void objectiveRowsThenSubjectiveRowsReportTheirOwnTest() {
        List<String> taps = new ArrayList<>();
        // The adapter takes the objective list, then the subjective list, then the listener, which
        // records each tap as "OBJ id type" or "SUB id type".
        PracticeLevelsAdapter adapter = new PracticeLevelsAdapter(
                new ArrayList<>(Arrays.asList(objective("11", "Level 1"), objective("12", "Level 2"))),
                new ArrayList<>(Arrays.asList(subjective("21", "Written"))),
                new PracticeLevelsAdapter.ListAdapterListener() {
                    @Override
                    public void onClickAtOKButtonSUB(String e_test_id, String test_type) {
                        taps.add("SUB " + e_test_id + " " + test_type);
                    }

                    @Override
                    public void onClickAtOKButtonOBJ(String e_test_id, String test_type) {
                        taps.add("OBJ " + e_test_id + " " + test_type);
                    }
                });
        RecyclerView list = new RecyclerView(ApplicationProvider.getApplicationContext());
        // A layout manager is required before the RecyclerView will lay out any child.
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        // The explicit 480 by 800 measure and layout make the RecyclerView create and bind its
        // rows. Without them `getChildCount` would stay 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        // Two objective rows (indices 0 and 1) come first, then one subjective row (index 2).
        assertEquals(3, list.getChildCount());
        // Objective rows show their name in `levelobjective`, and subjective rows show theirs in
        // `levelsubjective`.
        assertEquals("Level 2", ((TextView) list.getChildAt(1).findViewById(R.id.levelobjective)).getText().toString());
        assertEquals("Written", ((TextView) list.getChildAt(2).findViewById(R.id.levelsubjective)).getText().toString());
        // Tapping the second objective row must report test "12", not the first row's "11".
        list.getChildAt(1).findViewById(R.id.practicestartobj).performClick();
        list.getChildAt(2).findViewById(R.id.practicestartsubjective).performClick();
        // The tap log must list the objective tap before the subjective one, matching the click
        // order.
        assertEquals(Arrays.asList("OBJ 12 Objective", "SUB 21 Subjective"), taps);
    }
}
