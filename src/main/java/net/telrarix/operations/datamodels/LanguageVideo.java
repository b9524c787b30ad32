/*
 * Holds one Video for each of the JSON keys en and hi, stored in fields named englishVideo and
 * hindiVideo, with an explicit no-argument constructor.
 */
package net.telrarix.operations.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguageVideo {
    @SerializedName("en")
    @Expose
    Video englishVideo;
    @SerializedName("hi")
    @Expose
    Video hindiVideo;

    public LanguageVideo() {
    }

    /**
     * The accessors are named after the JSON keys en and hi rather than after the fields; each
     * returns null until that language's video is set or read.
     */
    public Video getEn() {
        return englishVideo;
    }

    public Video getHi() {
        return hindiVideo;
    }

    public void setEn(Video englishVideo) {
        this.englishVideo = englishVideo;
    }

    public void setHi(Video hindiVideo) {
        this.hindiVideo = hindiVideo;
    }
}
