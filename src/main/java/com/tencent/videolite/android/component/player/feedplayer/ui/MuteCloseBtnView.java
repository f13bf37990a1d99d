/*
 * A LinearLayout subclass that adds no behaviour; its three constructors only forward to
 * LinearLayout's, the two-argument one being what XML inflation calls.
 */
package com.tencent.videolite.android.component.player.feedplayer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MuteCloseBtnView extends LinearLayout {

    public MuteCloseBtnView(Context context) {
        super(context);
    }

    public MuteCloseBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MuteCloseBtnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
