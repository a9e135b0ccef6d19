/*
 * The home screen: a greeting and class label from stored preferences, an invite share button, a
 * grid of subject tiles and a fact banner. onCreateView reads the preferences, sets up the grid on
 * a list that begins with a local Quiz tile, and fires two async requests, one for subjects and
 * one for the banner. Their callbacks fill the list and the banner, and return early once the
 * fragment is detached. A shimmer placeholder runs between onResume and onPause until the subject
 * reply hides it. A tapped tile comes back through onClickAtOKButton, which picks the next
 * activity by subject name.
 */
package in.entrar.elearningapp.view.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garlenix.curious.ui.MainActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonObject;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.Utils.MyPreferences;
import in.entrar.elearningapp.model.FactModel;
import in.entrar.elearningapp.model.subjectlist.SubjectListArray;
import in.entrar.elearningapp.model.subjectlist.SubjectListModel;
import in.entrar.elearningapp.network.APInterface;
import in.entrar.elearningapp.network.ApiClient;
import in.entrar.elearningapp.view.ui.ChapterActivity;
import in.entrar.elearningapp.view.ui.adapter.SubjectListAdapter;
import in.entrar.elearningapp.view.ui.view.ChapterActivityBioLogy;
import in.entrar.elearningapp.view.ui.view.ChapterActivityChemistry;
import in.entrar.elearningapp.view.ui.view.ChapterActivityMaths;
import in.entrar.elearningapp.view.ui.view.DailyBites;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is the adapter's listener, so tile taps arrive in onClickAtOKButton below.
 */
public class HomeFragment extends Fragment implements SubjectListAdapter.ListAdapterListener {
    /**
     * These view fields are null until ButterKnife.bind in onCreateView fills them through
     * HomeFragment_ViewBinding.
     */
    @BindView(R.id.subject_recyclerview)
    RecyclerView subject_recyclerview;
    @BindView(R.id.username)
    TextView usernametext;
    @BindView(R.id.standard)
    TextView standard;
    @BindView(R.id.dailybites)
    TextView dailybites;
    @BindView(R.id.gemsearnedscrore)
    TextView gemsearnedscrore;
    @BindView(R.id.fact_name)
    TextView fact_name;
    @BindView(R.id.fact_img)
    ImageView fact_img;
    @BindView(R.id.deatilstext)
    TextView deatilstext;
    @BindView(R.id.invitebtn)
    Button invitebtn;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmerFrameLayout;
    @BindView(R.id.customProgress)
    ProgressBar customProgress;
    /**
     * Values are read from MyPreferences once per onCreateView; standard_id and standard_name both
     * come from getStandard, so they always hold the same string.
     */
    String user_id, standard_id, school_id, authkey, standard_name, username;
    MyPreferences myPreferences;
    SubjectListAdapter subjectListAdapter;
    /**
     * The list object handed to SubjectListAdapter; requestForSubjectList appends to it and then
     * calls notifyDataSetChanged so the grid shows the new rows.
     */
    private ArrayList<SubjectListArray> subjectListModels;
    /**
     * Chooses which request body is sent for the subject list; it keeps its false default until
     * read from preferences.
     */
    boolean isInternal = false;

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Fits as many 120dp-wide columns as the screen width allows, rounding down. For example, 1080
     * px at density 3.0 gives 360dp, and 360 / 120 gives 3 columns.
     */
    public int calculateNoOfColumns(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        int scalingFactor = 120; // You can vary the value held by the scalingFactor
        // variable. The smaller it is the more no. of columns you can display and vice versa.
        int columnCount = (int) (dpWidth / scalingFactor);
        return columnCount;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home2, container, false);
        // Every bound view below is used only after this call, because the fields are null until
        // then.
        ButterKnife.bind(this, view);
        subjectListModels = new ArrayList<>();
        myPreferences = MyPreferences.getPreferences(getActivity());
        standard_id = myPreferences.getStandard();
        school_id = myPreferences.getSchool_id();
        authkey = myPreferences.getAuthkey();
        user_id = myPreferences.getUser_id();
        standard_name = myPreferences.getStandard();
        isInternal = myPreferences.getLoginInternal();
        // A stored standard of "9" shows "Class 9th"; with null the label keeps its layout text.
        if (standard_name != null) {
            standard.setText("Class " + standard_name + "th");
        }
        username = myPreferences.getusername();
        usernametext.setText("Hi, " + username);
        // Opens the system chooser with a plain-text invite whose message ends with the store
        // listing address built from the app's package id.
        invitebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, "Entrar Learning");
                    String sAux = "\nHi! Checkout Entrar Learning App,"
                            + " Here you can pratice Questions,Take Tests and get all your results instantly."
                            + "Download it from.\n\n";
                    sAux = sAux + "https://play.google.com/store/apps/details?id=" + "in.entrar.elearningapp" + "\n\n";
                    i.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(i, "choose one"));
                } catch (Exception e) {
                    e.toString();
                }
            }
        });

        int mNoOfColumns = calculateNoOfColumns(getActivity());
        subjectListAdapter = new SubjectListAdapter(subjectListModels, this, getActivity());
        subject_recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), mNoOfColumns));
        subject_recyclerview.setAdapter(subjectListAdapter);
        subject_recyclerview.setNestedScrollingEnabled(false);

        // A fixed Quiz tile with id "103" and an empty icon goes in first, so it always sits ahead
        // of the subjects the server returns.
        JsonObject jsonObject = new JsonObject();
        SubjectListArray subjectListModel = new SubjectListArray();
        subjectListModel.setE_subject_id("103");
        subjectListModel.setSubject_icon("");
        subjectListModel.setSubject_name("Quiz");
        subjectListModels.add(subjectListModel);
        // Internal logins send the stored school_id with is_internal "1" and no authenKey. Other
        // logins send authenKey, a fixed school_id of "1" and is_internal "0".
        if (isInternal) {
            jsonObject.addProperty("school_id", school_id);
            jsonObject.addProperty("std_id", standard_id);
            jsonObject.addProperty("user_id", user_id);
            jsonObject.addProperty("is_internal", "1");
            requestForSubjectList(jsonObject);
        } else {
            jsonObject.addProperty("std_id", standard_id);
            jsonObject.addProperty("authenKey", authkey);
            jsonObject.addProperty("user_id", user_id);
            jsonObject.addProperty("school_id", "1");
            jsonObject.addProperty("is_internal", "0");
            requestForSubjectList(jsonObject);
        }
        // The same JsonObject is reused for the banner request. On the internal path this adds
        // authenKey; on the other path both keys already exist and get the same values again.
        jsonObject.addProperty("authenKey", authkey);
        jsonObject.addProperty("user_id", user_id);
        requestForTitle(jsonObject);
        // Opens the daily bites screen; no extras are passed.
        dailybites.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), DailyBites.class);
            startActivity(intent);
        });
        return view;
    }

    /**
     * Fetches the subject list and hides the shimmer on every outcome: on success it appends the
     * subjects to the grid, on a bad or failed status it also toasts the generic error, and on a
     * transport failure it only logs.
     */
    protected void requestForSubjectList(JsonObject jsonObject) {
        APInterface apiInterface = ApiClient.getClient().create(APInterface.class);
        Call<SubjectListModel> call = apiInterface.elearning_subjectsList(jsonObject);
        call.enqueue(new Callback<SubjectListModel>() {
            @Override
            public void onResponse(Call<SubjectListModel> call, Response<SubjectListModel> response) {
                // A reply after the user left has no screen to show it on.
                if (!isAdded()) return;

                // response.body() is checked first, so an error response with no body goes to the
                // else branch before getStatusCode is called.
                if (response.body() != null && response.isSuccessful() && response.body().getStatusCode().equals("0000")) {
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    // Each returned item is copied into a new SubjectListArray and appended after
                    // the Quiz tile, so n subjects from the server give n + 1 tiles.
                    List<SubjectListArray> items = response.body().getSubjectList();
                    for (int i = 0; i < items.size(); i++) {
                        String subject_name = items.get(i).getSubject_name();
                        String subject_id = items.get(i).getE_subject_id();
                        String img_path = items.get(i).getSubject_icon();
                        SubjectListArray subjectListModel = new SubjectListArray();
                        subjectListModel.setSubject_name(subject_name);
                        subjectListModel.setE_subject_id(subject_id);
                        subjectListModel.setSubject_icon(img_path);
                        subjectListModels.add(subjectListModel);
                    }
                    subjectListAdapter.notifyDataSetChanged();
                } else {
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "" + getString(R.string.error_msg),
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SubjectListModel> call, Throwable t) {
                // No isAdded check and no toast on this path; the shimmer is stopped and hidden,
                // and the error is logged.
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                //failed
                Log.d("failed", t.toString());
            }
        });
    }

    /**
     * Loads the fact banner; the banner is only filled when the reply succeeds with status "0000",
     * and every other case leaves the layout's own content in place.
     */
    protected void requestForTitle(JsonObject jsonObject) {
        APInterface apiInterface = ApiClient.getClient().create(APInterface.class);
        Call<FactModel> call = apiInterface.elearning_fact_banner(jsonObject);
        call.enqueue(new Callback<FactModel>() {
            @Override
            public void onResponse(Call<FactModel> call, Response<FactModel> response) {
                if (!isAdded()) return;

                if (response.body() != null && response.isSuccessful() && response.body().getStatusCode().equals("0000")) {

                    String title = response.body().getTitle();
                    String image = response.body().getImage();
                    String detail = response.body().getDetail();
                    // Image and detail are used only when a title is present, so a reply without a
                    // title changes nothing on screen.
                    if (title != null) {
                        fact_name.setText(title);
                        // Glide is tied to the activity's lifecycle, and override asks it to
                        // decode the image at 600 by 200 pixels before placing it in fact_img.
                        Glide.with(getActivity())
                                .load(image)
                                .override(600, 200)
                                .into(fact_img);
                        deatilstext.setText(detail);
                    }
                }
            }

            // A failed banner request is only logged; the banner keeps whatever the layout shows.
            @Override
            public void onFailure(Call<FactModel> call, Throwable t) {
                //failed
                Log.d("failed", t.toString());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause so the placeholder animates only while the fragment is in the
        // foreground.
        shimmerFrameLayout.startShimmer();
    }

    @Override
    public void onPause() {
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }

    @Override
    public void onClickAtOKButton(String subject_id, String subjectname) {

        if (subjectname.equals("PHYSICS")) {
            Intent intent = new Intent(getActivity(), ChapterActivity.class);
            intent.putExtra("subject_id", subject_id);
            intent.putExtra("subject_name", subjectname);
            startActivity(intent);
        } else if (subjectname.equals("CHEMISTRY")) {
            Intent intent = new Intent(getActivity(), ChapterActivityChemistry.class);
            intent.putExtra("subject_id", subject_id);
            intent.putExtra("subject_name", subjectname);
            startActivity(intent);

        } else if (subjectname.equals("BIOLOGY")) {
            Intent intent = new Intent(getActivity(), ChapterActivityBioLogy.class);
            intent.putExtra("subject_id", subject_id);
            intent.putExtra("subject_name", subjectname);
            startActivity(intent);

        } else if (subjectname.equals("MATHEMATICS")) {
            Intent intent = new Intent(getActivity(), ChapterActivityMaths.class);
            intent.putExtra("subject_id", subject_id);
            intent.putExtra("subject_name", subjectname);
            startActivity(intent);

        } else if (subjectname.equalsIgnoreCase("Quiz")) {
            startActivity(new Intent(getActivity(), MainActivity.class)
                    .putExtra("id", myPreferences.getAuthkey())
                    .putExtra("name", myPreferences.getusername() + " " + myPreferences.getlastname())
                    .putExtra("photo", myPreferences.getphoto())
                    .putExtra("standard", myPreferences.getStandard())
                    .putExtra("email", myPreferences.getemail())
            );
        } else {
            // Any other name, including subjects the server adds later, falls back to the same
            // chapter screen used for PHYSICS.
            Intent intent = new Intent(getActivity(), ChapterActivity.class);
            intent.putExtra("subject_id", subject_id);
            intent.putExtra("subject_name", subjectname);
            startActivity(intent);
        }

    }

}
