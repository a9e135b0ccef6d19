/*
 * Carries the four answer options of a question, each as a text string and an image string, filled
 * by Gson from the JSON keys in the annotations. It is passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the eight strings in the same
 * order, or values would land in the wrong fields.
 */
package in.entrar.elearningapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OptionQuestion implements Parcelable {
    @SerializedName("ans1")
    public String ans1;
    @SerializedName("ans1_img")
    public String ans1_img;
    @SerializedName("ans2_img")
    public String ans2_img;
    @SerializedName("ans3_img")
    public String ans3_img;
    @SerializedName("ans4_img")
    public String ans4_img;
    @SerializedName("ans2")
    public String ans2;

    @SerializedName("ans3")
    public String ans3;

    @SerializedName("ans4")
    public String ans4;

    /**
     * Reads the strings in the exact order writeToParcel writes them: ans1, then the four image
     * fields, then ans2 to ans4. This differs from the declaration order, so a new field must go
     * to the same position in both methods.
     */
    protected OptionQuestion(Parcel in) {
        ans1 = in.readString();
        ans1_img = in.readString();
        ans2_img = in.readString();
        ans3_img = in.readString();
        ans4_img = in.readString();
        ans2 = in.readString();
        ans3 = in.readString();
        ans4 = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild single instances and arrays when unparcelling,
     * including when an OptionQuestion is nested inside another Parcelable.
     */
    public static final Creator<OptionQuestion> CREATOR = new Creator<OptionQuestion>() {
        @Override
        public OptionQuestion createFromParcel(Parcel in) {
            return new OptionQuestion(in);
        }

        @Override
        public OptionQuestion[] newArray(int size) {
            return new OptionQuestion[size];
        }
    };

    public OptionQuestion(String ans1, String ans1_img, String ans2_img, String ans3_img, String ans4_img, String ans2, String ans3, String ans4) {
    }

    public String getAns1_img() {
        return ans1_img;
    }

    public void setAns1_img(String ans1_img) {
        this.ans1_img = ans1_img;
    }

    public String getAns2_img() {
        return ans2_img;
    }

    public void setAns2_img(String ans2_img) {
        this.ans2_img = ans2_img;
    }

    public String getAns3_img() {
        return ans3_img;
    }

    public void setAns3_img(String ans3_img) {
        this.ans3_img = ans3_img;
    }

    public String getAns4_img() {
        return ans4_img;
    }

    public void setAns4_img(String ans4_img) {
        this.ans4_img = ans4_img;
    }

    public String getAns1() {
        return ans1;
    }

    public void setAns1(String ans1) {
        this.ans1 = ans1;
    }

    public String getAns2() {
        return ans2;
    }

    public void setAns2(String ans2) {
        this.ans2 = ans2;
    }

    public String getAns3() {
        return ans3;
    }

    public void setAns3(String ans3) {
        this.ans3 = ans3;
    }

    public String getAns4() {
        return ans4;
    }

    public void setAns4(String ans4) {
        this.ans4 = ans4;
    }


    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }



    /**
     * The flags argument is unused because only strings are written; a null field is written as
     * null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ans1);
        parcel.writeString(ans1_img);
        parcel.writeString(ans2_img);
        parcel.writeString(ans3_img);
        parcel.writeString(ans4_img);
        parcel.writeString(ans2);
        parcel.writeString(ans3);
        parcel.writeString(ans4);
    }
}
