/*
 * Adds nothing to VideoAd; every constructor chains to the three-argument one, so VideoAd's init
 * runs exactly once.
 */
package com.dalvofen.ads.video;

import android.content.Context;
import android.util.AttributeSet;

public class VerticalVideoAd extends VideoAd {

    public VerticalVideoAd(Context context) {
        this(context, null);
    }

    public VerticalVideoAd(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalVideoAd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
