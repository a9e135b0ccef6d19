/*
 * Gson holder for the usersignup reply: a status code, member id and OTP value as strings, and the
 * user's details parsed from "userDetails" into an OTPModelArray.
 */
package in.entrar.elearningapp.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.entrar.elearningapp.model.otp.OTPModelArray;

/** Reply of usersignup: the OTP issued to a mobile number, or the user on a re-login. */
public class LoginModel {

    @SerializedName("statusCode")
    @Expose
    private String statusCode;

    @SerializedName("member_id")
    @Expose
    private String member_id;

    @SerializedName("otp_val")
    @Expose
    private String otp_val;

    /**
     * Stays null when the reply has no "userDetails", so check it before use.
     */
    @SerializedName("userDetails")
    @Expose
    private OTPModelArray content;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getOtp_val() {
        return otp_val;
    }

    public OTPModelArray getContent() {
        return content;
    }
}
