/*
 * Lists the consignments held in ExpectedFragment.mDataList, one row each with the waybill number,
 * shipper name and address, a pincode, the creation date and a priority badge. The adapter holds
 * no list itself, so the fragment has to notify it after changing mDataList. Shipper and consignee
 * details come from the object returned by getConsignmentBO, and each nested part is null-checked
 * before use. listFilter comes from the constructor and is compared with EXPECTED during binding.
 */
package net.telrarix.operations.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.telrarix.operations.R;
import net.telrarix.operations.datamodels.Consignment;
import net.telrarix.operations.ui.fragments.ExpectedFragment;
import net.telrarix.operations.utility.Utils;

public class InboundExpectedAdapter extends RecyclerView.Adapter<InboundExpectedAdapter.SimpleViewHolder> {

    Context context;
    ExpectedFragment expectedFragment;
    /**
     * consignment refers to the row being bound and is replaced on every bind.
     */
    Consignment consignment;

    String listFilter;

    public InboundExpectedAdapter(Context context, ExpectedFragment expectedFragment ,String listFilter) {
        this.context = context;
        this.expectedFragment = expectedFragment;
        this.listFilter = listFilter;
    }

    @Override
    public int getItemCount() {
        return expectedFragment.mDataList.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {

        consignment = expectedFragment.mDataList.get(position);

        // A null entry returns before any view is set.
        if(consignment == null){
            return;
        }

        holder.textViewAwb.setText(consignment.getWaybillNo());

        // The shipper layout is hidden first and shown only when a shipper exists.
        holder.shipperLayout.setVisibility(View.GONE);

      if(consignment.getConsignmentBO() != null){
          if(consignment.getConsignmentBO().getShipper() != null){
              holder.shipperLayout.setVisibility(View.VISIBLE);
              // A shipper missing its pincode or address leaves that part of the text blank.
              holder.textViewPinCode.setText(consignment.getConsignmentBO().getShipper().getPincode() != null ? consignment.getConsignmentBO().getShipper().getPincode().getZipcode() : "");
              // The text is the shipper name plus ", address1" when an address exists. A shipper
              // named North Depot with address1 Plot 4 shows "North Depot, Plot 4"; without an
              // address it shows just "North Depot".
              holder.textViewShipperAddress.setText(consignment.getConsignmentBO().getShipper().getName() + (consignment.getConsignmentBO().getShipper().getAddress() != null ? ", "+ consignment.getConsignmentBO().getShipper().getAddress().getAddress1() : ""));
          }else{
              holder.textViewPinCode.setText("");
              holder.textViewShipperAddress.setText("");
          }
      }

        // createdAt is a string and is converted to a long before being formatted for display.
        holder.textViewCreatedOn.setText(Utils.getDisplayDate(Utils.convertStingToLong(consignment.getCreatedAt())));

        if(listFilter.equalsIgnoreCase("EXPECTED")){
            holder.textViewPriority.setVisibility(View.VISIBLE);
        }else{
            holder.textViewPriority.setVisibility(View.GONE);
        }

        // When a business object exists, the consignee's zipcode is written to textViewPinCode
        // after the shipper block, so it is the value shown. Without one, both pincode views are
        // hidden.
        if(consignment.getConsignmentBO()  != null){
            holder.textViewPinCode.setVisibility(View.VISIBLE);
            holder.textViewPinCodeC.setVisibility(View.VISIBLE);

            // Both the consignee and its pincode are null-checked.
            if(consignment.getConsignmentBO().getConsignee() != null && consignment.getConsignmentBO().getConsignee().getPincode() != null){
               holder.textViewPinCode.setText(consignment.getConsignmentBO().getConsignee().getPincode().getZipcode());
           }else{
               holder.textViewPinCode.setText("");
           }

            // When a business object exists, its isPriority flag sets the badge's final
            // visibility; without one, the badge is hidden.
            if(consignment.getConsignmentBO().isPriority() )
                holder.textViewPriority.setVisibility(View.VISIBLE);
             else
                holder.textViewPriority.setVisibility(View.GONE);
        }else{
            holder.textViewPriority.setVisibility(View.GONE);
            holder.textViewPinCodeC.setVisibility(View.GONE);
            holder.textViewPinCode.setVisibility(View.GONE);
        }

    }


    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.data_view_inbound_expected, parent, false);
        return new SimpleViewHolder(view);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

         @BindView(R.id.shipper_layout)
         LinearLayout shipperLayout;

         @BindView(R.id.text_view_awb)
         TextView textViewAwb;

         @BindView(R.id.text_view_pin_code)
         TextView textViewPinCode;

         @BindView(R.id.text_view_shipper_address)
         TextView textViewShipperAddress;

         @BindView(R.id.text_view_created_on)
         TextView textViewCreatedOn;

         @BindView(R.id.text_view_priority)
         TextView textViewPriority;

         @BindView(R.id.top_layout)
         LinearLayout topLayout;

        @BindView(R.id.text_view_pin_code_c)
        TextView textViewPinCodeC;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
