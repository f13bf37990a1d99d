/*
 * ConstraintLayout that logs each touch dispatch and its own touch handling, together with the
 * result, in debug builds once a debug tag has been set through setDebugTag. The logging runs
 * after the framework call and never changes the value that is returned.
 */
package com.tencent.videolite.android.basiccomponent.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.videolite.android.component.log.LogTools;

import app.config.flags.AppContextHolder;
import app.lottie2.DebugTaggable;

public class TestConstraintLayout extends ConstraintLayout implements DebugTaggable {

    public TestConstraintLayout(Context context) {
        super(context);
    }

    public TestConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TestConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Prefix for the log lines; while it is null or empty, nothing is logged.
     */
    public String mDebugTag;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Super runs first, so the result that is logged is the one actually returned.
        boolean ret = super.dispatchTouchEvent(ev);
        if (AppContextHolder.isDebug()) {
            if (!TextUtils.isEmpty(mDebugTag)) {
                // The message holds the tag, the method, the raw action code and the result, for
                // example "card: [dispatchTouchEvent] - 0: true" for a handled ACTION_DOWN.
                LogTools.dispatchVerboseEvent(
                        "SimpleTracer",
                        "TestInflater",
                        "",
                        mDebugTag + ": [dispatchTouchEvent] - " + ev.getAction() + ": " + ret);
            }
        }
        return ret;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Same logging as dispatchTouchEvent, applied to this layout's own handling of the event.
        boolean ret = super.onTouchEvent(event);
        if (AppContextHolder.isDebug()) {
            if (!TextUtils.isEmpty(mDebugTag)) {
                LogTools.dispatchVerboseEvent(
                        "SimpleTracer",
                        "TestInflater",
                        "",
                        mDebugTag + ": [onTouchEvent] - " + event.getAction() + ": " + ret);
            }
        }
        return ret;
    }

    @Override
    public void setDebugTag(String tag) {
        mDebugTag = tag;
    }
}
