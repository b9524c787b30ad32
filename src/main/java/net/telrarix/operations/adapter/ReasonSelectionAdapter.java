/*
 * Shows a list of Reason descriptions as radio buttons and lets the user pick exactly one of them.
 * setData copies the caller's list and redraws all rows. Each bind sets a row's text and checks
 * its radio only when the row's position equals selectedPos. A tap stores that row's position in
 * selectedPos and redraws every row, which clears the radio that was checked before. Callers read
 * the choice from the public selectedPos.
 */
package net.telrarix.operations.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.telrarix.operations.databinding.DataViewReasonSelectionBinding;
import net.telrarix.operations.datamodels.Reason;
import net.telrarix.operations.modules.interfaces.ReasonSelectionInterface;

public class ReasonSelectionAdapter extends RecyclerView.Adapter<ReasonSelectionAdapter.SimpleViewHolder> {


    public ArrayList<Reason> reasonArrayList = new ArrayList<>();

    Context context;
    ReasonSelectionInterface listener;
    /**
     * Index of the chosen row in reasonArrayList. It starts at NO_POSITION, so no radio is checked
     * until the first tap.
     */
    public int selectedPos = RecyclerView.NO_POSITION;


    public ReasonSelectionAdapter(Context context, ReasonSelectionInterface listener) {

        this.context = context;
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        return reasonArrayList.size();
    }

    public void setData(ArrayList<Reason> reasonArrayList) {
        // Copies the list so later changes to the caller's list do not alter the rows until
        // setData is called again.
        this.reasonArrayList = new ArrayList<>(reasonArrayList);
        notifyDataSetChanged();
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        private DataViewReasonSelectionBinding binding;

        public SimpleViewHolder(DataViewReasonSelectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {




        holder.binding.radio.setText(reasonArrayList.get(position).getReasonDescription());
        // Both branches are needed because holders are recycled: a view that was checked for
        // another row must be unchecked here.
        if(selectedPos == position){
            holder.binding.radio.setChecked(true);
        }else{
            holder.binding.radio.setChecked(false);
        }


            holder.binding.radio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For example, with row 2 checked, tapping row 0 sets selectedPos to 0, and
                    // the full redraw unchecks row 2.
                    selectedPos = position;
                    notifyDataSetChanged();

                }
            });

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SimpleViewHolder(DataViewReasonSelectionBinding.inflate(
                LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }


}
