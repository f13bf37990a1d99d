/*
 * Hosts a three-page horizontal pager for the portrait detail screen. Index 0 is the left page,
 * index 1 is the center player page and index 2 is the right follow-actor or user-home page. Drag
 * progress from the shared TouchEventSubject is turned into pager scrolls and page commits. Page
 * changes push fullscreen, visibility, screen-style and position state to singleton dispatchers,
 * and the previous page's player API (mZalreZoApi) is detached, resumed or released. Back presses
 * reach back() through an activity proxy, which either moves between pages or pops detail
 * fragments off the activity back stack. Event-bus messages can switch pages or trigger back.
 * Registration starts in onViewCreated and setLeftScrollEnable, and is undone in onDestroyView and
 * onDestroy.
 */
package com.tencent.videolite.android.business.videodetail.portrait;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.observer.TBean;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.PortraitSSViewPager;
import com.tencent.videolite.android.business.framework.fragment.ZalreZoFragment;
import com.tencent.videolite.android.business.publicperson.FollowActorFeedFragment;
import com.tencent.videolite.android.business.publicperson.FollowActorFragment;
import com.tencent.videolite.android.business.publicperson.FollowActorNoTabFragment;
import com.tencent.videolite.android.business.publicperson.FollowActorTabFragment;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.Player;
import com.tencent.videolite.android.component.player.common.event.playerevents.CancelLongPressEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestPlayerScreenStyleEvent;
import com.tencent.videolite.android.component.player.common.utils.PlayerContexts;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.portraitplayer.controller.PortraitUGCHelper;
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.PortraitClears;
import com.tencent.videolite.android.component.simperadapter.pager.fragment.SimplePagerAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.userpage.UserHomePageFragment;

import java.util.ArrayList;
import java.util.List;

import app.activity.util.ActivityMonitor;
import model.Transition;
import model.Tween;
import app.touch.BoolStateSubject;
import app.touch.PlayerDispatcher;
import app.touch.PositionDispatcher;
import app.touch.ProgressListener;
import app.touch.ToggleListener;
import app.touch.TouchEventSubject;
import app.touch.VisibilityDispatcher;
import app.ui.util.ActivityTracker;
import app.feed.player.detail.ZalreZoApi;
import app.feed.player.detail.PortraitPlayerHost;
import app.player.core.PlayerCommand;
import app.zalrezo.model.DetailHolder;
import app.zalrezo.model.FollowActorEntry;
import app.zalrezo.model.IndexHolder;
import app.zalrezo.model.PlaybackStateHolder;
import app.zalrezo.model.PlayerEventHolder;
import app.config.flags.KvConfig;
import app.videodetail.holder.BareHolder;
import app.videodetail.holder.TitleHolder;
import videodetail.portrait.player.PlayerSpeedCache;
import app.route2.ActionUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PortraitDetailCommonFragment extends CommonFragment implements PortraitPlayerHost {
    public static final String TAG = "PipPortraitDetailCommonFragment";
    /**
     * Fraction of the screen's shorter side used by onPageScrolled. Once the drag offset passes
     * it, the full side length is dispatched instead of the raw offset. For example, a 1080 px
     * side gives a 648 px threshold.
     */
    public static final float RATE = 0.6f;
    /**
     * Argument key read in onCreateView into isFromVideoDetailFragment, which is then copied into
     * every page's TBean as longVideoScrollBackBlack.
     */
    public static final String RETURN_PAGE_COLOR_BLACK = "return_page_color_black";
    public static final String IS_LONG_VIDEO_TYPE = "is_long_video_type";

    public PortraitSSViewPager ssViewPager;

    public View mRootView;

    /**
     * Page classes in pager order: left, center and right. Indexes 0, 1 and 2 are hard-coded
     * throughout this class, so the order must not change.
     */
    public List<Class<? extends Fragment>> mFeedFragmentClassList = new ArrayList<>();
    /**
     * One Bundle per page, each holding a TBean under the key "TBean". The list is cleared and
     * rebuilt in initView.
     */
    public List<Bundle> bundles = new ArrayList<>();
    public SimplePagerAdapter adapter;
    /**
     * Horizontal drag value captured on action 0 of a gesture. It is the baseline the release
     * distance is measured against.
     */
    public int initX;
    /**
     * Swipe threshold, set in onCreate to one tenth of the screen width. For example, 1080 px
     * gives 108.
     */
    public int distance;
    /**
     * Tag from the latest touch progress callback, forwarded to PositionDispatcher. While it is
     * still 0, needInterceptSwitchFollowFragment blocks event-driven switches to page 2.
     */
    public int mTag = 0;
    /**
     * Page the pager last settled on. It is updated only when the scroll state becomes idle, so
     * during a scroll it still holds the previous page. It starts at 1, the center.
     */
    public int currentItem = 1;
    public boolean hasRegisterScrollListener;
    /**
     * Set by pipBack before returning to the center page. It makes the next onPageSelected(1) skip
     * dispatchPlaying once, and that branch then clears it.
     */
    public boolean isFromHomePipResume = false;
    public boolean canLeftScroll = true;
    /**
     * Player API of the page that opened this one, injected through setPrePagePortraitZalreZoApi.
     * Non-null is what isFromFeed reports.
     */
    public ZalreZoApi mZalreZoApi;
    /**
     * Previously selected page. It decides the TitleHolder direction and whether returning to the
     * center resumes playback from page 2.
     */
    public int lastPosition;
    public boolean isFromVideoDetailFragment;
    public boolean isLongVideoType;

    /**
     * When true, onPageScrolled stops dispatching positions and onPageSelected(1) no longer
     * resumes the previous player.
     */
    public boolean isReleaseFirstItem;
    /**
     * Limits the scroll-triggered showRightFragment call to once. setLeftScrollEnable resets it.
     */
    public boolean hasLoadFollowActorFragment;

    /**
     * While the observed state is enabled, pager touch is turned off so the pager does not take
     * the drag.
     */
    public ToggleListener seekBarInterceptListener = new ToggleListener() {
        @Override
        public void onEnabledChanged(boolean enabled) {
            if (ssViewPager != null) {
                ssViewPager.setTouchable(!enabled);
            }
        }
    };

    /**
     * Path of the current activity captured in onCreate. It stays null when ActivityTracker has
     * none. It is compared with the OLD_VIDEO_ACTIVITY and PORTRAIT_ACTIVITY paths.
     */
    public String mFrom;

    /**
     * Created lazily and kept, so the same instance is registered in onViewCreated and
     * unregistered in onDestroy.
     */
    public CommonActivity.BackPressListener mBackPressProxy;

    /**
     * Drives the pager from external drag progress and is registered only by setLeftScrollEnable.
     * It acts only while resumed and only for state 1. Action 0 stores the start point, every
     * other action scrolls the pager, and action 1 (release) decides the page.
     */
    public ProgressListener iScrollListener = new ProgressListener() {
        @Override
        public void onProgress(int tag, float distanceX, float distanceY, int state, int action) {
            if (!isResumed()) {
                return;
            }
            // The tag is stored before the state filter, so even ignored callbacks update mTag.
            mTag = tag;
            if (state != 1) {
                return;
            }
            switch (action) {
                case 0:
                    initX = (int) distanceX;
                    break;
                default:
                    // While touch is disabled on a co-creation-actors player context, drags are
                    // ignored entirely.
                    if (!ssViewPager.getTouchable() && PlayerContexts.isCoCreationActors(getZalreZoContext())) {
                        return;
                    }

                    // A positive distanceX is dropped when left scrolling is disabled, which
                    // leaves the pager where it is.
                    if (!getLeftScrollEnable() && distanceX > 0) {
                        return;
                    }
                    // 执行滚动
                    ssViewPager.scrollTo((int) distanceX, 0);

                    // Echoes the same offset to position observers so attached layers move with
                    // the pager.
                    PositionDispatcher.getInstance().dispatchPosition(tag, distanceX, 0, false);

                    EventBus.getDefault().post(new CancelLongPressEvent());

                    // Only the release action goes on to choose a page. Move actions stop here
                    // after scrolling.
                    if (action != 1) {
                        return;
                    }

                    int currentItem = ssViewPager.getCurrentItem();

                    // Example: initX 500, distance 108, release at distanceX 380. Then 500 - 380 =
                    // 120 is at least 108, so page 0 is selected. A release at 620 gives 620 - 500
                    // = 120, so the next branch selects page 2.
                    if (initX - distanceX >= distance) {
                        EventBus.getDefault().post(new PlaybackStateHolder());
                        // Scroll left

                        try {
                            // The pager and adapter must have at least one page. Any exception
                            // from setCurrentItem is printed and swallowed.
                            if (ssViewPager != null && ssViewPager.getChildCount() > 0 &&
                                    ssViewPager.getAdapter() != null && ssViewPager.getAdapter().getCount() > 0) {
                                ssViewPager.setCurrentItem(0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (distanceX - initX >= distance) {
                        // Scroll right
                        EventBus.getDefault().post(new PlaybackStateHolder());
                        // The right page's data is requested before switching so it starts loading
                        // as it comes into view.
                        showRightFragment();

                        try {
                            // Page 2 needs more than two children and more than two adapter items.
                            if (ssViewPager != null && ssViewPager.getChildCount() > 2 &&
                                    ssViewPager.getAdapter() != null && ssViewPager.getAdapter().getCount() > 2) {
                                ssViewPager.setCurrentItem(2);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (currentItem == 1) { //恢复
                        ssViewPager.scrollTo(0, 0);
                        PositionDispatcher.getInstance().dispatchPosition(tag, 0, 0, false);
                    }

                    break;
            }
        }
    };

    /**
     * Forwards scroll and selection to the private handlers. When the scroll state becomes idle
     * (0) on a different page, it first adjusts the attach layer and then records the new page.
     */
    public ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == 0) {
                if (ssViewPager.getCurrentItem() == currentItem) {
                    return;
                }

                // modifyAttachLayerPosition compares the pager's page with currentItem, so it must
                // run before currentItem is overwritten.
                modifyAttachLayerPosition();

                currentItem = ssViewPager.getCurrentItem();
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            PortraitDetailCommonFragment.this.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            PortraitDetailCommonFragment.this.onPageSelected(position);
        }
    };
    /**
     * Last position passed to onPageSelected. It is only written here.
     */
    public int onPageSelectPosition;

    public PortraitDetailCommonFragment() {

    }

    public boolean isFromFeed() {
        return mZalreZoApi != null;
    }

    /**
     * Only when the previous page's player is active, snaps the attached layer after a page
     * change. Moving to a higher index dispatches the screen's shorter side (for example 1 to 2
     * gives 1080). Moving to a lower index dispatches 0.
     */
    private void modifyAttachLayerPosition() {
        if (ssViewPager == null) {
            return;
        }
        boolean isAttachLayer = false;
        if (mZalreZoApi != null && mZalreZoApi.getPlayerContext() != null
                && mZalreZoApi.getPlayerContext().getPlayerInfo().isActive()) {
            isAttachLayer = true;
        }

        LogTools.logInfo2(TAG, "modifyAttachLayerPosition isAttachLayer = " + isAttachLayer + "," + ssViewPager.getCurrentItem() + "," + currentItem);

        if (isAttachLayer) {
            if (ssViewPager.getCurrentItem() > currentItem) {
                int minScreenSide = UIHelper.getScreenMinSide(getContext());
                PositionDispatcher.getInstance().dispatchPosition(mTag, minScreenSide, 0, false);
            } else {
                PositionDispatcher.getInstance().dispatchPosition(mTag, 0, 0, false);
            }
        }
    }

    /**
     * When the right page holds a FollowActorTabFragment, its feed player is released. This is
     * called when returning to the center page.
     */
    private void releaseFollowFragmentPlayer() {
        FollowActorTabFragment followActorTabFragment = findFollowActorTabFragment();
        if (followActorTabFragment != null) {
            followActorTabFragment.releaseFeedFragment();
        }

    }

    /**
     * 验证第一个item，是否需要显示
     */
    private void disableFirstItemShowInPortraitDetailActivity() {
        // Applies only inside PortraitDetailCommonActivity. Without a previous-page player there
        // is nothing to show on page 0.
        if (getActivity() instanceof PortraitDetailCommonActivity) {
            // 没有前一页的播放器时禁用第一个item
            ssViewPager.setDisableFirstItemShow(!isFromFeed());
        }
    }

    /**
     * Page 0 means leaving the detail screen: it goes fullscreen, detaches or finishes, and pops
     * detail fragments. Page 1 restores the center player in PORTRAIT_LW. Page 2 shows the right
     * page with a different fullscreen flag. Every call then posts a direction title and records
     * lastPosition.
     */
    private void onPageSelected(int position) {
        onPageSelectPosition = position;
        if (position == 0) {
            PlayerDispatcher.getInstance().dispatchFullscreen(true, true);
            int size = TouchEventSubject.getInstance().getObservers().size();
            // Opened from the old video activity, or showing long video: the previous player is
            // detached and a Transition event is posted.
            if (TextUtils.equals(ActivityTracker.OLD_VIDEO_ACTIVITY, mFrom) || isLongVideoType) {
                if (mZalreZoApi != null) {
                    mZalreZoApi.onDetach();
                }
                EventBus.getDefault().post(new Transition());
            } else if (TextUtils.equals(ActivityTracker.PORTRAIT_ACTIVITY, mFrom)) {
                // If another portrait detail fragment lies beneath, only the player is detached.
                // Otherwise the activity is finished and the pager is reset to the center page.
                if (hasMorePortraitFragment()) {
                    if (mZalreZoApi != null) {
                        mZalreZoApi.onDetach();
                    }
                } else {
                    if (getActivity() != null) {
                        getActivity().finish();
                        ssViewPager.setCurrentItem(1);
                    }
                }
            } else {
                if (mZalreZoApi != null) {
                    mZalreZoApi.onDetach();
                }
            }
            // The SW screen-style notice is deferred through HandlerUtils.post instead of being
            // sent inline.
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    PlayerScreenStyleObserver.getInstance().notifyPortraitSw(getContext());
                }
            });
            // Runs for every page-0 selection, after the branch above, to clear detail fragments
            // off the back stack.
            popPortraitDetailFragment();

        } else if (position == 1) {
            // Playback resumes only when coming back from page 2 with a previous player, the first
            // item not released and no PiP resume pending. The PiP flag is consumed here.
            if (!isReleaseFirstItem) {
                if (mZalreZoApi != null && lastPosition == 2) {
                    // 没有被释放
                    if (!isFromHomePipResume) {
                        PlayerDispatcher.getInstance().dispatchPlaying();
                    }
                    isFromHomePipResume = false;
                }
            }

            PortraitCenterCommonFragment fragment = getCenterFragment();
            if (fragment != null) {
                fragment.modifyPlayerScreenStyle(PlayerScreenStyle.PORTRAIT_LW);
                // currentItem is updated only when the scroll settles, so here it normally still
                // holds the page being left. A value of 2 means returning from the right page.
                if (currentItem == 2) {
                    fragment.tryPlayVideoOnPageVisible();
                }
            }
            PlayerScreenStyleObserver.getInstance().notifyPortraitLw(getContext());

            releaseFollowFragmentPlayer();

            // 从视频详情页面跳过来的，不能设置如下状态
            if (!isFromVideoDetailFragment) {
                VisibilityDispatcher.getInstance().dispatchVisibility(false);
            }
        } else if (position == 2) {
            if (!isFromVideoDetailFragment) {
                VisibilityDispatcher.getInstance().dispatchVisibility(true);
            }
            // The second argument differs from page 0 (true there, false here).
            PlayerDispatcher.getInstance().dispatchFullscreen(true, false);
            PlayerScreenStyleObserver.getInstance().notifyPortraitSw(getContext());
        }

        // Posts "3" when moving to a higher index and "2" otherwise. For example, 1 to 2 gives "3"
        // and 1 to 0 gives "2".
        TitleHolder titleHolder = new TitleHolder();
        titleHolder.title = position > lastPosition ? "3" : "2";
        EventBus.getDefault().post(titleHolder);
        lastPosition = position;
    }

    /**
     * 最后一个fragment显示时调用
     */
    private void showRightFragment() {
        // Calls loadData on adapter item 2 when it is a PortraitRightFragment. It is reached from
        // a drag release, from the first scroll past 50 px and from a FollowActorEntry switch.
        if (adapter != null) {
            if (adapter.getItem(2) instanceof PortraitRightFragment) {
                ((PortraitRightFragment) adapter.getItem(2)).loadData();
            }
        }
    }

    /**
     * Offset 0 means the page is exactly aligned, and nothing is dispatched for it.
     */
    private void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionOffsetPixels == 0) {
            return;
        }

        // While settled on page 2 with a feed fragment present, the pixel offset is passed to the
        // visible feed fragment's attach layer.
        if (hasFollowActorFeedFragment() && currentItem == 2) {
            FollowActorFeedFragment followActorFeedFragment = findLastFollowActorFeedFragment();
            if (followActorFeedFragment != null) {
                followActorFeedFragment.scrollAttachLayer(positionOffsetPixels);
            }
        }

        //如果第二屏被展示
        if (ssViewPager != null && position == 1
                && ssViewPager.getCurrentItem() == 1
                && positionOffsetPixels > 50 && !hasLoadFollowActorFragment) {
            // The flag makes this fire once per setLeftScrollEnable call, when a drag from the
            // center page passes 50 px.
            hasLoadFollowActorFragment = true;
            showRightFragment();
        }

        // Inside the portrait activity no position is dispatched for scrolling.
        if (TextUtils.equals(ActivityTracker.PORTRAIT_ACTIVITY, mFrom)) {
            return;
        }

        // 记录退出第一个item，就不需要去重新布局
        if (isReleaseFirstItem) {
            return;
        }

        // Example: side 1080 makes the threshold 648. An offset of 700 dispatches 1080, while 300
        // dispatches 300. A side of 0 always passes the raw offset.
        int minScreenSide = UIHelper.getScreenMinSide(getContext());
        if (minScreenSide != 0 && positionOffsetPixels > RATE * minScreenSide) {
            PositionDispatcher.getInstance().dispatchPosition(mTag, minScreenSide, 0, false);
        } else {
            PositionDispatcher.getInstance().dispatchPosition(mTag, positionOffsetPixels, 0, false);
        }
    }

    /**
     * Falls back to 1, the center page, when the view is not created.
     */
    public int getCurrentItem() {
        if (ssViewPager != null) {
            return ssViewPager.getCurrentItem();
        }
        return 1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Measured once at creation, so later size changes do not update the swipe threshold.
        distance = UIHelper.getContextScreenWidth(getContext()) / 10;
        // These are static flags, so every new instance resets them to false for the whole
        // process.
        KvConfig.defaultEnabled = false;
        KvConfig.defaultVisible = false;

        ActivityTracker.ActivityInfo currentActivity = ActivityTracker.getCurrentActivity();
        if (currentActivity == null) {
            return;
        }
        mFrom = currentActivity.path;
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Arguments are read before initView, because initView copies isFromVideoDetailFragment
        // into every page's TBean.
        mRootView = inflater.inflate(R.layout.layout_video_detail_portrait, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            isFromVideoDetailFragment = bundle.getBoolean(RETURN_PAGE_COLOR_BLACK);
            isLongVideoType = bundle.getBoolean(IS_LONG_VIDEO_TYPE);
        }

        initView(mRootView);
        FragmentCollector.onAndroidXFragmentViewCreated(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The registrations made here are undone at different times: the back proxy in onDestroy,
        // the others through unRegister in onDestroyView.
        registerBackPress();
        EventBus.getDefault().register(this);
        BoolStateSubject.getInstance().registerObserver(seekBarInterceptListener);
        // Runs after this fragment is attached, so it can treat the last fragment in the manager
        // as itself.
        removeUselessPortraitFragment();
    }

    /**
     * 页面关闭时，将详情页fragment出栈
     */
    private void popPortraitDetailFragment() {
        // With no PORTRAIT_DETAIL_FRAGMENT and a PORTRAIT_DETAIL_FIRST_FRAGMENT present, the first
        // entry is popped inclusively. Otherwise the named entries are popped non-inclusively.
        if (hasOnlyFirstPortraitFragment()) {
            popFirstPortraitDetailFragment();
        } else {
            popOtherDetailFragment();
        }
    }

    /**
     * 筛选detail页面fragment
     */
    private void popOtherDetailFragment() {
        // Returns early when finishing, and also after state is saved, because the AndroidX
        // FragmentManager throws on popping at that point.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        if (fragmentManager == null || fragmentManager.isStateSaved()) {
            return;
        }
        // Flag 0 pops everything above each named entry but keeps the entry itself. A
        // PlayerEventHolder is posted only if the back-stack count actually dropped, and every
        // registered instance receives it in onPopOtherDetailFragmentEvent.
        int beforeCount = fragmentManager.getBackStackEntryCount();
        if (fragmentManager.findFragmentByTag("FLOAT_DETAIL_FIRST_FRAGMENT") != null) {
            fragmentManager.popBackStackImmediate("FLOAT_DETAIL_FIRST_FRAGMENT", 0);
        }
        if (fragmentManager.findFragmentByTag("PORTRAIT_DETAIL_FIRST_FRAGMENT") != null) {
            fragmentManager.popBackStackImmediate("PORTRAIT_DETAIL_FIRST_FRAGMENT", 0);
        }
        int afterCount = fragmentManager.getBackStackEntryCount();

        if (beforeCount - afterCount > 0) {
            EventBus.getDefault().post(new PlayerEventHolder());
        }
    }

    /**
     * 将PORTRAIT_DETAIL_FIRST_FRAGMENT出栈
     */
    private void popFirstPortraitDetailFragment() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        if (fragmentManager == null || fragmentManager.isStateSaved()) {
            return;
        }

        try {
            // POP_BACK_STACK_INCLUSIVE removes the named entry as well. Failures are printed and
            // ignored.
            fragmentManager.popBackStackImmediate("PORTRAIT_DETAIL_FIRST_FRAGMENT", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检验当前竖屏详情页面时，下面还有没有其他竖屏详情页面
     */
    private boolean hasMorePortraitFragment() {
        // True only when both the first and the later portrait detail tags exist in the activity's
        // manager.
        boolean flag = false;
        if (getActivity() != null) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            Fragment fragment = fragmentManager.findFragmentByTag("PORTRAIT_DETAIL_FRAGMENT");
            Fragment firstFragment = fragmentManager.findFragmentByTag("PORTRAIT_DETAIL_FIRST_FRAGMENT");
            flag = (fragment != null && firstFragment != null);
        }
        return flag;
    }

    /**
     * 检验当前竖屏详情页面时，是不是第一个PortraitFragment
     */
    private boolean hasOnlyFirstPortraitFragment() {
        // True when only the first portrait detail tag exists. It is false with no activity.
        boolean flag = false;
        if (getActivity() != null) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            Fragment fragment = fragmentManager.findFragmentByTag("PORTRAIT_DETAIL_FRAGMENT");
            Fragment firstFragment = fragmentManager.findFragmentByTag("PORTRAIT_DETAIL_FIRST_FRAGMENT");
            flag = (fragment == null && firstFragment != null);
        }
        return flag;
    }

    /**
     * Builds the adapter with pages in left, center, right order, with the center class from the
     * overridable createCenterFragment. The page-change listener is attached before the pager
     * starts on page 1.
     */
    private void initView(View view) {
        ssViewPager = view.findViewById(R.id.detail_portrait_viewpager);

        mFeedFragmentClassList.add(PortraitLeftFragment.class);
        mFeedFragmentClassList.add(createCenterFragment());
        mFeedFragmentClassList.add(PortraitRightFragment.class);

        adapter = new SimplePagerAdapter(this, mFeedFragmentClassList);
        bundles.clear();
        for (int i = 0; i < mFeedFragmentClassList.size(); i++) {
            Bundle bundle = new Bundle();
            // Every page gets an identical TBean. The hash code identifies this fragment and is
            // the same key used for PlayerSpeedCache removal and matched by IndexHolder.index.
            TBean TBean = new TBean();
            TBean.longVideoScrollBackBlack = isFromVideoDetailFragment;
            TBean.inPortraitFrg = true;
            TBean.currentPortraitDetailFrgHashCode = this.hashCode();
            TBean.isFromFollowActorPage = isFromFollowActorPage();
            bundle.putSerializable("TBean", TBean);
            bundles.add(bundle);
        }
        adapter.setArgs(bundles);
        ssViewPager.setAdapter(adapter);
        // Removing first keeps the listener from being added twice if initView runs again.
        ssViewPager.removeOnPageChangeListener(onPageChangeListener);
        ssViewPager.addOnPageChangeListener(onPageChangeListener);
        ssViewPager.setCurrentItem(1);
        disableFirstItemShowInPortraitDetailActivity();
    }

    /**
     * Hook for subclasses to supply a different page-1 fragment. The class must still be a
     * PortraitCenterCommonFragment for getCenterFragment to find it.
     */
    public Class<? extends Fragment> createCenterFragment() {
        return PortraitCenterCommonFragment.class;
    }

    @Override
    public void onDestroy() {
        // Posts BareHolder, drops the back proxy and then checks whether the home screen needs a
        // DetailHolder notice.
        EventBus.getDefault().post(new BareHolder());
        unregisterBackPress();
        updateUserVisibleHint();
        super.onDestroy();
    }

    /**
     * 回到首页且没有竖屏相关fragment时发送通知
     */
    private void updateUserVisibleHint() {
        // Posts DetailHolder only when the context's class is named HomeActivity and none of the
        // three detail tags remains in its manager.
        Context context = getContext();
        if (context instanceof FragmentActivity) {
            if (context.getClass().getSimpleName().equals("HomeActivity")
                    && ((FragmentActivity) context).getSupportFragmentManager() != null
                    && ((FragmentActivity) context).getSupportFragmentManager().findFragmentByTag("PORTRAIT_DETAIL_FIRST_FRAGMENT") == null
                    && ((FragmentActivity) context).getSupportFragmentManager().findFragmentByTag("PORTRAIT_DETAIL_FRAGMENT") == null
                    && ((FragmentActivity) context).getSupportFragmentManager().findFragmentByTag("FLOAT_DETAIL_FIRST_FRAGMENT") == null) {
                EventBus.getDefault().post(new DetailHolder());
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the page list and detaches the adapter from the pager. The speed entry keyed by
        // this hash code is dropped after unRegister.
        mFeedFragmentClassList.clear();
        adapter = null;
        ssViewPager.setAdapter(null);
        unRegister();

        PlayerSpeedCache.getInstance().removeSpeed(this.hashCode());
        super.onDestroyView();
    }

    private void registerBackPress() {
        // Only CommonActivity hosts support the proxy, and other hosts never route back presses
        // here.
        if (getActivity() instanceof CommonActivity) {
            CommonActivity activity = (CommonActivity) getActivity();
            if (mBackPressProxy == null) {
                mBackPressProxy = new CommonActivity.BackPressListener() {

                    @Override
                    public boolean onBack() {
                        return back();
                    }
                };
            }

            activity.registerBackPressProxy(mBackPressProxy);
        }
    }

    private void unregisterBackPress() {
        if (getActivity() instanceof CommonActivity) {
            ((CommonActivity) getActivity()).unregisterBackPressProxy(mBackPressProxy);
        }
    }

    /**
     * Returns true when the press is consumed. Off the top detail fragment it pops the others. On
     * page 2 it returns to the center. On the center it exits clear mode, lets the feed consume
     * the press, leaves fullscreen, or else moves to page 0. A pager exception returns false.
     */
    private boolean back() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return false;
        }

        if (!isPortraitDetailFragment()) {
            popOtherDetailFragment();
            return true;
        }

        if (isFollowActorFragment()) {
            if (ssViewPager != null) {
                try {
                    ssViewPager.setCurrentItem(1);
                } catch (Exception e) {
                    return false;
                }
            }
        } else if (isPortraitCenterFragment()) {
            if (isFeedPortraitClearMode()) {
                return true;
            }

            if (needConsumeBackEvent()) {
                return true;
            }

            if (handleChangePortraitLw()) return true;
            if (ssViewPager != null) {
                try {
                    ssViewPager.setCurrentItem(0);
                } catch (Exception e) {
                    return false;
                }
            }
        }

        // 拦截后退事件
        return true;
    }

    /**
     * 如果处于竖屏clear模式，则先退出该模式
     */
    private boolean isFeedPortraitClearMode() {
        // Returns whatever exitIfInPortraitClearMode reports for the previous player's context,
        // and false without one.
        if (mZalreZoApi != null && mZalreZoApi.getPlayerContext() != null) {
            return PortraitClears.exitIfInPortraitClearMode(mZalreZoApi.getPlayerContext(), false);
        }
        return false;
    }

    /**
     * 消耗后退事件
     */
    private boolean needConsumeBackEvent() {
        // The second command is sent only if the first returns true. The press is consumed only
        // when both do.
        return mZalreZoApi != null
                && mZalreZoApi.setFeedCallback(PlayerCommand.obtain(105, null))
                && mZalreZoApi.setFeedCallback(PlayerCommand.obtain(3, null));
    }

    private boolean isPortraitDetailFragment() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return false;
        }

        // Compares against the fragment PortraitUGCHelper reports for the activity, which must be
        // a PortraitDetailCommonFragment.
        return PortraitUGCHelper.findPortraitDetailFragment(getActivity()) instanceof PortraitDetailCommonFragment;
    }

    /**
     * Looks one level below the follow-actor fragment for the first FollowActorNoTabFragment
     * child.
     */
    private FollowActorNoTabFragment findFollowActorFragment() {
        Fragment portraitRightFragment = findFollowActorMovableFragment();
        if (portraitRightFragment == null) {
            return null;
        }

        List<Fragment> fragments = portraitRightFragment.getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof FollowActorNoTabFragment) {
                return (FollowActorNoTabFragment) fragment;
            }
        }

        return null;
    }

    /**
     * Only when the portrait player is fullscreen, both the center fragment and the previous
     * player are switched to PORTRAIT_LW and the press is consumed.
     */
    private boolean handleChangePortraitLw() {
        if (PlayerScreenStyleObserver.isPortraitFullScreen()) {
            PortraitCenterCommonFragment fragment = getCenterFragment();
            if (fragment != null) {
                fragment.modifyPlayerScreenStyle(PlayerScreenStyle.PORTRAIT_LW);
            }
            modifyPlayerScreenStyle(PlayerScreenStyle.PORTRAIT_LW);
            return true;
        }
        return false;
    }

    private void modifyPlayerScreenStyle(PlayerScreenStyle playerScreenStyle) {
        // Uses the previous page's player context and does nothing without one.
        PlayerContext playerContext = getZalreZoContext();
        if (playerContext != null) {
            playerContext.getGlobalEventBus()
                    .post(new RequestPlayerScreenStyleEvent(playerScreenStyle));
        }
    }

    /**
     * 移除指定详情页中的PortraitCenterCommonFragment
     */
    private void removePortraitCenterFragment(PortraitDetailCommonFragment PortraitDetailCommonFragment) {
        // For each PortraitCenterCommonFragment child of the given fragment, its previous-page API
        // is released and the child is removed with commitAllowingStateLoss.
        if (PortraitDetailCommonFragment == null) {
            return;
        }
        FragmentManager childFragmentManager = PortraitDetailCommonFragment.getChildFragmentManager();
        List<Fragment> fragments = childFragmentManager.getFragments();

        // 清除剩余的PortraitCenterFragment
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof PortraitCenterCommonFragment) {
                if (PortraitDetailCommonFragment.mZalreZoApi != null) {
                    PortraitDetailCommonFragment.mZalreZoApi.release();
                }
                childFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * 释放player
     */
    private void releasePortraitCenterPlayer(PortraitDetailCommonFragment PortraitDetailCommonFragment) {
        // Releases the player of every PortraitCenterCommonFragment child of the given fragment
        // without removing it.
        if (PortraitDetailCommonFragment == null) {
            return;
        }

        FragmentManager childFragmentManager = PortraitDetailCommonFragment.getChildFragmentManager();
        List<Fragment> fragments = childFragmentManager.getFragments();

        // 释放其他PortraitCenterFragment的player
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof PortraitCenterCommonFragment) {
                ((PortraitCenterCommonFragment) fragment).releasePlayer();
            }
        }
    }

    /**
     * Reads adapter item 1 and returns null when the adapter is cleared or the item is another
     * type.
     */
    public PortraitCenterCommonFragment getCenterFragment() {
        if (adapter != null) {
            if (adapter.getItem(1) instanceof PortraitCenterCommonFragment) {
                return ((PortraitCenterCommonFragment) adapter.getItem(1));
            }
        }
        return null;
    }

    public PortraitRightFragment getPortraitRightFragment() {
        if (adapter != null) {
            if (adapter.getItem(2) instanceof PortraitRightFragment) {
                return ((PortraitRightFragment) adapter.getItem(2));
            }
        }
        return null;
    }

    private void removeUselessPortraitFragment() {
        // 清除不必要页面
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }

        List<Fragment> fragments = fragmentManager.getFragments();

        // 和一级页面 2个以内，数量不处理
        if (fragments.size() <= 2) {
            // With two fragments or fewer there is nothing below to trim.
            return;
        }

        // 从底层开始
        for (int i = 0; i < fragments.size(); i++) {
            // 排除自己
            if (i == fragments.size() - 1) {
                continue;
            }

            Fragment fragment = fragments.get(i);
            if (!(fragment instanceof PortraitDetailCommonFragment)) {
                continue;
            }

            PortraitDetailCommonFragment PortraitDetailCommonFragment = (PortraitDetailCommonFragment) fragment;
            // 底层的是PORTRAIT_DETAIL_FRAGMENT，满足该case
            if ("PORTRAIT_DETAIL_FRAGMENT".equals(fragment.getTag())) {

                if (i < fragments.size() - 2) {
                    fragmentManager.beginTransaction().remove(PortraitDetailCommonFragment).commitAllowingStateLoss();
                } else {
                    removePortraitCenterFragment(PortraitDetailCommonFragment);
                }

                // 这个PortraitDetailCommonFragment，要移出事件通讯
                PortraitDetailCommonFragment.unRegister();
            } else {
                // 其余情况只释放PortraitCenterFragment的player
                releasePortraitCenterPlayer(PortraitDetailCommonFragment);
            }
        }
    }

    private boolean isFollowActorFragment() {
        // Page 2 is the follow-actor page.
        return ssViewPager != null && ssViewPager.getCurrentItem() == 2;
    }

    private boolean isPortraitCenterFragment() {
        return ssViewPager != null && ssViewPager.getCurrentItem() == 1;
    }

    public FollowActorTabFragment findFollowActorTabFragment() {
        Fragment portraitRightFragment = findFollowActorMovableFragment();
        if (portraitRightFragment == null) {
            return null;
        }

        List<Fragment> fragments = portraitRightFragment.getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof FollowActorTabFragment) {
                return (FollowActorTabFragment) fragment;
            }
        }

        return null;
    }

    /**
     * Returns the first FollowActorFeedFragment child whose user-visible hint is set, or null.
     */
    private FollowActorFeedFragment findLastFollowActorFeedFragment() {
        Fragment portraitRightFragment = findFollowActorTabFragment();
        if (portraitRightFragment == null) {
            return null;
        }

        List<Fragment> fragments = portraitRightFragment.getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof FollowActorFeedFragment
                    && fragment.getUserVisibleHint()) {
                return (FollowActorFeedFragment) fragment;
            }
        }

        return null;
    }

    @Subscribe
    public void onPopOtherDetailFragmentEvent(PlayerEventHolder playerEventHolder) {
        playLastPlayableItem();
        notifyCenterPlayer();
    }

    /**
     * 通知player播放
     */
    private void notifyCenterPlayer() {
        PortraitCenterCommonFragment centerFragment = getCenterFragment();
        if (centerFragment != null) {
            centerFragment.notifyPlayer();
        }
    }

    /**
     * 最后一级页面关联的FeedFragment,不一定是FollowActorFeedFragment,UserHomePageFragment
     */
    private void playLastPlayableItem() {
        // Only the instance tagged PORTRAIT_DETAIL_FIRST_FRAGMENT acts. It tries the visible feed
        // fragment, then the no-tab follow fragment, then the user home page, and stops at the
        // first found, treating each as a ZalreZoFragment.
        if ("PORTRAIT_DETAIL_FIRST_FRAGMENT".equals(getTag())) {
            Fragment fragment = findLastFollowActorFeedFragment();
            if (fragment != null) {
                ((ZalreZoFragment) fragment).playLastPlayableItem();
                return;
            }
            fragment = findFollowActorFragment();
            if (fragment != null) {
                ((ZalreZoFragment) fragment).playLastPlayableItem();
                return;
            }
            fragment = findUserHomePageFragment();
            if (fragment != null) {
                ((ZalreZoFragment) fragment).playLastPlayableItem();
                return;
            }
        }

    }

    /**
     * Checks only the topmost child of the right page.
     */
    public UserHomePageFragment findUserHomePageFragment() {
        Fragment portraitRightFragment = findPortraitRightFragment();
        if (portraitRightFragment == null) {
            return null;
        }

        List<Fragment> fragments = portraitRightFragment.getChildFragmentManager().getFragments();
        if (fragments == null || fragments.size() == 0) {
            return null;
        }

        Fragment fragment = fragments.get(fragments.size() - 1);
        if (fragment instanceof UserHomePageFragment) {
            return (UserHomePageFragment) fragment;
        }
        return null;
    }

    /**
     * Scans this fragment's child fragments for the first PortraitRightFragment.
     */
    private PortraitRightFragment findPortraitRightFragment() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment item : fragments) {
            if (item instanceof PortraitRightFragment) {
                return (PortraitRightFragment) item;
            }
        }
        return null;
    }

    /**
     * Returns the right page's topmost child when it is a FollowActorFragment.
     */
    public FollowActorFragment findFollowActorMovableFragment() {
        Fragment portraitRightFragment = findPortraitRightFragment();
        if (portraitRightFragment == null) {
            return null;
        }

        List<Fragment> fragments = portraitRightFragment.getChildFragmentManager().getFragments();
        if (fragments == null || fragments.size() == 0) {
            return null;
        }

        Fragment fragment = fragments.get(fragments.size() - 1);
        if (fragment instanceof FollowActorFragment) {
            return (FollowActorFragment) fragment;
        }

        return null;
    }

    @Subscribe
    public void onNewIntentEvent(Tween tween) {
        if (PipControllerUtils.isInPip(getActivity())) {
            if (getUserVisibleHint()) {
                if (mZalreZoApi != null) {
                    mZalreZoApi.setPipBack(true);
                }
                onPageSelected(0);

                if (mZalreZoApi != null) {
                    //pip的状态释放掉
                    mZalreZoApi.setPipBack(false);
                    mZalreZoApi.releasePipState();
                }
            }
        }
    }

    /**
     * pip场景下的后退处理
     */
    public void pipBack() {

        // From page 2 it first returns to the center with isFromHomePipResume set, so playback is
        // not resumed there. It then flags a PiP back and runs normal back handling. Pager
        // exceptions are ignored.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (isFollowActorFragment()) {
            if (ssViewPager != null) {
                try {
                    isFromHomePipResume = true;
                    ssViewPager.setCurrentItem(1);
                } catch (Exception e) {
                }
            }
        }
        if (mZalreZoApi != null) {
            mZalreZoApi.setPipBack(true);
        }
        back();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public String getPageId() {
        return "page_player_vertical";
    }

    @Override
    public ViewPager getViewPager() {
        return ssViewPager;
    }

    /**
     * 设置左滑开关
     */
    public void setLeftScrollEnable(boolean enable) {
        // The first call also registers iScrollListener, so drag-driven paging and the mTag
        // updates start only after this is called.
        hasLoadFollowActorFragment = false;
        canLeftScroll = enable;
        ssViewPager.setLeftScrollEnable(enable);

        if (!hasRegisterScrollListener) {
            TouchEventSubject.getInstance().registerObserver(iScrollListener);
            hasRegisterScrollListener = true;
        }
    }

    private boolean getLeftScrollEnable() {
        return canLeftScroll;
    }

    public void setReleaseFirstItem(boolean isReleaseFirstItem) {
        this.isReleaseFirstItem = isReleaseFirstItem;
    }

    /**
     * Stops touch, seek-bar and event-bus delivery. It is reached from onDestroyView and, for
     * fragments beneath, from removeUselessPortraitFragment.
     */
    private void unRegister() {
        TouchEventSubject.getInstance().unregisterObserver(iScrollListener);
        BoolStateSubject.getInstance().unregisterObserver(seekBarInterceptListener);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setPrePagePortraitZalreZoApi(ZalreZoApi zalreZoApi) {
        // Sets the player API that isFromFeed, the attach-layer logic and back handling rely on.
        mZalreZoApi = zalreZoApi;
    }

    // PortraitDetailFragment 统一EventBus事件处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMethod(FollowActorEntry entry) {
        // Long-video pages re-dispatch the actor's action with vid set to actorName. For position
        // 2 from a CP page, the previous activity decides between back() and the same re-dispatch.
        // Otherwise only the top detail fragment switches pages.
        if (entry == null) {
            return;
        }

        // 长视频的详情页跳转特殊处理
        if (isLongVideoType && entry.actorItem != null
                && entry.actorItem.actorItem != null
                && entry.actorItem.actorItem.action != null) {
            Action newAction = new Action();
            newAction.url = ActionUtils.createUrlBuilder(
                    entry.actorItem.actorItem.action.url)
                    .appendParam("vid", entry.actorName)
                    .build();
            ActionUtils.dispatchAction(getContext(), newAction);
            return;
        }

        if (entry.position == 2 && isFromCPPage()) {
            Activity activity = ActivityMonitor.getPreviousActivity();

            FragmentManager fragmentManager = null;
            if (activity instanceof FragmentActivity) {
                fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            }

            // 不在首页或首页已有竖屏详情时，直接后退
            if (activity == null || fragmentManager == null
                    || !"HomeActivity".equals(activity.getClass().getSimpleName())
                    || fragmentManager.findFragmentByTag("PORTRAIT_DETAIL_FIRST_FRAGMENT") != null) {
                back();
                return;
            }

            if (entry.actorItem != null
                    && entry.actorItem.actorItem != null
                    && entry.actorItem.actorItem.action != null) {
                Action newAction = new Action();
                String vid = entry.actorName;
                newAction.url = ActionUtils.createUrlBuilder(entry.actorItem.actorItem.action.url)
                        .appendParam("vid", vid).build();
                ActionUtils.dispatchAction(getContext(), newAction);
                return;
            }
        }

        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
            if (!isCurrentFragment(fragments)) {
                return;
            }

            int position = entry.position;
            // The target page index must be below the child count. For example, position 2 needs
            // three children.
            if (ssViewPager != null && ssViewPager.getChildCount() > position) {

                if (needInterceptSwitchFollowFragment(position)) {
                    return;
                }

                if (position == 2) {
                    showRightFragment();
                }
                ssViewPager.setCurrentItem(position);

            }
        }
    }

    // PortraitDetailFragment 统一EventBus事件处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMethod(IndexHolder holder) {
        // 只处理未指定目标或指定给当前fragment的事件
        if (holder.index != 0 && getFragment() != null && holder.index != getFragment().hashCode()) {
            // A nonzero index that differs from this fragment's hash code belongs to another
            // instance.
            return;
        }
        // Ignored while the portrait player is fullscreen. Otherwise it backs out only if this is
        // the top fragment.
        if (PlayerScreenStyleObserver.isPortraitFullScreen()) {
            return;
        }
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
            if (!isCurrentFragment(fragments)) {
                return;
            }

            back();
        }
    }

    /**
     * Outside the portrait activity, switching to page 2 is blocked until the touch listener is
     * registered and a touch tag has arrived.
     */
    private boolean needInterceptSwitchFollowFragment(int position) {
        if (TextUtils.equals(ActivityTracker.PORTRAIT_ACTIVITY, mFrom)) {
            return false;
        }
        return position == 2
                && (!hasRegisterScrollListener || mTag == 0);
    }

    /**
     * A trailing SupportRequestManagerFragment is skipped before the top fragment is compared by
     * hash code. Example: [A, this, request fragment] has size 3, the check moves to index 1, and
     * that is this fragment.
     */
    private boolean isCurrentFragment(List<Fragment> fragments) {
        int size = fragments.size();
        Fragment last = fragments.get(size - 1);
        boolean isSupportRequest = last instanceof SupportRequestManagerFragment;
        if (isSupportRequest) {
            size = size - 2;
        } else {
            size = size - 1;
        }

        return size >= 0 && fragments.get(size).hashCode() == getFragment().hashCode();
    }

    /**
     * True if any FollowActorFeedFragment child exists, visible or not.
     */
    private boolean hasFollowActorFeedFragment() {
        Fragment portraitRightFragment = findFollowActorTabFragment();
        if (portraitRightFragment == null) {
            return false;
        }

        List<Fragment> fragments = portraitRightFragment.getChildFragmentManager().getFragments();
        for (Fragment carrier : fragments) {
            if (carrier instanceof FollowActorFeedFragment) {
                return true;
            }
        }

        return false;
    }

    /**
     * Forwards PiP mode changes to the center page when present.
     */
    public void inPictureModeChanged(boolean inPictureMode) {
        if (getCenterFragment() != null) {
            getCenterFragment().inPictureModeChanged(inPictureMode);
        }
    }

    public PlayerContext getZalreZoContext() {
        // Reaches the player through the previous page's play session and casts it to Player. It
        // returns null at any missing link.
        if (mZalreZoApi != null && mZalreZoApi.getPlaySession() != null) {
            Player player = (Player) mZalreZoApi.getPlaySession().getPlayer();
            if (player == null) {
                return null;
            }
            return player.getPlayerContext();
        }

        return null;
    }

    /**
     * Posts the style to the previous page's player context, if any.
     */
    public void handleZalreZoScreenStyleChangedIfNeed(PlayerScreenStyle playerScreenStyle) {
        PlayerContext playerContext = getZalreZoContext();
        if (playerContext != null) {
            playerContext.postPlayerScreenStyle(playerScreenStyle);
        }
    }

    /**
     * Delegates to the center page and is false without one.
     */
    private boolean isFromCPPage() {
        PortraitCenterCommonFragment fragment = getCenterFragment();
        if (fragment != null) {
            return fragment.isFromCPPage();
        }
        return false;
    }

    /**
     * 判断是否从关注页面来的
     */
    private boolean isFromFollowActorPage() {
        // False without an activity or top activity. Both conditions require the activity's
        // second-to-last fragment to be a PortraitDetailCommonFragment. The first also requires
        // the top activity name to contain FollowActorActivity or PortraitDetailActivity.
        if (getActivity() == null) {
            return false;
        }
        List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
        Activity activity = ActivityMonitor.getTopActivity();
        if (activity == null) {
            return false;
        }
        String name = activity.getClass().getSimpleName();
        boolean isFromFollowOrPortraitFollow =
                (name.contains("FollowActorActivity")
                        || name.contains("PortraitDetailActivity"))
                        && null != fragments && fragments.size() > 1
                        && fragments.get(fragments.size() - 2) instanceof PortraitDetailCommonFragment;

        boolean isFromFollowHomeActor =
                null != fragments && fragments.size() > 1
                        && fragments.get(fragments.size() - 2) instanceof PortraitDetailCommonFragment;

        return isFromFollowOrPortraitFollow || isFromFollowHomeActor;
    }
}
