package net.telrarix.operations.modules;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.telrarix.operations.databinding.CustomToastMessageBinding;
import net.telrarix.operations.databinding.CustomToastSuccessMessageBinding;
import net.telrarix.operations.databinding.ScanSuccessToastBinding;

/**
 * Static UI helpers: toasts (plain, error, success, scan success) and RecyclerView layout
 * managers. Toasts must be shown from the main thread, except showToastThread.
 */
public class BaseUtitlity {

    /** Plain short toast. */
    public static void showToast(Context context, String message) {
        // Toast.makeText needs a thread with a Looper. From other threads, use showToastThread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Posts showToast to the main thread, so it may be called from any thread. */
    public static void showToastThread(final Context context, final String message) {
        // post is asynchronous, so the toast appears on a later main-loop turn, after this method
        // returns.
        new Handler(Looper.getMainLooper()).post(() -> showToast(context, message));
    }

    /** Long toast in the error style (layout custom_toast_message). */
    public static void showErrorToast(Context context, String message) {
        CustomToastMessageBinding binding = CustomToastMessageBinding.inflate(LayoutInflater.from(context));
        binding.toastText.setText(message);
        // The custom view replaces the default one, so toastText is what is seen. Custom-view
        // toasts show only in the foreground from API level 30.
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setView(binding.getRoot());
        toast.show();
    }

    /** Toast in the success style (layout custom_toast_success_message). */
    public static void showToastSuccess(Context context, String message) {
        CustomToastSuccessMessageBinding binding = CustomToastSuccessMessageBinding.inflate(LayoutInflater.from(context));
        binding.toastText.setText(message);
        // Only the error toast is long; the success and scan toasts are short.
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setView(binding.getRoot());
        toast.show();
    }

    /** Short toast confirming a scan (layout scan_success_toast). */
    public static void showScanSuccess(Context context, String message) {
        ScanSuccessToastBinding binding = ScanSuccessToastBinding.inflate(LayoutInflater.from(context));
        binding.toastText.setText(message);
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setView(binding.getRoot());
        toast.show();
    }

    /** Network/server failure notice; shown as an error-style toast. */
    public static void showSnackWithButton(Context context, String message) {
        // Shows no snackbar and no button; it is only the error toast.
        showErrorToast(context, message);
    }

    /** Vertical list; returns the layout manager it set. */
    public static LinearLayoutManager setVerticalLayoutManager(Context context, RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        // false means no reverse layout, so items start at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        return layoutManager;
    }

    /** Horizontal list; returns the layout manager it set. */
    public static LinearLayoutManager setHorizontalLayoutManager(Context context, RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        // false means items start at the left edge.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        return layoutManager;
    }

    /** Grid of spanCount columns; returns the layout manager it set. */
    public static GridLayoutManager setGridLayoutManager(Context context, RecyclerView recyclerView, int spanCount, RecyclerView.Adapter<?> adapter) {
        // spanCount must be at least 1, or GridLayoutManager throws.
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        return layoutManager;
    }
}
