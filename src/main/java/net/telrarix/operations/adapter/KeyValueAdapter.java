package net.telrarix.operations.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.telrarix.operations.databinding.DataViewKeyValueItemBinding;
import net.telrarix.operations.datamodels.KeyValue;

/**
 * Shows key and value text pairs from a list replaced as a whole by setData.
 */
public class KeyValueAdapter extends RecyclerView.Adapter<KeyValueAdapter.SimpleViewHolder>
{

    ArrayList<KeyValue> items = new ArrayList<>();
    Context context ;

    public KeyValueAdapter(Context context )
    {
        this.context = context ;
    }
    //Provide a reference to the views for each data item
    //Complex data items may need more than one view per item, and
    //you provide access to all the views for a data item in a view holder
    public static class SimpleViewHolder extends RecyclerView.ViewHolder
    {
        private DataViewKeyValueItemBinding binding;

        public SimpleViewHolder(DataViewKeyValueItemBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    // Return the size arraylist
    @Override
    public int getItemCount()
    {
        return items.size();
    }

    public void setData(ArrayList<KeyValue> list)
    {
        // Copies the caller's list, so later changes to it need another setData call.
        items  = new ArrayList<KeyValue>(list);
        notifyDataSetChanged();
    }

    // This method binds the screen with the arraylist of data
    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position)
    {
         holder.binding.keyTv.setText(items.get(position).getKey());
         holder.binding.valueTv.setText(items.get(position).getValue());


    }

    // Return the view based on the layout specified
    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new SimpleViewHolder(DataViewKeyValueItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


}
