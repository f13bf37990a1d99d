/*
 * Adds a feed small-window player to ZalreZoFragment. initZalreZo finds an ancestor ViewPager and
 * builds mFeedSmallPlayerApi through PlayerApiBuilder, giving it the swipe views, channel id and
 * an auto-play interceptor. Lifecycle overrides for visibility, selection, the detail page, the
 * portrait smooth page, child attach/detach, refresh and release each call super first. They then
 * drive the shared player with setActive, play, stopPlay, resume, refreshLayout or release. The
 * player is null until initZalreZo runs. Each method and anonymous-class initializer first
 * consults a PatchRedirectCenter redirector, and skips its body when one is returned.
 */
package com.tencent.videolite.android.business.framework.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.utils.PlayerScreenObserver;

import app.video.core.common.autoplay.AutoPlayInterceptor;
import app.video.core.common.base.config.remote.RemoteConfig;
import shared.video.lite.android.business.service.ModuleService;
import app.dlna.ServiceRegistry;
import app.video.core.common.zalrezo.FeedSmallPlayerApi;
import app.video.core.common.zalrezo.PlayerApiBuilder;
import app.video.core.common.zalrezo.PlayerApiHolder;

/**
 * 实现视频Feed流列表页及小窗播放相关的功能。
 */
public class ZalreZoSmallFragment extends ZalreZoFragment {

    public static final String TAG = "ZalreZoSmallFragment";

    /**
     * Shared player state, null until initZalreZo builds it; rebuildZalreZoApi replaces it with an
     * instance derived from the current one.
     */
    public FeedSmallPlayerApi mFeedSmallPlayerApi;

    public ZalreZoSmallFragment() {
        super();
        // Here the redirector is only notified, because super() has already run and there is no
        // further body to skip.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2623, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public void onChildViewAttached(View childView) {
        // Class id 2623 plus this method's own index select the redirector; when one exists it
        // takes the whole call, so neither super nor the player logic below runs.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2623, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, childView);
            return;
        }
        super.onChildViewAttached(childView);
        // The player relayouts after super has handled the attach, and only once initZalreZo has
        // created it.
        if (mFeedSmallPlayerApi != null) {
            mFeedSmallPlayerApi.refreshLayout();
        }
    }

    @Override
    public void onChildViewDetached() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2623, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        super.onChildViewDetached();
        if (mFeedSmallPlayerApi != null) {
            mFeedSmallPlayerApi.refreshLayout();
        }
    }

    @Override
    public void onViewHolderCreate(RecyclerView.ViewHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2623, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, holder);
            return;
        }
        super.onViewHolderCreate(holder);
        // Each holder gets whichever player instance is current at creation time; holders created
        // before initZalreZo get null.
        if (holder.itemView instanceof PlayerApiHolder) {
            ((PlayerApiHolder) holder.itemView).setPlayerApi(mFeedSmallPlayerApi);
        }
    }

    @Override
    public void autoPlayFeedCardWithDelay(long delay) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2623, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, delay);
            return;
        }
        super.autoPlayFeedCardWithDelay(delay);
        long delayValue;
        // Any failure falls back to 500 ms, whether the config value is missing (parseLong(null)
        // throws), not a String, or not a number. Example: delay 200 with config "300" calls
        // autoPlayFeedCard(500), which posts after 850 ms; with an unparsable value it is
        // 200+500+350 = 1050 ms.
        try {
            delayValue = Long.parseLong((String) RemoteConfig.FEED_AUTO_PLAY_DELAY.getValue());
        } catch (Exception e) {
            e.printStackTrace();
            delayValue = 500;
        }
        autoPlayFeedCard(delay + delayValue);
    }

    @Override
    public void setWillSelect(boolean willSelect) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2623, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, willSelect);
            return;
        }
        super.setWillSelect(willSelect);
        // The player's active state follows the pending selection, so it is deactivated as soon as
        // another page is about to be selected.
        if (mFeedSmallPlayerApi != null) {
            mFeedSmallPlayerApi.setActive(willSelect);
        }
    }

    @Override
    public void onDetailFragmentExpandStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2623, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this);
            return;
        }
        super.onDetailFragmentExpandStart();
        // Pairs with onDetailFragmentCollapseEnd: playback stops while the detail page expands and
        // restarts once it has fully collapsed.
        if (mFeedSmallPlayerApi.isPlaying()) {
            mFeedSmallPlayerApi.stopPlay();
        }
    }

    @Override
    public void onDetailFragmentCollapseEnd() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2623, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this);
            return;
        }
        super.onDetailFragmentCollapseEnd();
        if (!mFeedSmallPlayerApi.isPlaying()) {
            mFeedSmallPlayerApi.play();
        }
    }

    @Override
    public void onEnterPortraitSmoothPage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2623, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this);
            return;
        }
        LogTools.logVerbose2(TAG, "onEnterPortraitSmoothPage");
        super.onEnterPortraitSmoothPage();
        // Pairs with onHidePortraitSmoothPage, which restarts play if nothing is playing once that
        // page is hidden.
        if (mFeedSmallPlayerApi.isPlaying()) {
            LogTools.logVerbose2(TAG, "onEnterPortraitSmoothPage: stop play");
            mFeedSmallPlayerApi.stopPlay();
        }
    }

    @Override
    public void onHidePortraitSmoothPage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2623, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this);
            return;
        }
        super.onHidePortraitSmoothPage();
        if (!mFeedSmallPlayerApi.isPlaying()) {
            mFeedSmallPlayerApi.play();
        }
    }

    @Override
    public void initZalreZo(@Nullable ViewGroup container) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2623, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, container);
            return;
        }
        super.initZalreZo(container);
        // Stays null when no ViewPager is found, and the builder is then given null.
        ViewPager parentViewPager = null;
        if (usePortraitVpToFeedView) {
            // The walk starts at container itself and ends when getParent returns null.
            for (ViewGroup parent = container; parent != null; parent = ((ViewGroup) parent.getParent())) {
                if (parent instanceof ViewPager) {
                    parentViewPager = (ViewPager) parent;
                    break;
                }
            }
        } else {
            // 向上查找ViewPager，遇到FrameLayout则停止
            for (ViewGroup parent = container; parent != null; parent = ((ViewGroup) parent.getParent())) {
                // The ViewPager test runs before the FrameLayout test, so a container that is
                // itself a ViewPager is still found. A FrameLayout container, by contrast, ends
                // the search at once and leaves parentViewPager null.
                if (parent instanceof ViewPager) {
                    parentViewPager = (ViewPager) parent;
                    break;
                }
                if (parent instanceof FrameLayout) {
                    break;
                }
            }
        }
        // The player is built against this fragment with the current swipe views, id-generation
        // flag and mChannelId. Later changes to those fields reach it only through
        // rebuildZalreZoApi, which passes only mChannelId again.
        mFeedSmallPlayerApi = PlayerApiBuilder.getInstance()
                .forFragment(this)
                .setEnabled(true)
                .viewPager(parentViewPager)
                .swipeTarget(swipe_target)
                .swipeLoadLayout(swipe_to_load_layout)
                .generateViewId(useGenerateViewId)
                .channelId(mChannelId)
                .interceptor(new AutoPlayInterceptor() {
                    {
                        // The anonymous interceptor's initializer notifies the redirector under
                        // class id 2621, passing the enclosing fragment.
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(2621, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, ZalreZoSmallFragment.this);
                        }
                    }

                    @Override
                    public boolean shouldIntercept() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2621, (short) 2);
                        if (redirector != null) {
                            return (Boolean) redirector.redirect((short) 2, this);
                        }
                        // Each shouldIntercept call re-evaluates interceptSmallAutoPlay, so the
                        // answer tracks the current service state and orientation.
                        return interceptSmallAutoPlay();
                    }
                }).build();
    }

    public boolean interceptSmallAutoPlay() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2623, (short) 21);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 21, this);
        }
        // The service's blocking flag is checked first, so the orientation check runs only when
        // auto-play is not blocked by it.
        boolean tvLiveMode = ServiceRegistry.getInstance(ModuleService.class).isBlockingAutoPlay();
        if (tvLiveMode) {
            return true;
        }
        // 1 方向为横屏，拦截 小窗
        if (PlayerScreenObserver.isLandscapeLW(getContext())) {
            return true;
        }
        return false;
    }

    @Override
    public void updateTriggeredByViewPagerSelect(boolean triggeredByViewPagerSelect) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2623, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, triggeredByViewPagerSelect);
            return;
        }
        super.updateTriggeredByViewPagerSelect(triggeredByViewPagerSelect);
        // Only selection-triggered updates resume the player; a false value leaves it untouched.
        if (triggeredByViewPagerSelect) {
            if (mFeedSmallPlayerApi != null) {
                mFeedSmallPlayerApi.resume();
            }
        }
    }

    @Override
    public void onFragmentInvisible(boolean triggeredByViewPagerSelect, boolean isFromHomeEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2623, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7,
                    new Object[]{this, Boolean.valueOf(triggeredByViewPagerSelect), Boolean.valueOf(isFromHomeEvent)});
            return;
        }
        super.onFragmentInvisible(triggeredByViewPagerSelect, isFromHomeEvent);
        // Deactivation happens for every trigger and before the TV-live early return, so even that
        // case leaves the player inactive.
        if (mFeedSmallPlayerApi != null) {
            mFeedSmallPlayerApi.setActive(false);
        }
        if (triggeredByViewPagerSelect) {
            // 直播 进入电视直播, 先不进行 resume
            if (isFromHomeEvent && mFeedSmallPlayerApi != null && mFeedSmallPlayerApi.getPlayerContext().isTvLive()) {
                return;
            }
            // The resume is reached only for ViewPager-triggered hides that are not the home-event
            // TV-live case.
            if (mFeedSmallPlayerApi != null) {
                mFeedSmallPlayerApi.resume();
            }
        }
    }

    @Override
    public void onFragmentVisible(boolean triggeredByViewPagerSelect) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2623, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, triggeredByViewPagerSelect);
            return;
        }
        super.onFragmentVisible(triggeredByViewPagerSelect);
        // The counterpart of onFragmentInvisible: this only reactivates the player and does not
        // resume or start playback.
        if (mFeedSmallPlayerApi != null) {
            mFeedSmallPlayerApi.setActive(true);
        }
    }

    @Override
    public void updatePlayerContainerSize() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2623, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        super.updatePlayerContainerSize();
        // Only a playing player relayouts here; an idle one keeps its previous layout.
        if (mFeedSmallPlayerApi != null && mFeedSmallPlayerApi.isPlaying()) {
            mFeedSmallPlayerApi.refreshLayout();
        }
    }

    @Override
    public void stopPlay() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2623, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        super.stopPlay();
        // super stops first, then the small player, so both stop together on one call.
        if (mFeedSmallPlayerApi != null) {
            mFeedSmallPlayerApi.stopPlay();
        }
    }

    @Override
    public void releasePlayerApi() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2623, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        super.releasePlayerApi();
        // The field keeps pointing to the released instance after this call.
        if (mFeedSmallPlayerApi != null) {
            mFeedSmallPlayerApi.release();
        }
    }

    @Override
    public void rebuildZalreZoApi() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2623, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        super.rebuildZalreZoApi();
        // The rebuild happens only when a player exists, so before initZalreZo the field stays
        // null. The new instance is derived from the old one with the current mChannelId.
        if (mFeedSmallPlayerApi != null) {
            mFeedSmallPlayerApi = PlayerApiBuilder
                    .getInstance()
                    .channelId(mChannelId)
                    .from(mFeedSmallPlayerApi);
        }
    }

    @Override
    public void refreshMoreSuccess() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2623, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        super.refreshMoreSuccess();
        if (mFeedSmallPlayerApi != null) {
            // After more items load, only a playing player is resumed; a stopped one stays
            // stopped.
            if (mFeedSmallPlayerApi.isPlaying()) {
                mFeedSmallPlayerApi.resume();
            }
        }
    }

    private void autoPlayFeedCard(long playDelay) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2623, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, playDelay);
            return;
        }
        // The post adds a fixed 350 ms to playDelay before the runnable runs on the handler.
        HandlerUtils.postDelayed(new Runnable() {
            {
                // The runnable's initializer notifies the redirector under class id 2622 with the
                // enclosing fragment.
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(2622, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, ZalreZoSmallFragment.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2622, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // The field and its playing state are read when the runnable fires, not when it
                // was posted. An instance rebuilt in between is the one used, and several queued
                // posts start play at most once while it keeps playing.
                if (ZalreZoSmallFragment.this.mFeedSmallPlayerApi.isPlaying()) {
                    return;
                }
                ZalreZoSmallFragment.this.mFeedSmallPlayerApi.play();
            }
        }, 350 + playDelay);
    }
}
