/*
 * Bottom-sheet dialog that plays a YouTube video inside a WebView from its embed URL, under the
 * title passed in. videoId, title and listener live only in fields set by the three-argument
 * constructor; a copy made with the empty constructor has a null videoId, and onViewCreated then
 * returns before setting up any view. scrollAllView runs on start and on each global layout to
 * make the sheet wrap its content, clear its background and peek at full height. A bottom row,
 * shown when a help-centre number is stored in preferences, lets the user dial it, and the close
 * button notifies the listener and dismisses.
 */
package net.telrarix.operations.ui.activites.support_videos;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import net.telrarix.operations.R;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.FragmentYoutubeBinding;
import net.telrarix.operations.modules.BaseActivity;
import net.telrarix.operations.modules.interfaces.CustomDialoInterface;

public class FragmentYoutube extends BottomSheetDialogFragment {
    BaseActivity activity;
    FragmentYoutubeBinding binding;
    Context context;
    String videoId;
    CustomDialoInterface listener;
    SharedPrefUtils sharedPrefs;
    /**
     * Set to false in onDestroy.
     */
    boolean isAlive = true;
    boolean isLoaded = false;
    String title;
    public FragmentYoutube() {

    }

    public FragmentYoutube(String videoId, String title, CustomDialoInterface listener) {

        this.videoId = videoId;
        this.title = title;
        this.listener = listener;
    }

    /**
     * Needs both the dialog and the fragment view, so it is called only from onStart and from the
     * layout listener added in onViewCreated.
     */
    private void scrollAllView() {
        Dialog d = getDialog();
        // Set once: changing the window's flags lays the window out again, and this runs on every
        // global layout, so setting it each time would never stop.
        if ((d.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == 0) {
            d.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheetInternal = d.findViewById(R.id.design_bottom_sheet);
        if (bottomSheetInternal != null)
            bottomSheetInternal.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View view = getView();
        View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted so the view has been measured; the peek height then equals the content height and
        // the sheet opens fully.
        view.post(() -> {
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) parent.getLayoutParams()).getBehavior();
            bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
        });
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentYoutubeBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        return view;
    }

    @OnClick(R.id.frame_fragment) public void onViewClicked() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isAlive = false;

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped with the view; nothing may use binding after this point.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();


        scrollAllView();


    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a video id, nothing is wired, so the title, player and buttons stay at their
        // layout defaults.
        if (videoId == null) {
            return;
        }
        sharedPrefs = SharedPrefUtils.getInstance(getContext());
        context = getContext();
        activity = (BaseActivity) context;
        // Added on every view creation and never removed, so scrollAllView repeats after each
        // layout pass.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollAllView();
            }
        });
        binding.titleTv.setText(title);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        // The player frame takes about 70% of the screen height, with integer division first: 2340
        // / 100 = 23, and 23 × 70 = 1610.
        binding.frameFragment.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,height/100*70
        ));

        WebSettings webSettings = binding.webView.getSettings();
        // JavaScript is enabled so the embedded player can run; setting a WebViewClient keeps page
        // navigation inside this WebView instead of handing it to a browser.
        webSettings.setJavaScriptEnabled(true);

        binding.webView.setWebViewClient(new WebViewClient());

        setYoutubePlayer(videoId);
        binding.bottamLayout.setVisibility(View.GONE);
        // The bottom row is shown only when the stored "helpCenterNumber" is non-blank after
        // trimming.
        if(sharedPrefs.getValue("helpCenterNumber", "").trim().length() <= 0 && sharedPrefs.getValue("helpCenterNumber", "").trim().length() <= 0){
            binding.bottamLayout.setVisibility(View.GONE);
        }else{
            binding.bottamLayout.setVisibility(View.VISIBLE);
            int count = 0;
            if(sharedPrefs.getValue("helpCenterNumber", "").trim().length() > 0){
                binding.supportB.setVisibility(View.VISIBLE);
                count++;
            }else{
                binding.supportB.setVisibility(View.GONE);
            }

            binding.callUsB.setVisibility(View.VISIBLE);

            // The divider is shown only when the support button is also visible, since count is 1
            // only in that case.
            if(count + 1 > 1){
                binding.lineView.setVisibility(View.VISIBLE);
            }else{
                binding.lineView.setVisibility(View.GONE);
            }

            binding.supportB.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                }
            });


            binding.callUsB.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Opens the dialer with the help-centre number; the user places the call.
                    startActivity(new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + sharedPrefs.getValue("helpCenterNumber", "").trim())));
                }
            });


        }

        // The listener is told first, and dismiss is called only while the dialog is visible; any
        // exception in either step is swallowed.
        binding.clearB.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                try {
                    if (listener != null) {
                        listener.clickonButton(true);
                    }
                    if (isVisible()) {
                        dismiss();
                    }
                } catch (Exception ignored) {

                }


            }
        });
    }
    private void setYoutubePlayer(String videoId) {

        try {
            // The video id is joined into the embed URL as is; enablejsapi=1 asks the YouTube
            // player to accept JavaScript API control.
            binding.webView.loadUrl("https://www.youtube.com/embed/"+videoId+"?enablejsapi=1");

        } catch (Exception ignored) {

        }

    }

    private void startTimer() {
        final Handler handler = new Handler();


        final Runnable r = new Runnable() {
            public void run() {
                if (isAlive) {
                }
            }
        };

        handler.postDelayed(r, 900);
    }

}
