/*
 * Robolectric tests for the two-player online quiz. The lobby screens (OnlineQuiz) pair two
 * signed-in users into one session. Two OnlineGameActivity screens that share a session string are
 * then run side by side, and their option cards are clicked to check scores, card colours, picks
 * seen by the other player and how a game ends. The start helper builds each activity, records its
 * controller so tearDown destroys it after every test, and idles the main looper. Some tests edit
 * the questionList node through FirebaseDatabase.getInstance() before the games load their
 * questions.
 */
package in.entrar.elearningapp.view.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class OnlineGameTest {

    /**
     * Holds the controller of every activity opened through start, so tearDown can destroy them. A
     * test that destroys a screen itself removes its controller from this list first, so it is not
     * destroyed twice.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) controller.destroy();
    }

    private <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        // Runs the work that setup posted to the main looper, so views show loaded data before the
        // caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Builds the same extras the lobby puts on its intents, with the login_uid fixed at "501".
     * Type is "From" or "To", and both players must pass the same session string to share one
     * game.
     */
    private OnlineGameActivity game(String user, String other, String type, String session) {
        Intent intent = new Intent().putExtra("user_name", user).putExtra("login_uid", "501")
                .putExtra("other_player", other).putExtra("request_type", type).putExtra("player_session", session);
        return start(OnlineGameActivity.class, intent);
    }

    private View card(OnlineGameActivity game, String ans) {
        int[] cards = {R.id.option1cardview, R.id.option2cardview, R.id.option3cardview, R.id.option4cardview};
        // Maps an answer key to its option card. For "ans3", substring(3) gives "3", and 3 - 1
        // picks option3cardview. Keys outside ans1 to ans4 throw.
        return game.findViewById(cards[Integer.parseInt(ans.substring(3)) - 1]);
    }

    private String text(OnlineGameActivity game, int id) {
        return ((android.widget.TextView) game.findViewById(id)).getText().toString();
    }

    private int background(View card) {
        // Returns the drawable resource the card's background was created from, so tests can
        // compare it with R.drawable ids.
        return shadowOf(card.getBackground()).getCreatedFromResId();
    }

    @Test
    public void lobbyPutsTwoPlayersInOneSessionOnTheSameQuestionAndARematchStartsAtNil() {
        // Runs the whole lobby twice for the same two users. The second pass checks that a rematch
        // starts both scores at 0 again.
        for (int game = 0; game < 2; game++) {
            TestSupport.signIn().setUserName("Meera");
            OnlineQuiz waiting = start(OnlineQuiz.class, null);
            // A user waiting alone is not sent anywhere yet. Only when the second user joins does
            // each lobby start a game intent.
            assertNull(shadowOf(waiting).getNextStartedActivity());
            TestSupport.signIn().setUserName("Ravi");
            OnlineQuiz joining = start(OnlineQuiz.class, null);

            Intent from = shadowOf(waiting).getNextStartedActivity();
            Intent to = shadowOf(joining).getNextStartedActivity();
            assertEquals("Meera:Ravi", from.getStringExtra("player_session"));
            assertEquals("Meera:Ravi", to.getStringExtra("player_session"));
            assertEquals("From", from.getStringExtra("request_type"));
            assertEquals("Ravi", from.getStringExtra("other_player"));
            assertEquals("Meera", to.getStringExtra("other_player"));
            assertEquals("501", to.getStringExtra("login_uid"));

            OnlineGameActivity meera = start(OnlineGameActivity.class, from);
            OnlineGameActivity ravi = start(OnlineGameActivity.class, to);
            assertEquals("Which planet is closest to the Sun?", text(meera, R.id.questiontextview));
            assertEquals(text(meera, R.id.questiontextview), text(ravi, R.id.questiontextview));
            assertEquals("Mercury", text(ravi, R.id.option2textview));

            String right = meera.currentQ.getRight_ans();
            // Ravi picks a wrong key: ans2 when ans1 is right, otherwise ans1.
            card(ravi, right.equals("ans1") ? "ans2" : "ans1").performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // tvPlayer1 shows the local player and tvPlayer2 the opponent, each as the name and
            // the score on two lines.
            assertEquals("Ravi\n0", text(ravi, R.id.tvPlayer1));
            assertEquals("Meera\n0", text(ravi, R.id.tvPlayer2));
            card(meera, right).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // A right pick is worth 10 points and appears on the opponent's screen.
            assertEquals("Meera\n10", text(ravi, R.id.tvPlayer2));
        }
    }

    @Test
    public void rightPickScoresAndWrongPickDoesNot() {
        OnlineGameActivity asha = game("Asha", "Ravi", "From", "s-score");
        OnlineGameActivity ravi = game("Ravi", "Asha", "To", "s-score");
        String right = asha.currentQ.getRight_ans();
        card(asha, right).performClick();
        card(ravi, right.equals("ans1") ? "ans2" : "ans1").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Asha\n10", text(asha, R.id.tvPlayer1));
        assertEquals("Ravi\n0", text(asha, R.id.tvPlayer2));
        assertEquals("Ravi\n0", text(ravi, R.id.tvPlayer1));
        assertEquals("Asha\n10", text(ravi, R.id.tvPlayer2));
        assertEquals(R.drawable.shape_cardview_quiz, background(card(asha, right)));
        // A right pick keeps the normal quiz card shape, while a wrong pick turns red.
        assertEquals(R.drawable.shape_cardview_question_red, background(card(ravi, right.equals("ans1") ? "ans2" : "ans1")));
    }

    @Test
    public void otherPlayerSeesThePick() {
        OnlineGameActivity asha = game("Asha", "Ravi", "From", "s-seen");
        OnlineGameActivity ravi = game("Ravi", "Asha", "To", "s-seen");
        card(asha, "ans3").performClick();
        // Moves the looper clock forward five seconds, so delayed work queued after Asha's pick
        // runs before Ravi's screen is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(R.drawable.shape_cardview_quiz, background(card(ravi, "ans3")));
    }

    @Test
    public void gameEndsAfterTheLastQuestion() throws InterruptedException {
        for (String key : new String[] {"q2", "q3", "q4", "q5"}) {
            // Removes q2 to q5 from the shared question list, so the game runs out of questions
            // early.
            FirebaseDatabase.getInstance().getReference().child("questionList").child(key).setValue(null);
        }
        OnlineGameActivity asha = game("Asha", "Ravi", "From", "s-end");
        assertFalse(asha.isFinishing());

        // Waits in wall-clock time, not on the paused looper clock. waitFor then polls until the
        // activity finishes, and the test checks that the last toast is "Hi".
        Thread.sleep(9000);
        TestSupport.waitFor(asha::isFinishing);
        assertEquals("Hi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLeftGameStandsStillWhileTheOtherMovesOnToAnImageQuestion() throws InterruptedException {
        DatabaseReference list = FirebaseDatabase.getInstance().getReference().child("questionList");
        // Adds a question q1a whose question text and first option hold img tags, and whose other
        // options are plain text.
        list.child("q1a").setValue(Map.of("question", "Name the shape <img src=\"shape.png\">", "right_ans", "ans2",
                "options", Map.of("ans1", "<img src=\"cube.png\">", "ans2", "Cube", "ans3", "Cone", "ans4", "Ball")));
        OnlineGameActivity asha = game("Asha", "Ravi", "From", "s-left");
        // Takes Asha's controller out of the teardown list, because this test destroys it itself
        // once Ravi has joined, as if Asha had left.
        ActivityController<?> left = controllers.remove(controllers.size() - 1);
        OnlineGameActivity ravi = game("Ravi", "Asha", "To", "s-left");
        left.destroy();
        card(ravi, ravi.currentQ.getRight_ans()).performClick();
        // Waits in real time long enough for Ravi's game to move past the answered question.
        Thread.sleep(10500);
        shadowOf(Looper.getMainLooper()).idle();
        list.child("q1a").setValue(null);

        // Asha's destroyed screen stays where it was: Ravi's score of 10 never reaches it, and it
        // still shows the first question. Ravi's screen has moved to the image question, so its
        // question view and image option view are hidden while the plain option "Cube" is shown.
        assertEquals("Ravi\n0", text(asha, R.id.tvPlayer2));
        assertEquals("Mercury", text(asha, R.id.option2textview));
        assertEquals(View.GONE, ravi.findViewById(R.id.questiontextview).getVisibility());
        assertEquals(View.GONE, ravi.findViewById(R.id.option1textview).getVisibility());
        assertEquals("Cube", text(ravi, R.id.option2textview));
    }
}
