/*
 * Holds one help video's metadata as Gson fills it from JSON. Each field has both Expose and a
 * SerializedName, so snake_case keys such as video_id land in camelCase fields under either Gson
 * setup. With no setters, values come only from deserialization and are read through getters.
 */
package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One help video in one language.
 */
public class Video {
    @SerializedName("video_id")
    @Expose
    private String videoId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("duration")
    @Expose
    private String duration;
    @SerializedName("listing_thumbnail")
    @Expose
    private String listingThumbnail;
    @SerializedName("primary_thumbnail")
    @Expose
    private String primaryThumbnail;
    @SerializedName("category")
    @Expose
    private String category;

    /**
     * The getter names keep the JSON key spelling (getVideo_id, getListing_thumbnail) while the
     * fields use camelCase. Only SerializedName ties a field to its wire key, so renaming a getter
     * or field leaves the JSON mapping unchanged.
     */
    public String getVideo_id() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Display text such as "2:30"; shown as sent.
     */
    public String getDuration() {
        return duration;
    }

    public String getListing_thumbnail() {
        return listingThumbnail;
    }

    public String getPrimary_thumbnail() {
        return primaryThumbnail;
    }

    /**
     * The key of the HelpVideo category this video belongs to.
     */
    public String getCategory() {
        return category;
    }
}
