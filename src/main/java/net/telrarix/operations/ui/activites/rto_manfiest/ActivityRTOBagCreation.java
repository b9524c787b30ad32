/*
 * Runs the form that creates an RTO manifest from a manifest code and a destination location. The
 * code comes from the server through the refresh icon, from a scan in ActivityCommonScan, or from
 * an incoming "CODE" extra. The destination list is fetched once, cached in locations, and picked
 * by index in ActivityCustomDropDown. Save posts both values. On success it sets the shared
 * DRS_REFRESH_NEED flag, opens ActivityRTOManifestScan with the code the server returned, and
 * closes this form. Every request sets isOnProcess while pending, and callbacks touch views only
 * while isOnScreen is true.
 */
package net.telrarix.operations.ui.activites.rto_manfiest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.amazonaws.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrarix.operations.R;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.ActivityCreaterRtoBagBinding;
import net.telrarix.operations.datamodels.Location;
import net.telrarix.operations.datamodels.Manifest;
import net.telrarix.operations.datamodels.reponse.DRSIdResponse;
import net.telrarix.operations.datamodels.reponse.LocationsResponse;
import net.telrarix.operations.modules.BaseActivity;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.ui.activites.ActivityCommonScan;
import net.telrarix.operations.ui.activites.ActivityCustomDropDown;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

public class ActivityRTOBagCreation extends BaseActivity {
    ActivityCreaterRtoBagBinding binding;
    SharedPrefUtils sharedPrefUtils;
    /**
     * Holds the code that Save sends; it must be non-null for Save to call the server. A scan, a
     * server fetch or the incoming extra each overwrites it, and the last one wins.
     */
    String manifestCode;
    /**
     * Stays null until a location fetch succeeds. While it is null, a tap on the destination field
     * fetches again; after that the cached list is reused without another request.
     */
    ArrayList<Location> locations;
    /**
     * Stays null until the user picks an entry from the drop-down. Save requires it.
     */
    Location destination;
    /**
     * Receives "selected_pos", which is an index into locations. The drop-down was filled with
     * names in the same order, so position 2 maps to locations.get(2).
     */
    private ActivityResultLauncher<Intent> selectFE = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data2 = result.getData();
                    if (data2 != null) {
                        int selectedPosition = data2.getIntExtra("selected_pos", -1);
                        // A missing extra defaults to -1, which is treated as no selection. The
                        // size check below skips any index outside the cached list.
                        if (selectedPosition > -1) {
                            if (locations != null && locations.size() > selectedPosition) {
                                Location loc = locations.get(selectedPosition);
                                destination = loc;
                                try {
                                    // The destination is stored even when the screen is hidden;
                                    // only the text update waits for isOnScreen.
                                    if (isOnScreen) {
                                        binding.destinationEt.setText(loc.getName());
                                    }
                                } catch (Exception ex) {

                                }

                            }

                        }
                    }
                }
            });
    /**
     * A scanned "CODE" replaces manifestCode and the field text, whether the previous code came
     * from the server or from the intent.
     */
    private ActivityResultLauncher<Intent> scanPage = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // When the screen is not showing, the result is dropped entirely and manifestCode
                // keeps its old value.
                if (isOnScreen)
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data2 = result.getData();
                        if (data2 != null) {
                            if (data2.getExtras().getString("CODE") != null) {
                                manifestCode = data2.getExtras().getString("CODE");
                                binding.codeEt.setText(manifestCode);
                            }
                        }
                    }
            });

    /**
     * Requires destination to be non-null, which the Save listener checks before calling this. It
     * sends manifestCode and destLocationId to the server, and every callback path clears
     * isOnProcess.
     */
    private void createRTOManifest() {
        isOnProcess = true;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("manifestCode", manifestCode);
        hashMap.put("destLocationId", destination.getId());
        try {
            Call<Manifest> request = RetrofitWebConnector.getConnector(sharedPrefUtils).rto_manifest_create(hashMap);
            request.enqueue(new RetroCustumCallBack<Manifest>(mContextActivity, true, true, "", "BLOCKING") {

                @Override
                protected void onEmptyBody() {
                    isOnProcess = false;
                }

                @Override
                protected void onRequestError(int code, String message) {
                    // The base handling runs first, then the flag is cleared, and the error text
                    // is shown only if the screen is visible.
                    super.onRequestError(code, message);
                    isOnProcess = false;
                    if (isOnScreen)
                        BaseUtitlity.showToast(mContextActivity, message);
                }

                @Override
                protected void handleBody(Manifest response) {
                    isOnProcess = false;
                    if (isOnScreen && response != null) {
                        // The list screen reads this flag in onResume and reloads its manifest tab
                        // once.
                        sharedPrefUtils.saveValue("DRS_REFRESH_NEED",true);
                        Bundle bundle = new Bundle();
                        // Passes the code from the response, not the local manifestCode.
                        bundle.putString("CODE", response.getManifestCode());
                        bundle.putBoolean("isFromCreate", true);
                        Intent intent = new Intent(mContextActivity, ActivityRTOManifestScan.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        // Closing the form here means Back from the scan screen skips past it.
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<Manifest> call, Throwable t) {

                    super.onFailure(call, t);
                    isOnProcess = false;
                }
            });
        } catch (Exception cc) {

        }
    }

    /**
     * Fetches the destination locations. On success it caches them and opens the drop-down at
     * once, so a single tap both loads and shows the choices.
     */
    private void getLocation() {
        isOnProcess = true;
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            Call<LocationsResponse> request = RetrofitWebConnector.getConnector(sharedPrefUtils).manifest_destination_locations();
            request.enqueue(new RetroCustumCallBack<LocationsResponse>(mContextActivity, true, true, "", "BLOCKING") {

                @Override
                protected void onEmptyBody() {

                    isOnProcess = false;
                }

                @Override
                protected void onRequestError(int code, String message) {
                    super.onRequestError(code, message);
                    isOnProcess = false;
                }


                @Override
                protected void handleBody(LocationsResponse response) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        if (response != null) {
                            // If the response has no list, locations stays null and the next tap
                            // retries the fetch.
                            if (response.getLocations() != null) {
                                locations = response.getLocations();
                                gotoFESelection();
                            }
                        }
                    }
                }


                @Override
                public void onFailure(Call<LocationsResponse> call, Throwable t) {

                    super.onFailure(call, t);
                    isOnProcess = false;
                }
            });
        } catch (Exception cc) {

        }
    }

    /**
     * Does nothing at all when Utils.checkInternet reports no connection. On success the server's
     * code replaces manifestCode and the field text.
     */
    private void getManifestId() {
        if (Utils.checkInternet(mContextActivity)) {
            isOnProcess = true;
            try {


                Call<DRSIdResponse> request = RetrofitWebConnector.getConnector(sharedPrefUtils).hub_manifest_code();
                request.enqueue(new RetroCustumCallBack<DRSIdResponse>(mContextActivity, true, true, "", "BLOCKING") {

                    @Override
                    protected void onEmptyBody() {
                        isOnProcess = false;
                    }

                    @Override
                    protected void onRequestError(int code, String message) {
                        super.onRequestError(code, message);
                        isOnProcess = false;
                        if (isOnScreen)
                            BaseUtitlity.showErrorToast(mContextActivity, message);
                    }

                    @Override
                    protected void handleBody(DRSIdResponse response) {
                        isOnProcess = false;
                        if (isOnScreen && response != null) {

                            manifestCode = response.getManifestCode();
                            binding.codeEt.setText(manifestCode);
                        }
                    }

                    @Override
                    public void onFailure(Call<DRSIdResponse> call, Throwable t) {

                        super.onFailure(call, t);
                        isOnProcess = false;
                    }
                });
            } catch (Exception cc) {

            }
        }
    }

    @Override
    protected int getLayoutId() {
        // The content view comes from view binding in onCreate.
        return -1;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setViews, which wires every listener through it.
        binding = ActivityCreaterRtoBagBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home case is the toolbar back icon and finishes the form. Every item, handled or
        // not, returns true.
        switch (item.getItemId()) {
            case android.R.id.home:

                finish();
        }
        return true;

    }

    void setViews() {
        if (intentBundle != null) {
            // If the bundle lacks "CODE", manifestCode becomes null and the user must fetch or
            // scan a code.
            manifestCode = intentBundle.getString("CODE");
        }
        if (StringUtils.isBlank("code")) {
            finish();
            return;
        }
        // Must be set before any request, because getConnector takes it.
        sharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        binding.toolbar.appcompatToolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(binding.toolbar.appcompatToolbar);
        binding.toolbar.messageTitle.setText(mContextActivity.getResources().getString(R.string.create_rto_manifest));
        // The layout stays hidden while listeners are attached and is shown again at the end of
        // this method.
        binding.rootLayout.setVisibility(View.GONE);
        binding.destinationEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (locations == null) {
                    getLocation();
                } else {
                    gotoFESelection();
                }
            }
        });

        // Tapping the refresh icon asks the server for a new manifest code.
        binding.codeEt.icon.setImageResource(R.drawable.ic_refresh);
        binding.codeEt.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getManifestId();
            }
        });
        // Tapping the field itself opens the scanner with ENTITY and TITLE extras; its result
        // returns through scanPage.
        binding.codeEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContextActivity, ActivityCommonScan.class);
                Bundle bundle = new Bundle();
                bundle.putString("ENTITY", "Manifest Code");
                bundle.putString("TITLE", "Manifest Code Scan");
                intent.putExtras(bundle);
                scanPage.launch(intent);
            }
        });
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order. With both values null, only "Please generate Manifest ID"
                // is shown, and the destination message appears only once a code exists.
                if (destination != null && manifestCode != null) {
                    createRTOManifest();
                } else if (manifestCode == null) {
                    BaseUtitlity.showErrorToast(mContextActivity, "Please generate Manifest ID");
                } else {
                    BaseUtitlity.showErrorToast(mContextActivity, "Please select destination location");
                }
            }
        });
        binding.rootLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Builds the name list in the same order as locations, so the returned position indexes
     * straight into it. A null or empty list opens nothing.
     */
    private void gotoFESelection() {


        if (locations != null && locations.size() > 0) {
            ArrayList<String> strings=new ArrayList<>();
            for (int i=0;i<locations.size();i++){
                strings.add(locations.get(i).getName());
            }
            if (locations.size() > 0) {

                Bundle bundle2 = new Bundle();
                bundle2.putString("hint_text", "Select Destination");
                bundle2.putStringArrayList("values_list", strings);

                Intent intent = new Intent(mContextActivity, ActivityCustomDropDown.class);
                intent.putExtras(bundle2);
                selectFE.launch(intent);

            }

        }
    }
}
