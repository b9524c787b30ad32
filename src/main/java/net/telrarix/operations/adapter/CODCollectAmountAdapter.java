package net.telrarix.operations.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.telrarix.operations.databinding.DataViewCollectableCodBinding;
import net.telrarix.operations.datamodels.KeyValue;
import net.telrarix.operations.datamodels.User;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.utility.Utils;

/**
 * One row per rider with COD cash still to be collected: the rider's name and, in the row's own
 * key/value list, the summed amount.
 */
public class CODCollectAmountAdapter extends RecyclerView.Adapter<CODCollectAmountAdapter.SimpleViewHolder> {
    Context context;
    ArrayList<User> users = new ArrayList<>();

    public CODCollectAmountAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the list, so later changes to the caller's list show only after another setData.
     */
    public void setData(ArrayList<User> users) {
        this.users = new ArrayList<>(users);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        User user = users.get(position);
        holder.binding.textData.setText(user.getName());
        ArrayList<KeyValue> values = new ArrayList<>();
        values.add(new KeyValue("Amount to collect", Utils.setPrice("" + user.getCollectAmount(), context)));
        holder.amountAdapter.setData(values);
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DataViewCollectableCodBinding binding = DataViewCollectableCodBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SimpleViewHolder(binding, context);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        private DataViewCollectableCodBinding binding;
        /**
         * Built once per holder so a recycled row only swaps its values.
         */
        private KeyValueAdapter amountAdapter;

        public SimpleViewHolder(DataViewCollectableCodBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
            amountAdapter = new KeyValueAdapter(context);
            BaseUtitlity.setVerticalLayoutManager(context, binding.recyclerView, amountAdapter);
        }
    }
}
