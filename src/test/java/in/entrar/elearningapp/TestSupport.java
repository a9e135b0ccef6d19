package in.entrar.elearningapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import java.util.function.BooleanSupplier;

import in.entrar.elearningapp.Utils.MyPreferences;
import in.entrar.elearningapp.network.ApiClient;
import okhttp3.OkHttpClient;
import stubs.elearning.ElearningServer;

/** Shared by the tests: the API stand-in, waiting for replies, and a signed-in user. */
public final class TestSupport {

    private static ElearningServer server;

    private TestSupport() {
    }

    /** The API stand-in on 127.0.0.1, back at its data file's state; ApiClient points at it. */
    public static synchronized ElearningServer server() {
        if (server == null) {
            server = ElearningServer.start();
        } else {
            server.reset();
            System.setProperty("elearning.base.url", server.url());
        }
        return server;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met in 10 s");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until every API call has replied and its callback has run on the main looper. */
    public static void waitForReplies() {
        OkHttpClient client = (OkHttpClient) ApiClient.getClient().callFactory();
        waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores the data file's registered user (501, Asha Rao, class 9) as a login does. */
    public static MyPreferences signIn() {
        MyPreferences preferences = MyPreferences.getPreferences(ApplicationProvider.getApplicationContext());
        preferences.setloginFlag(true);
        preferences.setLoginInternal(false);
        preferences.setAuthkey("key-501");
        preferences.setMobile("9876543210");
        preferences.setUser_id("501");
        preferences.setMember_id("501");
        preferences.setUserName("Asha");
        preferences.setLastname("Rao");
        preferences.setGender("Female");
        preferences.setStandard("9");
        preferences.setEmail("asha@example.com");
        preferences.setPhoto("");
        return preferences;
    }
}
