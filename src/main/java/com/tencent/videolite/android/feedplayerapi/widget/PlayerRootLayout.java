/*
 * LinearLayout subclass that adds nothing beyond the two standard constructors and serves as a
 * distinct view type.
 */
package com.tencent.videolite.android.feedplayerapi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class PlayerRootLayout extends LinearLayout {

    public PlayerRootLayout(Context context) {
        super(context);
    }

    public PlayerRootLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
