/*
 * Creates a new DRS record: it generates a code, lets the user pick a rider and posts both to the
 * server. The rider list is fetched from the server on the first tap and cached in users. It is
 * shown through ActivityCustomDropDown, and the position the user picks is mapped back into users
 * by the selectFE launcher. Saving requires a picked rider. On success it flags a refresh in
 * shared preferences, opens ActivityDrsLinkActivity with the code and closes itself.
 */
package net.telrarix.operations.ui.activites.drs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.amazonaws.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrarix.operations.R;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.ActivityCreateDrsBinding;
import net.telrarix.operations.datamodels.User;
import net.telrarix.operations.datamodels.reponse.GetUsersResponse;
import net.telrarix.operations.modules.BaseActivity;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.ui.activites.ActivityCustomDropDown;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

public class ActivityCreateDRS extends BaseActivity {

    ActivityCreateDrsBinding binding;

    /**
     * Set only by the selectFE result; the save button refuses to create a record while it is
     * null.
     */
    User selectedUser;

    /**
     * Null until the first successful fetch; later taps reuse the cached list.
     */
    ArrayList<User> users;

    /**
     * Any CODE extra read here is replaced by the generated code later in setViews.
     */
    String drsCode;




    SharedPrefUtils sharedPrefUtils;
    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        // The layout comes from the view binding set in onCreate, not from this id.
        return -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before setViews, which reads the binding's toolbar and
        // fields.
        binding = ActivityCreateDrsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }



    void setViews() {
        Bundle intentBundle = this.intentBundle;
        if (intentBundle != null) {
            drsCode = intentBundle.getString("CODE");

        }
        if (StringUtils.isBlank("code")) {
            finish();
            return;
        }
        sharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);

        binding.toolbar.appcompatToolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(binding.toolbar.appcompatToolbar);
        binding.toolbar.messageTitle.setText(mContextActivity.getResources().getString(R.string.create_drs));

        // The root stays hidden while the toolbar and code are prepared and is shown again at the
        // end of setViews.
        binding.rootLayout.setVisibility(View.GONE);



        // Math.random lies in [0,1), so floor of it times 900 gives 0 to 899 and adding 100 gives
        // 100 to 999; for example, 0.5 yields 450 + 100 = 550.
        int randomPIN = (int)(Math.floor(Math.random() * 900) + 100);

        // Code layout: D-, the stored location ID, a dash, the output of
        // Utils.getCodeGenerationForm, then the three-digit number.
        drsCode = "D-" + sharedPrefUtils.getValue("LOCATION_ID", "") + "-" + Utils.getCodeGenerationForm() + randomPIN;


        binding.textViewAwb.setText(drsCode);


        // The first tap fetches riders and opens the picker once they arrive; later taps open the
        // picker straight away.
        binding.riderEt.setOnClickListener(view -> {
            if (users == null) {
                getUsers();
            } else {
                gotoFESelection();
            }
        });
        binding.btnSave.setOnClickListener(view -> {
            if (selectedUser != null) {
                createDRS();
            } else {
                BaseUtitlity.showErrorToast(mContextActivity, "Please select rider");
            }
        });
        binding.rootLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Each callback clears isOnProcess. The picker opens only when the response carries a non-null
     * user list and the screen is still shown.
     */
    private void getUsers() {
        isOnProcess = true;
        try {



            RetrofitWebConnector.getConnector(sharedPrefUtils).users().enqueue(new RetroCustumCallBack<GetUsersResponse>(mContextActivity,true,true,"","BLOCKING") {
                @Override
                protected void onEmptyBody() {

                    isOnProcess = false;
                }

                @Override
                protected void onRequestError(int code, String msg) {
                    super.onRequestError(code, msg);
                    isOnProcess = false;
                }

                @Override
                protected void handleBody(GetUsersResponse body) {
                    isOnProcess = false;
                    if (isOnScreen && body.getUserDetails()!=null) {
                        users = body.getUserDetails();
                        gotoFESelection();
                    }
                }


                @Override
                public void onFailure(Call<GetUsersResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }
            });

        } catch (Exception e) {

        }
    }



    /**
     * Names are collected in the same order as users, so the index returned by the dropdown
     * selects the matching user. An empty or null list opens nothing.
     */
    private void gotoFESelection() {
        if (users != null && users.size() > 0) {
            ArrayList<String> values = new ArrayList<>();
            for (int i = 0; i < users.size(); i++) {
                values.add(users.get(i).getName());

            }
            if (users != null && users.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("hint_text", "Select Rider");
                bundle.putStringArrayList("values_list", values);

                Intent intent = new Intent(mContextActivity, ActivityCustomDropDown.class);
                intent.putExtras(bundle);
                selectFE.launch(intent);
            }
        }
    }


    /**
     * Precondition: selectedUser is non-null, which the save button checks before calling this.
     */
    private void createDRS() {

        isOnProcess = true;
        HashMap<String, Object> body = new HashMap<>();
        body.put("drsCode", drsCode);
        body.put("drsUserId", selectedUser.getId());
        try {

            // The response is read as a plain String whose content is not used; any handled body
            // counts as success.
            RetrofitWebConnector.getConnector(sharedPrefUtils).lm_drs(body).enqueue(new RetroCustumCallBack<String>(mContextActivity, true, true, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    isOnProcess = false;
                }

                @Override
                protected void onRequestError(int code, String msg) {
                    super.onRequestError(code, msg);
                    isOnProcess = false;
                    if (isOnScreen && msg != null && msg.trim().length() > 0) {
                        BaseUtitlity.showToast(mContextActivity, msg);
                    }
                }

                @Override
                protected void handleBody(String body) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        // Stores DRS_REFRESH_NEED as true in shared preferences before leaving.
                        sharedPrefUtils.saveValue("DRS_REFRESH_NEED", Boolean.TRUE);

                        Bundle bundle = new Bundle();
                        bundle.putString("CODE", drsCode);
                        bundle.putBoolean("isFromCreate", true);

                            Intent intent = new Intent(mContextActivity, ActivityDrsLinkActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            // Finishing removes this screen, so going back from the link screen
                            // does not return here.
                            finish();

                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }
            });
        } catch (Exception e) {

        }
    }


    /**
     * Registered as a field initializer so it exists before the activity starts. A missing
     * selected_pos defaults to -1 and is rejected, as is any index outside users.
     */
    private ActivityResultLauncher<Intent> selectFE = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        int selected_pos = data.getIntExtra("selected_pos", -1);
                        if (selected_pos > -1 && users != null && users.size() > selected_pos) {
                            selectedUser = users.get(selected_pos);
                            try {
                                if (isOnScreen) {
                                    binding.riderEt.setText(selectedUser.getName());
                                }
                            }catch (Exception ee){

                            }

                        }
                    }
                }
            });



    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Home closes the screen; every item, handled or not, reports true.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return true;
    }
}
