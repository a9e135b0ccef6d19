package in.entrar.elearningapp.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.entrar.elearningapp.TestSupport;
import in.entrar.elearningapp.model.login.LoginModel;
import in.entrar.elearningapp.model.otp.OTPModel;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Test
    public void signUpIssuesAnOtpThatAuthenticationAcceptsOnceAndAWrongOneIsRefused() throws Exception {
        TestSupport.server();
        APInterface service = ApiClient.getClient().create(APInterface.class);
        JsonObject signUp = new JsonObject();
        signUp.addProperty("username", "9123456789");
        signUp.addProperty("authenKey", "");
        signUp.addProperty("is_internal", "0");
        LoginModel login = service.usersignup(signUp).execute().body();
        assertEquals("0000", login.getStatusCode());
        assertEquals("0", login.getContent().getActive());

        JsonObject wrong = new JsonObject();
        wrong.addProperty("username", "9123456789");
        wrong.addProperty("otp", login.getOtp_val().equals("0000") ? "1111" : "0000");
        assertEquals("1003", service.elearning_otpAuthentication(wrong).execute().body().getStatusCode());

        JsonObject right = new JsonObject();
        right.addProperty("username", "9123456789");
        right.addProperty("otp", login.getOtp_val());
        OTPModel otp = service.elearning_otpAuthentication(right).execute().body();
        assertEquals("0000", otp.getStatusCode());
        assertNotNull(otp.getAuthenKey());
        assertEquals(login.getMember_id(), otp.getContent().getUser_id());
    }
}
