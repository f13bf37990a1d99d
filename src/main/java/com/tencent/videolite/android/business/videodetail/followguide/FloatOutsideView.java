/*
 * A FrameLayout that reports the start of every touch gesture to a listener and still handles the
 * touch as usual. On each ACTION_DOWN it calls the listener given to setFloatOutsideClickListener.
 * It then passes the event to the normal FrameLayout dispatch, so the touch still reaches its
 * children. Each constructor and method first asks PatchRedirectCenter for a redirector and, if
 * one exists, passes the call to it; the two methods then skip their own body.
 */
package com.tencent.videolite.android.business.videodetail.followguide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class FloatOutsideView extends FrameLayout {

    /**
     * Listener told of each press; while it is null, presses are only dispatched normally. The
     * field is public, so it can also be replaced without the setter.
     */
    @Nullable
    public FloatOutsideClickListener clickListener;

    public FloatOutsideView(@NonNull Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5490, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public FloatOutsideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5490, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public FloatOutsideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5490, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    /**
     * Runs for every event bound for this view or any of its children, so a press on a child also
     * counts. Only ACTION_DOWN notifies, once per gesture. The result comes from super, so the
     * listener never consumes or blocks the touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5490, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this, ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (clickListener != null) {
                clickListener.onOutsideClick();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Passing null stops further notifications; FollowGuideDialog does this in hide.
     */
    public void setFloatOutsideClickListener(@Nullable FloatOutsideClickListener floatOutsideClickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5490, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, floatOutsideClickListener);
            return;
        }
        this.clickListener = floatOutsideClickListener;
    }

    /**
     * The callback takes no arguments, so it does not say where the press landed.
     */
    public interface FloatOutsideClickListener {
        void onOutsideClick();
    }
}
