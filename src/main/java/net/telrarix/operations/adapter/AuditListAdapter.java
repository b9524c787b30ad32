package net.telrarix.operations.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import net.telrarix.operations.R;
import net.telrarix.operations.databinding.DataViewAuditBinding;
import net.telrarix.operations.datamodels.Audit;
import net.telrarix.operations.ui.activites.audit.AuditListingActivity;
import net.telrarix.operations.utility.Utils;

/**
 * Lists audits read straight from the activity's public mDataList; an audit that is not finished
 * can be joined, which opens its scan screen through the activity.
 */
public class AuditListAdapter extends RecyclerView.Adapter<AuditListAdapter.SimpleViewHolder> {
    Context context;
    AuditListingActivity activity;

    /**
     * The activity replaces mDataList on page 1, so the list is always read through it and the
     * activity must call notifyDataSetChanged after each change.
     */
    public AuditListAdapter(Context context, AuditListingActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return activity.mDataList.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {
        Audit audit = activity.mDataList.get(position);
        holder.binding.textAuditId.setText(audit.getAuditId());
        holder.binding.textName.setText(audit.getUserName());
        holder.binding.textviewCreatedOn.setText(Utils.getDisplayDate(Utils.convertStingToLong(audit.getCreatedAt())));
        holder.binding.textviewInLoactionCount.setText("In Location: " + countText(audit.getInLocationCount()));
        holder.binding.textviewScannedCount.setText("Scanned: " + audit.getScannedCount());
        holder.binding.textviewMissingCount.setText("Missing: " + countText(audit.getMissingCount()));
        holder.binding.textviewOverageCount.setText("Overage: " + countText(audit.getUnexpectedCount()));
        holder.binding.countLayout.setVisibility(View.VISIBLE);

        if (audit.isFinished()) {
            holder.binding.statusTextview.setText("Completed");
            holder.binding.joinLayout.setVisibility(View.GONE);
            holder.binding.topLayout.setOnClickListener(null);
        } else {
            holder.binding.statusTextview.setText(context.getResources().getString(R.string.in_progress));
            holder.binding.joinLayout.setVisibility(View.VISIBLE);
            View.OnClickListener join = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list can be replaced by a reload after binding, so the position is
                    // checked again before it is used.
                    if (activity.mDataList.size() > position) {
                        activity.gotoAuditScan(activity.mDataList.get(position));
                    }
                }
            };
            holder.binding.joinLayout.setOnClickListener(join);
            holder.binding.topLayout.setOnClickListener(join);
        }
    }

    /**
     * The counts other than scannedCount arrive as strings; a missing one shows as 0.
     */
    private String countText(String count) {
        if (count == null || count.trim().length() == 0) {
            return "0";
        }
        return count;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(DataViewAuditBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        private DataViewAuditBinding binding;

        public SimpleViewHolder(DataViewAuditBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
