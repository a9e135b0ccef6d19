/*
 * Displays a pushed message: ButterKnife binds the views, the toolbar becomes the action bar with
 * its title hidden, the "title" extra fills the text view, and the back view closes the screen.
 */
package in.entrar.elearningapp.view.ui.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.entrar.elearningapp.R;

/**
 * Shows the text of a notification, given as the "title" extra.
 */
public class NotificationActivity extends AppCompatActivity {
    @BindView(R.id.title)
    TextView ttitle;
    @Nullable
    @BindView(R.id.title_noti)
    TextView title_noti;
    @Nullable
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Nullable
    @BindView(R.id.backbtn)
    TextView textViewback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // bind must follow setContentView, since it looks the views up in the inflated layout.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        String title = getIntent().getStringExtra("title");
        // Without the extra, the text view keeps its layout text.
        if (title != null) {
            ttitle.setText(title);
        }
        textViewback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish returns to the screen beneath.
                finish();
            }
        });
    }
}
