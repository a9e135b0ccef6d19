/*
 * Holds a status code and a message that Gson reads from the JSON keys code and msg; @Expose keeps
 * both included when Gson is set to honour only exposed fields.
 */
package in.entrar.elearningapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileModel {
    @SerializedName("code")
    @Expose
    private String statusCode;

    public String getStatus_msg() {
        return status_msg;
    }

    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }

    @SerializedName("msg")
    @Expose
    private String status_msg;


    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }


}
