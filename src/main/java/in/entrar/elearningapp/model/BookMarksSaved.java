/*
 * Plain data holder for one saved bookmark: a question text and four answer strings, each with a
 * getter and setter and no other logic, so any field stays null until it is set.
 */
package in.entrar.elearningapp.model;

/**
 * One saved bookmark as FavoriteDbHelper stores it: the question and its four answers.
 */
public class BookMarksSaved {
    private String question;
    /**
     * ans1 to ans4 keep the order they are set in; nothing here marks which one is correct.
     */
    private String ans1;
    private String ans2;
    private String ans3;
    private String ans4;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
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
}
