/*
 * Holds a question and its four answers behind getters only; no constructor or setter is present,
 * so the fields start null.
 */
package in.entrar.elearningapp.model;

/**
 * One question with its four answers, as OnlineGameActivity.setAllData shows them.
 */
public class Question {
    private String question;
    private String answerA;
    private String answerB;
    private String answerC;
    private String answerD;

    public String getQuestion() {
        return question;
    }

    public String getAnswerA() {
        return answerA;
    }

    public String getAnswerB() {
        return answerB;
    }

    public String getAnswerC() {
        return answerC;
    }

    public String getAnswerD() {
        return answerD;
    }
}
