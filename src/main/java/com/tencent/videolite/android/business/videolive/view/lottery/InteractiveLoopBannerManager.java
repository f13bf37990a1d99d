/*
 * Auto-advances a ViewPager2 banner and keeps a page indicator in step with it. After startLoop, a
 * TickManager callback calls tryChangeBannerPage on each tick; when looping is enabled and more
 * than loopInterval ms have passed since lastLoopTime, the pager moves smoothly to the next item.
 * The page-change callback records currentItemIndex and redraws the indicator. When scrolling
 * settles on the first or last adapter position, the pager jumps without animation to a mirrored
 * position inside the range. Looping can be switched through setLoopEnabled or an EventBus event.
 * The constructor registers with EventBus, so release must be called to unregister.
 */
package com.tencent.videolite.android.business.videolive.view.lottery;

import android.os.SystemClock;

import androidx.viewpager2.widget.ViewPager2;

import com.tencent.videolite.android.business.banner.utils.ScrollSpeedManger;
import com.tencent.videolite.android.business.videolive.view.lottery.event.InteractiveLoopEnabledEvent;
import app.ui.util.TickManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InteractiveLoopBannerManager {

    /**
     * Same value the constructor passes to updateScrollInterval.
     */
    public static final int SCROLL_INTERVAL = 300;

    @NotNull
    public static final Companion Companion = new Companion(null);

    public
    ViewPager2 loopBannerContainer;

    public
    LiveInteractiveLoopAdapter adapter;

    public
    LiveBannerIndicatorView indicatorView;

    public int currentItemIndex;

    /**
     * Milliseconds between automatic advances, compared against SystemClock.elapsedRealtime
     * differences.
     */
    public int loopInterval = 5000;

    public boolean loopEnabled = true;

    /**
     * elapsedRealtime of the last counted page change or reset. Every change made through
     * setCurrentItem refreshes it, so each move restarts the countdown.
     */
    public long lastLoopTime = 0L;

    /**
     * Set by startLoop so repeated calls do not register a second tick callback.
     */
    public boolean isRunning;

    public ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            InteractiveLoopBannerManager.this.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageSelected(int position) {
            // Stored before changeIndicator, which reads it to choose the highlighted dot.
            InteractiveLoopBannerManager.this.currentItemIndex = position;
            InteractiveLoopBannerManager.this.changeIndicator();
        }
    };

    public InteractiveLoopBannerManager(@NotNull ViewPager2 loopBannerContainer, @NotNull LiveInteractiveLoopAdapter adapter, @NotNull LiveBannerIndicatorView indicatorView) {
        super();
        Intrinsics.checkNotNullParameter(loopBannerContainer, "loopBannerContainer");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(indicatorView, "indicatorView");
        this.loopBannerContainer = loopBannerContainer;
        this.adapter = adapter;
        this.indicatorView = indicatorView;
        this.loopBannerContainer.setUserInputEnabled(true);
        this.loopBannerContainer.registerOnPageChangeCallback(this.onPageChangeCallback);
        this.updateScrollInterval(300);
        // Registration lasts until release, so onInteractiveLoopEnabledEvent receives events until
        // then.
        EventBus.getDefault().register(this);
    }

    private final void tryChangeBannerPage() {
        // While looping is disabled, the timestamp keeps moving to the current time. After it is
        // re-enabled, a full interval must pass first: with 5000 ms and re-enabling at 10000, the
        // next advance comes on the first tick after 15000.
        if (!this.loopEnabled) {
            this.lastLoopTime = SystemClock.elapsedRealtime();
        } else if (SystemClock.elapsedRealtime() - this.lastLoopTime > this.loopInterval) {
            this.changeBannerPage();
        }
    }

    private final void updateScrollInterval(int interval) {
        ScrollSpeedManger.Companion.setScrollSpeed(this.loopBannerContainer, interval);
    }

    private final void setStartPosition() {
        // An empty banner leaves the pager where it is.
        if (this.adapter.getRealItemCount() <= 0) {
            return;
        }
        this.setCurrentItem(this.adapter.getStartItemIndex(), false);
    }

    private final void setCurrentItem(int itemIndex, boolean isSmooth) {
        // Resetting the timer here makes a change made by the loop or by setStartPosition delay
        // the next automatic advance.
        this.lastLoopTime = SystemClock.elapsedRealtime();
        this.loopBannerContainer.setCurrentItem(itemIndex, isSmooth);
    }

    public final int getCurrentItemIndex() {
        return this.currentItemIndex;
    }

    public final void release() {
        EventBus.getDefault().unregister(this);
    }

    public final void restartLoop() {
        this.lastLoopTime = SystemClock.elapsedRealtime();
        this.setStartPosition();
    }

    @NotNull
    public final InteractiveLoopBannerManager setLoopEnabled(boolean loopEnabled) {
        // Repeating the current value returns early, so the countdown is not reset.
        if (loopEnabled == this.loopEnabled) {
            return this;
        } else {
            this.loopEnabled = loopEnabled;
            if (loopEnabled) {
                this.lastLoopTime = SystemClock.elapsedRealtime();
            }

            return this;
        }
    }

    @NotNull
    public final InteractiveLoopBannerManager updateLoopInterval(int interval) {
        this.loopInterval = interval;
        return this;
    }

    public final void startLoop() {
        if (this.isRunning) {
            return;
        }

        this.isRunning = true;
        this.setStartPosition();
        // The callback holds this manager only weakly; how often it fires is decided by
        // TickManager.
        TickManager.register(new LoopTickCallback(this));
    }

    private final void changeBannerPage() {
        if (this.adapter.getItemCount() == 0) {
            return;
        }

        // Wraps around at the end: with getItemCount 5 and current index 4, the target is 0.
        int target = (this.currentItemIndex + 1) % this.adapter.getItemCount();
        this.setCurrentItem(target, true);
    }

    @Subscribe
    public final void onInteractiveLoopEnabledEvent(@NotNull InteractiveLoopEnabledEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.setLoopEnabled(event.getEnabled());
    }

    private final void onPageScrollStateChanged(int state) {
        // Only the settled state matters; 0 is ViewPager2's idle state.
        if (state != 0) {
            return;
        }

        this.changeVP2PositionIfNeeded();
    }

    private final void changeVP2PositionIfNeeded() {
        // Example with realCount 3 and getItemCount 5: settling on 0 jumps to 3, and settling on 4
        // jumps to 1. This call bypasses setCurrentItem, so lastLoopTime is not reset.
        int realCount = this.adapter.getRealItemCount();
        if (this.currentItemIndex == 0) {
            this.loopBannerContainer.setCurrentItem(realCount, false);
        } else if (this.currentItemIndex == this.adapter.getItemCount() - 1) {
            this.loopBannerContainer.setCurrentItem(1, false);
        }
    }

    private final void changeIndicator() {
        int realCount = this.adapter.getRealItemCount();
        this.indicatorView.setIndicatorCount(this.adapter.getRealItemCount());
        // 8 and 0 are View.GONE and View.VISIBLE; a single item or none hides the indicator.
        if (realCount <= 1) {
            this.indicatorView.updateVisibility(8);
        } else {
            // getRealIndex maps the pager position to the indicator's position.
            this.indicatorView.updateVisibility(0).setCurrentIndicator(this.adapter.getRealIndex(this.currentItemIndex));
        }

    }

    public static final class LoopTickCallback extends TickManager.WeakTarget {

        @Override
        public void onTick() {
            Object target = this.targetRef.get();
            // Once the manager has been collected, the callback removes itself from TickManager.
            if (target == null) {
                TickManager.unregister(this);
            } else {
                if (target instanceof InteractiveLoopBannerManager) {
                    ((InteractiveLoopBannerManager) target).tryChangeBannerPage();
                }
            }
        }

        public LoopTickCallback(@Nullable Object target) {
            super(target);
        }
    }

    /**
     * Holds no state; the overload that takes a DefaultConstructorMarker just forwards to the
     * no-argument constructor.
     */
    public static final class Companion {

        public Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

    }

}
