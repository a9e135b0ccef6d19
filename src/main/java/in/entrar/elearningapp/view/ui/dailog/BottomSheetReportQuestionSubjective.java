/*
 * Bottom sheet that reports a question under one of three reasons, built on the
 * bottom_sheet_report_question_subjective layout. onCreateView binds the views and reads the user
 * id, auth key and question id from the arguments. It then wires each reason row to post a JSON
 * body through requesReportQuestion. The third row first shows a text field and submit button, and
 * only non-empty text goes out.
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

public class BottomSheetReportQuestionSubjective extends BottomSheetDialogFragment {
    /**
     * Stays null when the system re-creates the sheet with the no-argument constructor, which is
     * why the success path null-checks it.
     */
    private ListAdapterListener mListener;
    /**
     * These three are set from the arguments in onCreateView; a missing key yields "", and absent
     * arguments leave all three null.
     */
    String user_id;
    String authkey;
    String question_id;
    public BottomSheetReportQuestionSubjective(ListAdapterListener mListener){
        this.mListener=mListener;
    }
    public BottomSheetReportQuestionSubjective(){
        // Used when the system re-creates the sheet; such a sheet has no listener.
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the dialog is built for the bottom-sheet theme to take effect.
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
        View view=inflater.inflate(R.layout.bottom_sheet_report_question_subjective,container,false);
        ButterKnife.bind(this,view);

        // Done before the click listeners are set, so every request uses these values.
        if (getArguments() != null) {
            user_id=getArguments().getString("user_id","");
            authkey=getArguments().getString("authkey","");
            question_id=getArguments().getString("question_id","");

        }

        questionerror.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Issue "1" with blank feedback; the other rows send "2", or "3" with the typed
                // reason.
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

        // Shows the reason field and submit button; no request is made from this row itself.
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
                // isEmpty counts every character, so a reason of only spaces such as "   " is
                // still posted with issue "3".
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
     * Posts the report in the background. The sheet, while added, is dismissed on every path, and
     * the listener hears only of a "0000" status.
     */
    protected void requesReportQuestion(JsonObject jsonObject) {
        // A new service proxy is built from the shared client per report; enqueue does not block,
        // and Retrofit delivers the callback later on Android's main thread.
        APInterface apiInterface = ApiClient.getClient().create(APInterface.class);
        apiInterface.report_question(jsonObject).enqueue(new Callback<ReportQuestionModel>() {
            @Override
            public void onResponse(Call<ReportQuestionModel> call, Response<ReportQuestionModel> response) {
                // A sheet that went with its activity, as on rotation, has nothing left to dismiss.
                if (!isAdded()) return;
                // Retrofit leaves the body null for a non-2xx reply, so checking the body first
                // keeps getStatusCode off a null body.
                if (response.body() != null) {
                    if (response.isSuccessful()) {
                        if (response.body().getStatusCode().equals("0000")) {

                            // Called before the dismiss, so the listener runs while the sheet is
                            // still attached.
                            if (mListener != null) mListener.onClickQuestionError();

                            // dismissAllowingStateLoss is used because the reply may come after
                            // the activity saved its state, when a plain dismiss throws.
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
                // Covers network errors and unreadable replies; the sheet closes and the listener
                // is not told.
                if (!isAdded()) return;
                dismissAllowingStateLoss();
                Log.d("failed",t.toString());
            }
        });
    }

    /**
     * Implemented by the caller given to the one-argument constructor; onClickQuestionError fires
     * once a report comes back accepted.
     */
    public interface ListAdapterListener {

        void onClickQuestionError();
    }
}
