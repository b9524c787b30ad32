/*
 * Builds the form for a new RTO DRS. setViews generates the code, wires the two dropdowns and the
 * save button, and starts two independent requests for the partner's shippers and users. Each list
 * response replaces the matching field and adapter. The dropdown click listeners read the picked
 * entry back from those lists by position, so each adapter's name list must keep the order of the
 * list it was built from. Save checks shipper, then employee, and createDrs sends the form;
 * isOnProcess keeps a second create from starting while one is pending.
 */
package net.telrarix.operations.ui.activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrarix.operations.R;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.ActivityCreateRtoDrsBinding;
import net.telrarix.operations.datamodels.Customer;
import net.telrarix.operations.datamodels.User;
import net.telrarix.operations.datamodels.reponse.CreatedDRSResponse;
import net.telrarix.operations.datamodels.reponse.GetCustomersResponse;
import net.telrarix.operations.datamodels.reponse.GetUsersResponse;
import net.telrarix.operations.modules.BaseActivity;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.utility.GsonUtility;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

/**
 * Creates an RTO DRS: a generated code, the shipper the waybills go back to and the employee who
 * carries them. On success it opens ActivityCreateRtoDrsSummery for the new DRS, where waybills are
 * added, in place of this screen.
 */
public class ActivityCreateRtoDrs extends BaseActivity {

    ActivityCreateRtoDrsBinding binding;
    SharedPrefUtils sharedPrefUtils;
    /**
     * Filled by getShippers; its order matches the names in customerSpinner, which is what lets a
     * dropdown position index it.
     */
    ArrayList<Customer> customers;
    ArrayList<User> users;
    /**
     * Both stay null until a dropdown pick, which the save button checks.
     */
    Customer selectedCustomer;
    User selectedUser;
    /**
     * Generated once in setViews, so a retried save sends the same code.
     */
    String drsCode;

    @Override
    protected int getLayoutId() {
        // The layout is set through view binding in onCreate.
        return -1;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateRtoDrsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    void setViews() {
        sharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        // Same form as a forward DRS code, with "R-" in place of "D-".
        int randomPIN = (int) (Math.floor(Math.random() * 900) + 100);
        // randomPIN is the floor of a value in [0, 900) plus 100, so it runs from 100 to 999 and
        // always has three digits. With LOCATION_ID "L7" the code reads "R-L7-", then the
        // generated form, then for example 457.
        drsCode = "R-" + sharedPrefUtils.getValue("LOCATION_ID", "") + "-" + Utils.getCodeGenerationForm() + randomPIN;
        binding.textViewAwb.setText(drsCode);
        // The employee card stays hidden until showEmployee runs on a pick.
        binding.detailsLyt.setVisibility(View.GONE);
        binding.errorText.setVisibility(View.GONE);

        // position is taken as an index into customers, which works because the adapter's names
        // were added in the same order.
        binding.customerSpinner.setOnItemClickListener((parent, view, position, id) -> {
            selectedCustomer = customers.get(position);
            binding.errorText.setVisibility(View.GONE);
        });
        binding.employeeSpinner.setOnItemClickListener((parent, view, position, id) -> {
            selectedUser = users.get(position);
            binding.errorText.setVisibility(View.GONE);
            showEmployee();
        });
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            // Shipper is checked before employee, so with neither picked only the shipper message
            // shows.
            if (selectedCustomer == null) {
                showError("Please select shipper");
            } else if (selectedUser == null) {
                showError("Please select employee");
            } else if (!isOnProcess) {
                createDrs();
            }
        });
        getShippers();
        getUsers();
    }

    private void showError(String message) {
        binding.errorText.setText(message);
        binding.errorText.setVisibility(View.VISIBLE);
    }

    /** The chosen employee's card: the initial and the name. */
    private void showEmployee() {
        String name = selectedUser.getName() != null ? selectedUser.getName() : "";
        // A name starting with "m" shows "M"; an empty or null name leaves the initial blank
        // instead of throwing on substring.
        binding.nameFirst.setText(name.length() > 0 ? name.substring(0, 1).toUpperCase() : "");
        binding.textNameUser.setText(Utils.getCaptalizeString(name));
        binding.detailsLyt.setVisibility(View.VISIBLE);
    }

    private void getShippers() {
        // Both lists are scoped to the PARTNER_ID saved in preferences.
        RetrofitWebConnector.getConnector(sharedPrefUtils).shippers(sharedPrefUtils.getValue("PARTNER_ID", ""))
                .enqueue(new RetroCustumCallBack<GetCustomersResponse>(mContextActivity, false, false, "", "BLOCKING") {
                    @Override
                    protected void onEmptyBody() {

                    }

                    @Override
                    protected void onRequestError(int code, String message) {
                        // Skips the view update once the screen is no longer shown.
                        if (isOnScreen) {
                            showError(message);
                        }
                    }

                    @Override
                    protected void handleBody(GetCustomersResponse body) {
                        // A reply without a response or a customer list leaves customers and the
                        // dropdown as they were.
                        if (isOnScreen && body.getResponse() != null && body.getResponse().getCustomers() != null) {
                            customers = body.getResponse().getCustomers();
                            ArrayList<String> names = new ArrayList<>();
                            for (Customer c : customers) {
                                names.add(c.getName());
                            }
                            binding.customerSpinner.setAdapter(new ArrayAdapter<>(mContextActivity,
                                    android.R.layout.simple_dropdown_item_1line, names));
                        }
                    }
                });
    }

    private void getUsers() {
        RetrofitWebConnector.getConnector(sharedPrefUtils).users(sharedPrefUtils.getValue("PARTNER_ID", ""))
                .enqueue(new RetroCustumCallBack<GetUsersResponse>(mContextActivity, false, false, "", "BLOCKING") {
                    @Override
                    protected void onEmptyBody() {

                    }

                    @Override
                    protected void onRequestError(int code, String message) {
                        if (isOnScreen) {
                            showError(message);
                        }
                    }

                    @Override
                    protected void handleBody(GetUsersResponse body) {
                        // Same rule as the shipper list: with no user list, nothing changes.
                        if (isOnScreen && body.getUserDetails() != null) {
                            users = body.getUserDetails();
                            ArrayList<String> names = new ArrayList<>();
                            for (User u : users) {
                                names.add(u.getName());
                            }
                            binding.employeeSpinner.setAdapter(new ArrayAdapter<>(mContextActivity,
                                    android.R.layout.simple_dropdown_item_1line, names));
                        }
                    }
                });
    }

    /**
     * Creates the DRS with no waybills yet; on success the listing is flagged for a reload and the
     * summary screen takes over.
     */
    private void createDrs() {
        // Raised before the call and lowered in all four callbacks, whatever the outcome.
        isOnProcess = true;
        HashMap<String, Object> body = new HashMap<>();
        body.put("drsCode", drsCode);
        body.put("drsUserId", selectedUser.getId());
        body.put("customerId", selectedCustomer.getId());
        // Sent empty: waybills are added later on the summary screen with rto_drs_update.
        body.put("waybills", new ArrayList<String>());
        RetrofitWebConnector.getConnector(sharedPrefUtils).create_rto_drs(body)
                .enqueue(new RetroCustumCallBack<CreatedDRSResponse>(mContextActivity, true, true, "", "BLOCKING") {
                    @Override
                    protected void onEmptyBody() {
                        isOnProcess = false;
                    }

                    @Override
                    protected void onRequestError(int code, String message) {
                        isOnProcess = false;
                        if (isOnScreen) {
                            showError(message);
                        }
                    }

                    @Override
                    protected void handleBody(CreatedDRSResponse body) {
                        isOnProcess = false;
                        if (!isOnScreen) {
                            return;
                        }
                        // Both 200 and 202 count as success, but only with a DRS in the reply; any
                        // other reply shows the status message.
                        if ((body.getStatus().getCode() == 200 || body.getStatus().getCode() == 202)
                                && body.getResponse() != null && body.getResponse().getDrs() != null) {
                            sharedPrefUtils.saveValue("DRS_REFRESH_NEED", true);
                            Intent intent = new Intent(mContextActivity, ActivityCreateRtoDrsSummery.class);
                            // The DRS goes as JSON under "DRS", the key the summary screen reads.
                            intent.putExtra("DRS", GsonUtility.fromObjToStr(body.getResponse().getDrs()));
                            startActivity(intent);
                            // Finished so that going back from the summary does not return to this
                            // form with a code already used.
                            finish();
                        } else {
                            showError(body.getStatus().getMessage());
                            Utils.onSuccessCode(body.getStatus(), mContextActivity);
                        }
                    }

                    @Override
                    public void onFailure(Call<CreatedDRSResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        isOnProcess = false;
                    }
                });
    }
}
