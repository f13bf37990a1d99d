/*
 * Extends GridLayoutManager so that item-decoration insets are recomputed around simple
 * animations. On its first onLayoutChildren it looks up RecyclerView's non-public
 * markItemDecorInsetsDirty by reflection, either caching the Method or recording the failure, so
 * each instance tries the lookup at most once. Once the method is cached, it is invoked on the
 * stored recyclerView before each layout pass that will run simple animations and after each
 * requestSimpleAnimationsInNextLayout. Methods first defer to a registered redirector when one
 * exists.
 */
package com.tencent.videolite.android.business.framework.feed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ForceLayoutGridLayoutManager extends GridLayoutManager {

    /**
     * Cached reflective handle. It is null until the first layout pass and stays null if the
     * lookup failed.
     */
    public Method markItemDecorInsetsDirty = null;

    /**
     * Target of the reflective calls. Only the constructor taking a RecyclerView assigns it.
     */
    public RecyclerView recyclerView;

    /**
     * Set after a failed lookup so that later layouts skip reflection.
     */
    public boolean reflectError = false;

    public ForceLayoutGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2331, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context, attrs, Integer.valueOf(defStyleAttr), Integer.valueOf(defStyleRes));
            return;
        }
    }

    /**
     * Java requires super to run before the redirect check; recyclerView is assigned only when no
     * redirector takes over.
     */
    public ForceLayoutGridLayoutManager(Context context, int spanCount, RecyclerView recyclerView) {
        super(context, spanCount);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2331, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, context, Integer.valueOf(spanCount), recyclerView});
            return;
        }
        this.recyclerView = recyclerView;
    }

    public ForceLayoutGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2331, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, context, Integer.valueOf(spanCount), Integer.valueOf(orientation),
                    Boolean.valueOf(reverseLayout));
            return;
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2331, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, recycler, state);
            return;
        }
        // 通过反射获取 RecyclerView 的私有方法，只尝试一次
        if (markItemDecorInsetsDirty == null && !reflectError) {
            try {
                // getDeclaredMethod searches RecyclerView itself only; setAccessible allows the
                // call from outside its package.
                markItemDecorInsetsDirty = RecyclerView.class.getDeclaredMethod("markItemDecorInsetsDirty");
                markItemDecorInsetsDirty.setAccessible(true);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                // Recording the failure keeps later layout passes from repeating the lookup.
                reflectError = true;
            }
        }

        // Insets are marked dirty only for passes that will run simple animations, and before
        // super so that this pass already measures with fresh insets.
        if (markItemDecorInsetsDirty != null && state.willRunSimpleAnimations()) {
            try {
                markItemDecorInsetsDirty.invoke(recyclerView);
            } catch (IllegalAccessException e) {
                // Invocation failures are printed, and layout continues without the refresh.
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        // Layout always proceeds, whether or not the refresh ran.
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void requestSimpleAnimationsInNextLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2331, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Super runs first, then the insets are marked. Because the lookup happens only in
        // onLayoutChildren, a request made before the first layout skips the marking.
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
