/*
 * A seek bar that only displays progress. dispatchTouchEvent reports every touch as unhandled
 * without passing it on, so the thumb can't be dragged and the event is left for other views to
 * take.
 */
package com.tencent.videolite.android.offlinevideo.manage;

import android.content.Context;
import androidx.appcompat.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoTouchSeekBar extends AppCompatSeekBar {
    public NoTouchSeekBar(Context context) {
        this(context, null);
    }

    public NoTouchSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoTouchSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return false;
    }
}
