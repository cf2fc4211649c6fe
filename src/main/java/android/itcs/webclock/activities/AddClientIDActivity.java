/*
 * Lets the user enter a client ID and checks it with the server. When the ID is accepted, it
 * stores the client ID and site URL in preferences and closes. onCreate inflates the phone layout,
 * prefills the field from a stored client_id and wires the save button through init. A click runs
 * saveClientID, which sends one request and, on acceptance, a second request for the offline
 * validation flag. Both run asynchronously through Retrofit callbacks that read responses as rows
 * of strings; rejections and errors end in a dialog, and HTTP 401 ends in logout.
 */
package android.itcs.webclock.activities;

import android.itcs.webclock.R;
import android.itcs.webclock.commons.AppDelegate;
import android.itcs.webclock.commons.Utils;
import android.itcs.webclock.databinding.ActivityClientIdBinding;
import android.itcs.webclock.databinding.ActivityClientIdTabletBinding;
import android.itcs.webclock.modules.ClientResp;
import android.itcs.webclock.network.NetworkManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddClientIDActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Phone-layout binding, set in onCreate and read by init and saveClientID.
     */
    private ActivityClientIdBinding mBinding;
    private boolean isPin = false;
    private ActivityClientIdTabletBinding mBindingTablet;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_client_id);
        // Prefills the field with a client_id already stored in preferences, read again with an
        // empty default.
        if (AppDelegate.getApp().getEditablePrefs().getString("client_id","") != ""){

        AppCompatEditText edtClientID =  findViewById(R.id.edtClientID);
        edtClientID.setText(AppDelegate.getApp()
                .getEditablePrefs().getString("client_id",""));
        }


    // init must run after setContentView, because it reads the save button from the binding
    // created there.
    init();
    }

    public void init() {

        mBinding.btnSave.setOnClickListener(this);
    }

    public void initTablet() {

        mBindingTablet.btnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Only the save button is handled; clicks from any other view fall through the switch and
        // are ignored.
        switch (v.getId()){
            case R.id.btnSave:
                saveClientID();
                break;
        }
    }

    /**
     * The empty body does not call super, so the back key does not close this screen; it is left
     * by a successful save or a logout.
     */
    @Override
    public void onBackPressed() {
    }

    public void saveClientID(){

        // An empty field stops here with a toast before the keyboard is hidden or any request is
        // sent. A field of only spaces is not equal to an empty string, so it is sent.
        if (mBinding.edtClientID.getText().toString().equals("")){
            Toast.makeText(this, "Client ID cannot be empty", Toast.LENGTH_LONG).show();
            return;
        }


        String clientId = mBinding.edtClientID.getText().toString();

        hideKeyboard(this);

        // The progress shown here is hidden at the start of both callbacks of this request,
        // whether it succeeds or fails.
        showProgress();

        Call<ClientResp> responseCall = NetworkManager.get().getClientID(clientId);

        responseCall.enqueue(new Callback<ClientResp>() {
            @Override
            public void onResponse(Call<ClientResp> call, Response<ClientResp> response) {
                hideProgress();

                // Only HTTP 200 reads the body; 401 logs out, and any other code shows the
                // err_api_issue dialog.
                if (response.code() == 200) {
                    ClientResp mUserResponse = response.body();
                    // An empty data list is handled like status 2 and shows the same err_client_id
                    // dialog.
                    if (mUserResponse.getData().size() > 0) {
                        // First row: client id, access status, site URL
                        String clientId = mUserResponse.getData().get(0).get(0);
                        int status = Integer.parseInt(mUserResponse.getData().get(0).get(1));
                        String siteURL = mUserResponse.getData().get(0).get(2);

                            // Status 0 shows err_client_id_Access, 1 stores the values and closes,
                            // and 2 shows err_client_id. Any other number does nothing further and
                            // leaves the screen open with progress hidden.
                            if (status == 0) {
                                new AlertDialog.Builder(context)
                                        .setTitle("Oops")
                                        .setMessage(getString(R.string.err_client_id_Access))
                                        .setPositiveButton(android.R.string.yes, null).show();
                            } else if (status == 1) {
                                // client_id must be stored before the validation request, because
                                // that request reads it back from preferences.
                                AppDelegate.getApp().getEditablePrefs().putString("client_id", clientId)
                                        .commitPrefs();
                                AppDelegate.getApp().getEditablePrefs().putString("SiteURL", siteURL)
                                        .commitPrefs();

                                // Last_EmpID is seeded with 0 only when it is unset or empty, so
                                // an existing value survives a change of client.
                                if("".equals(AppDelegate.getApp().getEditablePrefs().getString("Last_EmpID",""))){
                                    AppDelegate.getApp().getEditablePrefs().putString("Last_EmpID","0").commitPrefs();

                                }

                                // Asks the server for the offlineValidation value of the client
                                // just stored.
                                Call<ClientResp> responseCall = NetworkManager.get().getValidation(AppDelegate.getApp().getEditablePrefs()
                                        .getString("client_id",""),"offlineValidation");

                                responseCall.enqueue(new Callback<ClientResp>() {
                                    @Override
                                    public void onResponse(Call<ClientResp> call, Response<ClientResp> response) {
                                        hideProgress();

                                        if (response.code() == 200) {
                                            ClientResp mUserResponse = response.body();
                                            if (mUserResponse.getData().size() > 0) {
                                                // The flag is the second column of the first row,
                                                // parsed and stored as an int. An empty data list
                                                // leaves any stored flag unchanged.
                                                int offlineValidation = Integer.parseInt(mUserResponse.getData().get(0).get(1));

                                                AppDelegate.getApp().getEditablePrefs().putInt("offlineValidation",offlineValidation)
                                                        .commitPrefs();
                                            }

                                        } else if (!isFinishing()) {
                                                new AlertDialog.Builder(context)
                                                        .setTitle("Oops")
                                                        .setMessage(getString(R.string.err_api_issue))
                                                        .setPositiveButton(android.R.string.yes, null).show();
                                            }

                                        }


                                    @Override
                                    public void onFailure(Call<ClientResp> call, Throwable t) {
                                        System.out.println(t);
                                        hideProgress();
                                        if (!isFinishing()) {
                                            new AlertDialog.Builder(context)
                                                    .setTitle("Oops")
                                                    .setMessage(getString(R.string.err_api_issue))
                                                    .setPositiveButton(android.R.string.yes, null).show();
                                        }
                                    }
                                });

                                // The activity finishes without waiting for the validation reply,
                                // so that callback shows no dialog once the screen is closing.
                                finish();
                            } else if (status == 2) {
                                new AlertDialog.Builder(context)
                                        .setTitle("Oops")
                                        .setMessage(getString(R.string.err_client_id))
                                        .setPositiveButton(android.R.string.yes, null).show();
                            }

                    }
                        else{
                            new AlertDialog.Builder(context)
                                    .setTitle("Oops")
                                    .setMessage(getString(R.string.err_client_id))
                                    .setPositiveButton(android.R.string.yes, null).show();

                        }
                }else if(response.code() ==401){

                    // HTTP 401 hands control to Utils.logout with this activity.
                    Utils.logout(AddClientIDActivity.this);
                }else {
                    new AlertDialog.Builder(context)
                            .setTitle("Oops")
                            .setMessage(getString(R.string.err_api_issue))
                            .setPositiveButton(android.R.string.yes, null).show();
                }
            }

            @Override
            public void onFailure(Call<ClientResp> call, Throwable t) {

                hideProgress();
                // The message depends on connectivity when the failure arrives: with a network
                // err_api_issue is shown, and without one err_internet is shown.
                if (isNetworkAvailable() ){
                    new AlertDialog.Builder(context)
                            .setTitle("Oops")
                            .setMessage(getString(R.string.err_api_issue))
                            .setPositiveButton(android.R.string.yes, null).show();
                }
                else
                {


                    new AlertDialog.Builder(context)
                            .setTitle("Oops")
                            .setMessage(getString(R.string.err_internet))
                            .setPositiveButton(android.R.string.yes, null).show();
                }

            }
        }) ;

    }

}
