/*
 * Adds the same debug touch tracing as TestLinearLayout, but to a RelativeLayout. It logs each
 * dispatchTouchEvent and onTouchEvent result with its action code when AppContextHolder.isDebug()
 * is true and debugTag is non-empty. Each method consults PatchRedirectCenter under its own index.
 * If a redirector is returned, the touch methods and setDebugTag hand the call over and skip their
 * bodies, while the constructors only notify it after super has run.
 */
package com.tencent.videolite.android.basiccomponent.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import app.config.flags.AppContextHolder;
import app.lottie2.DebugTaggable;

public class TestRelativeLayout extends RelativeLayout implements DebugTaggable {
    
    public TestRelativeLayout(Context context) {
        super(context);
        // Construction continues after the redirect call; the superclass has already applied any
        // attributes.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10068, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public TestRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10068, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public TestRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10068, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    /**
     * Written only by setDebugTag; an empty or null value disables the log lines below.
     */
    public String debugTag;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10068, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this, ev);
        }
        // Logging after super means the line reports what the whole subtree did with the event.
        // For example, tag "card" with an unhandled ACTION_MOVE logs "card: [dispatchTouchEvent] -
        // 2: false".
        boolean result = super.dispatchTouchEvent(ev);
        if (AppContextHolder.isDebug() && !TextUtils.isEmpty(debugTag)) {
            LogTools.dispatchVerboseEvent("SimpleTracer", "TestInflater","", debugTag + ": [dispatchTouchEvent] - " + ev.getAction() + ": " + result);
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10068, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this, event);
        }
        // The value reflects only this layout's own handling, not its children's, which is why it
        // is logged separately from dispatchTouchEvent.
        boolean result = super.onTouchEvent(event);
        if (AppContextHolder.isDebug() && !TextUtils.isEmpty(debugTag)) {
            LogTools.dispatchVerboseEvent("SimpleTracer", "TestInflater","", debugTag + ": [onTouchEvent] - " + event.getAction() + ": " + result);
        }
        return result;
    }

    @Override
    public void setDebugTag(String debugTag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10068, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, debugTag);
            return;
        }
        // No validation is done, so any string, including null, is stored as given.
        this.debugTag = debugTag;
    }
}
