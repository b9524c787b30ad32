/*
 * Lists COD consolidation entries, one row per entity with its name, initial and amount, and opens
 * a detail screen when a row is tapped. The type given at construction picks the screen for every
 * row. "OUT" opens PayToActivity with the entity name; any other value opens
 * ActivityDrsClosureDetails with the whole entity as JSON. Rows read items by position both when
 * bound and again when tapped. setData swaps in a new list and redraws.
 */
package net.telrarix.operations.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;

import java.util.ArrayList;

import net.telrarix.operations.R;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.datamodels.CODConsolidations;
import net.telrarix.operations.ui.activites.cod.PayToActivity;
import net.telrarix.operations.ui.activites.drs.ActivityDrsClosureDetails;
import net.telrarix.operations.utility.GsonUtility;
import net.telrarix.operations.utility.Utils;

public class RemittanceAdapter extends RecyclerView.Adapter<RemittanceAdapter.SimpleViewHolder> {

    Context context;

    ArrayList<CODConsolidations> items;
    SharedPrefUtils sharedPrefUtils;
    /**
     * Must not be null. It is compared without case, so "out" acts like "OUT".
     */
    String type;

    /**
     * Holds the row being bound. Each bind overwrites it, and only onBindViewHolder reads it.
     */
    CODConsolidations currentItem;

    public RemittanceAdapter(Context context, String type, ArrayList<CODConsolidations> items) {
        this.context = context;
        this.items = items;
        sharedPrefUtils = SharedPrefUtils.getInstance(context);
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setData(ArrayList<CODConsolidations> items) {
        // Keeps the caller's list itself, not a copy, so later changes by the caller show up at
        // the next bind or count.
        this.items = items;
        notifyDataSetChanged();
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.top_layout)
        MaterialRippleLayout topLayout;
        @BindView(R.id.text_view_awb)
        TextView textViewAwb;
        @BindView(R.id.text_amout)
        TextView textAmout;
        @BindView(R.id.text_last_remitance)
        TextView textLastRemitance;
        @BindView(R.id.name_first)
        TextView nameFirst;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {


        currentItem = items.get(position);

        if (type.equalsIgnoreCase("OUT")) {
            holder.topLayout.setTag(position);
            holder.topLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position was captured when the row was bound. This size check skips the
                    // tap if the list has since been replaced by a shorter one.
                    if (items.size() > position) {

                        Bundle bundle = new Bundle();
                        // PayToActivity gets only the entity's name, under "entity_name".
                        bundle.putString("entity_name", items.get(position).getEntity().getName());

                        Intent intent = new Intent(context, PayToActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            });
        } else {

            holder.topLayout.setTag(position);
            holder.topLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (items.size() > position) {

                        Bundle bundle = new Bundle();
                        // The whole entity is sent as a JSON string under "DRS_USER", so the
                        // details screen receives all of its fields.
                        bundle.putString("DRS_USER", GsonUtility.fromObjToStr(items.get(position).getEntity()));

                        Intent intent = new Intent(context, ActivityDrsClosureDetails.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            });
        }


        holder.textViewAwb.setText(currentItem.getEntity().getName());
        // Shows the text Utils.setCurrency gives for the item's currency, then a space, then the
        // amount.
        holder.textAmout.setText(Utils.setCurrency(sharedPrefUtils, context, currentItem.getAmount().getCurrency()) + " " + currentItem.getAmount().getAmount());
        // Shows the upper-cased first character of the name, so "north hub" gives "N". The name
        // must be non-empty, or substring throws.
        holder.nameFirst.setText(currentItem.getEntity().getName().toUpperCase().substring(0, 1));


    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false because RecyclerView adds the row to its parent itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.data_view_remittance, viewGroup, false);
        return new SimpleViewHolder(v);
    }


}
