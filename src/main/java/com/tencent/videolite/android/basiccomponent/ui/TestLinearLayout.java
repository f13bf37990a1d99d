/*
 * Logs touch handling for a LinearLayout: when AppContextHolder.isDebug() is true and a non-empty
 * debug tag is set, each dispatchTouchEvent and onTouchEvent call is logged through LogTools with
 * its action code and boolean result. Every method first asks PatchRedirectCenter for a redirector
 * under the shared first number and its own short index. In the touch methods and setDebugTag, a
 * non-null redirector takes the call and the normal body is skipped.
 */
package com.tencent.videolite.android.basiccomponent.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import app.config.flags.AppContextHolder;
import app.lottie2.DebugTaggable;

public class TestLinearLayout extends LinearLayout implements DebugTaggable {
    
    public TestLinearLayout(Context context) {
        super(context);
        // Here super has already run, and nothing follows the redirect call, so a returned
        // redirector is only notified and construction completes as usual.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10067, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public TestLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10067, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public TestLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10067, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    /**
     * Null until setDebugTag is called; while it is null or empty, both touch overrides skip
     * logging entirely.
     */
    public String debugTag;
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10067, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this, ev);
        }
        // The superclass runs before logging, so the logged value is the final outcome of
        // dispatching to children and to this view. For example, with tag "row" and a consumed
        // ACTION_DOWN, the message is "row: [dispatchTouchEvent] - 0: true".
        boolean result = super.dispatchTouchEvent(ev);
        // The message string is built only when both checks pass, so a release run or an untagged
        // layout pays no formatting cost.
        if (AppContextHolder.isDebug() && !TextUtils.isEmpty(debugTag)) {
            LogTools.dispatchVerboseEvent("SimpleTracer", "TestInflater","", debugTag + ": [dispatchTouchEvent] - " + ev.getAction() + ": " + result);
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10067, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this, event);
        }
        // This result shows whether the layout itself consumed the event. On ACTION_DOWN, false
        // means later events of that gesture are not delivered to this view.
        boolean result = super.onTouchEvent(event);
        if (AppContextHolder.isDebug() && !TextUtils.isEmpty(debugTag)) {
            LogTools.dispatchVerboseEvent("SimpleTracer", "TestInflater","", debugTag + ": [onTouchEvent] - " + event.getAction() + ": " + result);
        }
        return result;
    }

    @Override
    public void setDebugTag(String debugTag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10067, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, debugTag);
            return;
        }
        // A plain assignment with no checks; setting null or "" turns the tracing off again.
        this.debugTag = debugTag;
    }
}
