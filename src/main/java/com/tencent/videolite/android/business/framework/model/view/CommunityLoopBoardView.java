/*
 * Shows a horizontally paged banner of LoopBoard entries that advances itself every five seconds,
 * plays a muted video on the selected page when playback is allowed, and reports a header color to
 * a listener. setData pads the board list with a copy of the last entry in front and a copy of the
 * first at the back, so paging past either end lands on a copy that onPageSelected swaps for the
 * real page without animation. Page selection, scroll state, player callbacks and attach and
 * detach all restart or cancel the one LoopRunnable queued on mHandler. The header color blends
 * the selected entry's topRectBgColor toward white by currentProgress, which updateProgress
 * derives from a scroll distance, and setBarColor reports it.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.ThreadManager;
import com.tencent.videolite.android.basicapi.AnimationUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.framework.model.CommunityLoopBoardModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionLoopViewPager;
import com.tencent.videolite.android.business.framework.ui.ImpressionViewPagerAdapter;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.simperadapter.pager.LoopBoardPagerAdapter;
import com.tencent.videolite.android.component.simperadapter.pager.ViewPagerAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.LoopBoard;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ads.impl.AbstractAdController;
import app.adapter.item.AbstractAdapterItem;
import app.identity.channel.ChannelUtils;
import app.player.callback.DataReceiver;
import app.player.callback.HeaderChangeHost;
import app.player.callback.HeaderChangeListener;
import app.player.callback.PlayerApiReceiver;
import app.board.pager.CommunityLoopBoardPager;
import app.board.pager.LoopBoardAdPager;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.ColorBlender;
import app.ai.digest.markdown.PlayerFlags;
import app.route2.ActionUtils;
import app.videoplayer.VideoInfoBean;
import app.videoplayer.VideoPlayer;
import n.z.h0.a.v2.report.ReportCenter;
import app.ui.util.ViewVisibilityUtil;

/**
 * 轮播图组件，自动轮播，5秒轮播
 */
public class CommunityLoopBoardView extends FrameLayout implements
        PlayerApiReceiver, DataReceiver, HeaderChangeHost {

    /**
     * Milliseconds between automatic page advances, used whenever startLoop is called without an
     * explicit delay.
     */
    public static final int LOOP_BOARD_DELAY_TIME = 5000;

    public static final int MAX_PERCENT = 50;

    public CommunityBoardIndicatorView indicatorView;

    /**
     * Points at cover_view_pager once setData has accepted a non-empty model; until then it is
     * null, which makes handleAd do nothing.
     */
    public SSViewPager mViewPager;
    public ImpressionLoopViewPager cover_view_pager;
    /**
     * Count of real boards, not counting the two padding copies; a value of 0 or 1 turns off
     * looping and the scroll and selection handlers.
     */
    public int itemNum;

    public @Nullable
    VideoPlayer mPurePlayerApi;

    public CommunityLoopBoardModel mModel;
    /**
     * Padded page list built by buildData: itemNum + 2 entries when there is more than one board,
     * otherwise the boards exactly as given.
     */
    public ArrayList<LoopBoard> mList;

    /**
     * Board of the most recently selected page, set by onPageSelect; it stays null until a page
     * has been selected.
     */
    public LoopBoard curSelectLoopBoard;
    public String topRectBgColor;
    public Context context;
    public ColorBlender linearGradientUtil;

    public AbstractAdapterItem curSelectPagerItem;


    /**
     * These selection fields are filled in by onPageSelect's delayed play step, so that
     * onAttachedToWindow can restart the same video in the same container.
     */
    public View curSelectItemView;
    public FrameLayout curSelectPlayerContainer;
    public ImageView curSelectPosterIv;
    public VideoInfoBean curSelectBean;
    /**
     * Real board position passed to onPageSelect, or -1 before any video has been started.
     */
    public int curSelectPos = -1;
    /**
     * Scroll progress from 0 to 1 set by updateProgress; getProgressColor blends the board color
     * toward white by this amount.
     */
    public float currentProgress;

    /**
     * Main-looper handler that carries only LoopRunnable in the shown code, so clearing it in
     * stopLoop cancels exactly the pending advance.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    public ViewGroup container;
    /**
     * Padded page index that checkLoop advances from; onPageSelected keeps it in step with manual
     * swipes.
     */
    public int currentPosition;
    public LoopRunnable mLoopRunnable;
    /**
     * Sent along with every header color; it is false for 500 ms after setData installs a new
     * adapter, and set back to true once the user starts dragging.
     */
    public boolean fromLoop = true;
    /**
     * Also the marker that setBarColor compares against: a color equal to this one is reported but
     * does not tint the top mask.
     */
    public int DEFAULT_COLOR = getResources().getColor(R.color.color_fff1253d);
    public int posterHeight;
    public HeaderChangeListener mOnLoopBoardColorChange;
    /**
     * Last progress value handed on by updateProgress; it starts at -1 so the first call is never
     * skipped.
     */
    public float lastProgress = -1;

    /**
     * Ad controllers shared with every LoopBoardAdPager through setAdCache; cleared whenever the
     * data is rebuilt and in onDestroy.
     */
    public ConcurrentHashMap<String, AbstractAdController> bannerAdDataHashMap = new ConcurrentHashMap<>();

    public CommunityLoopBoardView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CommunityLoopBoardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommunityLoopBoardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Inflates the layout into this view, sets the pager's impression flag from
     * ChannelUtils.isExempt(), then sizes the pager; updateUI reads cover_view_pager, so the
     * findViewById calls must run before it.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_loop_board_community, this, true);
        container = findViewById(R.id.container);
        cover_view_pager = findViewById(R.id.cover_view_pager);
        cover_view_pager.disallowImpress = ChannelUtils.isExempt();
        indicatorView = findViewById(R.id.indicator);
        updateUI(context);
    }

    private void updateUI(Context context) {
        // Height is (shorter screen side minus 32 dp) times 0.39941692; for example 1080 px minus
        // 32 dp at 96 px gives 984 × 0.3994, about 393 px. The same value is kept in posterHeight
        // for the progress math.
        int screeHeight = (int) ((UIHelper.getScreenMinSide(context) - UIHelper.dpToPx(context, 32.0F)) * 0.39941692F);
        posterHeight = screeHeight;
        UIHelper.setLayoutSize(cover_view_pager, -100, screeHeight);
        UIHelper.setRoundRectOutline(cover_view_pager, AppUIUtils.dip2px(6.0F));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Re-derives the pager height and posterHeight after a configuration change, so later
        // updateProgress calls use the new height.
        super.onConfigurationChanged(newConfig);
        if (getContext() != null) {
            updateUI(getContext());
        }
    }

    /**
     * view可见
     */
    public void onVisible() {
        // Reapplies the header color of the current board, blended by currentProgress, and resumes
        // the ad if the current page is an ad; before any selection it reports DEFAULT_COLOR
        // instead.
        if (curSelectLoopBoard != null) {
            setBarColor(getProgressColor(curSelectLoopBoard.topRectBgColor));
            if (curSelectPagerItem instanceof LoopBoardAdPager) {
                ((LoopBoardAdPager) curSelectPagerItem).resumeAd();
            }
        } else {
            setBarColor(DEFAULT_COLOR);
        }
    }

    /**
     * view不可见
     */
    public void invisible() {
        // Passes type 1 to every ad pager's handleAction, the same value onDetachedFromWindow
        // sends.
        handleAd(1);
    }

    public void onDestroy() {
        // Passes type 2, the same value setData sends before replacing the pages, then drops the
        // cached ad controllers.
        handleAd(2);
        bannerAdDataHashMap.clear();
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The checks run on an IO thread through ThreadManager, while player work and the ad
        // resume are posted back with HandlerUtils; startLoop may be called from here because it
        // only posts to the main-looper mHandler.
        ThreadManager.getInstance().execIo(new Runnable() {
            @Override
            public void run() {
                // With no selection yet, or with a board that cannot play video, only the
                // auto-advance restarts; a single board has its selection run here because
                // onPageSelected ignores one-item lists.
                if (curSelectLoopBoard == null) {
                    startLoop(false);
                    if (itemNum == 1 && isVisible()) {
                        onPageSelectOneItem();
                    }
                    return;
                }
                if (!canPlayVideo(curSelectLoopBoard)) {
                    startLoop(false);
                    if (itemNum == 1 && isVisible()) {
                        onPageSelectOneItem();
                    }
                    HandlerUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            if (curSelectPagerItem != null && curSelectPagerItem instanceof LoopBoardAdPager) {
                                ((LoopBoardAdPager) curSelectPagerItem).resumeAd();
                            }
                        }
                    });
                    return;
                }
                // Requires the view's context to be an Activity, as the cast shows, and skips
                // replay while that Activity is finishing.
                Activity context = (Activity) getContext();
                if (context == null || context.isFinishing() || curSelectPagerItem == null) {
                    return;
                }
                // All five saved fields come from onPageSelect's delayed play step; if that step
                // never ran, nothing is replayed.
                if (curSelectItemView == null || curSelectPlayerContainer == null || curSelectBean == null || curSelectPosterIv == null
                        || mPurePlayerApi == null) {
                    return;
                }
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        // Replays the last selected video muted into the saved container, passing
                        // true for the third argument where onPageSelect passes false.
                        mPurePlayerApi.setMuted(true);
                        mPurePlayerApi.play(curSelectPlayerContainer, curSelectBean, true
                                , new PlayListener(curSelectPosterIv, curSelectBean, curSelectPos));
                    }
                });
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancels the pending advance, unmutes the shared player and passes type 1 to the ad
        // pagers.
        super.onDetachedFromWindow();
        stopLoop();
        if (mPurePlayerApi != null) {
            mPurePlayerApi.setMuted(false);
        }
        handleAd(1);
    }

    /**
     * Forwards type to handleAction of each LoopBoardAdPager in the adapter's data; does nothing
     * until setData has set mViewPager and an adapter.
     */
    private void handleAd(int type) {
        if (mViewPager == null) {
            return;
        }
        PagerAdapter pagerAdapter = mViewPager.getAdapter();
        if (pagerAdapter == null) {
            return;
        }

        if (pagerAdapter instanceof ImpressionViewPagerAdapter) {
            List<AbstractAdapterItem> data = ((ImpressionViewPagerAdapter) pagerAdapter).getData();
            for (AbstractAdapterItem item : data) {
                if (item instanceof LoopBoardAdPager) {
                    ((LoopBoardAdPager) item).handleAction(type);
                }
            }
        }
    }

    @Override
    public void setData(Object object) {
        // The same model instance skips rebuilding; mModel is assigned before the emptiness check,
        // so an empty model replaces the reference while leaving the old pages on screen.
        if (object == mModel) {
            return;
        }

        mModel = (CommunityLoopBoardModel) object;
        if (mModel == null || mModel.mOriginData == null || mModel.mOriginData.boardList == null || mModel.mOriginData.boardList.size() == 0) {
            return;
        }
        mViewPager = cover_view_pager;

        // Sends type 2 to the old adapter's ad pagers before buildData replaces mList and clears
        // the ad cache.
        handleAd(2);

        buildData();
        // 初始化adapter
        ImpressionViewPagerAdapter adapter = new ImpressionViewPagerAdapter(cover_view_pager, mList) {
            @Override
            public AbstractAdapterItem convertMapping(Object object) {
                // Boards with a non-empty externalAdId become ad pagers sharing
                // bannerAdDataHashMap; all other boards become CommunityLoopBoardPager instances.
                LoopBoard loopBoard = (LoopBoard) object;
                if (!TextUtils.isEmpty(loopBoard.externalAdId)) {
                    return createAdLoopBoardPager(loopBoard);
                } else {
                    CommunityLoopBoardPager pager = new CommunityLoopBoardPager(loopBoard);
                    pager.setPosition(mList.size());
                    return pager;
                }
            }

        };
        adapter.setOnPageListener(new ViewPagerAdapter.OnPageListener() {
            @Override
            public void onClick(View view, int position, int innerPos) {
                List<LoopBoard> list = mList;
                if (list == null || list.size() <= 0) {
                    return;
                }
                // position is a padded index, so a click on an edge copy reports and dispatches
                // the duplicated board, which holds the same data as the real page.
                if (position > -1 && position < mList.size()) {
                    reportUidView(view, mList.get(position).poster.impression, "clck");
                    pagerClick(view.getContext(), mList, position);
                }
            }
        });

        ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
                CommunityLoopBoardView.this.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                CommunityLoopBoardView.this.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                CommunityLoopBoardView.this.onPageSelected(adapter, position);
            }
        };
        // Removing the old listeners keeps a previous adapter's handler from reacting to the new
        // pages after a second setData.
        cover_view_pager.clearOnPageChangeListeners();
        cover_view_pager.addOnPageChangeListener(pageListener);
        cover_view_pager.setAdapter(adapter);
        // Header colors reported while the first page is being selected are flagged false; the
        // posted runnable switches the flag back after 500 ms.
        fromLoop = false;
        // Padded index 1 is the first real board: with boards A, B, C the list is [C, A, B, C, A]
        // and item 1 is A. A single board gets no page-change callback, so its selection is run
        // directly.
        if (itemNum > 1) {
            mViewPager.setCurrentItem(1);
        } else if (itemNum == 1) {
            indicatorView.setSelect(0);
            onPageSelectOneItem();
        }
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                fromLoop = true;
            }
        }, 500);
        if (curSelectLoopBoard != null) {
            setBarColor(getProgressColor(curSelectLoopBoard.topRectBgColor));
        } else {
            setBarColor(DEFAULT_COLOR);
        }
    }

    @NonNull
    final LoopBoardAdPager createAdLoopBoardPager(LoopBoard loopBoard) {
        LoopBoardAdPager pager = new LoopBoardAdPager(loopBoard);
        // The ad pager is given the padded list size, not itemNum.
        pager.setItemCount(mList.size());
        pager.setAdCache(bannerAdDataHashMap);
        return pager;
    }


    private void pagerClick(Context context, ArrayList<LoopBoard> list, int index) {

        // An out-of-range index is ignored, and the action is dispatched only when the board, its
        // poster and its action all exist.
        if (index < 0 || index >= list.size()) {
            return;
        }
        LoopBoard loopBoard = list.get(index);
        if (loopBoard != null && loopBoard.poster != null && loopBoard.poster.action != null) {
            ActionUtils.dispatchAction(context, loopBoard.poster.action);
        }
    }

    private void buildData() {
        itemNum = mModel.mOriginData.boardList.size();
        indicatorView.setCount(itemNum);
        mList = new ArrayList<>();
        // Clears the ad cache so that controllers from the previous board list are not reused by
        // the new ad pagers.
        bannerAdDataHashMap.clear();
        // Example: boards [A, B, C] give i=0 → C, i=1..3 → A, B, C and i=4 → A, so the list is [C,
        // A, B, C, A]; a single board yields [A] with no padding.
        if (itemNum > 1) {
            for (int i = 0; i < mModel.mOriginData.boardList.size() + 2; i++) {
                if (i == 0) {//第一个位置
                    mList.add(mModel.mOriginData.boardList.get(itemNum - 1));
                } else if (i == itemNum + 1) {//最后一个位置
                    mList.add(mModel.mOriginData.boardList.get(0));
                } else {
                    mList.add(mModel.mOriginData.boardList.get(i - 1));
                }
            }
        } else {
            mList.addAll(mModel.mOriginData.boardList);
        }
    }

    @Override
    public void setPlayerApi(VideoPlayer player) {
        mPurePlayerApi = player;
    }

    @Override
    public void setOnChangeHeaderListener(HeaderChangeListener listener) {
        mOnLoopBoardColorChange = listener;
    }

    /**
     * True only when the view is shown and getLocalVisibleRect reports some part of it as visible
     * on screen.
     */
    final boolean isVisible() {
        if (isShown()) {
            Rect rect = new Rect();
            return getLocalVisibleRect(rect);
        }
        return false;
    }

    /**
     * True only when PlayerFlags.isPlaybackSuppressed() returns true, the board has info with a
     * non-empty vid, and the app is not in picture-in-picture mode.
     */
    final boolean canPlayVideo(LoopBoard loopBoard) {
        return PlayerFlags.isPlaybackSuppressed()
                && loopBoard.info != null && !TextUtils.isEmpty(loopBoard.info.vid)
                && !PictureInPictureModeObserver.isInPictureInPictureMode();
    }

    final void startLoop(boolean immediate) {
        startLoop(immediate, LOOP_BOARD_DELAY_TIME);
    }

    /**
     * With 0 or 1 boards nothing is scheduled; any pending runnable is removed first so at most
     * one advance is queued, and the runnable is created once and then reused.
     */
    private void startLoop(boolean immediate, long delayMillis) {
        if (itemNum <= 1) {
            return;
        }
        mHandler.removeCallbacksAndMessages(null);
        if (mLoopRunnable == null) {
            mLoopRunnable = new LoopRunnable(this);
        }
        if (immediate) {
            mHandler.post(mLoopRunnable);
        } else {
            mHandler.postDelayed(mLoopRunnable, delayMillis);
        }
    }

    private void stopLoop() {
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Holds the view weakly so a queued advance does not keep a detached view reachable; it does
     * nothing once the view has been collected or its Activity is finishing.
     */
    public static class LoopRunnable implements Runnable {

        public LoopRunnable(CommunityLoopBoardView view) {
            weakRef = new WeakReference<>(view);
        }

        public WeakReference<CommunityLoopBoardView> weakRef;

        @Override
        public void run() {
            if (weakRef == null) {
                return;
            }
            CommunityLoopBoardView view = weakRef.get();
            if (view == null) {
                return;
            }
            Activity context = (Activity) view.getContext();
            if (context == null || context.isFinishing()) {
                return;
            }
            view.checkLoop();
        }
    }

    /**
     * Moves forward one padded index modulo itemNum + 2; with 3 boards, index 3 becomes 4, the
     * copy of A, which onPageSelected then swaps for 1. When the view is hidden it schedules
     * another check instead of paging.
     */
    private void checkLoop() {
        if (isVisible()) {
            currentPosition = (currentPosition + 1) % (itemNum + 2);
            if (mViewPager != null) {
                mViewPager.setCurrentItem(currentPosition);
            }
        } else {
            startLoop(false);
        }
    }

    /**
     * 视图状态改变
     *
     * @param state 视图状态
     */
    private void onPageScrollStateChanged(int state) {

        // Idle restarts the five-second countdown, and dragging cancels it and marks later colors
        // as coming from the loop; other states leave the loop unchanged.
        if (itemNum <= 1) {
            return;
        }
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                startLoop(false);
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                stopLoop();
                fromLoop = true;
                break;
        }
    }

    /**
     * 视图滚动
     *
     * @param position             页面位置
     * @param positionOffset       偏移百分比
     * @param positionOffsetPixels 偏移像素
     */
    private void onPageScrolled(int position, float positionOffset,
                                int positionOffsetPixels) {

        if (itemNum <= 1) {
            return;
        }
        // Blends the header between the colors of mList[index] and mList[nextIndex] by the swipe
        // offset, after getRealPosition maps the edge copies onto their real pages.
        int index = getRealPosition(position);
        int nextIndex = (index + 1) % itemNum;
        if (mList != null && mList.size() > index && mList.size() > nextIndex) {
            String topColor = mList.get(index).topRectBgColor;
            String nextTopColor = mList.get(nextIndex).topRectBgColor;
            int progressColor = getProgressColor(topColor);
            int nextColor = getProgressColor(nextTopColor);
            setLoopBgProgress(progressColor, nextColor, positionOffset);
        }
    }

    @NonNull
    private String getDefaultLoopBgEndColor() {
        return "#FFFFFF";
    }

    /**
     * Returns the parsed topColor blended toward white by currentProgress; if either color fails
     * to parse, it returns the parsed topColor unchanged, which is ColorUtils.INVALID when
     * topColor itself did not parse.
     */
    private int getProgressColor(String topColor) {
        int startEndColor = ColorUtils.parseColor(topColor, ColorUtils.INVALID);
        int endEndColor = ColorUtils.parseColor(getDefaultLoopBgEndColor(), ColorUtils.INVALID);
        if (startEndColor == ColorUtils.INVALID || endEndColor == ColorUtils.INVALID) {
            return startEndColor;
        }
        linearGradientUtil = new ColorBlender(startEndColor, endEndColor);
        return linearGradientUtil.colorAt(currentProgress);
    }

    /**
     * Example with 3 boards: 0 → 3, 4 → 1, 2 → 2; values of itemNum + 2 or more are returned
     * unchanged.
     */
    private int getRealPosition(int position) {
        if (position < (itemNum + 2)) {
            if (position == 0) {
                position = itemNum;
            } else if (position == (itemNum + 1)) {
                position = 1;
            }
        }
        return position;
    }

    /**
     * 当前视图的位置
     *
     * @param adapter  适配器
     * @param position 位置
     */
    private void onPageSelected(LoopBoardPagerAdapter adapter, int position) {

        if (itemNum <= 1) {
            return;
        }
        // Landing on the padded copy at either end jumps without animation to the real page
        // holding the same board; that jump fires onPageSelected again for the real page, where
        // the real work happens.
        if (mViewPager.getCurrentItem() == 0) {
            mViewPager.setCurrentItem(itemNum, false);
            return;
        }
        if (mViewPager.getCurrentItem() == (itemNum + 1)) {
            mViewPager.setCurrentItem(1, false);
            return;
        }

        AbstractAdapterItem pagerItem = adapter.getItem(position);

        //第一个位置
        if (position == (mList.size() - 1)) {
            // Keeps currentPosition on a real page for checkLoop: the last padded index maps to 1,
            // and index 0 maps to mList.size() - 2, which equals itemNum.
            currentPosition = 1;
        } else if (position == 0) {//最后一个位置
            currentPosition = mList.size() - 2;
        } else {
            currentPosition = position;
        }

        // After this mapping, position 1..itemNum both indexes mList and selects indicator slot
        // position - 1.
        position = getRealPosition(position);

        if (position < (itemNum + 2)) {
            indicatorView.setSelect(position - 1);
        }
        LoopBoard curSelectLoopBoard = mList.get(position);

        List<AbstractAdapterItem> adapterData = adapter.getData();
        // Pauses every ad pager and tells each one the new position, then resumes only the
        // selected one, so that only one ad runs at a time.
        for (AbstractAdapterItem adapterItem : adapterData) {
            if (adapterItem instanceof LoopBoardAdPager) {
                ((LoopBoardAdPager) adapterItem).pauseAd();
                ((LoopBoardAdPager) adapterItem).setPosition(position);
            }
        }
        if (pagerItem instanceof LoopBoardAdPager) {
            ((LoopBoardAdPager) pagerItem).resumeAd();

        }
        onPageSelect(position, curSelectLoopBoard, pagerItem);
    }

    /**
     * Selection path for a one-board list, which onPageSelected skips; it is also re-run after
     * player state 8. It uses adapter item 0 and mList[0], then colors the header from
     * this.curSelectLoopBoard, which onPageSelect has just set.
     */
    final void onPageSelectOneItem() {
        LoopBoardPagerAdapter adapter = (LoopBoardPagerAdapter) cover_view_pager.getAdapter();
        if (mList == null || adapter == null) {
            return;
        }
        LoopBoard curSelectLoopBoard = mList.get(0);
        AbstractAdapterItem pagerItem = adapter.getItem(0);
        if (pagerItem instanceof LoopBoardAdPager) {
            ((LoopBoardAdPager) pagerItem).setPosition(0);
        }
        onPageSelect(0, curSelectLoopBoard, pagerItem);
        if (curSelectLoopBoard != null) {
            int progressColor = getProgressColor(this.curSelectLoopBoard.topRectBgColor);
            setBarColor(progressColor);
        } else {
            setBarColor(DEFAULT_COLOR);
        }
    }

    /**
     * Records the selection and chooses between autoplay and paging. If the board cannot play
     * video, it stops the player and restarts the countdown. Otherwise it cancels the countdown
     * and, after 1000 ms, plays the video muted in the page's pure_player_container. A disabled
     * player retries paging in 2500 ms; a hidden view or missing item view restarts the normal
     * countdown.
     */
    private void onPageSelect(int mPosition, LoopBoard LoopBoard, AbstractAdapterItem pagerItem) {

        this.curSelectLoopBoard = LoopBoard;
        if (this.curSelectLoopBoard != null && !TextUtils.isEmpty(LoopBoard.topRectBgColor)) {
            this.topRectBgColor = this.curSelectLoopBoard.topRectBgColor;
        }
        this.curSelectPagerItem = pagerItem;

        if (!canPlayVideo(curSelectLoopBoard)) {
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (mPurePlayerApi != null) {
                        mPurePlayerApi.stopPlay();
                    }
                    startLoop(false);
                }
            });
            return;
        }
        stopLoop();
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                Activity context = (Activity) getContext();
                if (context == null || context.isFinishing() || pagerItem == null) {
                    return;
                }
                if (mPurePlayerApi != null && !mPurePlayerApi.isEnabled()) {
                    startLoop(false, 2500);
                    return;
                }
                if (!isVisible()) {
                    startLoop(false);
                    return;
                }
                View itemView = pagerItem.getItemView();
                if (itemView == null) {
                    startLoop(false);
                    return;
                }
                if (itemView != null) {
                    Rect rect = new Rect();
                    itemView.getLocalVisibleRect(rect);

                    FrameLayout targetPlayContainer = itemView.findViewById(R.id.pure_player_container);
                    ImageView targetPosterIv = (ImageView) itemView.findViewById(R.id.board_image_view);
                    // Play parameters come from the board's stream info and poster image, marked
                    // live and carrying the poster impression; the fields saved below are what
                    // onAttachedToWindow replays.
                    VideoInfoBean bean = PlayerFlags.buildPlayParamsFromStream(LoopBoard.info, LoopBoard.poster.imageUrl);
                    bean.live = true;
                    bean.impression = LoopBoard.poster.impression;
                    if (mPurePlayerApi != null) {
                        mPurePlayerApi.setMuted(true);
                        mPurePlayerApi.play(targetPlayContainer, bean, false, new PlayListener(targetPosterIv, bean, mPosition));
                    }
                    curSelectItemView = itemView;
                    CommunityLoopBoardView.this.curSelectPlayerContainer = targetPlayContainer;
                    curSelectPosterIv = targetPosterIv;
                    curSelectPos = mPosition;
                    curSelectBean = bean;
                }
            }
        }, 1000);
    }


    /**
     * Links player callbacks to the carousel timer and to the poster image over the video: state 5
     * hides the poster, while the end of playback and states 2, 4, 6, 7 and 8 show it again.
     */
    public class PlayListener implements VideoPlayer.PlaybackListener {

        public ImageView posterIv;
        public VideoInfoBean bean;
        public int position;

        public PlayListener(ImageView posterIv, VideoInfoBean bean, int position) {
            this.posterIv = posterIv;
            this.bean = bean;
            this.position = position;
        }

        @Override
        public void onStart(VideoInfoBean data) {
            // When the matching video starts, the next advance is scheduled 3 seconds later
            // instead of waiting for the video.
            if (data.vid.equals(this.bean.vid)) {
                startLoop(false, 3000);
            }
        }

        @Override
        public void onEnd(VideoInfoBean data) {
            if (data != null && data.vid != null && bean != null) {
                if (data.vid.equals(bean.vid)) {
                    AnimationUtils.fadeInPosted(posterIv, 100);
                }
            }
        }

        @Override
        public void onUpdateState(int state) {
            // State 5 fades the poster out over 200 ms and cancels the advance. State 8 shows the
            // poster and advances at once, re-running the one-board selection when there is one
            // board. State 2 only shows the poster. States 4, 6 and 7 show it and restart the
            // five-second countdown.
            if (state == 2) {
                AnimationUtils.fadeInPosted(posterIv, 0);
            } else if (state == 8) {
                AnimationUtils.fadeInPosted(posterIv, 0);
                startLoop(true);
                if (itemNum == 1) {
                    onPageSelectOneItem();
                }

            } else if (state == 5) {
                AnimationUtils.fadeOutPosted(posterIv, 200);
                stopLoop();
            } else if (state == 6) {
                AnimationUtils.fadeInPosted(posterIv, 0);
                startLoop(false);
            } else if (state == 4 || state == 7) {
                AnimationUtils.fadeInPosted(posterIv, 0);
                startLoop(false);
            }
        }
    }

    /**
     * String overload used by updateProgress with the stored topRectBgColor and white; it gives up
     * silently if either color fails to parse.
     */
    private void setLoopBgProgress(String startColor, String endColor, float progress) {
        float offset = progress;
        int startEndColor = ColorUtils.parseColor(startColor, ColorUtils.INVALID);
        int endEndColor = ColorUtils.parseColor(endColor, ColorUtils.INVALID);
        if (startEndColor == ColorUtils.INVALID || endEndColor == ColorUtils.INVALID) {
            return;
        }
        linearGradientUtil = new ColorBlender(startEndColor, endEndColor);
        int progressColor = linearGradientUtil.colorAt(offset);
        setBarColor(progressColor);
    }

    private void setLoopBgProgress(int startColor, int endColor, float progress) {
        float offset = progress;
        if (startColor == ColorUtils.INVALID || endColor == ColorUtils.INVALID) {
            return;
        }
        linearGradientUtil = new ColorBlender(startColor, endColor);
        int progressColor = linearGradientUtil.colorAt(offset);
        setBarColor(progressColor);
    }

    private String getTopRectBgColor() {
        return topRectBgColor;
    }


    /**
     * Posted to the main thread through HandlerUtils; colors other than DEFAULT_COLOR are reported
     * and applied to the mask drawable even without a listener, while DEFAULT_COLOR is only
     * reported.
     */
    private void setBarColor(final int progressColor) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (progressColor != DEFAULT_COLOR) {
                    if (mOnLoopBoardColorChange != null) {
                        mOnLoopBoardColorChange.onHeaderVisibilityChanged(progressColor, fromLoop);
                    }
                    updateTopMask(progressColor);
                } else if (mOnLoopBoardColorChange != null) {
                    mOnLoopBoardColorChange.onHeaderVisibilityChanged(DEFAULT_COLOR, fromLoop);
                }
            }
        });
    }

    private int getLoopBoardViewVisibilityPercent() {
        Rect rect = new Rect();
        if (isShown()) {
            getGlobalVisibleRect(rect);
            return ViewVisibilityUtil.visiblePercent(rect, this);
        }
        return 0;
    }

    /**
     * Distance as a rounded percentage of posterHeight; returns 0 while the height is still 0,
     * which avoids dividing by zero.
     */
    private int getLoopBoardViewVisibilityPercent(int distance) {
        if (posterHeight == 0) {
            return 0;
        }
        return Math.round(distance * 100.0f / posterHeight);
    }

    /**
     * Doubles the percentage and clamps the result to 0..1, so the full color shift is reached at
     * half of posterHeight: with posterHeight 400, distance 100 gives 25, then 50, then 0.5;
     * distance 300 caps at 1.0; a negative distance gives 0.
     */
    private float getLoopBoardProgress(int distance) {
        int loopBoardViewVisibilityPercent = getLoopBoardViewVisibilityPercent(distance);
        float percent = Math.min(100f, loopBoardViewVisibilityPercent * 2f);
        float progress = percent * 1f / 100;
        if (progress < 0) {
            progress = 0;
        }
        if (progress > 1) {
            progress = 1;
        }
        return progress;
    }

    /**
     * Skips repeated progress values; otherwise it recolors the header from the stored
     * topRectBgColor toward white and reports the progress to the listener with 0 as the second
     * argument.
     */
    public void updateProgress(int distance) {
        currentProgress = getLoopBoardProgress(distance);
        if (lastProgress == currentProgress) {
            return;
        }
        setLoopBgProgress(getTopRectBgColor(), getDefaultLoopBgEndColor(), currentProgress);
        if (mOnLoopBoardColorChange != null) {
            mOnLoopBoardColorChange.onHeaderOffsetChanged(currentProgress, 0);
        }
        lastProgress = currentProgress;
    }

    private void updateTopMask(int progressColor) {
        // mutate() keeps the color filter from changing other users of the shared drawable
        // resource.
        Drawable resource = mViewPager.getResources().getDrawable(R.drawable.bg_banner_mask_top);
        Drawable mutate = resource.mutate();
        mutate.setColorFilter(progressColor, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Reports only when the impression's report params parse into a non-empty map, and tags the
     * view with the element id and params before sending the event named actionType.
     */
    public void reportUidView(View view, Impression impression, String actionType) {
        if (impression != null) {
            Map<String, Object> map = ImpressionHelper.parseReportParamsAsObjects(impression.reportParams);
            if (map != null && map.size() > 0) {
                ReportCenter.getReportProvider().setElementId(view, impression.reportKey);
                ReportCenter.getReportProvider().setElementParams(view, map);
                ReportCenter.getReportProvider().reportSimpleEvent(actionType, map);
            }
        }
    }
}
