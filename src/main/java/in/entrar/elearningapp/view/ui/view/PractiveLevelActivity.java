/*
 * Shows a topic's practice tests as two vertical lists, objective and subjective, and opens a
 * question screen when one is tapped. onCreate reads the subject, topic and icon from the intent
 * extras and styles the title and backgrounds by subject name. It then copies the two parcelable
 * test lists into the activity's own lists and hands each list to its adapter, with the activity
 * as listener. The adapters call back into onClickAtOBJECTIVE or onClickAtOKButton2, which start
 * the next activity with the test id, type, topic and, on some paths, the subject. subjectname and
 * topic are set once in onCreate and read by both callbacks.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.model.subjectlist.PracticeLevelArray;
import in.entrar.elearningapp.model.subjectlist.PracticeLevelSubjectiveArray;
import in.entrar.elearningapp.view.ui.ShowQuestionActivity;
import in.entrar.elearningapp.view.ui.adapter.PracticeAdapterObjective;
import in.entrar.elearningapp.view.ui.adapter.PracticeAdapterSubjective;

import java.util.ArrayList;

public class PractiveLevelActivity extends AppCompatActivity implements
        PracticeAdapterObjective.ListAdapterListener, PracticeAdapterSubjective.ListAdapterListener {
    /**
     * Each objective item overwrites etid and test_type, and each subjective item overwrites
     * etid_subjective and test_type_subjective. etid_subjective keeps its initial value only when
     * the subjective list is empty.
     */
    String subjectname, topic, icon, etid, etid_subjective = "1066", test_type, test_type_subjective;
    PracticeAdapterObjective practiceLevelsAdapter;
    PracticeAdapterSubjective practiceAdapterSubjective;
    ArrayList<PracticeLevelArray> practiceLevelArrays;
    ArrayList<PracticeLevelSubjectiveArray> subjectiveArrays;
    @BindView(R.id.practicelevel)
    RecyclerView practicelevel;
    @BindView(R.id.topicname)
    TextView topicnametext;
    @BindView(R.id.bg_resource)
    ImageView bg_resource;
    @BindView(R.id.practicelevelsubjective)
    RecyclerView practicelevelsubjective;
    @BindView(R.id.backbtn)
    TextView backbtn;
    @BindView(R.id.chapter_icon)
    ImageView chapter_icon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practive_level);
        // Must follow setContentView, since binding searches the layout that call inflates.
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        practiceLevelArrays = new ArrayList<PracticeLevelArray>();
        subjectiveArrays = new ArrayList<PracticeLevelSubjectiveArray>();
        Bundle bundle = getIntent().getExtras();
        // Without extras, subjectname, topic and icon stay null, and the title and chapter icon
        // keep what the layout defines.
        if (bundle != null) {
            subjectname = bundle.getString("subjectname");
            topic = bundle.getString("topic");
            icon = bundle.getString("icon");
            Glide.with(this)
                    .load(icon)
                    .into(chapter_icon);
            topicnametext.setText(topic);
        }
        //backbutton
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // PHYSICS is tested apart from the chain below and ignores case, while the chain compares
        // exactly. So "Physics" gets the orange-to-yellow title and the physics arrow but, unlike
        // the other subjects, no bg_resource change. The gradient runs from y=5 to y=100 at a
        // fixed x, so it is vertical, and CLAMP keeps the end colours above and below that band.
        if (subjectname.equalsIgnoreCase("PHYSICS")) {
            Shader textShader = new LinearGradient(5, 5, 5, 100,
                    Color.parseColor("#FF6E0B"), Color.parseColor("#FDE100"), Shader.TileMode.CLAMP);
            topicnametext.getPaint().setShader(textShader);
            backbtn.setBackgroundResource(R.drawable.arrow_icon_phy);
        }
        if (subjectname.equals("CHEMISTRY")) {
            bg_resource.setBackgroundResource(R.drawable.chemistry_bg);
            Shader textShader = new LinearGradient(5, 5, 5, 100,
                    Color.parseColor("#00C4D1"), Color.parseColor("#AC63D3"), Shader.TileMode.CLAMP);
            topicnametext.getPaint().setShader(textShader);
            backbtn.setBackgroundResource(R.drawable.arrow_icon_che);
        } else if (subjectname.equals("BIOLOGY")) {
            bg_resource.setBackgroundResource(R.drawable.bio_bg);
            Shader textShader = new LinearGradient(5, 5, 5, 100,
                    Color.parseColor("#A7DF00"), Color.parseColor("#04B55C"), Shader.TileMode.CLAMP);
            topicnametext.getPaint().setShader(textShader);
        } else if (subjectname.equals("MATHEMATICS")) {
            // MATHEMATICS reuses the same two title colours as PHYSICS.
            bg_resource.setBackgroundResource(R.drawable.maths_bg);
            Shader textShader = new LinearGradient(5, 5, 5, 100,
                    Color.parseColor("#FF6E0B"), Color.parseColor("#FDE100"), Shader.TileMode.CLAMP);
            backbtn.setBackgroundResource(R.drawable.arrow_icon_maths);
            topicnametext.getPaint().setShader(textShader);
        }

        // Both lists are read from the intent itself, not from the extras bundle checked above.
        ArrayList<PracticeLevelArray> extraextra = getIntent().getParcelableArrayListExtra("extraextra");
        ArrayList<PracticeLevelSubjectiveArray> arraysubjective = getIntent().getParcelableArrayListExtra("arraysubjective");
        // After this loop, test_type and etid hold the last objective item's values.
        for (int i = 0; i < extraextra.size(); i++) {
            test_type = extraextra.get(i).getTest_type();
            etid = extraextra.get(i).getE_test_id();
            String test_name = extraextra.get(i).getTest_name();
            String level = extraextra.get(i).getLevel();
            // The setters below write the same four values the constructor received, so each copy
            // matches its source item.
            PracticeLevelArray sampledata = new PracticeLevelArray(etid, test_name, test_type, level);
            sampledata.setTest_type(test_type);
            sampledata.setE_test_id(etid);
            sampledata.setTest_name(test_name);
            sampledata.setLevel(level);
            practiceLevelArrays.add(sampledata);
        }
        for (int i = 0; i < arraysubjective.size(); i++) {
            test_type_subjective = arraysubjective.get(i).getTest_type();
            etid_subjective = arraysubjective.get(i).getE_test_id();
            String test_name = arraysubjective.get(i).getTest_name();
            String level = arraysubjective.get(i).getLevel();
            // The copy is built with the objective etid and test_type left from the first loop.
            // The two setters that follow replace them with this item's subjective id and type, so
            // the stored values are the subjective ones.
            PracticeLevelSubjectiveArray sampledata = new PracticeLevelSubjectiveArray(etid, test_name, test_type, level);
            sampledata.setTest_type(test_type_subjective);
            sampledata.setE_test_id(etid_subjective);
            sampledata.setTest_name(test_name);
            sampledata.setLevel(level);
            subjectiveArrays.add(sampledata);
        }
        Log.d("abc", extraextra.toString());
        // Passing this as the listener is what routes taps in each list to the callbacks below.
        practiceLevelsAdapter = new PracticeAdapterObjective(practiceLevelArrays, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(PractiveLevelActivity.this, LinearLayoutManager.VERTICAL, false);
        practicelevel.setLayoutManager(mLayoutManager);
        practicelevel.setAdapter(practiceLevelsAdapter);

        practiceAdapterSubjective = new PracticeAdapterSubjective(subjectiveArrays, this);
        // Each RecyclerView gets its own LinearLayoutManager, because one manager instance can be
        // attached to only one RecyclerView at a time.
        LinearLayoutManager mLayoutMan = new LinearLayoutManager(PractiveLevelActivity.this, LinearLayoutManager.VERTICAL, false);
        practicelevelsubjective.setLayoutManager(mLayoutMan);
        practicelevelsubjective.setAdapter(practiceAdapterSubjective);
    }

    /**
     * Sets or clears the given bits in the window's layout flags, then reapplies the attributes.
     * For example, with bits 0b0110 and flags 0b0011, on gives 0b0111 and off gives 0b0001.
     */
    public static void setWindowFlag(final Activity activity, final int bits, boolean on) {
        final Window win = activity.getWindow();
        final WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }



    /**
     * The parameters shadow the fields of the same names, so the tapped item's id and type are
     * sent, not the last values left by onCreate's loop.
     */
    @Override
    public void onClickAtOKButton2(String etid_subjective, String test_type_subjective) {
        startActivity(new Intent(getApplication(), ShowSubjectiveQuestion.class)
                .putExtra("test_id", etid_subjective)
                .putExtra("test_type", test_type_subjective)
                .putExtra("topic", topic)
                .putExtra("subjectname", subjectname));
    }

    @Override
    public void onClickAtOBJECTIVE(String test_id, String cat) {
                    // PHYSICS, CHEMISTRY and BIOLOGY open the screen without LaTeX. Any other
                    // subject, such as MATHEMATICS, opens ShowQuestionActivity without a
                    // subjectname extra. cat is the tapped test's type.
                    if (subjectname.equalsIgnoreCase("PHYSICS") || subjectname.equalsIgnoreCase("CHEMISTRY")||subjectname.equalsIgnoreCase("BIOLOGY")) {
                        startActivity(new Intent(getApplication(), ShowQuestionWithoutLatexActivity.class)
                                .putExtra("test_id", test_id)
                                .putExtra("test_type", cat)
                                .putExtra("topic", topic)
                                .putExtra("subjectname",subjectname));
                    } else {
                        startActivity(new Intent(getApplication(), ShowQuestionActivity.class)
                                .putExtra("test_id", test_id)
                                .putExtra("test_type", cat)
                                .putExtra("topic", topic));
            }

    }
}
