/*
 * Shows one inbound trip and lets the user move it to its next step. setViews reads the code and
 * calls getTripDetails, whose reply fills the shared trip field and then drives setDetails.
 * onActionClick reads the same field either to launch the unload screen or to confirm and call
 * updateTrip. Both requests share isOnProcess, so a call made while another is running is dropped,
 * not queued. After a successful update, or a RESULT_OK from the unload screen, the trip is
 * fetched again and the button switches to the trip's new action.
 */
package net.telrarix.operations.ui.activites.inbound;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.HashMap;

import net.telrarix.operations.R;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.databinding.ActivityInboundTripDetailsBinding;
import net.telrarix.operations.datamodels.Trip;
import net.telrarix.operations.datamodels.reponse.GetTripsResponse;
import net.telrarix.operations.modules.AppUtitlity;
import net.telrarix.operations.modules.BaseActivity;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.CustomDialoInterface;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

/**
 * Details of one inbound trip, opened with the "tripCode" extra: origin, route, times, manifest
 * and shipment counts, state, and the trip's next action (mark arrived, unload, complete).
 * Returns RESULT_OK once an action changed the trip, so the list reloads.
 */
public class ActivityInboundTripDetails extends BaseActivity {
    ActivityInboundTripDetailsBinding binding;
    String tripCode;
    /**
     * Null until the first successful fetch, and replaced on each reload. onActionClick does
     * nothing while it is null.
     */
    Trip trip;

    private ActivityResultLauncher<Intent> unloadPage;

    public ActivityInboundTripDetails() {
        // Registered in the constructor because launchers must exist before the activity starts.
        unloadPage = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only RESULT_OK from the unload screen counts. This screen then reports
                    // RESULT_OK too and reloads, while a cancelled unload changes nothing.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        setResult(Activity.RESULT_OK);
                        // If the screen is no longer shown, the reload is skipped but the result
                        // is still set.
                        if (isOnScreen)
                            getTripDetails();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInboundTripDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // setViews must follow setContentView because it reads binding views.
        setViews();
    }

    @Override
    protected int getLayoutId() {
        // The layout comes from the view binding in onCreate.
        return -1;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home only finishes the screen, so the caller gets whatever result an earlier update or
        // unload already set.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    void setViews() {
        if (intentBundle != null) {
            tripCode = intentBundle.getString("tripCode");
        }
        // A null, empty or whitespace-only code closes the screen before any request is sent.
        if (tripCode == null || tripCode.trim().length() == 0) {
            finish();
            return;
        }
        binding.toolbar.appcompatToolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(binding.toolbar.appcompatToolbar);
        binding.toolbar.messageTitle.setText("Trip Details");
        binding.toolbar.secondTitle.setText(tripCode);
        binding.toolbar.secondTitle.setVisibility(View.VISIBLE);
        // The trip card and action button stay hidden until setDetails runs, so an empty or failed
        // fetch leaves only the toolbar.
        binding.topLyt.setVisibility(View.GONE);
        binding.buttonAction.setVisibility(View.GONE);
        binding.buttonAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionClick();
            }
        });
        getTripDetails();
    }

    /**
     * Loads the trip with its shipment count by code; the first trip of the reply is shown.
     */
    private void getTripDetails() {
        // Returns without retrying when a request is already running or there is no connection.
        if (isOnProcess || !Utils.checkInternet(mContextActivity))
            return;
        isOnProcess = true;
        try {
            HashMap<String, Object> request = new HashMap<>();
            request.put("tripCode", tripCode);
            request.put("tripFetchType", "INBOUND_TRIP");
            RetrofitWebConnector.getConnector(sharedPrefs).trip_fetch_shipment_count(request).enqueue(new RetroCustumCallBack<GetTripsResponse>(mContextActivity, true, true, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    isOnProcess = false;
                }

                @Override
                protected void onRequestError(int code, String msg) {
                    super.onRequestError(code, msg);
                    isOnProcess = false;
                    if (isOnScreen)
                        BaseUtitlity.showErrorToast(mContextActivity, msg);
                }

                @Override
                protected void handleBody(GetTripsResponse body) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        // Both 200 and 202 in the body's status count as success. Any other code
                        // shows the status message and is passed to Utils.onSuccessCode.
                        if (body.getStatus().getCode() == 200 || body.getStatus().getCode() == 202) {
                            // Only the first trip is used even if several come back. A null or
                            // empty list shows "Trip not found" and leaves any trip shown earlier
                            // on screen.
                            if (body.getResponse() != null && body.getResponse().getTrips() != null && body.getResponse().getTrips().size() > 0) {
                                trip = body.getResponse().getTrips().get(0);
                                setDetails();
                            } else {
                                BaseUtitlity.showToast(mContextActivity, "Trip not found");
                            }
                        } else {
                            BaseUtitlity.showToast(mContextActivity, body.getStatus().getMessage());
                            Utils.onSuccessCode(body.getStatus(), mContextActivity);
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetTripsResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }
            });
        } catch (Exception e) {
        }
    }

    private void setDetails() {
        binding.topLyt.setVisibility(View.VISIBLE);
        binding.textId.setText(trip.getTripCode());
        // Missing text and times show "-" through the helpers below, so a trip that has not
        // started or finished still fills every row.
        binding.originTv.setText(textOrDash(trip.getOriginLocationName()));
        binding.routeTv.setText(textOrDash(trip.getRouteName()));
        binding.startedTimeTv.setText(dateOrDash(trip.getStartedAt()));
        binding.completedTimeTv.setText(dateOrDash(trip.getCompletedAt()));
        binding.manifestCountTv.setText("Manifests : " + trip.getManifestCount());
        binding.shipmentsCountTv.setText("Shipments : " + trip.getShipmentCount());
        binding.textViewState.setText(trip.getTripStatus());
        // Same state colours as the trip list.
        if (trip.getTripStatus() != null) {
            if (trip.getTripStatus().equalsIgnoreCase("ARRIVED")) {
                binding.textViewState.setTextColor(getResources().getColor(R.color.colour_0248FF));
                binding.textViewState.setBackgroundResource(R.drawable.rounded_e8eeff);
            } else if (trip.getTripStatus().equalsIgnoreCase("PENDING")) {
                binding.textViewState.setTextColor(getResources().getColor(R.color.colour_BE5B01));
                binding.textViewState.setBackgroundResource(R.drawable.rounded_fcf2d9);
            } else if (trip.getTripStatus().equalsIgnoreCase("COMPLETED")) {
                binding.textViewState.setTextColor(getResources().getColor(R.color.pure_black));
                binding.textViewState.setBackgroundResource(R.drawable.rounded_f0f0f0);
            }
        }
        // The button follows the trip's action as the list does; any other action hides it.
        binding.buttonAction.setVisibility(View.GONE);
        String action = trip.getAction();
        if (action != null && action.equalsIgnoreCase("UNLOAD_TRIP")) {
            binding.buttonAction.setVisibility(View.VISIBLE);
            binding.buttonAction.setText("Unload");
            binding.buttonAction.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_color)));
        } else if (action != null && action.equalsIgnoreCase("MARK_ARRIVED")) {
            binding.buttonAction.setVisibility(View.VISIBLE);
            binding.buttonAction.setText("Mark Arrived");
            binding.buttonAction.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colour_0B1323)));
        } else if (action != null && action.equalsIgnoreCase("COMPLETE_TRIP")) {
            binding.buttonAction.setVisibility(View.VISIBLE);
            binding.buttonAction.setText("Complete");
            binding.buttonAction.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colour_0B1323)));
        }
    }

    private String textOrDash(String text) {
        // Null, empty or whitespace-only text shows "-". Other text is shown as given, without
        // trimming, so " Hub " stays " Hub ".
        return text != null && text.trim().length() > 0 ? text : "-";
    }

    /**
     * Times arrive as epoch-millisecond strings; a trip not yet started or completed shows "-".
     */
    private String dateOrDash(String epochMillis) {
        if (epochMillis == null || epochMillis.trim().length() == 0)
            return "-";
        // The string is turned into a long and formatted for display by Utils.
        return Utils.getDisplayDate(Utils.convertStingToLong(epochMillis));
    }

    /**
     * Unload opens the trip's bag unload screen; arrive and complete are confirmed first and sent
     * as a trip update.
     */
    private void onActionClick() {
        // Does nothing before a trip loads or when the trip has no action. Any action other than
        // the three below is ignored.
        if (trip == null || trip.getAction() == null)
            return;
        if (trip.getAction().equalsIgnoreCase("UNLOAD_TRIP")) {
            Bundle bundle = new Bundle();
            // The unload screen gets the trip id, not the code shown on this screen.
            bundle.putString("tripId", trip.getTripId());
            Intent intent = new Intent(mContextActivity, ActivityTripManifestUnload.class);
            intent.putExtras(bundle);
            // The launcher registered in the constructor receives the unload screen's result.
            unloadPage.launch(intent);
        } else if (trip.getAction().equalsIgnoreCase("MARK_ARRIVED") || trip.getAction().equalsIgnoreCase("COMPLETE_TRIP")) {
            // The two messages differ only in the target state.
            String message = trip.getAction().equalsIgnoreCase("MARK_ARRIVED")
                    ? "Are you sure you want to Mark trip - " + trip.getTripCode() + " as Arrived?"
                    : "Are you sure you want to Mark trip - " + trip.getTripCode() + " as Completed?";
            // Cancel sends nothing.
            AppUtitlity.showCustomDialog(mContextActivity, null, message, "Cancel", "Confirm", new CustomDialoInterface() {
                @Override
                public void clickonButton(boolean confirm) {
                    // The id, action and code are read from the trip field when Confirm is tapped.
                    if (confirm)
                        updateTrip(trip.getTripId(), trip.getAction(), trip.getTripCode());
                }
            });
        }
    }

    private void updateTrip(String tripId, final String action, final String shownCode) {
        // Returns without retrying when a request is already running or there is no connection.
        if (isOnProcess || !Utils.checkInternet(mContextActivity))
            return;
        isOnProcess = true;
        try {
            HashMap<String, Object> request = new HashMap<>();
            request.put("tripId", tripId);
            // The trip's own action string is sent back unchanged as the update to perform.
            request.put("action", action);
            RetrofitWebConnector.getConnector(sharedPrefs).trip_update(request).enqueue(new RetroCustumCallBack<GetTripsResponse>(mContextActivity, true, true, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    isOnProcess = false;
                }

                @Override
                protected void onRequestError(int code, String msg) {
                    super.onRequestError(code, msg);
                    isOnProcess = false;
                    if (isOnScreen)
                        BaseUtitlity.showErrorToast(mContextActivity, msg);
                }

                @Override
                protected void handleBody(GetTripsResponse body) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        if (body.getStatus().getCode() == 200 || body.getStatus().getCode() == 202) {
                            // Only MARK_ARRIVED and COMPLETE_TRIP reach here from onActionClick,
                            // so any action other than MARK_ARRIVED is reported as Completed.
                            if (action.equalsIgnoreCase("MARK_ARRIVED"))
                                BaseUtitlity.showScanSuccess(mContextActivity, "Successfully marked - " + shownCode + " as Arrived");
                            else
                                BaseUtitlity.showScanSuccess(mContextActivity, "Successfully marked - " + shownCode + " as Completed");
                            // The list behind this screen reloads when it gets RESULT_OK.
                            setResult(Activity.RESULT_OK);
                            // isOnProcess was cleared above, so this reload passes the guard and
                            // redraws the state and button.
                            getTripDetails();
                        } else {
                            BaseUtitlity.showToast(mContextActivity, body.getStatus().getMessage());
                            Utils.onSuccessCode(body.getStatus(), mContextActivity);
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetTripsResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }
            });
        } catch (Exception e) {
        }
    }
}
