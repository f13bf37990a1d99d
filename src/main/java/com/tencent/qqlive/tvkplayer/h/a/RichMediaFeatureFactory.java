/*
 * Builds a rich media feature: create ignores the context and returns a new
 * DefaultRichMediaFeature.
 */
package com.tencent.qqlive.tvkplayer.h.a;

import android.content.Context;

import com.tencent.qqlive.tvkplayer.h.c.DefaultRichMediaFeature;

public class RichMediaFeatureFactory {

    public static RichMediaFeatureSpec create(Context context) {
        return new DefaultRichMediaFeature();
    }
}
