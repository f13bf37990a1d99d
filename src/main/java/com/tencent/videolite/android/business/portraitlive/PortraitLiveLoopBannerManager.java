/*
 * Turns a ViewPager2 into an endlessly looping banner that moves one page forward every
 * LOOP_INTERVAL_MS. loopRunnable advances the pager and then re-posts itself. When a scroll
 * settles, pageChangeCallback jumps from either end slot to its matching real page. setAdapter
 * starts the timer, a CarouselLoopEvent on the default EventBus can pause or resume the advancing,
 * and release must be called to stop the timer, drop the callback and unregister from the bus.
 */
package com.tencent.videolite.android.business.portraitlive;

import androidx.viewpager2.widget.ViewPager2;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.portraitlive.view.adapter.LoopBannerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.common.framework.base.feature.live.event.CarouselLoopEvent;

/**
 * Auto-scrolls the more-live banner of the portrait live top view. The adapter adds one extra slot
 * at each end when it holds more than one banner, so reaching an extra slot jumps without
 * animation to the real banner it stands for.
 */
public class PortraitLiveLoopBannerManager {
    public static final int LOOP_INTERVAL_MS = 5000;

    public ViewPager2 loopBannerView;
    public LoopBannerAdapter adapter;
    public boolean loopEnabled = true;

    /**
     * The runnable re-posts itself even when it does not advance, so the timer keeps ticking while
     * looping is paused or there is a single banner. It advances again on the first tick after
     * loopEnabled comes back true.
     */
    public Runnable loopRunnable = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && loopEnabled && adapter.getRealItemCount() > 1) {
                loopBannerView.setCurrentItem(loopBannerView.getCurrentItem() + 1, true);
            }
            scheduleNext();
        }
    };

    public ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            // Acts only once a scroll has settled, so the silent jump never interrupts a swipe or
            // animation in progress.
            if (state != ViewPager2.SCROLL_STATE_IDLE || adapter == null || adapter.getRealItemCount() <= 1) {
                return;
            }
            int position = loopBannerView.getCurrentItem();
            int realCount = adapter.getRealItemCount();
            // With 3 real banners, positions run 0 to 4: settling on 0 jumps to 3, the last real
            // banner, and settling on 4 jumps to 1, the first.
            if (position == 0) {
                loopBannerView.setCurrentItem(realCount, false);
            } else if (position == realCount + 1) {
                loopBannerView.setCurrentItem(1, false);
            }
        }
    };

    public PortraitLiveLoopBannerManager(ViewPager2 loopBannerView) {
        this.loopBannerView = loopBannerView;
        loopBannerView.registerOnPageChangeCallback(pageChangeCallback);
        EventBus.getDefault().register(this);
    }

    public void setAdapter(LoopBannerAdapter adapter) {
        this.adapter = adapter;
        loopBannerView.setAdapter(adapter);
        // Expects a non-null adapter. The pager starts at the adapter's start index rather than 0.
        loopBannerView.setCurrentItem(adapter.getStartItemIndex(), false);
        scheduleNext();
    }

    private void scheduleNext() {
        // The pending run is removed before a new one is posted, so setAdapter and the runnable's
        // own re-posting do not stack timers.
        HandlerUtils.removeCallbacks(loopRunnable);
        HandlerUtils.postDelayed(loopRunnable, LOOP_INTERVAL_MS);
    }

    @Subscribe
    public void onCarouselLoopEvent(CarouselLoopEvent event) {
        // Only gates the advance inside loopRunnable; the timer keeps running either way.
        loopEnabled = event.loopEnabled;
    }

    public void release() {
        HandlerUtils.removeCallbacks(loopRunnable);
        loopBannerView.unregisterOnPageChangeCallback(pageChangeCallback);
        EventBus.getDefault().unregister(this);
    }
}
