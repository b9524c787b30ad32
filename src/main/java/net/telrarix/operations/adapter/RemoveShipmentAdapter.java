/*
 * Lists the waybill numbers of shipments held by the hosting RemoveShipmentsFromDRSActivity and
 * hands removal taps back to that activity. The adapter keeps no list of its own: its count and
 * rows are read straight from the activity's mDataList. Taps call removeShipment with the tapped
 * row's index. Changes to that list appear only when the adapter is next redrawn.
 */
package net.telrarix.operations.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.telrarix.operations.R;
import net.telrarix.operations.ui.activites.RemoveShipmentsFromDRSActivity;

public class RemoveShipmentAdapter extends RecyclerView.Adapter<RemoveShipmentAdapter.SimpleViewHolder> {

    Context context;
    RemoveShipmentsFromDRSActivity activity;

    public RemoveShipmentAdapter(Context context) {
        this.context = context;
        // The context must be a RemoveShipmentsFromDRSActivity; any other context makes this cast
        // throw ClassCastException.
        activity = (RemoveShipmentsFromDRSActivity) context;
    }

    @Override
    public int getItemCount() {
        return activity.mDataList.size();
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_awb)
        TextView textAwb;
        @BindView(R.id.button_remove)
        ImageButton buttonRemove;
        @BindView(R.id.top_layout)
        LinearLayout topLayout;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {

        holder.textAwb.setText(activity.mDataList.get(position).getWaybillNo());


        // The position is stored on the button and read back when it is tapped. Each bind rewrites
        // it, so a recycled button reports the row it shows now.
        holder.buttonRemove.setTag(position);

        holder.buttonRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, a button last bound at position 3 passes 3 to removeShipment.
                int position = (int) view.getTag();
                activity.removeShipment(position);
            }
        });

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.data_view_remove_shipment, viewGroup, false);
        return new SimpleViewHolder(v);
    }


}
