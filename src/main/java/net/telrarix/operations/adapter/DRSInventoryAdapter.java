/*
 * Lists consignments in rows showing the waybill number, the customer name, and the destination
 * pincode with its city code. Callers hand a list to setData, which copies it and redraws all
 * rows. After that the adapter reads only its own copy.
 */
package net.telrarix.operations.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.telrarix.operations.databinding.DataViewDrsInventoryBinding;
import net.telrarix.operations.datamodels.Consignment;

public class DRSInventoryAdapter extends RecyclerView.Adapter<DRSInventoryAdapter.SimpleViewHolder> {

    Context context;
    Consignment consignment;
    public ArrayList<Consignment> mDataList = new ArrayList<>();

    public DRSInventoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Because of the copy, later changes to the caller's list don't reach the adapter until
     * setData is called again; notifyDataSetChanged then redraws every row.
     */
    public void setData(ArrayList<Consignment> mDataList) {
        this.mDataList = new ArrayList<>(mDataList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {

       // consignment is reused for each bind, so it holds the last bound row rather than any
       // selection.
       consignment = mDataList.get(position);

       holder.binding.textViewAwb.setText(consignment.getWaybillNo());
       holder.binding.textViewCustomer.setText(consignment.getCustomerName());
       // getDestination must not be null. A pincode of 560001 with city code BLR shows as "560001
       // - BLR".
       holder.binding.pincode.setText(consignment.getDestination().getPincode() + " - " + consignment.getDestination().getCityCode());
    }

    @Override
    public DRSInventoryAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DataViewDrsInventoryBinding binding = DataViewDrsInventoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DRSInventoryAdapter.SimpleViewHolder(binding);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        private DataViewDrsInventoryBinding binding;

        public SimpleViewHolder(DataViewDrsInventoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
