/*
 * Holds a status code and a list of StandardArray entries that Gson reads from a JSON response,
 * with the list taken from the key spelled grdaeList.
 */
package in.entrar.elearningapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Standardmodel {
    @Expose
    @SerializedName("grdaeList")
    private List<StandardArray> grdaeList = new ArrayList<>();
    @SerializedName("statusCode")
    @Expose
    private String statusCode;

    public List<StandardArray> getGrdaeList() {
        return grdaeList;
    }

    public void setGrdaeList(List<StandardArray> grdaeList) {
        this.grdaeList = grdaeList;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }





}
