/*
 * Lists one selectable option for each QCParamOption of a QCParam and keeps that param's answer
 * list in step with taps. Tapping a checked option removes its code, and tapping an unchecked one
 * adds it, clearing earlier answers first when the option type is "single". After each change the
 * whole list is refreshed so the checked states follow the answers, and the tapped index and view
 * go to the listener.
 */
package net.telrarix.operations.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.telrarix.operations.databinding.DataViewOptionsBinding;
import net.telrarix.operations.datamodels.QCParam;
import net.telrarix.operations.datamodels.QCParamOption;
import net.telrarix.operations.modules.BaseActivity;
import net.telrarix.operations.modules.interfaces.ListItemSelection;

public class QCOptionsAdapter extends RecyclerView.Adapter<QCOptionsAdapter.SimpleViewHolder> {
    public ArrayList<QCParamOption> qcParamArrayList = new ArrayList<QCParamOption>();
    Context context;
    BaseActivity activity;
    ListItemSelection listener;
    QCParam qcParam;


    /**
     * The QCParam's options and answers must be non-null, because both are read without checks.
     */
    public QCOptionsAdapter(Context context, ListItemSelection listener, int position, QCParam qcParam) {
        this.context = context;
        this.activity = (BaseActivity) context;
        this.qcParam = qcParam;
        // Stores the param's own options list, so option rows always match that list.
        this.qcParamArrayList = qcParam.getOptions();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return qcParamArrayList.size();
    }


    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        holder.binding.radioB.setText(qcParamArrayList.get(position).getName());
        // The checked state depends only on whether the option's code is in the answers, and it is
        // set both ways on every bind because holders are reused.
        if (qcParam.getAnswers().contains(qcParamArrayList.get(position).getCode())) {
            holder.binding.radioB.setChecked(true);
        } else {
            holder.binding.radioB.setChecked(false);
        }
        holder.binding.radioB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qcParam.getAnswers().contains(qcParamArrayList.get(position).getCode())) {
                    // Tapping a checked option removes it and refreshes the list,
                    // so the radio shows unchecked.
                    qcParam.getAnswers().remove(qcParamArrayList.get(position).getCode());
                    notifyDataSetChanged();
                } else {
                    // For "single", a new empty list replaces the answers, so at most one code
                    // remains. Example: answers [A] and a tap on B gives [B] for a single-choice
                    // param, and [A, B] for any other type.
                    if (qcParam.getOption_type().equalsIgnoreCase("single")) {
                        qcParam.setAnswers(new ArrayList<>());
                    }
                    qcParam.getAnswers().add(qcParamArrayList.get(position).getCode());
                    notifyDataSetChanged();
                }
                // The listener is called after the answers change, for both adding and removing.
                listener.onSelect(position, v);
            }
        });
    }


    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DataViewOptionsBinding binding = DataViewOptionsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SimpleViewHolder(binding);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        private DataViewOptionsBinding binding;

        public SimpleViewHolder(DataViewOptionsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
