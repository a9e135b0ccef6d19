/*
 * Lists the chapters of one subject in a two-column grid and opens a practice screen for the
 * chapter the user taps. onCreate reads login details from MyPreferences and the subject from the
 * intent extras, builds the request body and calls requestForChapters. That request's callback
 * copies each chapter into chapterListArrays, the list the ChapterBioAdapter shows, and hides the
 * shimmer placeholder. The adapter calls onClickReadMessage with a chapter's objective and
 * subjective practice lists, which are passed on to PractiveLevelActivity. The shimmer animation
 * runs between onResume and onPause until a response or failure hides it.
 */
package in.entrar.elearningapp.view.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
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
import in.entrar.elearningapp.view.ui.adapter.ChapterBioAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChapterActivityBioLogy extends AppCompatActivity implements ChapterBioAdapter.ListAdapterListener {
    String subject_name, subject_id;
    /**
     * Shared with chapterAdapter; requestForChapters appends to it and then notifies the adapter.
     */
    ArrayList<ChapterListArray> chapterListArrays;
    ChapterBioAdapter chapterAdapter;
    @BindView(R.id.chapter_recyclerview)
    RecyclerView chapter_recyclerview;

    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmerFrameLayout;

    @BindView(R.id.backbtn)
    TextView backbtn;

    @BindView(R.id.toolbar_name)
    TextView toolbar_name;

    MyPreferences myPreferences;
    boolean isInternal = false;
    String authkey, user_id, school_id;
    private LinearLayout praticelayout;
    ArrayList<PracticeLevelArray> practiceLevelArraysadd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bio);
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        practiceLevelArraysadd = new ArrayList<>();
        myPreferences = MyPreferences.getPreferences(this);
        isInternal = myPreferences.getLoginInternal();
        school_id = myPreferences.getSchool_id();
        user_id = myPreferences.getUser_id();
        authkey = myPreferences.getAuthkey();

        // Without extras, subject_id and subject_name stay null and are used that way for the
        // title and the request below.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            subject_id = extras.getString("subject_id");
            subject_name = extras.getString("subject_name");

        }
        chapterListArrays = new ArrayList<>();
        setSupportActionBar(toolbar);
        toolbar_name.setText(subject_name);

        // Paints the title text with a vertical gradient between the two colors from y 5 to y 100;
        // CLAMP keeps the end colors beyond that span.
        LinearGradient linearGradient = new LinearGradient(5, 5, 5, 100,
                Color.parseColor("#A7DF00"), Color.parseColor("#04B55C"),
                Shader.TileMode.CLAMP);
        toolbar_name.getPaint().setShader(linearGradient);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Built on chapterListArrays, so the grid shows whatever requestForChapters appends.
        chapterAdapter = new ChapterBioAdapter(chapterListArrays, ChapterActivityBioLogy.this, this);
        chapter_recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        chapter_recyclerview.setAdapter(chapterAdapter);
        // Internal users send is_internal "1" with their school_id, while other users send
        // is_internal "0", their authenKey and school_id fixed to "1". Both kinds of request send
        // the subject as e_subject_id, along with user_id.
        if (isInternal) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("school_id", school_id);
            jsonObject.addProperty("e_subject_id", subject_id);
            jsonObject.addProperty("user_id", user_id);
            jsonObject.addProperty("is_internal", "1");
            requestForChapters(jsonObject);

        } else {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("e_subject_id", subject_id);
            jsonObject.addProperty("is_internal", "0");
            jsonObject.addProperty("authenKey", authkey);
            jsonObject.addProperty("user_id", user_id);
            jsonObject.addProperty("school_id", "1");
            requestForChapters(jsonObject);
        }

    }

    /**
     * Sets or clears the given bits in the window's flags and writes the attributes back, which is
     * what makes the change take effect. For example, flags 0b0110 with bits 0b0011 become 0b0111
     * when on is true and 0b0100 when it is false.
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
     * Enqueues the chapter request. A reply counts as success only with a body, a successful HTTP
     * status and statusCode "0000", and any other reply shows error_msg in a toast. Every path
     * stops and hides the shimmer.
     */
    public void requestForChapters(JsonObject object) {
        APInterface apInterface = ApiClient.getClient().create(APInterface.class);
        Call<ChapterlistModel> chapterlistModelCall = apInterface.elearning_chapters(object);
        chapterlistModelCall.enqueue(new Callback<ChapterlistModel>() {
            @Override
            public void onResponse(Call<ChapterlistModel> call, Response<ChapterlistModel> response) {
                if (response.body() != null && response.isSuccessful() && response.body().getStatusCode().equals("0000")) {
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    // Items are appended rather than replacing earlier ones, and the adapter is
                    // notified once, after the loop.
                    List<ChapterListArray> chapterListArray = response.body().getChapterList();
                    for (int i = 0; i < chapterListArray.size(); i++) {
                        // Each chapter must carry a practice list object holding both an objective
                        // and a subjective list, since the loops call size() on both.
                        List<PracticeLevelArray> practiceLevelArrays = chapterListArray.get(i).getPracticelist().getObjectivePracticeList();
                        for (int j = 0; j < practiceLevelArrays.size(); j++) {
                            String e_test_id = practiceLevelArrays.get(j).getE_test_id();
                            String test_name = practiceLevelArrays.get(j).getTest_name();
                            String test_type = practiceLevelArrays.get(j).getTest_type();
                            String level = practiceLevelArrays.get(j).getLevel();

                            PracticeLevelArray practiceLevelArray = new PracticeLevelArray(e_test_id, test_name, test_type, level);
                            practiceLevelArray.setE_test_id(e_test_id);
                            practiceLevelArray.setTest_name(test_name);
                            practiceLevelArray.setTest_type(test_type);
                            practiceLevelArray.setLevel(level);
                        }

                        List<PracticeLevelSubjectiveArray> practiceLevelSubjectiveArrays = chapterListArray.get(i).getPracticelist().getSubjectivePracticeList();
                        for (int j = 0; j < practiceLevelSubjectiveArrays.size(); j++) {
                            String e_test_id = practiceLevelSubjectiveArrays.get(j).getE_test_id();
                            String test_name = practiceLevelSubjectiveArrays.get(j).getTest_name();
                            String test_type = practiceLevelSubjectiveArrays.get(j).getTest_type();
                            String level = practiceLevelSubjectiveArrays.get(j).getLevel();

                            PracticeLevelSubjectiveArray practiceLevelSubjectiveArray = new PracticeLevelSubjectiveArray(e_test_id, test_name, test_type, level);
                            practiceLevelSubjectiveArray.setE_test_id(e_test_id);
                            practiceLevelSubjectiveArray.setTest_name(test_name);
                            practiceLevelSubjectiveArray.setTest_type(test_type);
                            practiceLevelSubjectiveArray.setLevel(level);
                        }

                        Log.d("abc",chapterListArray.toString());
                        // The new item copies the topic name, id and icon, and takes the
                        // response's two practice lists as they are.
                        String topic_name = chapterListArray.get(i).getTopic_name();
                        String e_topic_id = chapterListArray.get(i).getE_topic_id();
                        String chapter_icon = chapterListArray.get(i).getChapter_icon();
                        ChapterListArray chapterListArray1 = new ChapterListArray();
                        chapterListArray1.setTopic_name(topic_name);
                        chapterListArray1.setE_topic_id(e_topic_id);
                        chapterListArray1.setChapter_icon(chapter_icon);
                        chapterListArray1.setObjectivePracticeList(practiceLevelArrays);
                        chapterListArray1.setSubjectivePracticeList(practiceLevelSubjectiveArrays);
                        chapterListArrays.add(chapterListArray1);

                    }
                    chapterAdapter.notifyDataSetChanged();
                } else {
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    Toast.makeText(ChapterActivityBioLogy.this.getApplication(), "" + getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ChapterlistModel> call, Throwable t) {
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                // A network failure clears the shimmer and shows the same message as a refusal.
                Log.d("failed", t.toString());
                Toast.makeText(ChapterActivityBioLogy.this.getApplication(), "" + getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The adapter must pass ArrayList instances with Parcelable items, because both lists are cast
     * to raw ArrayList to fit putParcelableArrayListExtra.
     */
    @Override
    public void onClickReadMessage(List<PracticeLevelArray> extra,List<PracticeLevelSubjectiveArray> practiceLevelSubjectiveArrays,String topic,String icon) {
        Intent intent = new Intent(this, PractiveLevelActivity.class);
        intent.putParcelableArrayListExtra("extraextra", (ArrayList) extra);
        intent.putParcelableArrayListExtra("arraysubjective", (ArrayList) practiceLevelSubjectiveArrays);
        intent.putExtra("subjectname", subject_name);
        intent.putExtra("topic",topic);
        intent.putExtra("icon",icon);
        startActivity(intent);

    }

    /**
     * Restarts the placeholder animation on each resume; onPause stops it so it does not run while
     * the screen is hidden.
     */
    @Override
    protected void onResume() {
        super.onResume();
        shimmerFrameLayout.startShimmer();
    }

    @Override
    protected void onPause() {
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }
}
