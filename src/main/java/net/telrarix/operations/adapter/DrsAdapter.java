/*
 * Shows the DRS records held in DRSFragment.mDataList, one row each with its code, waybill count,
 * assigned user, creation date, relative age and status. The adapter keeps no list of its own, so
 * the fragment has to notify it after changing mDataList. Rows in IN_TRANSIT status also show the
 * undelivered and unattempted counts. Tapping a row calls the fragment's openDRSCloser with the
 * row position. Views are attached to SimpleViewHolder through ButterKnife.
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

import com.balysv.materialripple.MaterialRippleLayout;

import net.telrarix.operations.R;
import net.telrarix.operations.datamodels.Drs;
import net.telrarix.operations.ui.fragments.DRSFragment;
import net.telrarix.operations.utility.Utils;

public class DrsAdapter extends RecyclerView.Adapter<DrsAdapter.SimpleViewHolder> {

    Context context;
    /**
     * drs holds the row currently being bound and is overwritten on each bind.
     */
    Drs drs;
    DRSFragment drsFragment;
    String drsFilter;

    public DrsAdapter(Context context,DRSFragment drsFragment ,String drsFilter) {
        this.context = context;
        this.drsFragment = drsFragment;
        this.drsFilter = drsFilter;
    }

    @Override
    public int getItemCount() {
        return drsFragment.mDataList.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {

        drs = drsFragment.mDataList.get(position);

        holder.textViewAwb.setText(drs.getDrsCode());

        // Concatenating with "" makes a String, so setText never treats the count as a resource
        // ID.
        holder.textWayBillsCount.setText(drs.getWaybillCount()+"");

        // With no user the name view is cleared, so a recycled row does not show the previous
        // row's name.
        if(drs.getDrsUser() != null){
           holder.textFeName.setText(Utils.getCaptalizeString(drs.getDrsUser().getName()));
        }else{
           holder.textFeName.setText("");
        }

        // createdAt is a string. Utils.convertStingToLong turns it into the long that both this
        // date and the relative time below are built from.
        holder.textViewCreatedOn.setText(Utils.getDisplayDate(Utils.convertStingToLong(drs.getCreatedAt())));

        // getDrsStatus must be non-null, because equalsIgnoreCase is called on it. Only IN_TRANSIT
        // rows show the undelivered and pending counts. Other rows hide both layouts, which also
        // resets a recycled IN_TRANSIT row.
        if(drs.getDrsStatus().equalsIgnoreCase("IN_TRANSIT")) {

            holder.deliveredCountLyt.setVisibility(View.VISIBLE);
            holder.pendingCountLyt.setVisibility(View.VISIBLE);

            holder.textWayUndelCount.setText(drs.getUndelCount() +"");
            holder.text_pending_count.setText(drs.getUnAttemptedCount() +"");
            holder.textViewState.setText(context.getResources().getString(R.string.in_progress));
        }else{
            holder.deliveredCountLyt.setVisibility(View.GONE);
            holder.pendingCountLyt.setVisibility(View.GONE);
            holder.textViewState.setText(drs.getDrsStatus().toLowerCase());
        }

        // This line runs after the branch, so the label shown is the status lowercased and passed
        // through Utils.getCaptalizeString. For example, IN_TRANSIT first becomes "in_transit".
        holder.textViewState.setText(Utils.getCaptalizeString(drs.getDrsStatus().toLowerCase()));

        // The click listener uses the position captured at bind time.
        holder.topLayout.setTag(position);
        holder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drsFragment.openDRSCloser(position);
            }
        });

        holder.callButton.setTag(position);
        holder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            int pos = (int)v.getTag();
            if (pos < drsFragment.mDataList.size()) {
            }
          }
        });
        holder.callButton.setVisibility(View.GONE);

        holder.textViewUpdated.setText(Utils.timeAgo(Utils.convertStingToLong(drs.getCreatedAt()),context));
    }

    @Override
    public DrsAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.data_view_drs, parent, false);
        return new DrsAdapter.SimpleViewHolder(view);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

         @BindView(R.id.call_button)
         ImageButton callButton;

         @BindView(R.id.text_fe_name)
         TextView textFeName;

         @BindView(R.id.text_view_awb)
         TextView textViewAwb;

         @BindView(R.id.text_view_state)
         TextView textViewState;

         @BindView(R.id.text_way_bills_count)
         TextView textWayBillsCount;

         @BindView(R.id.text_view_created_on)
         TextView textViewCreatedOn;

         @BindView(R.id.text_view_updated)
         TextView textViewUpdated;

         @BindView(R.id.top_layout)
         MaterialRippleLayout topLayout;

         @BindView(R.id.text_way_undel_count)
         TextView textWayUndelCount;

         @BindView(R.id.delivered_count_lyt)
         LinearLayout deliveredCountLyt;

         @BindView(R.id.pending_count_lyt)
         LinearLayout pendingCountLyt;

         @BindView(R.id.text_pending_count)
         TextView text_pending_count;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
