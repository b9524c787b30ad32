/*
 * Lets the user pick a from and a to date-time in a bottom sheet and passes the result back to the
 * opener's listener. onViewCreated parses filterJson, copies any stored start and end times into
 * the shared DateRange, then wires the pickers. Each pick updates range and redraws the four
 * fields through setDateTexts. Save accepts the range only when both ends are set or neither is,
 * and from is not after to; it then writes them into the filter. active turns false on detach or
 * dismiss and is handed to the pickers as a check.
 */
package net.telrarix.operations.ui.activites.cod;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;


import net.telrarix.operations.R;
import net.telrarix.operations.databinding.FragmentSettlementFiltersBinding;
import net.telrarix.operations.datamodels.InBoundTripFilter;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.InboundFilterSelectionInterface;
import net.telrarix.operations.ui.custom_views.DateRange;
import net.telrarix.operations.utility.GsonUtility;

/**
 * Bottom sheet for the settlement list's date range. It opens with the filter passed as JSON and
 * reports a new filter through the listener: "APPLY" with the chosen range, or "CLEAR" with an
 * empty filter (the list then falls back to its default range).
 */
public class SettlemtFilterFragment extends BottomSheetDialogFragment {
    FragmentSettlementFiltersBinding binding;
    InboundFilterSelectionInterface listener;
    /**
     * Parsed from filterJson in onViewCreated, or created new when that JSON is blank or parses to
     * null; Save writes into this same object before reporting it.
     */
    InBoundTripFilter filter;
    String filterJson;
    Context context;
    /**
     * Passed to DateRange as a supplier, so its value is read whenever DateRange calls it, not
     * when the picker opens.
     */
    boolean active = true;
    /**
     * Holds both calendars and whether each end has been picked; the fromSet and toSet flags, not
     * the calendar values, decide whether an end counts.
     */
    DateRange range = new DateRange();

    /**
     * Leaves listener null; only for the framework, which recreates fragments with no arguments.
     */
    public SettlemtFilterFragment() {
    }

    /**
     * filterJson is also kept in a field rather than in arguments, so a sheet the framework
     * recreates starts from an empty filter.
     */
    public SettlemtFilterFragment(InboundFilterSelectionInterface listener, String filterJson) {
        this.listener = listener;
        this.filterJson = filterJson;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, which is why it is called here and not
        // in onViewCreated.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSettlementFiltersBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The sizing runs in onStart because the dialog and its bottom-sheet container exist by
        // then.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the sheet does not hold on to its views after they are destroyed.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        if (filterJson != null && filterJson.trim().length() > 0) {
            filter = GsonUtility.fromStrToObj(filterJson, InBoundTripFilter.class);
        }
        if (filter == null) {
            filter = new InBoundTripFilter();
        }
        // Only ends stored in the filter are marked as set; a filter with only a start date opens
        // with only From filled, and Save then asks for both.
        if (filter.getStartDate() != null) {
            range.fromCal.setTimeInMillis(filter.getStartDate());
            range.fromSet = true;
        }
        if (filter.getEndDate() != null) {
            range.toCal.setTimeInMillis(filter.getEndDate());
            range.toSet = true;
        }
        binding.titleTv.setText("Filter Settlements");
        binding.fromDateTv.setHinText("From Date");
        binding.fromTimeTv.setHinText("From Time");
        binding.toDateTv.setHinText("To Date");
        binding.toTimeTv.setHinText("To Time");
        setDateTexts();

        binding.closeButton.setOnClickListener(v -> {
            if (isCancelable())
                dismiss();
        });
        binding.fromDateTv.setOnClickListener(v -> pickDate(true));
        binding.fromTimeTv.setOnClickListener(v -> pickTime(true));
        binding.toDateTv.setOnClickListener(v -> pickDate(false));
        binding.toTimeTv.setOnClickListener(v -> pickTime(false));
        binding.btnClear.setOnClickListener(v -> {
            if (listener != null)
                listener.onSelect(new InBoundTripFilter(), "CLEAR");
            if (isCancelable())
                dismiss();
        });
        binding.btnSave.setOnClickListener(v -> {
            // Both ends are needed, since the list sends a range; no range at all means "default".
            if (range.fromSet != range.toSet) {
                BaseUtitlity.showToast(context, "Please select both From and To date");
                return;
            }
            // Equal times pass; a range from 10:00 to 09:00 on the same day is refused.
            if (range.fromSet && range.fromCal.getTimeInMillis() > range.toCal.getTimeInMillis()) {
                BaseUtitlity.showToast(context, "From date must be before To date");
                return;
            }
            // With neither end set, both dates become null, so pressing Save with nothing picked
            // reports a filter without dates under APPLY.
            filter.setStartDate(range.fromSet ? range.fromCal.getTimeInMillis() : null);
            filter.setEndDate(range.toSet ? range.toCal.getTimeInMillis() : null);
            if (listener != null)
                listener.onSelect(filter, "APPLY");
            if (isCancelable())
                dismiss();
        });
    }

    private void pickDate(final boolean from) {
        range.pickDate(context, from, () -> active, this::setDateTexts);
    }

    private void pickTime(final boolean from) {
        range.pickTime(context, from, () -> active, this::setDateTexts);
    }

    private void setDateTexts() {
        range.show(binding.fromDateTv, binding.fromTimeTv, binding.toDateTv, binding.toTimeTv);
    }

    /**
     * Opens the sheet at its full content height, as the other bottom sheets do.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        // The container wraps its content, and the peek height is later set to the view's measured
        // height so the whole sheet shows when it opens.
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final View view = getView();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // post defers the read until after layout, so the height used is the one measured for the
        // content.
        view.post(() -> {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
    }
}
