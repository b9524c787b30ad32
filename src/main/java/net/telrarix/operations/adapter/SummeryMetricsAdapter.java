/*
 * Shows summary metrics as rows of display name and count, and reports taps to the
 * ListItemSelection listener. setData copies the given list and redraws. Each bind fills one row
 * and sets a click handler on it that calls onSelect with that row's position and the tapped view.
 */
package net.telrarix.operations.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.telrarix.operations.databinding.DataViewSummeryMetricBinding;
import net.telrarix.operations.datamodels.SummeryMetric;
import net.telrarix.operations.modules.interfaces.ListItemSelection;

public class SummeryMetricsAdapter extends RecyclerView.Adapter<SummeryMetricsAdapter.SimpleViewHolder> {


    ArrayList<SummeryMetric> metrics = new ArrayList<SummeryMetric>();

    Context context;
    ListItemSelection listener;


    public SummeryMetricsAdapter(Context context, ListItemSelection listener) {

        this.context = context;
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        return metrics.size();
    }

    public void setData(ArrayList<SummeryMetric> metrics) {

        // Copied, so later changes to the caller's list do not reach the rows until the next
        // setData.
        this.metrics = new ArrayList<>(metrics);
        notifyDataSetChanged();
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        private DataViewSummeryMetricBinding binding;

        public SimpleViewHolder(DataViewSummeryMetricBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {

        holder.binding.summeryTv.setText(metrics.get(position).getDisplayName());
        // Appending an empty string turns the count into text for the label.
        holder.binding.expectedValueTv.setText(metrics.get(position).getCount() + "");


        holder.binding.metricsLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Passes the position captured at bind time. The listener given to the constructor
                // must be non-null for this call.
                listener.onSelect(position, view);
            }
        });

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SimpleViewHolder(DataViewSummeryMetricBinding.inflate(
                LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }


}
