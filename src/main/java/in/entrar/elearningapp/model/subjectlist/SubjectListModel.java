/*
 * Top-level reply for a subject list: a status message and code plus the subjects, each parsed
 * into a SubjectListArray.
 */
package in.entrar.elearningapp.model.subjectlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SubjectListModel {

    @SerializedName("status_msg")
    @Expose
    private String status_msg;
    @SerializedName("statusCode")
    @Expose
    private String statusCode;
    /**
     * Starts empty, so an absent subjectList key leaves an empty list rather than null;
     * setSubjectList swaps in the caller's list object without copying.
     */
    @SerializedName("subjectList")
    @Expose
    private List<SubjectListArray> subjectList = new ArrayList<>();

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

    public List<SubjectListArray> getSubjectList() {
        return subjectList;
    }

    public void setSubjectList(List<SubjectListArray> subjectList) {
        this.subjectList = subjectList;
    }
}
