/*
 * Describes one subjective practice test with the same four string fields as the objective one;
 * ChapterListArray keeps these in a list of their own. Gson fills it from JSON, and through
 * Parcelable it can be flattened into a Parcel by writeToParcel and rebuilt by CREATOR via the
 * Parcel constructor.
 */
package in.entrar.elearningapp.model.subjectlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PracticeLevelSubjectiveArray implements Parcelable {

    @SerializedName("e_test_id")
    @Expose
    private String e_test_id;
    @SerializedName("test_name")
    @Expose
    private String test_name;
    @SerializedName("test_type")
    @Expose
    private String test_type;
    @SerializedName("level")
    @Expose
    private String level;

    public PracticeLevelSubjectiveArray(String e_test_id, String test_name, String test_type, String level) {
    }

    /**
     * Field order here must match writeToParcel: e_test_id, test_name, test_type, level; a Parcel
     * stores values by position, so a mismatch shifts every later value into the wrong field.
     */
    protected PracticeLevelSubjectiveArray(Parcel in) {
        e_test_id = in.readString();
        test_name = in.readString();
        test_type = in.readString();
        level = in.readString();
    }

    /**
     * Required by Parcelable under this exact name; createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Creator<PracticeLevelSubjectiveArray> CREATOR = new Creator<PracticeLevelSubjectiveArray>() {
        @Override
        public PracticeLevelSubjectiveArray createFromParcel(Parcel in) {
            return new PracticeLevelSubjectiveArray(in);
        }

        @Override
        public PracticeLevelSubjectiveArray[] newArray(int size) {
            return new PracticeLevelSubjectiveArray[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero says the flattened form holds no file descriptors, only the four strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(e_test_id);
        dest.writeString(test_name);
        dest.writeString(test_type);
        dest.writeString(level);
    }

    private void readFromParcel(Parcel parcel){
        e_test_id = parcel.readString();
        test_name = parcel.readString();
        test_type = parcel.readString();
        level = parcel.readString();

    }
    public String getE_test_id() {
        return e_test_id;
    }

    public void setE_test_id(String e_test_id) {
        this.e_test_id = e_test_id;
    }

    public String getTest_name() {
        return test_name;
    }

    public void setTest_name(String test_name) {
        this.test_name = test_name;
    }

    public String getTest_type() {
        return test_type;
    }

    public void setTest_type(String test_type) {
        this.test_type = test_type;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
