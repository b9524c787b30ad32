/*
 * Shows a list of image URLs as thumbnails, or a no-connection placeholder in each row while the
 * device is offline. Connectivity is checked every time a row is bound, so tapping a placeholder
 * rebinds all rows and tries again. Tapping a thumbnail opens ActivityChatGallery with the full
 * URL list and the tapped index.
 */
package net.telrarix.operations.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import net.telrarix.operations.ui.activites.ActivityChatGallery;
import net.telrarix.operations.utility.ImageUtils;
import net.telrarix.operations.utility.Utils;

public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.SimpleViewHolder> {

    ArrayList<String> imageUrls= new ArrayList<>();
    Context context;
    /**
     * The list is kept by reference, not copied, so the caller's later edits change what is shown
     * once the adapter is notified.
     */
    public ImagesAdapter(Context context, ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {

        // Connectivity is checked per bind, so one list can mix thumbnails and placeholders if the
        // connection changes while scrolling.
        if(Utils.haveNetworkConnection(context)){
            holder.noInternetLayout.setVisibility(View.GONE);
            holder.imageLayout.setVisibility(View.VISIBLE);

            ImageUtils.setThumbImage(context,imageUrls.get(position),holder.imageProduct);

            holder.imageLayout.setTag(position);
            holder.imageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read back from the tag at tap time. The gallery receives the
                    // whole list under INTENT_KEY_IMAGES and opens at INTENT_KEY_SELECTED_POS; for
                    // example, tapping the third image sends 2.
                    int pos = (int)v.getTag();
                    Intent intent = new Intent(context, ActivityChatGallery.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("INTENT_KEY_IMAGES",imageUrls);
                    bundle.putInt("INTENT_KEY_SELECTED_POS",pos);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });

    }else{
            holder.noInternetLayout.setVisibility(View.VISIBLE);
            holder.imageLayout.setVisibility(View.GONE);
            holder.noInternetLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // Rebinding every row reruns the connectivity check, so rows turn into
                  // thumbnails once the device is back online.
                  notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public ImagesAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.image_item, parent, false);
        return new ImagesAdapter.SimpleViewHolder(view);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.no_internet_layout)
        RelativeLayout noInternetLayout;

        @BindView(R.id.image_layout)
        RelativeLayout imageLayout;

        @BindView(R.id.image_product)
        ImageView imageProduct;

        @BindView(R.id.line_view)
        View lineView;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
