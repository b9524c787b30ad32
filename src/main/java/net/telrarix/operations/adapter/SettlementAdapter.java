/*
 * Lists settlement records with their id, approval status, branch, remitting user, amount and
 * creation time. setData copies the given list and redraws. Each bind reads the record at its
 * position and styles the status text by its value. The constructor stores the context and the
 * listener.
 */
package net.telrarix.operations.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.telrarix.operations.R;
import net.telrarix.operations.databinding.SettlementDataViewBinding;
import net.telrarix.operations.datamodels.SettlementInfo;
import net.telrarix.operations.modules.interfaces.ListItemSelection;
import net.telrarix.operations.utility.Utils;

public class SettlementAdapter extends RecyclerView.Adapter<SettlementAdapter.SimpleViewHolder> {


    ArrayList<SettlementInfo> settlements = new ArrayList<SettlementInfo>();

    Context context;
    ListItemSelection listener;


    public SettlementAdapter(Context context, ListItemSelection listener) {

        this.context = context;
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        return settlements.size();
    }

    public void setData(ArrayList<SettlementInfo> settlements) {

        // A copy, so changes to the caller's list do not alter the rows until setData is called
        // again.
        this.settlements = new ArrayList<>(settlements);
        notifyDataSetChanged();
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        private SettlementDataViewBinding binding;

        public SimpleViewHolder(SettlementDataViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {

        holder.binding.textId.setText(settlements.get(position).getId());
        holder.binding.textViewState.setText(settlements.get(position).getApprovalStatus());


        // The status must not be null and is compared without case. APPROVED, REQUEST_FOR_APPROVAL
        // and COMPLETED each get their own text colour and rounded background. Any other status
        // matches no branch and keeps the colour and background already on the view.
        if (settlements.get(position).getApprovalStatus().equalsIgnoreCase("APPROVED")) {
            holder.binding.textViewState.setTextColor(context.getResources().getColor(R.color.colour_0248FF));
            holder.binding.textViewState.setBackgroundResource(R.drawable.rounded_e8eeff);
        } else if (settlements.get(position).getApprovalStatus().equalsIgnoreCase("REQUEST_FOR_APPROVAL")) {
            holder.binding.textViewState.setTextColor(context.getResources().getColor(R.color.colour_BE5B01));
            holder.binding.textViewState.setBackgroundResource(R.drawable.rounded_fcf2d9);
        } else if (settlements.get(position).getApprovalStatus().equalsIgnoreCase("COMPLETED")) {
            holder.binding.textViewState.setTextColor(context.getResources().getColor(R.color.pure_black));
            holder.binding.textViewState.setBackgroundResource(R.drawable.rounded_f0f0f0);
        }


        // A missing location or user shows "NA" in place of a name.
        if (settlements.get(position).getLocation() != null) {
            holder.binding.branchTv.setText(settlements.get(position).getLocation().getName());
        } else {
            holder.binding.branchTv.setText("NA");
        }

        if (settlements.get(position).getUser() != null) {
            holder.binding.remittedTv.setText(settlements.get(position).getUser().getName());
        } else {
            holder.binding.remittedTv.setText("NA");
        }

        // The amount is formatted by Utils.setPrice with the context.
        holder.binding.amountTv.setText(Utils.setPrice(settlements.get(position).getActualAmount(), context));
        // createdAt is a string: Utils.convertStingToLong turns it into a long, which
        // Utils.getDisplayDate then formats for display.
        holder.binding.timeTv.setText(Utils.getDisplayDate(Utils.convertStingToLong(settlements.get(position).getCreatedAt())));

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SimpleViewHolder(SettlementDataViewBinding.inflate(
                LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }


}
