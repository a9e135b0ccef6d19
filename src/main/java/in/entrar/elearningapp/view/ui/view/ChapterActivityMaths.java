/*
 * Shows one subject's chapters in a two-column grid and opens the practice screen for a tapped
 * chapter. onCreate gathers the login kind and ids from preferences and the subject id and name
 * from the intent, binds the adapter to the empty chapterListArrays, and sends requestForChapters
 * a body shaped by the login kind. The asynchronous callback appends the returned chapters to that
 * shared list and notifies the adapter, hiding the shimmer placeholder whether the call succeeds,
 * is refused or fails. Taps come back through onClickReadMessage, which passes the chapter's
 * objective and subjective test lists with its labels to PractiveLevelActivity.
 */
package in.entrar.elearningapp.view.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Parcelable;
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
import in.entrar.elearningapp.view.ui.adapter.ChapterMathAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the maths adapter's listener, so chapter taps in the grid reach onClickReadMessage here.
 */
public class ChapterActivityMaths extends AppCompatActivity implements ChapterMathAdapter.ListAdapterListener {


    @BindView(R.id.chapter_recyclerview)
    RecyclerView chapter_recyclerview;
    ChapterMathAdapter chapterAdapter;
    /**
     * The adapter is constructed with this list, and the response callback appends to it before
     * calling notifyDataSetChanged.
     */
    ArrayList<ChapterListArray> chapterListArrays;

    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmerFrameLayout;

    @BindView(R.id.toolbar_name)
    TextView toolbar_name;

    @BindView(R.id.backbtn)
    TextView backbtn;

    private LinearLayout praticelayout;

    /**
     * The ids and authkey are read from preferences; subject_id and subject_name stay null if the
     * launching intent has no extras.
     */
    String school_id, user_id, authkey, subject_id, subject_name;
    /**
     * Chooses between the internal and the regular request body in onCreate.
     */
    boolean isInternal = false;

    ArrayList<PracticeLevelArray> practiceLevelArraysadd;

    MyPreferences myPreferences;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maths_activity);
        // Must run right after setContentView so the annotated views exist in the freshly inflated
        // layout before anything below uses them.
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        myPreferences = MyPreferences.getPreferences(ChapterActivityMaths.this);

        isInternal = myPreferences.getLoginInternal();
        school_id = myPreferences.getSchool_id();
        user_id = myPreferences.getUser_id();
        authkey = myPreferences.getAuthkey();
        practiceLevelArraysadd = new ArrayList<>();

        Bundle bundle = getIntent().getExtras();
        // With no extras the toolbar gets a null title and the request body carries e_subject_id
        // as JSON null.
        if (bundle != null) {
            subject_id = bundle.getString("subject_id");
            subject_name = bundle.getString("subject_name");
        }

        // creating a LinearGradient here for vertical start and end positions
        LinearGradient linearGradient = new LinearGradient(5f, 5f,
                5f, 100f, Color.parseColor("#FF6E0B"), Color.parseColor("#FDE100"),
                Shader.TileMode.CLAMP);

        // applying LinearGradient to paint of TextView
        toolbar_name.getPaint().setShader(linearGradient);

        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back simply ends this activity.
                finish();
            }
        });

        // Has to exist before the adapter is constructed a few lines below, since it is the
        // adapter's data.
        chapterListArrays = new ArrayList<>();

        setSupportActionBar(toolbar);

        toolbar_name.setText(subject_name);

        // Suppresses the action bar's own title so the subject appears only in toolbar_name with
        // its gradient.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        chapterAdapter = new ChapterMathAdapter(chapterListArrays, ChapterActivityMaths.this, ChapterActivityMaths.this);
        // Lays chapters out two per row.
        chapter_recyclerview.setLayoutManager(new GridLayoutManager(ChapterActivityMaths.this, 2));
        chapter_recyclerview.setAdapter(chapterAdapter);

        // Internal logins send their stored school_id without an auth key. Others send authkey as
        // authenKey with a fixed school_id of "1", and each body marks is_internal as "1" or "0"
        // accordingly.
        if (isInternal)
        {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("school_id",school_id);
            jsonObject.addProperty("e_subject_id",subject_id);
            jsonObject.addProperty("user_id",user_id);
            jsonObject.addProperty("is_internal","1");
            requestForChapters(jsonObject);

        }else {
            JsonObject jsonObject=new JsonObject();
            jsonObject.addProperty("e_subject_id",subject_id);
            jsonObject.addProperty("is_internal","0");
            jsonObject.addProperty("authenKey",authkey);
            jsonObject.addProperty("user_id",user_id);
            jsonObject.addProperty("school_id","1");
            requestForChapters(jsonObject);

        }


    }
    /**
     * ORs the given bits into the window flags when on is true and otherwise ANDs the flags with
     * the bits' complement, for example clearing 0b0100 from 0b0111 to leave 0b0011. The
     * attributes are then written back so the window applies them.
     */
    public static void setWindowFlag(final Activity activity, final int bits, boolean on) {
        final Window window = activity.getWindow();
        final WindowManager.LayoutParams winParams = window.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        window.setAttributes(winParams);
    }
    /**
     * Enqueues the chapter request on the shared Retrofit client and returns immediately. The work
     * continues in the callback, which Retrofit delivers on Android's main thread, so view updates
     * there are allowed.
     */
    public void requestForChapters(JsonObject jsonObject) {
        APInterface apiInterface = ApiClient.getClient().create(APInterface.class);

        Call<ChapterlistModel> call = apiInterface.elearning_chapters(jsonObject);
        call.enqueue(new Callback<ChapterlistModel>() {
            @Override
            public void onResponse(Call<ChapterlistModel> call, Response<ChapterlistModel> response) {

                // Requires a successful HTTP status, a non-null parsed body, and a status code of
                // exactly "0000". Checking the body for null first keeps getStatusCode from
                // running on a missing body.
                if (response.body() != null && response.isSuccessful() && response.body().getStatusCode().equals("0000")) {
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    // Chapters from the reply are appended after any entries the list already
                    // contains, each rebuilt as a fresh ChapterListArray.
                    List<ChapterListArray> jsonResponse = response.body().getChapterList();

                    for (int i = 0; i < jsonResponse.size(); i++) {
                        // Each chapter's practice list object is used without a null check, so the
                        // server must always include it; both of its lists end up on the new
                        // chapter object.
                        List<PracticeLevelArray> practiceLevelArrays=jsonResponse.get(i).getPracticelist().getObjectivePracticeList();

                        for (int k = 0; k < practiceLevelArrays.size(); k++) {

                            String e_test_id    =   practiceLevelArrays.get(k).getE_test_id();
                            String test_name    =   practiceLevelArrays.get(k).getTest_name();
                            String test_type    =   practiceLevelArrays.get(k).getTest_type();
                            String level        =   practiceLevelArrays.get(k).getLevel();

                            PracticeLevelArray practiceLevelArray=new PracticeLevelArray(e_test_id,test_name,test_type,level);
                            // Add data to your practiceLevelArray object.
                            practiceLevelArray.setE_test_id(e_test_id);
                            practiceLevelArray.setTest_name(test_name);
                            practiceLevelArray.setTest_type(test_type);
                            practiceLevelArray.setLevel(level);

                        }

                        List<PracticeLevelSubjectiveArray> practiceLevelSubjectiveArrays=jsonResponse.get(i).getPracticelist().getSubjectivePracticeList();

                        for (int k = 0; k < practiceLevelSubjectiveArrays.size(); k++) {

                            String e_test_id    =   practiceLevelSubjectiveArrays.get(k).getE_test_id();
                            String test_name    =   practiceLevelSubjectiveArrays.get(k).getTest_name();
                            String test_type    =   practiceLevelSubjectiveArrays.get(k).getTest_type();
                            String level        =   practiceLevelSubjectiveArrays.get(k).getLevel();

                            PracticeLevelSubjectiveArray practiceLevelArray=new PracticeLevelSubjectiveArray(e_test_id,test_name,test_type,level);
                            // Add data to your practiceLevelArray object.
                            practiceLevelArray.setE_test_id(e_test_id);
                            practiceLevelArray.setTest_name(test_name);
                            practiceLevelArray.setTest_type(test_type);
                            practiceLevelArray.setLevel(level);

                        }

                        Log.d("abc", jsonResponse.toString());

                        String    topic_name    =         jsonResponse.get(i).getTopic_name();
                        String    e_topic_id    =         jsonResponse.get(i).getE_topic_id();
                        String    chapter_icon    =       jsonResponse.get(i).getChapter_icon();

                        // The new chapter keeps only the topic name, topic id, icon and the two
                        // practice lists from the reply's entry.
                        ChapterListArray chapterListArray = new ChapterListArray();
                        // Add data to your ChapterListArray object.
                        chapterListArray.setTopic_name(topic_name);
                        chapterListArray.setE_topic_id(e_topic_id);
                        chapterListArray.setChapter_icon(chapter_icon);
                        chapterListArray.setObjectivePracticeList(practiceLevelArrays);
                        chapterListArray.setSubjectivePracticeList(practiceLevelSubjectiveArrays);
                        chapterListArrays.add(chapterListArray);

                    }

                    // Notifies the adapter once, after every chapter in this reply has been
                    // appended.
                    chapterAdapter.notifyDataSetChanged();

                } else {
                    // A refused or empty reply stops and hides the placeholder and shows the
                    // generic error toast, leaving the grid as it was.
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    Toast.makeText(getApplication(), "" + getString(R.string.error_msg), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<ChapterlistModel> call, Throwable t) {
                // A network or parse failure hides the placeholder, logs and shows the same message
                // as a refusal.
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);

                Log.d("failed", t.toString());
                Toast.makeText(getApplication(), "" + getString(R.string.error_msg), Toast.LENGTH_SHORT).show();

            }
        });
    }


    @Override
    public void onClickReadMessage(List<PracticeLevelArray> practiceLevelArraysadds, List<PracticeLevelSubjectiveArray> practiceLevelArraySubjective,String topicname, String chapter_icon) {
        Intent myIntent = new Intent(ChapterActivityMaths.this,PractiveLevelActivity.class);
        // Both casts check at runtime only that the lists are ArrayList instances, and a different
        // List implementation throws ClassCastException. Their elements must also be Parcelable
        // for the extras to be written.
        myIntent.putParcelableArrayListExtra("extraextra", (ArrayList<? extends Parcelable>) practiceLevelArraysadds);
        myIntent.putParcelableArrayListExtra("arraysubjective", (ArrayList<? extends Parcelable>) practiceLevelArraySubjective);
        myIntent.putExtra("subjectname",  subject_name);
        myIntent.putExtra("topic",  topicname);
        myIntent.putExtra("icon",  chapter_icon);

        startActivity(myIntent);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the placeholder animation on every return to the foreground; onPause stops it
        // so it never runs while the screen is hidden.
        shimmerFrameLayout.startShimmer();

    }

    @Override
    protected void onPause() {
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }

}
