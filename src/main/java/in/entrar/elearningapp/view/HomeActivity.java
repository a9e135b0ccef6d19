/*
 * Home screen that installs the toolbar, adds HomeFragment to the homelayout container and
 * inflates home_menu. Each menu item maps to one activity class, which onOptionsItemSelected
 * starts with an explicit Intent; ids it does not know go to the default handling.
 */
package in.entrar.elearningapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.view.ui.fragment.HomeFragment;
import in.entrar.elearningapp.view.ui.view.BookMarkactivity;
import in.entrar.elearningapp.view.ui.view.FeedbackActivity;
import in.entrar.elearningapp.view.ui.view.NotificationActivity;
import in.entrar.elearningapp.view.ui.view.OnlineQuiz;
import in.entrar.elearningapp.view.ui.view.Profile_Activity;
import in.entrar.elearningapp.view.ui.view.QuizFirstScreen;
import in.entrar.elearningapp.view.ui.view.WebviewPrivacy;

/**
 * Hosts the home dashboard; its menu opens the screens that no other screen starts.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Must follow setContentView, since the toolbar is found in the inflated layout; it then
        // becomes the action bar that shows home_menu.
        setSupportActionBar(toolbar);

        //home fragment
        HomeFragment fragment = new HomeFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.homelayout, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        // Returning true lets the menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Class<?> screen;
        // Switch cases need constant ids, which R.id fields are in an app module.
        switch (item.getItemId()) {
            case R.id.menu_profile:
                screen = Profile_Activity.class;
                break;
            case R.id.menu_bookmarks:
                screen = BookMarkactivity.class;
                break;
            case R.id.menu_notifications:
                screen = NotificationActivity.class;
                break;
            case R.id.menu_online_quiz:
                screen = OnlineQuiz.class;
                break;
            case R.id.menu_quiz_intro:
                screen = QuizFirstScreen.class;
                break;
            case R.id.menu_feedback:
                screen = FeedbackActivity.class;
                break;
            case R.id.menu_privacy:
                screen = WebviewPrivacy.class;
                break;
            // Other ids go to the superclass, so framework or fragment items keep their own
            // handling.
            default:
                return super.onOptionsItemSelected(item);
        }
        // Each selection starts a new screen above home; returning true marks the item as handled.
        startActivity(new Intent(this, screen));
        return true;
    }
}
