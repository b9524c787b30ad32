/*
 * Collects a manifest code and a destination location, then asks the server to create a forward
 * manifest. The code can come from the launch bundle's CODE extra, from the server through the
 * refresh icon (getManifestId), or from a scan screen (scanPage). The destination comes from a
 * server location list shown in a drop-down screen (getLocation, then gotoFESelection, then
 * selectFE). The save button calls createManifest only once both manifestCode and destination are
 * set. Each request sets the shared isOnProcess flag before it is enqueued, and each callback path
 * clears it again; UI updates run only while isOnScreen holds.
 */
package net.telrarix.operations.ui.activites.forward_manifest;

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

public class ActivityCreateManifest extends BaseActivity {
    ActivityCreaterRtoBagBinding binding;
    SharedPrefUtils sharedPrefUtils;
    /**
     * Filled from the launch bundle, getManifestId or scanPage; whichever ran last wins, and that
     * value is what the save button checks and createManifest sends.
     */
    String manifestCode;
    /**
     * Null until a location request returns a non-null list. Once set, taps on the destination
     * field skip the network and reopen the drop-down straight from this cached list.
     */
    ArrayList<Location> locations;
    /**
     * Set only in selectFE's result handler, so save is refused until the user has picked a
     * location from the drop-down.
     */
    Location destination;

    @Override
    protected int getLayoutId() {
        // Returns -1 because onCreate sets the content view from the inflated view binding, not
        // from a layout id.
        return -1;
    }

    @Override
    protected void initViews() {

    }

    /**
     * Sends manifestCode and the chosen destination's id as the request body. Callers must make
     * sure both are non-null; the save button checks this before calling.
     */
    private void createManifest() {
        isOnProcess = true;
        HashMap<String, Object> map = new HashMap<>();
        map.put("manifestCode", manifestCode);
        // Dereferences destination directly, which relies on the save button's null check having
        // passed.
        map.put("destLocationId", destination.getId());
        try {
            RetrofitWebConnector.getConnector(sharedPrefUtils).manifest_create(map)
                    .enqueue(new RetroCustumCallBack<Manifest>(mContextActivity, true, true, "", "BLOCKING") {
                        @Override
                        protected void onEmptyBody() {
                            isOnProcess = false;
                        }

                        @Override
                        protected void onRequestError(int code, String message) {
                            // The base handler runs first. The server message is then shown as a
                            // toast only if the screen is still showing.
                            super.onRequestError(code,message);
                            isOnProcess = false;
                            if (isOnScreen)
                                BaseUtitlity.showToast(mContextActivity, message);
                        }

                        @Override
                        protected void handleBody(Manifest drsIdResponse) {
                            isOnProcess = false;
                            if (isOnScreen && drsIdResponse != null) {
                                // ActivityForwardManifest.checkFragments reads this flag on
                                // resume, clears it and reloads the manifest list once.
                                sharedPrefUtils.saveValue("DRS_REFRESH_NEED",true);

                                Bundle bundle = new Bundle();
                                // The scan screen gets the code from the server's response rather
                                // than the local manifestCode, together with a flag saying it was
                                // opened right after creation.
                                bundle.putString("CODE", drsIdResponse.getManifestCode());
                                bundle.putBoolean("isFromCreate", true);

                                Intent intent = new Intent(mContextActivity, ActivityForwardManifestScan.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                // Finishing removes this form from the back stack, so pressing
                                // back on the scan screen does not return to it.
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(Call<Manifest> call, Throwable t) {
                            super.onFailure(call,t);
                            isOnProcess = false;
                        }
                    });
        } catch (Exception ignored) {
        }
    }

    /**
     * Fetches the forward destination locations, caches them and opens the drop-down at once. If
     * the response or its list is null, locations stays null, and the next tap on the field
     * fetches again.
     */
    private void getLocation() {
        isOnProcess = true;
        try {
            HashMap<String, Object> map = new HashMap<>();
            RetrofitWebConnector.getConnector(sharedPrefUtils).manifest_forward_destination_locations()
                    .enqueue(new RetroCustumCallBack<LocationsResponse>(mContextActivity, true, true, "", "BLOCKING") {
                        @Override
                        protected void onEmptyBody() {
                            isOnProcess = false;
                        }

                        @Override
                        protected void onRequestError(int code, String message) {
                            super.onRequestError(code,message);
                            isOnProcess = false;
                        }

                        @Override
                        protected void handleBody(LocationsResponse locationsResponse) {
                            isOnProcess = false;
                            if (isOnScreen && locationsResponse != null && locationsResponse.getLocations() != null) {
                                locations = locationsResponse.getLocations();
                                gotoFESelection();
                            }
                        }

                        @Override
                        public void onFailure(Call<LocationsResponse> call, Throwable t) {
                            super.onFailure(call,t);
                            isOnProcess = false;
                        }
                    });
        } catch (Exception ignored) {
        }
    }

    /**
     * Asks the server for a new manifest code, but only when Utils.checkInternet reports a
     * connection. Without one, nothing is sent and isOnProcess is left unchanged.
     */
    private void getManifestId() {
        if (Utils.checkInternet(mContextActivity)) {
            isOnProcess = true;
            try {
                RetrofitWebConnector.getConnector(sharedPrefUtils).hub_manifest_code()
                        .enqueue(new RetroCustumCallBack<DRSIdResponse>(mContextActivity, true, true, "", "BLOCKING") {
                            @Override
                            protected void onEmptyBody() {
                                isOnProcess = false;
                            }

                            @Override
                            protected void onRequestError(int code, String message) {
                                super.onRequestError(code,message);
                                isOnProcess = false;
                                // Unlike the location request, a failure here is shown to the user
                                // as an error toast.
                                if (isOnScreen)
                                    BaseUtitlity.showErrorToast(mContextActivity, message);
                            }

                            @Override
                            protected void handleBody(DRSIdResponse drsIdResponse) {
                                isOnProcess = false;
                                if (isOnScreen && drsIdResponse != null) {
                                    // Overwrites any code that came from the launch bundle or a
                                    // scan, and shows the new value in the code field.
                                    manifestCode = drsIdResponse.getManifestCode();
                                    binding.codeEt.setText(manifestCode);
                                }
                            }

                            @Override
                            public void onFailure(Call<DRSIdResponse> call, Throwable t) {
                                super.onFailure(call,t);
                                isOnProcess = false;
                            }
                        });
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Receives the drop-down's chosen index in selected_pos and maps it back into locations. This
     * works because gotoFESelection lists the names in the same order as the locations.
     */
    private final ActivityResultLauncher<Intent> selectFE = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    int selected = -1;
                    if (result.getData() != null)
                        selected = result.getData().getIntExtra("selected_pos", -1);
                    // With three locations, selected_pos 2 picks locations.get(2). A missing extra
                    // gives -1, and a value of 3 fails the size check; in both cases destination
                    // keeps its earlier value.
                    if (selected > -1 && locations != null && locations.size() > selected) {
                        destination = locations.get(selected);
                        try {
                            if (isOnScreen) {
                                binding.destinationEt.setText(destination.getName());
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
    );

    /**
     * Builds the name list in the same order as locations, so the position the drop-down returns
     * indexes locations directly. A null or empty list opens nothing.
     */
    private void gotoFESelection() {
        if (locations != null && locations.size() > 0) {
            ArrayList<String> strings = new ArrayList<>();
            for (int i = 0; i < locations.size(); i++) {
                strings.add(locations.get(i).getName());
            }

            if (locations.size() > 0) {
                Bundle bundle = new Bundle();
                // The hint and values_list extras are what ActivityCustomDropDown receives; the
                // choice returns through selectFE.
                bundle.putString("hint_text", "Select Destination");
                bundle.putStringArrayList("values_list", strings);
                Intent intent = new Intent(mContextActivity, ActivityCustomDropDown.class);
                intent.putExtras(bundle);

                selectFE.launch(intent);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated and set as content before setViews, because setViews and every
        // listener reach the views through it.
        binding = ActivityCreaterRtoBagBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        setViews();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the toolbar home action is handled; it closes this screen. Returning true marks
        // every item as consumed.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    /**
     * Reads CODE from the launch bundle, obtains SharedPrefUtils, sets up the toolbar and attaches
     * the click handlers for destination, refresh, scan and save.
     */
    void setViews() {

        if (intentBundle != null) {
            manifestCode = intentBundle.getString("CODE");
        }

        if (StringUtils.isBlank("code")) {
            finish();
            return;
        }

        // Must be assigned before any listener can fire, since each request builds its connector
        // from it.
        sharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);

        binding.toolbar.appcompatToolbar.setNavigationIcon(R.drawable.back);

        setSupportActionBar(binding.toolbar.appcompatToolbar);
        binding.toolbar.messageTitle.setText(mContextActivity.getResources().getString(R.string.create_manifest));
        // The root layout stays hidden while the listeners are attached and is made visible at the
        // end of this method.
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

        // The icon inside the code field requests a fresh code from the server, while a tap on the
        // field itself opens the scanner.
        binding.codeEt.icon.setImageResource(R.drawable.ic_refresh);
        binding.codeEt.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getManifestId();
            }
        });

        binding.codeEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContextActivity, ActivityCommonScan.class);
                Bundle bundle = new Bundle();
                // ENTITY and TITLE tell the scan screen what is being scanned; its result comes
                // back through scanPage.
                bundle.putString("ENTITY", "Manifest Code");
                bundle.putString("TITLE", "Manifest Code Scan");
                intent.putExtras(bundle);
                scanPage.launch(intent);
            }
        });

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When both are missing, the manifest code message shows because it is checked
                // first. With a code set but no destination, the location message shows instead.
                if (destination == null || manifestCode == null) {
                    if (manifestCode == null)
                        BaseUtitlity.showErrorToast(mContextActivity, "Please generate Manifest ID");
                    else
                        BaseUtitlity.showErrorToast(mContextActivity, "Please select destination location");
                } else {
                    createManifest();
                }
            }
        });

        binding.rootLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces manifestCode with the scanned CODE extra. A cancelled scan, or a result without
     * CODE, leaves the current code untouched.
     */
    private final ActivityResultLauncher<Intent> scanPage = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (isOnScreen && result.getResultCode() == Activity.RESULT_OK &&
                        result.getData() != null && result.getData().getExtras().getString("CODE") != null) {
                    manifestCode = result.getData().getExtras().getString("CODE");
                    binding.codeEt.setText(manifestCode);
                }
            }
    );

}
