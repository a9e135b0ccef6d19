/*
 * Robolectric tests for ProfileEditActivity against the ElearningServer stub. open waits for the
 * class spinner, and each test then edits fields, presses update, and checks the server's record
 * for user 501, the saved preferences and the move to HomeActivity. pickImage writes a real PNG
 * and serves its path through the Gallery provider registered under the MediaStore authority. It
 * then grants the storage permission the screen asked for on opening and returns the gallery pick
 * result. The activity hands a photo upload to UploadService, which runUploadService starts by
 * hand. pickImage expects the permission request to be the next activity-for-result, so it must
 * run before anything else reads one.
 */
package in.entrar.elearningapp.view.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;

import net.gotev.uploadservice.UploadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.TestSupport;
import in.entrar.elearningapp.Utils.MyPreferences;
import in.entrar.elearningapp.view.HomeActivity;
import stubs.elearning.ElearningServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileEditActivityTest {

    /** The gallery's media provider: one picked image whose file path is in the DATA column. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so that the provider instance Robolectric creates returns the file that pickImage
         * wrote.
         */
        static String path;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores the uri, projection and selection, and always returns one row with only the
            // DATA column. The path is null until pickImage sets it.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private ProfileEditActivity open() {
        ProfileEditActivity edit = Robolectric.buildActivity(ProfileEditActivity.class).setup().get();
        Spinner classes = edit.findViewById(R.id.spinnerstn);
        // The class spinner fills asynchronously, so the test waits for more than one entry. "9th"
        // is then expected to be preselected, matching the signed-in user.
        TestSupport.waitFor(() -> classes.getCount() > 1);
        assertEquals("9th", classes.getSelectedItem());
        return edit;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static JsonObject user(ElearningServer server) {
        // Reads the server-side record of user 501, the account the tests sign in as.
        return server.store().users.get("501");
    }

    private static void pickImage(ProfileEditActivity edit) throws Exception {
        File image = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // An 8 by 6 image, so the width of 8 seen later proves that the picked file was
            // decoded and shown.
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.path = image.getPath();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // The user grants the storage permission that the screen asked for when it opened.
        Intent ask = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        shadowOf(edit).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_GRANTED}));
        // Clicking the photo starts an ACTION_PICK. The result's content uri falls under external
        // images, and the Gallery provider resolves it to the temp file.
        edit.findViewById(R.id.profile_image).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
    }

    /** Runs the upload the activity handed to the upload service, as Android would start it. */
    private static void runUploadService() {
        Application app = ApplicationProvider.getApplicationContext();
        // Takes the service start intent the activity sent. Robolectric does not run services by
        // itself, so the service is built and given onStartCommand here.
        Intent start = shadowOf(app).getNextStartedService();
        assertNotNull(start);
        Robolectric.buildService(UploadService.class, start).create().startCommand(0, 1);
    }

    @Test
    public void emptyNameOrBadEmailIsRefused() {
        ElearningServer server = TestSupport.server();
        TestSupport.signIn();
        ProfileEditActivity edit = open();
        // A name of only a space is refused with the "Update Failed" toast.
        type(edit, R.id.et_name, " ");
        edit.findViewById(R.id.btn_update).performClick();
        assertEquals("Update Failed", ShadowToast.getTextOfLatestToast());

        type(edit, R.id.et_name, "Asha");
        type(edit, R.id.et_emailid, "asha@");
        edit.findViewById(R.id.btn_update).performClick();
        assertEquals("Enter valid Email Id", ((EditText) edit.findViewById(R.id.et_emailid)).getError().toString());
        // One toast for each refused click. The stored email is unchanged, showing that neither
        // attempt reached the server.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("asha@example.com", user(server).get("email").getAsString());
    }

    @Test
    public void updateWithoutImageChangesProfileAndReturnsHome() {
        ElearningServer server = TestSupport.server();
        MyPreferences preferences = TestSupport.signIn();
        ProfileEditActivity edit = open();
        type(edit, R.id.et_name, "Asha Devi");
        ((Spinner) edit.findViewById(R.id.spinnerstn)).setSelection(5);
        TestSupport.waitFor(() -> true);
        edit.findViewById(R.id.btn_update).performClick();

        TestSupport.waitFor(edit::isFinishing);
        assertEquals("Asha Devi", user(server).get("first_name").getAsString());
        assertEquals("10", user(server).get("class").getAsString());
        assertEquals(HomeActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Asha Devi", preferences.getusername());
        assertEquals("10", preferences.getStandard());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void uploadWithImageReachesServerAndReturnsHome() throws Exception {
        ElearningServer server = TestSupport.server();
        MyPreferences preferences = TestSupport.signIn();
        ProfileEditActivity edit = open();
        int toasts = ShadowToast.shownToastCount();
        pickImage(edit);
        Bitmap shown = ((BitmapDrawable) ((ImageView) edit.findViewById(R.id.profile_image)).getDrawable()).getBitmap();
        assertEquals(8, shown.getWidth());
        // Granting the permission and picking the image show no toast.
        assertEquals(toasts, ShadowToast.shownToastCount());
        type(edit, R.id.et_last, "Rao-Iyer");
        edit.findViewById(R.id.btn_update).performClick();
        runUploadService();

        TestSupport.waitFor(edit::isFinishing);
        assertEquals("Rao-Iyer", user(server).get("last_name").getAsString());
        // The server stores the uploaded photo under a name ending in .png, and the preferences
        // get the same value.
        assertTrue(user(server).get("photo").getAsString().endsWith(".png"));
        assertEquals(HomeActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        assertEquals(user(server).get("photo").getAsString(), preferences.getphoto());
    }

    @Test
    public void failedUploadClosesTheLoadingDialog() throws Exception {
        TestSupport.server();
        TestSupport.signIn();
        ProfileEditActivity edit = open();
        pickImage(edit);
        // Adds a path segment the stub does not serve to the base URL, so the upload fails.
        System.setProperty("elearning.base.url", System.getProperty("elearning.base.url") + "missing/");
        edit.findViewById(R.id.btn_update).performClick();
        edit.getSupportFragmentManager().executePendingTransactions();
        // After the click, the only fragment is the loading dialog. The test then waits for the
        // failed upload to remove it.
        assertEquals(1, edit.getSupportFragmentManager().getFragments().size());
        runUploadService();

        TestSupport.waitFor(() -> edit.getSupportFragmentManager().getFragments().isEmpty());
    }
}
