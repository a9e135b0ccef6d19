/*
 * Shows a finished test's questions next to the user's answers in a vertical list. onCreate reads
 * two parcelable lists from the launching intent: the questions under "array" and the answers
 * under "extraextra". It rebuilds each entry, collapsing line breaks in question and solution
 * text, and hands both lists to a ViewResultAdapter. requestDataForQuestion can post a JSON body,
 * add the returned questions to the same arrays list, and then refresh the adapter. A shimmer
 * placeholder is hidden once the intent data is in place, and its animation is started in onResume
 * and stopped in onPause.
 */
package in.entrar.elearningapp.view.ui.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonObject;

import in.entrar.elearningapp.OptionSelectedRight;
import in.entrar.elearningapp.R;
import in.entrar.elearningapp.Utils.MyPreferences;
import in.entrar.elearningapp.model.OptionQuestion;
import in.entrar.elearningapp.model.QuestionModel;
import in.entrar.elearningapp.model.QuestionModelArrayNew;
import in.entrar.elearningapp.model.subjectlist.ChapterListArray;
import in.entrar.elearningapp.model.subjectlist.PracticeLevelArray;
import in.entrar.elearningapp.model.subjectlist.PracticeLevelSubjectiveArray;
import in.entrar.elearningapp.network.APInterface;
import in.entrar.elearningapp.network.ApiClient;
import in.entrar.elearningapp.view.ui.adapter.ViewResultAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewResultActivity extends AppCompatActivity implements ViewResultAdapter.ListAdapterListener{


    @BindView(R.id.recyclerviewviewresult)
    RecyclerView recyclerviewviewresult;
    @BindView(R.id.recyclerviewviewresult1)
    RecyclerView recyclerviewviewresult1;
    @BindView(R.id.backbtn)
    TextView backbtn;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Answer entries for the adapter, created in onCreate and filled once from the "extraextra"
     * extra.
     */
    ArrayList<OptionSelectedRight> optionSelectedRights;
    ViewResultAdapter viewResultAdapter;
    MyPreferences myPreferences;
    /**
     * Set from the "test_id" extra; stays null when the intent carries no extras.
     */
    String test_id ;
    /**
     * Session values loaded from MyPreferences in onCreate.
     */
    String school_id, user_id, authkey;
    boolean isInternal = false;

    private ProgressDialog progressDialog;

    /**
     * Question list given to the adapter in onCreate. requestDataForQuestion adds to this same
     * instance instead of reassigning it, which is why notifyDataSetChanged there is enough to
     * show new rows.
     */
    private ArrayList<QuestionModelArrayNew> arrays;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_result);
        // Binding must run before anything touches backbtn, the recycler views or
        // shimmerFrameLayout, since those fields are null until then.
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because the toolbar was installed on the line
        // before.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        arrays = new ArrayList<>();

        myPreferences = MyPreferences.getPreferences(this);

        isInternal = myPreferences.getLoginInternal();

        school_id = myPreferences.getSchool_id();
        user_id = myPreferences.getUser_id();
        authkey = myPreferences.getAuthkey();

        // The launching intent must supply this list, because the loop reads its size with no
        // check.
        ArrayList<QuestionModelArrayNew> parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("array");
        for (int i=0; i<parcelableArrayListExtra.size(); i++) {

            String ques_identifier = parcelableArrayListExtra.get(i).getQues_identifier();
            String question = parcelableArrayListExtra.get(i).getQuestion();
            String question_new = parcelableArrayListExtra. get(i).getQuestion_new();
            String que_img = parcelableArrayListExtra. get(i).getQue_img();
            String solution = parcelableArrayListExtra. get(i).getSolution();
            String sol_img = parcelableArrayListExtra. get(i).getSol_img();
            String question_type = parcelableArrayListExtra.get(i).getQuestion_type();
            String right_ans = parcelableArrayListExtra.get(i).getRight_ans();
            String question_id = parcelableArrayListExtra.get(i).getQuestion_id();
            // Reads the same getter as sol_img, so the constructor and setSol_img below receive
            // the same image value.
            String sol_img1 = parcelableArrayListExtra. get(i).getSol_img();
            OptionQuestion options = parcelableArrayListExtra.get(i).getOptions();

            // The pattern collapses any run of CR and LF characters into one newline, so
            // "a\r\n\r\nb" becomes "a\nb" and blank lines disappear.
            String finalquestion = question.replaceAll("[\\r\\n]+","\n");
            String finalsolution = solution.replaceAll("[\\r\\n]+","\n");

            // The constructor gets the raw question and solution. The setQuestion and setSolution
            // calls that follow replace them with the normalized text, and the other setters write
            // back the values already passed in.
            QuestionModelArrayNew questionModelArrays = new QuestionModelArrayNew(question,que_img,question_new,ques_identifier,
                    question_id,question_type,right_ans,sol_img1,solution,options);

            questionModelArrays.setQuestion(finalquestion);
            questionModelArrays.setQues_identifier(ques_identifier);
            questionModelArrays.setQuestion_new(question_new);
            questionModelArrays.setOptions(options);
            questionModelArrays.setSolution(finalsolution);
            questionModelArrays.setRight_ans(right_ans);
            questionModelArrays.setSol_img(sol_img);
            questionModelArrays.setQue_img(que_img);
            arrays.add(questionModelArrays);
        }

        // Must exist before the answer loop below adds to it.
        optionSelectedRights = new ArrayList<>();

        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            test_id=bundle.getString("test_id");
        }


        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Same precondition as the "array" extra: the answer list must be present. Each entry
        // becomes one OptionSelectedRight.
        ArrayList<OptionSelectedRight> parcelableArrayListExtra1 = getIntent().getParcelableArrayListExtra("extraextra");
        for (int j=0; j< parcelableArrayListExtra1.size(); j++) {
            String ans1 = parcelableArrayListExtra1.get(j).getAns1();
            // Only ans1 is carried into the new object. Any other state of the incoming entry is
            // dropped.
            OptionSelectedRight optionSelectedRight  = new OptionSelectedRight(ans1);
            optionSelectedRight.setAns1(ans1);

            optionSelectedRights.add(optionSelectedRight);
        }
        // The adapter receives both lists, and this activity acts as its click listener.
        viewResultAdapter = new ViewResultAdapter(arrays, optionSelectedRights,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerviewviewresult. setLayoutManager(layoutManager);
        recyclerviewviewresult. setAdapter(viewResultAdapter);
        // The list comes from the extras, so the loading placeholder goes at once.
        shimmerFrameLayout.setVisibility(View.GONE);

    }


    /**
     * Posts jsonObject and appends the returned questions to arrays, normalized the same way as in
     * onCreate. Existing entries are kept rather than replaced. Retrofit runs these callbacks on
     * the main thread, so views can be touched directly.
     */
    protected void requestDataForQuestion(JsonObject jsonObject){
        // The dialog is shown before the call is queued and dismissed in both onResponse and
        // onFailure.
        showProgressDialog();
        APInterface apiInterface = ApiClient.getClient().create(APInterface.class);
        Call<QuestionModel> call = apiInterface.question(jsonObject);
        call.enqueue(new Callback<QuestionModel>() {
            @Override
            public void onResponse(Call<QuestionModel> call, Response<QuestionModel> response) {

                dismissProgressDialog();
                // A response counts only with a non-null body, an HTTP success code, and a status
                // code of "0000". The body null check comes first, so getStatusCode is never
                // reached on a null body.
                if (response.body() != null && response.isSuccessful() && response.body().getStatusCode().equals("0000") ) {

                    // The placeholder is stopped and hidden only on an accepted response.
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);

                    List<QuestionModelArrayNew> questionList = response.body().getQuestionModelArrays();

                    // Same normalization as in onCreate. For example, a solution of "x\r\ny" is
                    // stored as "x\ny".
                    for (int i=0; i<questionList.size(); i++) {

                        String ques_identifier = questionList.get(i).getQues_identifier();
                        String question = questionList.get(i).getQuestion();
                        String question_new = questionList. get(i).getQuestion_new();
                        String que_img = questionList. get(i).getQue_img();
                        String solution = questionList. get(i).getSolution();
                        String sol_img = questionList. get(i).getSol_img();
                        String question_type = questionList.get(i).getQuestion_type();
                        String right_ans = questionList.get(i).getRight_ans();
                        String question_id = questionList.get(i).getQuestion_id();
                        String sol_img1 = questionList. get(i).getSol_img();
                        OptionQuestion options = questionList.get(i).getOptions();

                        String finalquestion = question.replaceAll("[\\r\\n]+","\n");
                        String finalsolution = solution.replaceAll("[\\r\\n]+","\n");

                        QuestionModelArrayNew questionModelArrays = new QuestionModelArrayNew(question,que_img,question_new,ques_identifier,
                                question_id,question_type,right_ans,sol_img1,solution,options);

                        questionModelArrays.setQuestion(finalquestion);
                        questionModelArrays.setQues_identifier(ques_identifier);
                        questionModelArrays.setQuestion_new(question_new);
                        questionModelArrays.setOptions(options);
                        questionModelArrays.setSolution(finalsolution);
                        questionModelArrays.setRight_ans(right_ans);
                        questionModelArrays.setSol_img(sol_img);
                        questionModelArrays.setQue_img(que_img);
                        arrays.add(questionModelArrays);

                    }

                }
                // Runs for rejected responses too, and then it simply redraws the unchanged list.
                viewResultAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(Call<QuestionModel> call, Throwable t) {
                // Log error here since request failed

                dismissProgressDialog();

                // On failure the error is only logged. The list and adapter are left as they were.
                Log. d("failed", t. toString());
            }
        });
    }

    /**
     * Creates the dialog on first use and reuses it afterward. Since it cannot be cancelled, it
     * stays up until a callback dismisses it.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading. Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    /**
     * The guard makes this harmless to call when the dialog was never created or is already
     * hidden.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    /**
     * Required by ViewResultAdapter.ListAdapterListener; the empty body means these adapter
     * callbacks do nothing here.
     */
    @Override
    public void onClickReadMessage(List<PracticeLevelArray> item,
                                   List<PracticeLevelSubjectiveArray> item1, String subjectcode,
                                   ChapterListArray baseModel) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with stopShimmer in onPause, so the animation runs only while the activity is in
        // the foreground.
        shimmerFrameLayout.startShimmer();
    }

    @Override
    public void onPause() {
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }
}
