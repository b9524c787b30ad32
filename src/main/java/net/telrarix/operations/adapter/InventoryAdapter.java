/*
 * Shows a fragment's consignment list as inventory rows. The adapter keeps no items of its own:
 * getItemCount and onBindViewHolder read InventoryFragment.mDataList directly, so the fragment
 * owns the list and must notify the adapter when it changes it. Rows are inflated from
 * data_view_inventory, and ButterKnife finds their views. Binding fills the waybill, shipper,
 * consignee, dates, attempts and a priority label, and the type string decides whether the call
 * and attempt views are shown. The call button dials the consignee of the position stored in its
 * tag.
 */
package net.telrarix.operations.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.telrarix.operations.R;
import net.telrarix.operations.datamodels.Consignment;
import net.telrarix.operations.ui.fragments.InventoryFragment;
import net.telrarix.operations.utility.Utils;

public class InventoryAdapter extends RecyclerView.Adapter<InventoryAdapter.SimpleViewHolder>
{

    /**
     * Used for opening the dialer and for formatting the updated time.
     */
    Context context;
    /**
     * Scratch reference to the consignment currently being bound; each onBindViewHolder call
     * overwrites it.
     */
    Consignment consignment;
    InventoryFragment fragment;
    /**
     * Compared with "RTO_INVENTORY"; any other value, null included, shows the call and attempt
     * views.
     */
    String type;
    //Provide a reference to the views for each data item
    //Complex data items may need more than one view per item, and
    //you provide access to all the views for a data item in a view holder
    public static class SimpleViewHolder extends RecyclerView.ViewHolder
    {


        @BindView(R.id.text_fe_name)
        TextView textFeName;
        @BindView(R.id.text_view_awb)
        TextView textViewAwb;
        @BindView(R.id.text_view_state)
        TextView textViewState;
        @BindView(R.id.text_view_address)
        TextView textViewAddress;
        @BindView(R.id.text_view_shipper_address)
        TextView textViewShipperAddress;
        @BindView(R.id.text_view_created_on)
        TextView textViewCreatedOn;
        @BindView(R.id.text_view_updated)
        TextView textViewUpdated;
        @BindView(R.id.top_layout)
        LinearLayout topLayout;
        @BindView(R.id.text_attempts_count)
        TextView textAttemptsCount;
        @BindView(R.id.call_button)
        ImageButton callButton;
        @BindView(R.id.attempt_tv)
        TextView attemptTv;

        public SimpleViewHolder(View view)
        {
            super(view);
            // Fills the @BindView fields from view; ButterKnife does this through
            // InventoryAdapter$SimpleViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }

    }

    public InventoryAdapter(Context context, InventoryFragment fragment, String type)
    {

        this.context = context;
        this.fragment = fragment;
        this.type = type;
    }

    // Return the size arraylist
    @Override
    public int getItemCount()
    {
        // The size is read from the fragment's list on every call, so it always reflects that list
        // as it is now.
        return fragment.mDataList.size();
    }

    // This method binds the screen with the arraylist of data
    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position)
    {
        consignment = fragment.mDataList.get(position);

        holder.textViewAwb.setText(consignment.getWaybillNo());
        // getConsignmentBO() is checked for null before each dereference.
        if(consignment.getConsignmentBO() != null && consignment.getConsignmentBO().getShipper() != null)
            holder.textViewShipperAddress.setText(Utils.getCaptalizeString(consignment.getConsignmentBO().getShipper().getName()));
        else
            holder.textViewShipperAddress.setText("");
        // When there is no location, the address is set to empty, so a recycled row does not keep
        // an older address.
        if(consignment.getConsignmentBO() != null && consignment.getConsignmentBO().getLocation() != null)
            holder.textViewAddress.setText(consignment.getConsignmentBO().getConsignee().getAddress().getAddress1()+", "+consignment.getConsignmentBO().getConsignee().getAddress().getAddress2());
        else
            holder.textViewAddress.setText("");

        // createdAt is stored as a string and is converted to a number before being formatted as a
        // display date.
        holder.textViewCreatedOn.setText(Utils.getDisplayDate(Utils.convertStingToLong(consignment.getCreatedAt())));
        // Concatenating with an empty string turns the attempts number into text; the field is
        // blank when there is no consignment detail.
        holder.textAttemptsCount.setText(consignment.getConsignmentBO() != null ? ""+consignment.getConsignmentBO().getAttempts() : "");

        // The constant is compared first, so a null type simply gives false instead of throwing.
        if("RTO_INVENTORY".equals(type))
        {
            holder.callButton.setVisibility(View.GONE);
            holder.attemptTv.setVisibility(View.GONE);
            holder.textAttemptsCount.setVisibility(View.GONE);


        }
        else
        {
            // Set back to visible explicitly, because a recycled row may have been hidden by an
            // earlier RTO_INVENTORY bind.
            holder.callButton.setVisibility(View.VISIBLE);
            holder.attemptTv.setVisibility(View.VISIBLE);
            holder.textAttemptsCount.setVisibility(View.VISIBLE);
        }

        if(consignment.getConsignmentBO() != null )
            holder.textFeName.setText(Utils.getCaptalizeString(consignment.getConsignmentBO().getConsignee().getName()));

        // The position is stored in the button's tag and read back in onClick, so the lookup uses
        // the fragment's list as it is when the button is tapped.
        holder.callButton.setTag(position);
        holder.callButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The cast matches the Integer that was boxed by setTag above.
                int position1 = (Integer) view.getTag();
                if (fragment.mDataList.get(position1).getConsignmentBO() != null)
                    Utils.openDailer(context, fragment.mDataList.get(position1).getConsignmentBO().getConsignee().getPhoneNumber());
            }
        });

        // The priority label appears only for priority consignments; it is hidden otherwise,
        // including when the consignment has no detail.
        if(consignment.getConsignmentBO() != null && consignment.getConsignmentBO().isPriority())
        {
            holder.textViewState.setVisibility(View.VISIBLE);
        }else
        {
            holder.textViewState.setVisibility(View.GONE);

        }

        // Passes the parsed updatedAt and the context to Utils.timeAgo to produce the updated
        // text.
        holder.textViewUpdated.setText(Utils.timeAgo(Utils.convertStingToLong(consignment.getUpdatedAt()), context));

    }

    // Return the view based on the layout specified
    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {

        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_inventory, parent, false);

        SimpleViewHolder pvh = new SimpleViewHolder(view);
        return pvh;
    }


}
