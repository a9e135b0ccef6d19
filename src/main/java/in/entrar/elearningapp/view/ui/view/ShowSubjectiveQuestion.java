/*
 * Presents a test's subjective questions one at a time in a random order, with each question and
 * its solution rendered in web views that typeset math using the MathJax copy bundled in the app's
 * assets. onCreate reads the user from MyPreferences and the test from the intent extras, tints
 * the screen by subject, wires the buttons and requests the question list. The response handler
 * cleans each question, adds it to the shuffled list and shows the first one. The Next button
 * resets the per-question widgets and calls setQuestionView, which draws currentQ, records its
 * question_id for the bookmark toggle and the report sheet, and advances the counters. The
 * bookmark toggle sends add or remove requests, and both the Done button and Back open a bottom
 * sheet.
 */
package in.entrar.elearningapp.view.ui.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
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
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.Utils.MyPreferences;
import in.entrar.elearningapp.model.OptionQuestion;
import in.entrar.elearningapp.model.QuestionModel;
import in.entrar.elearningapp.model.QuestionModelArrayNew;
import in.entrar.elearningapp.network.APInterface;
import in.entrar.elearningapp.network.ApiClient;
import in.entrar.elearningapp.view.ui.dailog.BottomSheetFragmentDialogForDone;
import in.entrar.elearningapp.view.ui.dailog.BottomSheetReportQuestionSubjective;
import in.entrar.elearningapp.view.ui.fragment.BottomSheetFragmentDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowSubjectiveQuestion extends AppCompatActivity {

    /**
     * ButterKnife.bind in onCreate fills these view fields, so none of them can be used before
     * that call.
     */
    @BindView(R.id.mainlayout)
    LinearLayout mainlayout;
    @BindView(R.id.nextbtn)
    Button nextbtn;
    @BindView(R.id.webview)
    WebView wq;
    @BindView(R.id.questiontextview)
    TextView questiontextview;
    @BindView(R.id.img_question)
    ImageView img_question;
    @BindView(R.id.solution_img)
    ImageView solution_img;
    @BindView(R.id.report)
    TextView report;
    @BindView(R.id.topic_name)
    TextView topic_name;
    @BindView(R.id.bookicon)
    ToggleButton bookicon;
    @BindView(R.id.questionnocount)
    TextView questionnocount;
    @BindView(R.id.donebtn)
    TextView donebtn;
    @BindView(R.id.solutionlayout)
    LinearLayout solutionlayout;
    @BindView(R.id.nodata)
    TextView nodata;
    @BindView(R.id.questionno)
    TextView questionno;
    @BindView(R.id.showsolution)
    TextView showsolution;
    @BindView(R.id.hidesolution)
    TextView hidesolution;
    @BindView(R.id.solutionwebview)
    WebView solutionwebview;

    /**
     * question_id is the id of the question now on screen: setQuestionView sets it, and both the
     * bookmark listener and the report sheet read it when they fire.
     */
    String subjectname, school_id,question_id;

    /**
     * currentQ is the question that setQuestionView draws, and callers must assign it first.
     */
    QuestionModelArrayNew currentQ;

    /**
     * qid is the index in arrays of the next question to show, and qid1 is the 1-based number
     * printed on screen. Both rise together at the end of setQuestionView, so once the first
     * question is shown qid is 1 and qid1 is 2.
     */
    int qid = 0, qid1 = 1;

    /**
     * The question list that onResponse fills and shuffles, and that the Next button walks by qid.
     */
    private ArrayList<QuestionModelArrayNew> arrays;

    String test_id, test_type, user_id, topic, authkey;

    /**
     * Chooses the bookmark payload: school_id is sent when this is true, and authenKey otherwise.
     */
    boolean isInternal = false;

    Button submit;

    MyPreferences myPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_subjective_question);
        // Binding has to come after setContentView, because the views are looked up in the layout
        // it inflates.
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        myPreferences = MyPreferences.getPreferences(ShowSubjectiveQuestion.this);
        user_id = myPreferences.getMember_id();
        isInternal = myPreferences.getLoginInternal();
        school_id = myPreferences.getSchool_id();
        authkey = myPreferences.getAuthkey();
        // With no extras, test_id, test_type, topic and subjectname stay null, and the question
        // request goes out without a test id.
        Bundle b = getIntent().getExtras();
        if(b!= null) {
            test_id = b.getString("test_id");
            test_type = b.getString("test_type");
            topic = b.getString("topic");
            topic_name.setText(topic);
            subjectname = b.getString("subjectname");

        }

        // Only these three subject names, in any letter case, get a gradient; any other subject
        // keeps the layout's default backgrounds.
        if (subjectname.equalsIgnoreCase("PHYSICS")){
            questionno.setBackground(getResources().getDrawable(R.drawable.gradient__phy));
            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__phy));
        }

        else if (subjectname.equalsIgnoreCase("CHEMISTRY")){
            questionno.setBackground(getResources().getDrawable(R.drawable.gradient__che));
            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__che));
        }

        else if (subjectname.equalsIgnoreCase("BIOLOGY")){
            questionno.setBackground(getResources().getDrawable(R.drawable.gradient__bio));
            nextbtn.setBackground(getResources().getDrawable(R.drawable.gradient__bio));
        }

        donebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                BottomSheetFragmentDialogForDone bottomSheetFragment= new BottomSheetFragmentDialogForDone();
                bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
            }
        });

        // The toggle is set unchecked before any listener is attached, so this first reset sends
        // no bookmark request.
        bookicon.setChecked(false);
        // Checking the toggle adds a bookmark and unchecking removes it, always for the
        // question_id current at that moment, so the request targets the question on screen.
        final CompoundButton.OnCheckedChangeListener bookmarkListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    bookicon.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.bookmark_icon_c));
                    if (isInternal == true) {
                        JsonObject bookmarkobject = new JsonObject();
                        bookmarkobject.addProperty("user_id", user_id);
                        bookmarkobject.addProperty("question_id", question_id);
                        bookmarkobject.addProperty("is_internal", "1");
                        bookmarkobject.addProperty("school_id", school_id);
                        requestBookMark(bookmarkobject);
                    } else {
                        JsonObject bookmarkobject = new JsonObject();
                        bookmarkobject.addProperty("user_id", user_id);
                        bookmarkobject.addProperty("question_id", question_id);
                        bookmarkobject.addProperty("authenKey", authkey);
                        bookmarkobject.addProperty("user_id", user_id);
                        bookmarkobject.addProperty("is_internal", "0");
                        requestBookMark(bookmarkobject);
                    }

                } else {
                    bookicon.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.book_icon));
                    if (isInternal == true) {
                        JsonObject bookmarkobject = new JsonObject();
                        bookmarkobject.addProperty("user_id", user_id);
                        bookmarkobject.addProperty("question_id", question_id);
                        bookmarkobject.addProperty("is_internal", "1");
                        bookmarkobject.addProperty("school_id", school_id);
                        requesRemoveBookMark(bookmarkobject);

                    } else {
                        JsonObject bookmarkobject = new JsonObject();
                        bookmarkobject.addProperty("user_id", user_id);
                        bookmarkobject.addProperty("question_id", question_id);
                        bookmarkobject.addProperty("authenKey", authkey);
                        bookmarkobject.addProperty("user_id", user_id);
                        bookmarkobject.addProperty("is_internal", "0");
                        requesRemoveBookMark(bookmarkobject);

                    }
                }
            }
        };
        bookicon.setOnCheckedChangeListener(bookmarkListener);


        // JavaScript must be on, because the MathJax scripts and the javascript: typeset call in
        // setQuestionView need it to run.
        wq.getSettings().setJavaScriptEnabled(true);
        wq.getSettings().setLoadWithOverviewMode(true);
        // The hardware layer is used from KitKat on and the software layer on older versions; the
        // solution view below gets the same choice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wq.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            wq.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            solutionwebview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            solutionwebview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        solutionwebview.getSettings().setJavaScriptEnabled(true);
        solutionwebview.getSettings().setLoadWithOverviewMode(true);


        setSupportActionBar(toolbar);
        // Hides the default activity title that the support action bar would otherwise draw in the
        // toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Request body for the question list: the test id plus the user's key and id.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("e_test_id", test_id);
        jsonObject.addProperty("authenKey", authkey);
        jsonObject.addProperty("user_id", user_id);

        // enqueue returns at once, and Retrofit on Android delivers its callback on the main
        // thread. That callback can only run after onCreate returns, so arrays is always created
        // before onResponse adds to it.
        requestDataForQuestion(jsonObject);
        arrays = new ArrayList<QuestionModelArrayNew>();
        // The translucent status flag is set only from KitKat up to, but not including, Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(ShowSubjectiveQuestion.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }

        // lay content out behind the status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        // transparent status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(ShowSubjectiveQuestion.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        nextbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each new question starts with the solution collapsed, images hidden and the
                // report and bookmark icons back to their defaults.
                nextbtn.setVisibility(View.VISIBLE);
                img_question.setVisibility(View.GONE);
                solution_img.setVisibility(View.GONE);

                solutionlayout.setVisibility(View.GONE);
                solutionwebview.setVisibility(View.GONE);
                hidesolution.setVisibility(View.GONE);
                showsolution.setVisibility(View.VISIBLE);
                report.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_error));
                // Each question starts un-bookmarked. The listener is detached meanwhile, so the
                // reset sends no request for the question just left.
                bookicon.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.book_icon));
                bookicon.setOnCheckedChangeListener(null);
                bookicon.setChecked(false);
                bookicon.setOnCheckedChangeListener(bookmarkListener);

                // With three questions, qid is 1, then 2, after the first two are shown, so the
                // third click finds 3 < 3 false and opens BottomSheetFragmentDialog instead.
                if (qid < arrays.size()) {

                    currentQ = arrays.get(qid);
                    setQuestionView();

                }
                else {
                    BottomSheetFragmentDialog bottomSheetFragment = new BottomSheetFragmentDialog();
                    bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
                }
            }
        });
    }

    /**
     * Fetches the test's questions, turns each one into a QuestionModelArrayNew in arrays, and
     * shows the first; on an error status or a failed call, it swaps the content for the nodata
     * message.
     */
    protected void requestDataForQuestion(JsonObject jsonObject) {

        APInterface apiInterface = ApiClient.getClient().create(APInterface.class);

        Call<QuestionModel> call = apiInterface.question(jsonObject);
        call.enqueue(new Callback<QuestionModel>() {
            @Override
            public void onResponse(Call<QuestionModel> call, Response<QuestionModel> response) {
                // The null check on the body comes first, so getStatusCode is never called on a
                // missing body; only status code "0000" counts as success.
                if ((response.body() != null) && response.isSuccessful() && response.body().getStatusCode().equals("0000")) {

                    List<QuestionModelArrayNew> questionModel = response.body().getQuestionModelArrays();

                    for (int i = 0; i < questionModel.size(); i++) {
                        QuestionModelArrayNew qman;

                        String blob = questionModel.get(i).getQuestion();
                        String ques_identifier = questionModel.get(i).getQues_identifier();
                        String ques_in = questionModel.get(i).getQuestion_new();
                        String question_img = questionModel.get(i).getQue_img();
                        String question_solution = questionModel.get(i).getSolution();
                        String questionid = questionModel.get(i).getQuestion_id();
                        String sol_img = questionModel.get(i).getSol_img();
                        String right_ans = questionModel.get(i).getRight_ans();
                        String question_type = questionModel.get(i).getQuestion_type();
                        String ques_identifier1 = questionModel.get(i).getQues_identifier();

                        OptionQuestion optionQuestion = questionModel.get(i).getOptions();

                        // Each run of CR and LF characters becomes a single newline, so
                        // "a\r\n\r\nb" becomes "a\nb".
                        blob = blob.replaceAll("[\r\n]+", "\n");
                        question_solution = question_solution.replaceAll("[\r\n]+", "\n");

                        String text = blob;
                        String text1 = question_solution;

                        if ((text != null) && (text1 != null)) {

                            // The pattern matches "#IMG" followed by one or more '#', so "#IMG#"
                            // and "#IMG##" are both removed from the question and solution text.
                            text = text.replaceAll("#IMG#+", "");
                            text1 = text1.replaceAll("#IMG#+", "");
                        }


                        String sol_img_new = questionModel.get(i).getSol_img();
                        qman = new QuestionModelArrayNew(text, question_img, ques_in, ques_identifier1, questionid, question_type, right_ans, sol_img_new, text1, optionQuestion);


                        qman.setQuestion(text);
                        qman.setSolution(text1);
                        qman.setQue_img(question_img);
                        qman.setQuestion_id(questionid);
                        qman.setSol_img(sol_img);
                        qman.setQues_identifier(ques_identifier);
                        arrays.add(qman);
                        // The list is reshuffled after every add, so the final order of the
                        // questions is random.
                        Collections.shuffle(arrays);
                    }

                    // With an empty list nothing is drawn and qid stays 0, so the first Next click
                    // opens BottomSheetFragmentDialog.
                    if (!arrays.isEmpty()) {
                        currentQ = arrays.get(qid);
                        setQuestionView();
                    }

                } else {
                    //hide main content
                    mainlayout.setVisibility(View.GONE);
                    nodata.setVisibility(View.VISIBLE);
                    nodata.setText(getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<QuestionModel> call, Throwable t) {
                // On a network failure the main content is hidden and the network error shown.
                Log.d("failed", t.toString());
                mainlayout.setVisibility(View.GONE);
                nodata.setVisibility(View.VISIBLE);
                nodata.setText(getString(R.string.network_error));
            }
        });
    }


    /**
     * Sets or clears the given flag bits in the window's layout params and applies them. With on
     * true the bits are ORed in; with false they are removed by ANDing with their complement, and
     * all other flags are kept.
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
     * Shows currentQ in both web views, updates the counter and image, and rebinds the solution
     * and report buttons to this question. This requires currentQ to be set and its que_img and
     * sol_img to be non-null; one without img markup shows no image.
     */
    private void setQuestionView () {
        String blob1 =  currentQ.getQuestion();
        // The question HTML is wrapped in a page that sets the viewport, configures MathJax for
        // $...$ and \(...\) inline math with automatic line breaks, and loads MathJax from the
        // app's assets.
        wq.loadDataWithBaseURL("http://bar", "<html><head> <meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" /></head><body style=\"font-size:18px\" >" + blob1 + "</br>" + " <script type=\"text/x-mathjax-config\">  MathJax.Hub.Config({\n  CommonHTML: { linebreaks: { automatic: true },EqnChunk:(MathJax.Hub.Browser.isMobile?10:50) },displayAlign: \"left\",\n  \"HTML-CSS\": { linebreaks: { automatic: true } ,\n    preferredFont: \"STIX\"},extensions: [\"tex2jax.js\"],messageStyle:\"none\",jax: [\"input/TeX\", \"input/MathML\",\"output/HTML-CSS\"],tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}});</script>" + "<script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script></body></html>", "text/html", "utf-8", "");
        wq.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Once the page has loaded, MathJax is asked to typeset it again, so the math in
                // the newly loaded text is rendered.
                wq.loadUrl("javascript:MathJax.Hub.Queue(['Typeset',MathJax.Hub]);");
            }
        });

        String solution = currentQ.getSolution();
        // The solution is rendered in the same MathJax page as the question; it stays hidden until
        // View Solution is tapped.
        solutionwebview.loadDataWithBaseURL("http://bar", "<html><head> <meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" /></head><body style=\"font-size:18px\" >" + solution + "</br>" + " <script type=\"text/x-mathjax-config\">  MathJax.Hub.Config({\n  CommonHTML: { linebreaks: { automatic: true },EqnChunk:(MathJax.Hub.Browser.isMobile?10:50) },displayAlign: \"left\",\n  \"HTML-CSS\": { linebreaks: { automatic: true } ,\n    preferredFont: \"STIX\"},extensions: [\"tex2jax.js\"],messageStyle:\"none\",jax: [\"input/TeX\", \"input/MathML\",\"output/HTML-CSS\"],tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}});</script>" + "<script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script></body></html>", "text/html", "utf-8", "");
        solutionwebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                solutionwebview.loadUrl("javascript:MathJax.Hub.Queue(['Typeset',MathJax.Hub]);");
            }
        });

        // qid1 is still the number of this question here, because the counters only advance at the
        // end of this method.
        questionno.setText(String.valueOf(qid1));
        questionnocount.setText("of "+String.valueOf(arrays.size()));


        String que_img = currentQ.getQue_img();
        question_id = currentQ.getQuestion_id();
        // pull the src attribute out of the <img> markup
        int start = que_img.indexOf("<img src=\"") + 10;
        int end = que_img.indexOf("\"", start + 1);
        // For que_img <img src="a.png">, start is 0 + 10 = 10 and end is the next quote at index
        // 15, giving "a.png"; with no img tag at all, the URL is empty.
        String imageUrl = que_img.contains("<img src=\"") ? que_img.substring(start, end) : "";
        // Only a URL containing "png" or "jpg" is loaded; otherwise img_question stays hidden, as
        // the Next button left it.
        if (imageUrl.contains("png") || imageUrl.contains("jpg")) {
            img_question.setVisibility(View.VISIBLE);
            Glide.with(ShowSubjectiveQuestion.this)
                    .load(imageUrl)
                    .into(img_question);
        }

        String sol_img = currentQ.getSol_img();
        int start1 = sol_img.indexOf("<img src=\"") + 10;
        int end1 = sol_img.indexOf("\"", start1 + 1);
        // The solution image URL is taken from the img tag the same way as the question image URL,
        // and is empty when there is no tag.
        final String solutionImageUrl = sol_img.contains("<img src=\"") ? sol_img.substring(start1, end1) : "";

        showsolution.setText("View Solution");
        hidesolution.setText("Hide Solution");

        showsolution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The solution image is loaded only when the user asks for it. solutionImageUrl is
                // captured per question, because this listener is replaced every time
                // setQuestionView runs.
                if (solutionImageUrl.contains("png") || solutionImageUrl.contains(".jpg")){
                    solution_img.setVisibility(View.VISIBLE);
                    Glide.with(getApplication())
                            .load(solutionImageUrl)
                            .into(solution_img);
                }
                hidesolution.setVisibility(View.VISIBLE);
                showsolution.setVisibility(View.GONE);

                solutionwebview.setVisibility(View.VISIBLE);
                solutionlayout.setVisibility(View.VISIBLE);
            }
        });


        // Hiding collapses only the solution layout and its web view; solution_img is set back to
        // hidden by the Next button.
        hidesolution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidesolution.setVisibility(View.GONE);

                showsolution.setVisibility(View.VISIBLE);
                solutionlayout.setVisibility(View.GONE);

                solutionwebview.setVisibility(View.GONE);

            }
        });


        // The report sheet gets this question's id and the user's credentials through its
        // arguments bundle.
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                BottomSheetReportQuestionSubjective bottomSheetReportQuestion = new BottomSheetReportQuestionSubjective(new BottomSheetReportQuestionSubjective.ListAdapterListener() {
                    @Override
                    public void onClickQuestionError() {
                        // The report icon turns red once an error is reported, and the Next button
                        // sets it back to ic_error.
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
        // These increments make the next Next click show arrays.get(qid) with the next number on
        // screen.
        qid++;
        qid1++;

    }

    /**
     * Sends an add-bookmark request. The result is only logged, and the toggle keeps the state the
     * user chose whether or not the call succeeds.
     */
    protected void requestBookMark(JsonObject jsonObject) {

        APInterface apiInterface = ApiClient.getClient().create(APInterface.class);

        Call<QuestionModel> call = apiInterface.question_bookmark(jsonObject);
        call.enqueue(new Callback<QuestionModel>() {
            @Override
            public void onResponse(Call<QuestionModel> call, Response<QuestionModel> response) {
                if ((response.body() != null) && response.isSuccessful() && response.body().getStatusCode().equals("0000")) {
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
     * Sends a remove-bookmark request built like the add payload, and only logs the outcome.
     */
    protected void requesRemoveBookMark(JsonObject jsonObject) {

        APInterface apiInterface = ApiClient.getClient().create(APInterface.class);

        Call<QuestionModel> call = apiInterface.remove_bookmark(jsonObject);
        call.enqueue(new Callback<QuestionModel>() {
            @Override
            public void onResponse(Call<QuestionModel> call, Response<QuestionModel> response) {
                if ((response.body() != null) && response.isSuccessful() && response.body().getStatusCode().equals("0000")) {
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
     * Back opens the same done sheet as the Done button, and super is not called, so Back never
     * closes the activity directly.
     */
    @Override
    public void onBackPressed() {
        BottomSheetFragmentDialogForDone bottomSheetFragment= new BottomSheetFragmentDialogForDone();
        bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
    }
}
