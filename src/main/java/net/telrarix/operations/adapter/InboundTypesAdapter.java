package net.telrarix.operations.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import net.telrarix.operations.databinding.DataViewInboundTypeBinding;
import net.telrarix.operations.ui.activites.MLKitScanner;
import net.telrarix.operations.ui.activites.inbound.ActivityInboundTrips;
import net.telrarix.operations.ui.activites.manifest_unload.ActivityUnload;

/**
 * Fixed menu of inbound flows chosen by position, with no backing list.
 */
public class InboundTypesAdapter extends RecyclerView.Adapter<InboundTypesAdapter.SimpleViewHolder>
{


    Context context;
    //Provide a reference to the views for each data item
    //Complex data items may need more than one view per item, and
    //you provide access to all the views for a data item in a view holder
    public static class SimpleViewHolder extends RecyclerView.ViewHolder
    {
        private DataViewInboundTypeBinding binding;

        public SimpleViewHolder(DataViewInboundTypeBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public InboundTypesAdapter(Context context)
    {
        this.context = context;
    }

    // Return the view based on the layout specified
    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new SimpleViewHolder(DataViewInboundTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    // This method binds the screen with the arraylist of data
    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position)
    {
        // Positions outside 0 to 2 leave the labels as the recycled view had them.
        if(position == 0)
        {
            holder.binding.nameTv.setText("Trips inbound");
            holder.binding.hintTv.setText("Scan and unload trips to get inbound manifests");
        }
        else if(position == 1)
        {
            holder.binding.nameTv.setText("Manifests inbound");
            holder.binding.hintTv.setText("Scan inbound manifests to unload");
        }
        else if(position == 2)
        {
            holder.binding.nameTv.setText("Shipments inbound");
            holder.binding.hintTv.setText("Scan to verify shipment information");
        }

        holder.binding.mainLyt.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Each position opens its own screen. Only the manifest and shipment screens get
                // the needBackButton extra set to true.
                if(position == 0)
                {
                   context.startActivity(new Intent(context, ActivityInboundTrips.class));

                }
                else if(position == 1)
                {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("needBackButton",true);
                    Intent intent = new Intent(context, ActivityUnload.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
                else if(position == 2)
                {
                   Bundle bundle = new Bundle();
                    bundle.putBoolean("needBackButton",true);
                    Intent intent = new Intent(context, MLKitScanner.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);


                }
            }
        });

    }


    // Return the size arraylist
    @Override
    public int getItemCount()
    {
        // Positions 0, 1 and 2 are bound, one per inbound flow.
        return 3;
    }


}
