/*
 * Hosts a two-page horizontal pager. Page 0 is the portrait feed (PortraitFeedFragment) and page 1
 * is PortraitFeedUserFragment, whose data is loaded on demand. The feed bean from this fragment's
 * arguments is copied into each page's arguments. Page changes and swipe offsets are posted as
 * tab-select and bottom-bar-alpha events on the default EventBus, and are also pushed to the feed
 * page. Back presses reach back() through a proxy registered with the activity in onViewCreated,
 * and every registration made there is undone in onDestroyView.
 */
package com.tencent.videolite.android.business.videodetail.portrait;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.zalnetia.ysp.adaptive.AdaptiveDevices;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.PortraitSSViewPager;
import com.tencent.videolite.android.component.player.Player;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestPlayerScreenStyleEvent;
import com.tencent.videolite.android.component.player.common.utils.PlayerScreens;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.PortraitClears;
import com.tencent.videolite.android.component.simperadapter.pager.fragment.SimplePagerAdapter;
import com.tencent.videolite.android.datamodel.model.FeedFragmentBundleBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.touch.ToggleListener;
import app.touch.BoolStateSubject;
import app.feed.player.detail.ZalreZoApi;
import app.feed.player.detail.PortraitPlayerHost;
import com.tencent.videolite.android.feedplayer.event.PortraitPageSelectEvent;
import app.player.core.PlayerCommand;
import com.tencent.videolite.android.portrait.feed.event.PortraitBottomBarAlphaEvent;
import com.tencent.videolite.android.portrait.feed.event.PortraitTabSelectEvent;

public class PortraitFeedDetailFragment extends CommonFragment
        implements PortraitPlayerHost {

    public View mRootView;

    /**
     * Holds the inflated root view itself (cast in initView), so it stays null until onCreateView
     * runs, and most methods check for that.
     */
    public PortraitSSViewPager ssViewPager;
    public SimplePagerAdapter adapter;
    /**
     * Index order matters: getFeedFragment reads index 0 and getPortraitFeedUserFragment reads
     * index 1, and the page-selection logic hardcodes the same positions.
     */
    public List<Class<? extends Fragment>> mFeedFragmentClassList = new ArrayList<>();
    public List<Bundle> bundles = new ArrayList<>();

    /**
     * Set from outside through setPrePagePortraitZalreZoApi and null until then; every use below
     * checks it first.
     */
    public ZalreZoApi mZalreZoApi;

    public FeedFragmentBundleBean mFeedFragmentBundleBean;

    /**
     * The caller's wish to allow left swiping; applyLeftScrollEnable combines it with the
     * orientation before applying it to the pager.
     */
    public boolean mBusinessLeftScrollEnable = false;

    /**
     * Makes a drag past the threshold in onPageScrolled trigger showRightFragment at most once;
     * setLeftScrollEnable clears it again.
     */
    public boolean hasLoadFollowActorFragment;

    /**
     * The last selected page, reused when scrolling goes idle so the bottom bar snaps to that
     * page's state.
     */
    public int currentItem = 0;

    public CommonActivity.BackPressListener mBackPressProxy;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the arguments in onCreate so the bean is ready before initView copies it into the
        // page bundles.
        initData();
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mFeedFragmentBundleBean = (FeedFragmentBundleBean) bundle.getSerializable("key_feed_bundle_bean");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_portrait_feed_detail, container, false);
        initView(mRootView);
        FragmentCollector.onAndroidXFragmentViewCreated(this, mRootView);
        return mRootView;
    }

    private void initView(View view) {
        ssViewPager = (PortraitSSViewPager) view;
        mFeedFragmentClassList.add(PortraitFeedFragment.class);
        mFeedFragmentClassList.add(PortraitFeedUserFragment.class);

        adapter = new SimplePagerAdapter(this, mFeedFragmentClassList);
        bundles.clear();
        // Each page gets its own Bundle, but all of them reference the same bean, which is null
        // when no arguments were given.
        for (int i = 0; i < mFeedFragmentClassList.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_feed_bundle_bean", mFeedFragmentBundleBean);
            bundles.add(bundle);
        }
        adapter.setArgs(bundles);

        ssViewPager.setAdapter(adapter);
        ssViewPager.setCurrentItem(0);
        // Left swiping starts disabled whatever mBusinessLeftScrollEnable holds, until
        // setLeftScrollEnable or a configuration change calls applyLeftScrollEnable.
        ssViewPager.setLeftScrollEnable(false);
        ssViewPager.addOnPageChangeListener(onPageChangeListener);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerBackPress();
        EventBus.getDefault().register(this);
        // Interception events from the seek bar toggle whether the pager accepts touches (see
        // seekBarInterceptListener).
        BoolStateSubject.getInstance().registerObserver(seekBarInterceptListener);
    }

    // 注册返回键
    private void registerBackPress() {
        if (getActivity() instanceof CommonActivity) {
            CommonActivity commonActivity = (CommonActivity) getActivity();
            // Creates the proxy once and reuses it, so unregisterBackPress removes the same
            // instance that was registered.
            if (mBackPressProxy == null) {
                mBackPressProxy = new CommonActivity.BackPressListener() {
                    @Override
                    public boolean onBack() {
                        return back();
                    }
                };
            }
            commonActivity.registerBackPressProxy(mBackPressProxy);
        }
    }

    public void scrollToTop() {

    }

    public boolean isViewPageFragment() {
        return true;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void setPrePagePortraitZalreZoApi(ZalreZoApi playerApi) {
        this.mZalreZoApi = playerApi;
    }

    @Override
    public ViewPager getViewPager() {
        return ssViewPager;
    }

    /**
     * Forwards to page 0 only when the adapter holds a PortraitFeedFragment there; otherwise it
     * does nothing.
     */
    public void onActiveRefresh() {
        if (getFeedFragment() != null) {
            getFeedFragment().onActiveRefresh();
        }
    }

    public void onActiveRefreshAndCache() {
        if (getFeedFragment() != null) {
            getFeedFragment().onActiveRefreshAndCache();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 反注册返回键
        unregisterBackPress();
        // Resets the bottom-bar alpha to 0 as the view goes away, so listeners are not left with a
        // partly faded state.
        EventBus.getDefault().post(new PortraitBottomBarAlphaEvent(0f));
        BoolStateSubject.getInstance().unregisterObserver(seekBarInterceptListener);
        EventBus.getDefault().unregister(this);
        if (ssViewPager != null) {
            ssViewPager.removeOnPageChangeListener(onPageChangeListener);
        }
    }

    public ToggleListener seekBarInterceptListener = new ToggleListener() {
        @Override
        public void onEnabledChanged(boolean intercept) {
            // While intercept is true the pager ignores touches, so dragging the seek bar cannot
            // also swipe pages.
            if (ssViewPager != null) {
                ssViewPager.setTouchable(!intercept);
            }
        }
    };

    public ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            PortraitFeedDetailFragment.this.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            currentItem = position;
            // Page 0 posts tab "3" and page 1 posts tab "2"; any other position only updates
            // currentItem.
            if (position == 0) {
                EventBus.getDefault().post(new PortraitTabSelectEvent("3"));
                updateViewPagerMargin(position);
            } else if (position == 1) {
                EventBus.getDefault().post(new PortraitTabSelectEvent("2"));
                updateViewPagerMargin(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When scrolling settles, the alpha snaps to exactly 0 or 1 for the settled page,
            // because the last onPageScrolled offset may have been fractional.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                updateViewPagerMargin(currentItem);
            }
        }
    };

    private void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // An offset of 0 means the pager rests exactly on a page, so there is nothing to fade or
        // preload.
        if (positionOffset == 0) {
            return;
        }
        if (isLandscapeLw()) {
            return;
        }
        // The user page is loaded once the first drag away from page 0 passes 50 pixels: 51
        // triggers it and 50 does not.
        if (ssViewPager != null && position == 0 && ssViewPager.getCurrentItem() == 0 && positionOffsetPixels > 50) {
            if (!hasLoadFollowActorFragment) {
                hasLoadFollowActorFragment = true;
                showRightFragment();
            }
        }
        // During a swipe between pages 0 and 1 the offset runs from 0 to 1, so the bar alpha
        // follows it; halfway, for example, gives 0.5.
        if (position == 0) {
            EventBus.getDefault().post(new PortraitBottomBarAlphaEvent(positionOffset));
            if (getFeedFragment() != null) {
                getFeedFragment().updatePortraitViewBottomBarVisible(positionOffset);
            }
        }
    }

    private void showRightFragment() {
        // loadData is called only when the adapter's item at index 1 is a
        // PortraitFeedUserFragment.
        if (adapter != null && adapter.getItem(1) instanceof PortraitFeedUserFragment) {
            ((PortraitFeedUserFragment)adapter.getItem(1)).loadData();
        }
    }

    /**
     * Returns true when the back press is consumed. If the activity is finishing or this fragment
     * is hidden, it returns false so the activity handles it. On the user page it returns to page
     * 0. On the feed page it tries portrait clear mode, then the player commands, then switching
     * from landscape back to portrait, in that order.
     */
    private boolean back() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (!isVisible()) {
                return false;
            }
            if (isFollowActorFragment()) {
                if (ssViewPager != null) {
                    try {
                        // If setCurrentItem throws, the exception is swallowed and the method
                        // falls through to return false.
                        ssViewPager.setCurrentItem(0);
                        return true;
                    } catch (Exception ignored) {
                    }
                }
            } else if (isPortraitCenterFragment()) {
                // 处理竖屏沉浸态
                if (isFeedPortraitClearMode()) {
                    return true;
                }
                if (needConsumeBackEvent()) {
                    return true;
                }
                if (handleChangePortraitLw()) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean needConsumeBackEvent() {
        // The second command is sent only when the first returns true, because && short-circuits;
        // the event is consumed only when both return true.
        if (mZalreZoApi != null && mZalreZoApi.setFeedCallback(PlayerCommand.obtain(105, null))
                && mZalreZoApi.setFeedCallback(PlayerCommand.obtain(3, null))) {
            return true;
        }
        return false;
    }

    private boolean isFeedPortraitClearMode() {
        ZalreZoApi zalreZoApi = this.mZalreZoApi;
        if (zalreZoApi != null && zalreZoApi.getPlayerContext() != null) {
            return PortraitClears.exitIfInPortraitClearMode(this.mZalreZoApi.getPlayerContext(), false);
        }
        return false;
    }

    private boolean isFollowActorFragment() {
        return ssViewPager != null && ssViewPager.getCurrentItem() == 1;
    }

    private boolean isPortraitCenterFragment() {
        return ssViewPager != null && ssViewPager.getCurrentItem() == 0;
    }

    private boolean handleChangePortraitLw() {
        if (isLandscapeLw()) {
            PortraitFeedFragment feedFragment = getFeedFragment();
            if (feedFragment != null) {
                feedFragment.modifyPlayerScreenStyle(PlayerScreenStyle.PORTRAIT_LW);
            }
            // The request goes to both the feed page and the player's event bus, and the method
            // returns true whenever isLandscapeLw() holds, even if neither receiver exists.
            modifyPlayerScreenStyle(PlayerScreenStyle.PORTRAIT_LW);
            return true;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMethod(PortraitPageSelectEvent portraitPageSelectEvent) {
        if (portraitPageSelectEvent == null) {
            return;
        }
        if (!isVisible()) {
            // 如果当前fragment没有显示，不处理滚动事件
            return;
        }
        int position = portraitPageSelectEvent.position;
        // The event's position counts from 1, so position 2 selects pager index 1 after loading
        // the user page. The event is skipped when the pager has fewer children than that
        // position.
        if (ssViewPager != null && ssViewPager.getChildCount() >= position) {
            if (position == 2) {
                showRightFragment();
            }
            ssViewPager.setCurrentItem(position - 1);
        }
    }

    private void updateViewPagerMargin(int position) {
        if (position == 0) {
            EventBus.getDefault().post(new PortraitBottomBarAlphaEvent(0f));
            if (getFeedFragment() != null) {
                getFeedFragment().updatePortraitViewBottomBarVisible(0f);
            }
        } else if (position == 1) {
            EventBus.getDefault().post(new PortraitBottomBarAlphaEvent(1f));
            if (getFeedFragment() != null) {
                getFeedFragment().updatePortraitViewBottomBarVisible(1f);
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotating can change isLandscapeLw(), so the left-swipe state is recomputed on every
        // configuration change.
        applyLeftScrollEnable();
    }

    public void setLeftScrollEnable(boolean enabled) {
        // Clearing the flag lets the next drag past the threshold call showRightFragment again.
        hasLoadFollowActorFragment = false;
        this.mBusinessLeftScrollEnable = enabled;
        applyLeftScrollEnable();
    }

    private void applyLeftScrollEnable() {
        if (ssViewPager == null) {
            return;
        }
        // Left swiping is allowed only when the caller enabled it and the screen is not in
        // landscape; enabled=true in landscape gives false.
        boolean flag = mBusinessLeftScrollEnable && !isLandscapeLw();
        ssViewPager.setLeftScrollEnable(flag);
    }

    public PlayerContext getZalreZoContext() {
        if (mZalreZoApi != null && mZalreZoApi.getPlaySession() != null) {
            // Returns null at any missing link: no api, no session, or no player.
            Player player = (Player) mZalreZoApi.getPlaySession().getPlayer();
            if (player == null) {
                return null;
            }
            return player.getPlayerContext();
        }
        return null;
    }

    public PortraitFeedUserFragment getPortraitFeedUserFragment() {
        if (adapter != null && adapter.getItem(1) instanceof PortraitFeedUserFragment) {
            return (PortraitFeedUserFragment) adapter.getItem(1);
        }
        return null;
    }

    private PortraitFeedFragment getFeedFragment() {
        if (adapter != null && adapter.getItem(0) instanceof PortraitFeedFragment) {
            return (PortraitFeedFragment) adapter.getItem(0);
        }
        return null;
    }

    private boolean isLandscapeLw() {
        // On devices where fold rotation is decoupled, the state comes from the screen check for
        // this context; otherwise it comes from the global observer.
        if (AdaptiveDevices.supportFoldRotationDecoupled(getContext())) {
            return PlayerScreens.isLandScapeLW(getContext());
        } else {
            return PlayerScreenStyleObserver.isLandscape();
        }
    }

    /**
     * 通知播放器更改横竖屏状态
     */
    private void modifyPlayerScreenStyle(PlayerScreenStyle screenStyle) {
        PlayerContext playerContext = getZalreZoContext();
        if (playerContext != null) {
            // Posts on the player's own global event bus, not on the default EventBus used
            // elsewhere in this class.
            playerContext.getGlobalEventBus().post(new RequestPlayerScreenStyleEvent(screenStyle));
        }
    }

    // 反注册返回键
    private void unregisterBackPress() {
        if (getActivity() instanceof CommonActivity) {
            ((CommonActivity) getActivity()).unregisterBackPressProxy(mBackPressProxy);
        }
    }
}
