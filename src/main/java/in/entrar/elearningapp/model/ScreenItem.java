/*
 * Bundles a title, a description and an int image value for one screen entry, all set by the
 * constructor and each replaceable later through its setter; no value is checked or converted.
 */
package in.entrar.elearningapp.model;

public class ScreenItem {
    String Title, Description;
    int ScreenImg;

    public ScreenItem(String title, String description, int screenImgs) {
        Title = title;
        Description = description;
        ScreenImg = screenImgs;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getScreenImg() {
        return ScreenImg;
    }

    public void setScreenImg(int screenImg) {
        ScreenImg = screenImg;
    }
}
