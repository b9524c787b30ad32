/*
 * Shows one row per manifest with its code and, unless the adapter's status is "SCANNED" ignoring
 * case, a reason button whose tap passes the row position and view to the ListItemSelection
 * listener. The adapter only reads the items, so each button label reflects whatever selected
 * reason or reason text the item carries when it is bound.
 */
package net.telrarix.operations.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.util.StringUtils;

import java.util.ArrayList;

import net.telrarix.operations.R;
import net.telrarix.operations.databinding.DataViewConsignmentReasonSelectionBinding;
import net.telrarix.operations.datamodels.ManifestBo;
import net.telrarix.operations.modules.interfaces.ListItemSelection;

public class ManifestsReasonSelectionAdapter extends RecyclerView.Adapter<ManifestsReasonSelectionAdapter.SimpleViewHolder> {
    public ArrayList<ManifestBo> consignmentArrayList = new ArrayList<ManifestBo>();
    /**
     * Set once in the constructor and compared with "SCANNED" on every bind, so it must be
     * non-null before any row is bound.
     */
    public String status;
    ListItemSelection listener;
    Context context;

    public ManifestsReasonSelectionAdapter(Context context, ListItemSelection listener, String status) {
        this.context = context;
        this.listener = listener;
        this.status = status;
    }

    @Override
    public int getItemCount() {
        return consignmentArrayList.size();
    }


    /**
     * Copies the given list into a new ArrayList, so later changes to the caller's list show only
     * after setData is called again; the argument must be non-null.
     */
    public void setData(ArrayList<ManifestBo> consignmentArrayList) {
        this.consignmentArrayList = new ArrayList<ManifestBo>(consignmentArrayList);

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        holder.binding.waybillNoTv.setText(consignmentArrayList.get(position).getCode());
        // Scanned rows hide the button and attach no click listener.
        if (status.equalsIgnoreCase("SCANNED")) {
            holder.binding.updateStatusButton.setVisibility(View.GONE);
        } else {
            holder.binding.updateStatusButton.setVisibility(View.VISIBLE);
            // Background and text colour are set again on every bind because view holders are
            // reused across rows.
            holder.binding.buttonTv.setBackgroundResource(R.drawable.rounded_white_gray_line);
            holder.binding.buttonTv.setTextColor(context.getResources().getColor(R.color.blACK_87));
            holder.binding.updateStatusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at bind time and is meant as an index into
                    // consignmentArrayList.
                    listener.onSelect(position, v);
                }
            });

            // The label uses the selected reason's description first, then a non-blank reason
            // string, then a fixed prompt. For example, an item with no selected reason and a
            // reason of "  " shows "Select Reason", because isBlank treats whitespace as blank.
            if (consignmentArrayList.get(position).getSelectedReason() != null) {
                holder.binding.buttonTv.setText(consignmentArrayList.get(position).getSelectedReason().getReasonDescription());
            } else if (!StringUtils.isBlank(consignmentArrayList.get(position).getReason())) {
                holder.binding.buttonTv.setText(consignmentArrayList.get(position).getReason());
            } else {
                holder.binding.buttonTv.setText("Select Reason");
            }
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DataViewConsignmentReasonSelectionBinding binding = DataViewConsignmentReasonSelectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SimpleViewHolder(binding);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        private DataViewConsignmentReasonSelectionBinding binding;

        public SimpleViewHolder(DataViewConsignmentReasonSelectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
