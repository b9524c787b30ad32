/*
 * Lists the videos of a single category in a vertical RecyclerView. newInstance stores the
 * category key and the whole HelpVideo, serialized to JSON, in the arguments. On view creation,
 * setDetails reads them back, builds HelpVideosAdapter with this fragment, and setAdapter picks
 * the list of the first category whose key matches ignoring case. If no category matches, videos
 * stays the initial empty list.
 */
package net.telrarix.operations.ui.activites.support_videos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import net.telrarix.operations.databinding.FragmentHelpVideoBinding;
import net.telrarix.operations.datamodels.HelpVideo;
import net.telrarix.operations.datamodels.LanguageVideo;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.BaseFragmentNew;
import net.telrarix.operations.utility.GsonUtility;

public class FragmentHelpVideo extends BaseFragmentNew {
    HelpVideosAdapter adapter;
    /**
     * Replaced by the matching category's own list object in setAdapter, not filled item by item.
     */
    public ArrayList<LanguageVideo> videos = new ArrayList<>();
    FragmentHelpVideoBinding binding;
    String categoryKey = "";
    HelpVideo helpVideo;
    String language = "en";

    public FragmentHelpVideo() {
    }

    /**
     * newInstance also stores helpVideo in the arguments, so a fragment the system recreates with
     * the empty constructor reads it back in setDetails.
     */
    public FragmentHelpVideo(HelpVideo helpVideo) {
        this.helpVideo = helpVideo;
    }


    public static FragmentHelpVideo newInstance(String keyName,HelpVideo helpVideo) {
        FragmentHelpVideo fragment = new FragmentHelpVideo(helpVideo);
        Bundle args = new Bundle();
        args.putString("keyName", keyName);
        args.putString("helpVideo", GsonUtility.fromObjToStr(helpVideo));
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentHelpVideoBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        setContext();
        setDetails();
        return view;
    }



    private void setAdapter() {
        if (helpVideo != null) {
            if(helpVideo.getCategories() != null) {
                for (int index = 0; index < helpVideo.getCategories().size(); index++) {
                    if (helpVideo.getCategories().get(index).getKey().equalsIgnoreCase(categoryKey)) {
                        videos = helpVideo.getCategories().get(index).getVideos();
                        break;
                    }
                }
            }
        }
        // Runs after videos is replaced so the adapter, created just before in setDetails, redraws
        // with the category's list.
        adapter.notifyDataSetChanged();
    }

    private void setDetails() {
        if (bundle != null) {
            categoryKey = bundle.getString("keyName");
            language = bundle.getString("language");
            helpVideo = GsonUtility.fromStrToObj(bundle.getString("helpVideo"), HelpVideo.class);
        }
        adapter = new HelpVideosAdapter(contextActivity, this);
        BaseUtitlity.setVerticalLayoutManager(contextActivity, binding.recyclerView, adapter);
        setAdapter();


    }



}
