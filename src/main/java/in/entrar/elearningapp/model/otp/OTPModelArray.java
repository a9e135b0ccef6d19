/*
 * Gson holder for the user's profile fields: every value, flags and ids included, is read as a
 * string from the JSON key in its annotation and exposed by a getter, with no setters or checks.
 */
package in.entrar.elearningapp.model.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The "userDetails" of a login or OTP reply. */
public class OTPModelArray {

    /**
     * active is a string, so test it with equals against the value the server sends, not as a
     * boolean.
     */
    @SerializedName("active")
    @Expose
    private String active;

    @SerializedName("user_id")
    @Expose
    private String user_id;

    @SerializedName("first_name")
    @Expose
    private String first_name;

    @SerializedName("last_name")
    @Expose
    private String last_name;

    @SerializedName("gender")
    @Expose
    private String gender;

    /**
     * class is a reserved word in Java, so the "class" key maps onto classdata.
     */
    @SerializedName("class")
    @Expose
    private String classdata;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("photo")
    @Expose
    private String photo;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("school_id")
    @Expose
    private String school_id;

    @SerializedName("school_name")
    @Expose
    private String school_name;

    /**
     * elearning_active is read separately from active; the two strings need not agree.
     */
    @SerializedName("elearning_active")
    @Expose
    private String elearning_active;

    public String getActive() { return active; }
    public String getUser_id() { return user_id; }
    public String getFirst_name() { return first_name; }
    public String getLast_name() { return last_name; }
    public String getGender() { return gender; }
    public String getClassdata() { return classdata; }
    public String getEmail() { return email; }
    public String getPhoto() { return photo; }
    public String getMobile() { return mobile; }
    public String getSchool_id() { return school_id; }
    public String getSchool_name() { return school_name; }
    public String getElearning_active() { return elearning_active; }
}
