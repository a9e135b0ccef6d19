/*
 * A fragment that inflates a practice-level layout and carries a helper that sends a JSON body
 * through elearning_otpAuthentication and toasts whatever message comes back. The request is
 * enqueued, so the reply arrives later on a callback. Each branch checks isAdded before it touches
 * getActivity or resources.
 */
package in.entrar.elearningapp.view.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.model.otp.OTPModel;
import in.entrar.elearningapp.network.APInterface;
import in.entrar.elearningapp.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentPracticeLevel extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment_practice_level, container, false);

        return view;
    }

    /**
     * Posts the given body and reports the outcome as a toast, unless the fragment has left its
     * screen by then. The body is checked for null first, so a response without a body never
     * reaches getStatusCode.
     */
    protected void requestForChapterLevelList(JsonObject jsonObject) {
        // A new service proxy is built from the shared client on every call; nothing is cached in
        // the fragment.
        APInterface apiInterface = ApiClient.getClient().create(APInterface.class);
        Call<OTPModel> call = apiInterface.elearning_otpAuthentication(jsonObject);
        // enqueue returns at once; on Android, Retrofit runs both callbacks on the main thread, so
        // they may show toasts directly.
        call.enqueue(new Callback<OTPModel>() {
            @Override
            public void onResponse(Call<OTPModel> call, Response<OTPModel> response) {
                if (!isAdded()) return;

                // A reply with status "0000" and a reply with a body but another code both show
                // the same status_msg; only a reply with no body falls through to the generic
                // error string.
                if (response.body() != null && response.isSuccessful() && response.body().getStatusCode().equals("0000")) {

                    Toast.makeText(getActivity(), "" + response.body().getStatus_msg(),
                            Toast.LENGTH_SHORT).show();

                } else if (response.body() != null) {
                    Toast.makeText(getActivity(), "" + response.body().getStatus_msg(),
                            Toast.LENGTH_SHORT).show();
                } else {
                    // error responses carry no body
                    Toast.makeText(getActivity(), "" + getString(R.string.error_msg),
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OTPModel> call, Throwable t) {
                // The log comes before the isAdded check, so a failed call is logged even when the
                // fragment has already left.
                Log.d("failed", t.toString());
                if (!isAdded()) return;
                Toast.makeText(getActivity(), "" + getString(R.string.error_msg),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }
}
