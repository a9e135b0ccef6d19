/*
 * Top-level reply for a chapter list: a status message and code plus the chapters, each parsed by
 * Gson into a ChapterListArray.
 */
package in.entrar.elearningapp.model.subjectlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChapterlistModel {

    @SerializedName("status_msg")
    @Expose
    private String status_msg;
    @SerializedName("statusCode")
    @Expose
    private String statusCode;
    /**
     * Initialised empty, so callers can iterate it even when the reply has no chapterList key; the
     * setter replaces the list object itself rather than copying it.
     */
    @SerializedName("chapterList")
    @Expose
    private List<ChapterListArray> chapterList = new ArrayList<>();

    public List<ChapterListArray> getChapterList() {
        return chapterList;
    }

    public void setChapterList(List<ChapterListArray> chapterList) {
        this.chapterList = chapterList;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
