/*
 * Holds one grade_id string read by Gson, used as an element of the list in Standardmodel.
 */
package in.entrar.elearningapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StandardArray {
    @SerializedName("grade_id")
    @Expose
     private String grade_id;

    public String getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(String grade_id) {
        this.grade_id = grade_id;
    }
}
