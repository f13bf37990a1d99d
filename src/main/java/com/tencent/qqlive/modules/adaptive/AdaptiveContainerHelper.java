/*
 * Tracks one container view's UISizeType and announces changes after layout settles. onAttach
 * registers a global-layout listener and a size-type listener keyed by the view. Each layout pass
 * cancels mNotifyRunnable and reposts it 50 ms later, so a burst of layouts leads to a single
 * check. The runnable re-reads the measured width and notifies when the width changed or when a
 * size-type event arrived since the last check. getUISizeType computes the type from the whole
 * activity when none is stored, and onDetach removes both listeners.
 */
package com.tencent.qqlive.modules.adaptive;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import com.tencent.qqlive.recycler.layout.AdaptiveLayoutManager;

public class AdaptiveContainerHelper{

    public static final String TAG = "AdaptiveContainerHelper";
    /**
     * 页面view
     */
    public View mView;

    /**
     * 布局完成后延迟通知的间隔，50ms
     */
    private static final int VIEW_LAYOUT_INTERVAL = 50;

    /**
     * Last positive measured width, or -1 before any; used to skip recomputation when the width is
     * unchanged.
     */
    public int mViewWidth = -1;
    public UISizeType mUISizeType;

    /**
     * Set by mSizeTypeChangeListener and cleared by mNotifyRunnable, so an outside size-type event
     * makes the next delayed check notify even if this view's width stayed the same.
     */
    public boolean needNotify = false;

    /**
     * Bound to the main looper, so the delayed check runs on the UI thread where the view is read.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final Runnable mNotifyRunnable = new Runnable() {
        @Override
        public void run() {
            boolean changed = updateUISizeType(mView);
            if (AdaptiveLayoutManager.DEBUG) {
                String message = "mNotifyRunnable : " + needNotify + " " + changed;
            }
            // changed here means the width changed, not necessarily the type. A width going from
            // 1080 to 1200 notifies even if both widths map to the same type.
            if (needNotify || changed) {
                needNotify = false;
                // If no container is found for the view, the pending flag is still cleared and
                // nothing is sent.
                IAdaptiveContainer container = AdaptiveUIUtils.getContainer(mView);
                if (container != null) {
                    UISizeTypeChangeManager.getInstance().notify(container,
                                                                 getUISizeType(), changed);
                }
            }
        }
    };

    public final UISizeTypeChangeManager.IUISizeTypeChangeListener2 mSizeTypeChangeListener =
        new UISizeTypeChangeManager.IUISizeTypeChangeListener2() {
            @Override
            public void onUISizeTypeChange(UISizeType newUISizeType) {
            }

            @Override
            public void onUISizeTypeChange(UISizeType newUISizeType, boolean sizeTypeChanged) {
                if (AdaptiveLayoutManager.DEBUG) {
                    String message = "onUISizeTypeChange : " + needNotify + " " + sizeTypeChanged + " " + newUISizeType
                              + " " + (mUISizeType != null ? mUISizeType : "");
                }
                // Only records the event. The notify waits for the next mNotifyRunnable run, which
                // is posted by a later layout pass.
                needNotify = true;
            }
        };


    public final ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (AdaptiveLayoutManager.DEBUG) {
                String message = "onGlobalLayout: " + mView.getMeasuredWidth() + " " + mView.toString();
            }
            // Removing before reposting debounces the check: layouts at 0, 20 and 40 ms lead to a
            // single run at 90 ms.
            mHandler.removeCallbacks(mNotifyRunnable);
            mHandler.postDelayed(mNotifyRunnable, VIEW_LAYOUT_INTERVAL);
        }
    };

    public AdaptiveContainerHelper(View view) {
        mView = view;
    }

    public UISizeType getUISizeType() {
        if (mUISizeType == null) {
            //此时异形屏场景的mUISizeType还未计算
            Activity activity = AdaptiveUIUtils.getViewActivity(mView);
            if (activity != null) {
                updateUISizeType(activity);
            }
        }
        // Remains REGULAR when the view has no activity or the activity yields no type.
        return mUISizeType == null ? UISizeType.REGULAR : mUISizeType;
    }

    public void onAttach() {
        UISizeTypeChangeManager.getInstance().register(mView, mSizeTypeChangeListener);
        mView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    public void onDetach() {
        // 注意取消注册，避免泄露
        UISizeTypeChangeManager.getInstance().unregister(mView, mSizeTypeChangeListener);
        mView.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    /**
     * 尚未赋值时根据页面View宽度来赋值
     */
    public void onLayout() {
        // Recomputes only when no type is stored or no positive width has been recorded yet; after
        // that, width changes are handled by the global-layout listener.
        if (mUISizeType == null || mViewWidth <= 0) {
            updateUISizeType(mView);
        }
    }

    /**
     * 设置新的sizeType
     * @return sizeType是否有变化
     */
    private boolean equalAndSetSizeType(UISizeType type) {
        // A null type leaves the stored value untouched and counts as no change.
        if (type == null) {
            return false;
        }
        boolean sizeTypeChanged = false;
        // The finally block stores the new type even if equals throws. Replacing a null stored
        // type counts as a change.
        try {
            sizeTypeChanged = !type.equals(mUISizeType);
        } finally {
            mUISizeType = type;
        }
        return sizeTypeChanged;
    }

    /**
     * 同步获取当前Activity的sizeType
     * @param activity 当前activity
     * @return sizeType是否有变化
     */
    public boolean updateUISizeType(Activity activity) {
        UISizeType type = AdaptiveUIUtils.getCurrentUISizeType(activity);
        return equalAndSetSizeType(type);
    }

    /**
     * 根据页面View的宽度更新SizeType：
     * @param view：view可以是除了activity之外的
     * @return 宽度是否有变化
     */
    public boolean updateUISizeType(View view) {
        //拿不到view直接返回
        if(view == null){
            return false;
        }
        final int viewWidth = view.getMeasuredWidth();
        if (AdaptiveLayoutManager.DEBUG) {
            String message = "updateViewUISizeType: " + viewWidth + ", viewWidth=" + mViewWidth;
        }
        //viewWidth如果不大于0或者和上次一样则不执行
        if (viewWidth <= 0 || viewWidth == mViewWidth) {
            return false;
        }
        mViewWidth = viewWidth;
        final UISizeType type = AdaptiveUIUtils.getRealCurrentUISizeType(view);
        if (AdaptiveLayoutManager.DEBUG) {
            String message = "updateViewUISizeType : " + type + " " + (mUISizeType == null ? "" : mUISizeType);
        }
        equalAndSetSizeType(type);
        // Returns true for any new positive width, whether or not equalAndSetSizeType found a
        // different type.
        return true;
    }
}
