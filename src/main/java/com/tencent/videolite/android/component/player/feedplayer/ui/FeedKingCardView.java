/*
 * A FrameLayout subclass that adds no behaviour; its three constructors only forward to
 * FrameLayout's, the two-argument one being what XML inflation calls.
 */
package com.tencent.videolite.android.component.player.feedplayer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FeedKingCardView extends FrameLayout {

    public FeedKingCardView(Context context) {
        super(context);
    }

    public FeedKingCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedKingCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
