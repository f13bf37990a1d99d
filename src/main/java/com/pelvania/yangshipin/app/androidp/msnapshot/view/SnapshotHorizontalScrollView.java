/*
 * Horizontal scroll view that sends one slide report per touch gesture. The first ACTION_MOVE
 * while the flag is armed sends the report and disarms it, and ACTION_UP arms it again. Scrolling
 * itself is left to HorizontalScrollView, and each method first checks for a redirector by numeric
 * id.
 */
package com.pelvania.yangshipin.app.androidp.msnapshot.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;

import app.album.permission.EventReporter;

public class SnapshotHorizontalScrollView extends HorizontalScrollView {
    /**
     * True when the next move may report; it starts true, and after a report only ACTION_UP sets
     * it back.
     */
    public boolean canReportSlide;

    public SnapshotHorizontalScrollView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(616, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        canReportSlide = true;
    }

    public SnapshotHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(616, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        canReportSlide = true;
    }

    /**
     * Only passes through to the superclass; no report comes from scroll changes, so a fling after
     * the finger lifts sends nothing.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(616, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, l, t, oldl, oldt);
            return;
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(616, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this, ev);
        }
        // Checked before super.onTouchEvent, so the report goes out whether or not the scroll view
        // then acts on the move.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            canReportSlide = true;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && canReportSlide) {
            canReportSlide = false;
            // Sent with an empty parameter map, once per gesture.
            EventReporter.reportEvent("video_frame_slide", "clck", new HashMap<>(), "page_editvideo");
        }
        return super.onTouchEvent(ev);
    }
}
