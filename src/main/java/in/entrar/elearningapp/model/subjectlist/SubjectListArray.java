/*
 * Describes one subject in a subject list reply: its id, icon and name, each read by Gson from the
 * JSON key named in its @SerializedName annotation and returned unchanged by the getters.
 */
package in.entrar.elearningapp.model.subjectlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubjectListArray {

    /**
     * Kept as a String, so a numeric id in the JSON is read as its text.
     */
    @SerializedName("e_subject_id")
    @Expose
    private String e_subject_id;
    @SerializedName("subject_icon")
    @Expose
    private String subject_icon;
    @SerializedName("subject_name")
    @Expose
    private String subject_name;

    public String getSubject_icon() {
        return subject_icon;
    }

    public void setSubject_icon(String subject_icon) {
        this.subject_icon = subject_icon;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getE_subject_id() {
        return e_subject_id;
    }

    public void setE_subject_id(String e_subject_id) {
        this.e_subject_id = e_subject_id;
    }
}
