/*
 * Holds the reply to an OTP request as Gson reads it: the same authenKey, status_msg and
 * statusCode strings as the sign-up reply, plus a nested userDetails object. Gson fills the fields
 * by reflection, and callers read them through the getters.
 */
package in.entrar.elearningapp.model.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTPModel {

    @SerializedName("authenKey")
    @Expose
    private String authenKey;
    @SerializedName("status_msg")
    @Expose
    private String status_msg;
    @SerializedName("statusCode")
    @Expose
    private String statusCode;
    /**
     * The JSON key userDetails lands in the field named content, so getContent returns the user
     * details object.
     */
    @SerializedName("userDetails")
    @Expose
    private OTPModelArray content;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }

    public String getAuthenKey() {
        return authenKey;
    }

    public void setAuthenKey(String authenKey) {
        this.authenKey = authenKey;
    }

    public OTPModelArray getContent() {
        return content;
    }

    public void setContent(OTPModelArray content) {
        this.content = content;
    }
}
