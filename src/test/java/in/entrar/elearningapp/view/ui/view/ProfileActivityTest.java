/*
 * Robolectric tests for Profile_Activity. After TestSupport.signIn stores a user, the screen's
 * text views are read through the text helper. One test follows the edit link to
 * ProfileEditActivity, and the other marks the login as internal and expects the link to be
 * hidden.
 */
package in.entrar.elearningapp.view.ui.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    private static String text(Profile_Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsStoredProfileAndOpensEdit() {
        TestSupport.signIn();
        Profile_Activity profile = Robolectric.buildActivity(Profile_Activity.class).setup().get();
        // These values come from the user that signIn stored. The class is shown with a "Class"
        // prefix.
        assertEquals("Asha", text(profile, R.id.name));
        assertEquals("Class 9th", text(profile, R.id.classbtn));
        assertEquals("Female", text(profile, R.id.gender));
        assertEquals("asha@example.com", text(profile, R.id.email));

        profile.findViewById(R.id.editproifle).performClick();
        assertEquals(ProfileEditActivity.class.getName(),
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void internalUserHasNoEditLink() {
        // The internal-login flag set on the returned preferences is read when the screen opens
        // and hides the edit link.
        TestSupport.signIn().setLoginInternal(true);
        Profile_Activity profile = Robolectric.buildActivity(Profile_Activity.class).setup().get();
        assertEquals(View.GONE, profile.findViewById(R.id.editproifle).getVisibility());
    }
}
