/*
 * Declares an empty public class with no fields or methods.
 */
package in.entrar.elearningapp.view.ui.view;

public class TestClass {}
