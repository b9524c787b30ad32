package net.telrarix.operations.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import net.telrarix.operations.databinding.DataViewBannerBinding;
import net.telrarix.operations.modules.interfaces.ListItemSelection;
import net.telrarix.operations.utility.ImageUtils;

/**
 * Pages of images loaded from URLs (the QC reference images). A tap on a page reports its position
 * to the listener, which may be null.
 */
public class BannerAdapter extends PagerAdapter {

    Context context;
    ArrayList<String> imageUrls;
    ListItemSelection listener;

    public BannerAdapter(Context context, ArrayList<String> imageUrls, ListItemSelection listener) {
        this.context = context;
        this.imageUrls = imageUrls != null ? imageUrls : new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        DataViewBannerBinding binding = DataViewBannerBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        ImageUtils.setPdpImage(context, imageUrls.get(position), binding.imageViewCard);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelect(position, v);
                }
            }
        });
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
