/*
 * Lists proof-of-delivery attachment slots, each labelled with its image side name. A slot with a
 * non-blank server path shows the image, loaded through ImageUtils at size 500, together with a
 * delete control. An empty slot shows a select button instead. Both controls report the row
 * position to the same listener, which tells them apart by the view argument: null for delete, the
 * tapped view for select.
 */
package net.telrarix.operations.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.telrarix.operations.databinding.DataViewPodImagesBinding;
import net.telrarix.operations.datamodels.Attachment;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.ListItemSelection;
import net.telrarix.operations.utility.ImageUtils;

public class PODImagesAdapter extends RecyclerView.Adapter<PODImagesAdapter.SimpleViewHolder> {
    /**
     * Starts empty, so getItemCount works when the constructor is given null. setData stores the
     * caller's list itself rather than a copy, and it expects a non-null list.
     */
    ArrayList<Attachment> attachments = new ArrayList<>();
    ListItemSelection listener;
    Context context;
    /**
     * Used only in the select-button check and in the toast text.
     */
    int maxImages = 17;

    public PODImagesAdapter(Context context, ListItemSelection listener, ArrayList<Attachment> attachments) {
        this.context = context;
        this.listener = listener;
        if (attachments != null) {
            this.attachments = attachments;
        }
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }


    public void setData(ArrayList<Attachment> attachments) {
        this.attachments = attachments;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        // The select button and the image container are hidden first, and the branch that applies
        // shows them again, because holders are reused.
        holder.binding.imageSelectButton.setVisibility(View.GONE);
        holder.binding.typeTv.setText(attachments.get(position).getImageSideName());
        holder.binding.viewPodImage.setVisibility(View.GONE);
        // A path counts as present only when it is non-null and non-empty after trimming, so a
        // path of only spaces is treated as an empty slot.
        if (attachments.get(position).getServerPath() != null && attachments.get(position).getServerPath().trim().length() > 0) {
            holder.binding.viewPodImage.setVisibility(View.VISIBLE);
            holder.binding.productImage1Delete.setVisibility(View.VISIBLE);
            holder.binding.productImage1Delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSelect(position, null);
                }
            });

            ImageUtils.setImage(context, attachments.get(position).getServerPath(), holder.binding.firstProductImg, 500);
        } else {
            holder.binding.imageSelectButton.setVisibility(View.VISIBLE);
            holder.binding.imageSelectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check counts every slot in the list, filled or not. With 17 slots the
                    // tap reaches the listener; with 18 it shows the toast.
                    if (attachments.size() <= maxImages) {
                        listener.onSelect(position, v);
                    } else {
                        BaseUtitlity.showToast(context, "You can upload only " + maxImages);
                    }
                }
            });
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DataViewPodImagesBinding binding = DataViewPodImagesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SimpleViewHolder(binding);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        private DataViewPodImagesBinding binding;

        public SimpleViewHolder(DataViewPodImagesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
