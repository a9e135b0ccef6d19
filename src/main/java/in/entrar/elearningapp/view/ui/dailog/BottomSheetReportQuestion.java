/*
 * Bottom sheet for reporting a question: the user picks one of three reasons and the choice is
 * posted to the server as a JSON body. onCreateView reads the user id, auth key and question id
 * from the fragment arguments. Each reason row builds a request from those values and hands it to
 * requesReportQuestion. The third row first reveals a text field and a submit button, and only a
 * non-empty text is sent.
 */
package in.entrar.elearningapp.view.ui.dailog;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.JsonObject;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.model.ReportQuestionModel;
import in.entrar.elearningapp.network.APInterface;
import in.entrar.elearningapp.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BottomSheetReportQuestion extends BottomSheetDialogFragment {
    /**
     * Null when the sheet is built with the no-argument constructor, so the success path checks it
     * before calling it.
     */
    private BottomSheetReportQuestion.ListAdapterListener mListener;
    /**
     * These three are filled from the arguments in onCreateView; each becomes "" if its key is
     * missing, and all stay null if there are no arguments.
     */
    String user_id;
    String authkey;
    String question_id;
    public BottomSheetReportQuestion(BottomSheetReportQuestion.ListAdapterListener mListener){
        this.mListener=mListener;
    }
    public BottomSheetReportQuestion(){
        // Used when the system re-creates the sheet; such a sheet has no listener.
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the dialog is created, so the bottom-sheet theme applies to it.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }
    @BindView(R.id.questionerror)
    LinearLayout questionerror;
    @BindView(R.id.optionerror)
    LinearLayout optionerror;
    @BindView(R.id.otherreson)
    LinearLayout otherreson;
    @BindView(R.id.editotherreson)
    EditText editotherreson;
    @BindView(R.id.submit)
    Button submit;
    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.bottom_sheet_report_question,container,false);
        ButterKnife.bind(this,view);

        // Read before any row can be tapped, so every request below carries these values.
        if (getArguments() != null) {
            user_id=getArguments().getString("user_id","");
            authkey=getArguments().getString("authkey","");
            question_id=getArguments().getString("question_id","");

        }

        questionerror.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Issue "1" with empty feedback; the three rows differ only in the issue value
                // and, for the third, the feedback text.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("user_id", user_id);
                jsonObject.addProperty("authenKey", authkey);

                jsonObject.addProperty("question_id", question_id);
                jsonObject.addProperty("feedback", "");
                jsonObject.addProperty("issue", "1");
                requesReportQuestion(jsonObject);
            }
        });

        optionerror.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("user_id", user_id);
                jsonObject.addProperty("authenKey", authkey);

                jsonObject.addProperty("question_id", question_id);
                jsonObject.addProperty("feedback", "");
                jsonObject.addProperty("issue", "2");
                requesReportQuestion(jsonObject);

            }
        });

        // Only reveals the reason field and the submit button; nothing is sent until submit is
        // pressed.
        otherreson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editotherreson.setVisibility(View.VISIBLE);
                submit.setVisibility(View.VISIBLE);



            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 String  Reson_report_question= editotherreson.getText().toString();
                 // isEmpty does not trim, so a reason of only spaces, such as "  ", is still sent
                 // with issue "3".
                 if(!Reson_report_question.isEmpty()){
                     JsonObject jsonObject = new JsonObject();
                     jsonObject.addProperty("user_id", user_id);
                     jsonObject.addProperty("authenKey", authkey);

                     jsonObject.addProperty("question_id", question_id);
                     jsonObject.addProperty("feedback", Reson_report_question);
                     jsonObject.addProperty("issue", "3");
                     requesReportQuestion(jsonObject);
                 }else{
                     Toast.makeText(getActivity(),"please fill the reason",Toast.LENGTH_SHORT).show();
                 }



            }
        });

        return view;
    }

    /**
     * Sends the report asynchronously. Every path dismisses the sheet while it is added, but only
     * status code "0000" notifies the listener.
     */
    protected void requesReportQuestion(JsonObject jsonObject) {
        // A service proxy is created from the shared client on each call; enqueue returns at once
        // and Retrofit runs the callback later on Android's main thread.
        APInterface apiInterface = ApiClient.getClient().create(APInterface.class);
        apiInterface.report_question(jsonObject).enqueue(new Callback<ReportQuestionModel>() {
            @Override
            public void onResponse(Call<ReportQuestionModel> call, Response<ReportQuestionModel> response) {
                // A sheet that went with its activity, as on rotation, has nothing left to dismiss.
                if (!isAdded()) return;
                // Retrofit gives a null body for a non-2xx reply, so the body check comes first
                // and getStatusCode is never read from a null body.
                if (response.body() != null) {
                    if (response.isSuccessful()) {
                        if (response.body().getStatusCode().equals("0000")) {

                            // Runs before dismissing, so the listener hears of success while the
                            // sheet is still attached.
                            if (mListener != null) mListener.onClickQuestionError();

                           // dismissAllowingStateLoss is used because the reply can arrive after
                           // the activity has saved its state, when plain dismiss would throw.
                           dismissAllowingStateLoss();
                            Log.d("done",response.body().getStatus_msg());

                        } else {

                            dismissAllowingStateLoss();
                        }
                    } else {

                        dismissAllowingStateLoss();
                    }
                } else {
                    dismissAllowingStateLoss();
                }

            }

            @Override
            public void onFailure(Call<ReportQuestionModel> call, Throwable t) {
                // Network errors and errors in reading the reply land here; the sheet closes
                // without telling the listener.
                if (!isAdded()) return;
                dismissAllowingStateLoss();
                Log.d("failed",t.toString());
            }
        });
    }

    /**
     * Implemented by whoever passes itself to the one-argument constructor; onClickQuestionError
     * runs after any of the three reasons is accepted.
     */
    public interface ListAdapterListener {

        void onClickQuestionError();
    }
}
