/*
 * Layout that sizes itself against the window's visible frame and an anchor view inside the
 * activity's content view. onMeasure computes a width and a height, reports them to an optional
 * weakly held MeasureListener, and sets margins from the padding rect between the content view and
 * the anchor. It then measures its children at exactly that size. Full-screen states and the
 * forceHidden flag, which hide and show toggle, make it take the whole visible frame with zero
 * margins. The constructor casts its context to Activity, so it must be built with one.
 */
package com.tencent.videolite.android.feedplayerapi.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import java.lang.ref.WeakReference;

import app.activity.util.ActivityMonitor;
import app.zalrezo.util.ViewLocationUtils;

public class PlayerRootTestLayout extends LinearLayout {
    public static final String                          TAG = "PlayerRootLayout";
    public               Activity                        activity;
    public               ViewGroup                       anchorView;
    public               ViewGroup                       contentView;
    public               WeakReference<MeasureListener>  listenerRef;
    public               boolean                         forceHidden;

    /**
     * True in landscape or portrait full screen, or after hide(). When true, the size is the full
     * visible frame and the margins are zeroed.
     */
    private boolean isLayoutSkipped() {
        return PlayerScreenStyleObserver.isLandscapeFullScreen()
                || PlayerScreenStyleObserver.isPortraitFullScreen()
                || forceHidden;
    }

    private int measureHeight(int heightMeasureSpec) {
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Used only when not skipped and anchorView is null: the larger of the screen height and
        // the spec size.
        int contentHeight = Math.max(getResources().getDisplayMetrics().heightPixels, heightSize);
        //可见区域高度
        int displayHeight = 0;
        // The visible frame is read only when a top activity exists. Otherwise displayHeight stays
        // 0, and the skipped and anchored branches yield 0 or less.
        if (ActivityMonitor.getTopActivity() != null) {
            Rect visibleFrame = new Rect();
            this.getWindowVisibleDisplayFrame(visibleFrame);
            displayHeight = visibleFrame.height();
        }

        if (isLayoutSkipped()) {
            return displayHeight;
        } else if (anchorView != null) {
            final Rect preViewRect = ViewLocationUtils.getPaddingRect(false, contentView, anchorView);
            // Example: a visible height of 2000 with padding top 300 and bottom 100 gives 1600.
            return displayHeight - preViewRect.top - preViewRect.bottom;
        } else {
            return contentHeight;
        }
    }

    private int measureWidth(int widthSpec) {
        int widthSize = MeasureSpec.getSize(widthSpec);
        int contentWidth = Math.max(getResources()
                .getDisplayMetrics().heightPixels, widthSize);
        int displayWidth = 0;

        if (ActivityMonitor.getTopActivity() != null) {
            Rect visibleFrame = new Rect();
            this.getWindowVisibleDisplayFrame(visibleFrame);
            displayWidth = visibleFrame.width();
        }
        if (isLayoutSkipped()) {
            contentWidth = displayWidth;
        } else if (anchorView != null) {
            final Rect emptyRect = ViewLocationUtils.getPaddingRect(false, contentView, anchorView);
            // Example: a visible width of 1080 with left and right padding of 20 each gives 1040.
            contentWidth = displayWidth - emptyRect.left - emptyRect.right;
        }
        return contentWidth;
    }

    public PlayerRootTestLayout(Context context, ViewGroup anchorView) {
        super(context);
        // Throws ClassCastException if the context is not an Activity. contentView is that
        // activity's android.R.id.content view.
        activity = (Activity) context;
        this.anchorView = anchorView;
        contentView = (ViewGroup) activity.findViewById(android.R.id.content);
    }

    private MeasureListener getListener() {
        // Returns null if no listener was set or the referenced listener has been garbage
        // collected.
        return listenerRef != null ? listenerRef.get() : null;
    }

    public void hide() {
        forceHidden = true;
        // requestLayout leads to a new onMeasure, which re-reads isLayoutSkipped and recomputes
        // size and margins.
        requestLayout();
    }

    public void show() {
        forceHidden = false;
        requestLayout();
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = measureWidth(widthMeasureSpec);
        int heightSize = measureHeight(heightMeasureSpec);

        // The listener gets the size before the margins are applied and the children are measured.
        MeasureListener listener = getListener();
        if (listener != null) {
            listener.onMeasured(widthSize, heightSize);
        }

        if (isLayoutSkipped()) {
            UIHelper.setMargins(this, 0, 0, 0, 0);
        } else {
            // These margins come from the same padding rect subtracted in measureWidth and
            // measureHeight, so with an anchor the size plus margins spans the visible frame.
            final Rect preViewRect = ViewLocationUtils.getPaddingRect(false, contentView, anchorView);
            UIHelper.setMargins(this, preViewRect.left, preViewRect.top, preViewRect.right, preViewRect.bottom);
        }

        // The children are measured with the computed sizes instead of the specs passed in by the
        // parent.
        super.onMeasure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.getMode(MeasureSpec.EXACTLY)),
                MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.getMode(MeasureSpec.EXACTLY)));
    }

    public void setListener(MeasureListener listener) {
        // Passing null clears the listener. Otherwise only a weak reference is kept, so the caller
        // must hold the listener itself.
        this.listenerRef = listener != null ? new WeakReference<>(listener) : null;
    }

    public interface MeasureListener {
        void onMeasured(int maxWidth, int maxHeight);
    }
}
