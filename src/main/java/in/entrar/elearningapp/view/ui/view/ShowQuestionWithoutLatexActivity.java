/*
 * Runs a practice test one question at a time: it fetches the test's questions, shuffles them,
 * shows each question and its up to four options as HTML text, images or MathJax-typeset WebViews,
 * and records every answer given. Touching an option's WebView or tapping its card stores "ansN"
 * in pickedAnswer and enables Next. Next scores that pick against right_ans, posts it, resets the
 * per-question views, and then either shows the next question or opens ResultActivity with the
 * picks, the shuffled questions, the score and the count. The counters qid and qid1 are advanced
 * only by setQuestionView, and Next relies on currentQ and arrays having been filled by the
 * question response. Each request body built here sends is_internal as "1" or "0" from the stored
 * login flag, and only the "0" form carries authenKey; the bookmark, report and done actions run
 * beside this flow and never touch the score.
 */
package in.entrar.elearningapp.view.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the whole test session in instance fields: the loaded question list, the question on
 * screen, the running score, the two position counters and the list of picks. The view fields are
 * filled by ButterKnife in onCreate, so none of them may be used before ButterKnife.bind has run.
 */
public class ShowQuestionWithoutLatexActivity extends AppCompatActivity {

    @BindView(R.id.nodata)
    TextView nodata;
    @BindView(R.id.img_question)
    ImageView img_question;
    @BindView(R.id.questionno)
    TextView questionno;
    @BindView(R.id.questiontextview)
    TextView questiontextview;
    @BindView(R.id.option1webview)
    WebView option1webview;
    @BindView(R.id.option1textview)
    TextView option1textview;
    @BindView(R.id.option1imageview)
    ImageView option1imageview;
    @BindView(R.id.option2webview)
    WebView option2webview;
    @BindView(R.id.option2textview)
    TextView option2textview;
    @BindView(R.id.option2imageview)
    ImageView option2imageview;
    @BindView(R.id.option3webview)
    WebView option3webview;
    @BindView(R.id.option3textview)
    TextView option3textview;
    @BindView(R.id.option3imageview)
    ImageView option3imageview;
    @BindView(R.id.option4webview)
    WebView option4webview;
    @BindView(R.id.option4textview)
    TextView option4textview;
    @BindView(R.id.option4imageview)
    ImageView option4imageview;
    @BindView(R.id.questionnocount)
    TextView questionnocount;
    @BindView(R.id.webview)
    WebView wq;
    @BindView(R.id.option1cardview)
    CardView option1cardview;
    @BindView(R.id.option2cardview)
    CardView option2cardview;
    @BindView(R.id.option3cardview)
    CardView option3cardview;
    @BindView(R.id.option4cardview)
    CardView option4cardview;
    @BindView(R.id.nextbtn)
    Button nextbtn;
    @BindView(R.id.mainlayout)
    LinearLayout mainlayout;
    @BindView(R.id.solutionwebview)
    WebView solutionwebview;
    @BindView(R.id.bookicon)
    ToggleButton bookicon;
    @BindView(R.id.donebtn)
    TextView donebtn;
    @BindView(R.id.topicname)
    TextView topicname;
    @BindView(R.id.report)
    TextView report;

    /**
     * Question on screen. It is set from arrays at index qid just before setQuestionView runs, on
     * the first load and on each Next; Next reads its right_ans to score the pick, so it must be
     * set before Next can be pressed.
     */
    QuestionModelArrayNew currentQ;

    /**
     * Session values: test_id, test_type, topic and subjectname come from the launching Intent's
     * extras, and the ids and authkey from MyPreferences. question_id is rewritten by
     * setQuestionView for each question and read by the bookmark, report and Next handlers, so
     * they act on whichever question is on screen at that moment.
     */
    String test_id, test_type, school_id, member_id, user_id, question_id, topic, authkey, subjectname;
    /**
     * The option the user picked, "ans1" to "ans4". It is compared with the question's right_ans
     * when Next is pressed and is sent as the answer.
     */
    String pickedAnswer;
    /**
     * Number 1 to 4 of the picked option, set together with pickedAnswer by every option handler.
     */
    int selected;
    MyPreferences myPreferences;
    /**
     * Count of questions whose pick equalled right_ans; Next raises it by at most one per press,
     * and it is passed to ResultActivity when the test ends.
     */
    int score = 0;
    /**
     * Index into arrays of the next question to show. setQuestionView shows arrays[qid] and then
     * increments it, so while question k (counting from 1) is on screen qid equals k; Next
     * compares it with arrays.size() to decide whether another question remains, and it is sent as
     * the count at the end.
     */
    int qid = 0;
    /**
     * Number shown in the question badge. It starts one ahead of qid and is incremented with it,
     * so the badge reads 1 for the first question shown, 2 for the second, and so on.
     */
    int qid1=1;
    /**
     * Internal-login flag from MyPreferences. It chooses between the is_internal "1" body and the
     * "0" body that adds authenKey in every request built here.
     */
    boolean isInternal = false;
    /**
     * Questions of the test in shuffled order. Filled only by the question response, read by Next
     * to fetch the following question, and handed to ResultActivity in the same order as the picks
     * in optionQuestionArrayList.
     */
    private ArrayList<QuestionModelArrayNew> arrays;
    /**
     * One entry per Next press, appended in the order the questions were shown, so entry i holds
     * the pick made for arrays[i].
     */
    ArrayList<OptionSelectedRight> optionQuestionArrayList;
    /**
     * Loading dialog created by showProgressDialog; dismissProgressDialog uses this field, so show
     * must run before dismiss.
     */
    LottieLoadingFragmentDialog bottomSheetFragment;

    /**
     * Sets up the screen in a fixed order: bind the views, read the session from preferences and
     * extras, wire the bookmark and done handlers, configure the WebViews, queue the question
     * request, style the status bar and then wire the option and Next handlers. The request is
     * asynchronous, so nothing set up here may assume questions are loaded; the first question
     * appears only when requestDataForQuestion's response arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showquestion);
        ButterKnife.bind(this);
        Toolbar mToolbar = findViewById(R.id.toolbar);
        myPreferences = MyPreferences.getPreferences(this);

        // Stored login values; they fill every request body below and the arguments of the report
        // dialog.
        isInternal = myPreferences.getLoginInternal();
        school_id = myPreferences.getSchool_id();
        member_id = myPreferences.getMember_id();
        user_id = myPreferences.getUser_id();
        authkey = myPreferences.getAuthkey();

        optionQuestionArrayList = new ArrayList<>();
        optionQuestionArrayList.clear();

        Bundle bundle = getIntent().getExtras();

        // Extras from the launching screen. topic is shown at once in topicname, and subjectname
        // chooses the gradient for the badge and for the Next button each time it is enabled.
        if (bundle != null) {
            test_id = bundle.getString("test_id");
            test_type = bundle.getString("test_type");
            topic = bundle.getString("topic");
            subjectname = bundle.getString("subjectname");
            topicname.setText(topic);
        }
        // The badge takes the subject gradient by a case-insensitive match on the three names; any
        // other subject leaves the layout's own background. The same three-way choice is repeated
        // in every handler that enables Next.
        if (subjectname.equalsIgnoreCase("PHYSICS")) {
            questionno.setBackground(getResources().getDrawable(R.drawable.gradient__phy));
        } else if (subjectname.equalsIgnoreCase("CHEMISTRY")) {
            questionno.setBackground(getResources().getDrawable(R.drawable.gradient__che));
        } else if (subjectname.equalsIgnoreCase("BIOLOGY")) {
            questionno.setBackground(getResources().getDrawable(R.drawable.gradient__bio));
        }

        // Set unchecked before the listener is attached, so this call sends no bookmark request.
        bookicon.setChecked(false);

        // Sends an add request when the toggle turns on and a remove request when it turns off,
        // for the question_id on screen at that moment, and swaps the icon to match before any
        // reply. The user_id property is filled from member_id in both forms; the internal form
        // adds school_id, the other adds authenKey. Replies are only logged.
        final CompoundButton.OnCheckedChangeListener bookmarkListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton b, boolean isChecked) {

                if (isChecked) {

                    //  When Toggle Button is on then it will be true
                    bookicon.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.bookmark_icon_c));
                    if (isInternal) {
                        JsonObject paramObject = new JsonObject();
                        paramObject.addProperty("user_id", member_id);
                        paramObject.addProperty("question_id", question_id);
                        paramObject.addProperty("is_internal", "1");
                        paramObject.addProperty("school_id", school_id);
                        requestBookMark(paramObject);
                    } else {
                        JsonObject paramObject = new JsonObject();
                        paramObject.addProperty("user_id", member_id);
                        paramObject.addProperty("question_id", question_id);
                        paramObject.addProperty("authenKey", authkey);
                        paramObject.addProperty("is_internal", "0");
                        requestBookMark(paramObject);
                    }
                } else {
                    // When Toggle is Off
                    bookicon.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.book_icon));
                    if (isInternal) {
                        JsonObject paramObject = new JsonObject();
                        paramObject.addProperty("user_id", member_id);
                        paramObject.addProperty("question_id", question_id);
                        paramObject.addProperty("is_internal", "1");
                        paramObject.addProperty("school_id", school_id);
                        requesRemoveBookMark(paramObject);
                    } else {
                        JsonObject paramObject = new JsonObject();
                        paramObject.addProperty("user_id", member_id);
                        paramObject.addProperty("question_id", question_id);
                        paramObject.addProperty("authenKey", authkey);
                        paramObject.addProperty("is_internal", "0");
                        requesRemoveBookMark(paramObject);
                    }

                }
            }
        };
        // Kept in a final local so the Next handler can detach and reattach this same listener
        // around its reset of the toggle.
        bookicon.setOnCheckedChangeListener(bookmarkListener);

        // Done opens the same bottom sheet that the back key opens.
        donebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomSheetFragmentDialogForDone bottomSheetFragmentDialogForDone = new BottomSheetFragmentDialogForDone();
                bottomSheetFragmentDialogForDone.show(getSupportFragmentManager(), bottomSheetFragmentDialogForDone.getTag());

            }
        });

        // Next stays disabled until an option handler enables it, so a question cannot be sent
        // without a pick; the Next handler disables it again for each new question.
        nextbtn.setEnabled(false);

        option2webview.setClickable(true);
        option3webview.setClickable(true);
        option4webview.setClickable(true);


        // JavaScript is needed in each WebView because the question, option and solution pages
        // load MathJax from the app's assets and are typeset by a javascript: call once each page
        // has finished. Overview mode zooms each page out so its content fits the view's width.
        wq.getSettings().setJavaScriptEnabled(true);
        wq.getSettings().setLoadWithOverviewMode(true);

        option1webview.getSettings().setJavaScriptEnabled(true);
        option1webview.getSettings().setLoadWithOverviewMode(true);

        option2webview.getSettings().setJavaScriptEnabled(true);
        option2webview.getSettings().setLoadWithOverviewMode(true);


        option3webview.getSettings().setJavaScriptEnabled(true);
        option3webview.getSettings().setLoadWithOverviewMode(true);


        option4webview.getSettings().setJavaScriptEnabled(true);
        option4webview.getSettings().setLoadWithOverviewMode(true);


        solutionwebview.getSettings().setJavaScriptEnabled(true);
        solutionwebview.getSettings().setLoadWithOverviewMode(true);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // On KitKat and later the question WebView renders in a hardware layer; on older versions
        // it uses a software layer. The same version check is repeated for each option WebView
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // chromium, enable hardware acceleration
            wq.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            // older android version, disable hardware acceleration
            wq.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // chromium, enable hardware acceleration
            option1webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            // older android version, disable hardware acceleration
            option1webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // chromium, enable hardware acceleration
            option2webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            // older android version, disable hardware acceleration
            option2webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // chromium, enable hardware acceleration
            option3webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            // older android version, disable hardware acceleration
            option3webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // chromium, enable hardware acceleration
            option4webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            // older android version, disable hardware acceleration
            option4webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // Fetches the test's questions, naming the test by e_test_id. The internal form sends
        // school_id; the other form sends authenKey and user_id instead.
        if (isInternal) {
            JsonObject paramObject = new JsonObject();
            paramObject.addProperty("e_test_id", test_id);
            paramObject.addProperty("school_id", school_id);
            paramObject.addProperty("is_internal", "1");
            requestDataForQuestion(paramObject);
        } else {
            JsonObject paramObject = new JsonObject();
            paramObject.addProperty("e_test_id", test_id);
            paramObject.addProperty("is_internal", "0");
            paramObject.addProperty("authenKey", authkey);
            paramObject.addProperty("user_id", user_id);
            requestDataForQuestion(paramObject);
        }
        // The response handler both adds to and reads this list, so it must be created before that
        // handler runs.
        arrays = new ArrayList<QuestionModelArrayNew>();

        // Status bar styling: on KitKat alone the translucent flag is set; from KitKat on, the
        // layout is asked to extend under the status bar; from Lollipop on, the translucent flag
        // is cleared again and the bar colour made transparent, so the content shows through a
        // fully clear bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        //make fully Android Transparent Status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // Touching option 1's WebView picks option 1 on down, move and up alike, so even a drag
        // that starts on it counts as a pick. Returning false leaves the event to the WebView for
        // its own handling. Each pick highlights this card with the question shape, tints its
        // WebView, whitens the other three WebViews and cards, and enables Next in the subject
        // colour.
        option1webview.setOnTouchListener(new View.OnTouchListener() {

            @Override

            public boolean onTouch(View v, MotionEvent event) {

                int X = (int) event.getX();
                int Y = (int) event.getY();
                Log.i("debug_log", "moving: (" + X + ", " + Y + ")");
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        Log.i("debug_log", "touched down");
                        selected = 1;
                        pickedAnswer = "ans1";
                        nextbtn.setEnabled(true);
                        if (subjectname.equalsIgnoreCase("PHYSICS")) {
                            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__phy));
                        } else if (subjectname.equalsIgnoreCase("CHEMISTRY")) {
                            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__che));
                        } else if (subjectname.equalsIgnoreCase("BIOLOGY")) {
                            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__bio));
                        }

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

                        Log.i("debug_log", "touched up");
                        selected = 1;
                        pickedAnswer = "ans1";
                        nextbtn.setEnabled(true);
                        if (subjectname.equalsIgnoreCase("PHYSICS")) {
                            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__phy));
                        } else if (subjectname.equalsIgnoreCase("CHEMISTRY")) {
                            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__che));
                        } else if (subjectname.equalsIgnoreCase("BIOLOGY")) {
                            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__bio));
                        }

                        option1cardview.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_cardview_question));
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
                        if (subjectname.equalsIgnoreCase("PHYSICS")) {
                            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__phy));
                        } else if (subjectname.equalsIgnoreCase("CHEMISTRY")) {
                            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__che));
                        } else if (subjectname.equalsIgnoreCase("BIOLOGY")) {
                            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__bio));
                        }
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

                return false;
            }
        });

        // Same steps as option 1's touch listener, for option 2: it stores "ans2" and highlights
        // card 2 while whitening the other three.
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
                        if (subjectname.equalsIgnoreCase("PHYSICS")) {
                            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__phy));
                        } else if (subjectname.equalsIgnoreCase("CHEMISTRY")) {
                            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__che));
                        } else if (subjectname.equalsIgnoreCase("BIOLOGY")) {
                            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__bio));
                        }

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
                        if (subjectname.equalsIgnoreCase("PHYSICS")) {
                            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__phy));
                        } else if (subjectname.equalsIgnoreCase("CHEMISTRY")) {
                            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__che));
                        } else if (subjectname.equalsIgnoreCase("BIOLOGY")) {
                            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__bio));
                        }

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
                        if (subjectname.equalsIgnoreCase("PHYSICS")) {
                            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__phy));
                        } else if (subjectname.equalsIgnoreCase("CHEMISTRY")) {
                            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__che));
                        } else if (subjectname.equalsIgnoreCase("BIOLOGY")) {
                            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__bio));
                        }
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
        });

        // Same steps as option 1's touch listener, for option 3: it stores "ans3" and highlights
        // card 3 while whitening the other three.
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
                        if (subjectname.equalsIgnoreCase("PHYSICS")) {
                            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__phy));
                        } else if (subjectname.equalsIgnoreCase("CHEMISTRY")) {
                            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__che));
                        } else if (subjectname.equalsIgnoreCase("BIOLOGY")) {
                            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__bio));
                        }

                        option3cardview.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_cardview_question));
                        option3webview.setBackgroundColor(Color.parseColor("#EDFEFF"));
                        option1webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        option2webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        option4webview.setBackgroundColor(Color.parseColor("#FFFFFF"));

                        option2cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                        option4cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                        option1cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));

                        break;

                    case MotionEvent.ACTION_MOVE:
                        pickedAnswer = "ans3";
                        Log.i("debug_log", "moving: (" + X + ", " + Y + ")");
                        selected = 3;

                        nextbtn.setEnabled(true);
                        if (subjectname.equalsIgnoreCase("PHYSICS")) {
                            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__phy));
                        } else if (subjectname.equalsIgnoreCase("CHEMISTRY")) {
                            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__che));
                        } else if (subjectname.equalsIgnoreCase("BIOLOGY")) {
                            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__bio));
                        }

                        option3cardview.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_cardview_question));
                        option3webview.setBackgroundColor(Color.parseColor("#EDFEFF"));
                        option1webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        option2webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        option4webview.setBackgroundColor(Color.parseColor("#FFFFFF"));

                        option2cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                        option4cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                        option1cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));

                        break;
                    case MotionEvent.ACTION_UP:

                        pickedAnswer = "ans3";
                        Log.i("debug_log", "touched up");
                        selected = 3;

                        nextbtn.setEnabled(true);
                        if (subjectname.equalsIgnoreCase("PHYSICS")) {
                            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__phy));
                        } else if (subjectname.equalsIgnoreCase("CHEMISTRY")) {
                            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__che));
                        } else if (subjectname.equalsIgnoreCase("BIOLOGY")) {
                            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__bio));
                        }

                        option3cardview.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_cardview_question));
                        option3webview.setBackgroundColor(Color.parseColor("#EDFEFF"));
                        option1webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        option2webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        option4webview.setBackgroundColor(Color.parseColor("#FFFFFF"));

                        option2cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                        option4cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                        option1cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));

                        break;
                }


                return false;
            }
        });

        // Same steps as option 1's touch listener, for option 4: it stores "ans4" and highlights
        // card 4 while whitening the other three.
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
                        if (subjectname.equalsIgnoreCase("PHYSICS")) {
                            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__phy));
                        } else if (subjectname.equalsIgnoreCase("CHEMISTRY")) {
                            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__che));
                        } else if (subjectname.equalsIgnoreCase("BIOLOGY")) {
                            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__bio));
                        }

                        option4cardview.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_cardview_question));
                        option4webview.setBackgroundColor(Color.parseColor("#EDFEFF"));
                        option1webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        option2webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        option3webview.setBackgroundColor(Color.parseColor("#FFFFFF"));

                        option2cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                        option3cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                        option1cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));

                        break;

                    case MotionEvent.ACTION_UP:
                        pickedAnswer = "ans4";

                        nextbtn.setEnabled(true);
                        if (subjectname.equalsIgnoreCase("PHYSICS")) {
                            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__phy));
                        } else if (subjectname.equalsIgnoreCase("CHEMISTRY")) {
                            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__che));
                        } else if (subjectname.equalsIgnoreCase("BIOLOGY")) {
                            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__bio));
                        }

                        Log.i("debug_log", "touched up");
                        selected = 4;

                        option4cardview.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_cardview_question));
                        option4webview.setBackgroundColor(Color.parseColor("#EDFEFF"));
                        option1webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        option2webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        option3webview.setBackgroundColor(Color.parseColor("#FFFFFF"));

                        option2cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                        option3cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                        option1cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));

                        break;

                    case MotionEvent.ACTION_MOVE:
                        Log.i("debug_log", "moving: (" + X + ", " + Y + ")");
                        selected = 4;
                        pickedAnswer = "ans4";

                        nextbtn.setEnabled(true);
                        if (subjectname.equalsIgnoreCase("PHYSICS")) {
                            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__phy));
                        } else if (subjectname.equalsIgnoreCase("CHEMISTRY")) {
                            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__che));
                        } else if (subjectname.equalsIgnoreCase("BIOLOGY")) {
                            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__bio));
                        }

                        option4cardview.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_cardview_question));
                        option4webview.setBackgroundColor(Color.parseColor("#EDFEFF"));
                        option1webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        option2webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        option3webview.setBackgroundColor(Color.parseColor("#FFFFFF"));

                        option2cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                        option3cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                        option1cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));

                        break;
                }


                return false;
            }
        });

        // Tapping card 1 picks option 1 with the same effects as touching its WebView: store
        // "ans1", enable Next in the subject colour, highlight this card and whiten the other
        // three cards and WebViews.
        option1cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickedAnswer = "ans1";
                selected = 1;

                nextbtn.setEnabled(true);
                if (subjectname.equalsIgnoreCase("PHYSICS")) {
                    nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__phy));
                } else if (subjectname.equalsIgnoreCase("CHEMISTRY")) {
                    nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__che));
                } else if (subjectname.equalsIgnoreCase("BIOLOGY")) {
                    nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__bio));
                }

                option1cardview.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_cardview_question));
                option1webview.setBackgroundColor(Color.parseColor("#EDFEFF"));
                option2webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                option4webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                option3webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                option4cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                option2cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                option3cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));


            }
        });
        // Card 2's tap picks "ans2" with the same effects as card 1's.
        option2cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickedAnswer = "ans2";
                selected = 2;

                nextbtn.setEnabled(true);
                if (subjectname.equalsIgnoreCase("PHYSICS")) {
                    nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__phy));
                } else if (subjectname.equalsIgnoreCase("CHEMISTRY")) {
                    nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__che));
                } else if (subjectname.equalsIgnoreCase("BIOLOGY")) {
                    nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__bio));
                }

                option2cardview.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_cardview_question));
                option2webview.setBackgroundColor(Color.parseColor("#EDFEFF"));
                option1webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                option4webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                option3webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                option1cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                option4cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                option3cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));

            }
        });

        // Card 3's tap picks "ans3" with the same effects as card 1's.
        option3cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickedAnswer = "ans3";
                selected = 3;

                nextbtn.setEnabled(true);
                if (subjectname.equalsIgnoreCase("PHYSICS")) {
                    nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__phy));
                } else if (subjectname.equalsIgnoreCase("CHEMISTRY")) {
                    nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__che));
                } else if (subjectname.equalsIgnoreCase("BIOLOGY")) {
                    nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__bio));
                }

                option3cardview.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_cardview_question));
                option3webview.setBackgroundColor(Color.parseColor("#EDFEFF"));
                option2webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                option4webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                option1webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                option1cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                option2cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                option4cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));


            }
        });
        // Card 4's tap picks "ans4" with the same effects as card 1's.
        option4cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickedAnswer = "ans4";
                selected = 4;

                nextbtn.setEnabled(true);
                if (subjectname.equalsIgnoreCase("PHYSICS")) {
                    nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__phy));
                } else if (subjectname.equalsIgnoreCase("CHEMISTRY")) {
                    nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__che));
                } else if (subjectname.equalsIgnoreCase("BIOLOGY")) {
                    nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__bio));
                }

                option4cardview.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_cardview_question));
                option4webview.setBackgroundColor(Color.parseColor("#EDFEFF"));
                option2webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                option1webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                option3webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                option1cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                option2cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                option3cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));

            }
        });

        // Next ends the current question: score the pick, post it, store it, reset every
        // per-question view, then either show arrays[qid] or finish with the results. For a test
        // of three questions: the first load shows arrays[0] and leaves qid at 1; Next shows
        // arrays[1] (qid 2), then arrays[2] (qid 3); the third Next finds 3 not below 3 and opens
        // ResultActivity with count 3.
        nextbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Plain string equality on the option key, so right_ans scores only when it uses
                // the same "ans1" to "ans4" form. Each question is scored once, because Next is
                // disabled until the following question gets a pick.
                if (currentQ.getRight_ans().equals(pickedAnswer)) {
                    score++;
                }


                // The answer is posted with points fixed at "1" whether or not it matched; the
                // score itself is kept only here. The reply is only logged, so the test moves on
                // whatever the post's outcome.
                if (isInternal) {
                    JsonObject paramObject = new JsonObject();
                    paramObject.addProperty("user_id", member_id);
                    paramObject.addProperty("test_id", test_id);
                    paramObject.addProperty("question_id", question_id);
                    paramObject.addProperty("answer", pickedAnswer);
                    paramObject.addProperty("points", "1");
                    paramObject.addProperty("is_internal", "1");

                    requestDataForRecording(paramObject);
                } else {
                    JsonObject paramObject = new JsonObject();
                    paramObject.addProperty("user_id", member_id);
                    paramObject.addProperty("test_id", test_id);
                    paramObject.addProperty("question_id", question_id);
                    paramObject.addProperty("answer", pickedAnswer);
                    paramObject.addProperty("authenKey", authkey);
                    paramObject.addProperty("points", "1");
                    paramObject.addProperty("is_internal", "0");

                    requestDataForRecording(paramObject);
                }

                // The pick is stored both through the constructor and through setAns1; one entry
                // per Next keeps this list aligned with arrays.
                String selectedAnswer = String.valueOf(pickedAnswer);
                OptionSelectedRight optionSelectedRight = new OptionSelectedRight(selectedAnswer);
                optionSelectedRight.setAns1(String.valueOf(pickedAnswer));
                optionQuestionArrayList.add(optionSelectedRight);


                // Hide every part a question or option can use. setQuestionView only turns on the
                // parts the next question needs, so anything left visible here would carry over,
                // for example an option image after an image option followed by a text option.
                solutionwebview.setVisibility(View.GONE);
                nextbtn.setVisibility(View.VISIBLE);
                questiontextview.setVisibility(View.GONE);
                wq.setVisibility(View.GONE);


                // The tint from the last pick is cleared so no option of the next question looks
                // picked.
                option4webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                option1webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                option2webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                option3webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                img_question.setVisibility(View.GONE);

                option1textview.setVisibility(View.GONE);
                option2textview.setVisibility(View.GONE);
                option3textview.setVisibility(View.GONE);
                option4textview.setVisibility(View.GONE);

                option1webview.setVisibility(View.GONE);
                option2webview.setVisibility(View.GONE);
                option3webview.setVisibility(View.GONE);
                option4webview.setVisibility(View.GONE);

                option1imageview.setVisibility(View.GONE);
                option2imageview.setVisibility(View.GONE);
                option3imageview.setVisibility(View.GONE);
                option4imageview.setVisibility(View.GONE);

                // The report icon returns to its plain form, since the red form marks only the
                // question just reported.
                report.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_error));

                // The icon is reset directly as well, because the listener that would swap it is
                // detached during the reset below.
                bookicon.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.book_icon));
                // Each question starts un-bookmarked. The listener is detached meanwhile, so the
                // reset sends no request for the question just left.
                bookicon.setOnCheckedChangeListener(null);
                bookicon.setChecked(false);
                bookicon.setOnCheckedChangeListener(bookmarkListener);
                solutionwebview.setVisibility(View.GONE);


                // Next turns disabled and grey until the new question gets a pick.
                nextbtn.setEnabled(false);
                nextbtn.setBackgroundColor(getResources().getColor(R.color.btncolor));

                // qid already points past the question just answered, so this checks whether any
                // question remains. Cards are whitened only on this branch; the other branch
                // leaves the screen.
                if (qid < arrays.size()) {
                    option1cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                    option2cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                    option3cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));
                    option4cardview.setBackgroundColor(ContextCompat.getColor(getApplication(), R.color.white));

                    currentQ = arrays.get(qid);
                    setQuestionView();
                } else {

                    // Result hand-off: the picks under "extraextra", the shuffled questions under
                    // "array", the score, qid as the number of questions answered, and the test id
                    // as a string. finish removes this screen, so back from the results does not
                    // return to a finished test.
                    Intent i = new Intent(ShowQuestionWithoutLatexActivity.this, ResultActivity.class);
                    i.putParcelableArrayListExtra("extraextra", optionQuestionArrayList);
                    i.putParcelableArrayListExtra("array", arrays);
                    i.putExtra("score", score);
                    i.putExtra("count", qid);
                    i.putExtra("test_id", String.valueOf(test_id));
                    startActivity(i);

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
     * Fetches the test's questions, rebuilds each as a QuestionModelArrayNew, shuffles them into
     * arrays and shows the first one.
     */
    protected void requestDataForQuestion(JsonObject paramObject) {

        APInterface apiService =
                ApiClient.getClient().create(APInterface.class);

        Call<QuestionModel> call = apiService.question(paramObject);
        call.enqueue(new Callback<QuestionModel>() {
            @Override
            public void onResponse(Call<QuestionModel> call, Response<QuestionModel> response) {

                // "0000" with at least one question is treated as success. Any other code, an
                // empty test, a null body or an HTTP error hides the main layout and shows the
                // error text instead.
                if (response.body() != null && response.isSuccessful() && response.body().getStatusCode().equals("0000")
                        && !response.body().getQuestionModelArrays().isEmpty()) {

                    List<QuestionModelArrayNew> questionModelArraysNew = response.body().getQuestionModelArrays();

                    // Each question is rebuilt from the reply's fields before it is added to
                    // arrays.
                    for (int i = 0; i < questionModelArraysNew.size(); i++) {
                        String question = questionModelArraysNew.get(i).getQuestion();
                        String question_new = questionModelArraysNew.get(i).getQuestion_new();
                        String que_img = questionModelArraysNew.get(i).getQue_img();
                        String sol_text = questionModelArraysNew.get(i).getSolution();

                        String que_type = questionModelArraysNew.get(i).getQuestion_type();
                        String right_ans = questionModelArraysNew.get(i).getRight_ans();
                        String question_id = questionModelArraysNew.get(i).getQuestion_id();
                        String ques_identifier = questionModelArraysNew.get(i).getQues_identifier();
                        OptionQuestion optionQuestion = questionModelArraysNew.get(i).getOptions();
                        String solution_image = questionModelArraysNew.get(i).getSol_img();

                        // The regex removes "#IMG" followed by one or more '#': "x#IMG#y" becomes
                        // "xy" and "#IMG###" is removed whole, while a bare "#IMG" stays. A null
                        // question is passed on unchanged.
                        if (question != null) {
                            question = question.replaceAll("#IMG#+", "");
                        }

                        // Collapses each run of carriage returns and line feeds into one newline,
                        // so "a\r\n\r\nb" becomes "a\nb".
                        String formatted_solution = sol_text.replaceAll("[\r\n]+", "\n");

                        // setSolution replaces the solution with the collapsed text; the other
                        // setters pass the same values that went to the constructor.
                        QuestionModelArrayNew questionModelArrayNew = new QuestionModelArrayNew(question, que_img, question_new, ques_identifier, question_id, que_type, right_ans, solution_image, sol_text, optionQuestion);
                        questionModelArrayNew.setQuestion(question);
                        questionModelArrayNew.setRight_ans(right_ans);
                        questionModelArrayNew.setOptions(optionQuestion);
                        questionModelArrayNew.setQuestion_id(question_id);
                        questionModelArrayNew.setSolution(formatted_solution);
                        questionModelArrayNew.setQue_img(que_img);
                        questionModelArrayNew.setSol_img(solution_image);
                        questionModelArrayNew.setQues_identifier(ques_identifier);

                        arrays.add(questionModelArrayNew);
                        // The list is reshuffled after every add, so the final order is random and
                        // differs between runs; qid, the badge numbers and the pick list all
                        // follow this shuffled order rather than the server's.
                        Collections.shuffle(arrays);
                    }
                    // qid is still 0 here, so this shows the first question of the shuffled list,
                    // and setQuestionView then moves qid to 1.
                    currentQ = arrays.get(qid);
                    setQuestionView();
                } else {
                    nodata.setVisibility(View.VISIBLE);
                    mainlayout.setVisibility(View.GONE);
                    nodata.setText(getString(R.string.error_msg));

                }

            }

            @Override
            public void onFailure(Call<QuestionModel> call, Throwable t) {
                // A network failure is logged, and the main layout gives way to the network error,
                // so no option or Next can be used without a question.
                Log.d("failed", t.toString());
                nodata.setVisibility(View.VISIBLE);
                mainlayout.setVisibility(View.GONE);
                nodata.setText(getString(R.string.network_error));
            }
        });
    }

    /**
     * Adds a bookmark for the question named in paramObject; a success reply is logged, and any
     * other reply or a failure is only logged or ignored.
     */
    protected void requestBookMark(JsonObject paramObject) {

        APInterface apiService =
                ApiClient.getClient().create(APInterface.class);

        Call<QuestionModel> call = apiService.question_bookmark(paramObject);
        call.enqueue(new Callback<QuestionModel>() {
            @Override
            public void onResponse(Call<QuestionModel> call, Response<QuestionModel> response) {

                // Only a "0000" status with a body is logged as done; the toggle is not changed
                // back on any other outcome.
                if (response.body() != null && response.isSuccessful() && response.body().getStatusCode().equals("0000")) {

                    Log.d("done", response.body().getStatus_msg());
                }

            }

            @Override
            public void onFailure(Call<QuestionModel> call, Throwable t) {
                Log.d("failed", t.toString());
            }
        });
    }

    /**
     * Removes the bookmark for the question named in paramObject, with the same reply handling as
     * requestBookMark.
     */
    protected void requesRemoveBookMark(JsonObject paramObject) {

        APInterface apiService =
                ApiClient.getClient().create(APInterface.class);

        Call<QuestionModel> call = apiService.remove_bookmark(paramObject);
        call.enqueue(new Callback<QuestionModel>() {
            @Override
            public void onResponse(Call<QuestionModel> call, Response<QuestionModel> response) {

                if (response.body() != null && response.isSuccessful() && response.body().getStatusCode().equals("0000")) {

                    Log.d("done", response.body().getStatus_msg());
                }

            }

            @Override
            public void onFailure(Call<QuestionModel> call, Throwable t) {
                Log.d("failed", t.toString());
            }
        });
    }

    /**
     * Sets or clears the given window flag bits and writes the attributes back, since the change
     * takes effect through setAttributes. With flags 0b0110 and bits 0b0100, on gives 0b0110 and
     * off gives 0b0010; bits not named stay as they were.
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
     * Shows currentQ and then advances qid and qid1. The question and each option choose their own
     * view: HTML with an image tag goes to a WebView with MathJax, other HTML to a TextView
     * through Html.fromHtml, and an option whose image field names a .png or .jpg to an ImageView
     * loaded by Glide. It relies on Next having hidden the views first, and each call moves qid on
     * by one, so calling it twice without Next would skip a question.
     */
    private void setQuestionView() {


        // A question holding an image tag needs the WebView. The page wraps the HTML at 18px,
        // loads MathJax from the app's assets, and once the page has finished, queues a typeset so
        // formulas in $...$ or \(...\) are rendered.
        if (currentQ.getQuestion().contains("<img")) {
            wq.setVisibility(View.VISIBLE);
            String htmlformat = "<html><head> <meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" /></head><body style=\"font-size:18px\" >" + currentQ.getQuestion() + "</br> " +
                    "<script type=\"text/x-mathjax-config\">  MathJax.Hub.Config({\n  CommonHTML: { linebreaks: { automatic: true },EqnChunk:(MathJax.Hub.Browser.isMobile?10:50) },displayAlign: \"left\",\n  \"HTML-CSS\": { linebreaks: { automatic: true } ,\n    preferredFont: \"STIX\"},extensions: [\"tex2jax.js\"],messageStyle:\"none\",jax: [\"input/TeX\", \"input/MathML\",\"output/HTML-CSS\"],tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}});</script><script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script></body></html>";
            wq.loadDataWithBaseURL("http://bar", htmlformat, "text/html", "utf-8", "");
            // Each question load replaces the client, so the typeset call runs in this WebView
            // after its newest page has finished.
            wq.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    wq.loadUrl("javascript:MathJax.Hub.Queue(['Typeset',MathJax.Hub]);");
                }
            });

        } else {
            questiontextview.setVisibility(View.VISIBLE);
            questiontextview.setText(Html.fromHtml(currentQ.getQuestion()));
        }
        // The solution page is built from the same template for every question, while Next keeps
        // the solution view hidden.
        solutionwebview.loadDataWithBaseURL("http://bar", "<html><head> <meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" /></head><body style=\"font-size:18px\" >" + currentQ.getSolution() + "</br> " +
                "<script type=\"text/x-mathjax-config\">  MathJax.Hub.Config({\n  CommonHTML: { linebreaks: { automatic: true },EqnChunk:(MathJax.Hub.Browser.isMobile?10:50) },displayAlign: \"left\",\n  \"HTML-CSS\": { linebreaks: { automatic: true } ,\n    preferredFont: \"STIX\"},extensions: [\"tex2jax.js\"],messageStyle:\"none\",jax: [\"input/TeX\", \"input/MathML\",\"output/HTML-CSS\"],tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}});</script><script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script></body></html>", "text/html", "utf-8", "");


        solutionwebview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                solutionwebview.loadUrl("javascript:MathJax.Hub.Queue(['Typeset',MathJax.Hub]);");
            }
        });
        // The option image fields decide how each option is shown; the text fields give the text
        // shown with an image or on its own.
        String ans1add = currentQ.getOptions().getAns1_img();
        String ans2add = currentQ.getOptions().getAns2_img();
        String ans3add = currentQ.getOptions().getAns3_img();
        String ans4add = currentQ.getOptions().getAns4_img();
        // Updated here so the bookmark, report and Next handlers act on this question.
        question_id = currentQ.getQuestion_id();

        String ans1_text = currentQ.getOptions().getAns1();
        String ans2_text = currentQ.getOptions().getAns2();
        String ans3_text = currentQ.getOptions().getAns3();
        String ans4_text = currentQ.getOptions().getAns4();

        // Image option: the URL is cut from the src attribute. For the text <img src="a.png"> the
        // prefix search gives 0, the closing quote is searched from 11 and found at 15, so the
        // substring from 10 to 15 is a.png.
        if (ans1add.contains(".png") || ans1add.contains(".jpg")) {
            option1webview.setVisibility(View.GONE);
            option1textview.setVisibility(View.GONE);
            option1imageview.setVisibility(View.VISIBLE);

            int index = ans1add.indexOf("<img src=\"");
            int index1 = ans1add.indexOf("\"", index + 11);
            // Non-empty option text is shown in the text view along with the image.
            if (currentQ.getOptions().getAns1() != null && !currentQ.getOptions().getAns1().isEmpty()) {
                option1textview.setVisibility(View.VISIBLE);
                option1textview.setText(Html.fromHtml(ans1_text));
            }
            String imageSource = ans1add.substring(index + 10, index1);

            Glide.with(this).load(imageSource).into(option1imageview);

        } else {

            // Text option: an image tag needs the WebView with MathJax; otherwise the text view
            // shows the HTML. Options 1 and 2 have no hidden-card branch, so their text is read
            // without a null check.
            if (currentQ.getOptions().getAns1().contains("<img")) {
                option1textview.setVisibility(View.GONE);
                option1webview.setVisibility(View.VISIBLE);
                String htmlformat = "<html><head> <meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" /></head><body style=\"font-size:16px\" >" + ans1_text + "</br> " +
                        "<script type=\"text/x-mathjax-config\">  MathJax.Hub.Config({\n  CommonHTML: { linebreaks: { automatic: true },EqnChunk:(MathJax.Hub.Browser.isMobile?10:50) },displayAlign: \"left\",\n  \"HTML-CSS\": { linebreaks: { automatic: true } ,\n    preferredFont: \"STIX\"},extensions: [\"tex2jax.js\"],messageStyle:\"none\",jax: [\"input/TeX\", \"input/MathML\",\"output/HTML-CSS\"],tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}});</script><script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script></body></html>";
                option1webview.loadDataWithBaseURL("http://bar", htmlformat, "text/html", "utf-8", "");
                option1webview.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        view.loadUrl("javascript:MathJax.Hub.Queue(['Typeset',MathJax.Hub]);");
                    }
                });

            } else {
                option1webview.setVisibility(View.GONE);
                option1textview.setVisibility(View.VISIBLE);
                option1textview.setText(Html.fromHtml(ans1_text));
            }

        }
        // Option 2 follows the same steps as option 1, with its own views and image field.
        if (ans2add.contains(".png") || ans2add.contains(".jpg")) {
            option2webview.setVisibility(View.GONE);
            option2textview.setVisibility(View.GONE);
            option2imageview.setVisibility(View.VISIBLE);

            int index = ans2add.indexOf("<img src=\"");
            // Same src extraction as option 1: the URL runs from ten characters after the prefix
            // up to the next quote.
            int index1 = ans2add.indexOf("\"", index + 11);
            if (currentQ.getOptions().getAns2() != null && !currentQ.getOptions().getAns2().isEmpty()) {
                option2textview.setVisibility(View.VISIBLE);
                option2textview.setText(Html.fromHtml(currentQ.getOptions().getAns2()));
            }
            String imageSource = ans2add.substring(index + 10, index1);

            Glide.with(this).load(imageSource).into(option2imageview);

        } else {

            if (currentQ.getOptions().getAns2().contains("<img")) {
                option2webview.setVisibility(View.VISIBLE);
                option2textview.setVisibility(View.GONE);

                String htmlformat = "<html><head> <meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" /></head><body style=\"font-size:16px\" >" + ans2_text + "</br> " +
                        "<script type=\"text/x-mathjax-config\">  MathJax.Hub.Config({\n  CommonHTML: { linebreaks: { automatic: true },EqnChunk:(MathJax.Hub.Browser.isMobile?10:50) },displayAlign: \"left\",\n  \"HTML-CSS\": { linebreaks: { automatic: true } ,\n    preferredFont: \"STIX\"},extensions: [\"tex2jax.js\"],messageStyle:\"none\",jax: [\"input/TeX\", \"input/MathML\",\"output/HTML-CSS\"],tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}});</script><script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script></body></html>";
                option2webview.loadDataWithBaseURL("http://bar", htmlformat, "text/html", "utf-8", "");
                option2webview.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        Log.d("abc", "!!!! here 1 !!!!");
                        view.loadUrl("javascript:MathJax.Hub.Queue(['Typeset',MathJax.Hub]);");
                    }
                });

            } else {
                option2webview.setVisibility(View.GONE);
                option2textview.setVisibility(View.VISIBLE);
                option2textview.setText(Html.fromHtml(ans2_text));
            }

        }
        // qid1 has not been incremented yet, so it is this question's number; the total is the
        // size of arrays, for example "3" and "of 10".
        questionno.setText(String.valueOf(qid1));

        questionnocount.setText("of " + String.valueOf(arrays.size()));

        // Options 3 and 4 may be absent. An image option always shows its card, while a text
        // option shows its card only when its text is neither null nor empty. Setting VISIBLE in
        // each shown branch brings back a card that was hidden for an earlier question with fewer
        // options.
        if (ans3add.contains(".png") || ans3add.contains(".jpg")) {
            option3webview.setVisibility(View.GONE);
            option3textview.setVisibility(View.GONE);
            option3imageview.setVisibility(View.VISIBLE);
            option3cardview.setVisibility(View.VISIBLE);
            int index = ans3add.indexOf("<img src=\"");
            int index1 = ans3add.indexOf("\"", index + 11);
            if (currentQ.getOptions().getAns3() != null && !currentQ.getOptions().getAns3().isEmpty()) {
                option3textview.setVisibility(View.VISIBLE);
                option3textview.setText(Html.fromHtml(ans3_text));
            }
            String imageSource = ans3add.substring(index + 10, index1);

            Glide.with(this).load(imageSource).into(option3imageview);

        } else {

            // The null and empty check comes before the image-tag test, so a missing option 3
            // never reaches contains.
            if (currentQ.getOptions().getAns3() != null && !currentQ.getOptions().getAns3().isEmpty()) {
                if (currentQ.getOptions().getAns3().contains("<img")) {
                    option3cardview.setVisibility(View.VISIBLE);
                    option3textview.setVisibility(View.GONE);
                    option3webview.setVisibility(View.VISIBLE);
                    String htmlformat = "<html><head> <meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" /></head><body style=\"font-size:16px\" >" + ans3_text + "</br> " +
                            "<script type=\"text/x-mathjax-config\">  MathJax.Hub.Config({\n  CommonHTML: { linebreaks: { automatic: true },EqnChunk:(MathJax.Hub.Browser.isMobile?10:50) },displayAlign: \"left\",\n  \"HTML-CSS\": { linebreaks: { automatic: true } ,\n    preferredFont: \"STIX\"},extensions: [\"tex2jax.js\"],messageStyle:\"none\",jax: [\"input/TeX\", \"input/MathML\",\"output/HTML-CSS\"],tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}});</script><script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script></body></html>";
                    option3webview.loadDataWithBaseURL("http://bar", htmlformat, "text/html", "utf-8", "");
                    option3webview.setWebViewClient(new WebViewClient() {

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            Log.d("abc", "!!!! here 1 !!!!");
                            view.loadUrl("javascript:MathJax.Hub.Queue(['Typeset',MathJax.Hub]);");
                        }
                    });

                } else {
                    option3cardview.setVisibility(View.VISIBLE);
                    option3textview.setVisibility(View.VISIBLE);
                    option3textview.setText(Html.fromHtml(ans3_text));

                }

            } else {
                // No image and no text: the card is hidden so the question offers fewer options,
                // and its handlers cannot be reached.
                option3cardview.setVisibility(View.GONE);
            }

        }
        // Option 4 follows the same rules as option 3, including hiding its card when it has
        // neither image nor text.
        if (ans4add.contains(".png") || ans4add.contains(".jpg")) {
            option4webview.setVisibility(View.GONE);
            option4textview.setVisibility(View.GONE);
            option4imageview.setVisibility(View.VISIBLE);
            option4cardview.setVisibility(View.VISIBLE);
            int index = ans4add.indexOf("<img src=\"");
            int index1 = ans4add.indexOf("\"", index + 11);
            if (currentQ.getOptions().getAns4() != null && !currentQ.getOptions().getAns4().isEmpty()) {
                option4textview.setVisibility(View.VISIBLE);
                option4textview.setText(Html.fromHtml(ans4_text));
            }
            String imageSource = ans4add.substring(index + 10, index1);

            Glide.with(this).load(imageSource).into(option4imageview);

        } else {

            if (currentQ.getOptions().getAns4() != null && !currentQ.getOptions().getAns4().isEmpty()) {
                if (currentQ.getOptions().getAns4().contains("<img")) {
                    option4cardview.setVisibility(View.VISIBLE);
                    option4textview.setVisibility(View.GONE);
                    option4webview.setVisibility(View.VISIBLE);
                    String htmlformat = "<html><head> <meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" /></head><body style=\"font-size:16px\" >" + ans4_text + "</br> " +
                            "<script type=\"text/x-mathjax-config\">  MathJax.Hub.Config({\n  CommonHTML: { linebreaks: { automatic: true },EqnChunk:(MathJax.Hub.Browser.isMobile?10:50) },displayAlign: \"left\",\n  \"HTML-CSS\": { linebreaks: { automatic: true } ,\n    preferredFont: \"STIX\"},extensions: [\"tex2jax.js\"],messageStyle:\"none\",jax: [\"input/TeX\", \"input/MathML\",\"output/HTML-CSS\"],tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}});</script><script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script></body></html>";
                    option4webview.loadDataWithBaseURL("http://bar", htmlformat, "text/html", "utf-8", "");
                    option4webview.setWebViewClient(new WebViewClient() {

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            view.loadUrl("javascript:MathJax.Hub.Queue(['Typeset',MathJax.Hub]);");
                        }
                    });

                } else {
                    option4cardview.setVisibility(View.VISIBLE);
                    option4textview.setVisibility(View.VISIBLE);
                    option4textview.setText(Html.fromHtml(ans4_text));
                }

            } else {
                option4cardview.setVisibility(View.GONE);
            }

        }
        // The question image uses the same src extraction as the options and is fitted to its
        // view; with no .png or .jpg the view stays hidden from the Next reset.
        String queimg = currentQ.getQue_img();
        if (queimg.contains(".png") || queimg.contains(".jpg")) {
            int index = queimg.indexOf("<img src=\"");
            int index1 = queimg.indexOf("\"", index + 11);
            String imageSource = queimg.substring(index + 10, index1);
            img_question.setVisibility(View.VISIBLE);
            Glide.with(this).load(imageSource).fitCenter().into(img_question);

        }

        // The report listener is replaced for each question. The dialog gets user_id, authkey and
        // the question_id field as it stands when tapped; its callback turns the icon red until
        // Next resets it.
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomSheetReportQuestion bottomSheetReportQuestion = new BottomSheetReportQuestion(new BottomSheetReportQuestion.ListAdapterListener() {
                    @Override
                    public void onClickQuestionError() {
                        report.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.ic_error_red));
                    }
                });
                Bundle bundle = new Bundle();
                bundle.putString("user_id", user_id);
                bundle.putString("authkey", authkey);
                bundle.putString("question_id", question_id);
                bottomSheetReportQuestion.setArguments(bundle);
                bottomSheetReportQuestion.show(getSupportFragmentManager(), bottomSheetReportQuestion.getTag());

            }
        });
        // Advanced last, after the badge has been set from qid1, so qid now indexes the question
        // Next will show after this one.
        qid++;
        qid1++;

    }


    /**
     * Posts one answer for recording. A success reply is logged, and neither a failure nor another
     * status code changes the test flow.
     */
    protected void requestDataForRecording(JsonObject paramObject) {

        APInterface apiService =
                ApiClient.getClient().create(APInterface.class);

        Call<ChapterlistModel> call = apiService.elearning_pratice_recording(paramObject);
        call.enqueue(new Callback<ChapterlistModel>() {
            @Override
            public void onResponse(Call<ChapterlistModel> call, Response<ChapterlistModel> response) {

                // Only a "0000" status with a body is logged; other replies pass without effect.
                if (response.body() != null && response.isSuccessful() && response.body().getStatusCode().equals("0000")) {

                    Log.d("show", response.body().getStatus_msg());

                }
            }

            @Override
            public void onFailure(Call<ChapterlistModel> call, Throwable t) {
                Log.d("failed", t.toString());
            }
        });
    }

    private void showProgressDialog() {
        bottomSheetFragment = new LottieLoadingFragmentDialog();
        //show it
        bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
    }

    private void dismissProgressDialog() {
        bottomSheetFragment.dismiss();
    }

    /**
     * Back does not call the superclass, so it never closes the screen directly; it opens the same
     * sheet as the Done button.
     */
    @Override
    public void onBackPressed() {
        BottomSheetFragmentDialogForDone bottomSheetFragmentDialogForDone = new BottomSheetFragmentDialogForDone();
        bottomSheetFragmentDialogForDone.show(getSupportFragmentManager(), bottomSheetFragmentDialogForDone.getTag());
    }
}
