/*
 * Shows a vertical list of grades fetched from the server and, when one is tapped, opens
 * SignUpActivity with that grade id plus the member id, auth key and mobile number from this
 * fragment's arguments. onCreateView binds the view, reads preferences and arguments, attaches an
 * adapter to an empty list, and then requests the grade list with an empty JSON body. The response
 * callback appends one StandardArray per returned grade and notifies the adapter. This fragment is
 * handed to the adapter as its ListAdapterListener, and onClickReadMessage is the method that
 * starts the next screen.
 */
package in.entrar.elearningapp.view.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.Utils.MyPreferences;
import in.entrar.elearningapp.model.StandardArray;
import in.entrar.elearningapp.model.Standardmodel;
import in.entrar.elearningapp.model.login.SignUpConfirm;
import in.entrar.elearningapp.network.APInterface;
import in.entrar.elearningapp.network.ApiClient;
import in.entrar.elearningapp.view.HomeActivity;
import in.entrar.elearningapp.view.ui.adapter.StandardAdapter;
import in.entrar.elearningapp.view.ui.view.SignUpActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StandardFramgment extends Fragment implements StandardAdapter.ListAdapterListener {


    private String standard_id_new,member_id_new,authkey_new,email_id,first_name,last_name, gender,mobile,profile,
    member_id,authkey;

    @BindView(R.id.standard_recyclerview)
    RecyclerView standard_recyclerview;
    /**
     * This is the list handed to the adapter. The callback appends to this same object and then
     * notifies the adapter, so it must not be replaced after the adapter is built.
     */
    private ArrayList<StandardArray> standardarraylist;
    StandardAdapter standardAdapter;

    MyPreferences myPreferences;
    public StandardFramgment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_standard_framgnent, container, false);
        ButterKnife.bind(this,view);
        // The list is created before the adapter is constructed so that the adapter receives a
        // non-null, empty list to draw until the reply arrives.
        standardarraylist= new ArrayList<>();

        myPreferences = MyPreferences.getPreferences(getActivity());

        member_id_new = myPreferences.getMember_id();
        authkey_new = myPreferences.getAuthkey();
        first_name = myPreferences.getusername();
        last_name = myPreferences.getlastname();
        email_id = myPreferences.getemail();
        gender = myPreferences.getGerder();



        // These four arguments are only forwarded as extras in onClickReadMessage; a missing key
        // stays null and is passed on as null.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            member_id = bundle.getString("member_id");
            authkey = bundle.getString("authkey");
            mobile = bundle.getString("mobile");
            profile = bundle.getString("profile");
        }


        standardAdapter = new StandardAdapter(standardarraylist,this);
        RecyclerView.LayoutManager mLayoutManager2 = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        standard_recyclerview.setLayoutManager(mLayoutManager2);
        standard_recyclerview.setAdapter(standardAdapter);

        // The grade list request sends an empty JSON object as its body.
        JsonObject jsonObject = new JsonObject();
        requestForStandard(jsonObject);

        return view;
    }

    protected void requestForStandard(JsonObject object) {

        APInterface apiInterface = ApiClient.getClient().create(APInterface.class);
        Call<Standardmodel> call = apiInterface.elearning_standardlist(object);
        call.enqueue(new Callback<Standardmodel>(){
            @Override
            public void onResponse(Call<Standardmodel> call, Response<Standardmodel> response) {
                // A reply after the user left has no screen to show it on.
                if (!isAdded()) return;
                // The list is filled only for a non-null body, an HTTP 2xx code and the status
                // code "0000"; otherwise a "Failed" toast is shown and the list stays empty.
                if (response.body() != null && response.isSuccessful() && response.body().getStatusCode().equals("0000")) {

                    List<StandardArray> arraylist;
                    arraylist = response.body().getGrdaeList();

                    // Only the grade id is copied into a fresh StandardArray. Any other data on
                    // the server's entries is dropped, so a server list of three grades adds three
                    // items holding just their ids.
                    for (int i = 0; i<arraylist.size(); i++) {
                        String grade_id = arraylist.get(i).getGrade_id();
                        StandardArray standardArray = new StandardArray();
                        standardArray.setGrade_id(grade_id);
                        standardarraylist.add(standardArray);
                    }

                    // RecyclerView does not see changes made directly to the list, so without this
                    // call the new rows would not be drawn.
                    standardAdapter.notifyDataSetChanged();

                } else {
                    Toast.makeText(getActivity(), "Failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Standardmodel> call, Throwable t) {
                // A transport failure is only logged: no toast is shown and the list stays empty.
                Log.d("failed", t.toString());
            }
        });

    }

    @Override
    public void onClickReadMessage(String grade_id) {


            Bundle bundle = new Bundle();


            SignUpFragment myFragment = new SignUpFragment();
            bundle.putString("Key", "Value");
            myFragment.setArguments(bundle);
            // The extra names "stan_id", "member_id", "authkey" and "mobile" are the same keys
            // SignUpFragment reads from its arguments.
            startActivity(new Intent(getActivity(), SignUpActivity.class).putExtra("stan_id", grade_id).putExtra("member_id",member_id).putExtra("authkey",authkey).putExtra("mobile",mobile));
        }


    protected void requestForSignUpConfirm(JsonObject jsonObject) {
        APInterface apiInterface = ApiClient.getClient().create(APInterface.class);
        Call<SignUpConfirm> call = apiInterface.userconfirm(jsonObject);
        call.enqueue(new Callback<SignUpConfirm>(){
            @Override
            public void onResponse(Call<SignUpConfirm> call, Response<SignUpConfirm> response) {
                if (response.body() != null && response.isSuccessful() && response.body().getStatusCode().equals("0000")) {

                    Toast.makeText(getActivity(), ""+response.body().getStatus_msg(), Toast.LENGTH_SHORT).show();
                    myPreferences.setloginFlag(true);
                    myPreferences.setAuthkey(authkey_new);
                    myPreferences.setMobile(mobile);
                    myPreferences.setUserName(first_name);
                    myPreferences.setGender(gender);
                    myPreferences.setStandard(standard_id_new);
                    myPreferences.setMember_id(member_id);
                    myPreferences.setEmail(email_id);
                    Intent i=new Intent(getActivity(), HomeActivity.class);
                    startActivity(i);

                } else if (response.body() != null) {
                    Toast.makeText(getActivity(), ""+response.body().getStatus_msg(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "Failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SignUpConfirm> call, Throwable t) {
                Log.d("failed", t.toString());
            }
        });

    }

}
