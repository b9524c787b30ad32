/*
 * Shows product image slots for the hosting ImageCaptureActivity. A slot with an attachment shows
 * its picture; a slot without one shows a capture button. Pictures come from the attachment's
 * in-memory bitmap when there is one, otherwise from its file through Picasso. Tapping a capture
 * button calls openAddImageLayout on the activity. setData replaces the slots and redraws.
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

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import net.telrarix.operations.R;
import net.telrarix.operations.datamodels.ProductImage;
import net.telrarix.operations.ui.activites.ImageCaptureActivity;

public class ReversPickUpImagesAdapter extends RecyclerView.Adapter<ReversPickUpImagesAdapter.SimpleViewHolder> {


    /**
     * Starts empty, so an adapter built with the context alone shows no slots until setData.
     */
    ArrayList<ProductImage> images = new ArrayList<>();

    ImageCaptureActivity activity;
    Context context;


    public ReversPickUpImagesAdapter(Context context, ArrayList<ProductImage> images) {
        // The context must be an ImageCaptureActivity, or this cast throws ClassCastException.
        activity = (ImageCaptureActivity) context;
        this.images = images;
        this.context = context;

    }

    public ReversPickUpImagesAdapter(Context context) {
        activity = (ImageCaptureActivity) context;
        this.context = context;

    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public void setData(ArrayList<ProductImage> images) {

        this.images = images;
        notifyDataSetChanged();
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

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {

        // Both visibilities are set in each branch because a recycled holder may still show the
        // state of another slot.
        if (images.get(position).getAttachment() != null) {
            holder.buttonCapture.setVisibility(View.GONE);
            holder.imageLayout.setVisibility(View.VISIBLE);

            if (images.get(position).getAttachment().getBitmap() == null) {


                // Without a bitmap, Picasso loads the file, scales it to 100 by 100 pixels and
                // center-crops it to fill that square.
                Picasso.get()
                        .load( images.get(position).getAttachment().getFile())
                        .resize(100, 100)
                        .centerCrop()
                        .into(holder.imageProduct);
            }else {
                holder.imageProduct.setImageBitmap(images.get(position).getAttachment().getBitmap());
            }


        } else {
            holder.buttonCapture.setVisibility(View.VISIBLE);
            holder.imageLayout.setVisibility(View.GONE);
        }


        // Reset first, since a recycled holder may have shown the line. Only the last slot shows
        // it: for example, position 2 when there are 3 slots.
        holder.lineView.setVisibility(View.GONE);
        if (position == images.size() - 1) {
            holder.lineView.setVisibility(View.VISIBLE);
        }


        // Set on every bind, even when the button is hidden.
        holder.buttonCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                activity.openAddImageLayout();
            }
        });

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_revers_pickup_image, viewGroup, false);
        return new SimpleViewHolder(v);
    }


}
