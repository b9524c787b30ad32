/*
 * Shows a list of Trip rows in a RecyclerView. setData copies the caller's list into trips and
 * redraws every row, and onBindViewHolder fills each DataViewInboundTripBinding row from the trip
 * at its position. The status label is coloured by the status text, and the single action button
 * is shown, labelled and tinted by the trip's action code. A row tap and a button tap both reach
 * the same ListItemSelection, which tells them apart by the view argument: null for the row, the
 * button itself for the button.
 */
package net.telrarix.operations.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.telrarix.operations.R;
import net.telrarix.operations.databinding.DataViewInboundTripBinding;
import net.telrarix.operations.datamodels.Trip;
import net.telrarix.operations.modules.interfaces.ListItemSelection;

public class InboundTripsAdapter extends RecyclerView.Adapter<InboundTripsAdapter.SimpleViewHolder>
{

    /**
     * Starts empty, so getItemCount returns 0 until setData is first called; setData replaces the
     * whole list rather than editing it.
     */
    ArrayList<Trip> trips = new ArrayList<>();
    /**
     * Only used to look up colour resources while binding rows.
     */
    Context context ;
    /**
     * Receives every row and button tap; onClick calls it directly, so it must be set before any
     * row is tapped.
     */
    ListItemSelection selectionListener;

    public InboundTripsAdapter(Context context , ListItemSelection selectionListener)
    {
        this.context = context ;
        this.selectionListener = selectionListener;
    }
    //Provide a reference to the views for each data item
    //Complex data items may need more than one view per item, and
    //you provide access to all the views for a data item in a view holder
    public static class SimpleViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Holds the inflated row, and onBindViewHolder reaches every child view through it.
         */
        private DataViewInboundTripBinding binding;

        public SimpleViewHolder(DataViewInboundTripBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    // Return the size arraylist
    @Override
    public int getItemCount()
    {
        return trips.size();
    }

    /**
     * Copies list, so later changes the caller makes to its own list don't reach the rows until
     * setData is called again; a null list throws from the ArrayList copy constructor.
     */
    public void setData(ArrayList<Trip> list)
    {
        trips  = new ArrayList<Trip>(list);
        // Redraws all rows, since the adapter does not track which items changed.
        notifyDataSetChanged();
    }

    // This method binds the screen with the arraylist of data
    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position)
    {
         holder.binding.textId.setText(trips.get(position).getTripCode());
         holder.binding.countTv.setText("Incoming manifests : "+trips.get(position).getManifestCount());
         holder.binding.routeTv.setText(trips.get(position).getRouteName());
         // The status text is set even when it is null; only the colouring below needs a non-null
         // status.
         holder.binding.textViewState.setText(trips.get(position).getTripStatus());
         // Matching ignores case, so "arrived" is treated like "ARRIVED"; any other status leaves
         // the text colour and background as the recycled row last had them.
         if(trips.get(position).getTripStatus() != null)
         {
             if(trips.get(position).getTripStatus().equalsIgnoreCase("ARRIVED"))
             {
                 holder.binding.textViewState.setTextColor(context.getResources().getColor(R.color.colour_0248FF));
                 holder.binding.textViewState.setBackgroundResource(R.drawable.rounded_e8eeff);
             }
             else if(trips.get(position).getTripStatus().equalsIgnoreCase("PENDING"))
             {
                 holder.binding.textViewState.setTextColor(context.getResources().getColor(R.color.colour_BE5B01));
                 holder.binding.textViewState.setBackgroundResource(R.drawable.rounded_fcf2d9);
             }
             else if(trips.get(position).getTripStatus().equalsIgnoreCase("COMPLETED"))
             {
                 holder.binding.textViewState.setTextColor(context.getResources().getColor(R.color.pure_black));
                 holder.binding.textViewState.setBackgroundResource(R.drawable.rounded_f0f0f0);
             }
         }

         // Hidden first, so a recycled row that showed a button before loses it when this trip's
         // action is null or matches none of the three codes.
         holder.binding.button.setVisibility(View.GONE);
         // The null check comes before equalsIgnoreCase, so a null action is never dereferenced;
         // for example, action "unload_trip" shows an "Unload" button tinted with the theme
         // colour.
         if(trips.get(position).getAction() != null && trips.get(position).getAction().equalsIgnoreCase("UNLOAD_TRIP"))
         {
             holder.binding.button.setVisibility(View.VISIBLE);
             holder.binding.button.setText("Unload");
             holder.binding.button.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.theme_color)));
         }
         else if(trips.get(position).getAction() != null && trips.get(position).getAction().equalsIgnoreCase("MARK_ARRIVED"))
         {
             holder.binding.button.setVisibility(View.VISIBLE);
             holder.binding.button.setText("Mark Arrived");
             holder.binding.button.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colour_0B1323)));


         }
        else if(trips.get(position).getAction() != null && trips.get(position).getAction().equalsIgnoreCase("COMPLETE_TRIP"))
        {
            holder.binding.button.setVisibility(View.VISIBLE);
            holder.binding.button.setText("Complete");
            holder.binding.button.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colour_0B1323)));


        }


         // A row tap passes null as the view, which is how the listener knows the action button
         // was not pressed.
         holder.binding.topLayout.setOnClickListener(new View.OnClickListener()
         {
             @Override
             public void onClick(View v)
             {
                 selectionListener.onSelect(position,null);
             }
         });

         // A button tap passes the tapped button, so a non-null view marks the action button.
         holder.binding.button.setOnClickListener(new View.OnClickListener()
         {
             @Override
             public void onClick(View view)
             {
                 selectionListener.onSelect(position,view);

             }
         });



    }

    // Return the view based on the layout specified
    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflates with attachToRoot false because RecyclerView attaches the row to parent itself.
        return new SimpleViewHolder(DataViewInboundTripBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


}
