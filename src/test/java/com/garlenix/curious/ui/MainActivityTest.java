package com.garlenix.curious.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.test.core.app.ApplicationProvider;

import com.garlenix.curious.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Opens the quiz as the e-learning Home's Quiz tile does. */
    static MainActivity openFromQuizTile() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MainActivity.class)
                .putExtra("id", "auth-key-7").putExtra("name", "Asha Rao")
                .putExtra("photo", "http://127.0.0.1/asha.png").putExtra("standard", "9")
                .putExtra("email", "asha@example.com");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static int destination(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    @After
    public void stopKoin() {
        GlobalContextKt.stopKoin();
    }

    @Test
    public void quizTileExtrasReachQuizdataAndSignedInHomeShowsName() {
        MainActivity activity = openFromQuizTile();
        SharedPreferences quizdata = activity.getSharedPreferences("quizdata", Context.MODE_PRIVATE);
        assertEquals("9", quizdata.getString("standard", ""));
        assertEquals("Asha Rao", quizdata.getString("name", ""));
        assertEquals("http://127.0.0.1/asha.png", quizdata.getString("photo", ""));

        assertEquals(R.id.authFragment, destination(activity));
        click(activity, R.id.btn_signin);
        assertEquals(R.id.homeFragment, destination(activity));
        assertEquals("Asha Rao", ((TextView) activity.findViewById(R.id.tv_username)).getText().toString());
    }
}
