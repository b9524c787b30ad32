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
import net.telrarix.operations.datamodels.Consignment;
import net.telrarix.operations.modules.interfaces.ListItemSelection;

/**
 * Shows one row per consignment with its waybill number and, unless the status is "SCANNED", a
 * button that shows the chosen reason and reports taps to the listener.
 */
public class ConsignmentsReasonSelectionAdapter extends RecyclerView.Adapter<ConsignmentsReasonSelectionAdapter.SimpleViewHolder> {
    public ArrayList<Consignment> consignmentArrayList = new ArrayList<Consignment>();
    public String status;
    ListItemSelection listener;
    Context context;

    public ConsignmentsReasonSelectionAdapter(Context context, ListItemSelection listener, String status) {
        this.context = context;
        this.listener = listener;
        this.status = status;
    }

    @Override
    public int getItemCount() {
        return consignmentArrayList.size();
    }

    /**
     * Copies the list, so later changes to the caller's list show only after another setData.
     */
    public void setData(ArrayList<Consignment> consignmentArrayList) {
        this.consignmentArrayList = new ArrayList<Consignment>(consignmentArrayList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        holder.binding.waybillNoTv.setText(consignmentArrayList.get(position).getWaybillNo());
        // Scanned rows need no reason, so they show only the waybill; status must not be null.
        if (status.equalsIgnoreCase("SCANNED")) {
            holder.binding.updateStatusButton.setVisibility(View.GONE);
        } else {
            holder.binding.updateStatusButton.setVisibility(View.VISIBLE);
            holder.binding.buttonTv.setBackgroundResource(R.drawable.rounded_white_gray_line);
            holder.binding.buttonTv.setTextColor(context.getResources().getColor(R.color.blACK_87));
            holder.binding.updateStatusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSelect(position, v);
                }
            });

            // A newly selected reason wins over the reason already stored on the server.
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
