/*
 * Runs a practice test. It fetches a test's questions, shuffles them and shows them one at a time:
 * the question, up to four options and a solution are rendered as HTML and typeset by a bundled
 * MathJax, and option images are loaded with Glide. onCreate reads the user's ids from
 * MyPreferences and the test from the intent extras, attaches the bookmark, done, option and next
 * handlers, and sends the question request, whose callback fills arrays and calls setQuestionView
 * for the first question. Picking an option sets pickedAnswer and enables the next button. The
 * next handler records the answer on the server and in optionQuestionArrayList, scores it against
 * currentQ, then either shows arrays.get(qid) or opens ResultActivity. currentQ, question_id, qid
 * and qid1 are the state the handlers share, and every request sends one of two payload forms
 * chosen by isInternal.
 */
package in.entrar.elearningapp.view.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import in.entrar.elearningapp.OptionSelectedRight;
import in.entrar.elearningapp.R;
import in.entrar.elearningapp.Utils.MyPreferences;
import in.entrar.elearningapp.model.OptionQuestion;
import in.entrar.elearningapp.model.QuestionModel;
import in.entrar.elearningapp.model.QuestionModelArrayNew;
import in.entrar.elearningapp.model.subjectlist.ChapterlistModel;
import in.entrar.elearningapp.network.APInterface;
import in.entrar.elearningapp.network.ApiClient;
import in.entrar.elearningapp.view.ui.dailog.BottomSheetFragmentDialogForDone;
import in.entrar.elearningapp.view.ui.dailog.BottomSheetReportQuestion;
import in.entrar.elearningapp.view.ui.dailog.LottieLoadingFragmentDialog;
import in.entrar.elearningapp.view.ui.view.ResultActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowQuestionActivity extends AppCompatActivity{

    @BindView(R.id.webview)
    WebView wq;

    @BindView(R.id.questiontextview)
    TextView questiontextview;

    @BindView(R.id.img_question)
    ImageView img_question;

    @BindView(R.id.topicname)
    TextView topicname;

    /**
     * imageView1 to imageView4 show option images that Glide loads from the src of the option's
     * img tag. The next handler hides all four before each new question, and setQuestionView shows
     * only those whose option string names a png or jpg image.
     */
    @BindView(R.id.imageView1)
    ImageView imageView1;

    @BindView(R.id.option2cardview)
    CardView option2cardview;

    @BindView(R.id.option3cardview)
    CardView option3cardview;

    @BindView(R.id.option4cardview)
    CardView option4cardview;

    /**
     * The four cards mark the selection: the picked option's card gets the shape_cardview_question
     * drawable and the other three get the white color. setQuestionView hides cards 2 to 4 when
     * their option has neither image nor text and shows them again when it has; card 1 is never
     * hidden by this class.
     */
    @BindView(R.id.option1cardview)
    CardView option1cardview;

    @BindView(R.id.imageView2)
    ImageView imageView2;

    @BindView(R.id.imageView3)
    ImageView imageView3;

    @BindView(R.id.imageView4)
    ImageView imageView4;

    /**
     * Enabled only by picking an option and disabled again after each answer, so every advance
     * carries a pick made for the question on screen. The disabled look is the btncolor background
     * and the enabled look the gradient__maths drawable.
     */
    @BindView(R.id.nextbtn)
    Button nextbtn;

    /**
     * 1-based number of the question on screen, taken from qid1; questionnocount beside it shows
     * the total as "of  N".
     */
    @BindView(R.id.questionno)
    TextView questionno;

    @BindView(R.id.questionnocount)
    TextView questionnocount;

    /**
     * Opens the same BottomSheetFragmentDialogForDone that the back key opens.
     */
    @BindView(R.id.donebtn)
    TextView donebtn;

    /**
     * Each option web view renders its option's text through MathJax. Touching one picks that
     * option, and its background color marks the pick together with the card.
     */
    @BindView(R.id.option1webview)
    WebView option1webview;

    @BindView(R.id.option2webview)
    WebView option2webview;

    @BindView(R.id.option3webview)
    WebView option3webview;

    @BindView(R.id.option4webview)
    WebView option4webview;

    /**
     * Loaded with the current question's solution in setQuestionView, while the next handler sets
     * it to GONE for each new question.
     */
    @BindView(R.id.solutionwebview)
    WebView solutionwebview;

    /**
     * Opens the report sheet for the question on screen. The sheet's callback paints it with
     * ic_error_red, and the next handler restores ic_error for each new question.
     */
    @BindView(R.id.report)
    TextView report;

    /**
     * Bookmark toggle for the question on screen: checking it sends a bookmark request and
     * unchecking it sends a removal request, each carrying the current question_id.
     */
    @BindView(R.id.bookicon)
    ToggleButton bookicon;


    /**
     * Key of the latest pick, one of "ans1" to "ans4", null until the first pick. It is sent as
     * the recorded answer and compared with right_ans for the score.
     */
    private String pickedAnswer;
    /**
     * test_id, test_type and topic come from the intent extras; school_id, authkey, member_id and
     * user_id come from MyPreferences and are what the request payloads carry.
     */
    String test_type;
    String test_id;
    String topic;
    String school_id;
    String authkey;
    String member_id;
    private String user_id;

    /**
     * Count of answers whose key equals the question's right_ans; raised in the next handler and
     * passed to ResultActivity.
     */
    private int score = 0;
    /**
     * Index in arrays of the next question to show. setQuestionView raises it after displaying, so
     * while question k (0-based) is on screen qid is k + 1; once it equals arrays.size() the next
     * answer ends the test.
     */
    private int qid = 0;
    /**
     * Number shown for the question on screen. It starts one above qid and is raised together with
     * it, so it stays qid + 1: the first question shows 1, after which qid1 is 2 and qid is 1.
     */
    private int qid1 = 1;
    MyPreferences myPreferences;
    /**
     * Id of the question on screen, set in setQuestionView. The bookmark, recording and report
     * payloads read it at send time, so they refer to the question being displayed.
     */
    private String question_id;
    /**
     * Number 1 to 4 of the picked option, set together with pickedAnswer by every option handler.
     */
    private int selected;
    /**
     * Question on screen, null until the question request delivers at least one question;
     * setQuestionView reads everything it renders from it.
     */
    QuestionModelArrayNew currentQ;
    /**
     * Questions of the test in the shuffled order they are shown. Index i here lines up with entry
     * i of optionQuestionArrayList, and both lists go to ResultActivity.
     */
    private ArrayList<QuestionModelArrayNew> arrays;
    /**
     * From MyPreferences.getLoginInternal. When true, payloads carry is_internal "1"; when false,
     * they carry is_internal "0" and add authenKey with the stored auth key.
     */
    boolean isInternal = false;
    /**
     * Picked answers in the order given, one OptionSelectedRight per next click; created empty in
     * onCreate and sent to ResultActivity under "extraextra".
     */
    ArrayList<OptionSelectedRight> optionQuestionArrayList ;

    /**
     * Builds a copy of value one character at a time with every backslash doubled, a backslash put
     * before every apostrophe, and every newline dropped. For a\b, then a newline, then it's, the
     * result is a\\bit\'s. A null value throws on value.length().
     */
    private String doubleEscapeTeX(String value) {
        String newValue = "";

        char bs = '\\';
        char nl = '\n';

        for (int i = 0; i < value.length(); i++) {

            // The escape is appended before the apostrophe itself is copied, giving \' in the
            // result.
            if (value.charAt(i) == '\'')
                newValue += "\\";

            // Every character except a newline is copied, so lines are joined with nothing between
            // them.
            if (value.charAt(i) != nl)
                newValue += value.charAt(i);

            // Checked after the copy, so the extra backslash follows the original and a single \
            // becomes \\.
            if (value.charAt(i) == bs)
                newValue += "\\";

        }
        return newValue;
    }




    /**
     * Order matters here: views are bound first, the bookmark listener is attached only after the
     * toggle is reset, and the question request goes out before arrays is created, which works
     * because its callback runs later on the main thread. No question is on screen when this
     * method returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice);
        // Must run right after setContentView and before any bound view is used, since it fills
        // the @BindView fields.
        ButterKnife.bind(this);
        // Looked up by id here and installed as the action bar further down in onCreate.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        optionQuestionArrayList = new ArrayList<>();
        optionQuestionArrayList.clear();
        // Ids used in the payloads are read once here, so a change to the stored preferences while
        // the test runs is not seen by this screen.
        myPreferences = MyPreferences.getPreferences(this);
        member_id = myPreferences.getMember_id();
        school_id = myPreferences.getSchool_id();
        authkey = myPreferences.getAuthkey();
        user_id = myPreferences.getUser_id();
        isInternal = myPreferences.getLoginInternal();

        // Without extras, test_id, test_type and topic stay null and the topic title keeps its
        // layout text; the question request still runs with test_id null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            test_id = bundle.getString("test_id");
            test_type = bundle.getString("test_type");
            topic = bundle.getString("topic");
            topicname.setText(topic);
        }


        // Set before the listener is attached, so this reset sends no bookmark request.
        bookicon.setChecked(false);
        // Kept in a final local so the next handler can detach and reattach it around its own
        // reset of the toggle. Each change repaints the icon and sends a request at once; nothing
        // waits for the server reply, and a failed request leaves the icon as set.
        final CompoundButton.OnCheckedChangeListener bookmarkListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The toggle is enabled
                    bookicon.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.bookmark_icon_c));
                    // SUBMIT BOOKMARK
                    if (isInternal) {
                        // Internal bookmark payload: user_id carries member_id, plus question_id,
                        // is_internal "1" and school_id. The external form below swaps school_id
                        // for authenKey and sends is_internal "0".
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("user_id", member_id);
                        jsonObject.addProperty("question_id", question_id);
                        jsonObject.addProperty("is_internal", "1");
                        jsonObject.addProperty("school_id", school_id);
                        requestBookMark(jsonObject);
                    }else {
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("user_id", member_id);
                        jsonObject.addProperty("question_id", question_id);
                        jsonObject.addProperty("authenKey", authkey);
                        jsonObject.addProperty("is_internal", "0");
                        requestBookMark(jsonObject);
                    }

                } else {
                    // The toggle is disabled
                    bookicon.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.book_icon));
                    // Removal uses the same two payload forms as adding; only the endpoint called
                    // by requesRemoveBookMark differs.
                    if (isInternal) {
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("user_id", member_id);
                        jsonObject.addProperty("question_id", question_id);
                        jsonObject.addProperty("is_internal", "1");
                        jsonObject.addProperty("school_id", school_id);
                        requesRemoveBookMark(jsonObject);
                    }else {
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("user_id", member_id);
                        jsonObject.addProperty("question_id", question_id);
                        jsonObject.addProperty("authenKey", authkey);
                        jsonObject.addProperty("is_internal", "0");
                        requesRemoveBookMark(jsonObject);
                    }

                }
            }
        };
        // From here on, user taps and any setChecked call made while the listener is attached send
        // a request.
        bookicon.setOnCheckedChangeListener(bookmarkListener);


        // The done button and the back key open the same dialog.
        donebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new dialog instance is created on every click and shown under the tag of that
                // new fragment.
                BottomSheetFragmentDialogForDone bottomSheetFragmentDialogForDone = new BottomSheetFragmentDialogForDone();
                bottomSheetFragmentDialogForDone.show(getSupportFragmentManager(),
                        bottomSheetFragmentDialogForDone.getTag());


            }
        });
        // No answer can be sent until an option is picked; every option handler enables the
        // button.
        nextbtn.setEnabled(false);

        // Option web views 2 to 4 are made clickable; option 1 is not set here. All four get touch
        // listeners below that do the selecting.
        option2webview.setClickable(true);
        option3webview.setClickable(true);
        option4webview.setClickable(true);

        // JavaScript is needed in every web view because MathJax, loaded by a script tag in each
        // page, does the typesetting, and the typeset call itself is run as script after each
        // load.
        wq.getSettings().setJavaScriptEnabled(true);
        wq.getSettings().setLoadWithOverviewMode(true);

        // Only option 1 enables the wide viewport, which lets the viewport meta tag in its page
        // decide the layout width.
        option1webview.getSettings().setJavaScriptEnabled(true);
        option1webview.getSettings().setLoadWithOverviewMode(true);
        option1webview.getSettings().setUseWideViewPort(true);

        option2webview.getSettings().setJavaScriptEnabled(true);
        option2webview.getSettings().setLoadWithOverviewMode(true);

        option3webview.getSettings().setJavaScriptEnabled(true);
        option3webview.getSettings().setLoadWithOverviewMode(true);

        option4webview.getSettings().setJavaScriptEnabled(true);
        option4webview.getSettings().setLoadWithOverviewMode(true);

        solutionwebview.getSettings().setJavaScriptEnabled(true);
        solutionwebview.getSettings().setLoadWithOverviewMode(true);

        // settings is wq's own settings object, so DOM storage and form-data saving below apply to
        // the question view.
        WebSettings settings = wq.getSettings();
        settings.setJavaScriptEnabled(true);

        // LOAD_CACHE_ELSE_NETWORK makes the view use cached resources when present, even expired
        // ones, and go to the network only when nothing is cached.
        wq.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        wq.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // The scrollbar is drawn over the content inside the padding, so it takes no layout width.
        wq.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        settings.setDomStorageEnabled(true);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);

        // settings1 to settings4 are each taken from wq again, so the DOM storage and saving calls
        // after them set wq's settings once more; each option view gets only the priority, cache
        // and scrollbar calls in its block.
        WebSettings settings1 = wq.getSettings();
        settings1.setJavaScriptEnabled(true);

        option1webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        option1webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        option1webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        settings1.setDomStorageEnabled(true);
        settings1.setSavePassword(true);
        settings1.setSaveFormData(true);


        WebSettings settings2 = wq.getSettings();
        settings2.setJavaScriptEnabled(true);

        option2webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        option2webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        option2webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        settings2.setDomStorageEnabled(true);
        settings2.setSavePassword(true);
        settings2.setSaveFormData(true);

        WebSettings settings3 = wq.getSettings();
        settings3.setJavaScriptEnabled(true);

        option3webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        option3webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        option3webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        settings3.setDomStorageEnabled(true);
        settings3.setSavePassword(true);
        settings3.setSaveFormData(true);

        WebSettings settings4 = wq.getSettings();
        settings4.setJavaScriptEnabled(true);

        option4webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        option4webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        option4webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        settings4.setDomStorageEnabled(true);
        settings4.setSavePassword(true);
        settings4.setSaveFormData(true);

        // On KitKat and later each web view draws into a hardware layer, on older releases into a
        // software layer; the same choice is made for the four option views below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //hardware acceleration
            wq.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            wq.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //hardware acceleration
            option1webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            option1webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //hardware acceleration
            option2webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            option2webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //hardware acceleration
            option3webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            option3webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //hardware acceleration
            option4webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            option4webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        imageView1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping an option image selects that option the same way touching its web view
                // does. pickedAnswer holds the key that is recorded and scored.
                selected = 1;
                pickedAnswer = "ans1";
                nextbtn.setEnabled(true);
                nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__maths));
                // Only the cards are repainted by an image tap; the option web view backgrounds
                // keep whatever the touch handlers last set.
                option1cardview.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_cardview_question));
                option2cardview.setBackgroundColor(ContextCompat.getColor(getApplication(),R.color.white));
                option3cardview.setBackgroundColor(ContextCompat.getColor(getApplication(),R.color.white));
                option4cardview.setBackgroundColor(ContextCompat.getColor(getApplication(),R.color.white));

            }
        });


        imageView2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selected = 2;
                pickedAnswer = "ans2";
                nextbtn.setEnabled(true);
                nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__maths));
                option2cardview.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_cardview_question));
                option4cardview.setBackgroundColor(ContextCompat.getColor(getApplication(),R.color.white));
                option3cardview.setBackgroundColor(ContextCompat.getColor(getApplication(),R.color.white));
                option1cardview.setBackgroundColor(ContextCompat.getColor(getApplication(),R.color.white));

            }
        });


        imageView3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pickedAnswer = "ans3";
                Log.i("debug_log", "touched down");
                selected = 3;
                nextbtn.setEnabled(true);
                nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__maths));
                option3cardview.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_cardview_question));
                option2cardview.setBackgroundColor(ContextCompat.getColor(getApplication(),R.color.white));
                option4cardview.setBackgroundColor(ContextCompat.getColor(getApplication(),R.color.white));
                option1cardview.setBackgroundColor(ContextCompat.getColor(getApplication(),R.color.white));

            }
        });


        imageView4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selected = 4;
                pickedAnswer = "ans4";
                nextbtn.setEnabled(true);
                nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__maths));
                option4cardview.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_cardview_question));
                option2cardview.setBackgroundColor(ContextCompat.getColor(getApplication(),R.color.white));
                option3cardview.setBackgroundColor(ContextCompat.getColor(getApplication(),R.color.white));
                option1cardview.setBackgroundColor(ContextCompat.getColor(getApplication(),R.color.white));

            }
        });


        // Touch picks option 1 on ACTION_DOWN, ACTION_MOVE and ACTION_UP alike, so first contact
        // selects it and a drag or release keeps it selected. Other actions, such as
        // ACTION_CANCEL, change nothing.
        option1webview.setOnTouchListener(new View.OnTouchListener() {
                                              @Override
                                              public boolean onTouch(View v, MotionEvent event) {

                                                  // Touch position, used only in the log lines.
                                                  int X = (int) event.getX();
                                                  int Y = (int) event.getY();

                                                  Log.i("debug_log", "moving: (" + X + ", " + Y + ")");

                                                  // getAction is compared without masking, so
                                                  // pointer-down and pointer-up events of a second
                                                  // finger match none of the cases.
                                                  switch (event.getAction()) {
                                                      case MotionEvent.ACTION_DOWN:
                                                          Log.i("debug_log", "touched down");
                                                          selected = 1;
                                                          pickedAnswer = "ans1";
                                                          nextbtn.setEnabled(true);
                                                          nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__maths));
                                                          option1cardview.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_cardview_question));
                                                          // The touched web view gets #EDFEFF and the other
                                                          // three are reset to #FFFFFF, so after a touch just
                                                          // one option web view carries the pick color.
                                                          option1webview.setBackgroundColor(Color.parseColor("#EDFEFF"));
                                                          option2webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                          option4webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                          option3webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                          option2cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                                                          option3cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                                                          option4cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));

                                                          break;

                                                      case MotionEvent.ACTION_MOVE:
                                                          Log.i("debug_log", "moving: (" + X + ", " + Y + ")");
                                                          selected = 1;
                                                          pickedAnswer = "ans1";
                                                          nextbtn.setEnabled(true);
                                                          nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__maths));
                                                          option1cardview.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_cardview_question));
                                                          option1webview.setBackgroundColor(Color.parseColor("#EDFEFF"));
                                                          option2webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                          option4webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                          option3webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                          option2cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                                                          option3cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                                                          option4cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                                                          break;
                                                      case MotionEvent.ACTION_UP:
                                                          selected = 1;
                                                          pickedAnswer = "ans1";
                                                          nextbtn.setEnabled(true);
                                                          nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__maths));
                                                          Log.i("debug_log", "touched up");
                                                          option1cardview.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_cardview_question));
                                                          option1webview.setBackgroundColor(Color.parseColor("#EDFEFF"));
                                                          option2webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                          option4webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                          option3webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                          option2cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                                                          option3cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                                                          option4cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                                                          break;
                                                  }
                                                  // Returning false leaves the event unconsumed, so
                                                  // the WebView still handles it and can scroll its
                                                  // content; the selection happens alongside.
                                                  return false;
                                              }
                                          }
        );

        // Same as option 1's listener, with selected 2 and "ans2", and the other three views
        // reset.
        option2webview.setOnTouchListener(new View.OnTouchListener() {
                                              @Override
                                              public boolean onTouch(View v, MotionEvent event) {

                                                  int X = (int) event.getX();
                                                  int Y = (int) event.getY();

                                                  Log.i("debug_log", "moving: (" + X + ", " + Y + ")");

                                                  switch (event.getAction()) {
                                                      case MotionEvent.ACTION_DOWN:
                                                          Log.i("debug_log", "touched down");
                                                          selected = 2;
                                                          pickedAnswer = "ans2";
                                                          nextbtn.setEnabled(true);
                                                          nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__maths));
                                                          option2cardview.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_cardview_question));
                                                          option2webview.setBackgroundColor(Color.parseColor("#EDFEFF"));
                                                          option1webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                          option4webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                          option3webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                          option4cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                                                          option3cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                                                          option1cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));

                                                          break;

                                                      case MotionEvent.ACTION_MOVE:
                                                          pickedAnswer = "ans2";
                                                          Log.i("debug_log", "moving: (" + X + ", " + Y + ")");
                                                          selected = 2;
                                                          nextbtn.setEnabled(true);
                                                          nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__maths));
                                                          option2cardview.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_cardview_question));
                                                          option2webview.setBackgroundColor(Color.parseColor("#EDFEFF"));
                                                          option1webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                          option4webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                          option3webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                          option4cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                                                          option3cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                                                          option1cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                                                          break;
                                                      case MotionEvent.ACTION_UP:
                                                          Log.i("debug_log", "touched up");
                                                          selected = 2;
                                                          pickedAnswer = "ans2";
                                                          nextbtn.setEnabled(true);
                                                          nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__maths));
                                                          option2cardview.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_cardview_question));
                                                          option2webview.setBackgroundColor(Color.parseColor("#EDFEFF"));
                                                          option1webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                          option4webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                          option3webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                          option4cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                                                          option3cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                                                          option1cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                                                          break;
                                                  }
                                                  return false;
                                              }
                                          }
        );


        // Same as option 1's listener, with selected 3 and "ans3".
        option3webview.setOnTouchListener(new View.OnTouchListener() {
                                              @Override
                                              public boolean onTouch(View v, MotionEvent event) {

                                                  int X = (int) event.getX();
                                                  int Y = (int) event.getY();

                                                  Log.i("debug_log", "moving: (" + X + ", " + Y + ")");

                                                  switch (event.getAction()) {
                                                      case MotionEvent.ACTION_DOWN:
                                                          pickedAnswer = "ans3";
                                                          Log.i("debug_log", "touched down");
                                                          selected = 3;
                                                          nextbtn.setEnabled(true);
                                                          nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__maths));
                                                          option3cardview.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_cardview_question));
                                                          option3webview.setBackgroundColor(Color.parseColor("#EDFEFF"));
                                                          option1webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                          option4webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                          option2webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                          option2cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                                                          option4cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                                                          option1cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));

                                                          break;

                                                      case MotionEvent.ACTION_MOVE:
                                                          pickedAnswer = "ans3";
                                                          Log.i("debug_log", "moving: (" + X + ", " + Y + ")");
                                                          selected = 3;
                                                          nextbtn.setEnabled(true);
                                                          nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__maths));
                                                          option3cardview.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_cardview_question));
                                                          option3webview.setBackgroundColor(Color.parseColor("#EDFEFF"));
                                                          option1webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                          option4webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                          option2webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                          option2cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                                                          option4cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                                                          option1cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));

                                                          break;
                                                      case MotionEvent.ACTION_UP:
                                                          pickedAnswer = "ans3";
                                                          Log.i("debug_log", "touched up");
                                                          selected = 3;
                                                          nextbtn.setEnabled(true);
                                                          nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__maths));
                                                          option3cardview.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_cardview_question));
                                                          option3webview.setBackgroundColor(Color.parseColor("#EDFEFF"));
                                                          option1webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                          option4webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                          option2webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                          option2cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                                                          option4cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                                                          option1cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                                                          break;
                                                  }
                                                  return false;
                                              }
                                          }
        );

        // Same as option 1's listener, with selected 4 and "ans4".
        option4webview.setOnTouchListener(new View.OnTouchListener() {
                                              @Override
                                              public boolean onTouch(View v, MotionEvent event) {

                                                  int X = (int) event.getX();
                                                  int Y = (int) event.getY();

                                                  Log.i("debug_log", "moving: (" + X + ", " + Y + ")");

                                                  switch (event.getAction()) {
                                                      case MotionEvent.ACTION_DOWN:
                                                          Log.i("debug_log", "touched down");
                                                          selected = 4;
                                                          pickedAnswer = "ans4";
                                                          nextbtn.setEnabled(true);
                                                          nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__maths));
                                                          option4cardview.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_cardview_question));
                                                          option4webview.setBackgroundColor(Color.parseColor("#EDFEFF"));
                                                          option1webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                          option3webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                          option2webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                          option2cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                                                          option3cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                                                          option1cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));


                                                          break;

                                                      case MotionEvent.ACTION_MOVE:
                                                          pickedAnswer = "ans4";
                                                          nextbtn.setEnabled(true);
                                                          nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__maths));
                                                          Log.i("debug_log", "moving: (" + X + ", " + Y + ")");
                                                          selected = 4;
                                                          option4cardview.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_cardview_question));
                                                          option4webview.setBackgroundColor(Color.parseColor("#EDFEFF"));
                                                          option1webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                          option3webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                          option2webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                          option2cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                                                          option3cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                                                          option1cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));

                                                          break;
                                                      case MotionEvent.ACTION_UP:
                                                          pickedAnswer = "ans4";
                                                          nextbtn.setEnabled(true);
                                                          nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__maths));
                                                          Log.i("debug_log", "touched up");
                                                          selected = 4;
                                                          option4cardview.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_cardview_question));
                                                          option4webview.setBackgroundColor(Color.parseColor("#EDFEFF"));
                                                          option1webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                          option3webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                          option2webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                          option2cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                                                          option3cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                                                          option1cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));

                                                          break;
                                                  }
                                                  return false;
                                              }
                                          }
        );


        // The layout's toolbar becomes the action bar with its title hidden; topicname carries the
        // topic instead.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Internal question payload: e_test_id, school_id and is_internal "1". The external form
        // sends e_test_id, is_internal "0", authenKey and user_id, which here is the user_id
        // preference rather than member_id.
        if (isInternal) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("e_test_id", test_id);
            jsonObject.addProperty("school_id", school_id);
            jsonObject.addProperty("is_internal", "1");
            requestDataForQuestion(jsonObject);
        }else {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("e_test_id", test_id);
            jsonObject.addProperty("is_internal", "0");
            jsonObject.addProperty("authenKey", authkey);
            jsonObject.addProperty("user_id", user_id);
            requestDataForQuestion(jsonObject);
        }

        // Created after the request is enqueued; this is in time because Retrofit delivers the
        // callback on the main thread, which runs it only after onCreate returns.
        arrays = new ArrayList<>();

        // KitKat up to before Lollipop: the status bar is made translucent through the window
        // flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        // From KitKat on, the layout extends under the status bar while keeping stable insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // Lollipop and later clear the translucent flag again and color the status bar transparent
        // instead, which the API allows from that release.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // Handles one answer: resets the bookmark toggle, records the answer on the server and in
        // optionQuestionArrayList, resets the option views, scores the answer against currentQ,
        // then shows the next question or opens the results.
        nextbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a loaded question (the request failed or brought none) there is nothing
                // to answer, though touching an option still enables this button.
                if (currentQ == null) return;
                // The icon is repainted here because the listener, which normally repaints it, is
                // detached during the reset below.
                bookicon.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.book_icon));
                // Each question starts un-bookmarked. The listener is detached meanwhile, so the
                // reset sends no request for the question just left.
                bookicon.setOnCheckedChangeListener(null);
                bookicon.setChecked(false);
                bookicon.setOnCheckedChangeListener(bookmarkListener);
                // The recording payload reads question_id before setQuestionView replaces it, so
                // the answer is stored under the question it answers. points is sent as "1"
                // whatever the answer.
                if (isInternal) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("user_id", member_id);
                    jsonObject.addProperty("test_id", test_id);
                    jsonObject.addProperty("question_id", question_id);
                    jsonObject.addProperty("answer", pickedAnswer);
                    jsonObject.addProperty("points", "1");
                    jsonObject.addProperty("is_internal", "1");
                    requestDataForRecording(jsonObject);
                }else {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("user_id", member_id);
                    jsonObject.addProperty("test_id", test_id);
                    jsonObject.addProperty("question_id", question_id);
                    jsonObject.addProperty("answer", pickedAnswer);
                    jsonObject.addProperty("points", "1");
                    jsonObject.addProperty("authenKey", authkey);
                    jsonObject.addProperty("is_internal", "0");
                    requestDataForRecording(jsonObject);
                }
                // The entry holds the same key twice, through the constructor and setAns1. Entry i
                // answers arrays.get(i), because questions are shown in arrays order from index 0.
                String selectedAnswer = String.valueOf(pickedAnswer);
                OptionSelectedRight optionQuestion = new OptionSelectedRight(selectedAnswer);

                optionQuestion.setAns1(String.valueOf(pickedAnswer));
                optionQuestionArrayList.add(optionQuestion);
                // The solution stays hidden while answering; it is set GONE here and again further
                // down.
                solutionwebview.setVisibility(View.GONE);
                nextbtn.setVisibility(View.VISIBLE);
                option4webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                option1webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                option2webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                option3webview.setBackgroundColor(Color.parseColor("#FFFFFF"));

                // All four option web views are shown again because setQuestionView hides one when
                // its option is image only; the image views are hidden so setQuestionView can show
                // just the ones the next question needs.
                option1webview.setVisibility(View.VISIBLE);
                option2webview.setVisibility(View.VISIBLE);
                option3webview.setVisibility(View.VISIBLE);
                option4webview.setVisibility(View.VISIBLE);

                imageView1.setVisibility(View.GONE);
                imageView2.setVisibility(View.GONE);
                imageView3.setVisibility(View.GONE);
                imageView4.setVisibility(View.GONE);

                // The question image is hidden first; setQuestionView shows it only when the new
                // que_img holds a png or jpg source.
                img_question.setVisibility(View.GONE);

                // Resets the report icon that the report sheet may have turned red for the
                // question just left.
                report.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_error));

                solutionwebview.setVisibility(View.GONE);

                // Disabled again so the next question needs a fresh pick. pickedAnswer keeps the
                // last value and would otherwise be submitted again.
                nextbtn.setEnabled(false);
                // Disabled look, the counterpart of the gradient__maths background the option
                // handlers set.
                nextbtn.setBackgroundColor(getResources().getColor(R.color.btncolor));

                // The answer is compared before currentQ is replaced below, so it is scored
                // against the question it was given for. right_ans must use the same "ans1" to
                // "ans4" form that the option handlers store in pickedAnswer.
                if (currentQ.getRight_ans().equals(pickedAnswer)) {
                    // Example: right_ans "ans3" and a tap on option 3 give "ans3", a match; a tap
                    // on option 1 gives "ans1" and the score stays.
                    score++;
                }


                // qid is the index of the next question. With three questions the first answer
                // loads index 1, the second index 2, and the third finds qid equal to 3 and ends
                // the test.
                if (qid < arrays.size()) {
                    // Cards are cleared to white before the new question is rendered.
                    option1cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                    option2cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                    option3cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                    option4cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));

                    currentQ = arrays.get(qid);

                    setQuestionView();


                } else {

                    // Result data: "extraextra" holds the answers, "array" the questions in shown
                    // order, "score" the matches and "count" qid, which equals arrays.size() here
                    // since qid never passes it. Both lists travel as Parcelable extras, so their
                    // element types must be Parcelable.
                    Intent intent = new Intent(ShowQuestionActivity.this, ResultActivity.class);
                    intent.putParcelableArrayListExtra("extraextra", optionQuestionArrayList);
                    intent.putParcelableArrayListExtra("array", arrays);
                    intent.putExtra("score", score);
                    intent.putExtra("count", qid);
                    intent.putExtra("test_id", String.valueOf(test_id));
                    startActivity(intent);
                    // finish removes this activity, so it is no longer in the back stack behind
                    // the results.
                    finish();

                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fetches the test's questions with the given payload, copies each into a new
     * QuestionModelArrayNew with a collapsed solution, adds it to arrays and shuffles, then shows
     * arrays.get(qid) if any arrived.
     */
    protected void requestDataForQuestion(JsonObject jsonObject) {
        // The loading dialog opened here is closed on every outcome: a successful reply, an error
        // reply and a failed call.
        showProgressDialog();
        // A new APInterface proxy is created from ApiClient's client for each request.
        Call<QuestionModel> call = ApiClient.getClient().create(APInterface.class).question(jsonObject);
        call.enqueue(new Callback<QuestionModel>() {
            @Override
            public void onResponse(@NonNull Call<QuestionModel> call, @NonNull Response<QuestionModel> response) {
                // Evaluated left to right, so the body is known to be non-null before
                // getStatusCode is read; only status code "0000" counts as success.
                if (response.body() != null && response.isSuccessful() && response.body().getStatusCode().equals("0000")) {
                    dismissProgressDialog();
                    List<QuestionModelArrayNew> questionModelArraysArrays = response.body().getQuestionModelArrays();
                    for (int i = 0; i < questionModelArraysArrays.size(); i++) {
                        String question = questionModelArraysArrays.get(i).getQuestion();
                        String ques_identifier = questionModelArraysArrays.get(i).getQues_identifier();
                        String question_id = questionModelArraysArrays.get(i).getQuestion_id();
                        String question_new = questionModelArraysArrays.get(i).getQuestion_new();
                        String que_img = questionModelArraysArrays.get(i).getQue_img();
                        String solution = questionModelArraysArrays.get(i).getSolution();
                        String question_type = questionModelArraysArrays.get(i).getQuestion_type();
                        String right_ans = questionModelArraysArrays.get(i).getRight_ans();
                        OptionQuestion options = questionModelArraysArrays.get(i).getOptions();
                        String sol_img = questionModelArraysArrays.get(i).getSol_img();

                        question.replaceAll("[\r\n]+", "\n");
                        // Runs of carriage returns and line feeds in the solution collapse to one
                        // line feed: a, CR, LF, CR, LF, b becomes a, LF, b.
                        String solutionText = solution.replaceAll("[\r\n]+", "\n");

                        QuestionModelArrayNew QuestionModelArrays = new QuestionModelArrayNew(question, que_img, question_new, ques_identifier, question_id, question_type, right_ans, sol_img, solution, options);
                        // The constructor got the raw solution; setSolution below replaces it with
                        // solutionText, while the other setters store the same values the
                        // constructor received.
                        QuestionModelArrays.setQuestion(question);
                        QuestionModelArrays.setOptions(options);
                        QuestionModelArrays.setQuestion_id(question_id);
                        QuestionModelArrays.setQues_identifier(ques_identifier);
                        QuestionModelArrays.setSolution(solutionText);
                        QuestionModelArrays.setRight_ans(right_ans);
                        QuestionModelArrays.setQue_img(que_img);
                        QuestionModelArrays.setSol_img(sol_img);

                        arrays.add(QuestionModelArrays);
                        // Shuffling after every addition ends with the whole list in random order,
                        // so questions may come in a different order each time the test opens.
                        Collections.shuffle(arrays);
                    }
                } else {
                    // An error reply or a missing body only closes the loader; arrays stays empty
                    // on this first load, so nothing is shown.
                    dismissProgressDialog();
                }
                // Nothing to show when the request returned no questions
                if (!arrays.isEmpty()) {
                    // qid is still 0 here, so the first shuffled question is shown;
                    // setQuestionView then moves qid to 1.
                    currentQ = arrays.get(qid);

                    setQuestionView();
                }
            }

            // On a failed call no question is shown; currentQ stays null, so the next handler does
            // nothing.
            @Override
            public void onFailure(@NonNull Call<QuestionModel> call, @NonNull Throwable t) {
                dismissProgressDialog();
                Log.d("failed", t.toString());
            }
        });

    }

    /**
     * Sends the bookmark payload and only logs the outcome: the status message on status code
     * "0000", the throwable on failure. The toggle keeps the state the user set, whatever the
     * reply.
     */
    protected void requestBookMark(JsonObject jsonObject) {
        Call<QuestionModel> call = ApiClient.getClient().create(APInterface.class).question_bookmark(jsonObject);
        call.enqueue(new Callback<QuestionModel>() {
            @Override
            public void onResponse(@NonNull Call<QuestionModel> call, @NonNull Response<QuestionModel> response) {
                if (response.body() != null && response.isSuccessful() && response.body().getStatusCode().equals("0000")) {
                    Log.d("done", response.body().getStatus_msg());
                }
            }

            @Override
            public void onFailure(@NonNull Call<QuestionModel> call, @NonNull Throwable t) {
                Log.d("failed", t.toString());
            }
        });

    }

    /**
     * Sets or clears the given bits in the window's flags and applies them with setAttributes.
     * Example: with flags 0100, turning bits 0001 on gives 0101; turning them off from 0101 gives
     * 0100.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Renders currentQ: the question in wq; each option as text in its web view, an image in its
     * image view, or both; the solution; and the question image. It then reattaches the report
     * listener, shows the position and raises qid and qid1. Callers set currentQ first, and it and
     * its options are read directly.
     */
    private void setQuestionView() {
        String question = currentQ.getQuestion();
        // Stored here so the bookmark, recording and report code all use the id of the question
        // now displayed.
        question_id = currentQ.getQuestion_id();
        // The page wraps the question HTML, then a MathJax configuration with automatic line
        // breaks, left-aligned display math and inline math between $ signs or \( and \), then the
        // MathJax script from the app's assets. Relative links in the question resolve against the
        // base URL given.
        wq.loadDataWithBaseURL("http://bar",
                "<html><head> <meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" />" +
                        "</head><body style=\"font-size:18px\" >" + question + "</br>" +
                        " <script type=\"text/x-mathjax-config\">" +
                        "  MathJax.Hub.Config({\n" +
                        "  CommonHTML: { linebreaks: { automatic: true },EqnChunk:(MathJax.Hub.Browser.isMobile?10:50) }," +
                        "displayAlign: \"left\",\n" +
                        "  \"HTML-CSS\": { linebreaks: { automatic: true } ,\n" +
                        "    preferredFont: \"STIX\"}," +
                        "extensions: [\"tex2jax.js\"],messageStyle:\"none\"," +
                        "jax: [\"input/TeX\", \"input/MathML\",\"output/HTML-CSS\"],tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}" +
                        "});</script>" +
                        "<script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script>" +
                        "</body></html>", "text/html", "utf-8", "");

        // Typeset MathJax once the page has loaded
        wq.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // evaluateJavascript exists from KitKat on; older releases run the same typeset
                // call as a javascript: URL. Queuing Typeset after the page finishes makes MathJax
                // render the math that was in the HTML when it loaded.
                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    view.loadUrl("javascript:MathJax.Hub.Queue([\'Typeset\',MathJax.Hub]);");
                } else {
                    view.evaluateJavascript("javascript:MathJax.Hub.Queue([\'Typeset\',MathJax.Hub]);", null);
                }
            }
        });


        // The ansN_img strings hold img tag markup. An option counts as having an image when its
        // string contains ".png" or ".jpg", and each of the four options then takes one of three
        // forms: image and text, image only, or text only.
        String ans1_img = currentQ.getOptions().getAns1_img();
        String ans2_img = currentQ.getOptions().getAns2_img();
        String ans3_img = currentQ.getOptions().getAns3_img();
        String ans4_img = currentQ.getOptions().getAns4_img();

        if (ans1_img.contains(".png") || ans1_img.contains(".jpg")) {

            // The source sits between the ten characters of <img src=" and the next quote. For
            // <img src="o.png"> start is 0, end is the quote at 15, and the source is o.png.
            int start = ans1_img.indexOf("<img src=\"");
            int end = ans1_img.indexOf("\"", start + 10 + 1);
            String imageSource = ans1_img.substring(start + 10, end);
            imageView1.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(imageSource)
                    .into(imageView1);

            // With both an image and text, the web view is loaded too, so the option shows the
            // image and its typeset text.
            if (currentQ.getOptions().getAns1() != null && !currentQ.getOptions().getAns1().isEmpty()) {


                option1webview.loadDataWithBaseURL("http://bar",
                        "<html><head> <meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" />" +
                                "</head><body style=\"font-size:16px\" >" + currentQ.getOptions().getAns1() + "</br>" +
                                " <script type=\"text/x-mathjax-config\">" +
                                "  MathJax.Hub.Config({\n" +
                                "  CommonHTML: { linebreaks: { automatic: true },EqnChunk:(MathJax.Hub.Browser.isMobile?10:50) }," +
                                "displayAlign: \"left\",\n" +
                                "  \"HTML-CSS\": { linebreaks: { automatic: true } ,\n" +
                                "    preferredFont: \"STIX\"}," +
                                "extensions: [\"tex2jax.js\"],messageStyle:\"none\"," +
                                "jax: [\"input/TeX\", \"input/MathML\",\"output/HTML-CSS\"],tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}" +
                                "});</script>" +
                                "<script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script>" +
                                "</body></html>", "text/html", "utf-8", "");

                // Typeset MathJax once the page has loaded
                option1webview.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Option views queue the typeset through a javascript: URL on every API
                        // level, unlike wq.
                        view.loadUrl("javascript:MathJax.Hub.Queue([\'Typeset\',MathJax.Hub]);");
                    }
                });

            } else {
                // img
                imageView1.setVisibility(View.VISIBLE);
                // Image only: the web view is hidden; the next handler makes it visible again
                // before the following question.
                option1webview.setVisibility(View.GONE);
                Glide.with(this)
                        .load(imageSource)
                        .into(imageView1);
            }
        } else if (currentQ.getOptions().getAns1() != null && !currentQ.getOptions().getAns1().isEmpty()) {
            // Without img

            final String string = currentQ.getOptions().getAns1().replaceAll("[\r\n]+", "\n");


            // Text only: the image view is not touched here, and the web view shows the option
            // text as it came from the server.
            option1webview.loadDataWithBaseURL("http://bar",
                    "<html><head> <meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" />" +
                            "</head><body style=\"font-size:16px\" >" +
                            currentQ.getOptions().getAns1() + "</br>" +
                            " <script type=\"text/x-mathjax-config\">" +
                            "  MathJax.Hub.Config({\n" +
                            "  CommonHTML: { linebreaks: { automatic: true },EqnChunk:(MathJax.Hub.Browser.isMobile?10:50) }," +
                            "displayAlign: \"left\",\n" +
                            "  \"HTML-CSS\": { linebreaks: { automatic: true } ,\n" +
                            "    preferredFont: \"STIX\"}," +
                            "extensions: [\"tex2jax.js\"],messageStyle:\"none\"," +
                            "jax: [\"input/TeX\", \"input/MathML\",\"output/HTML-CSS\"],tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}" +
                            "});</script>" +
                            "<script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script>" +
                            "</body></html>", "text/html", "utf-8", "");

            // Typeset MathJax once the page has loaded
            option1webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    Log.d("abc", "!!!! here 1 !!!!");
                    view.loadUrl("javascript:MathJax.Hub.Queue([\'Typeset\',MathJax.Hub]);");
                }
            });

        }


        // img ans 2
        if (ans2_img.contains(".png") || ans2_img.contains(".jpg")) {

            int start = ans2_img.indexOf("<img src=\"");
            int end = ans2_img.indexOf("\"", start + 10 + 1);
            String imageSource = ans2_img.substring(start + 10, end);
            // Shown again because a previous question without a second option may have hidden this
            // card below.
            option2cardview.setVisibility(View.VISIBLE);
            imageView2.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(imageSource)
                    .into(imageView2);

            if (currentQ.getOptions().getAns2() != null && !currentQ.getOptions().getAns2().isEmpty()) {


                option2webview.loadDataWithBaseURL("http://bar",
                        "<html><head> <meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" />" +
                                "</head><body style=\"font-size:18px\" >" +
                                currentQ.getOptions().getAns2() + "</br>" +
                                " <script type=\"text/x-mathjax-config\">" +
                                "  MathJax.Hub.Config({\n" +
                                "  CommonHTML: { linebreaks: { automatic: true },EqnChunk:(MathJax.Hub.Browser.isMobile?10:50) }," +
                                "displayAlign: \"left\",\n" +
                                "  \"HTML-CSS\": { linebreaks: { automatic: true } ,\n" +
                                "    preferredFont: \"STIX\"}," +
                                "extensions: [\"tex2jax.js\"],messageStyle:\"none\"," +
                                "jax: [\"input/TeX\", \"input/MathML\",\"output/HTML-CSS\"],tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}" +
                                "});</script>" +
                                "<script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script>" +
                                "</body></html>", "text/html", "utf-8", "");

                // Typeset MathJax once the page has loaded
                option2webview.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        option2webview.loadUrl("javascript:MathJax.Hub.Queue([\'Typeset\',MathJax.Hub]);");
                    }
                });

            } else {
                imageView2.setVisibility(View.VISIBLE);
                option2webview.setVisibility(View.GONE);
                Glide.with(this)
                        .load(imageSource)
                        .into(imageView2);

            }
        } else if (currentQ.getOptions().getAns2() != null && !currentQ.getOptions().getAns2().isEmpty()) {

            option2cardview.setVisibility(View.VISIBLE);

            option2webview.loadDataWithBaseURL("http://bar",
                    "<html><head> <meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" />" +
                            "</head><body style=\"font-size:18px\" >" +
                            currentQ.getOptions().getAns2() + "</br>" +
                            " <script type=\"text/x-mathjax-config\">" +
                            "  MathJax.Hub.Config({\n" +
                            "  CommonHTML: { linebreaks: { automatic: true },EqnChunk:(MathJax.Hub.Browser.isMobile?10:50) }," +
                            "displayAlign: \"left\",\n" +
                            "  \"HTML-CSS\": { linebreaks: { automatic: true } ,\n" +
                            "    preferredFont: \"STIX\"}," +
                            "extensions: [\"tex2jax.js\"],messageStyle:\"none\"," +
                            "jax: [\"input/TeX\", \"input/MathML\",\"output/HTML-CSS\"],tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}" +
                            "});</script>" +
                            "<script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script>" +
                            "</body></html>", "text/html", "utf-8", "");

            // Typeset MathJax once the page has loaded
            option2webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    option2webview.loadUrl("javascript:MathJax.Hub.Queue([\'Typeset\',MathJax.Hub]);");
                }
            });
        } else {
            // No image and no text: the whole card is hidden, so a question can offer fewer than
            // four options; option 1 has no such case.
            option2cardview.setVisibility(View.GONE);
        }


        // IMG ans3
        if (ans3_img.contains(".png") || ans3_img.contains(".jpg")) {

            int start = ans3_img.indexOf("<img src=\"");
            int end = ans3_img.indexOf("\"", start + 10 + 1);
            String imageSource = ans3_img.substring(start + 10, end);
            option3cardview.setVisibility(View.VISIBLE);
            imageView3.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(imageSource)
                    .into(imageView3);

            if (currentQ.getOptions().getAns3() != null && !currentQ.getOptions().getAns3().isEmpty()) {

                imageView3.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(imageSource)
                        .into(imageView3);


                option3webview.loadDataWithBaseURL("http://bar",
                        "<html><head> <meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" />" +
                                "</head><body style=\"font-size:16px\" >" +
                                currentQ.getOptions().getAns3() + "</br>" +
                                " <script type=\"text/x-mathjax-config\">" +
                                "  MathJax.Hub.Config({\n" +
                                "  CommonHTML: { linebreaks: { automatic: true },EqnChunk:(MathJax.Hub.Browser.isMobile?10:50) }," +
                                "displayAlign: \"left\",\n" +
                                "  \"HTML-CSS\": { linebreaks: { automatic: true } ,\n" +
                                "    preferredFont: \"STIX\"}," +
                                "extensions: [\"tex2jax.js\"],messageStyle:\"none\"," +
                                "jax: [\"input/TeX\", \"input/MathML\",\"output/HTML-CSS\"],tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}" +
                                "});</script>" +
                                "<script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script>" +
                                "</body></html>", "text/html", "utf-8", "");

                // Typeset MathJax once the page has loaded
                option3webview.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        Log.d("abc", "!!!! here 1 !!!!");
                        view.loadUrl("javascript:MathJax.Hub.Queue([\'Typeset\',MathJax.Hub]);");
                    }
                });
            } else {
                imageView3.setVisibility(View.VISIBLE);
                option3webview.setVisibility(View.GONE);
                Glide.with(this)
                        .load(imageSource)
                        .into(imageView3);
            }
        } else if (currentQ.getOptions().getAns3() != null && !currentQ.getOptions().getAns3().isEmpty()) {

            option3cardview.setVisibility(View.VISIBLE);

            option3webview.loadDataWithBaseURL("http://bar",
                    "<html><head> <meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" />" +
                            "</head><body style=\"font-size:18px\" >" +
                            currentQ.getOptions().getAns3() + "</br>" +
                            " <script type=\"text/x-mathjax-config\">" +
                            "  MathJax.Hub.Config({\n" +
                            "  CommonHTML: { linebreaks: { automatic: true },EqnChunk:(MathJax.Hub.Browser.isMobile?10:50) }," +
                            "displayAlign: \"left\",\n" +
                            "  \"HTML-CSS\": { linebreaks: { automatic: true } ,\n" +
                            "    preferredFont: \"STIX\"}," +
                            "extensions: [\"tex2jax.js\"],messageStyle:\"none\"," +
                            "jax: [\"input/TeX\", \"input/MathML\",\"output/HTML-CSS\"],tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}" +
                            "});</script>" +
                            "<script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script>" +
                            "</body></html>", "text/html", "utf-8", "");

            // Typeset MathJax once the page has loaded
            option3webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    option3webview.loadUrl("javascript:MathJax.Hub.Queue([\'Typeset\',MathJax.Hub]);");
                }
            });
        } else {
            option3cardview.setVisibility(View.GONE);
        }


        // IMG ans 4
        if (ans4_img.contains(".png") || ans4_img.contains(".jpg")) {

            int start = ans4_img.indexOf("<img src=\"");
            int end = ans4_img.indexOf("\"", start + 10 + 1);
            String imageSource = ans4_img.substring(start + 10, end);
            option4cardview.setVisibility(View.VISIBLE);
            imageView4.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(imageSource)
                    .into(imageView4);

            if (currentQ.getOptions().getAns4() != null && !currentQ.getOptions().getAns4().isEmpty()) {


                option4webview.loadDataWithBaseURL("http://bar",
                        "<html><head> <meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" />" +
                                "</head><body style=\"font-size:16px\" >" +
                                currentQ.getOptions().getAns4() + "</br>" +
                                " <script type=\"text/x-mathjax-config\">" +
                                "  MathJax.Hub.Config({\n" +
                                "  CommonHTML: { linebreaks: { automatic: true },EqnChunk:(MathJax.Hub.Browser.isMobile?10:50) }," +
                                "displayAlign: \"left\",\n" +
                                "  \"HTML-CSS\": { linebreaks: { automatic: true } ,\n" +
                                "    preferredFont: \"STIX\"}," +
                                "extensions: [\"tex2jax.js\"],messageStyle:\"none\"," +
                                "jax: [\"input/TeX\", \"input/MathML\",\"output/HTML-CSS\"],tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}" +
                                "});</script>" +
                                "<script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script>" +
                                "</body></html>", "text/html", "utf-8", "");

                // Typeset MathJax once the page has loaded

                option4webview.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        view.loadUrl("javascript:MathJax.Hub.Queue([\'Typeset\',MathJax.Hub]);");
                    }
                });

            } else {
                imageView4.setVisibility(View.VISIBLE);
                option4webview.setVisibility(View.GONE);
                Glide.with(this)
                        .load(imageSource)
                        .into(imageView4);

            }
        } else if (currentQ.getOptions().getAns4() != null && !currentQ.getOptions().getAns4().isEmpty()) {

            option4cardview.setVisibility(View.VISIBLE);

            option4webview.loadDataWithBaseURL("http://bar",
                    "<html><head> <meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" />" +
                            "</head><body style=\"font-size:18px\" >" +
                            currentQ.getOptions().getAns4() + "</br>" +
                            " <script type=\"text/x-mathjax-config\">" +
                            "  MathJax.Hub.Config({\n" +
                            "  CommonHTML: { linebreaks: { automatic: true },EqnChunk:(MathJax.Hub.Browser.isMobile?10:50) }," +
                            "displayAlign: \"left\",\n" +
                            "  \"HTML-CSS\": { linebreaks: { automatic: true } ,\n" +
                            "    preferredFont: \"STIX\"}," +
                            "extensions: [\"tex2jax.js\"],messageStyle:\"none\"," +
                            "jax: [\"input/TeX\", \"input/MathML\",\"output/HTML-CSS\"],tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}" +
                            "});</script>" +
                            "<script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script>" +
                            "</body></html>", "text/html", "utf-8", "");

            // Typeset MathJax once the page has loaded
            option4webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    option4webview.loadUrl("javascript:MathJax.Hub.Queue([\'Typeset\',MathJax.Hub]);");
                }
            });
        } else {
            option4cardview.setVisibility(View.GONE);
        }


        // The solution is rendered for every question though its view stays hidden; its text is
        // the one whose line breaks requestDataForQuestion collapsed.
        solutionwebview.loadDataWithBaseURL("http://bar",
                "<html><head> <meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" />" +
                        "</head><body style=\"font-size:18px\" >" +
                        currentQ.getSolution() + "</br>" +
                        " <script type=\"text/x-mathjax-config\">" +
                        "  MathJax.Hub.Config({\n" +
                        "  CommonHTML: { linebreaks: { automatic: true },EqnChunk:(MathJax.Hub.Browser.isMobile?10:50) }," +
                        "displayAlign: \"left\",\n" +
                        "  \"HTML-CSS\": { linebreaks: { automatic: true } ,\n" +
                        "    preferredFont: \"STIX\"}," +
                        "extensions: [\"tex2jax.js\"],messageStyle:\"none\"," +
                        "jax: [\"input/TeX\", \"input/MathML\",\"output/HTML-CSS\"],tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}" +
                        "});</script>" +
                        "<script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script>" +
                        "</body></html>", "text/html", "utf-8", "");

        // Typeset MathJax once the page has loaded
        solutionwebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                solutionwebview.loadUrl("javascript:MathJax.Hub.Queue([\'Typeset\',MathJax.Hub]);");
            }
        });


        String que_img1 = currentQ.getQue_img();
        // The ten characters of <img src=" are skipped to reach the URL, and the closing quote is
        // searched from one past that point. For <img src="a.png"> start is 0, the URL begins at
        // 10 and end is 15, giving "a.png". A que_img without such a tag gives an empty URL, so
        // no image is shown.
        int start = que_img1.indexOf("<img src=\"");
        int end = que_img1.indexOf("\"", start + 10 + 1);
        String imageSource = start < 0 ? "" : que_img1.substring(start + 10, end);
        // The source must contain png or .jpg; any other source leaves img_question untouched.
        if (imageSource.contains("png") || imageSource.contains(".jpg")) {
            // Glide image
            img_question.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(imageSource)
                    .into(img_question);

        }

        // Reattached for each question; question_id is read when the sheet opens, so reports go to
        // the question on screen.
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet gets user_id, authkey and question_id as arguments; its callback turns
                // the report icon red, and the next handler turns it back.
                BottomSheetReportQuestion bottomSheetFragment = new BottomSheetReportQuestion(new BottomSheetReportQuestion.ListAdapterListener() {
                    @Override
                    public void onClickQuestionError() {
                        report.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.ic_error_red));
                    }
                });
                Bundle bundle = new Bundle();
                bundle.putString("user_id", user_id);
                bundle.putString("authkey", authkey);
                bundle.putString("question_id", question_id);
                bottomSheetFragment.setArguments(bundle);
                bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());


            }
        });
        // Shows qid1 before the increments, so the first question reads 1 of N; afterwards qid is
        // the index of the next question and qid1 its number.
        questionno.setText(String.valueOf(qid1));
        questionnocount.setText("of  " + String.valueOf(arrays.size()));
        qid++;
        qid1++;
    }

    /**
     * Sends one answer record. The reply is not used and a failure is only logged, so the local
     * score and the move to the next question do not depend on it.
     */
    protected void requestDataForRecording(JsonObject jsonObject) {
        Call<ChapterlistModel> call = ApiClient.getClient().create(APInterface.class).elearning_pratice_recording(jsonObject);
        call.enqueue(new Callback<ChapterlistModel>() {
            @Override
            public void onResponse(@NonNull Call<ChapterlistModel> call, @NonNull Response<ChapterlistModel> response) {
                if (response.body() != null && response.isSuccessful()) {
                    if (response.body().getStatusCode().equals("0000")) {
                        // Submit data successfully
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ChapterlistModel> call, @NonNull Throwable t) {
                Log.d("failed", t.toString());
            }
        });
    }

    /**
     * Same flow as requestBookMark, against the removal endpoint.
     */
    protected void requesRemoveBookMark(JsonObject jsonObject) {
        Call<QuestionModel> call = ApiClient.getClient().create(APInterface.class).remove_bookmark(jsonObject);
        call.enqueue(new Callback<QuestionModel>() {
            @Override
            public void onResponse(@NonNull Call<QuestionModel> call, @NonNull Response<QuestionModel> response) {
                if (response.body() != null && response.isSuccessful() && response.body().getStatusCode().equals("0000")) {
                    Log.d("done", response.body().getStatus_msg());
                }
            }

            @Override
            public void onFailure(@NonNull Call<QuestionModel> call, @NonNull Throwable t) {
                Log.d("failed", t.toString());
            }
        });
    }

    public class JavaScriptInterface {

        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        JavaScriptInterface(Context c) {
            mContext = c;
        }

        /**
         * Show a toast from the web page
         */
        @JavascriptInterface
        public void changeActivity() {
            Toast.makeText(mContext, "Hello html", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loader from the last showProgressDialog call. dismissProgressDialog dismisses this same
     * instance, so it must run only after showProgressDialog.
     */
    LottieLoadingFragmentDialog bottomSheetFragment;

    /**
     * Creates a new dialog on each call; only requestDataForQuestion opens it.
     */
    private void showProgressDialog() {
        bottomSheetFragment = new LottieLoadingFragmentDialog();
        bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
    }

    private void dismissProgressDialog() {
        bottomSheetFragment.dismiss();
    }

    /**
     * super is not called, so the back key never closes the activity directly; it opens the same
     * dialog as donebtn.
     */
    @Override
    public void onBackPressed() {
        BottomSheetFragmentDialogForDone bottomSheetFragmentDialogForDone = new BottomSheetFragmentDialogForDone();
        bottomSheetFragmentDialogForDone.show(getSupportFragmentManager(),
                bottomSheetFragmentDialogForDone.getTag());
    }
}
