/*
 * Groups a list of LanguageVideo entries under a category key and display name, filled by Gson
 * from the key, name and videos keys.
 */
package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryVideo {

    /**
     * Fields are package-private, so same-package code can change them without the setters.
     */
    @Expose
    @SerializedName("key")
    String key;

    @Expose
    @SerializedName("name")
    String name;

    @Expose
    @SerializedName("videos")
    ArrayList<LanguageVideo> videos;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public ArrayList<LanguageVideo> getVideos() {
        return videos;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVideos(ArrayList<LanguageVideo> videos) {
        this.videos = videos;
    }
}
