/*
 * Runs the sign-in and sign-up flow against the stub server, screen by screen. `open` builds
 * whichever activity an intent names. `next` waits for and consumes the intent the current screen
 * starts, and checks its target. Chaining them walks launcher, intro, login, OTP, grade choice,
 * sign-up and home. Other tests cover a wrong OTP, the SMS auto-fill, the resend countdown,
 * phone-number checks and sign-up form checks. Receiver export-flag checking is on for this class
 * only.
 */
package in.entrar.elearningapp.view.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.TestSupport;
import in.entrar.elearningapp.Utils.MyPreferences;
import in.entrar.elearningapp.model.PinView;
import in.entrar.elearningapp.view.HomeActivity;
import stubs.elearning.ElearningServer;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /** Registers receivers as Android 14 does: one without an export flag is refused for a target of 34 or more. */
    @BeforeClass
    public static void validateReceiverExportFlags() {
        // Turned on before any test here and cleared after the class, so other test classes keep
        // the default.
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
    }

    @AfterClass
    public static void stopValidatingReceiverExportFlags() {
        System.clearProperty("robolectric.validateReceiverExportFlags");
    }

    /** Starts the activity the intent names and returns it. */
    static Activity open(Intent intent) throws Exception {
        // The class is looked up from the intent's component name and narrowed to Activity. This
        // lets the caller pass any intent returned by `next`.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the activity to start the next one and returns its intent. */
    static Intent next(Activity activity, Class<?> expected) {
        // `peekNextStartedActivity` does not consume the intent, so it can be polled.
        // `getNextStartedActivity` then takes it once it is there.
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Opens login, submits the number and returns the intent that targets OTPActivity.
     */
    static Intent requestOtp(String mobile) throws Exception {
        Activity login = open(new Intent(ApplicationProvider.getApplicationContext(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_phonenumber)).setText(mobile);
        login.findViewById(R.id.requestotp).performClick();
        return next(login, OTPActivity.class);
    }

    @Test
    public void newUserGoesFromLauncherThroughIntroLoginOtpClassAndSignUpToHome() throws Exception {
        ElearningServer server = TestSupport.server();
        // The launcher intent for the app's package goes through `SplashScreenTest.route`, and the
        // intent it returns is opened as the intro screen.
        Activity intro = open(SplashScreenTest.route(ApplicationProvider.getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage("in.entrar.elearningapp")));
        // Three Next clicks pass the intro pages. The third leads on to login.
        for (int page = 0; page < 3; page++) intro.findViewById(R.id.btn_next).performClick();

        Activity login = open(next(intro, LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_phonenumber)).setText("9123456789");
        login.findViewById(R.id.requestotp).performClick();

        Intent otpIntent = next(login, OTPActivity.class);
        assertNull("the login reply carries no code", otpIntent.getStringExtra("otp_val"));
        ActivityController<OTPActivity> otpScreen = Robolectric.buildActivity(OTPActivity.class, otpIntent).setup();
        Activity otp = otpScreen.get();
        // Only the last four digits of the number are shown. The other six are masked.
        assertEquals("Enter the OTP recieved on ******6789", ((TextView) otp.findViewById(R.id.otptext)).getText().toString());
        ((EditText) otp.findViewById(R.id.txt_pin_entry)).setText(server.store().otps.get("9123456789"));
        otp.findViewById(R.id.btn_verifyotp).performClick();

        Activity standard = open(next(otp, StandardActivity.class));
        // The OTP screen finishes once it moves on. Its controller is then driven through pause,
        // stop and destroy.
        assertTrue(otp.isFinishing());
        otpScreen.pause().stop().destroy();
        RecyclerView grades = standard.findViewById(R.id.standard_recyclerview);
        // Five grade buttons. Index 3 reads "9th".
        TestSupport.waitFor(() -> grades.getChildCount() == 5);
        Button ninth = (Button) grades.getChildAt(3);
        assertEquals("9th", ninth.getText().toString());
        ninth.performClick();

        Activity signUp = open(next(standard, SignUpActivity.class));
        ((EditText) signUp.findViewById(R.id.et_name)).setText("Meera");
        ((EditText) signUp.findViewById(R.id.et_last)).setText("Iyer");
        ((EditText) signUp.findViewById(R.id.et_emailid)).setText("meera@example.com");
        signUp.findViewById(R.id.femaleButton2).performClick();
        ((CheckBox) signUp.findViewById(R.id.termscondition)).setChecked(true);
        signUp.findViewById(R.id.btn_signup).performClick();

        next(signUp, HomeActivity.class);
        MyPreferences preferences = MyPreferences.getPreferences(signUp);
        assertTrue(preferences.login());
        // Choosing 9th is saved as standard "9". The new user is stored as active "1" with the
        // gender chosen.
        assertEquals("9", preferences.getStandard());
        assertEquals("1", server.store().userByMobile("9123456789").get("active").getAsString());
        assertEquals("Female", server.store().userByMobile("9123456789").get("gender").getAsString());
    }

    @Test
    public void registeredUserIsLoggedInByTheOtpSmsAndGoesToHome() throws Exception {
        ElearningServer server = TestSupport.server();
        Activity otp = open(requestOtp("9876543210"));
        PinView pin = otp.findViewById(R.id.txt_pin_entry);
        // A code that differs from the stored one is entered: "1111" if the stored code is "0000",
        // otherwise "0000". Verifying it must show "Invalid OTP" and keep the screen open.
        pin.setText("0000".equals(server.store().otps.get("9876543210")) ? "1111" : "0000");
        otp.findViewById(R.id.btn_verifyotp).performClick();
        TestSupport.waitForReplies();
        assertEquals("Invalid OTP", ((TextView) otp.findViewById(R.id.invalidotptxt)).getText().toString());
        assertFalse(otp.isFinishing());

        String code = server.store().otps.get("9876543210");
        // A successful SMS-retrieved broadcast whose message contains the stored code. The screen
        // must fill the pin view from it and go to home without a further click.
        otp.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your Entrar OTP is " + code + "\nFA+9qCX9VSu"));
        // Home receives the member id "501", and the user name "Asha" is saved in preferences.
        assertEquals("501", next(otp, HomeActivity.class).getStringExtra("member_id"));
        assertEquals(code, pin.getText().toString());
        assertEquals("Asha", MyPreferences.getPreferences(otp).getusername());
    }

    @Test
    public void otpCanBeResentOnlyAfterTheCountdown() throws Exception {
        ElearningServer server = TestSupport.server();
        Activity otp = open(requestOtp("9123456789"));
        TextView resend = otp.findViewById(R.id.resendotp);
        String first = server.store().otps.get("9123456789");
        // After 10 seconds the countdown shows 19 seconds left, and resend cannot be clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("seconds remaining: 19", resend.getText().toString());
        assertFalse(resend.isClickable());

        // Another 21 seconds, 31 in all, ends the countdown, and the resend text becomes
        // clickable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertEquals("Didn't Receive? Resend OTP", resend.getText().toString());
        assertTrue(resend.isClickable());
        // The stored code is overwritten with a marker, so a new code from the resend shows up as
        // a change.
        server.store().otps.put("9123456789", "stale");
        resend.performClick();
        TestSupport.waitFor(() -> !"stale".equals(server.store().otps.get("9123456789")));
        // The resent code is entered and verified. Reaching the grade screen shows it is accepted.
        TestSupport.waitForReplies();
        ((EditText) otp.findViewById(R.id.txt_pin_entry)).setText(server.store().otps.get("9123456789"));
        otp.findViewById(R.id.btn_verifyotp).performClick();
        next(otp, StandardActivity.class);
    }

    @Test
    public void mobileShorterThanTenDigitsIsRefused() {
        ElearningServer server = TestSupport.server();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText mobile = login.findViewById(R.id.et_phonenumber);
        // Nine digits, one short of ten. The field gets an error, nothing starts, and no code is
        // stored.
        mobile.setText("912345678");
        login.findViewById(R.id.requestotp).performClick();
        // The condition is already true, so this only passes once through `TestSupport.waitFor`
        // before the asserts.
        TestSupport.waitFor(() -> true);
        assertEquals("Please Enter Valid Mobile No", mobile.getError().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(server.store().otps.isEmpty());
    }

    @Test
    public void signUpRefusesEmptyNamesABadEmailAndUntickedTerms() {
        ElearningServer server = TestSupport.server();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SignUpActivity.class)
                .putExtra("stan_id", "9").putExtra("member_id", "501").putExtra("authkey", "key-501").putExtra("mobile", "9876543210");
        ActivityController<SignUpActivity> screen = Robolectric.buildActivity(SignUpActivity.class, intent).setup();
        Activity signUp = screen.get();
        EditText name = signUp.findViewById(R.id.et_name), last = signUp.findViewById(R.id.et_last), email = signUp.findViewById(R.id.et_emailid);
        CheckBox terms = signUp.findViewById(R.id.termscondition);

        // With both name fields empty, one click sets an error on each.
        signUp.findViewById(R.id.btn_signup).performClick();
        assertEquals("Please Enter First Name ", name.getError().toString());
        assertEquals("Please Enter Last Name ", last.getError().toString());

        name.setText("Asha");
        last.setText("Rao");
        // "asha@example" is refused as an email even though both names and the terms box are
        // filled.
        email.setText("asha@example");
        terms.setChecked(true);
        signUp.findViewById(R.id.btn_signup).performClick();
        assertEquals("please enter valid Email Id", email.getError().toString());

        email.setText("asha.rao@example.com");
        // A valid email with the terms box cleared puts the error on the checkbox.
        terms.setChecked(false);
        signUp.findViewById(R.id.btn_signup).performClick();
        assertEquals("please Accept Terms and Condition", terms.getError().toString());

        TestSupport.waitFor(() -> true);
        assertEquals("SignUp Failed", ShadowToast.getTextOfLatestToast());
        assertEquals("asha@example.com", server.store().users.get("501").get("email").getAsString());

        // The user leaves before the reply to a valid form arrives: the reply finds no screen.
        terms.setChecked(true);
        // The click on a valid form and the screen's teardown both run while this thread holds the
        // server object's lock.
        synchronized (server) {
            signUp.findViewById(R.id.btn_signup).performClick();
            screen.pause().stop().destroy();
        }
        TestSupport.waitForReplies();
        // The request was still handled and stored the new email. Yet no activity was started from
        // the destroyed screen.
        assertEquals("asha.rao@example.com", server.store().users.get("501").get("email").getAsString());
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }
}
