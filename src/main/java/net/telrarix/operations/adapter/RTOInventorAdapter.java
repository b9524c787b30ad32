/*
 * Shows a list of RTO consignments handed in through setData, with each row built through the
 * generated DataViewRtoWaybillBinding. setData copies the incoming list and redraws every row.
 * Each row always shows the waybill number. When the consignment has a ConsignmentBO, the row also
 * shows attempts, customer name, destination city or "NA", and two dates, each followed by its
 * relative age in parentheses.
 */
package net.telrarix.operations.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.telrarix.operations.databinding.DataViewRtoWaybillBinding;
import net.telrarix.operations.datamodels.Consignment;
import net.telrarix.operations.modules.interfaces.ListItemSelection;
import net.telrarix.operations.utility.Utils;

public class RTOInventorAdapter extends RecyclerView.Adapter<RTOInventorAdapter.SimpleViewHolder> {

    Context context;
    /**
     * Starts empty, so the list shows no rows until setData is called.
     */
    ArrayList<Consignment> consignments = new ArrayList<>();
    ListItemSelection selectionListener;

    public RTOInventorAdapter(Context context, ListItemSelection selectionListener) {
        this.context = context;
        this.selectionListener = selectionListener;

    }

    @Override
    public int getItemCount() {
        return consignments.size();
    }

    public void setData(ArrayList<Consignment> consignments) {
        // The copy means later edits to the caller's list do not reach the rows until setData is
        // called again; notifyDataSetChanged rebinds every row.
        this.consignments = new ArrayList<>(consignments);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        holder.binding.textViewAwb.setText(consignments.get(position).getWaybillNo());
        // Rows without a ConsignmentBO get only the waybill number written.
        if (consignments.get(position).getConsignmentBO() != null) {
            holder.binding.textAttemptsCount.setText(consignments.get(position).getConsignmentBO().getAttempts()+"");
            holder.binding.textViewCustomer.setText(consignments.get(position).getConsignmentBO().getCustomer().getName());
            // The consignee must be non-null; only the pincode and its city are checked, and the
            // row falls back to "NA" if either is missing.
            if (consignments.get(position).getConsignmentBO().getConsignee().getPincode() != null &&
                    consignments.get(position).getConsignmentBO().getConsignee().getPincode().getCity() != null) {
                holder.binding.textViewDestination.setText(consignments.get(position).getConsignmentBO().getConsignee().getPincode().getCity().getName());
            } else {
                holder.binding.textViewDestination.setText("NA");
            }
            // Format is display date, then the age in parentheses, for example date "(" age ")".
            // This field is built from updatedAt.
            holder.binding.textViewRtoAge.setText(Utils.getDisplayDate(Utils.convertStingToLong(consignments.get(position).getConsignmentBO().getUpdatedAt()))+"("+
                    Utils.timeAgo(Utils.convertStingToLong(consignments.get(position).getConsignmentBO().getUpdatedAt()),context)+")");
            // This field is built from createdAt, in the same date-plus-age format.
            holder.binding.textViewUpdated.setText(Utils.getDisplayDate(Utils.convertStingToLong(consignments.get(position).getConsignmentBO().getCreatedAt()))+"("+
                    Utils.timeAgo(Utils.convertStingToLong(consignments.get(position).getConsignmentBO().getCreatedAt()),context)+")");
        }


    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        DataViewRtoWaybillBinding binding = DataViewRtoWaybillBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SimpleViewHolder(binding);
    }


    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the row's generated view references; the adapter writes through it in
         * onBindViewHolder.
         */
        private DataViewRtoWaybillBinding binding;

        public SimpleViewHolder(DataViewRtoWaybillBinding binding) {
            super(binding.getRoot());
            this.binding = binding;


        }


    }
}
