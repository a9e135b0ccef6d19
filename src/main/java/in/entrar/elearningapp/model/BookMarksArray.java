/*
 * Gson holder for one entry of the bookmark list reply; each field is read from the JSON key in
 * its @SerializedName, and getters and setters give plain access to it. All seven values, the
 * question id included, arrive and stay as strings.
 */
package in.entrar.elearningapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One bookmarked question. */
public class BookMarksArray {

    @SerializedName("subject_name")
    @Expose
    private String subject_name;

    @SerializedName("topic_name")
    @Expose
    private String topic_name;

    /**
     * The id is a String, so compare it with equals, not ==.
     */
    @SerializedName("question_id")
    @Expose
    private String question_id;

    @SerializedName("question")
    @Expose
    private String question;

    @SerializedName("que_img")
    @Expose
    private String que_img;

    @SerializedName("solution")
    @Expose
    private String solution;

    @SerializedName("sol_img")
    @Expose
    private String sol_img;

    /**
     * Setters let an entry be filled by hand as well as by Gson.
     */
    public String getSubject_name() { return subject_name; }
    public void setSubject_name(String subject_name) { this.subject_name = subject_name; }

    public String getTopic_name() { return topic_name; }
    public void setTopic_name(String topic_name) { this.topic_name = topic_name; }

    public String getQuestion_id() { return question_id; }
    public void setQuestion_id(String question_id) { this.question_id = question_id; }

    public String getQuestion() { return question; }
    public void setQuestion(String question) { this.question = question; }

    public String getQue_img() { return que_img; }
    public void setQue_img(String que_img) { this.que_img = que_img; }

    public String getSolution() { return solution; }
    public void setSolution(String solution) { this.solution = solution; }

    public String getSol_img() { return sol_img; }
    public void setSol_img(String sol_img) { this.sol_img = sol_img; }
}
