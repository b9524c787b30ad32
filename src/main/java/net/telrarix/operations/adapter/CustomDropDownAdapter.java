/*
 * Shows a selectable list whose rows and selection state all live in the host
 * ActivityCustomDropDown. The adapter reads mValuesList for the row count and names,
 * mValuesListDipslay for an optional second line, and previousValue for the tick mark. Tapping a
 * row hands that row's value back through activity.selectedPos. The adapter keeps no list of its
 * own, so the activity has to notify it after changing those lists.
 */
package net.telrarix.operations.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.telrarix.operations.databinding.DataViewCustomDropDownBinding;
import net.telrarix.operations.ui.activites.ActivityCustomDropDown;

public class CustomDropDownAdapter extends RecyclerView.Adapter<CustomDropDownAdapter.SimpleViewHolder> {

    ActivityCustomDropDown activity;
    Context context;
    /**
     * context must be an ActivityCustomDropDown, because the constructor casts it; any other
     * Context throws ClassCastException here.
     */
    public CustomDropDownAdapter(Context context) {
        this.context = context;
        activity = (ActivityCustomDropDown) context;
    }

    @Override
    public int getItemCount() {
        // The row count follows mValuesList only; mValuesListDipslay may be shorter or null.
        return activity.mValuesList.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {
        // The second line shows only when the display list has a non-empty string at this index.
        // Otherwise the view is hidden, which also clears it on a recycled row. Html.fromHtml
        // renders the string's markup instead of showing the tags.
        if(activity.mValuesListDipslay != null && activity.mValuesListDipslay.size() > position && activity.mValuesListDipslay.get(position) != null && activity.mValuesListDipslay.get(position).length() > 0){
            holder.binding.textViewPlace.setVisibility(View.VISIBLE);
            holder.binding.textViewPlace.setText(Html.fromHtml(activity.mValuesListDipslay.get(position)));
        }else{
            holder.binding.textViewPlace.setVisibility(View.GONE);
        }

        holder.binding.textViewName.setText(activity.mValuesList.get(position));

        holder.binding.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads the value at the position captured during this bind.
                activity.selectedPos(activity.mValuesList.get(position));
            }
        });

        // The tick marks the row whose value equals previousValue, ignoring case, so "Delhi" and
        // "DELHI" both match.
        if(activity.previousValue != null && activity.previousValue.equalsIgnoreCase(activity.mValuesList.get(position))){
            holder.binding.tickImage.setVisibility(View.VISIBLE);
        }else{
            holder.binding.tickImage.setVisibility(View.GONE);
        }
    }


    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DataViewCustomDropDownBinding binding = DataViewCustomDropDownBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SimpleViewHolder(binding);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        private DataViewCustomDropDownBinding binding;

        public SimpleViewHolder(DataViewCustomDropDownBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
