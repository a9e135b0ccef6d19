/*
 * Represents one question as Gson reads it from JSON: question text and image strings, the right
 * answer, a solution and its image, and a nested OptionQuestion with the answer choices. It is
 * Parcelable so a question can be handed between Android components. writeToParcel and the Parcel
 * constructor must move the same ten values in the same order, with the nested options rebuilt
 * through OptionQuestion's CREATOR.
 */
package in.entrar.elearningapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionModelArrayNew implements Parcelable {

    /**
     * Reads nine strings and then the options object, in the order writeToParcel writes them.
     */
    protected QuestionModelArrayNew(Parcel in) {
        question = in.readString();
        que_img = in.readString();
        question_new = in.readString();
        ques_identifier = in.readString();
        question_id = in.readString();
        question_type = in.readString();
        right_ans = in.readString();
        sol_img = in.readString();
        solution = in.readString();
        // Passing OptionQuestion's class loader lets readParcelable resolve the nested type by the
        // class name stored in the parcel.
        options = in.readParcelable(OptionQuestion.class.getClassLoader());
    }

    public static final Creator<QuestionModelArrayNew> CREATOR = new Creator<QuestionModelArrayNew>() {
        @Override
        public QuestionModelArrayNew createFromParcel(Parcel in) {
            return new QuestionModelArrayNew(in);
        }

        @Override
        public QuestionModelArrayNew[] newArray(int size) {
            return new QuestionModelArrayNew[size];
        }
    };

    public OptionQuestion getOptions() {
        return options;
    }

    public void setOptions(OptionQuestion options) {
        this.options = options;
    }

    @Expose
    @SerializedName("question")
    public String question;
    @Expose
    @SerializedName("que_img")
    public String que_img;
    @Expose
    @SerializedName("question_new")
    public String question_new;
    /**
     * The JSON key ques_seque maps to the field ques_identifier, so the Java name and the wire
     * name differ.
     */
    @Expose
    @SerializedName("ques_seque")
    public String ques_identifier;
    @Expose
    @SerializedName("question_id")
    public String question_id;
    @Expose
    @SerializedName("question_type")
    private String question_type;
    @Expose
    @SerializedName("right_ans")
    private String right_ans;
    @Expose
    @SerializedName("sol_img")
    private String sol_img;
    @Expose
    @SerializedName("solution")
    private String solution;
    /**
     * Unlike the other fields this one is package-private; Gson fills it from the nested options
     * object, and getOptions and setOptions expose it.
     */
    @Expose
    @SerializedName("options")
    OptionQuestion options;

    public String getQues_identifier() {
        return ques_identifier;
    }

    public void setQues_identifier(String ques_identifier) {
        this.ques_identifier = ques_identifier;
    }


    public String getSol_img() {
        return sol_img;
    }

    public void setSol_img(String sol_img) {
        this.sol_img = sol_img;
    }

    public String getRight_ans() {
        return right_ans;
    }

    public void setRight_ans(String right_ans) {
        this.right_ans = right_ans;
    }

    public String getSolution() {
        return solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQue_img() {
        return que_img;
    }

    public void setQue_img(String que_img) {
        this.que_img = que_img;
    }


    public String getQuestion_new() {
        return question_new;
    }

    public void setQuestion_new(String question_new) {
        this.question_new = question_new;
    }

    /**
     * Gson can use this no-argument constructor when it builds instances from JSON.
     */
    public QuestionModelArrayNew() {
    }

    public QuestionModelArrayNew(String question, String que_img, String question_new, String ques_identifier, String question_id, String question_type, String right_ans, String sol_img, String solution, OptionQuestion options) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }




    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(question);
        parcel.writeString(que_img);
        parcel.writeString(question_new);
        parcel.writeString(ques_identifier);
        parcel.writeString(question_id);
        parcel.writeString(question_type);
        parcel.writeString(right_ans);
        parcel.writeString(sol_img);
        parcel.writeString(solution);
        // writeParcelable stores the options' class name before its contents, so a null options
        // field is written as null and readParcelable returns null for it.
        parcel.writeParcelable(options, i);
    }
}
