/*
 * Holds a status code and a message that Gson reads from the JSON keys statusCode and status_msg,
 * the same shape as ProfileModel but with different key names.
 */
package in.entrar.elearningapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportQuestionModel {
    @SerializedName("statusCode")
    @Expose
    private String statusCode;

    public String getStatus_msg() {
        return status_msg;
    }

    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }

    @SerializedName("status_msg")
    @Expose
    private String status_msg;


    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }


}
