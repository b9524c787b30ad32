/*
 * Bottom sheet that lists reasons, lets the user pick one, and hands the choice back through a
 * listener. The caller supplies the listener, the reasons, and the title, description and button
 * texts through the five-argument constructor. onViewCreated fills in the header, builds the
 * adapter and wires both buttons. scrollAllView runs from both onViewCreated and onStart so the
 * sheet wraps its content and peeks at its full measured height.
 */
package net.telrarix.operations.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import net.telrarix.operations.R;
import net.telrarix.operations.adapter.ReasonSelectionAdapter;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.FragmentReasonSelectBinding;
import net.telrarix.operations.datamodels.Reason;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.ReasonSelectionInterface;

public class ReasonSelectionFragment extends BottomSheetDialogFragment {


    Context context;

    FragmentReasonSelectBinding binding;
    SharedPrefUtils sharedPrefs;

    /**
     * Starts true and is set false once the dialog is dismissed.
     */
    boolean isShowing = true;

    ReasonSelectionAdapter adapter;

    ArrayList<Reason> reasons = new ArrayList<>();

    ReasonSelectionInterface selectionListener;

    /**
     * Any of these left null keeps the layout's default text; a null description also hides its
     * view.
     */
    String title, description, buttonText;

    /**
     * Needs the dialog and its view to exist already. The peek height is set inside view.post so
     * it uses the height measured after layout, which lets the sheet open at its full content
     * height instead of partly collapsed.
     */
    private void scrollAllView() {
        final Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // WRAP_CONTENT makes the sheet only as tall as its content.
        dialog.findViewById(R.id.design_bottom_sheet).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View view = getView();
        // transparent background behind the sheet
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent.getLayoutParams());
            BottomSheetBehavior behavior = (BottomSheetBehavior) (params.getBehavior());
            behavior.setPeekHeight(view.getMeasuredHeight());
        });

        // context is assigned in onViewCreated, so this call relies on that having run first.
        sharedPrefs = SharedPrefUtils.getInstance(context);


    }


    /**
     * With this constructor the listener stays null and reasons stays an empty list.
     */
    public ReasonSelectionFragment() {
    }

    public ReasonSelectionFragment(ReasonSelectionInterface selectionListener, ArrayList<Reason> reasons, String title, String description, String buttonText) {
        this.selectionListener = selectionListener;
        this.reasons = reasons;
        this.title = title;
        this.description = description;
        this.buttonText = buttonText;
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentReasonSelectBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view hierarchy is not kept after the view goes away.
        binding = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        isShowing = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button does nothing when the dialog has been made non-cancelable.
                if (isCancelable())
                    dismiss();
            }
        });
        if (buttonText != null)
            binding.btnSave.setText(buttonText);
        if (title != null)
            binding.titleTv.setText(title);
        if (description != null)
            binding.desTv.setText(description);
        else
            binding.desTv.setVisibility(View.GONE);
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A selectedPos below 0 means no row is chosen; in that case only a toast is shown
                // and the sheet stays open. The index points into the same reasons list that was
                // given to the adapter.
                if (adapter.selectedPos >= 0) {
                    selectionListener.onSelect(reasons.get(adapter.selectedPos));
                    // Dismissal is skipped if the sheet is no longer visible after the listener
                    // has run.
                    if (isVisible()) {
                        dismiss();
                    }
                } else {
                    BaseUtitlity.showToast(context, "Please select reason");
                }
            }
        });

        // The reasons from the constructor are handed to the adapter after the layout manager is
        // attached.
        adapter = new ReasonSelectionAdapter(context, null);
        BaseUtitlity.setVerticalLayoutManager(context, binding.recyclerView, adapter);
        adapter.setData(reasons);

        // Called here and again from onStart, so the sheet settings are applied at both points.
        scrollAllView();
    }
}
