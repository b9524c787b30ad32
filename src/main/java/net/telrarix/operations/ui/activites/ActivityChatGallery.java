/*
 * Sets up a pager over image URLs handed in by the launching screen. setViews reads the list and
 * the starting page from intentBundle and closes the screen when the list is empty. It then
 * attaches GalleryPagerAdapter and a page listener. The adapter builds one TouchImageView per page
 * on demand and loads its URL through ImageUtils, while the listener rewrites the position label
 * each time a page is selected. imageUrls is read by both the adapter and the label, so it must be
 * filled before the adapter is attached.
 */
package net.telrarix.operations.ui.activites;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import net.telrarix.operations.databinding.ActivityGalleryBinding;
import net.telrarix.operations.modules.BaseActivity;
import net.telrarix.operations.ui.custom_views.TouchImageView;
import net.telrarix.operations.utility.ImageUtils;

/**
 * Full-screen, swipeable and zoomable view of a list of images. Reads "INTENT_KEY_IMAGES"
 * (ArrayList of image URLs) and "INTENT_KEY_SELECTED_POS" (the page to open on); returns nothing.
 */
public class ActivityChatGallery extends BaseActivity {
    ActivityGalleryBinding binding;
    /**
     * Starts empty rather than null, so the size check in setViews works when no list arrives.
     */
    ArrayList<String> imageUrls = new ArrayList<>();
    int selectedPos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGalleryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    @Override
    protected int getLayoutId() {
        // The layout comes from the view binding in onCreate.
        return -1;
    }

    @Override
    protected void initViews() {

    }

    void setViews() {
        // intentBundle comes from BaseActivity and may be null when the launch carried no extras;
        // the defaults then stay in place.
        if (intentBundle != null) {
            if (intentBundle.getStringArrayList("INTENT_KEY_IMAGES") != null)
                imageUrls = intentBundle.getStringArrayList("INTENT_KEY_IMAGES");
            selectedPos = intentBundle.getInt("INTENT_KEY_SELECTED_POS", 0);
        }
        // Nothing to show without images.
        if (imageUrls.size() == 0) {
            finish();
            return;
        }
        binding.viewPager.setAdapter(new GalleryPagerAdapter());
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setIndicator(position);
            }
        });
        // Passing false jumps straight to the page without a scroll animation.
        binding.viewPager.setCurrentItem(selectedPos, false);
        // Called directly because the listener fires only on a change of page. Opening on page 0,
        // which is already current, fires nothing, so the label would not be set without this
        // call.
        setIndicator(selectedPos);
    }

    /**
     * Shows the 1-based page against the total, e.g. "2/5".
     */
    private void setIndicator(int position) {
        binding.indicator.setText((position + 1) + "/" + imageUrls.size());
    }

    /**
     * One zoomable image per page; ExtendedViewPager lets a zoomed image pan before the pager
     * swipes.
     */
    private class GalleryPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            TouchImageView imageView = new TouchImageView(mContextActivity);
            ImageUtils.setFullImage(mContextActivity, imageUrls.get(position), imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The view itself is the page key, which is why isViewFromObject compares by identity
            // and destroyItem can cast it back to a View.
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
