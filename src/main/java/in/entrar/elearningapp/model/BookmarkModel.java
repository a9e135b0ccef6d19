/*
 * Gson reply holder that pairs a status code string with the BookMarksArray entries read from
 * "bookmarkList".
 */
package in.entrar.elearningapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** Reply of the user's bookmark list. */
public class BookmarkModel {

    @SerializedName("statusCode")
    @Expose
    private String statusCode;

    /**
     * A reply without the "bookmarkList" key leaves this empty list in place rather than null.
     */
    @SerializedName("bookmarkList")
    @Expose
    private List<BookMarksArray> bookMarksArrays = new ArrayList<>();

    public String getStatusCode() {
        return statusCode;
    }

    public List<BookMarksArray> getBookMarksArrays() {
        return bookMarksArrays;
    }
}
