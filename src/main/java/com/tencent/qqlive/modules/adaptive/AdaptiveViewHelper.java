/*
 * Tracks the size of the page a view sits on and, from the view's onLayout, tells a listener when
 * that page size changes or the layout itself changed. The view is held weakly. The last seen page
 * width and height are kept between calls, so each layout is compared against the previous one.
 * The callback is posted to the view's message queue rather than run inside layout.
 */
package com.tencent.qqlive.modules.adaptive;

import android.util.DisplayMetrics;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * View 或其子类在 onLayout 时调用，页面尺寸变化时回调 SizeChangeListener
 */
public class AdaptiveViewHelper {
    public WeakReference<View> mViewWeakReference;
    public SizeChangeListener mSizeChangeListener;

    public AdaptiveViewHelper(View view) {
        mViewWeakReference = new WeakReference<>(view);
    }

    /**
     * Both start at 0, so the first layout with readable metrics always counts as a change.
     */
    public int mPageWidth;
    public int mPageHeight;

    public SizeChangeListener getSizeChangeListener() {
        return mSizeChangeListener;
    }

    public interface SizeChangeListener {
        void onSizeChange(boolean isWidthChange, int currentWidth, boolean isHeightChange, int currentHeight);
    }

    public void setSizeChangeListener(SizeChangeListener sizeChangeListener) {
        this.mSizeChangeListener = sizeChangeListener;
    }

    public void onLayout(boolean layoutChanged, int left, int top, int right, int bottom) {
        int newViewWidth = right - left;
        int newViewHeight = bottom - top;
        View view = mViewWeakReference.get();
        if (null == view) {
            return;
        }
        DisplayMetrics displayMetrics = AdaptiveUIUtils.getPageDisplayMetrics(view);
        if (null == displayMetrics) {
            return;
        }
        int newPageWidth = displayMetrics.widthPixels;
        int newPageHeight = displayMetrics.heightPixels;
        // The flags compare the page's display metrics, while the listener receives the view's own
        // new width and height. Example: rotating from 1080x2340 to 2340x1080 sets both flags
        // true.
        boolean isWidthChange = mPageWidth != newPageWidth;
        boolean isHeightChange = mPageHeight != newPageHeight;

        // layoutChanged alone also triggers a callback, with both flags false.
        boolean needUpdate = isWidthChange || isHeightChange || layoutChanged;
        if (needUpdate) {
            // The size is stored even without a listener, so a listener set later only sees later
            // changes.
            mPageWidth = newPageWidth;
            mPageHeight = newPageHeight;
            if (null != mSizeChangeListener) {
                final boolean isWidthChangeFinal = isWidthChange;
                final boolean isHeightChangeFinal = isHeightChange;
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        mSizeChangeListener.onSizeChange(isWidthChangeFinal, newViewWidth, isHeightChangeFinal, newViewHeight);
                    }
                });
            }
        }
    }
}
