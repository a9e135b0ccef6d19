/*
 * Shows the quiz start layout and does nothing else on creation.
 */
package in.entrar.elearningapp.view.ui.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import in.entrar.elearningapp.R;

public class QuizFirstScreen extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_first_screen);


    }


}
