/*
 * Shows one subject's chapters as a grid of cards and opens a chapter's practice tests when one is
 * tapped. onCreate reads the login flag and ids from MyPreferences and the subject id and name
 * from the launching intent. It then wires the toolbar and the grid and posts one chapter request,
 * whose body depends on whether the login is internal. requestForChapters fills the
 * chapterListArrays list that the adapter shares and asks ChapterAdapter to redraw. A tap comes
 * back through onClickReadMessage, which hands that chapter's objective and subjective test lists
 * to PractiveLevelActivity. A shimmer placeholder runs until the request ends.
 */
package in.entrar.elearningapp.view.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonObject;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.Utils.MyPreferences;
import in.entrar.elearningapp.model.subjectlist.ChapterListArray;
import in.entrar.elearningapp.model.subjectlist.ChapterlistModel;
import in.entrar.elearningapp.model.subjectlist.PracticeLevelArray;
import in.entrar.elearningapp.model.subjectlist.PracticeLevelSubjectiveArray;
import in.entrar.elearningapp.network.APInterface;
import in.entrar.elearningapp.network.ApiClient;
import in.entrar.elearningapp.view.ui.adapter.ChapterAdapter;
import in.entrar.elearningapp.view.ui.view.PractiveLevelActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own adapter listener, so taps on grid cards arrive at onClickReadMessage.
 */
public class ChapterActivity extends AppCompatActivity implements ChapterAdapter.ListAdapterListener{
    @BindView(R.id.chapter_recyclerview)
    RecyclerView chapter_recyclerview;
    String user_id,school_id,subject_id,subject_name,authkey;
    /**
     * The adapter is built on this list object, and the response handler fills it in place, so it
     * must not be replaced after the adapter is created.
     */
    ArrayList<ChapterListArray> chapterListArrays;
    ChapterAdapter chapterAdapter;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmerFrameLayout;
    private LinearLayout praticelayout;
    @BindView(R.id.toolbar_name)
    TextView toolbar_name;
    MyPreferences myPreferences;
    ArrayList<PracticeLevelArray> practiceLevelArraysadd;
    @BindView(R.id.backbtn)
    TextView backbtn;
    /**
     * Read from preferences in onCreate; it chooses which of the two request bodies is sent.
     */
    boolean isInternal = false;

    /**
     * Converts the screen width from pixels to dp and gives one column per full 180 dp, truncating
     * the rest: 1080 px at density 3.0 is 360 dp, which gives 2 columns, while 1440 px at 3.5 is
     * about 411 dp, which also gives 2. A width under 180 dp yields 0.
     */
    public int calculateNoOfColumns(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density; //to calculate no of colums in gridview
        return (int) (screenWidthDp / 180);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_phy);
        // Binding has to follow setContentView, because the annotated fields are looked up in the
        // inflated layout; they are null before this line.
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        myPreferences=MyPreferences.getPreferences(ChapterActivity.this);

        isInternal = myPreferences.getLoginInternal();
        school_id=myPreferences.getSchool_id();
        authkey=myPreferences.getAuthkey();
        user_id=myPreferences.getUser_id();

        practiceLevelArraysadd=new ArrayList<>();

        // With no extras, subject_id and subject_name stay null, so the title is empty and the
        // request carries no subject id.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            subject_id = bundle.getString("subject_id");
            subject_name = bundle.getString("subject_name");

        }
        school_id=myPreferences.getSchool_id();
        chapterListArrays = new ArrayList<>();

        setSupportActionBar(toolbar);


        toolbar_name.setText(subject_name);
        // The gradient runs vertically from y 5 to y 100 in the text's own pixels, from the first
        // colour to the second, and CLAMP holds the end colours beyond that range.
        LinearGradient mLinearGradientColor = new LinearGradient(5, 5, 5, 100,
                Color.parseColor("#FF6E0B"), Color.parseColor("#FDE100"), Shader.TileMode.CLAMP);
        toolbar_name.getPaint().setShader(mLinearGradientColor);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ChapterActivity.this.finish();
            }
        });
        // The built-in title is hidden because toolbar_name already shows the subject name.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        int mNoOfColumns = calculateNoOfColumns(this);
        // The adapter starts on the empty list and shows cards only after the response fills it.
        chapterAdapter = new ChapterAdapter(chapterListArrays, ChapterActivity.this,this);
        chapter_recyclerview.setLayoutManager(new GridLayoutManager(this, mNoOfColumns));
        chapter_recyclerview.setAdapter(chapterAdapter);
        // An internal login sends the stored school id and no auth key. Any other login sends the
        // stored auth key with a fixed school_id of "1" and is_internal "0".
        if(isInternal){
            JsonObject object = new JsonObject();
            object.addProperty("school_id", school_id);
            object.addProperty("e_subject_id", subject_id);
            object.addProperty("user_id", user_id);
            object.addProperty("is_internal", "1");
            requestForChapters(object);


        }
        else{
            JsonObject object = new JsonObject();
            object.addProperty("e_subject_id", subject_id);
            object.addProperty("authenKey", authkey);
            object.addProperty("user_id", user_id);
            object.addProperty("school_id", "1");
            object.addProperty("is_internal", "0");
            requestForChapters(object);

        }



    }

    /**
     * Sets or clears the given bits in the window's layout flags and reapplies the attributes.
     * With on, the bits are ORed in; with off, the flags are ANDed with the complement, so a call
     * with bits 0x4 leaves every other flag as it was.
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


    /**
     * enqueue returns at once, and Retrofit delivers the callback later on the Android main
     * thread, so the handlers below can touch views directly.
     */
    public void requestForChapters(JsonObject object){
        APInterface apiService = ApiClient.getClient().create(APInterface.class);
        Call<ChapterlistModel> call = apiService.elearning_chapters(object);
        call.enqueue(new Callback<ChapterlistModel>() {
            @Override
            public void onResponse(Call<ChapterlistModel> call, Response<ChapterlistModel> response) {
                // Success needs a body, an HTTP 2xx code and the status code "0000". The null
                // check comes first, so getStatusCode is never called on a missing body.
                if (response.body() != null && response.isSuccessful() && response.body().getStatusCode().equals("0000")) {
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);

                    List<ChapterListArray> chapterList = response.body().getChapterList();
                    // Chapters are walked in response order, so the grid shows them in the order
                    // the server sent them.
                    for (int i = 0; i< chapterList.size();i++){
                        List<PracticeLevelArray> objectivePracticeList = chapterList.get(i).getPracticelist().getObjectivePracticeList();

                        for (int j = 0; j<objectivePracticeList.size();j++){
                            String e_test_id = objectivePracticeList.get(j).getE_test_id();
                            String test_name=objectivePracticeList.get(j).getTest_name();
                            String test_type=objectivePracticeList.get(j).getTest_type();
                            String level=objectivePracticeList.get(j).getLevel();

                            PracticeLevelArray model = new PracticeLevelArray(e_test_id,test_name,test_type,level);
                            model.setE_test_id(e_test_id);
                            model.setTest_name(test_name);
                            model.setTest_type(test_type);
                            model.setLevel(level);
                        }
                        List<PracticeLevelSubjectiveArray> subjectivePracticeList = chapterList.get(i).getPracticelist().getSubjectivePracticeList();

                        for (int j = 0; j<subjectivePracticeList.size();j++){
                            String e_test_id = subjectivePracticeList.get(j).getE_test_id();
                            String test_name=subjectivePracticeList.get(j).getTest_name();
                            String test_type=subjectivePracticeList.get(j).getTest_type();
                            String level=subjectivePracticeList.get(j).getLevel();

                            PracticeLevelSubjectiveArray model = new PracticeLevelSubjectiveArray(e_test_id,test_name,test_type,level);
                            model.setE_test_id(e_test_id);
                            model.setTest_name(test_name);
                            model.setTest_type(test_type);
                            model.setLevel(level);
                        }
                        Log.d("abc", chapterList.toString());

                        // Each chapter is rebuilt as a new ChapterListArray carrying its topic
                        // name, topic id, icon and both practice lists, which is all the adapter
                        // and the tap handler use.
                        String topic_name=chapterList.get(i).getTopic_name();
                        String e_topic_id=chapterList.get(i).getE_topic_id();
                        String chapter_icon=chapterList.get(i).getChapter_icon();
                        ChapterListArray chapterListArray=new ChapterListArray();
                        chapterListArray.setTopic_name(topic_name);
                        chapterListArray.setE_topic_id(e_topic_id);
                        chapterListArray.setChapter_icon(chapter_icon);
                        chapterListArray.setObjectivePracticeList(objectivePracticeList);
                        chapterListArray.setSubjectivePracticeList(subjectivePracticeList);

                        // The loop appends and never clears, so a second successful response would
                        // add its chapters after those already shown.
                        chapterListArrays.add(chapterListArray);

                    }


                    // One full refresh after the loop redraws the whole grid at once.
                    chapterAdapter.notifyDataSetChanged();

                }
                else {
                    // A refused or unreadable answer hides the placeholder and shows the generic
                    // error string, leaving the grid empty.
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                            Toast.makeText(getApplication(), "" + getString(R.string.error_msg), Toast.LENGTH_SHORT).show();

                }

            }
            @Override
            public void onFailure(Call<ChapterlistModel> call, Throwable t) {
                // A network failure hides the placeholder, logs the error and shows the same
                // message as a refusal.
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                Log.d("failed", t.toString());
                Toast.makeText(getApplication(), "" + getString(R.string.error_msg), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * The casts require the adapter to pass ArrayList instances, because any other List type
     * throws ClassCastException here. The extra keys "extraextra", "arraysubjective",
     * "subjectname", "topic" and "icon" are the names the receiving activity has to read.
     */
    @Override
    public void onClickReadMessage(List<PracticeLevelArray> practiceLevelArrayList,List<PracticeLevelSubjectiveArray> practiceLevelArrayslist,String topicName,ChapterListArray e_topic_id,String chapter_icon) {

        Intent intent = new Intent(ChapterActivity.this, PractiveLevelActivity.class);
        intent.putParcelableArrayListExtra("extraextra", (ArrayList<PracticeLevelArray>) practiceLevelArrayList);
        intent.putParcelableArrayListExtra("arraysubjective", (ArrayList<PracticeLevelSubjectiveArray>) practiceLevelArrayslist);
        intent.putExtra("subjectname",subject_name);
        intent.putExtra("topic",topicName);
        intent.putExtra("icon",chapter_icon);
        startActivity(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The shimmer is restarted on every resume. After the request has finished, its container
        // stays GONE, so nothing becomes visible again.
        shimmerFrameLayout.startShimmer();
    }

    @Override
    protected void onPause() {
        // The animation is stopped before the superclass pause, so it does not run while the
        // activity is in the background.
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }
}
