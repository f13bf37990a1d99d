/*
 * Tracks a touch from press to release and, when the finger lifts more than 100 units to the left
 * of where it went down, tells the registered GestureListener of a left swipe; every event is then
 * still passed on to the LikeView base handling. Three report methods each build a parameter map
 * from the caller-supplied ReportParamsFactory and send or bind it through ReportCenter or
 * LiveReportHelper, and each does nothing while that factory is null. Every method first asks
 * PatchRedirectCenter for a redirector under class id 4783 and its own index, and when one is
 * returned hands the call to it instead of running the body.
 */
package com.tencent.videolite.android.business.portraitlive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.portraitplayer.ui.LikeView;

import java.util.Map;

import app.live.comment.portrait.ReportParamsFactory;
import app.live.comment.ui2.LiveReportHelper;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * 竖屏直播页，手势响应控件
 */
public class PortraitLiveGestureView extends LikeView {
    /**
     * Minimum leftward travel, in the same units as MotionEvent.getX, that counts as a swipe; the
     * test is strict, so a travel of exactly 100 does not fire.
     */
    public static final float SWIPE_THRESHOLD = 100.0F;
    /**
     * Press coordinates kept from ACTION_DOWN until ACTION_UP; the Y values are stored but only
     * the X values decide a swipe.
     */
    public float downX;
    public float downY;
    public float upX;
    public float upY;

    /**
     * Source of the base parameter map for all three report methods; while it is null, each of
     * them returns without reporting anything.
     */
    public ReportParamsFactory reportParamsFactory;

    /**
     * Only a left swipe has a callback, so right, up and down drags are never signalled.
     */
    public interface GestureListener {

        void onSwipeLeft();
    }

    public GestureListener gestureListener;

    public PortraitLiveGestureView(Context context) {
        super(context);
        // The redirect check runs after super, so the base class is always initialised; nothing
        // else follows it here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4783, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public PortraitLiveGestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4783, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4783, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this, event);
        }
        // Only the press and the final release are handled here; moves and other actions fall
        // through to the base class untouched.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                upX = event.getX();
                upY = event.getY();

                // Example: down at x=400 and up at x=250 give 150 > 100, so the listener fires; up
                // at x=320 gives 80 and nothing happens; any rightward drag gives a negative
                // difference. Vertical travel is not checked, so a diagonal drag with enough
                // leftward distance also counts.
                if (downX - upX > SWIPE_THRESHOLD) {
                    notifySwipeLeft();
                }
                break;
        }
        // Every event reaches LikeView whether or not a swipe was seen, so the base class's own
        // touch handling keeps working, and its return value is what this method returns.
        return super.onTouchEvent(event);
    }

    private void notifySwipeLeft() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4783, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // A swipe detected before setGestureListener has been called is dropped.
        if (gestureListener == null) {
            return;
        }
        gestureListener.onSwipeLeft();
    }

    /**
     * 双击点赞上报
     */
    public void reportDoubleLike() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4783, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        if (reportParamsFactory == null) {
            return;
        }
        Map<String, Object> params = reportParamsFactory.createParamsMap();
        // 上报双击点赞
        ReportCenter.getReportProvider().setElementId(this, "double_like");
        ReportCenter.getReportProvider().reportEvent("clck", this, params);
        ReportCenter.getReportProvider().setElementParams(this, params);
    }

    /**
     * 手势上报
     */
    public void reportGestureEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4783, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        if (reportParamsFactory == null) {
            return;
        }
        Map<String, Object> reportParams = reportParamsFactory.createParamsMap();
        // The factory's map is modified in place with direction "4" before sending, while
        // reportGestureElement binds "3".
        reportParams.put("direction", "4");

        LiveReportHelper.reportEvent(
                "gesture_player_live",
                false,
                reportParams);
    }

    /**
     * Binds the "gesture_player_live" id and parameters to this view without sending any event
     * itself, unlike reportGestureEvent.
     */
    public void reportGestureElement() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4783, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        if (reportParamsFactory == null) {
            return;
        }
        Map<String, Object> reportParams = reportParamsFactory.createParamsMap();
        reportParams.put("direction", "3");

        ReportCenter.getReportProvider().setElementId(this, "gesture_player_live");
        ReportCenter.getReportProvider().setElementParams(this, reportParams);
    }

    /**
     * Replaces any earlier listener; passing null turns swipe notifications off.
     */
    public void setGestureListener(GestureListener gestureListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4783, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, gestureListener);
            return;
        }
        this.gestureListener = gestureListener;
    }

    public ReportParamsFactory getReportParamsFactory() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4783, (short) 9);
        if (redirector != null) {
            return (ReportParamsFactory) redirector.redirect((short) 9, this);
        }
        return reportParamsFactory;
    }

    public void setReportParamsFactory(ReportParamsFactory reportParamsFactory) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4783, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, reportParamsFactory);
            return;
        }
        this.reportParamsFactory = reportParamsFactory;
    }
}
