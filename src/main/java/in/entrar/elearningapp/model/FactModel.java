/*
 * Gson holder for a reply carrying a status code and message plus a title, an image value and
 * detail text, all read as strings and exposed through getters only.
 */
package in.entrar.elearningapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Reply of the fact banner, and of feedback and device registration. */
public class FactModel {

    /**
     * statusCode is a String, so check it with equals.
     */
    @SerializedName("statusCode")
    @Expose
    private String statusCode;

    @SerializedName("status_msg")
    @Expose
    private String status_msg;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("detail")
    @Expose
    private String detail;

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getDetail() {
        return detail;
    }
}
