/*
 * Extends StaggeredGridLayoutManager so that item-decoration insets are recomputed around simple
 * animations. The first onLayoutChildren looks up RecyclerView's non-public
 * markItemDecorInsetsDirty by reflection and caches the Method or a failure flag, so the lookup is
 * tried at most once. The cached method is invoked on the stored recyclerView before layout passes
 * that will run simple animations and after requestSimpleAnimationsInNextLayout. Methods defer to
 * a registered redirector when present.
 */
package com.tencent.videolite.android.business.framework.feed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ForceLayoutStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    /**
     * Null until the first layout pass, and it stays null if the lookup failed.
     */
    public Method markItemDecorInsetsDirty = null;

    /**
     * Target of the reflective calls. Only the constructor taking a RecyclerView assigns it.
     */
    public RecyclerView recyclerView;

    /**
     * Prevents the lookup from being retried after it failed.
     */
    public boolean reflectError = false;

    public ForceLayoutStaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2332, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context, attrs, Integer.valueOf(defStyleAttr), Integer.valueOf(defStyleRes));
            return;
        }
    }

    /**
     * Super runs first as Java requires; recyclerView is assigned only when no redirector takes
     * over.
     */
    public ForceLayoutStaggeredGridLayoutManager(int spanCount, int orientation, RecyclerView recyclerView) {
        super(spanCount, orientation);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2332, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2,
                    new Object[]{this, Integer.valueOf(spanCount), Integer.valueOf(orientation), recyclerView});
            return;
        }
        this.recyclerView = recyclerView;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2332, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, recycler, state);
            return;
        }
        // 通过反射获取 RecyclerView 的私有方法，只尝试一次
        if (markItemDecorInsetsDirty == null && !reflectError) {
            try {
                markItemDecorInsetsDirty = RecyclerView.class.getDeclaredMethod("markItemDecorInsetsDirty");
                markItemDecorInsetsDirty.setAccessible(true);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                reflectError = true;
            }
        }

        // Marks insets dirty before super so that a pass with simple animations measures with
        // fresh insets.
        if (markItemDecorInsetsDirty != null && state.willRunSimpleAnimations()) {
            try {
                markItemDecorInsetsDirty.invoke(recyclerView);
            } catch (IllegalAccessException e) {
                // Failures are printed, and layout proceeds without the refresh.
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void requestSimpleAnimationsInNextLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2332, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Before the first layout no Method is cached yet, so only super's request takes effect.
        super.requestSimpleAnimationsInNextLayout();

        if (markItemDecorInsetsDirty != null) {
            try {
                markItemDecorInsetsDirty.invoke(recyclerView);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }
}
