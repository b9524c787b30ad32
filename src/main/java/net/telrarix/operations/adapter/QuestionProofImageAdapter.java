/*
 * Shows a fixed number of proof-photo slots for one question. A slot whose index exists in
 * proofImages shows that photo, and the remaining slots show a capture button. Pressing capture
 * calls activity.takephoto with the question's row position and the slot index. The context must
 * be an ActivityQC because the constructor casts it.
 */
package net.telrarix.operations.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import net.telrarix.operations.R;
import net.telrarix.operations.ui.activites.ActivityQC;
import net.telrarix.operations.utility.Utils;

public class QuestionProofImageAdapter extends RecyclerView.Adapter<QuestionProofImageAdapter.SimpleViewHolder> {


    Context context;
    ArrayList<String> proofImages=new ArrayList<>();
    ActivityQC activity;

    /**
     * Row position of the parent question, distinct from the slot index that onBindViewHolder
     * receives under the same name.
     */
    int position=-1;
    int proofLimit=0;

    public QuestionProofImageAdapter(Context context,ArrayList<String>proofImages,int position,int proofLimit) {
        this.activity=(ActivityQC)context;
        this.proofLimit=proofLimit;
        this.position=position;
        this.context = context;
        this.proofImages=proofImages;

    }


    @Override
    public int getItemCount() {
        // The count is the limit, not the list size. For example, a limit of 3 with one stored
        // image gives one photo and two capture buttons, and images beyond the limit are not
        // shown.
        return proofLimit;
    }
    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {



        // A null list or a missing index shows the capture button for that slot.
        if(proofImages!=null && proofImages.size()>position){
            holder.buttonCapture.setVisibility(View.GONE);
            holder.imageLayout.setVisibility(View.VISIBLE);
            Utils.setMotorolaImage(context,proofImages.get(position),holder.imageProduct);

        }
        else{
            holder.buttonCapture.setVisibility(View.VISIBLE);
            holder.imageLayout.setVisibility(View.GONE);

        }
        holder.lineView.setVisibility(View.GONE);
        // The divider is shown only under the last slot, at index proofLimit minus one.
        if(position==proofLimit-1){
            holder.lineView.setVisibility(View.VISIBLE);
        }


        holder.buttonCapture.setTag(position);
        holder.buttonCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer pos = (Integer) v.getTag();
                // The outer this is needed because the method parameter shadows the question
                // position field.
                activity.takephoto(QuestionProofImageAdapter.this.position, pos);
            }
        });


    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_revers_pickup_image, parent, false);
        return new SimpleViewHolder(v);
    }


    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.button_capture)
        RelativeLayout buttonCapture;
        @BindView(R.id.image_product)
        ImageView imageProduct;
        @BindView(R.id.image_layout)
        RelativeLayout imageLayout;
        @BindView(R.id.line_view)
        View lineView;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
