/*
 * Hosts a vertical ViewPager2 of portrait live pages whose URL list starts with the single live
 * opened from the arguments and grows when PortraitLivesDataCenter delivers a list response. Pager
 * callbacks feed onLivePageSelected, which unselects the old child, records curPosition and
 * reports the scroll direction, while the new child is told it is selected either on the very
 * first selection or once the pager settles idle. Touch callbacks from the root
 * PortraitLivesLayout drive an end-of-list tips state that shifts the pager upward, and EventBus
 * events suppress those tips or start a live-end countdown toast. Tasks that need the list
 * response are queued until it arrives.
 */
package com.tencent.videolite.android.business.portraitlive.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.AnimationUtils;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.portraitlive.PortraitLiveFragment;
import com.tencent.videolite.android.business.portraitlive.net.PortraitLivesDataCenter;
import com.tencent.videolite.android.business.portraitlive.view.LiveEndToastView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveGuideView;
import com.tencent.videolite.android.business.portraitlive.view.adapter.PortraitLivesAdapter;
import com.tencent.videolite.android.business.portraitlive.viewgroup.PortraitLivesLayout;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitLiveListResponse;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

import app.config.flags.KvConfig;
import app.live.comment.portrait.PortraitLiveHelper;
import app.portrait.callback.PortraitListCallback;
import player.event.LongBox;
import player.event.StubEvent;
import player.selection.SelectionListener;
import app.home.cache.FullScreenHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PortraitLivesPagerFragment extends CommonFragment {

    public static final String TAG = "PortraitLivesPager";

    @LayoutRes
    public static final int LAYOUT_RES = R.layout.fragment_portrait_lives;

    public static final int GESTURE_DIRECTION_UP = 0;
    public static final int GESTURE_DIRECTION_DOWN = 1;
    public static final int OFFSCREEN_LIMIT = 1;
    public static final int END_TIPS_DURATION_MS = 300;
    /**
     * Used as an upper clamp in onEndPageTipsState, so Math.min(0, translateY) keeps the
     * translation at zero or below: -80 stays -80, while 40 becomes 0.
     */
    public static final int DEFAULT_END_PAGE_IPS_HEIGHT_DP = 0;
    public static final int MAX_END_PAGE_TIPS_HEIGHT_DP = 250;
    /**
     * Converted from dp to pixels once, when the class initializes; any drag whose absolute offset
     * exceeds it is ignored by interceptEndPageTipsShow.
     */
    public static final int MAX_END_TIPS_HEIGHT = AppUIUtils.dip2px(MAX_END_PAGE_TIPS_HEIGHT_DP);
    public static final int DEFAULT_COUNTDOWN_SEC = 3;

    public View rootView;
    public ViewPager2 vp2Container;
    /**
     * Stays -1 until the first page is selected; -1 makes unselectFragment and tryReport do
     * nothing.
     */
    public int curPosition;
    public VideoLiveBundleBean paramsBundle;
    public PortraitLivesDataCenter dataCenter;
    public PortraitLiveListResponse livesResponse;
    public List<String> actionUrls = new ArrayList<>();
    public PortraitLivesAdapter livesAdapter;
    /**
     * Cleared on every page change and set when the pager next reaches idle, so each change
     * selects its child once; the end tips also require it to be true.
     */
    public boolean isSelectIDIE;
    public LiveEndToastView liveEndToastView;
    public TextView tvEndTips;
    /**
     * True while the end tips are dragged or animating back; checkVP2Enable keeps swiping disabled
     * during that time.
     */
    public boolean isEndTipsState;
    public PortraitLivesLayout rootLayout;
    /**
     * Cleared by StubEvent and restored in recoverScrollState when movement stops, so a touch in
     * the comment area suppresses the end tips until then.
     */
    public boolean canShowEndTips = true;
    public boolean canGuideViewShow = false;
    public PortraitLiveGuideView guideView;
    /**
     * Deferred work that needs the list response; checkReadyMissions posts every entry without
     * removing it, and only onDestroy clears the queue.
     */
    public Deque<Runnable> missionsWhenGetLives = new LinkedList<>();

    /**
     * livesResponse is assigned and the new pages are inserted before queued missions are posted,
     * so the missions run against the loaded list.
     */
    public PortraitListCallback dataObserver = new PortraitListCallback() {
        @Override
        public void onListLoaded(PortraitLiveListResponse response) {
            livesResponse = response;
            tryAddMoreLives();
            checkReadyMissions();
        }

        @Override
        public void onIndexSelected(int errCode) {
            LogTools.logInfo2(TAG, "errCode: " + errCode);
        }
    };
    public PortraitLivesLayout.OnDispatchTouchEventListener onDispatchTouchEventListener = new PortraitLivesLayout.OnDispatchTouchEventListener() {

        @Override
        public boolean isEndTipsShowing() {
            return isEndTipsState;
        }

        @Override
        public void onStopMoving() {
            recoverScrollState();
        }

        // Each touch-down rechecks whether the current page allows swiping and restores vertical
        // orientation once no comment is being published.
        @Override
        public void onActionDown2() {
            checkVP2Enable();
            checkVP2Orientation();
        }

        @Override
        public void setScrollMoreLiveEnabled(boolean enable) {
            setScrollMoreLiveEnable(enable);
        }

        @Override
        public void onMovingY(float translateY) {
            onEndPageTipsState(translateY);
        }
    };
    public ViewPager2.OnPageChangeCallback cbPageChange = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageScrollStateChanged(int state) {
            // Idle states trigger the deferred selection of the current child.
            selectFragmentWhenIDIE(state);
        }

        @Override
        public void onPageScrolled(
                int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);

        }

        @Override
        public void onPageSelected(int position) {
            onLivePageSelected(position);
        }
    };
    public LiveEndToastView.CountdownEndCallback countdownEndCallback =
            PortraitLivesPagerFragment.this::onCountDownEnd;
    public Runnable showLiveEndToastMission = () -> showLiveEndToast();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseBundle();
        initData();
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The layout root must be a PortraitLivesLayout, because bindViews casts rootView to it.
        rootView = inflater.inflate(LAYOUT_RES, container, false);
        bindViews();
        viewSettings();
        requestLivesData();
        return rootView;
    }

    private void bindViews() {
        rootLayout = (PortraitLivesLayout) rootView;
        vp2Container = rootView.findViewById(R.id.vp2_container);
        tvEndTips = rootView.findViewById(R.id.tv_bottom_tips);
        liveEndToastView = rootView.findViewById(R.id.vs_end_toast);
    }

    private void viewSettings() {
        FullScreenHelper.getInstance().setTransparentStatusBar(getActivity(), 1);
        rootLayout.setOnDispatchTouchEventListener(onDispatchTouchEventListener);
        initViewPager();
        liveEndToastView.setOnCountdownEndCallback(countdownEndCallback);
    }

    private void initData() {
        curPosition = -1;
    }

    private void requestLivesData() {
        // Relies on parseBundle having set paramsBundle during onCreate.
        dataCenter = new PortraitLivesDataCenter(paramsBundle.pid, dataObserver);
        dataCenter.loadLiveList();
    }

    private void initViewPager() {
        livesAdapter = new PortraitLivesAdapter(PortraitLivesPagerFragment.this, actionUrls);
        vp2Container.registerOnPageChangeCallback(cbPageChange);
        //一上来禁止滑动
        vp2Container.setUserInputEnabled(false);
        vp2Container.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        vp2Container.setAdapter(livesAdapter);
        PortraitLiveHelper.disableOverScroll(vp2Container);
    }

    /**
     * Entries are posted to the handler rather than run inline, and null entries are skipped.
     */
    private void checkReadyMissions() {
        for (Runnable mission : missionsWhenGetLives) {
            if (mission == null) continue;
            HandlerUtils.post(mission);
        }
    }

    /**
     * Example: the first selection from -1 to 0 skips unselect, sets curPosition to 0, selects
     * page 0 through firstSelect and skips reporting; a move from 2 to 3 unselects page 2 and
     * reports an upward scroll on page 2, and page 3 is selected only when the pager becomes idle.
     */
    private void onLivePageSelected(int position) {
        int lastPosition = curPosition;
        if (position == lastPosition) return;
        isSelectIDIE = false;
        unselectFragment(lastPosition);
        recordPositions(position);
        firstSelect(lastPosition, this.curPosition);
        tryReport(lastPosition, this.curPosition);
    }

    private void firstSelect(int oldPosition, int newPosition) {
        // Selects page 0 immediately on the first selection instead of waiting for an idle scroll
        // state.
        if (oldPosition == -1 && newPosition == 0) {
            selectFragment(newPosition);
        }
    }

    private void selectFragmentWhenIDIE(int state) {
        // isSelectIDIE keeps the idle state that follows the preheat fake drag from selecting the
        // same child a second time.
        if (state == ViewPager2.SCROLL_STATE_IDLE && !isSelectIDIE) {
            isSelectIDIE = true;
            selectFragment(curPosition);
            fakeDragForPreheat(vp2Container);
        }
    }

    private void fakeDragForPreheat(View view) {
        if (view == null) return;
        // Posting to the view's queue makes the drag run after the current layout and callback
        // work.
        view.post(() -> fakeDragForPreheat());
    }

    /**
     * Drags by -1 then +1 pixel, so the net offset is zero and the page does not change; the end
     * page is skipped.
     */
    private void fakeDragForPreheat() {
        if (livesAdapter.isEndPage(curPosition)) return;

        vp2Container.beginFakeDrag();
        vp2Container.fakeDragBy(-1f);
        vp2Container.fakeDragBy(1f);
        vp2Container.endFakeDrag();
    }

    private void startEndPageLivePoll(int position) {
        Fragment fragment = livesAdapter.findFragment(getChildFragmentManager(), position);
        if (fragment instanceof PortraitLiveFragment) {
            ((PortraitLiveFragment) fragment).startLivePoll();
        }
    }

    /**
     * Returns false when the current page is not a PortraitLiveFragment.
     */
    private boolean blockByAD() {
        Fragment fragment = livesAdapter.findFragment(getChildFragmentManager(), curPosition);
        if (fragment instanceof PortraitLiveFragment) {
            return ((PortraitLiveFragment) fragment).needBlockGuideView();
        }
        return false;
    }

    private void checkVP2Enable() {
        Fragment fragment = livesAdapter.findFragment(getChildFragmentManager(), curPosition);
        // For other page types the current input setting is left unchanged.
        if (!(fragment instanceof PortraitLiveFragment)) return;
        boolean canEnable = PortraitLiveHelper.canSwitchPage(
                ((PortraitLiveFragment) fragment), actionUrls) && !isEndTipsState;
        vp2Container.setUserInputEnabled(canEnable);
    }

    private void checkVP2Orientation() {
        Fragment fragment = livesAdapter.findFragment(getChildFragmentManager(), curPosition);
        if (!(fragment instanceof PortraitLiveFragment)) return;
        if (!((PortraitLiveFragment) fragment).isShowPublishComment()) {
            if (vp2Container.getOrientation() != ViewPager2.ORIENTATION_VERTICAL) {
                //不在发布状态, 切回垂直方向
                vp2Container.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
            }
        }
    }

    public boolean isShowEndToasting() {
        return liveEndToastView.isToasting;
    }

    //对外接口========================================================================================
    public boolean interceptBackPress() {
        if (livesAdapter == null) return false;
        Fragment fragment = livesAdapter.findFragment(getChildFragmentManager(), curPosition);
        return PortraitLiveHelper.handleBackPress(fragment);
    }

    //endTips相关=========================================================================================

    private void onEndPageTipsState(float translateY) {
        // When the move passes all checks, swiping is disabled and the pager and tips follow the
        // finger, clamped to zero or above.
        if (interceptEndPageTipsShow(translateY)) return;
        isEndTipsState = true;
        setScrollMoreLiveEnable(false);
        float moveDis = Math.min(DEFAULT_END_PAGE_IPS_HEIGHT_DP, translateY);
        translateY(moveDis);
    }

    private boolean interceptEndPageTipsShow(float translateY) {
        // The tips only appear on the end page of a list with more than one page, after the pager
        // has settled, and while the comment area has not claimed the gesture.
        if (livesAdapter == null
                || !livesAdapter.isEndPage(curPosition)
                || livesAdapter.getItemCount() <= 1
                || !isSelectIDIE
                || !canShowEndTips) return true;
        // A gesture must start upward (negative translateY) to enter the tips state; once in it,
        // downward values pass and are clamped to 0.
        if (!isEndTipsState && translateY >= 0) return true;
        // Example: if the density turns 250dp into 750 pixels, a move to -800 is ignored and the
        // translation keeps its last value.
        if (Math.abs(translateY) > MAX_END_TIPS_HEIGHT) return true;
        if (PortraitLiveHelper.isFragmentBusy(
                curPosition, getChildFragmentManager(), livesAdapter)) {
            return true;
        }
        return false;
    }

    /**
     * The flag is reset on every stop, but the slide back only runs on the end page.
     */
    private void recoverScrollState() {
        canShowEndTips = true;
        if (!livesAdapter.isEndPage(curPosition)) return;
        // Keeps isEndTipsState true for the whole slide-back animation so checkVP2Enable blocks
        // swiping until the views are back in place.
        AnimatorListenerAdapter endTipsListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                isEndTipsState = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isEndTipsState = false;
            }
        };
        AnimationUtils.slideBackToOrigin(vp2Container, endTipsListener, END_TIPS_DURATION_MS);
        AnimationUtils.slideBackToOrigin(tvEndTips, null, END_TIPS_DURATION_MS);
    }

    private void setScrollMoreLiveEnable(boolean enable) {
        if (livesAdapter == null) return;
        Fragment fragment = livesAdapter.findFragment(getChildFragmentManager(), curPosition);
        // The helper's veto wins over the requested value and forces swiping off.
        if (!PortraitLiveHelper.canSwitchPage(fragment, actionUrls)) {
            vp2Container.setUserInputEnabled(false);
            return;
        }
        vp2Container.setUserInputEnabled(enable);
    }

    private void translateY(float y) {
        // Moves the pager and the tips text by the same amount so they stay aligned.
        if (vp2Container == null || tvEndTips == null) return;
        vp2Container.setTranslationY(y);
        tvEndTips.setTranslationY(y);
    }

    //滑动互斥事件
    @Subscribe()
    public void onTouchLiveCommentAreaEvent(StubEvent event) {
        canShowEndTips = false;
    }

    //endTips相关======================================================================================
    //状态相关=========================================================================================

    private void onCountDownEnd(int waitingCount) {
        // The argument is handled as a page position: -1 is ignored, and so are the last page and
        // beyond, e.g. 3 when the list holds 4 URLs.
        if (waitingCount == -1) return;
        if (waitingCount >= actionUrls.size() - 1) return;
        if (livesAdapter == null) return;
        // On the end page there is no next live to move to, so that page starts polling instead.
        if (livesAdapter.isEndPage(waitingCount)) {
            startEndPageLivePoll(waitingCount);
            return;
        }
        // Example: with 4 URLs and waitingCount 1, the pager moves to page 2, URL 1 is removed so
        // the former page 2 shifts to index 1, and the final setCurrentItem(1) stays on that same
        // live.
        vp2Container.setCurrentItem(waitingCount + 1);
        actionUrls.remove(waitingCount);
        livesAdapter.notifyDataSetChanged();
        // Position lookups are rebuilt after the removal, because every later page has shifted
        // down by one.
        livesAdapter.updateHashToPosition();
        fakeDragForPreheat(vp2Container);
        vp2Container.setCurrentItem(waitingCount);
    }

    //状态相关=========================================================================================
    //live结束相关=========================================================================================

    @Subscribe
    public void onPortLiveEndEvent(LongBox event) {
        // The guide flag is cleared for any finished live, even one that is not on screen.
        if (livesAdapter == null) return;
        canGuideViewShow = false;
        // The LongBox carries the finished item's id in its duration field.
        long finishedId = event.getDuration();
        int position = livesAdapter.getPositionByItemId(finishedId);
        // Only the live on the current page shows the toast.
        if (position != curPosition) return;
        if (livesResponse == null) {
            // Without a list response yet, the toast is queued and shown once dataObserver
            // receives the list.
            missionsWhenGetLives.add(showLiveEndToastMission);
            return;
        }
        // An empty or missing list means no toast.
        if (livesResponse.data == null || livesResponse.data.size() == 0) return;
        showLiveEndToast();
    }

    private void showLiveEndToast() {
        // Captures curPosition at call time; onCountDownEnd later receives a position through
        // countdownEndCallback.
        int position = curPosition;
        liveEndToastView.showToast(DEFAULT_COUNTDOWN_SEC, position);
        removeGuideViewIfNeeded();
    }

    //对外接口相关=====================================================================================
    public void showGuideViewIfNeeded() {
        // Needs the config flag, an attached activity and a pending request from addMoreLives; the
        // flag is cleared before showing, so each request shows the guide at most once.
        if (!(Boolean) KvConfig.portraitLiveGuideViewShow.getValue()
                || getActivity() == null
                || !canGuideViewShow) return;
        // Skipped when the current live page asks to block the guide.
        if (blockByAD()) return;
        canGuideViewShow = false;
        guideView = new PortraitLiveGuideView(getActivity());
        ((ViewGroup) rootView).addView(guideView);
        guideView.showGuide();
    }

    public void hideGuideView() {
        removeGuideViewIfNeeded();
    }

    private void removeGuideViewIfNeeded() {
        // guideView is checked when the posted task runs, not at call time.
        HandlerUtils.post(() -> {
            if (guideView == null) return;
            guideView.postHideGuide();
        });
    }

    //数据相关=========================================================================================
    private void parseBundle() {
        // Missing arguments leave paramsBundle null and actionUrls empty.
        Bundle arguments = getArguments();
        if (arguments == null) return;
        paramsBundle = (VideoLiveBundleBean) arguments.getSerializable("bundle_key");
        String originalUrl = (String) arguments.getBundle("VideoLiveBundle").get("originalUrl");
        // When no originalUrl exists, one is built from the bean and written back into the nested
        // bundle, so later reads find it there.
        if (originalUrl == null) {
            originalUrl = PortraitLiveHelper.buildPortraitLiveUrl(paramsBundle);
            arguments.getBundle("VideoLiveBundle").putString("originalUrl", originalUrl);
        }
        // Index 0 is always the live that was opened.
        actionUrls.add(originalUrl);
    }

    private void tryAddMoreLives() {
        // Responses with a nonzero errcode add nothing.
        if (livesResponse == null || livesResponse.errcode != 0) return;
        List<String> nextLives = PortraitLiveHelper.collectActionUrls(livesResponse.data);
        addMoreLives(nextLives);
    }

    private void addMoreLives(List<String> nextActionUrls) {
        if (nextActionUrls == null || nextActionUrls.isEmpty()) return;
        // Sets the guide flag before showing the guide, so a non-empty batch of lives can show it.
        canGuideViewShow = true;
        showGuideViewIfNeeded();
        insertLivePages(nextActionUrls);
        fakeDragForPreheat();
    }

    private void insertLivePages(@NonNull List<String> nextActionUrls) {
        // Example: with 1 URL and 5 new ones, start is 1 and pages 1 to 5 are inserted after the
        // opened live.
        int start = actionUrls.size();
        actionUrls.addAll(nextActionUrls);
        livesAdapter.notifyItemRangeInserted(start, nextActionUrls.size());
        livesAdapter.updateHashToPosition();
    }

    //数据相关=========================================================================================
    private void recordPositions(int curPosition) {
        this.curPosition = curPosition;
    }

    private void selectFragment(int position) {
        Fragment fragment = livesAdapter.findFragment(getChildFragmentManager(), position);
        if (fragment instanceof SelectionListener) {
            ((SelectionListener) fragment).onSelected();
        }
    }

    private void unselectFragment(int position) {
        if (position == -1) return;
        Fragment fragment = livesAdapter.findFragment(getChildFragmentManager(), position);
        if (fragment instanceof SelectionListener) {
            ((SelectionListener) fragment).onUnselected(position);
        }
    }

    public void switchPrePage() {
        if (vp2Container == null) return;
        // Does nothing on page 0 or before the first selection.
        if (curPosition >= 1) {
            vp2Container.setCurrentItem(curPosition - 1);
        }
    }

    public void switchNextPage() {
        if (vp2Container == null) return;
        // There is no upper-bound check here.
        vp2Container.setCurrentItem(curPosition + 1);
    }

    private void tryReport(int oldPositionInt, int newPositionInt) {
        if (oldPositionInt == -1) {
            return;
        }
        //往上滑
        int direction = newPositionInt - oldPositionInt > 0 ?
                PortraitLivesPagerFragment.GESTURE_DIRECTION_UP :
                PortraitLivesPagerFragment.GESTURE_DIRECTION_DOWN;
        Fragment fragment = livesAdapter.findFragment(getChildFragmentManager(), oldPositionInt);
        if (fragment instanceof PortraitLiveFragment) {
            ((PortraitLiveFragment) fragment).reportScroll(direction);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the data listener so a late response does not reach a fragment that has no
        // views.
        if (dataCenter != null) {
            dataCenter.clearListener();
        }
        vp2Container.unregisterOnPageChangeCallback(cbPageChange);
    }

    @Override
    public void onDestroy() {
        // The toast is released and queued missions are dropped before unregistering from
        // EventBus.
        if (liveEndToastView != null) {
            liveEndToastView.release();
        }
        missionsWhenGetLives.clear();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
