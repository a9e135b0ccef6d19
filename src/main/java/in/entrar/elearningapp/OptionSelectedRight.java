/*
 * A Parcelable holder for one string, so it can travel in an Intent or a Bundle. The parcel
 * carries only that string.
 */
package in.entrar.elearningapp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The option picked for one question, "ans1" to "ans4", carried from the question screens to the
 * result and review screens.
 */
public class OptionSelectedRight implements Parcelable {

    private String ans1;

    public OptionSelectedRight(String ans1) {
        this.ans1 = ans1;
    }

    protected OptionSelectedRight(Parcel in) {
        ans1 = in.readString();
    }

    /**
     * Android looks up CREATOR by name when it reads the object from a parcel; createFromParcel
     * must read fields in the order writeToParcel wrote them.
     */
    public static final Creator<OptionSelectedRight> CREATOR = new Creator<OptionSelectedRight>() {
        @Override
        public OptionSelectedRight createFromParcel(Parcel in) {
            return new OptionSelectedRight(in);
        }

        @Override
        public OptionSelectedRight[] newArray(int size) {
            return new OptionSelectedRight[size];
        }
    };

    public String getAns1() {
        return ans1;
    }

    public void setAns1(String ans1) {
        this.ans1 = ans1;
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null string survives the round trip, since writeString and readString both handle
        // null.
        parcel.writeString(ans1);
    }
}
