package net.telrarix.operations.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import net.telrarix.operations.R;

/**
 * Shows waybill strings from the list handed to the constructor. That list is held, not copied, so
 * changes to it show only after the adapter is notified.
 */
public class LostAwbAdapter extends RecyclerView.Adapter<LostAwbAdapter.SimpleViewHolder>
{

    ArrayList<String> awbs = new ArrayList<>();
    Context context ;

    public LostAwbAdapter(Context context , ArrayList<String> awbs)
    {
        this.context = context ;
        this.awbs = awbs;
    }
    //Provide a reference to the views for each data item
    //Complex data items may need more than one view per item, and
    //you provide access to all the views for a data item in a view holder
    public static class SimpleViewHolder extends RecyclerView.ViewHolder
    {


        @BindView(R.id.text_awb)
        TextView textAwb;

        @BindView(R.id.top_layout)
        LinearLayout topLayout;

        public SimpleViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }


    }


    // Return the size arraylist
    @Override
    public int getItemCount()
    {
        return awbs.size();
    }



    // This method binds the screen with the arraylist of data
    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position)
    {
         // Each row shows only the string itself. topLayout is bound but never used here.
         holder.textAwb.setText(awbs.get(position));


    }

    // Return the view based on the layout specified
    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_lost_awb, parent, false);

        SimpleViewHolder pvh = new SimpleViewHolder(view);
        return pvh;
    }


}
