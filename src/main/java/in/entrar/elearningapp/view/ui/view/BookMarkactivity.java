/*
 * Shows the signed-in user's bookmarked questions in a vertical list, filtered by a subject
 * spinner, and lets the user remove them. onCreate reads login details from MyPreferences, builds
 * the request body and calls requestForBookmark. That request's callback copies the server's items
 * into bookMarksArrays, the same list the adapter displays. The adapter's onClickremove callback
 * leads to requesRemoveBookMark, which drops the item from that list and re-applies the spinner's
 * filter through onItemSelected. Both requests show a loading dialog before the call and dismiss
 * it in their callbacks, so showProgressDialog and dismissProgressDialog are used in pairs.
 */
package in.entrar.elearningapp.view.ui.view;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.Utils.MyPreferences;
import in.entrar.elearningapp.model.BookMarksArray;
import in.entrar.elearningapp.model.BookmarkModel;
import in.entrar.elearningapp.model.QuestionModel;
import in.entrar.elearningapp.network.APInterface;
import in.entrar.elearningapp.network.ApiClient;
import in.entrar.elearningapp.view.ui.adapter.BookMarkAdapter;
import in.entrar.elearningapp.view.ui.dailog.LottieLoadingFragmentDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookMarkactivity extends AppCompatActivity implements BookMarkAdapter.ListAdapterListener, AdapterView.OnItemSelectedListener {
    BookMarkAdapter adapter;
    /**
     * Owned by this activity and handed to the adapter in onCreate; changes made here appear once
     * the adapter is notified or the filter is re-applied.
     */
    private ArrayList<BookMarksArray> bookMarksArrays;
    /**
     * Set by each showProgressDialog call and read by dismissProgressDialog, so a show must come
     * before any dismiss or this field is still null.
     */
    LottieLoadingFragmentDialog bottomSheetFragment;

    @BindView(R.id.subjectlistspinner)
            Spinner subjectlistspinner;
    @BindView(R.id.bookmarks)
    RecyclerView bookmarks;
    @BindView(R.id.backbtn)
    TextView backbtn;

    @BindView(R.id.errormessage)
    TextView errormessage;
    /**
     * Read from preferences; true picks the request shape with school_id, false the one with
     * authenKey.
     */
    boolean isInternal =false;
    MyPreferences myPreferences;
    String user_id;
    String authkey;
    String school_id;


    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_markactivity);
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        bookMarksArrays = new ArrayList<>();
        myPreferences = MyPreferences.getPreferences(this);
        isInternal=myPreferences.getLoginInternal();
        user_id=myPreferences.getUser_id();
        authkey=myPreferences.getAuthkey();
        school_id=myPreferences.getSchool_id();

        // The order matters, because onItemSelected maps positions 0 to 4 of this array to its
        // filter constraints.
        String[] subjects = {"All","Physics", "Chemistry", "Biology", "Mathematics"};
        ArrayAdapter<String> dd = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, subjects);
        subjectlistspinner.setAdapter(dd);
        subjectlistspinner.setOnItemSelectedListener(this);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Internal users send is_internal 1 and their school_id, while other users send
        // is_internal 0 and their authenKey; both kinds of request send user_id.
        JsonObject jsonObject = new JsonObject();
        if (isInternal) {
            jsonObject.addProperty("user_id", user_id);
            jsonObject.addProperty("is_internal", 1);
            jsonObject.addProperty("user_id", user_id);
            jsonObject.addProperty("school_id",school_id);
            requestForBookmark(jsonObject);
        }
        else
        {
            jsonObject.addProperty("user_id", user_id);
            jsonObject.addProperty("authenKey",authkey);
            jsonObject.addProperty("user_id", user_id);
            jsonObject.addProperty("is_internal", 0);
            requestForBookmark(jsonObject);
        }
        // The request above is asynchronous, so its callback runs after onCreate has built this
        // adapter, which that callback then notifies.
        adapter = new BookMarkAdapter(bookMarksArrays, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        bookmarks.setLayoutManager(mLayoutManager);
        bookmarks.setAdapter(adapter);
    }

    /**
     * Posts the bookmark request and fills the list only on a reply whose body is present, whose
     * HTTP status is successful and whose statusCode is "0000". Any other reply shows error_msg in
     * errormessage, a network failure shows network_error, and every path dismisses the loading
     * dialog.
     */
    protected void requestForBookmark(JsonObject object) {
        showProgressDialog();
        APInterface apInterface = ApiClient.getClient().create(APInterface.class);
        Call<BookmarkModel> call = apInterface.elearning_user_bookmark(object);
        call.enqueue(new Callback<BookmarkModel>() {
            @Override
            public void onResponse(Call<BookmarkModel> call, Response<BookmarkModel> response) {

                if (response.body() != null && response.isSuccessful() && response.body().getStatusCode().equals("0000")) {
                    dismissProgressDialog();
                    List<BookMarksArray> bookMarksArray = response.body().getBookMarksArrays();
                    for (int i = 0; i < bookMarksArray.size(); i++) {
                        String subject_name = bookMarksArray.get(i).getSubject_name();
                        String topic_name = bookMarksArray.get(i).getTopic_name();
                        String question_id = bookMarksArray.get(i).getQuestion_id();
                        String question = bookMarksArray.get(i).getQuestion();
                        String que_img = bookMarksArray.get(i).getQue_img();
                        String solution = bookMarksArray.get(i).getSolution();
                        String sol_img = bookMarksArray.get(i).getSol_img();
                        // Collapses each run of carriage returns and line feeds into one line
                        // feed, so "a\r\n\r\nb" becomes "a\nb".
                        String  newString = question.replaceAll("[\r\n]+", "\n");
                        // A new item is built instead of reusing the response object, and only
                        // these seven fields are copied into it.
                        BookMarksArray bookMarksArray1 = new BookMarksArray();
                        bookMarksArray1.setSubject_name(subject_name);
                        bookMarksArray1.setTopic_name(topic_name);
                        bookMarksArray1.setQuestion_id(question_id);
                        bookMarksArray1.setQuestion(newString);
                        bookMarksArray1.setQue_img(que_img);
                        bookMarksArray1.setSolution(solution);
                        bookMarksArray1.setSol_img(sol_img);
                        // Appends without clearing, so each successful call adds to whatever the
                        // list already holds.
                        bookMarksArrays.add(bookMarksArray1);

                    }
                    adapter.notifyDataSetChanged();

                } else {
                    dismissProgressDialog();
                    errormessage.setVisibility(View.VISIBLE);
                    errormessage.setText(getString(R.string.error_msg));
                }


            }

            @Override
            public void onFailure(Call<BookmarkModel> call, Throwable t) {
                dismissProgressDialog();
                errormessage.setVisibility(View.VISIBLE);
                errormessage.setText(getString(R.string.network_error));
                Log.d("failed", t.toString());
            }
        });

    }

    /**
     * The adapter calls this with the id of the question to remove. It sends user_id, question_id
     * and, as the list request does, school_id with is_internal "1" for internal users, else
     * authenKey with is_internal "0".
     */
    @Override
    public void onClickremove(String question_id) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", user_id);
        jsonObject.addProperty("question_id", question_id);
        if (isInternal) {
            jsonObject.addProperty("is_internal", "1");
            jsonObject.addProperty("school_id", school_id);
        } else {
            jsonObject.addProperty("authenKey",authkey);
            jsonObject.addProperty("is_internal", "0");
        }
        requesRemoveBookMark(jsonObject);

    }

    /**
     * Runs when the user picks a subject, and also from requesRemoveBookMark, which passes a null
     * view; neither view nor id is used here.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The cast holds because the spinner's items are the strings from the subjects array.
        Log.v("item", (String) parent.getItemAtPosition(position));
        String subject = String.valueOf(parent.getItemAtPosition(position));
        // Each position sends a constraint to the adapter's filter: an empty one for "All",
        // otherwise the subject name in upper case, so position 2 sends "CHEMISTRY". The adapter
        // decides how a constraint matches items.
        switch (position) {
            case 0:
                adapter.getFilter().filter("");
                break;
            case 1:

                adapter.getFilter().filter("PHYSICS");
                break;
            case 2:
                adapter.getFilter().filter("CHEMISTRY");
                break;
            case 3:
                adapter.getFilter().filter("BIOLOGY");
                break;
            case 4:
                adapter.getFilter().filter("MATHEMATICS");

                break;

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
    private void showProgressDialog() {
        bottomSheetFragment = new LottieLoadingFragmentDialog();
        bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());

    }

    /**
     * Needs showProgressDialog to have run first, since bottomSheetFragment is null until then.
     */
    private void dismissProgressDialog() {
        bottomSheetFragment.dismiss();
    }


    /**
     * Posts the remove request and dismisses the loading dialog on every outcome. A "0000" reply
     * logs the server's status message, takes the question off the list and filters it again.
     */
    protected void requesRemoveBookMark(final JsonObject object) {
        showProgressDialog();
        APInterface apInterface = ApiClient.getClient().create(APInterface.class);
        Call<QuestionModel> call = apInterface.remove_bookmark(object);
        call.enqueue(new Callback<QuestionModel>() {
            @Override
            public void onResponse(Call<QuestionModel> call, Response<QuestionModel> response) {

                dismissProgressDialog();
                if (response.body() != null && response.isSuccessful() && response.body().getStatusCode().equals("0000")) {
                    Log.d("done", response.body().getStatus_msg());
                    // Only the first item whose question_id equals the id sent in the request is
                    // removed before the loop stops. A reply other than "0000" leaves the list
                    // unchanged.
                    for (int i = 0; i < bookMarksArrays.size(); i++) {
                        if (bookMarksArrays.get(i).getQuestion_id().equals(object.get("question_id").getAsString())) {
                            bookMarksArrays.remove(i);
                            break;
                        }
                    }
                    // Calls onItemSelected directly with the spinner's current position; the null
                    // view and zero id passed here are ignored there.
                    onItemSelected(subjectlistspinner, null, subjectlistspinner.getSelectedItemPosition(), 0);
                }
            }

            @Override
            public void onFailure(Call<QuestionModel> call, Throwable t) {
                // A network failure only logs, and the list stays as it was.
                dismissProgressDialog();
                Log.d("failed", t.toString());
            }
        });

    }


}
