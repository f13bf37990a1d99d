package com.tencent.videolite.android.business.videolive.utils;

import android.content.Context;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.portraitlive.PortraitLiveActivity;

import app.live.comment.ui.LiveBackgroundStyle;
import app.video.model.card.CardTextInfo;
import app.video.model.card.IconTextInfo;

/**
 * Colours of the live highlights tab: the light set on portrait-style (white) rooms, the dark set
 * on the others.
 */
public class LiveHighlightsUIUtils {

    public static boolean isLightStyle(Context context, String pid) {
        return context instanceof PortraitLiveActivity || LiveBackgroundStyle.isPortrait(pid);
    }

    /**
     * Sizer tab style: selected text colour, unselected text colour, selected background,
     * unselected background.
     */
    public static IconTextInfo getStaticTextInfo(Context context, String pid) {
        if (isLightStyle(context, pid)) {
            return new IconTextInfo("#1D1B28", "#747884", R.drawable.bg_highlight, R.drawable.transparent);
        }
        return new IconTextInfo("#FFFFFF", "#CCFFFFFF", R.drawable.bg_highlight, R.drawable.transparent);
    }

    /**
     * Card style: divider colour, title colour, tag colour, play-count colour.
     */
    public static CardTextInfo getCardTextInfo(Context context, String pid) {
        if (isLightStyle(context, pid)) {
            return new CardTextInfo("#1A000000", "#1D1B28", "#747884", "#747884");
        }
        return new CardTextInfo("#1AFFFFFF", "#FFFFFF", "#CCFFFFFF", "#99FFFFFF");
    }
}
