package com.tencent.videolite.android.business.videolive.utils;

import android.content.Context;

import com.pelvania.yangshipin.app.androidp.framework.R;

import app.video.model.card.IconDetailInfo;

/**
 * Style of the "user entered" tips of a live room: the light set on portrait-style (white) rooms,
 * the dark set on the others.
 */
public class LiveVisitTipsUIUtils {

    /**
     * Background, VIP nickname colour, nickname colour, trailing-text colour.
     */
    public static IconDetailInfo getStyleRes(Context context, String pid) {
        if (LiveHighlightsUIUtils.isLightStyle(context, pid)) {
            return new IconDetailInfo(R.drawable.bg_enter_live_over_look_normal, "#D7000F", "#1D1B28", "#747884");
        }
        return new IconDetailInfo(R.drawable.bg_enter_live_over_look_black, "#FFD38B", "#FFFFFF", "#CCFFFFFF");
    }
}
