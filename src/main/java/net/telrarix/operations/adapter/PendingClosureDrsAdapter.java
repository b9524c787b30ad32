/*
 * Shows the pending-closure DRS list owned by HomeActivity. Each row shows the DRS code, the
 * assigned user's name, the waybill count and the delivered count, and a tap asks the activity to
 * open closure for that row. The adapter keeps no list of its own; mPendingClosureList on the
 * activity is the shared state, and the adapter must be notified when it changes.
 */
package net.telrarix.operations.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;

import net.telrarix.operations.R;
import net.telrarix.operations.datamodels.Drs;

public class PendingClosureDrsAdapter extends RecyclerView.Adapter<PendingClosureDrsAdapter.SimpleViewHolder> {
    Context context;
    net.telrarix.operations.ui.activites.HomeActivity activity;
    /**
     * Holds only the row bound most recently; it is replaced on every bind.
     */
    Drs drs;

    /**
     * The context must be a HomeActivity, or the cast throws a ClassCastException.
     */
    public PendingClosureDrsAdapter(Context context) {
        this.context   = context;
        activity =(net.telrarix.operations.ui.activites.HomeActivity)context;
    }

    @Override
    public int getItemCount() {
        // Reads the activity's list on every call, so the count always matches its current size.
        return activity.mPendingClosureList.size();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {

        drs = activity.mPendingClosureList.get(position);
        holder.textAwb.setText(drs.getDrsCode());
        holder.tvWaybillCount.setText(drs.getWaybillCount() + "");
        // The name is set only when a DRS user is present.
        if (drs.getDrsUser() != null) {
            holder.textFeName.setText(drs.getDrsUser().getName());
        }
        holder.tvDeliveredCount.setText(drs.getTotalDel() + "");

        // The separator line shows only on the last row; with 3 rows, only position 2 shows it.
        if (activity.mPendingClosureList.size() - 1 == position) {
            holder.lineView.setVisibility(View.VISIBLE);
        } else
            holder.lineView.setVisibility(View.GONE);

        // The tag holds the position, while the click handler uses the captured position.
        holder.topLayout.setTag(position);
        holder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.openDRSCloser(position);
            }
        });
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.data_view_pending_closure, parent, false);
        return new SimpleViewHolder(view);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_fe_name)
        TextView textFeName;
        @BindView(R.id.text_awb)
        TextView textAwb;
        @BindView(R.id.tv_waybill_count)
        TextView tvWaybillCount;
        @BindView(R.id.tv_delivered_count)
        TextView tvDeliveredCount;
        @BindView(R.id.line_view)
        View lineView;
        @BindView(R.id.top_layout)
        MaterialRippleLayout topLayout;

        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
