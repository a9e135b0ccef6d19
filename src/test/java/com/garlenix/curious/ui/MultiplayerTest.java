/*
 * Robolectric tests of multiplayer that play against a second MatchMakingSocket acting as the
 * other player, with a matchmaking server started before each test. Each match the second socket
 * receives is collected in `other`, which the tests poll with waitFor. Before a match begins,
 * tests pause frames and then move the clock in 20 ms steps, so the question timers tick as they
 * would on a device. The second socket is destroyed and Koin is stopped after each test.
 */
package com.garlenix.curious.ui;

import static com.garlenix.curious.ui.MainActivityTest.click;
import static com.garlenix.curious.ui.MainActivityTest.destination;
import static com.garlenix.curious.ui.MainActivityTest.openFromQuizTile;
import static com.garlenix.curious.ui.MainActivityTest.tapCategory;
import static in.entrar.elearningapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garlenix.curious.R;
import com.garlenix.curious.data.network.response.multiplayer.Match;
import com.garlenix.curious.data.network.response.question.Question;
import com.garlenix.curious.data.network.socket.MatchMakingSocket;
import com.garlenix.curious.ui.multiplayer.match.QuestionAdapter;

import io.socket.client.Socket;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubs.matchmaking.MatchMakingServer;

/** Multiplayer against the matchmaking stand-in; the other player is the app's own MatchMakingSocket. */
@RunWith(RobolectricTestRunner.class)
public class MultiplayerTest {

    /**
     * The socket's callback adds to this list while the test thread reads it, hence a
     * copy-on-write list.
     */
    private final List<Match> other = new CopyOnWriteArrayList<>();
    private final MatchMakingSocket otherSocket = new MatchMakingSocket();

    @Before
    public void server() throws Exception {
        MatchMakingServer.start();
        // The callback is a Kotlin function type, so it must return Unit.
        otherSocket.initMatchmakingSocket(match -> {
            other.add(match);
            return Unit.INSTANCE;
        });
    }

    @After
    public void tearDown() {
        otherSocket.destroySocket();
        GlobalContextKt.stopKoin();
    }

    /**
     * From here on frames (layout, the question timers) run only as the clock moves on with
     * idleFor; otherwise one idle would play a whole match.
     */
    private static void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /** Waits until the category tiles are laid out: once frames are paused, a later layout would not come. */
    private static void categoriesShown(MainActivity activity) {
        waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.rv_categoryList);
            return list != null && list.getChildCount() > 0;
        });
    }

    /** Moves the clock on frame by frame (one jump would give the timers a single frame). */
    private static void step(Duration time) {
        // Each pass idles 20 ms. A duration that is not a multiple of 20 is rounded up: 110 ms
        // runs t = 0, 20 … 100, which is six steps or 120 ms.
        for (long t = 0; t < time.toMillis(); t += 20) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static MainActivity signedIn() {
        MainActivity activity = openFromQuizTile();
        click(activity, R.id.btn_signin);
        return activity;
    }

    /** The question row on screen. */
    private static View row(MainActivity activity) {
        ViewPager2 pager = activity.findViewById(R.id.vp_questions);
        // ViewPager2's first child is its inner RecyclerView; its layout manager returns the
        // current page's row, or null until that row is laid out.
        return ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(pager.getCurrentItem());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void hostCreatesRoomFriendJoinsByCodeHostStartsBothGetSameQuestions() {
        MainActivity host = signedIn();
        click(host, R.id.btn_leaderboard);
        click(host, R.id.tv_createroom);
        TextView code = host.findViewById(R.id.iv_room_code);
        // The room code is shown only once the server has answered the create request.
        waitFor(() -> code.getVisibility() == View.VISIBLE);

        click(host, R.id.iv_room_code_share);
        // Sharing goes through a chooser, so the text is inside the chooser's EXTRA_INTENT.
        Intent share = shadowOf(host).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Room code  " + code.getText() + "\n"));

        // The second player joins with the code read off the host's screen.
        otherSocket.joinquiz("Ravi", "", "r-1", "Physics", "9", code.getText().toString());
        // Searched in the whole window, since the joined player's name appears in the host's
        // tv_play.
        waitFor(() -> text(host.getWindow().getDecorView(), R.id.tv_play).equals("Ravi"));
        waitFor(() -> other.size() == 1);
        // The joining side receives a findroom carrying the host's name.
        assertEquals("Asha Rao", other.get(0).getFindroom().getName());

        // Frames are paused before play, so the match timers move only with step.
        pauseFrames();
        click(host, R.id.btn_play);
        // The second player's second message is the match with its questions.
        waitFor(() -> destination(host) == R.id.multiplayerFragment && other.size() == 2);
        // 100 ms gives the pager frames to lay out its first row.
        step(Duration.ofMillis(100));
        ViewPager2 pager = host.findViewById(R.id.vp_questions);
        List<Question> hostQuestions = ((QuestionAdapter) pager.getAdapter()).getCurrentList();
        List<Question> otherQuestions = other.get(1).getQuestions();
        // Both sides hold the same questions, with the same ids in the same order.
        assertEquals(otherQuestions.size(), hostQuestions.size());
        for (int i = 0; i < hostQuestions.size(); i++) {
            assertEquals(otherQuestions.get(i).getId(), hostQuestions.get(i).getId());
        }
        assertEquals(otherQuestions.get(0).getQuestion(), text(row(host), R.id.tvQuestion));
        assertEquals("Ravi", text(row(host), R.id.tv_opponent));

        List<String> picks = new CopyOnWriteArrayList<>();
        // Records what the second player receives when the host picks an answer.
        otherSocket.setListener(pick -> {
            picks.add(pick);
            return Unit.INSTANCE;
        });
        row(host).findViewById(R.id.tv_option3).performClick();
        // A pick of the third option reaches the other side as {"uid":3}.
        waitFor(() -> picks.contains("{\"uid\":3}"));
        row(host).findViewById(R.id.btn_quit).performClick();
        assertEquals(R.id.homeFragment, destination(host));
    }

    @Test
    public void emptyOrUnknownCodeIsRefusedAndBackAsksBeforeQuitting() {
        MainActivity activity = signedIn();
        click(activity, R.id.btn_leaderboard);
        click(activity, R.id.tv_join);
        click(activity, R.id.btn_cancel);
        // An empty code is refused with a toast before any request is made.
        assertEquals("please fill game code", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.iv_code)).getText().append("42");
        click(activity, R.id.btn_cancel);
        // An unknown code is answered by the server and logged under the "data" tag. The code
        // entry stays visible and the play view stays hidden.
        waitFor(() -> ShadowLog.getLogsForTag("data").stream().anyMatch(log -> log.msg.startsWith("unknownCode")));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_play).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_code).getVisibility());

        // On this screen back asks for confirmation, and only the positive button returns home.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to quit?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MainActivityTest.idle();
        assertEquals(R.id.homeFragment, destination(activity));
    }

    @Test
    public void twoRandomPlayersOfOneCategoryAreMatched() {
        // The second player waits in Chemistry before the user searches, so the user is matched
        // with that player and not with the bot.
        otherSocket.findMatch("Ravi", "", "r-2", "Chemistry", "9");
        MainActivity activity = signedIn();
        click(activity, R.id.btn_multiplayer);
        categoriesShown(activity);
        // Pausing happens only after the tiles are laid out and before the tap that starts
        // matchmaking.
        pauseFrames();
        tapCategory(activity, "Chemistry");
        step(Duration.ofMillis(100));
        waitFor(() -> destination(activity) == R.id.multiplayerFragment && other.size() == 1);
        step(Duration.ofMillis(100));

        assertEquals("Ravi", text(row(activity), R.id.tv_opponent));
        assertEquals("What is the chemical formula of water?", text(row(activity), R.id.tvQuestion));
        Match match = other.get(0);
        // On the other side, the user is whichever player is marked as the opponent.
        assertEquals("Asha Rao", (match.getPlayer1().isOpponent() ? match.getPlayer1() : match.getPlayer2()).getName());
        row(activity).findViewById(R.id.btn_quit).performClick();
    }

    @Test
    public void wrongThenRightPickAgainstTheBotGiveOneCorrectAnswer() {
        MainActivity activity = signedIn();
        click(activity, R.id.btn_multiplayer);
        categoriesShown(activity);
        pauseFrames();
        tapCategory(activity, "Physics");
        step(Duration.ofSeconds(11)); // no one else waits in Physics: the bot comes after 10 s
        waitFor(() -> destination(activity) == R.id.multiplayerFragment);
        step(Duration.ofMillis(100));
        assertEquals("Quiz Bot", text(row(activity), R.id.tv_opponent));

        row(activity).findViewById(R.id.tv_option1).performClick(); // Mass: wrong, Force is right
        row(activity).findViewById(R.id.tv_option2).performClick(); // after the pick: it stays Mass
        // 11 s outlasts the time for the question, so the pager moves on to the second question.
        step(Duration.ofSeconds(11));
        assertEquals("Which graph shows uniform velocity?", text(row(activity), R.id.tvQuestion));
        // This option is a web view, so a touch event at (5, 5) makes the pick instead of
        // performClick.
        row(activity).findViewById(R.id.tv_option2_webview) // the straight line, shown as a page: right
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        step(Duration.ofSeconds(11));

        assertEquals(R.id.multiplayerResultFragment, destination(activity));
        // The first question was answered wrongly and the second correctly, which gives one
        // correct answer.
        assertEquals("1", text(activity.getWindow().getDecorView(), R.id.tv_correct_answers));
    }

    @Test
    public void chatMessageWithSpacesAndCommasArrivesWhole() throws Exception {
        // Reflection reaches the second socket's private socket, so its "chatmessage" listener can
        // be called directly with the raw text.
        Field socket = MatchMakingSocket.class.getDeclaredField("matchMakingSocket");
        socket.setAccessible(true);
        ((Socket) socket.get(otherSocket)).listeners("chatmessage").get(0).call("Ready? Yes, {go}");
        // Spaces, the comma and the braces all survive in the message.
        assertEquals("Ready? Yes, {go}", other.get(0).getMessage());
    }
}
