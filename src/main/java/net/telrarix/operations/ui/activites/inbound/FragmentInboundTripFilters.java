/*
 * Builds the filter in a bottom sheet. onViewCreated parses filterJson into filter, or starts a
 * new one, seeds the DateRange from the stored start and end millis, prefills the fields and
 * status toggles, and wires the listeners. Origins and routes are fetched only on the first tap of
 * their button, kept in fields for later taps, and shown as popups that write the choice straight
 * into filter. Save checks the date range, writes the dates and statuses into the same filter
 * object and passes it to the listener. The active flag is cleared on detach or dismiss and gates
 * the network callbacks and the pickers. One isOnProcess flag covers both fetches, so only one can
 * run at a time.
 */
package net.telrarix.operations.ui.activites.inbound;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.telrarix.operations.R;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.FragmentInboundTripFiltersBinding;
import net.telrarix.operations.datamodels.InBoundTripFilter;
import net.telrarix.operations.datamodels.Location;
import net.telrarix.operations.datamodels.Route;
import net.telrarix.operations.datamodels.reponse.GetLocationsResponse;
import net.telrarix.operations.datamodels.reponse.GetRoutesResponse;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.InboundFilterSelectionInterface;
import net.telrarix.operations.ui.custom_views.DateRange;
import net.telrarix.operations.utility.GsonUtility;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

/**
 * Bottom sheet for the inbound trip list: date range, origin location, route and trip statuses.
 * It opens with the filter passed as JSON and reports through the listener: "APPLY" with the new
 * filter, or "CLEAR" with an empty one (the list then falls back to its default range).
 */
public class FragmentInboundTripFilters extends BottomSheetDialogFragment {
    FragmentInboundTripFiltersBinding binding;
    InboundFilterSelectionInterface listener;
    /**
     * Origin and route popups write into this object as soon as a choice is made; dates and
     * statuses are written into it only on Save.
     */
    InBoundTripFilter filter;
    /**
     * JSON of the filter used to prefill the sheet; null or blank starts from an empty filter.
     */
    String filterJson;
    Context context;
    SharedPrefUtils sharedPrefs;
    /**
     * active becomes false after detach or dismiss and is checked before any callback touches the
     * UI; isOnProcess is shared by getOrigins and getRoutes.
     */
    boolean active = true, isOnProcess = false;
    /**
     * Null until the first successful fetch and non-null afterwards, even when empty, so later
     * taps reuse it without another request.
     */
    ArrayList<Location> origins;
    ArrayList<Route> routes;
    /**
     * Holds the picked from and to calendars and whether each end has been set.
     */
    DateRange range = new DateRange();

    /**
     * Leaves listener null; only for the framework, which recreates fragments with no arguments.
     */
    public FragmentInboundTripFilters() {
    }

    /**
     * Callers use this constructor; the listener may be null, and every call to it checks for
     * that.
     */
    public FragmentInboundTripFilters(InboundFilterSelectionInterface listener, String filterJson) {
        this.listener = listener;
        this.filterJson = filterJson;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so that it applies when the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentInboundTripFiltersBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * By onStart the dialog and its view exist, which scrollAllView needs.
     */
    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        active = false;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        active = false;
    }

    /**
     * Callbacks check active, which onDismiss and onDetach clear, before they reach the binding.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        sharedPrefs = SharedPrefUtils.getInstance(context);
        // If parsing yields null, the check below still falls back to a new filter.
        if (filterJson != null && filterJson.trim().length() > 0) {
            filter = GsonUtility.fromStrToObj(filterJson, InBoundTripFilter.class);
        }
        if (filter == null) {
            filter = new InBoundTripFilter();
        }
        // Start and end are nullable boxed values; only the ends that are present mark the range
        // as set.
        if (filter.getStartDate() != null) {
            range.fromCal.setTimeInMillis(filter.getStartDate());
            range.fromSet = true;
        }
        if (filter.getEndDate() != null) {
            range.toCal.setTimeInMillis(filter.getEndDate());
            range.toSet = true;
        }
        binding.titleTv.setText("Filter Trips");
        binding.fromDateTv.setHinText("From Date");
        binding.fromTimeTv.setHinText("From Time");
        binding.toDateTv.setHinText("To Date");
        binding.toTimeTv.setHinText("To Time");
        binding.originBtn.setHinText("Origin");
        binding.routeBtn.setHinText("Route");
        setDateTexts();
        binding.originBtn.setText(filter.getOriginLocation() != null ? filter.getOriginLocation().getName() : "");
        binding.routeBtn.setText(filter.getRoute() != null ? filter.getRoute().getName() : "");
        // Status names are matched case-insensitively, and unknown strings check nothing; each
        // known status checks its own button.
        if (filter.getStatus() != null) {
            for (String status : filter.getStatus()) {
                if (status.equalsIgnoreCase("PENDING"))
                    binding.tripStatusBtn.check(binding.pendingBtn.getId());
                else if (status.equalsIgnoreCase("ARRIVED"))
                    binding.tripStatusBtn.check(binding.arrivedBtn.getId());
                else if (status.equalsIgnoreCase("COMPLETED"))
                    binding.tripStatusBtn.check(binding.completedBtn.getId());
            }
        }

        // When the sheet is not cancelable, close does nothing.
        binding.closeButton.setOnClickListener(v -> {
            if (isCancelable())
                dismiss();
        });
        binding.fromDateTv.setOnClickListener(v -> pickDate(true));
        binding.fromTimeTv.setOnClickListener(v -> pickTime(true));
        binding.toDateTv.setOnClickListener(v -> pickDate(false));
        binding.toTimeTv.setOnClickListener(v -> pickTime(false));
        // On the first tap the list is fetched, and the popup opens from the response handler.
        binding.originBtn.setOnClickListener(v -> {
            if (origins != null)
                showOrigins();
            else
                getOrigins();
        });
        binding.routeBtn.setOnClickListener(v -> {
            if (routes != null)
                showRoutes();
            else
                getRoutes();
        });
        // Clear sends a fresh empty filter and ignores whatever was picked in the sheet.
        binding.btnClear.setOnClickListener(v -> {
            if (listener != null)
                listener.onSelect(new InBoundTripFilter(), "CLEAR");
            if (isCancelable())
                dismiss();
        });
        binding.btnSave.setOnClickListener(v -> {
            // Both ends are needed, since the list sends them as a pair; no range means "default".
            if (range.fromSet != range.toSet) {
                BaseUtitlity.showToast(context, "Please select both From and To date");
                return;
            }
            // For example, a From of 10:00 and a To of 09:00 on the same day is rejected; equal
            // times pass.
            if (range.fromSet && range.fromCal.getTimeInMillis() > range.toCal.getTimeInMillis()) {
                BaseUtitlity.showToast(context, "From date must be before To date");
                return;
            }
            // When neither end is set, both dates become null, which the list reads as its default
            // range.
            filter.setStartDate(range.fromSet ? range.fromCal.getTimeInMillis() : null);
            filter.setEndDate(range.toSet ? range.toCal.getTimeInMillis() : null);
            // No status picked means every status, which the list expresses by leaving it out.
            ArrayList<String> statuses = new ArrayList<>();
            // Buttons are added in a fixed order, so the list reads PENDING, ARRIVED, COMPLETED
            // whatever order they were tapped in.
            List<Integer> checked = binding.tripStatusBtn.getCheckedButtonIds();
            if (checked.contains(binding.pendingBtn.getId()))
                statuses.add("PENDING");
            if (checked.contains(binding.arrivedBtn.getId()))
                statuses.add("ARRIVED");
            if (checked.contains(binding.completedBtn.getId()))
                statuses.add("COMPLETED");
            // An empty selection becomes null rather than an empty list.
            filter.setStatus(statuses.size() > 0 ? statuses : null);
            if (listener != null)
                listener.onSelect(filter, "APPLY");
            if (isCancelable())
                dismiss();
        });
    }

    /**
     * Loads the partner's locations once and then offers them; origin ids go into the trip
     * request's originLocationIds.
     */
    private void getOrigins() {
        // Returns without a request while another fetch is running or there is no connection.
        if (isOnProcess || !Utils.checkInternet(context))
            return;
        isOnProcess = true;
        try {
            HashMap<String, Object> map = new HashMap<>();
            // The partner id comes from shared preferences, "" when absent, and an empty map is
            // sent as the second argument.
            RetrofitWebConnector.getConnector(sharedPrefs).partner_locations(sharedPrefs.getValue("PARTNER_ID", ""), map)
                    .enqueue(new RetroCustumCallBack<GetLocationsResponse>(context, true, true, "", "BLOCKING") {
                        @Override
                        protected void onEmptyBody() {
                            isOnProcess = false;
                        }

                        @Override
                        protected void onRequestError(int code, String message) {
                            super.onRequestError(code, message);
                            isOnProcess = false;
                            if (active)
                                BaseUtitlity.showErrorToast(context, message);
                        }

                        @Override
                        protected void handleBody(GetLocationsResponse body) {
                            isOnProcess = false;
                            if (active) {
                                // Both 200 and 202 count as success here.
                                if (body.getStatus().getCode() == 200 || body.getStatus().getCode() == 202) {
                                    // A new list is made even when the body has no locations, so
                                    // the field is non-null and later taps show the empty message
                                    // without another fetch.
                                    origins = new ArrayList<>();
                                    if (body.getResponse() != null && body.getResponse().getLocations() != null)
                                        origins.addAll(body.getResponse().getLocations());
                                    showOrigins();
                                } else {
                                    BaseUtitlity.showErrorToast(context, body.getStatus().getMessage());
                                    Utils.onSuccessCode(body.getStatus(), context);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<GetLocationsResponse> call, Throwable t) {
                            super.onFailure(call, t);
                            isOnProcess = false;
                        }
                    });
        } catch (Exception e) {
            // Resets the flag so that a failed enqueue does not block every later fetch.
            isOnProcess = false;
        }
    }

    /**
     * Same flow as getOrigins but takes no arguments and fills routes, then opens the route popup.
     */
    private void getRoutes() {
        if (isOnProcess || !Utils.checkInternet(context))
            return;
        isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(sharedPrefs).routes_inbound_trips()
                    .enqueue(new RetroCustumCallBack<GetRoutesResponse>(context, true, true, "", "BLOCKING") {
                        @Override
                        protected void onEmptyBody() {
                            isOnProcess = false;
                        }

                        @Override
                        protected void onRequestError(int code, String message) {
                            super.onRequestError(code, message);
                            isOnProcess = false;
                            if (active)
                                BaseUtitlity.showErrorToast(context, message);
                        }

                        @Override
                        protected void handleBody(GetRoutesResponse body) {
                            isOnProcess = false;
                            if (active) {
                                if (body.getStatus().getCode() == 200 || body.getStatus().getCode() == 202) {
                                    routes = new ArrayList<>();
                                    if (body.getResponse() != null && body.getResponse().getRoutes() != null)
                                        routes.addAll(body.getResponse().getRoutes());
                                    showRoutes();
                                } else {
                                    BaseUtitlity.showErrorToast(context, body.getStatus().getMessage());
                                    Utils.onSuccessCode(body.getStatus(), context);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<GetRoutesResponse> call, Throwable t) {
                            super.onFailure(call, t);
                            isOnProcess = false;
                        }
                    });
        } catch (Exception e) {
            isOnProcess = false;
        }
    }

    /**
     * Each menu item id is the index into origins, which the click handler uses to look it up.
     */
    private void showOrigins() {
        // Needs origins to be non-null; both callers only reach here after it has been filled.
        if (origins.size() == 0) {
            BaseUtitlity.showToast(context, "No origin locations found");
            return;
        }
        PopupMenu popup = new PopupMenu(context, binding.originBtn);
        for (int i = 0; i < origins.size(); i++)
            popup.getMenu().add(1, i, i + 1, origins.get(i).getName());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The whole Location object is stored in filter, not only its name.
                filter.setOriginLocation(origins.get(item.getItemId()));
                binding.originBtn.setText(origins.get(item.getItemId()).getName());
                return true;
            }
        });
        popup.show();
    }

    /**
     * Mirrors showOrigins for routes: ids are indexes into routes, and an empty list only shows a
     * toast.
     */
    private void showRoutes() {
        if (routes.size() == 0) {
            BaseUtitlity.showToast(context, "No routes found");
            return;
        }
        PopupMenu popup = new PopupMenu(context, binding.routeBtn);
        for (int i = 0; i < routes.size(); i++)
            popup.getMenu().add(1, i, i + 1, routes.get(i).getName());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                filter.setRoute(routes.get(item.getItemId()));
                binding.routeBtn.setText(routes.get(item.getItemId()).getName());
                return true;
            }
        });
        popup.show();
    }

    private void pickDate(final boolean from) {
        // Passes the active flag as a supplier and setDateTexts as the callback that redraws the
        // four date and time fields.
        range.pickDate(context, from, () -> active, this::setDateTexts);
    }

    private void pickTime(final boolean from) {
        range.pickTime(context, from, () -> active, this::setDateTexts);
    }

    /**
     * Redraws all four fields from range, so one call covers any end that changed.
     */
    private void setDateTexts() {
        range.show(binding.fromDateTv, binding.fromTimeTv, binding.toDateTv, binding.toTimeTv);
    }

    /**
     * Opens the sheet at its full content height, as the other bottom sheets do.
     */
    private void scrollAllView() {
        // Takes the material bottom sheet container out of the dialog and lets it wrap its content
        // height.
        Dialog dialog = getDialog();
        View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final View view = getView();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted so it runs after layout, when getMeasuredHeight gives the real content height
        // used as the peek height.
        view.post(() -> {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
    }
}
