/*
 * Declares an empty class with no fields or methods.
 */
package in.entrar.elearningapp.model.subjectlist;

public class TestPracticeLevelArray {
}
