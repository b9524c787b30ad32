/*
 * Lists Manifest rows in a RecyclerView. setData copies a list into manifests and redraws every
 * row, and onBindViewHolder fills each DataViewRtoManifestBinding row with the code, next
 * location, waybill count, destination, created and updated times, and status. Several fields fall
 * back through alternatives when the preferred value is missing. Row taps and unlock taps go to
 * the same ListItemSelection, which tells them apart by the view argument: the row view for a row
 * tap, null for the unlock button.
 */
package net.telrarix.operations.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.telrarix.operations.databinding.DataViewRtoManifestBinding;
import net.telrarix.operations.datamodels.Manifest;
import net.telrarix.operations.modules.interfaces.ListItemSelection;
import net.telrarix.operations.utility.Utils;

public class ManifestAdapter extends RecyclerView.Adapter<ManifestAdapter.SimpleViewHolder>
{

    /**
     * Starts empty, so no rows are shown until setData is called.
     */
    ArrayList<Manifest> manifests = new ArrayList<>();
    Context context ;
    ListItemSelection selectionListener;

    public ManifestAdapter(Context context , ListItemSelection selectionListener)
    {
        this.context = context ;
        this.selectionListener = selectionListener;
    }
    //Provide a reference to the views for each data item
    //Complex data items may need more than one view per item, and
    //you provide access to all the views for a data item in a view holder
    public static class SimpleViewHolder extends RecyclerView.ViewHolder
    {
        private DataViewRtoManifestBinding binding;

        public SimpleViewHolder(DataViewRtoManifestBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    // Return the size arraylist
    @Override
    public int getItemCount()
    {
        return manifests.size();
    }

    /**
     * Copies list, so the caller's later changes don't reach the rows until setData is called
     * again.
     */
    public void setData(ArrayList<Manifest> list)
    {
        manifests  = new ArrayList<Manifest>(list);
        // Redraws all rows, since no per-item change is tracked.
        notifyDataSetChanged();
    }

    // This method binds the screen with the arraylist of data
    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position)
    {
         holder.binding.textCode.setText(manifests.get(position).getManifestCode());

        // Prefers the nested next location's name, then the flat next location name, and falls
        // back to "NA"; a manifest with no nested location but a flat name shows that flat name.
        if(manifests.get(position).getNextLocation() != null && manifests.get(position).getNextLocation().getName() != null)
            holder.binding.textNextLocation.setText(manifests.get(position).getNextLocation().getName());
        else if(manifests.get(position).getNextLocName() != null)
            holder.binding.textNextLocation.setText(manifests.get(position).getNextLocName());
        else
            holder.binding.textNextLocation.setText("NA");



        // Counts the loaded consignments when there are any; a null or empty list falls back to
        // the stored shipment count, so zero consignments with shipmentCount 12 shows "12".
        if(manifests.get(position).getConsignments()!= null && manifests.get(position).getConsignments().size() > 0)
            holder.binding.textWayBillsCount.setText(""+manifests.get(position).getConsignments().size());
        else
            holder.binding.textWayBillsCount.setText(""+manifests.get(position).getShipmentCount());


        // Uses the same order as the next location: nested name, then flat name, then "NA".
        if(manifests.get(position).getDestinationLoc() != null && manifests.get(position).getDestinationLoc().getName() != null)
            holder.binding.textDestination.setText(manifests.get(position).getDestinationLoc().getName());
        else if(manifests.get(position).getDestinationLocName() != null)
            holder.binding.textDestination.setText(manifests.get(position).getDestinationLocName());
        else
            holder.binding.textDestination.setText("NA");


        // When updatedAt parses to more than 0, the elapsed time is shown; otherwise the label is
        // made INVISIBLE rather than GONE, so it keeps its space in the layout.
        if(Utils.convertStingToLong(manifests.get(position).getUpdatedAt()) > 0)
        {
            holder.binding.updatedTv.setVisibility(View.VISIBLE);
            holder.binding.updatedTv.setText(Utils.timeAgo(Utils.convertStingToLong(manifests.get(position).getUpdatedAt()), context));
        }
        else
        {
            holder.binding.updatedTv.setVisibility(View.INVISIBLE);
        }


        // A createdAt that parses to a positive number is formatted as a display date; otherwise
        // the raw string is passed to convertStringToDateTime instead.
        if(Utils.convertStingToLong(manifests.get(position).getCreatedAt()) > 0)
             holder.binding.createdTv.setText(Utils.getDisplayDate(Utils.convertStingToLong(manifests.get(position).getCreatedAt())));
        else
            holder.binding.createdTv.setText(Utils.convertStringToDateTime(manifests.get(position).getCreatedAt()));





        holder.binding.textViewState.setText(manifests.get(position).getManifestStatus());

         holder.binding.topLayout.setOnClickListener(new View.OnClickListener()
         {
             @Override
             public void onClick(View v)
             {
                 // Passes the tapped row view, so a non-null view tells the listener this was a
                 // row tap.
                 selectionListener.onSelect(position,v);
             }
         });

         holder.binding.btnUnlock.setOnClickListener(new View.OnClickListener()
         {
             @Override
             public void onClick(View view)
             {
                 // Passing null tells the listener that the unlock button was tapped.
                 selectionListener.onSelect(position,null);
             }
         });

         // Hidden first so a recycled row does not keep an old button; it is shown only when the
         // manifest is both locked and allowed to be unlocked.
         holder.binding.btnUnlock.setVisibility(View.GONE);
         if(manifests.get(position).isLocked() && manifests.get(position).isUnlockAllowed())
         {
             holder.binding.btnUnlock.setVisibility(View.VISIBLE);
         }

    }

    // Return the view based on the layout specified
    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        return new SimpleViewHolder(DataViewRtoManifestBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


}
