/*
 * Hosts the player's views in one ConstraintLayout. Its child list is split into back-to-back
 * layer ranges kept by VMTVirtualPlayerLayout. Children are drawn clipped through
 * RoundLayoutHelper, and configuration and touch events are relayed to callbacks held in
 * VMTViewObservable. Layer-aware public methods delegate to the virtual layout, which calls back
 * into the Inner methods to change the real child list. The plain ViewGroup add and remove
 * overrides report through assertCall and then still act, without updating any layer count.
 * Background setters hand the drawable to the round helper instead of the View background.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qqlive.modules.vb.vmtplayer.export.view.VMTLayerEnum;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTAssert;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;
import com.tencent.qqlive.qaduikit.common.roundlayout.RoundLayoutHelper;
import com.tencent.qqlive.modules.login.ListenerMgr;

/**
 * Player root view. Children are ordered by {@link VMTLayerEnum} layers and should be added or removed
 * through the layer-aware methods; internal changes use the inner versions of the methods.
 */
public class VMTPlayerLayout extends ConstraintLayout {
    public static final String TAG = "VMTPlayerLayout";
    /**
     * One shared instance, used for every child added through addViewInner that has no layout
     * params of its own.
     */
    public static final ViewGroup.LayoutParams DEFAULT_LP = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    /**
     * Holds a background set before mRoundHelper exists, as when the superclass constructor
     * applies attributes. Because the field has no initializer, a value assigned during super() is
     * kept.
     */
    public Drawable mDrawable;
    public VMTVirtualPlayerLayout mPlayerLayout;
    /**
     * Created once in init and returned by observeRootView, so registrations made there are seen
     * by the event overrides below.
     */
    public VMTViewObservable mViewCallbacks;
    public RoundLayoutHelper mRoundHelper;
    
    public VMTPlayerLayout(@NonNull Context context) {
        super(context);
        init(context, null);
    }
    
    public VMTPlayerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }
    
    public VMTPlayerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }
    
    /**
     * Reports a direct, layer-bypassing ViewGroup call through VMTAssert and the error log; each
     * caller still performs the call afterwards.
     */
    private void assertCall(String msg) {
        VMTAssert.fail(msg);
        VMTPlayerLogger.e(TAG, msg);
    }
    
    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        mPlayerLayout = new VMTVirtualPlayerLayout(this);
        mViewCallbacks = new VMTViewObservable();
        mRoundHelper = new RoundLayoutHelper(context, attrs);
        // Applies a background stored by setBackground while the superclass constructor ran, now
        // that the round helper exists.
        if (mDrawable != null) {
            setBackground(mDrawable);
        }
    }
    
    @MainThread
    public void addView(@NonNull VMTBasePluginViewModel viewModel) {
        // Index -1 appends at the end of the model's layer, because VMTVirtualLayer clamps
        // negative indices to the layer size.
        addView(viewModel.getView(), viewModel.getLayer(), -1);
    }
    
    /**
     * Used by the layers to change the real child list. It calls super, so the asserting addView
     * override is skipped. A null child is ignored, and VMTVirtualLayer notices this by comparing
     * child counts.
     */
    public void addViewInner(View child, int index) {
        if (child != null) {
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = DEFAULT_LP;
            }
            super.addView(child, index, params);
        }
    }
    
    @MainThread
    public void bringChildToEnd(@NonNull View view, @NonNull VMTLayerEnum layer) {
        // Index 0 moves the view to the first slot of its layer, below the layer's other views.
        mPlayerLayout.changeViewIndex(view, 0, layer);
    }
    
    @MainThread
    public void bringChildToFront(@NonNull View view, @NonNull VMTLayerEnum layer) {
        // Index -1 moves the view to the last slot of its layer. A view outside that layer's range
        // is left where it is.
        mPlayerLayout.changeViewIndex(view, -1, layer);
    }
    
    @Override
    public void dispatchConfigurationChanged(Configuration newConfig) {
        super.dispatchConfigurationChanged(newConfig);
        
        // The listener manager stays null until the first matching register call, so with no
        // callbacks nothing is notified.
        ListenerMgr<VMTViewObservable.ConfigurationChangedCallback> listeners = mViewCallbacks.mDCChangedListeners;
        if (listeners != null) {
            listeners.startNotify(v -> v.dispatchConfigurationChanged(newConfig));
        }
    }
    
    @Override
    public void dispatchDraw(Canvas canvas) {
        // Adds the anti-alias and bitmap-filter flags to every paint used while the children draw.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        
        // Saving before the clip lets restoreToCount remove the rounded clip afterwards.
        // Exceptions from child drawing are swallowed, so the restore still runs.
        int sc = canvas.save();
        mRoundHelper.clipRoundConner(this, canvas);
        try {
            super.dispatchDraw(canvas);
        } catch (Exception e) {
            //ignore
        }
        canvas.restoreToCount(sc);
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Observers see every event before normal dispatch but cannot consume it; the result comes
        // only from super.
        ListenerMgr<VMTViewObservable.DispatchTouchEventCallback> listeners = mViewCallbacks.mDispatchTouchListeners;
        if (listeners != null) {
            listeners.startNotify(v -> v.dispatchTouchEvent(ev));
        }
        return super.dispatchTouchEvent(ev);
    }
    
    public int getBottomLeftRadius() {
        return mRoundHelper.getBottomLeftRadius();
    }
    
    public int getBottomRightRadius() {
        return mRoundHelper.getBottomRightRadius();
    }
    
    public int getRadius() {
        return mRoundHelper.getRadius();
    }
    
    public int getUpperLeftRadius() {
        return mRoundHelper.getUpperLeftRadius();
    }
    
    public int getUpperRightRadius() {
        return mRoundHelper.getUpperRightRadius();
    }
    
    public VMTViewObservable observeRootView() {
        return mViewCallbacks;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ListenerMgr<VMTViewObservable.OnTouchEventCallback> listeners = mViewCallbacks.mTouchEventListeners;
        if (listeners != null) {
            // The one-element array lets the lambda write the result. Once a callback returns
            // true, the || short-circuits, so later callbacks in the same pass do not have
            // onTouchEvent invoked. Any true consumes the event and skips super.
            boolean[] result = {false};
            listeners.startNotify(v -> result[0] = result[0] || v.onTouchEvent(event));
            if (result[0]) {
                return true;
            }
        }
        
        return super.onTouchEvent(event);
    }
    
    @MainThread
    @Override
    public void removeAllViews() {
        // Goes through the virtual layout so every layer count is reset along with the child list.
        mPlayerLayout.removeAllViews();
    }
    
    @Deprecated
    @Override
    public void removeAllViewsInLayout() {
        // Removing children directly bypasses the layers, so their view counts stop matching the
        // child list and later layer index calculations shift.
        assertCall("播放器不支持直接removeAllViewsInLayout，可以使用VMTPlayerLayout.removeView替代");
        super.removeAllViewsInLayout();
    }
    
    public void removeAllViewsInner() {
        // Used by VMTVirtualPlayerLayout.removeAllViews, which then zeroes every layer count.
        super.removeAllViewsInLayout();
    }
    
    @MainThread
    public int removeView(@NonNull View view, @NonNull VMTLayerEnum layer) {
        // Returns the view's former index inside the layer, or -1 if the view was not in that
        // layer's range.
        return mPlayerLayout.removeView(view, layer);
    }
    
    @Deprecated
    @Override
    public void removeViewAt(int index) {
        assertCall("播放器不支持直接removeViewAt，可以使用VMTPlayerLayout.removeView替代");
        super.removeViewAt(index);
    }
    
    public void removeViewAtInner(int index) {
        // Called by a layer only after it has checked that the index lies in its own range; skips
        // the assert.
        super.removeViewAt(index);
    }
    
    @Deprecated
    @Override
    public void removeViewInLayout(View view) {
        assertCall("播放器不支持直接removeView，可以使用VMTPlayerLayout.removeView替代");
        super.removeViewInLayout(view);
    }
    
    @Deprecated
    @Override
    public void removeViews(int start, int count) {
        assertCall("播放器不支持直接removeViews，可以使用VMTPlayerLayout.removeView替代");
        super.removeViews(start, count);
    }
    
    @Deprecated
    @Override
    public void removeViewsInLayout(int start, int count) {
        assertCall("播放器不支持直接removeViewsInLayout，可以使用VMTPlayerLayout.removeView替代");
        super.removeViewsInLayout(start, count);
    }
    
    @MainThread
    public void replaceView(@NonNull View oldView, @NonNull View newView) {
        // The new view takes the old child index, so the layer holding oldView now holds newView
        // and its count stays the same. newView keeps its own layout params, or gets DEFAULT_LP if
        // it has none.
        mPlayerLayout.replaceView(oldView, newView);
    }
    
    @Override
    public void setBackground(Drawable background) {
        // mRoundHelper is null while the superclass constructor runs; the drawable is stored then
        // and applied by init.
        if (mRoundHelper != null) {
            mRoundHelper.setBackground(background);
            invalidate();
        } else {
            mDrawable = background;
        }
    }
    
    @Override
    public void setBackgroundColor(@ColorInt int color) {
        setBackground(new ColorDrawable(color));
    }
    
    @Override
    public void setBackgroundDrawable(Drawable background) {
        setBackground(background);
    }
    
    @Override
    public void setBackgroundResource(@DrawableRes int backgroundResId) {
        // Resolves the resource with the theme-less Resources.getDrawable and routes it through
        // setBackground.
        setBackground(getResources().getDrawable(backgroundResId));
    }
    
    public void setRadius(int radius) {
        mRoundHelper.setRadius(radius);
    }
    
    @MainThread
    public void addView(View child, VMTLayerEnum layer, int index) {
        // An index below 0 or above the layer size appends at the end of that layer.
        mPlayerLayout.addView(child, layer, index);
    }
    
    @Deprecated
    @Override
    public void removeView(View view) {
        assertCall("播放器不支持直接removeView，可以使用VMTPlayerLayout.removeView替代");
        super.removeView(view);
    }
    
    public void setRadius(int radius, @RoundLayoutHelper.RadiusMode int mode) {
        mRoundHelper.setRadius(radius, mode);
    }
    
    @Deprecated
    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
    }
    
    public void setRadius(int topLeftRadius, int topRightRadius, int bottomRightRadius, int bottomLeftRadius) {
        mRoundHelper.setRadius(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius);
    }
    
    /**
     * ViewGroup routes this overload, like the other two-argument ones, into addView(View, int,
     * LayoutParams), so it still reaches the asserting override below.
     */
    @Deprecated
    @Override
    public void addView(View child) {
        super.addView(child);
    }
    
    @Deprecated
    @Override
    public void addView(View child, int index) {
        super.addView(child, index);
    }
    
    @Deprecated
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Layer-aware adds go through addViewInner, which calls super directly and never reaches
        // this override.
        assertCall("播放器不支持直接addView，可以使用VMTPlayerLayout.addView替代");
        super.addView(child, index, params);
    }
}
