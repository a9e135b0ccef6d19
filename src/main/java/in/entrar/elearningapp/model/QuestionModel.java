/*
 * Gson holder for a reply with a status code, a status message and the list read from
 * "questionList", each item a QuestionModelArrayNew.
 */
package in.entrar.elearningapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** Reply of the questions of a test; bookmarking and unbookmarking reply in the same shape. */
public class QuestionModel {

    @SerializedName("statusCode")
    @Expose
    private String statusCode;

    @SerializedName("status_msg")
    @Expose
    private String status_msg;

    /**
     * Defaults to an empty list, so a reply that omits the key still yields a list to iterate.
     */
    @SerializedName("questionList")
    @Expose
    private List<QuestionModelArrayNew> questionModelArrays = new ArrayList<>();

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public List<QuestionModelArrayNew> getQuestionModelArrays() {
        return questionModelArrays;
    }
}
