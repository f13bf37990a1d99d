/*
 * Shows seek-bar progress while refusing all touch input, so the user cannot drag it. The
 * constructors chain down to the three-argument one, and each method first offers the call to a
 * PatchRedirectCenter redirector.
 */
package com.tencent.videolite.android.downloadvideo.manage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class NoTouchSeekBar extends AppCompatSeekBar {
    public NoTouchSeekBar(Context context) {
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8726, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public NoTouchSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8726, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    /**
     * Has no setup of its own beyond the base seek bar; the redirect result is not used to skip
     * anything because nothing follows it.
     */
    public NoTouchSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8726, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, defStyleAttr});
        }
    }

    /**
     * Returning false without calling super keeps the event away from the seek bar's own touch
     * handling, so the thumb never moves. Because the down event is reported unhandled, later
     * events of that gesture are not sent here, and the parent may handle them instead. Progress
     * can still be set from code.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8726, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this, event);
        }
        //直接返回false，不接受事件
        return false;
    }
}
