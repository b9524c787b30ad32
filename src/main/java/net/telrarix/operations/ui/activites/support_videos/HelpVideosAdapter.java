/*
 * Binds each entry of the fragment's video list to a row showing its title, duration, description
 * and thumbnail. Each row shows the Hindi variant when the hosting activity's selected language is
 * Hindi and that variant exists, and the English one otherwise. The adapter keeps no list of its
 * own. Item count and row data are read from the fragment's videos field at each call, so changes
 * there appear once the adapter is notified. Tapping a row passes the whole entry back to the
 * activity through setClickVideo.
 */
package net.telrarix.operations.ui.activites.support_videos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import net.telrarix.operations.databinding.DataViewHelpVideoBinding;
import net.telrarix.operations.datamodels.Video;
import net.telrarix.operations.utility.ImageUtils;

public class HelpVideosAdapter extends RecyclerView.Adapter<HelpVideosAdapter.SimpleViewHolder> {

    FragmentHelpVideo fragment;
    Context context;
    Video selectedVideo;
    ActivityHelpVideo activity;

    /**
     * The context is cast to ActivityHelpVideo, so it must be that activity or construction throws
     * ClassCastException.
     */
    public HelpVideosAdapter(Context mContext, FragmentHelpVideo fragmentHelpVideo) {
        context = mContext;
        this.activity = (ActivityHelpVideo) context;
        fragment = fragmentHelpVideo;
    }

    @Override
    public int getItemCount() {
        return fragment.videos.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {
        holder.binding.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.setClickVideo(fragment.videos.get(position), true);
            }
        });
        // English is the default. For example, with selectedLanguage "HI" and a non-null Hindi
        // entry, the check below switches to Hindi, while a null Hindi entry keeps English.
        selectedVideo = fragment.videos.get(position).getEn();

        if (activity.selectedLanguage.equalsIgnoreCase("hi") && fragment.videos.get(position).getHi() != null) {
            selectedVideo = fragment.videos.get(position).getHi();
        }

        holder.binding.nameTv.setText(selectedVideo.getTitle());
        holder.binding.durationTv.setText(selectedVideo.getDuration());
        holder.binding.desTv.setText(selectedVideo.getDescription());

        ImageUtils.setImage(context, selectedVideo.getListing_thumbnail(), holder.binding.videoIv, 600);
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DataViewHelpVideoBinding binding = DataViewHelpVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SimpleViewHolder(binding);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        private DataViewHelpVideoBinding binding;


        public SimpleViewHolder(final DataViewHelpVideoBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
