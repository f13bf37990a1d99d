/*
 * Holds thirteen strings as an immutable Serializable value: every field is a final String set
 * once by the constructor and read back through plain getters.
 */
package com.tencent.videolite.android.rate;

import java.io.Serializable;

public class RatingBean implements Serializable {

    /**
     * Fields are public as well as final, so they can be read directly without the getters.
     */
    public final String favorite;

    public final String image;

    public final String interval;

    public final String like;

    public final String live;

    public final String negative;

    public final String positive;

    public final String share;

    public final String text;

    public final String title;

    public final String tv;

    public final String valid;

    public final String video;

    /**
     * Arguments arrive in the order valid, image, title, text, positive, negative, interval,
     * video, live, tv, share, like, favorite, not the field order above. Since every parameter is
     * a String, a swapped argument still compiles. No value is checked, so any field may hold
     * null.
     */
    public RatingBean(String valid, String image, String title, String text, String positive, String negative, String interval, String video, String live, String tv, String share, String like, String favorite) {
        this.valid = valid;
        this.image = image;
        this.title = title;
        this.text = text;
        this.positive = positive;
        this.negative = negative;
        this.interval = interval;
        this.video = video;
        this.live = live;
        this.tv = tv;
        this.share = share;
        this.like = like;
        this.favorite = favorite;
    }

    public String getFavorite() {
        return this.favorite;
    }

    public String getImage() {
        return this.image;
    }

    public String getInterval() {
        return this.interval;
    }

    public String getLike() {
        return this.like;
    }

    public String getLive() {
        return this.live;
    }

    public String getNegative() {
        return this.negative;
    }

    public String getPositive() {
        return this.positive;
    }

    public String getShare() {
        return this.share;
    }

    public String getText() {
        return this.text;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTv() {
        return this.tv;
    }

    public String getValid() {
        return this.valid;
    }

    public String getVideo() {
        return this.video;
    }
}
