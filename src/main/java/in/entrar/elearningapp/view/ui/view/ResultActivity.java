/*
 * Result screen fed entirely by its intent. The score and count ints fill the text views and two
 * progress bars; the picks, the question list and the test id are only passed on to
 * ViewResultActivity. The home button clears the stack back to HomeActivity.
 */
package in.entrar.elearningapp.view.ui.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.entrar.elearningapp.OptionSelectedRight;
import in.entrar.elearningapp.R;
import in.entrar.elearningapp.model.QuestionModelArrayNew;
import in.entrar.elearningapp.view.HomeActivity;

import java.util.ArrayList;

/**
 * Result of a finished objective test: questions attempted, right and wrong answers and the
 * score (one point per right answer), counted on the device by the question screen.
 */
public class ResultActivity extends AppCompatActivity {

    @BindView(R.id.numberofattemp)
    TextView numberofattemp;
    @BindView(R.id.correctans)
    TextView correctans;
    @BindView(R.id.incorrect)
    TextView incorrect;
    @BindView(R.id.scoretotal)
    TextView scoretotal;
    @BindView(R.id.viewresult)
    TextView viewresult;
    @BindView(R.id.gemsearned)
    TextView gemsearned;
    @BindView(R.id.progressBarToday)
    ProgressBar pb;
    @BindView(R.id.progressBarToday1)
    ProgressBar progressBarToday1;
    @BindView(R.id.backtohome)
    TextView backtohome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        ButterKnife.bind(this);

        final ArrayList<OptionSelectedRight> picks = getIntent().getParcelableArrayListExtra("extraextra");
        final ArrayList<QuestionModelArrayNew> questions = getIntent().getParcelableArrayListExtra("array");
        final String test_id = getIntent().getStringExtra("test_id");
        // Missing score or count extras default to 0, so every field shows 0 and both bars are
        // empty.
        int score = getIntent().getIntExtra("score", 0);
        int count = getIntent().getIntExtra("count", 0);

        numberofattemp.setText(String.valueOf(count));
        correctans.setText(String.valueOf(score));
        // Wrong answers are count minus score: 10 attempted with 7 right shows 3.
        incorrect.setText(String.valueOf(count - score));
        // Shown as score over count, e.g. "7/10".
        scoretotal.setText(score + "/" + count);
        // gemsearned shows the same number as score.
        gemsearned.setText(String.valueOf(score));
        // Both bars use count as their max: with 7 of 10, the first is 70 percent full and the
        // second 30 percent.
        pb.setMax(count);
        pb.setProgress(score);
        progressBarToday1.setMax(count);
        progressBarToday1.setProgress(count - score);

        viewresult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ResultActivity.this, ViewResultActivity.class);
                // The lists go on as they arrived, and are null if those extras were absent.
                intent.putParcelableArrayListExtra("array", questions);
                intent.putParcelableArrayListExtra("extraextra", picks);
                intent.putExtra("test_id", test_id);
                startActivity(intent);
            }
        });
        backtohome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP with SINGLE_TOP reuses a running HomeActivity and closes the screens
                // above it, instead of stacking a new home.
                startActivity(new Intent(ResultActivity.this, HomeActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }
        });
    }
}
