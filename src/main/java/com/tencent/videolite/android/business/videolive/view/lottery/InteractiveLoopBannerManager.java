package com.tencent.videolite.android.business.videolive.view.lottery;

import android.os.SystemClock;

import androidx.viewpager2.widget.ViewPager2;

import com.tencent.videolite.android.business.banner.utils.ScrollSpeedManger;
import com.tencent.videolite.android.business.videolive.view.lottery.event.InteractiveLoopEnabledEvent;
import app.ui.util.TickManager;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
        d1 = {"\0H\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\t\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0011\u0018\0 )2\u00020\u0001:\u0002)*B\u001d\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\b\u0010\u0013\u001a\u00020\u0014H\u0002J\b\u0010\u0015\u001a\u00020\u0014H\u0002J\b\u0010\u0016\u001a\u00020\u0014H\u0002J\u0006\u0010\u0017\u001a\u00020\nJ\u0010\u0010\u0018\u001a\u00020\u00142\u0006\u0010\u0019\u001a\u00020\u001aH\u0007J\u0010\u0010\u001b\u001a\u00020\u00142\u0006\u0010\u001c\u001a\u00020\nH\u0002J\u0006\u0010\u001d\u001a\u00020\u0014J\u0006\u0010\u001e\u001a\u00020\u0014J\u0018\u0010\u001f\u001a\u00020\u00142\u0006\u0010 \u001a\u00020\n2\u0006\u0010!\u001a\u00020\fH\u0002J\u000e\u0010\"\u001a\u00020\u00002\u0006\u0010\u000f\u001a\u00020\fJ\b\u0010#\u001a\u00020\u0014H\u0002J\u0006\u0010$\u001a\u00020\u0014J\b\u0010%\u001a\u00020\u0014H\u0002J\u000e\u0010&\u001a\u00020\u00002\u0006\u0010\u0010\u001a\u00020\nJ\u0010\u0010'\u001a\u00020\u00142\u0006\u0010(\u001a\u00020\nH\u0002R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0012X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006+"},
        d2 = {
            "Lcom/tencent/videolite/android/business/videolive/view/lottery/InteractiveLoopBannerManager;",
            "", "loopBannerContainer", "Landroidx/viewpager2/widget/ViewPager2;",
            "adapter", "Lcom/tencent/videolite/android/business/videolive/view"
                    + "/lottery/LiveInteractiveLoopAdapter;",
            "indicatorView",
            "Lcom/tencent/videolite/android/business/videolive/view"
                    + "/lottery/LiveBannerIndicatorView;",
            "(Landroidx/viewpager2/widget/ViewPager2;Lcom/tencent/videolite/android/business/videolive/view"
                    + "/lottery/LiveInteractiveLoopAdapter;"
                    + "Lcom/tencent/videolite/android/business/videolive/view/lottery/LiveBannerIndicatorView;)V",
            "currentItemIndex",
            "",
            "isRunning",
            "",
            "lastLoopTime",
            "",
            "loopEnabled",
            "loopInterval",
            "onPageChangeCallback",
            "Landroidx/viewpager2/widget/ViewPager2$OnPageChangeCallback;",
            "changeBannerPage",
            "",
            "changeIndicator",
            "changeVP2PositionIfNeeded",
            "getCurrentItemIndex",
            "onInteractiveLoopEnabledEvent",
            "event",
            "Lcom/tencent/videolite/android/business/videolive/view/lottery/event/InteractiveLoopEnabledEvent;",
            "onPageScrollStateChanged",
            "state",
            "release",
            "restartLoop",
            "setCurrentItem",
            "itemIndex",
            "isSmooth",
            "setLoopEnabled",
            "setStartPosition",
            "startLoop",
            "tryChangeBannerPage",
            "updateLoopInterval",
            "updateScrollInterval",
            "interval",
            "Companion",
            "LoopTickCallback",
            "framework_release",},
        k = 1, mv = {1, 5, 1}, xi = 48)
public final class InteractiveLoopBannerManager {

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

    public int loopInterval = 5000;

    public boolean loopEnabled = true;

    public long lastLoopTime = 0L;

    public boolean isRunning;

    public ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            InteractiveLoopBannerManager.this.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageSelected(int position) {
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
        EventBus.getDefault().register(this);
    }

    private final void tryChangeBannerPage() {
        if (!this.loopEnabled) {
            this.lastLoopTime = SystemClock.elapsedRealtime();
        } else if (SystemClock.elapsedRealtime() - this.lastLoopTime > this.loopInterval) {
            this.changeBannerPage();
        }
    }

    private final void updateScrollInterval(int interval) {
        ScrollSpeedManger.Companion.setScrollInterval(this.loopBannerContainer, interval);
    }

    private final void setStartPosition() {
        if (this.adapter.getRealItemCount() <= 0) {
            return;
        }
        this.setCurrentItem(this.adapter.getStartItemIndex(), false);
    }

    private final void setCurrentItem(int itemIndex, boolean isSmooth) {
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
        TickManager.register(new LoopTickCallback(this));
    }

    private final void changeBannerPage() {
        if (this.adapter.getItemCount() == 0) {
            return;
        }

        int target = (this.currentItemIndex + 1) % this.adapter.getItemCount();
        this.setCurrentItem(target, true);
    }

    @Subscribe
    public final void onInteractiveLoopEnabledEvent(@NotNull InteractiveLoopEnabledEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.setLoopEnabled(event.getEnabled());
    }

    private final void onPageScrollStateChanged(int state) {
        if (state != 0) {
            return;
        }

        this.changeVP2PositionIfNeeded();
    }

    private final void changeVP2PositionIfNeeded() {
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
        if (realCount <= 1) {
            this.indicatorView.updateVisibility(8);
        } else {
            this.indicatorView.updateVisibility(0).setCurrentIndicator(this.adapter.getRealIndex(this.currentItemIndex));
        }

    }

    public static final class LoopTickCallback extends TickManager.WeakTarget {

        @Override
        public void onTick() {
            Object target = this.targetRef.get();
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

    public static final class Companion {

        public Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

    }

}
