/*
 * setScrollSpeed builds a manager with the pager's orientation, installs it on the pager's inner
 * RecyclerView, then writes it by reflection into the layout manager fields of the pager and of
 * its page transformer and scroll event adapters, so all of them work with the same manager. Any
 * failure is logged, and the steps done before it stay in place. The Companion only forwards to
 * the static method.
 */
package com.tencent.videolite.android.business.banner.utils;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.reflect.Field;

/**
 * Sets how long a ViewPager2 page change takes: its layout manager is swapped for one whose smooth
 * scroll always lasts the given duration, in ViewPager2 and in its two scroll helpers.
 */
public class ScrollSpeedManger extends LinearLayoutManager {
    private static final String TAG = "ScrollSpeedManger";

    public static final Companion Companion = new Companion();

    private final int duration;

    public ScrollSpeedManger(Context context, int orientation, int duration) {
        super(context, orientation, false);
        this.duration = duration;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Overriding the deceleration time fixes the approach to a found target at duration
        // milliseconds, whatever the distance.
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int calculateTimeForDeceleration(int dx) {
                return duration;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    public static void setScrollSpeed(ViewPager2 viewPager2, int duration) {
        try {
            // Relies on the pager's first child being its RecyclerView; any other child makes the
            // cast throw, which the catch logs.
            RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
            ScrollSpeedManger manager = new ScrollSpeedManger(viewPager2.getContext(), viewPager2.getOrientation(), duration);
            recyclerView.setLayoutManager(manager);

            // These private field names are used as they stand; if one is missing,
            // getDeclaredField throws and the fields after it keep the old manager.
            setField(ViewPager2.class, viewPager2, "mLayoutManager", manager);
            Object pageTransformerAdapter = getField(ViewPager2.class, viewPager2, "mPageTransformerAdapter");
            setField(pageTransformerAdapter.getClass(), pageTransformerAdapter, "mLayoutManager", manager);
            Object scrollEventAdapter = getField(ViewPager2.class, viewPager2, "mScrollEventAdapter");
            setField(scrollEventAdapter.getClass(), scrollEventAdapter, "mLayoutManager", manager);
        } catch (Exception e) {
            Log.e(TAG, "setScrollSpeed failed", e);
        }
    }

    private static Object getField(Class<?> clazz, Object target, String name) throws Exception {
        Field field = clazz.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    private static void setField(Class<?> clazz, Object target, String name, Object value) throws Exception {
        Field field = clazz.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    public static final class Companion {
        public void setScrollSpeed(ViewPager2 viewPager2, int duration) {
            ScrollSpeedManger.setScrollSpeed(viewPager2, duration);
        }
    }
}
