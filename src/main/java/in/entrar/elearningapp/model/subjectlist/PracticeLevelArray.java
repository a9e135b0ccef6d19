/*
 * Describes one objective practice test, carrying its id, name, type and level as strings. Gson
 * fills it from JSON, and it implements Parcelable so a test can be flattened into an Android
 * Parcel and rebuilt: writeToParcel writes the four strings and the Parcel constructor, reached
 * through CREATOR, reads them back in the same order.
 */
package in.entrar.elearningapp.model.subjectlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PracticeLevelArray implements Parcelable {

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

    public PracticeLevelArray(String e_test_id, String test_name, String test_type, String level) {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; Parcel strings carry no
     * names, so reordering either side would put values in the wrong fields.
     */
    protected PracticeLevelArray(Parcel in) {
        e_test_id = in.readString();
        test_name = in.readString();
        test_type = in.readString();
        level = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances and to size
     * arrays of them; newArray returns an array of nulls.
     */
    public static final Creator<PracticeLevelArray> CREATOR = new Creator<PracticeLevelArray>() {
        @Override
        public PracticeLevelArray createFromParcel(Parcel in) {
            return new PracticeLevelArray(in);
        }

        @Override
        public PracticeLevelArray[] newArray(int size) {
            return new PracticeLevelArray[size];
        }
    };

    @Override
    public int describeContents() {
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
