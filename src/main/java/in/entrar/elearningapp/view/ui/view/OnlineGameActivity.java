/*
 * Runs a timed two-player quiz in which both devices read one question list from Firebase and
 * share answer picks through the "playing" and "game" nodes. updateQuestion streams questions into
 * arrays and shows the first one at once. A Timer then moves to the next question every 10 seconds
 * through setQuestionView, which resets the per-question state and increments qid, and it closes
 * the screen once qid passes the end of the list. A local tap in GameBoardClick writes a pick key
 * and the turn holder, then grades the pick through PlayGame. gameListener reads back every pick
 * for the current qid, credits the opponent's right answers and replays each pick through
 * OtherPlayer into PlayGame. The timer thread, the Firebase callbacks and the click handler all
 * share qid, activePlayer, checked and the Player1 and Player2 lists, and onDestroy must stop the
 * timer and detach all three listeners.
 */
package in.entrar.elearningapp.view.ui.view;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonObject;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.model.OptionQuestion;
import in.entrar.elearningapp.model.Question;
import in.entrar.elearningapp.model.QuestionModel;
import in.entrar.elearningapp.model.QuestionModelArrayNew;
import in.entrar.elearningapp.network.APInterface;
import in.entrar.elearningapp.network.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Two-player online quiz screen backed by Firebase. The node "playing/<playerSession>" holds the
 * name of the player whose turn it is, and "game/<playerSession>" holds picks keyed
 * "block:<n>:<qid>" with the picking player's name as the value.
 */
public class OnlineGameActivity extends AppCompatActivity {

    /**
     * Child key under both "playing" and "game". When it is empty, GameBoardClick opens OnlineQuiz
     * instead of writing picks.
     */
    String playerSession = "";
    String userName = "";
    String otherPlayer = "";
    String loginUID = "";
    /**
     * The value "From" makes this device write its own name as the first turn holder in onCreate.
     */
    String requestType = "";
    TextView tvPlayer1;
    TextView tvPlayer2;
    String myGameSign = "X";
    /**
     * PlayGame does nothing unless this is 1. CheckWinner sets it to 2 on a completed line and to
     * 3 when all nine cells are taken.
     */
    int gameState = 0;
    @BindView(R.id.questiontextview)
    TextView questiontextview;
    /**
     * Option number 1 to 4 of the last tap. A view id that matches no case keeps the earlier
     * value, which starts at 0.
     */
    int selectedBlock = 0;
    /**
     * Set after the first graded local tap on a question, so later taps on that question are not
     * graded. The timer clears it on each tick.
     */
    boolean checked = false;
    int i = 1;
    /**
     * Chooses the PlayGame branch: 1 replays an opponent pick after a delay, and 2 grades a pick.
     * Both listeners and GameBoardClick write it, so the last write decides.
     */
    int activePlayer = 1;
    /**
     * Player1 holds option numbers replayed for the opponent, and Player2 holds local graded
     * picks. setQuestionView clears both for each question.
     */
    ArrayList<Integer> Player1 = new ArrayList<>();
    ArrayList<Integer> Player2 = new ArrayList<>();
    ArrayList<Question> ques;
    /**
     * Number of questions shown so far, which is also the index of the next question to show. Pick
     * keys end with this value.
     */
    int qid = 0;
    /**
     * Question on screen. It must be set before setQuestionView or PlayGame's grading runs.
     */
    QuestionModelArrayNew currentQ;
    @BindView(R.id.option1cardview)
    CardView option1cardview;
    @BindView(R.id.option1textview)
    TextView option1textview;
    @BindView(R.id.option2cardview)
    CardView option2cardview;
    @BindView(R.id.option2textview)
    TextView option2textview;
    @BindView(R.id.option3cardview)
    CardView option3cardview;
    @BindView(R.id.option3textview)
    TextView option3textview;
    @BindView(R.id.option4cardview)
    CardView option4cardview;
    @BindView(R.id.option4textview)
    TextView option4textview;
    @BindView(R.id.timer)
    TextView timer;

    /**
     * Per-question flags that setQuestionView clears. connected1 lets the opponent be credited at
     * most once per question.
     */
    boolean connected = false;
    boolean connected1 = false;
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference myRef = database.getReference();
    /**
     * Rises by 10 for each correct graded local pick. OtherScoreCount rises by 10 for each
     * credited opponent pick.
     */
    int ScoreCount = 0;
    int OtherScoreCount = 0;
    Timer t;
    /**
     * Kept so onDestroy can detach these exact listener instances.
     */
    ValueEventListener playingListener, gameListener;
    ChildEventListener questionListener;
    private ProgressDialog progressDialog;
    /**
     * Questions in arrival order, indexed by qid.
     */
    private ArrayList<QuestionModelArrayNew> arrays;

    /**
     * All five extras must be present: a missing one makes get return null and toString throw, and
     * then the screen does not open.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_game);
        ButterKnife.bind(this);

        ques = new ArrayList<>();

        userName = getIntent().getExtras().get("user_name").toString();
        loginUID = getIntent().getExtras().get("login_uid").toString();
        otherPlayer = getIntent().getExtras().get("other_player").toString();
        requestType = getIntent().getExtras().get("request_type").toString();
        playerSession = getIntent().getExtras().get("player_session").toString();

        tvPlayer1 = findViewById(R.id.tvPlayer1);
        tvPlayer2 = findViewById(R.id.tvPlayer2);

        arrays = new ArrayList<>();

        // Set before any listener fires so that PlayGame accepts picks from the start.
        gameState = 1;
        updateQuestion();

        // The requesting side writes its own name and the other side writes its opponent's name,
        // so when names match across devices both store the same first turn holder.
        if (requestType.equals("From")) {
            myGameSign = "0";
            tvPlayer1.setText("Your turn");
            tvPlayer2.setText("Your turn");
            myRef.child("playing").child(playerSession).setValue(userName);
        } else {
            myGameSign = "X";
            tvPlayer1.setText(otherPlayer + "'s turn");
            tvPlayer2.setText(otherPlayer + "'s turn");
            myRef.child("playing").child(playerSession).setValue(otherPlayer);
        }

        // Both branches refresh the two labels with the current scores and enable clicks; only
        // activePlayer differs. A null node makes value.equals throw, and the catch prints the
        // error and leaves the labels as they are.
        playingListener = myRef.child("playing").child(playerSession).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                try {

                    String value = (String) dataSnapshot.getValue();
                    if (value.equals(userName)) {
                        tvPlayer1.setText(userName + "\n" + String.valueOf(ScoreCount));
                        tvPlayer2.setText(otherPlayer + "\n" + String.valueOf(OtherScoreCount));
                        setEnableClick(true);
                        activePlayer = 1;

                    } else if (value.equals(otherPlayer)) {
                        tvPlayer1.setText(userName + "\n" + String.valueOf(ScoreCount));
                        tvPlayer2.setText(otherPlayer + "\n" + String.valueOf(OtherScoreCount));
                        setEnableClick(true);
                        activePlayer = 2;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

        // TimerTask runs on a background thread, so every view change inside it goes through
        // runOnUiThread.
        t = new Timer();
//Set the schedule function and rate
        t.scheduleAtFixedRate(new TimerTask() {
                                  @Override
                                  public void run() {
                                      // qid is compared on the timer thread. The posted runnable
                                      // reads qid again when it runs on the UI thread, after
                                      // setQuestionView may have changed it.
                                      if (qid < arrays.size()) {
                                          runOnUiThread(new Runnable() {
                                              @Override
                                              public void run() {
                                                  // Sets all four cards back to white, which removes
                                                  // the green or red drawables from the last question.
                                                  option1cardview.setBackgroundColor(ContextCompat.getColor(OnlineGameActivity.this.getApplication(), R.color.white));
                                                  option2cardview.setBackgroundColor(ContextCompat.getColor(OnlineGameActivity.this.getApplication(), R.color.white));
                                                  option3cardview.setBackgroundColor(ContextCompat.getColor(OnlineGameActivity.this.getApplication(), R.color.white));
                                                  option4cardview.setBackgroundColor(ContextCompat.getColor(OnlineGameActivity.this.getApplication(), R.color.white));
                                                  currentQ = arrays.get(qid);
                                                  setQuestionView();
                                              }
                                          });
                                          // Cleared on the timer thread, possibly before the
                                          // posted runnable shows the next question.
                                          checked = false;

                                      } else if (qid > 0) {
                                          // The last question's time is up: the game ends.
                                          runOnUiThread(new Runnable() {
                                              @Override
                                              public void run() {
                                                  // After finish, onDestroy cancels this timer. If no
                                                  // question ever loaded, qid stays 0 and neither
                                                  // branch runs, so ticks continue without ending the
                                                  // game.
                                                  Toast.makeText(OnlineGameActivity.this, "Hi", Toast.LENGTH_SHORT).show();
                                                  finish();
                                              }
                                          });
                                          arrays.size();
                                      }
                                  }
                              }
                /*Set how long before to start calling the TimerTask (in milliseconds)*/
                , 10000,
                /*Set the amount of time between each execution (in milliseconds)*/
                10000);

        // Each change gives the full map of picks for the session, so the replay state is rebuilt
        // from scratch each time.
        gameListener = myRef.child("game").child(playerSession).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    Player1.clear();
                    Player2.clear();

                    // Stays 2 when there are no opponent picks, so a later local tap is graded.
                    activePlayer = 2;
                    // Maps each pick key to the name of the player who made it. It is null when
                    // the session has no picks yet.
                    HashMap<String, String> td = (HashMap<String, String>) dataSnapshot.getValue();
                    if (td != null) {
                        String value;

                        value = userName;


                        for (String key : td.keySet()) {
                            // Only picks made on the question now shown count.
                            if (!key.endsWith(":" + qid)) continue;
                            // An echo of our own pick sets activePlayer 2, so PlayGame's grading
                            // branch runs, where checked (already set by the tap) blocks a second
                            // score.
                            if (td.get(key).equals(userName)) {
                                connected = true;
                                activePlayer = 2;
                            } else {
                                // Example: key "block:3:2" with right_ans "ans3" gives +10.
                                // connected1 stops later snapshots for the same question from
                                // crediting again.
                                if (!connected1 && currentQ.getRight_ans().equals("ans" + key.split(":")[1])) OtherScoreCount += 10;
                                connected1 = true;
                                activePlayer = 1;
                            }
                            // keys are stored as "block:<n>:<qid>"
                            String[] splited = key.split(":");
                            // Keys are expected as "block:<n>:<qid>". A key without a colon or with a
                            // non-numeric part throws here, and the catch below then skips every
                            // remaining key of this snapshot.
                            int selectedBlock = Integer.parseInt(splited[1]);
                            // PlayGame uses the activePlayer value this key just set: 1 replays
                            // the pick after a delay, and 2 goes to grading.
                            OtherPlayer(selectedBlock);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

    }

    /**
     * onChildAdded fires once for each existing child of "questionList" and then for each new one.
     * Each call turns one child into a question and appends it to arrays.
     */
    public void updateQuestion() {
        questionListener = myRef.child("questionList").addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                HashMap<String, Object> td;
                    // Each child must hold an "options" map and "question" and "right_ans" values;
                    // a missing question or right answer throws at toString.
                    td = (HashMap<String, Object>) dataSnapshot.getValue();
                    HashMap<String, Object> optiontd;
                    optiontd = (HashMap<String, Object>) td.get("options");
                    QuestionModelArrayNew qLists = new QuestionModelArrayNew();

                    // String.valueOf turns a missing key into the text "null", so none of these
                    // eight fields is null.
                    String ans1 = String.valueOf(optiontd.get("ans1"));
                    String ans1_img = String.valueOf(optiontd.get("ans1_img"));
                    String ans2_img = String.valueOf(optiontd.get("ans2_img"));
                    String ans3_img = String.valueOf(optiontd.get("ans3_img"));
                    String ans4_img = String.valueOf(optiontd.get("ans4_img"));
                    String ans2 = String.valueOf(optiontd.get("ans2"));
                    String ans3 = String.valueOf(optiontd.get("ans3"));
                    String ans4 = String.valueOf(optiontd.get("ans4"));
                    OptionQuestion option=new OptionQuestion(ans1,ans1_img,ans2_img,ans3_img,ans4_img,ans2,ans3,ans4);
                    option.setAns1(ans1);
                    option.setAns1_img(ans1_img);
                    option.setAns2_img(ans2_img);
                    option.setAns3_img(ans3_img);
                    option.setAns4_img(ans4_img);
                    option.setAns2(ans2);
                    option.setAns3(ans3);
                    option.setAns4(ans4);

                    qLists.setQuestion(td.get("question").toString());
                    qLists.setRight_ans(td.get("right_ans").toString());
                    qLists.setOptions(option);
                    // Questions keep arrival order, which the timer follows through qid.
                    arrays.add(qLists);

                // The first question loaded is shown at once; the timer shows the rest in turn.
                if (qid == 0) {
                    // setQuestionView raises qid to 1, so later children are only stored until the
                    // timer reaches them.
                    currentQ = arrays.get(qid);
                    setQuestionView();
                }

            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Callers set activePlayer first. In branch 1 the selectedBlock and selectedImage values are
     * captured for the delayed runnable.
     */
    void PlayGame(final int selectedBlock, CardView selectedImage) {
        if (gameState == 1) {
            if (activePlayer == 1) {
                final CardView cardView = selectedImage;
                // The opponent's pick is revealed 5000 ms later with the quiz drawable, whether or
                // not it was right, and only then added to Player1.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cardView.setBackground(ContextCompat.getDrawable(OnlineGameActivity.this.getApplication(), R.drawable.shape_cardview_quiz));
                        Player1.add(selectedBlock);
                    }
                }, 5000);
            } else if (activePlayer == 2) {
                // Only the first graded pick per question scores. Later ones skip this block but
                // still re-enable the card below.
                if (!checked) {
                    checked = true;
                    Player2.add(selectedBlock);
                    // Each card is checked against its own "ansN" key. Example: tapping option 2
                    // when right_ans is "ans4" turns it red and leaves ScoreCount unchanged.
                    if (selectedImage.getId() == R.id.option1cardview) {
                        if (currentQ.getRight_ans().equals("ans1")) {
                            selectedImage.setBackground(ContextCompat.getDrawable(OnlineGameActivity.this.getApplication(), R.drawable.shape_cardview_quiz));

                            ScoreCount += 10;
                        } else {
                            selectedImage.setBackground(ContextCompat.getDrawable(OnlineGameActivity.this.getApplication(), R.drawable.shape_cardview_question_red));
                        }
                    } else if (selectedImage.getId() == R.id.option2cardview) {
                        if (currentQ.getRight_ans().equals("ans2")) {
                            selectedImage.setBackground(ContextCompat.getDrawable(OnlineGameActivity.this.getApplication(), R.drawable.shape_cardview_quiz));
                            ScoreCount += 10;
                        } else {
                            selectedImage.setBackground(ContextCompat.getDrawable(OnlineGameActivity.this.getApplication(), R.drawable.shape_cardview_question_red));
                        }
                    } else if (selectedImage.getId() == R.id.option3cardview) {
                        if (currentQ.getRight_ans().equals("ans3")) {
                            selectedImage.setBackground(ContextCompat.getDrawable(OnlineGameActivity.this.getApplication(), R.drawable.shape_cardview_quiz));
                            ScoreCount += 10;
                        } else {
                            selectedImage.setBackground(ContextCompat.getDrawable(OnlineGameActivity.this.getApplication(), R.drawable.shape_cardview_question_red));
                        }
                    } else if (selectedImage.getId() == R.id.option4cardview) {
                        if (currentQ.getRight_ans().equals("ans4")) {
                            selectedImage.setBackground(ContextCompat.getDrawable(OnlineGameActivity.this.getApplication(), R.drawable.shape_cardview_quiz));
                            ScoreCount += 10;
                        } else {
                            selectedImage.setBackground(ContextCompat.getDrawable(OnlineGameActivity.this.getApplication(), R.drawable.shape_cardview_question_red));
                        }
                    }
                }
            }
            // Runs for both branches, after grading or after scheduling the reveal.
            selectedImage.setEnabled(true);
        }
    }

    /**
     * The view must be a CardView, or the cast throws.
     */
    public void GameBoardClick(View view) {
        CardView selectedImage = (CardView) view;

        if (playerSession.length() > 0) {
            switch (selectedImage.getId()) {
                case R.id.option1cardview:
                    selectedBlock = 1;
                    break;
                case R.id.option2cardview:
                    selectedBlock = 2;
                    break;
                case R.id.option3cardview:
                    selectedBlock = 3;
                    break;
                case R.id.option4cardview:
                    selectedBlock = 4;
                    break;

            }

            // Example: option 2 tapped while qid is 3 writes "block:2:3" with userName as the
            // value, and gameListener on both devices reads it.
            myRef.child("game").child(playerSession).child("block:" + selectedBlock + ":" + qid).setValue(userName);
            // The second write replaces the first, so the stored turn holder ends as otherPlayer.
            myRef.child("playing").child(playerSession).setValue(userName);
            myRef.child("playing").child(playerSession).setValue(otherPlayer);
            setEnableClick(true);
            // Set before PlayGame so the local tap goes to the grading branch.
            activePlayer = 2;
            PlayGame(selectedBlock, selectedImage);

        } else {
            // With no session there is nothing to sync, so the quiz list screen opens and this one
            // closes.
            Intent i = new Intent(getApplicationContext(), OnlineQuiz.class);
            startActivity(i);
            finish();
        }

    }

    /**
     * Checks the eight three-cell lines of a 1 to 9 grid: three rows, three columns and two
     * diagonals. Player2 is checked last, so if both lists hold a line, winner is 2.
     */
    void CheckWinner() {
        int winner = 0;

        if (Player1.contains(1) && Player1.contains(2) && Player1.contains(3))
            winner = 1;

        if (Player1.contains(4) && Player1.contains(5) && Player1.contains(6))
            winner = 1;

        if (Player1.contains(7) && Player1.contains(8) && Player1.contains(9))
            winner = 1;

        if (Player1.contains(1) && Player1.contains(4) && Player1.contains(7))
            winner = 1;

        if (Player1.contains(2) && Player1.contains(5) && Player1.contains(8))
            winner = 1;

        if (Player1.contains(3) && Player1.contains(6) && Player1.contains(9))
            winner = 1;

        if (Player1.contains(1) && Player1.contains(5) && Player1.contains(9))
            winner = 1;

        if (Player1.contains(3) && Player1.contains(5) && Player1.contains(7))
            winner = 1;

        if (Player2.contains(1) && Player2.contains(2) && Player2.contains(3))
            winner = 2;

        if (Player2.contains(4) && Player2.contains(5) && Player2.contains(6))
            winner = 2;

        if (Player2.contains(7) && Player2.contains(8) && Player2.contains(9))
            winner = 2;

        if (Player2.contains(1) && Player2.contains(4) && Player2.contains(7))
            winner = 2;

        if (Player2.contains(2) && Player2.contains(5) && Player2.contains(8))
            winner = 2;

        if (Player2.contains(3) && Player2.contains(6) && Player2.contains(9))
            winner = 2;

        if (Player2.contains(1) && Player2.contains(5) && Player2.contains(9))
            winner = 2;

        if (Player2.contains(3) && Player2.contains(5) && Player2.contains(7))
            winner = 2;

        // Only the first result reported while gameState is 1 shows a dialog. A Player1 line names
        // the opponent as winner, and a Player2 line means the local player won.
        if (winner != 0 && gameState == 1) {
            if (winner == 1) {
                ShowAlert(otherPlayer + " is winner");
            } else if (winner == 2) {
                ShowAlert("You won the game");
            }
            gameState = 2;
        }

        // Collects the cells neither list holds. Example: if the two lists together hold 1 to 9,
        // empty has size 0 and the game is a draw.
        ArrayList empty = new ArrayList();
        for (int cellID = 1; cellID <= 9; cellID++) {
            if (!(Player1.contains(cellID) || Player2.contains(cellID)))
                empty.add(cellID);
        }

        if (empty.size() == 0) {
            if (gameState == 1) {
                new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
                ShowAlert("Draw");
            }
            // Set whenever the board is full, even after a win has moved gameState to 2.
            gameState = 3;
        }
    }

    /**
     * The Menu button has an empty handler, so tapping it only closes the dialog, which
     * AlertDialog buttons do by default.
     */
    void ShowAlert(String msg) {
        new AlertDialog.Builder(this, R.style.TransparentDialog)
                .setTitle(msg)
                .setMessage("Start a new game?")
                .setNegativeButton("Menu", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_info)
                .show();
    }

    /**
     * Maps option numbers 1 to 4 to their cards. Any other number, such as 0 or 7, falls back to
     * option 1's card.
     */
    void OtherPlayer(int selectedBlock) {
        CardView selectedImage;
        switch (selectedBlock) {
            case 1:
                selectedImage = findViewById(R.id.option1cardview);
                break;
            case 2:
                selectedImage = findViewById(R.id.option2cardview);
                break;
            case 3:
                selectedImage = findViewById(R.id.option3cardview);
                break;
            case 4:
                selectedImage = findViewById(R.id.option4cardview);
                break;
            default:
                selectedImage = findViewById(R.id.option1cardview);
        }
        PlayGame(selectedBlock, selectedImage);
    }

    /**
     * Looks each card up again by id rather than using the bound fields. Both reach the same
     * views.
     */
    void setEnableClick(boolean value) {
        ((CardView) findViewById(R.id.option1cardview)).setClickable(value);
        ((CardView) findViewById(R.id.option2cardview)).setClickable(value);
        ((CardView) findViewById(R.id.option3cardview)).setClickable(value);
        ((CardView) findViewById(R.id.option4cardview)).setClickable(value);
    }


    /**
     * Asynchronous Retrofit call. A response counts only if the body is non-null, the call
     * succeeded and the status code is "0000". Anything else is ignored, and failures are only
     * logged.
     */
    protected void requestDataForQuestion(JsonObject jsonRequest) {
        APInterface apiService = ApiClient.getClient().create( APInterface.class);
        Call<QuestionModel> call = apiService.question(jsonRequest);

        call.enqueue(new Callback<QuestionModel>() {
            @Override
            public void onResponse(Call<QuestionModel> call, Response<QuestionModel> response) {
                if (response.body() != null && response.isSuccessful() && response.body().getStatusCode().equals("0000")) {
                    List<QuestionModelArrayNew> questionModelArrays = response.body().getQuestionModelArrays();

                    for (int i = 0; i < questionModelArrays.size(); i++) {
                        String question = questionModelArrays.get(i).getQuestion();
                        String question_new = questionModelArrays.get(i).getQuestion_new();
                        String que_img = questionModelArrays.get(i).getQue_img();
                        String solution = questionModelArrays.get(i).getSolution();
                        String question_type = questionModelArrays.get(i).getQuestion_type();
                        String right_ans = questionModelArrays.get(i).getRight_ans();
                        String question_id = questionModelArrays.get(i).getQuestion_id();
                        String ques_identifier = questionModelArrays.get(i).getQues_identifier();
                        OptionQuestion option = questionModelArrays.get(i).getOptions();
                        String solution_image = questionModelArrays.get(i).getSol_img();
                        if (question != null) {
                            // The pattern matches "#IMG" followed by one or more '#', so
                            // "ab#IMG##cd" becomes "abcd".
                            question = question.replaceAll("#IMG#+", "");
                        }
                        // solution must not be null. Runs of CR and LF collapse to one newline, so
                        // "a\r\n\r\nb" becomes "a\nb".
                        String solutionText = solution.replaceAll("[\r\n]+", "\n");
                        QuestionModelArrayNew qLists = new QuestionModelArrayNew(question, que_img, question_new, ques_identifier,  question_id, question_type, right_ans, solution_image, solution, option);
                        qLists.setQuestion(question);
                        qLists.setRight_ans(right_ans);
                        qLists.setOptions(option);
                        qLists.setQuestion_id(question_id);
                        qLists.setSolution(solutionText);
                        qLists.setQue_img(que_img);
                        qLists.setSol_img(solution_image);
                        qLists.setQues_identifier(ques_identifier);
                        arrays.add(qLists);
                    }

                    // Shows the question at qid, which must be within the list or get throws.
                    currentQ = arrays.get(qid);
                    setQuestionView();


                }

            }

            @Override
            public void onFailure(Call<QuestionModel> call, Throwable t) {
                Log.d("failed", t.toString());
            }
        });
    }

    /**
     * currentQ must already be set. Resets the per-question flags and lists, lays out the question
     * and options, then increments qid so the next timer tick shows the following question.
     */
    private void setQuestionView() {
        connected = false;
        connected1 = false;
        setEnableClick(true);
        option1cardview.setClickable(true);
        option2cardview.setClickable(true);
        option3cardview.setClickable(true);
        option4cardview.setClickable(true);
        Player1.clear();
        Player2.clear();
        // Question text that contains an inline <img> tag is hidden, not shown as text.
        if (!currentQ.getQuestion().contains("<img")) {
            questiontextview.setVisibility(View.VISIBLE);
            questiontextview.setText(Html.fromHtml(currentQ.getQuestion()));
        } else {
            questiontextview.setVisibility(View.GONE);
        }

        // Image fields decide whether text is shown. A value containing ".png" or ".jpg" hides
        // that option's text.
        String option1img = currentQ.getOptions().getAns1_img();
        String option2img = currentQ.getOptions().getAns2_img();
        String option3img = currentQ.getOptions().getAns3_img();
        String option4img = currentQ.getOptions().getAns4_img();


        String option1txt = currentQ.getOptions().getAns1();
        String option2txt = currentQ.getOptions().getAns2();
        String option3txt = currentQ.getOptions().getAns3();
        String option4txt = currentQ.getOptions().getAns4();


        // A text option is shown only when its image field names no .png or .jpg file and its text
        // has no <img> tag, and its text is hidden otherwise. None of these getters may return
        // null here.
        if (!option1img.contains(".png") && !option1img.contains(".jpg") && !currentQ.getOptions().getAns1().contains("<img")) {
            option1textview.setVisibility(View.VISIBLE);
            option1textview.setText(Html.fromHtml(option1txt));

        } else {
            option1textview.setVisibility(View.GONE);
        }


        if (!option2img.contains(".png") && !option2img.contains(".jpg") && !currentQ.getOptions().getAns2().contains("<img")) {
            option2textview.setVisibility(View.VISIBLE);
            option2textview.setText(Html.fromHtml(option2txt));
        } else {
            option2textview.setVisibility(View.GONE);
        }


        // Three outcomes for option 3: an image file hides the text but keeps the card, empty or
        // null text hides the whole card, and otherwise the card shows with text unless the text
        // holds "<img".
        if (!option3img.contains(".png") && !option3img.contains(".jpg")) {
            if (currentQ.getOptions().getAns3() != null && !currentQ.getOptions().getAns3().isEmpty()) {
                if (currentQ.getOptions().getAns3().contains("<img")) {
                    option3cardview.setVisibility(View.VISIBLE);
                    option3textview.setVisibility(View.GONE);
                } else {
                    option3cardview.setVisibility(View.VISIBLE);
                    option3textview.setVisibility(View.VISIBLE);
                    option3textview.setText(Html.fromHtml(option3txt));
                }
            } else {
                option3cardview.setVisibility(View.GONE);
            }
        } else {
            option3textview.setVisibility(View.GONE);
            option3cardview.setVisibility(View.VISIBLE);
        }


        // Option 4 is shown as option 3 is.
        if (!option4img.contains(".png") && !option4img.contains(".jpg")) {
            if (currentQ.getOptions().getAns4() != null && !currentQ.getOptions().getAns4().isEmpty()) {
                if (!currentQ.getOptions().getAns4().contains("<img")) {
                    option4cardview.setVisibility(View.VISIBLE);
                    option4textview.setVisibility(View.VISIBLE);
                    option4textview.setText(Html.fromHtml(option4txt));
                } else {
                    option4cardview.setVisibility(View.VISIBLE);
                    option4textview.setVisibility(View.GONE);
                }
            } else {
                option4cardview.setVisibility(View.GONE);
            }
        } else {
            option4textview.setVisibility(View.GONE);
            option4cardview.setVisibility(View.VISIBLE);
        }

        currentQ.getQue_img();
        // Example: after the first question is shown qid becomes 1, so the timer next shows
        // arrays.get(1) and pick keys end in ":1".
        qid++;
    }

    /**
     * qid is 1-based here: setAllData(1) reads ques.get(0), and 0 throws.
     */
    public void setAllData(int qid) {
        Question question;
        question = new Question();
        question = ques.get(qid - 1);

        questiontextview.setText(question.getQuestion());
        option1textview.setText(question.getAnswerA());
        option2textview.setText(question.getAnswerB());
        option3textview.setText(question.getAnswerC());
        option4textview.setText(question.getAnswerD());
    }

    /**
     * Creates the dialog once and shows the same instance on later calls. It cannot be cancelled
     * by the user.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait Opponent...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    /**
     * Does nothing if the dialog was never created or is already hidden.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Cancelling the timer stops further ticks. The listeners are removed by the stored
     * references, using the same playerSession paths they were added on.
     */
    @Override
    protected void onDestroy() {
        t.cancel();
        myRef.child("playing").child(playerSession).removeEventListener(playingListener);
        myRef.child("game").child(playerSession).removeEventListener(gameListener);
        myRef.child("questionList").removeEventListener(questionListener);
        super.onDestroy();
    }

    /**
     * Closes the screen at once. onDestroy then stops the timer and detaches the listeners.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
