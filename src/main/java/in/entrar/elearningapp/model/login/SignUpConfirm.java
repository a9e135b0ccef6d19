/*
 * Holds the reply to a sign-up confirmation as Gson reads it: an authentication key plus a status
 * message and code, each kept as a string and mapped from its JSON key by @SerializedName.
 */
package in.entrar.elearningapp.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpConfirm {

    @SerializedName("authenKey")
    @Expose
    private String authenKey;
    @SerializedName("status_msg")
    @Expose
    private String status_msg;
    @SerializedName("statusCode")
    @Expose
    private String statusCode;

    public String getAuthenKey() {
        return authenKey;
    }

    public void setAuthenKey(String authenKey) {
        this.authenKey = authenKey;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
