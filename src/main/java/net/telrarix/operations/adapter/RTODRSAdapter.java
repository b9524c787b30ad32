/*
 * Lists the Drs records in the fragment's mDataList as cards. Each card shows the code, the
 * consignment count, the user's name, the status, the creation date and how long ago the record
 * was updated. Tapping a card passes its position to fragment.openDRSCloser. The adapter keeps no
 * list of its own, so the fragment must notify it after changing mDataList.
 */
package net.telrarix.operations.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;

import net.telrarix.operations.R;
import net.telrarix.operations.datamodels.Drs;
import net.telrarix.operations.ui.fragments.RTODRSFragment;
import net.telrarix.operations.utility.Utils;

public class RTODRSAdapter extends RecyclerView.Adapter<RTODRSAdapter.SimpleViewHolder> {

    Context context;
    RTODRSFragment fragment;
    /**
     * Scratch reference overwritten on each bind; it holds only the last bound record.
     */
    Drs drs;
    String subtitle;

    public RTODRSAdapter(Context context, RTODRSFragment fragment, String subtitle) {
        this.context = context;
        this.fragment = fragment;
        this.subtitle = subtitle;


    }

    @Override
    public int getItemCount() {
        // Read live from the fragment on every call.
        return fragment.mDataList.size();
    }


    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {
        drs = fragment.mDataList.get(position);
        holder.textViewAwb.setText(drs.getDrsCode());

        if (drs.getConsignments() != null) {
            // Concatenating with "" turns the count into text; a null consignment list shows "0".
            holder.textWayBillsCount.setText(drs.getConsignments().size() + "");
        } else {
            holder.textWayBillsCount.setText("0");
        }

        if (drs.getDrsUser() != null) {
            holder.textFeName.setText(Utils.getCaptalizeString(drs.getDrsUser().getName()));
        }



        // getDrsStatus must not be null here, because toLowerCase is called on it before
        // capitalizing.
        holder.textViewState.setText(Utils.getCaptalizeString(drs.getDrsStatus().toLowerCase()));
        // The created-at string is converted to a long before it is formatted as a display date.
        holder.textViewCreatedOn.setText(Utils.getDisplayDate(Utils.convertStingToLong(drs.getCreatedAt())));

        // The tag is set, but the listener uses the captured bind position instead.
        holder.topLayout.setTag(position);
        holder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.openDRSCloser(position);
            }
        });
        // The call button is always hidden in this list.
        holder.callButton.setVisibility(View.GONE);
        // The updated-at string is shown as a relative age using the context.
        holder.textViewUpdated.setText(Utils.timeAgo(Utils.convertStingToLong(drs.getUpdatedAt()),context));

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.data_view_rto_drs, parent, false);
        return new SimpleViewHolder(v);
    }


    public static class SimpleViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.text_fe_name)
        TextView textFeName;
        @BindView(R.id.call_button)
        ImageButton callButton;
        @BindView(R.id.text_view_awb)
        TextView textViewAwb;
        @BindView(R.id.text_view_state)
        TextView textViewState;
        @BindView(R.id.text_shipper)
        TextView textShipper;
        @BindView(R.id.text_way_bills_count)
        TextView textWayBillsCount;
        @BindView(R.id.text_view_created_on)
        TextView textViewCreatedOn;
        @BindView(R.id.top_layout)
        MaterialRippleLayout topLayout;
        @BindView(R.id.text_view_updated)
        TextView textViewUpdated;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }


    }
}
