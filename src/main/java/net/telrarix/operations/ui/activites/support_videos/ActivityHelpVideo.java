/*
 * Shows help videos grouped by category: a header area plays the chosen video, and a tab pager
 * lists each category. On create, setViews sizes the header, parses an optional "pageVideos"
 * intent extra into pendingVideo, wires the language popup, play and feedback buttons, and then
 * calls loadConfig. When the HelpVideo response arrives while the activity is on screen, setTabs
 * builds one page per category. It then picks the header video: the pending one if its category
 * and id match, otherwise the first video of the selected tab. setVideo renders the header in
 * selectedLanguage and can open FragmentYoutube, and submitFeedback reports LIKE or DISLIKE for
 * the last played videoId.
 */
package net.telrarix.operations.ui.activites.support_videos;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import net.telrarix.operations.R;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.ActivityHelpVideoBinding;
import net.telrarix.operations.datamodels.HelpVideo;
import net.telrarix.operations.datamodels.LanguageVideo;
import net.telrarix.operations.datamodels.Video;
import net.telrarix.operations.datamodels.reponse.GeneralResponse;
import net.telrarix.operations.modules.BaseActivity;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.CustomDialoInterface;
import net.telrarix.operations.utility.GsonUtility;
import net.telrarix.operations.utility.ImageUtils;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

public class ActivityHelpVideo extends BaseActivity {

    /**
     * Language code that setVideo uses to choose the Hindi or English variant; the popup menu
     * changes it, and so does a pending-video match in setTabs.
     */
    public String selectedLanguage = "en";
    /**
     * Tab that setTabs moves the pager to; the language popup sets it to the current page before
     * rebuilding, so the same tab stays open.
     */
    int selectedTabIndex = 0;
    HelpVideo helpVideo;
    ActivityHelpVideoBinding binding;
    /**
     * Last non-null video passed to setVideo; the play button replays it.
     */
    LanguageVideo currentVideo;
    SharedPrefUtils sharedPrefs;
    /**
     * Id of the last video opened in the player, sent by submitFeedback; it stays null until
     * something has been played.
     */
    String videoId;
    /**
     * Video parsed from the intent extra; setTabs consumes it once and then clears it.
     */
    Video pendingVideo;
    Video playingVideo;


    /**
     * Fetches the categories once; the result is stored and rendered only if isOnScreen is still
     * true when it arrives, so a late response after leaving the screen touches no views.
     */
    private void loadConfig() {
        try {
            Call<HelpVideo> call = RetrofitWebConnector.getConnector(sharedPrefs).help_videos();
            call.enqueue(new RetroCustumCallBack<HelpVideo>(mContextActivity, true, true, "", "") {
                @Override
                protected void onRequestError(int errorCode, String message) {
                    super.onRequestError(errorCode, message);

                }

                @Override
                protected void handleBody(HelpVideo o) {
                    if (isOnScreen) {
                        helpVideo = o;
                        setTabs();
                    }
                }

                @Override
                protected void onEmptyBody() {

                }

                @Override public void onFailure(Call<HelpVideo> call, Throwable ex) {
                    super.onFailure(call, ex);
                }
            });
        } catch (Exception ignored) {

        }
    }

    @Override protected int getLayoutId() {
        // The layout comes from the view binding inflated in onCreate, not from this id.
        return -1;
    }

    @Override protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must exist before setViews, because every step there reaches views through it.
        binding = ActivityHelpVideoBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setViews();
    }

    /**
     * Rebuilds the pager from helpVideo and chooses the header video; it does nothing while
     * helpVideo or its category list is null or empty. It runs after each response and after each
     * language pick.
     */
    private void setTabs() {
        try {
            if (helpVideo == null || helpVideo.getCategories() == null || helpVideo.getCategories().size() <= 0) {
                return;
            }


            // Shows the first video of the first category without playing it, so the header is
            // filled even if the branches below choose nothing.
            if (helpVideo.getCategories().get(0).getVideos() != null && helpVideo.getCategories().get(0).getVideos().size() > 0) {
                setVideo(helpVideo.getCategories().get(0).getVideos().get(0), false);
            }


            SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
            // A limit equal to the category count keeps every page alive instead of recreating
            // pages as the user swipes.
            binding.viewPager.setOffscreenPageLimit(helpVideo.getCategories().size());
            binding.viewPager.setAdapter(sectionsPagerAdapter);
            binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
            binding.tabLayout.setupWithViewPager(binding.viewPager);

            // Pending branch: the tab is the first category whose key equals the pending category
            // ignoring case, and it stays 0 if none does. For example, category "payments" against
            // keys ["General", "Payments"] gives tab 1.
            if (pendingVideo != null) {
                selectedTabIndex = 0;
                if (helpVideo != null) {
                    for (int index = 0; index < helpVideo.getCategories().size(); index++) {
                        if (pendingVideo.getCategory().equalsIgnoreCase(helpVideo.getCategories().get(index).getKey())) {
                            selectedTabIndex = index;
                            break;
                        }
                    }
                }

                LanguageVideo matchedVideo = null;

                // Checks each video of that tab, English id first and then Hindi; the first match
                // also switches the language and label, so setVideo renders the matched variant. A
                // null videos list throws here and is swallowed by the outer catch.
                for (int index = 0; index < helpVideo.getCategories().get(selectedTabIndex).getVideos().size(); index++) {
                    if (helpVideo.getCategories().get(selectedTabIndex).getVideos().get(index).getEn() != null && helpVideo.getCategories().get(selectedTabIndex).getVideos().get(index).getEn().getVideo_id().equalsIgnoreCase(pendingVideo.getVideo_id())) {
                        matchedVideo = helpVideo.getCategories().get(selectedTabIndex).getVideos().get(index);
                        selectedLanguage = "en";
                        binding.languageTv.setText("English");
                        break;
                    } else if (helpVideo.getCategories().get(selectedTabIndex).getVideos().get(index).getHi() != null && helpVideo.getCategories().get(selectedTabIndex).getVideos().get(index).getHi().getVideo_id().equalsIgnoreCase(pendingVideo.getVideo_id())) {
                        matchedVideo = helpVideo.getCategories().get(selectedTabIndex).getVideos().get(index);
                        selectedLanguage = "hi";
                        binding.languageTv.setText("Hindi");
                        break;
                    }
                }
                // The pager moves to the found tab even when no video id matched; in that case the
                // header keeps the first video of category 0.
                binding.viewPager.setCurrentItem(selectedTabIndex);
                if (matchedVideo != null) {
                    setVideo(matchedVideo, true);
                }
                // Cleared so later calls, such as after a language change, do not jump back to the
                // pending video.
                pendingVideo = null;


            } else {


                // Without a pending video, the header shows the first video of the selected tab,
                // unplayed, if that tab exists and has videos.
                if (selectedTabIndex > -1) {
                    binding.viewPager.setCurrentItem(selectedTabIndex);

                    if (helpVideo.getCategories().size() > selectedTabIndex) {
                        if (helpVideo.getCategories().get(selectedTabIndex).getVideos().size() > 0) {
                            setVideo(helpVideo.getCategories().get(selectedTabIndex).getVideos().get(0), false);
                        }
                    }
                    selectedTabIndex = 1;
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Expands the app bar first so the header is in view when setVideo updates it.
     */
    public void setClickVideo(LanguageVideo currentVideo, boolean canPlayVideo) {
        binding.appbar.setExpanded(true);
        setVideo(currentVideo, canPlayVideo);
    }


    /**
     * Null input is ignored. The thumbs-up icon is reset to unselected on every call, so an
     * earlier like does not carry over. The Hindi variant is used only when the language is "hi"
     * and a Hindi entry exists; otherwise English is used, and if English is also missing, title,
     * description and thumbnail keep their previous content.
     */
    public void setVideo(LanguageVideo currentVideo, boolean canPlayVideo) {
        if (currentVideo != null) {
            this.currentVideo = currentVideo;

            binding.thumbsUpIv.setImageResource(R.drawable.thumb_up_alt_black_24_dp);

            if (selectedLanguage.equalsIgnoreCase("hi") && currentVideo.getHi() != null) {
                binding.titleTv.setText(currentVideo.getHi().getTitle());
                binding.descriptionTv.setText(currentVideo.getHi().getDescription());
                ImageUtils.setImage(mContextActivity, currentVideo.getHi().getPrimary_thumbnail(), binding.videoIv, 900);


                // playingVideo and videoId are recorded before the player opens so that feedback
                // is sent for this exact id; the voting row replaces the description while a video
                // is played.
                if (canPlayVideo) {
                    playingVideo = currentVideo.getHi();
                    videoId = currentVideo.getHi().getVideo_id();
                    FragmentYoutube customDialogFragment = new FragmentYoutube(
                            currentVideo.getHi().getVideo_id(),
                            mContextActivity.getResources().getString(R.string.help_video), new CustomDialoInterface() {
                        @Override public void clickonButton(boolean isclick) {
                        }
                    });
                    customDialogFragment.show(getSupportFragmentManager(), customDialogFragment.getTag());
                    showFeedBackLayout(true);
                } else {
                    showFeedBackLayout(false);
                }

            } else {
                // Reached for English, or for Hindi when this video has no Hindi entry.
                if (currentVideo.getEn() != null) {
                    binding.titleTv.setText(currentVideo.getEn().getTitle());
                    binding.descriptionTv.setText(currentVideo.getEn().getDescription());

                    ImageUtils.setImage(mContextActivity, currentVideo.getEn().getPrimary_thumbnail(), binding.videoIv, 900);


                    if (canPlayVideo) {
                        videoId = currentVideo.getEn().getVideo_id();
                        playingVideo = currentVideo.getEn();
                        FragmentYoutube customDialogFragment = new FragmentYoutube(
                                currentVideo.getEn().getVideo_id(),
                                mContextActivity.getResources().getString(R.string.help_video), new CustomDialoInterface() {
                            @Override public void clickonButton(boolean isclick) {
                            }
                        });
                        customDialogFragment.show(getSupportFragmentManager(), customDialogFragment.getTag());
                        showFeedBackLayout(true);
                    } else {
                        showFeedBackLayout(false);
                    }
                }
            }
        }
    }


    /**
     * Sets up views and listeners, then starts loading; it must run after the binding is inflated.
     */
    void setViews() {
        sharedPrefs = SharedPrefUtils.getInstance(mContextActivity);
        binding.messageTitle.setText(mContextActivity.getResources().getString(R.string.help_and_tutorial));

        binding.toolbar.setNavigationIcon(R.drawable.ic_action_keyboard_backspace);
        setSupportActionBar(binding.toolbar);

        // The header takes the full screen width and a height derived from it: for 1080 px, 1080 /
        // 1.636 ≈ 660.1, and Math.ceil gives 661.
        Display display = ((WindowManager) mContextActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int width = outMetrics.widthPixels;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, (int) Math.ceil(width / 1.636));
        binding.palayButton.setLayoutParams(layoutParams);


        // A blank or missing "pageVideos" extra leaves pendingVideo null, and setTabs then takes
        // the plain first-video path.
        if (intentBundle != null) {
            String videoJson = intentBundle.getString("pageVideos");
            if (videoJson != null && videoJson.trim().length() > 0) {

                Type type = new TypeToken<Video>() {
                }.getType();
                pendingVideo = GsonUtility.getInstance().fromJson(videoJson, type);
            }
        }
        // The label starts as English to match the default selectedLanguage.
        binding.languageTv.setText("English");

        binding.content.startRippleAnimation();
        binding.languageButtonCustom.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(mContextActivity, v);
                // Menu item ids 0 and 1 are English and Hindi; the click handler treats id 0 as
                // English and any other id as Hindi.
                for (int index = 0; index < 2; index++) {
                    if (index == 0) {
                        popup.getMenu().add(0, index, 0, "English");
                    } else {
                        popup.getMenu().add(0, index, 0, "Hindi");
                    }
                }

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        int id = item.getItemId();
                        Utils.hideSoftKeyboard(ActivityHelpVideo.this);
                        if (id == 0) {
                            selectedLanguage = "en";
                            binding.languageTv.setText("English");
                        } else {
                            selectedLanguage = "hi";
                            binding.languageTv.setText("Hindi");
                        }
                        // Remembering the open page before setTabs rebuilds the adapter keeps the
                        // user on the same tab, whose first video is then shown in the new
                        // language.
                        selectedTabIndex = binding.viewPager.getCurrentItem();
                        setTabs();
                        return true;
                    }
                });
                popup.show();
            }
        });


        // Before any video is set, currentVideo is null and setVideo ignores the click.
        binding.palayButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                setVideo(currentVideo, true);
            }
        });

        // Both buttons post feedback for videoId, the last video opened in the player.
        binding.thumbsUpButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                submitFeedback(true);

            }
        });

        binding.thumbsDownButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                submitFeedback(false);
            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Called last so that pendingVideo is already parsed when the response reaches setTabs.
        loadConfig();
    }

    /**
     * One page per category, read from helpVideo at call time; each page is a FragmentHelpVideo
     * given that category's key and the whole HelpVideo.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);

        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return FragmentHelpVideo.newInstance(helpVideo.getCategories().get(position).getKey(), helpVideo);
        }


        @Override
        public int getCount() {
            return helpVideo.getCategories().size();
        }


        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return helpVideo.getCategories().get(position).getName();

        }
    }

    /**
     * true shows the voting row and hides the description; false does the reverse. The success
     * panel is hidden either way until feedback is accepted.
     */
    private void showFeedBackLayout(boolean isShow) {
        if (isShow) {
            binding.feedBackLayout.setVisibility(View.VISIBLE);
            binding.feedBackSuccessLayout.setVisibility(View.GONE);
            binding.descriptionTv.setVisibility(View.GONE);

        } else {

            binding.feedBackLayout.setVisibility(View.GONE);
            binding.feedBackSuccessLayout.setVisibility(View.GONE);
            binding.descriptionTv.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Sends the current videoId with action_type LIKE or DISLIKE; the callback alone changes the
     * UI.
     */
    private void submitFeedback(boolean isLike) {


        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("video_id", videoId);
            if (isLike) {
                map.put("action_type", "LIKE");
            } else {
                map.put("action_type", "DISLIKE");
            }


            Call<GeneralResponse> call = RetrofitWebConnector.getConnector(sharedPrefs).help_video_action(map);
            call.enqueue(new RetroCustumCallBack<GeneralResponse>(mContextActivity, true, true, "", "") {
                @Override
                protected void onRequestError(int errorCode, String message) {
                    super.onRequestError(errorCode, message);

                }

                @Override
                protected void handleBody(GeneralResponse o) {
                    // Status 200 or 202 counts as accepted. A like first marks the thumb selected
                    // and swaps in the success panel after 300 ms; a dislike swaps at once. Any
                    // other code shows the server message as a toast and passes the status to
                    // Utils.onSuccessCode.
                    if (o.getStatus().getCode() == 200 || o.getStatus().getCode() == 202) {
                        if (isLike) {
                            binding.thumbsUpIv.setImageResource(R.drawable.thumb_up_alt_black_24_dp_selected);

                            final Handler handler = new Handler();


                            final Runnable r = new Runnable() {
                                public void run() {
                                    binding.feedBackSuccessLayout.setVisibility(View.VISIBLE);
                                    binding.feedBackLayout.setVisibility(View.GONE);
                                }
                            };

                            handler.postDelayed(r, 300);

                        } else {
                            binding.feedBackSuccessLayout.setVisibility(View.VISIBLE);
                            binding.feedBackLayout.setVisibility(View.GONE);
                        }
                    } else {
                        BaseUtitlity.showToast(mContextActivity, o.getStatus().getMessage());
                        Utils.onSuccessCode(o.getStatus(), mContextActivity);
                    }
                }

                @Override
                protected void onEmptyBody() {

                }

                @Override public void onFailure(Call<GeneralResponse> call, Throwable ex) {
                    super.onFailure(call, ex);
                }
            });
        } catch (Exception ignored) {

        }

    }

    /**
     * Home closes the screen; true is returned for every item, so no menu item falls through to
     * the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        return true;
    }


}
