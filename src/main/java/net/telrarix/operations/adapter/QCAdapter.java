/*
 * Builds a QC checklist in which each QCParam row shows an optional header, an optional carousel
 * of reference images, the question name, and either a two-column grid of options or a free-text
 * input. Option rows come from a nested QCOptionsAdapter, which writes answers into the QCParam
 * and forwards taps to this adapter's listener. The carousel's BannerAdapter receives the same
 * listener. The adapter keeps the caller's ArrayList itself, not a copy, so answers recorded on
 * its items are visible to the caller.
 */
package net.telrarix.operations.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;

import net.telrarix.operations.R;
import net.telrarix.operations.databinding.QcDataViewBinding;
import net.telrarix.operations.datamodels.QCParam;
import net.telrarix.operations.modules.BaseActivity;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.ListItemSelection;
import net.telrarix.operations.utility.Utils;

public class QCAdapter extends RecyclerView.Adapter<QCAdapter.SimpleViewHolder> {
    public ArrayList<QCParam> qcParamArrayList = new ArrayList<QCParam>();
    Context context;
    BaseActivity activity;
    ListItemSelection listener;
    DisplayMetrics displayMetrics;
    LinearLayout.LayoutParams layoutParams;
    /**
     * The screen width is divided by this value to get the carousel height.
     */
    double ratio = 1.6;


    public QCAdapter(Context context, ListItemSelection listener, ArrayList<QCParam> qcParamArrayList) {
        this.context = context;
        // The context must be a BaseActivity, because the carousel is sized from that activity's
        // window manager.
        this.activity = (BaseActivity) context;
        this.qcParamArrayList = qcParamArrayList;
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        return qcParamArrayList.size();
    }


    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        // The header shows only when it is non-null and non-empty; otherwise it is hidden, which
        // also clears a header left by a reused holder.
        if (qcParamArrayList.get(position).getHeader() != null && qcParamArrayList.get(position).getHeader().length() > 0) {
            holder.binding.desTv.setText(qcParamArrayList.get(position).getHeader());
            holder.binding.desTv.setVisibility(View.VISIBLE);
        } else {
            holder.binding.desTv.setVisibility(View.GONE);
        }

        // CollectionUtils.isEmpty treats a null image list and an empty one alike, and both hide
        // the carousel block.
        if (CollectionUtils.isEmpty(qcParamArrayList.get(position).getReference_image_list())) {
            holder.binding.imagesLayout.setVisibility(View.GONE);
        } else {
            holder.binding.imagesLayout.setVisibility(View.VISIBLE);
            // Each carousel gets the row position as its view id.
            holder.binding.bannerViewPager.setId(position);
            displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Worked example: on a screen 1080 pixels wide, 1080 / 1.6 = 675. The rounded value
            // goes through a string back to an int, and the fab_margin dimension is added on top
            // to give the height.
            String width = "" + Math.round(displayMetrics.widthPixels / ratio);
            int fromPos = Utils.convertStingToInt(width);
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.height = fromPos + context.getResources().getDimensionPixelSize(R.dimen.fab_margin);
            holder.binding.bannerViewPager.setLayoutParams(layoutParams);

            // With more than one image the carousel cycles every 2500 ms. With a single image,
            // auto-scroll is stopped, which also halts a reused holder that was still scrolling
            // from an earlier row.
            if (qcParamArrayList.get(position).getReference_image_list().size() > 1) {
                holder.binding.bannerViewPager.setClipToPadding(false);
                holder.binding.bannerViewPager.setInterval(2500);
                holder.binding.bannerViewPager.setCycle(true);
                holder.binding.bannerViewPager.startAutoScroll();
            } else {
                holder.binding.bannerViewPager.stopAutoScroll();
                holder.binding.bannerViewPager.setCycle(false);
            }
            holder.binding.bannerViewPager.setAdapter(new BannerAdapter(context, qcParamArrayList.get(position).getReference_image_list(), listener));
            // The tab indicator is linked after the adapter is set, so it can take its tabs from
            // that adapter.
            holder.binding.tabLayout.setupWithViewPager(holder.binding.bannerViewPager, true);
        }

        holder.binding.quctionTv.setText(qcParamArrayList.get(position).getName());
        // Both answer widgets are hidden first and one is shown again, because holders are reused
        // between rows with different option types.
        holder.binding.optionsRv.setVisibility(View.GONE);
        holder.binding.input.setVisibility(View.GONE);
        // Only an option type equal to "single" ignoring case gets the options grid; any other
        // value, or null, gets the text input.
        if (qcParamArrayList.get(position).getOption_type() != null && (qcParamArrayList.get(position).getOption_type().equalsIgnoreCase("single") || qcParamArrayList.get(position).getOption_type().equalsIgnoreCase("single"))) {
            holder.binding.optionsRv.setVisibility(View.VISIBLE);
            // The inner listener's position parameter shadows the row position, so the outer
            // listener receives the option's index within this row, not the QC row index.
            BaseUtitlity.setGridLayoutManager(context, holder.binding.optionsRv, 2, new QCOptionsAdapter(context, new ListItemSelection() {
                @Override
                public void onSelect(int position, View view) {
                    listener.onSelect(position, view);
                }
            }, position, qcParamArrayList.get(position)));
        } else {
            holder.binding.input.setVisibility(View.VISIBLE);
            // The question name doubles as the hint for the free-text input.
            holder.binding.input.setHint(qcParamArrayList.get(position).getName());
        }
    }


    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        QcDataViewBinding binding = QcDataViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SimpleViewHolder(binding);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        private QcDataViewBinding binding;

        public SimpleViewHolder(QcDataViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
