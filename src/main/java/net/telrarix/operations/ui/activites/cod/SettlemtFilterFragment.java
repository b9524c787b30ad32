package net.telrarix.operations.ui.activites.cod;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import net.telrarix.operations.R;
import net.telrarix.operations.databinding.FragmentSettlementFiltersBinding;
import net.telrarix.operations.datamodels.InBoundTripFilter;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.InboundFilterSelectionInterface;
import net.telrarix.operations.ui.custom_views.CustomDropDownNew;
import net.telrarix.operations.utility.GsonUtility;

/**
 * Bottom sheet for the settlement list's date range. It opens with the filter passed as JSON and
 * reports a new filter through the listener: "APPLY" with the chosen range, or "CLEAR" with an
 * empty filter (the list then falls back to its default range).
 */
public class SettlemtFilterFragment extends BottomSheetDialogFragment {
    FragmentSettlementFiltersBinding binding;
    InboundFilterSelectionInterface listener;
    InBoundTripFilter filter;
    String filterJson;
    Context context;
    boolean active = true;
    Calendar fromCal = Calendar.getInstance(), toCal = Calendar.getInstance();
    /**
     * A bound counts as chosen once its date or time was picked, or when the incoming filter had
     * it.
     */
    boolean fromSet = false, toSet = false;
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
    SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());

    /**
     * Leaves listener null; only for the framework, which recreates fragments with no arguments.
     */
    public SettlemtFilterFragment() {
    }

    public SettlemtFilterFragment(InboundFilterSelectionInterface listener, String filterJson) {
        this.listener = listener;
        this.filterJson = filterJson;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        if (filter.getStartDate() != null) {
            fromCal.setTimeInMillis(filter.getStartDate());
            fromSet = true;
        }
        if (filter.getEndDate() != null) {
            toCal.setTimeInMillis(filter.getEndDate());
            toSet = true;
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
            listener.onSelect(new InBoundTripFilter(), "CLEAR");
            if (isCancelable())
                dismiss();
        });
        binding.btnSave.setOnClickListener(v -> {
            // Both ends are needed, since the list sends a range; no range at all means "default".
            if (fromSet != toSet) {
                BaseUtitlity.showToast(context, "Please select both From and To date");
                return;
            }
            if (fromSet && fromCal.getTimeInMillis() > toCal.getTimeInMillis()) {
                BaseUtitlity.showToast(context, "From date must be before To date");
                return;
            }
            filter.setStartDate(fromSet ? fromCal.getTimeInMillis() : null);
            filter.setEndDate(toSet ? toCal.getTimeInMillis() : null);
            listener.onSelect(filter, "APPLY");
            if (isCancelable())
                dismiss();
        });
    }

    /**
     * The first date picked for a bound gets that bound's default time: 00:00 for From and 23:59
     * for To, so a date-only range covers whole days.
     */
    private void pickDate(final boolean from) {
        final Calendar cal = from ? fromCal : toCal;
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                if (!active)
                    return;
                cal.set(year, month, day);
                if (from && !fromSet) {
                    setTime(cal, 0, 0, 0);
                    fromSet = true;
                } else if (!from && !toSet) {
                    setTime(cal, 23, 59, 59);
                    toSet = true;
                }
                setDateTexts();
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * A time picked before any date applies to today.
     */
    private void pickTime(final boolean from) {
        final Calendar cal = from ? fromCal : toCal;
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                if (!active)
                    return;
                setTime(cal, hour, minute, from ? 0 : 59);
                if (from)
                    fromSet = true;
                else
                    toSet = true;
                setDateTexts();
            }
        }, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), false).show();
    }

    private void setTime(Calendar cal, int hour, int minute, int second) {
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, second);
        cal.set(Calendar.MILLISECOND, second == 59 ? 999 : 0);
    }

    private void setDateTexts() {
        showDate(binding.fromDateTv, binding.fromTimeTv, fromCal, fromSet);
        showDate(binding.toDateTv, binding.toTimeTv, toCal, toSet);
    }

    private void showDate(CustomDropDownNew dateTv, CustomDropDownNew timeTv, Calendar cal, boolean set) {
        if (set) {
            dateTv.setText(dateFormat.format(cal.getTime()));
            timeTv.setText(timeFormat.format(cal.getTime()));
        } else {
            dateTv.setText("");
            timeTv.setText("");
        }
    }

    /**
     * Opens the sheet at its full content height, as the other bottom sheets do.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final View view = getView();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        view.post(() -> {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
    }
}
