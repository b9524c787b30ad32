package net.telrarix.operations.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.telrarix.operations.databinding.DataViewConsignmentListBinding;
import net.telrarix.operations.datamodels.Consignment;
import net.telrarix.operations.modules.interfaces.ListItemSelection;

/**
 * Lists consignments by waybill number. With a listener each row shows a delete button that
 * reports the row position; with a null listener the list is read-only.
 */
public class ConsignmentListAdapter extends RecyclerView.Adapter<ConsignmentListAdapter.SimpleViewHolder> {

    ListItemSelection listener;
    ArrayList<Consignment> mDataList = new ArrayList<>();

    public ConsignmentListAdapter(Context context, ListItemSelection listener) {
        this.listener = listener;
    }

    /**
     * Copies the list, so later changes to the caller's list show only after another setData.
     */
    public void setData(ArrayList<Consignment> consignments) {
        mDataList = consignments != null ? new ArrayList<>(consignments) : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {
        holder.binding.textViewName.setText(mDataList.get(position).getWaybillNo());
        if (listener != null) {
            holder.binding.deleteBtn.setVisibility(View.VISIBLE);
            holder.binding.deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSelect(position, v);
                }
            });
        } else {
            holder.binding.deleteBtn.setVisibility(View.GONE);
            holder.binding.deleteBtn.setOnClickListener(null);
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DataViewConsignmentListBinding binding = DataViewConsignmentListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SimpleViewHolder(binding);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        private DataViewConsignmentListBinding binding;

        public SimpleViewHolder(DataViewConsignmentListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
