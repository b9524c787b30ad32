package net.telrarix.operations.ui.custom_views;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/**
 * The From and To bounds of a filter sheet's date range, picked with the date and time dialogs
 * and shown in the sheet's date and time fields.
 */
public class DateRange {

    public final Calendar fromCal = Calendar.getInstance();
    public final Calendar toCal = Calendar.getInstance();
    /**
     * A bound counts as chosen once its date or time was picked, or when the incoming filter had
     * it.
     */
    public boolean fromSet = false, toSet = false;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());

    /**
     * The first date picked for a bound gets that bound's default time: 00:00 for From and 23:59
     * for To, so a date-only range covers whole days. A pick made once the sheet is gone (active
     * false) is dropped; otherwise picked runs after it.
     */
    public void pickDate(Context context, final boolean from, final BooleanSupplier active, final Runnable picked) {
        final Calendar cal = from ? fromCal : toCal;
        new DatePickerDialog(context, (datePicker, year, month, day) -> {
            if (!active.getAsBoolean())
                return;
            cal.set(year, month, day);
            if (from && !fromSet) {
                setTime(cal, 0, 0, 0);
                fromSet = true;
            } else if (!from && !toSet) {
                setTime(cal, 23, 59, 59);
                toSet = true;
            }
            picked.run();
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * A time picked before any date applies to today.
     */
    public void pickTime(Context context, final boolean from, final BooleanSupplier active, final Runnable picked) {
        final Calendar cal = from ? fromCal : toCal;
        new TimePickerDialog(context, (timePicker, hour, minute) -> {
            if (!active.getAsBoolean())
                return;
            setTime(cal, hour, minute, from ? 0 : 59);
            if (from)
                fromSet = true;
            else
                toSet = true;
            picked.run();
        }, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), false).show();
    }

    private void setTime(Calendar cal, int hour, int minute, int second) {
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, second);
        cal.set(Calendar.MILLISECOND, second == 59 ? 999 : 0);
    }

    /** Writes both bounds into the sheet's fields; an unchosen bound shows empty fields. */
    public void show(CustomDropDownNew fromDateTv, CustomDropDownNew fromTimeTv, CustomDropDownNew toDateTv, CustomDropDownNew toTimeTv) {
        show(fromDateTv, fromTimeTv, fromCal, fromSet);
        show(toDateTv, toTimeTv, toCal, toSet);
    }

    private void show(CustomDropDownNew dateTv, CustomDropDownNew timeTv, Calendar cal, boolean set) {
        if (set) {
            dateTv.setText(dateFormat.format(cal.getTime()));
            timeTv.setText(timeFormat.format(cal.getTime()));
        } else {
            dateTv.setText("");
            timeTv.setText("");
        }
    }
}
