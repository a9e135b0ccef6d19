/*
 * Describes one chapter in a chapter list reply: its topic id, icon and name, plus the objective
 * and subjective practice tests under it. Gson maps each JSON key to a field, and the two test
 * lists hold the Parcelable test types, so a single test can be written to a Parcel.
 */
package in.entrar.elearningapp.model.subjectlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChapterListArray {


    /**
     * The practiceList key maps to a nested object of this same class, so a reply can carry its
     * Objective and Subjective lists one level down; getPracticelist returns null when the key is
     * absent.
     */
    @SerializedName("practiceList")
    @Expose
    private ChapterListArray practicelist;

    /**
     * Starts as an empty list, so a reply without the Objective key yields an empty list rather
     * than null.
     */
    @SerializedName("Objective")
    @Expose
    private List<PracticeLevelArray> ObjectivePracticeList = new ArrayList<>();

    @SerializedName("Subjective")
    @Expose
    private List<PracticeLevelSubjectiveArray> SubjectivePracticeList = new ArrayList<>();

    @SerializedName("e_topic_id")
    @Expose
    private String e_topic_id;
    @SerializedName("chapter_icon")
    @Expose
    private String chapter_icon;
    @SerializedName("topic_name")
    @Expose
    private String topic_name;

    public ChapterListArray getPracticelist() {
        return practicelist;
    }

    public void setPracticelist(ChapterListArray practicelist) {
        this.practicelist = practicelist;
    }

    public List<PracticeLevelArray> getObjectivePracticeList() {
        return ObjectivePracticeList;
    }

    public void setObjectivePracticeList(List<PracticeLevelArray> objectivePracticeList) {
        ObjectivePracticeList = objectivePracticeList;
    }

    public List<PracticeLevelSubjectiveArray> getSubjectivePracticeList() {
        return SubjectivePracticeList;
    }

    public void setSubjectivePracticeList(List<PracticeLevelSubjectiveArray> subjectivePracticeList) {
        SubjectivePracticeList = subjectivePracticeList;
    }

    public String getE_topic_id() {
        return e_topic_id;
    }

    public void setE_topic_id(String e_topic_id) {
        this.e_topic_id = e_topic_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public String getChapter_icon() {
        return chapter_icon;
    }

    public void setChapter_icon(String chapter_icon) {
        this.chapter_icon = chapter_icon;
    }
}
