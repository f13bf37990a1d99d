/*
 * Runs a horizontally looping banner carousel: it builds a padded board list, feeds it to a pager
 * adapter, and auto-advances pages on a main-thread handler timer. Each selected page can start a
 * muted inline player: directly from a vid, or after a network request when the board has a pid. A
 * live-stream timeout on a second handler moves the carousel on if playback does not start in
 * time. Page scrolls and the external scroll offset reported through updateProgress blend the
 * board's colour toward white and push header colour changes to the registered
 * HeaderChangeListener. Ad pages are paused, resumed and released through LoopBoardAdPager,
 * sharing one controller cache.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.ThreadManager;
import com.tencent.videolite.android.basicapi.AnimationUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.LoopBoardModel;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.ui.ImpressionLoopViewPager;
import com.tencent.videolite.android.business.framework.ui.ImpressionViewPagerAdapter;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.component.simperadapter.pager.LoopBoardPagerAdapter;
import com.tencent.videolite.android.component.simperadapter.pager.ViewPagerAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.GetPidPlayInfoRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GetPidPlayInfoResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LoopBoard;
import com.tencent.videolite.android.datamodel.cctvjce.ONALoopBoardItem;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import ads.impl.AbstractAdController;
import ads.impl.BannerAdHelper;
import app.route2.ActionUtils;
import app.identity.channel.ChannelUtils;
import app.config.flags.KvConfig;
import app.player.callback.DataReceiver;
import app.player.callback.HeaderChangeHost;
import app.player.callback.HeaderChangeListener;
import app.player.callback.PlayerApiReceiver;
import app.ai.digest.markdown.ColorBlender;
import app.ai.digest.markdown.PageReporter2;
import app.ai.digest.markdown.PlayerFlags;
import app.board.pager.LoopBoardAdPager;
import app.dlna.ServiceRegistry;
import app.dlna.VideoPageHelper;
import app.adapter.item.AbstractAdapterItem;
import app.eventbus.index.log.api.LogHelper;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.videoplayer.VideoInfoBean;
import app.videoplayer.VideoPlayer;
import n.z.h0.a.v2.report.ReportCenter;
import app.common.GsonUtil;
import app.net.util.NetworkUtil;
import app.ui.util.DebounceClickListener;
import app.ui.util.ViewVisibilityUtil;

/**
 * Callers must call setPlayerApi and setOnChangeHeaderListener before setData for playback and
 * header colours to work; both fields are null-checked on most paths, but not inside the live
 * timeout or the play callbacks in handlePlay.
 */
public class LoopBoardView extends FrameLayout
        implements PlayerApiReceiver, DataReceiver, HeaderChangeHost {

    public static final String TAG = "LoopBoardView";
    public static final int LOOP_BOARD_DELAY_TIME = 5000; // 轮播延时
    public static final int MAX_PERCENT = 50; // 最高可见度
    public ImageView bannerMaskTop; // 顶部遮罩的引用
    public CommentBgView container;
    public TextView boardRightIndicator;
    public ImpressionLoopViewPager mViewPager;
    /**
     * Padded copy of the boards when there is more than one: index 0 holds the last board and
     * index itemNum+1 holds the first, so the real boards sit at 1..itemNum.
     */
    public ArrayList<LoopBoard> mList;
    /**
     * Count of real boards, without the two padding copies; 0 or 1 turns off looping, scroll
     * colour blending and the loop timer.
     */
    public int itemNum;
    public LoopRunnable mLoopRunnable;
    public boolean isShowBlurLayer; // 是否有顶部模糊遮罩
    public VideoPlayer mPurePlayerApi;
    /**
     * Index into the padded list (1..itemNum in steady state), advanced by checkLoop and compared
     * with PlayListener.position so only the listener of the shown page reacts.
     */
    public int currentPosition; // 记录当前位置
    public ImageView ivMore;
    public HeaderChangeListener mOnLoopBoardColorChange;
    public Object dataObj;
    public LoopBoardPagerAdapter coverViewPagerAdapter;
    public Action moreAction;
    public String topRectBgColor;
    /**
     * Header fade progress in 0..1 from updateProgress; also used by getProgressColor, so page
     * colours are blended by the same amount.
     */
    public float currentProgress;
    public int posterHeight;
    public Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Passed to every header visibility callback; set false for 500 ms after setData and true
     * again when the user drags.
     */
    public boolean fromLoop = true;
    public int defaultColor = getResources().getColor(R.color.color_fff1253d);
    /**
     * Starts at -1 so the first updateProgress call always gets past the equality check.
     */
    public float lastProgress = -1.0f; // 最后一次进度
    /*直播需要的变量start*/
    public LoopBoard curSelectLoopBoard;
    public View curSelectItemView;
    public FrameLayout curSelectPlayerContainer;
    public VideoInfoBean curSelectBean;
    public int curSelectPos = -1;
    public ImageView curSelectPosterIv;
    public Handler liveHandler = new Handler(Looper.getMainLooper());
    /**
     * Ad controllers shared by every LoopBoardAdPager through setAdCache; cleared when the board
     * list is rebuilt and in onDestroy.
     */
    public ConcurrentHashMap<String, AbstractAdController> bannerAdDataHashMap = new ConcurrentHashMap<>();
    /**
     * The default of 8000 ms is replaced in initView by the value parsed from
     * KvConfig.bannerLiveTime.
     */
    public BannerLiveBean bannerLiveBean = new BannerLiveBean(8000);
    /*直播需要的变量end*/

    public int margin = 16;

    /* 当前选中的Pager */
    public AbstractAdapterItem curSelectPagerItem;
    /**
     * Pager position last passed to stopPlayAndUpdateScrollPosition; handlePlayer compares new
     * scroll positions against it.
     */
    public int curPositionByScroll;

    public LoopBoardView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LoopBoardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoopBoardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Debounced so rapid taps on the more icon fire one action and one click report.
     */
    public DebounceClickListener onMoreClickListener = new DebounceClickListener(view -> {
        onMoreClick();
        EventCollector.getInstance().onViewClicked(view);
    });

    /**
     * The context is later cast to Activity, so this view must be inflated with an Activity
     * context.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(getLayoutResId(), this, true);
        container = (CommentBgView) findViewById(R.id.container);
        mViewPager = (ImpressionLoopViewPager) findViewById(R.id.cover_view_pager);
        mViewPager.disallowImpress = ChannelUtils.isExempt();
        ivMore = (ImageView) findViewById(R.id.iv_more);
        bannerMaskTop = (ImageView) findViewById(R.id.banner_mask_top);
        boardRightIndicator = (TextView) findViewById(R.id.board_right_indicator);
        adjustViewPagerHeight(context);
        // Overwrites the field's default live timeout with the config JSON; the value feeds the
        // live timeout in handlePlay.
        bannerLiveBean = GsonUtil.getGson().fromJson((String) KvConfig.bannerLiveTime.get(), BannerLiveBean.class);
        ivMore.setOnClickListener(onMoreClickListener);
        updateMoreReport();
    }

    private void updateMoreReport() {
        ReportCenter.getReportProvider().setElementId(ivMore, "deep_reading_entrance");
        ReportCenter.getReportProvider().bindExposure(ivMore);
        ReportCenter.getReportProvider().traverseExposure();
    }

    public int getLayoutResId() {
        return R.layout.item_loop_board;
    }

    public void adjustViewPagerHeight(Context context) {
        // 0.5625 is 9/16 of the activity's short side, e.g. a 1080 px short side gives 607 px;
        // posterHeight is also the divisor for the scroll-progress percent.
        posterHeight = (int) (UIHelper.getActivityShortSide((Activity) context) * 0.5625f);
        UIHelper.setLayoutSize(mViewPager, -100, posterHeight);
    }

    /**
     * Rebuilds mList and itemNum from the model's boardList; does nothing when dataObj is not a
     * LoopBoardModel or has no origin data.
     */
    public void buildData() {
        if (dataObj instanceof LoopBoardModel) {
            LoopBoardModel boardModel = (LoopBoardModel) dataObj;
            if (boardModel.mOriginData != null) {
                updateBoardList(((ONALoopBoardItem) boardModel.mOriginData).boardList);
            }
        }
    }

    public CommentBgView getContainer() {
        return container;
    }

    public ViewGroup getADProContainer() {
        return container;
    }

    public boolean isInPip() {
        return PipControllerUtils.isInPip((Activity) getContext());
    }

    /**
     * Accepts only a LoopBoardModel whose boardList is non-empty; as a side effect copies the
     * blur-layer flag (forced off for gray models) and the more action.
     */
    public boolean isValidAndUpdateData() {
        if (dataObj instanceof LoopBoardModel) {
            LoopBoardModel boardModel = (LoopBoardModel) dataObj;
            if (boardModel != null
                    && boardModel.mOriginData != null
                    && ((ONALoopBoardItem) boardModel.mOriginData).boardList != null
                    && ((ONALoopBoardItem) boardModel.mOriginData).boardList.size() != 0) {
                isShowBlurLayer = ((ONALoopBoardItem) boardModel.mOriginData).isShowBlurLayer && !boardModel.isGray;
                moreAction = ((ONALoopBoardItem) boardModel.mOriginData).moreAction;
                return true;
            }
        }
        return false;
    }

    /**
     * Height is recomputed here because the activity's short side may differ from when the view
     * was inflated.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        adjustViewPagerHeight(getContext());
        // The loop stopped in onDetachedFromWindow starts again, as in CommunityLoopBoardView.
        // mHandler uses the main looper, so startLoop is safe from the IO thread.
        ThreadManager.getInstance().execIo(new Runnable() {
            @Override
            public void run() {
                startLoop(false);
            }
        });
    }

    /**
     * Stopping the timer here keeps the loop from advancing while detached; the player is unmuted
     * because onPageSelect mutes it for inline banner playback.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopLoop();
        if (mPurePlayerApi != null) {
            mPurePlayerApi.setMuted(false);
        }
        handleAd(1);
    }

    /**
     * In picture-in-picture the layout is left alone; posterHeight is not updated here, only the
     * pager's height.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isInPip()) {
            return;
        }
        int tmpHeight = (int) (UIHelper
                .getActivityShortSide((Activity) getContext()) * 0.5625f);
        UIHelper.setLayoutSize(mViewPager, -100, tmpHeight);
    }

    /**
     * Releases ad pages with action 2 and drops all cached ad controllers.
     */
    public void onDestroy() {
        handleAd(2);
        bannerAdDataHashMap.clear();
    }

    /**
     * Re-applies the header URL, colour and ad state for the page that was selected before the
     * view was hidden; a single board is re-selected because it never gets an onPageSelected
     * callback.
     */
    public void onVisible() {
        // 当前轮播位置
        if (curSelectLoopBoard != null) {
            onChangeUrl(curSelectLoopBoard);
            setBarColor(getProgressColor(curSelectLoopBoard.topRectBgColor));
            if (curSelectPagerItem instanceof LoopBoardAdPager) {
                ((LoopBoardAdPager) curSelectPagerItem).resumeAd();
            }
        } else {
            setBarColor(defaultColor);
        }
        //只有一条数据时运行onPageSelectOneItem
        if (itemNum == 1) {
            onPageSelectOneItem();
        }
    }

    public void invisible() {
        handleAd(1);
    }


    /**
     * Both handlers are cleared before the identity check, so even passing the same object again
     * cancels a pending loop step and live timeout.
     */
    @Override
    public void setData(Object dataObj) {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (liveHandler != null) {
            liveHandler.removeCallbacksAndMessages(null);
        }
        // Same object means the adapter is already built for it; rebuilding would reset the pager
        // and restart playback.
        if (dataObj == this.dataObj) {
            return;
        }
        this.dataObj = dataObj;
        if (!isValidAndUpdateData()) {
            return;
        }

        if (isShowBlurLayer) {
            bannerMaskTop.setVisibility(VISIBLE);
        } else {
            bannerMaskTop.setVisibility(GONE);
        }
        // Existing ad pages are released with action 2 before the list and adapter are replaced.
        handleAd(2);
        buildData();

        // Every padded entry, including the two padding copies, becomes a LoopBoardAdPager, so ad
        // handling code can treat all items alike.
        coverViewPagerAdapter = new LoopBoardPagerAdapter(mViewPager, mList) {

            @Override
            public AbstractAdapterItem convertMapping(Object data) {
                return createAdLoopBoardPager((LoopBoard) data);
            }
        };
        coverViewPagerAdapter.setOnPageListener(new ViewPagerAdapter.OnPageListener() {
            @Override
            public void onClick(View view, int dataPosition, int subPosition) {
                pagerClick(view.getContext(), mList, dataPosition);
            }
        });

        ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) {
                LoopBoardView.this.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                LoopBoardView.this.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LoopBoardView.this.onPageScrollStateChanged(state);
            }
        };
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(pageChangeListener);

        mViewPager.setAdapter(coverViewPagerAdapter);
        // Colour callbacks caused by the initial selection report fromLoop as false until the
        // delayed runnable below resets it.
        fromLoop = false;
        // Page 1 is the first real board in the padded list; selecting it fires onPageSelected,
        // which starts playback or the loop.
        if (itemNum > 1) {
            mViewPager.setCurrentItem(1);
        } else if (itemNum == 1) {
            boardRightIndicator.setText("1/1");
            //轮播数据1条时直接选中该条
            onPageSelectOneItem();
        }
        // 500 ms covers the initial selection and its posted colour callbacks before fromLoop goes
        // back to true.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                fromLoop = true;
            }
        }, 500);
        if (curSelectLoopBoard != null) {
            setBarColor(getProgressColor(curSelectLoopBoard.topRectBgColor));
        } else {
            setBarColor(defaultColor);
        }
        updateMoreBtnVisibility();
    }

    /**
     * 创建广告pager
     */
    @NonNull
    final LoopBoardAdPager createAdLoopBoardPager(LoopBoard loopBoard) {
        // Each pager gets the padded list size, not itemNum, and the cache shared by all pages.
        LoopBoardAdPager pager = new LoopBoardAdPager(loopBoard);
        pager.setItemCount(mList.size());
        pager.setAdCache(bannerAdDataHashMap);
        return pager;
    }

    /**
     * Forwards an action code to every LoopBoardAdPager in the current adapter; 1 is sent when the
     * view is detached or made invisible, 2 on destroy and before a rebuild.
     */
    private void handleAd(int action) {
        if (mViewPager == null) {
            return;
        }
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        if (adapter instanceof ImpressionViewPagerAdapter) {
            List<AbstractAdapterItem> data = ((ImpressionViewPagerAdapter) adapter).getData();
            for (AbstractAdapterItem item : data) {
                if (item instanceof LoopBoardAdPager) {  //走到这里一定是广告
                    ((LoopBoardAdPager) item).handleAction(action);
                }
            }
        }
    }

    /**
     * Used when the video page is hidden at play time: a single board is re-selected after 3 s to
     * retry playback, otherwise the normal loop delay is scheduled.
     */
    private void handleSplashVisible() {
        if (itemNum == 1) {
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onPageSelectOneItem();
                }
            }, 3000L);
        } else {
            startLoop(false);
        }
    }

    /**
     * 播放器回调
     */
    public class PlayListener implements VideoPlayer.PlaybackListener {

        /**
         * Each listener is bound to the poster, bean and padded position of the page that started
         * playback.
         */
        public ImageView posterIv;
        public VideoInfoBean bean;
        public int position;

        public PlayListener(ImageView posterIv, VideoInfoBean bean, int position) {
            this.posterIv = posterIv;
            this.bean = bean;
            this.position = position;
        }

        /**
         * Only the end of this listener's own vid brings the poster back, starting at half alpha
         * and fading in over 500 ms.
         */
        @Override
        public void onEnd(VideoInfoBean info) {
            if (info != null && info.vid != null && bean != null && info.vid.equals(bean.vid)) {
                if (posterIv != null) {
                    posterIv.setAlpha(0.5f);
                    posterIv.setVisibility(VISIBLE);
                    AnimationUtils.fadeInPosted(posterIv, 500);
                }
            }
        }

        /**
         * For plain vid playback (no pid) the loop timer keeps running, so the carousel moves on
         * after 5000 ms even while the video plays.
         */
        @Override
        public void onStart(VideoInfoBean info) {
            if (info.vid.equals(bean.vid) && TextUtils.isEmpty(bean.pid)) {
                startLoop(false, LOOP_BOARD_DELAY_TIME);
            }
        }

        /**
         * Callbacks from a page that is no longer current are ignored, so a late state from a
         * previous player cannot change the poster or timer.
         */
        @Override
        public void onUpdateState(int state) {
            if (currentPosition != this.position) {
                return;
            }
            // Each state code sets the poster fade and the loop timer: 5 hides the poster and
            // stops the loop, 8 restarts it at once (and re-selects a single board), 3 hides the
            // top mask, 9 also cancels the live timeout.
            if (state == 2) {
                AnimationUtils.fadeInPosted(posterIv, 0);
            } else if (state == 8) {
                AnimationUtils.fadeInPosted(posterIv, 0);
                startLoop(true);
                //只有一条数据时重新选中该条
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
                AnimationUtils.fadeInPosted(posterIv, 500);
                startLoop(false);
            } else if (state == 3) {
                hideTopMask();
            } else if (state == 9) {
                LogHelper
                        .logDebug(TAG,
                                "itemNum-" + itemNum + "removeCallbacksAndMessages-STATE_TIME_OUT-pos:" + currentPosition);
                liveHandler.removeCallbacksAndMessages(null);
                AnimationUtils.fadeInPosted(posterIv, 200);
                startLoop(false);
            }
        }
    }

    /**
     * Out-of-range positions and boards without a poster are ignored; dataPosition indexes the
     * padded list passed in.
     */
    private void pagerClick(Context context, ArrayList<LoopBoard> boardList, int dataPosition) {
        if (dataPosition < 0 || dataPosition >= boardList.size()) {
            return;
        }
        LoopBoard b = boardList.get(dataPosition);

        if (b == null || b.poster == null) {
            return;
        }
        PosterInfo info = b.poster;
        if (info.action != null) {
            ActionUtils.dispatchAction(context, info.action);
        }
    }


    /**
     * Blends from the current board's colour toward the next one by positionOffset, e.g. with 3
     * boards, position 3 maps to real 3 and next (3+1)%3=1, so mList[3] fades into mList[1].
     */
    private void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (itemNum <= 1) {
            return;
        }
        int realPosition = getRealPosition(position);
        // nextPosition 0 would point at the padding copy of the last board, but realPosition never
        // exceeds itemNum, so the modulo only wraps itemNum to 1... except realPosition itemNum-1
        // gives itemNum, which is the last real board.
        int nextPosition = (realPosition + 1) % itemNum;
        if (mList != null && mList.size() > realPosition && mList.size() > nextPosition) {
            setLoopBgProgress(getProgressColor(mList.get(realPosition).topRectBgColor),
                    getProgressColor(mList.get(nextPosition).topRectBgColor), positionOffset);
        }

        handlePlayer(position, positionOffsetPixels);
    }

    /**
     * 播放逻辑
     *
     * @param position             当前位置
     * @param positionOffsetPixels 可滑动的像素
     */
    private void handlePlayer(int position, int positionOffsetPixels) {
        // Only while settling after a release: moving forward past the recorded page stops
        // playback at once, moving backward waits until the page is fully in place (offset 0 px).
        if (lastScrollState == ViewPager.SCROLL_STATE_SETTLING) {
            if (position > curPositionByScroll) {
                stopPlayAndUpdateScrollPosition(position);
            } else if (position < curPositionByScroll && positionOffsetPixels == 0) {
                stopPlayAndUpdateScrollPosition(position);
            }
        }
    }

    /**
     * Also cancels the live timeout so it cannot fire for the page that was scrolled away.
     */
    private void stopPlayAndUpdateScrollPosition(int updatePosition) {
        if (mPurePlayerApi != null) {
            LogHelper.logDebug(TAG,
                    "itemNum-" + itemNum + "liveHandler-removeCallbacksAndMessages-pos:" + currentPosition);
            liveHandler.removeCallbacksAndMessages(null);
            mPurePlayerApi.stopPlay();
        }
        curPositionByScroll = updatePosition;
    }

    /**
     * 在第一个item页面时，初始化状态
     */
    final void onPageSelectOneItem() {
        // With one board the pager never fires onPageSelected, so page 1 and adapter item 0 are
        // selected by hand here.
        currentPosition = 1;
        LoopBoard loopBoard;
        LoopBoardPagerAdapter adapter = (LoopBoardPagerAdapter) mViewPager
                .getAdapter();
        if (mList != null && adapter != null) {
            loopBoard = mList.get(0);
            AbstractAdapterItem item = adapter.getItem(0);
            if (item instanceof LoopBoardAdPager) {
                ((LoopBoardAdPager) item).setPosition(0);
            }
            onPageSelect(1, loopBoard, item);
            if (curSelectLoopBoard != null) {
                setBarColor(getProgressColor(curSelectLoopBoard.topRectBgColor));
            } else {
                setBarColor(defaultColor);
            }
        }
    }

    /**
     * Must run on every selection: it clears the previous page's live timeout and banner before
     * the new board becomes current.
     */
    private void onPageSelect(int position, LoopBoard loopBoard, AbstractAdapterItem item) {
        liveHandler.removeCallbacksAndMessages(null);
        BannerAdHelper.getInstance().hideBanner();
        // Set before onChangeUrl because isAdChangeUrl reads curSelectPagerItem to get the ad's
        // background colour.
        curSelectPagerItem = item;
        showTopMask();
        // 更换url
        onChangeUrl(loopBoard);
        curSelectLoopBoard = loopBoard;
        if (curSelectLoopBoard != null && !TextUtils.isEmpty(curSelectLoopBoard.topRectBgColor)) {
            topRectBgColor = curSelectLoopBoard.topRectBgColor;
        }

        // 可以自动播放时，暂停轮播并延迟开始播放
        if (canPlayVideo(loopBoard)) {
            // The loop is paused during the 1000 ms wait so the page does not advance before
            // playback starts; each early exit below restarts it.
            stopLoop();
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Activity context = (Activity) getContext();
                    if (context == null || context.isFinishing() || item == null) {
                        return;
                    }
                    VideoPageHelper videoPageHelper = ServiceRegistry.getInstance(VideoPageHelper.class);
                    if (videoPageHelper != null && videoPageHelper.isPageHidden(context)) {
                        // A hidden video page defers to handleSplashVisible instead of playing.
                        handleSplashVisible();
                        LogTools.logVerbose2(TAG, "!app.isSplashVisible");
                    } else if (mPurePlayerApi != null && !mPurePlayerApi.isEnabled()) {
                        // A disabled player gets a shorter 2500 ms loop delay instead of playback.
                        startLoop(false, 2500L);
                    } else {
                        if (!isVisible()) {
                            startLoop(false);
                            return;
                        }
                        if (dataObj instanceof LoopBoardModel && !((LoopBoardModel) dataObj).isVisible) {
                            LogTools.logVerbose2(TAG, "!isVisible");
                            startLoop(false);
                            return;
                        }
                        // The user or loop may have moved on during the 1000 ms wait; playing here
                        // would show video under the wrong page.
                        if (currentPosition != position) {
                            startLoop(false);
                            return;
                        }
                        if (item.getItemView() == null) {
                            startLoop(false);
                            return;
                        }
                        View itemView = item.getItemView();
                        if (itemView == null) {
                            return;
                        }
                        final Rect rect = new Rect();
                        itemView.getLocalVisibleRect(rect);
                        final FrameLayout mPlayerContainer = itemView.findViewById(R.id.pure_player_container);
                        final ImageView posterIv = itemView.findViewById(R.id.board_image_view);
                        // Marked live and given the poster's impression data; loopBoard.poster
                        // must be non-null here.
                        VideoInfoBean bean = PlayerFlags.buildPlayParamsFromBoard(loopBoard);
                        bean.live = true;
                        if (loopBoard != null) {
                            bean.impression = loopBoard.poster.impression;
                        }
                        // Playback is muted and the listener is bound to this position so only
                        // this page reacts to player states.
                        if (mPurePlayerApi != null) {
                            mPurePlayerApi.setMuted(true);
                            handlePlay(mPlayerContainer, bean, false, new PlayListener(posterIv, bean, position));
                        }
                        // Current-selection fields are set even when there is no player, so they
                        // track the last page that passed the checks.
                        curSelectItemView = itemView;
                        curSelectPlayerContainer = mPlayerContainer;
                        curSelectPosterIv = posterIv;
                        curSelectPos = position;
                        curSelectBean = bean;
                    }

                }
            }, 1000);
        } else {
            // Pages that cannot play stop any running player and resume the normal loop delay.
            HandlerUtils.post(() -> {
                if (mPurePlayerApi != null) {
                    LogHelper
                            .logDebug(TAG,
                                    "itemNum-" + itemNum + "liveHandler-removeCallbacksAndMessages-pos:" + currentPosition);
                    liveHandler.removeCallbacksAndMessages(null);
                    mPurePlayerApi.stopPlay();
                }
                startLoop(false);
            });
        }
    }


    /**
     * Boards without a pid play the bean directly; otherwise the pid is resolved first and the
     * bean gets its stream id before playback.
     */
    final void handlePlay(FrameLayout playerContainer, VideoInfoBean bean, boolean isLoad,
            PlayListener playListener) {
        if (TextUtils.isEmpty(bean.pid)) {
            mPurePlayerApi.play(playerContainer, bean, isLoad, playListener);
        } else {
            // The request sends bean.timestamp as the id type and the pid as the id.
            GetPidPlayInfoRequest request = new GetPidPlayInfoRequest();
            request.idType = bean.timestamp;
            request.id = bean.pid;
            HttpEngine.createRequest(JceHttpPostTask.class).setTag(request)
                    .setStatePending()
                    .setCallback(new BaseRequest.RequestCallback() {
                        @Override
                        public void onSuccess(int requestType, RequestData requestData,
                                ResponseData responseData) {
                            super.onSuccess(requestType, requestData, responseData);
                            GetPidPlayInfoResponse response = (GetPidPlayInfoResponse) responseData
                                    .getResult();
                            if (!isVisible()) {
                                return;
                            }
                            // A stream id switches to live playback guarded by a timeout; without
                            // one, a vid falls back to normal playback and with neither the loop
                            // resumes.
                            if (response != null && !TextUtils.isEmpty(response.streamId)) {
                                bean.sessionId = response.streamId;
                                //开启定时器，超时未播出则切回轮播
                                liveHandler.removeCallbacksAndMessages(null);
                                LogHelper
                                        .logDebug(TAG,
                                                "itemNum-" + itemNum + "-liveHandler-postDelayed-pos:" + currentPosition);
                                // If the stream has not been moved on before the timeout, for more
                                // than one board it stops play and posts the loop step at once
                                // (direct, so the delay argument is unused); the wait is max(3000,
                                // playMs), e.g. 8000 ms gives 8000, 1000 ms gives 3000.
                                liveHandler.postDelayed(() -> {
                                    if (itemNum != 1) {
                                        mPurePlayerApi.stopPlay();
                                        startLoop(true, LOOP_BOARD_DELAY_TIME);
                                    }
                                }, Math.max(3000, bannerLiveBean.getPlayMs()));
                                HandlerUtils.post(() -> mPurePlayerApi.play(playerContainer, bean, isLoad, playListener));

                            } else if (!TextUtils.isEmpty(bean.vid)) {
                                HandlerUtils.post(() -> mPurePlayerApi.play(playerContainer, bean, isLoad, playListener));
                            } else {
                                HandlerUtils.post(() -> startLoop(false));
                            }
                        }

                        @Override
                        public void onFailure(int requestType, RequestData requestData,
                                ResponseData responseData, Throwable error) {
                            super.onFailure(requestType, requestData, responseData, error);
                            if (!isVisible()) {
                                return;
                            }
                            // On request failure a vid still plays; otherwise the loop continues
                            // after the normal delay.
                            if (!TextUtils.isEmpty(bean.vid)) {
                                HandlerUtils.post(() -> mPurePlayerApi.play(playerContainer, bean, isLoad, playListener));
                            } else {
                                HandlerUtils.post(() -> startLoop(false));
                            }
                        }
                    }).getRequestType();
        }
    }

    /**
     * Returns true only when PlayerFlags.isPlaybackSuppressed() is true, the board has info with a
     * vid or has a pid, and autoplay is not blocked by picture-in-picture or a mobile network
     * without operator permission; loopBoard must be non-null.
     */
    final boolean canPlayVideo(LoopBoard loopBoard) {
        if (!PlayerFlags.isPlaybackSuppressed()) {
            return false;
        }

        if (loopBoard.info != null
                && (!TextUtils.isEmpty(loopBoard.info.vid) || !TextUtils.isEmpty(loopBoard.pid))) {
            if (PictureInPictureModeObserver.isInPictureInPictureMode() || needInterceptAutoPlay(getContext())) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Playback is paused on every page change, including single-board views, before any position
     * handling.
     */
    private void onPageSelected(int position) {
        LogTools.logVerbose2(TAG, "itemNum-" + itemNum + "-onPageSelected: pos:" + position);
        //暂停播放
        if (mPurePlayerApi != null) {
            mPurePlayerApi.pausePlay();
        }
        if (itemNum <= 1) {
            return;
        }
        // Landing on padding page 0 jumps without animation to the last real page, and page
        // itemNum+1 jumps to page 1; that jump fires this method again with the real page.
        if ((mViewPager.getCurrentItem()) == 0) {
            mViewPager.setCurrentItem(itemNum, false);
            return;
        } else if ((mViewPager.getCurrentItem()) == itemNum + 1) {
            mViewPager.setCurrentItem(1, false);
            return;
        } else {
            // 循环指示
            if (position == mList.size() - 1) {
                // For a real page (1..itemNum) currentPosition becomes the page itself; the
                // indicator shows it against itemNum, e.g. page 2 of 3 shows "2/3".
                currentPosition = 1;
            } else if (position == 0) {
                currentPosition = mList.size() - 2;
            } else {
                currentPosition = position;
            }
            if (position < itemNum + 2) {
                if (position == 0) {
                    position = itemNum;
                } else if (position == itemNum + 1) {
                    position = 1;
                }
                boardRightIndicator.setText(position + "/" + itemNum);
            }
        }
        // Padded index p holds board p-1, so mList.get(position) is the board shown on this page.
        LoopBoard loopBoard = mList.get(position);
        // Every ad page is paused and told the new position; only the selected one is resumed
        // below.
        for (AbstractAdapterItem adapterItem : coverViewPagerAdapter.getData()) {
            if (adapterItem instanceof LoopBoardAdPager) { //广告页
                LoopBoardAdPager pagerItem = (LoopBoardAdPager) adapterItem;
                pagerItem.pauseAd();
                pagerItem.setPosition(position);
            }
        }
        AbstractAdapterItem pagerItem = coverViewPagerAdapter.getItem(position);
        if (pagerItem instanceof LoopBoardAdPager) { //广告页
            ((LoopBoardAdPager) pagerItem).resumeAd();
        }

        onPageSelect(position, loopBoard, pagerItem);
    }

    public int lastScrollState; // 上一个scrollState

    /**
     * 管理自动轮播
     */
    private void onPageScrollStateChanged(final int state) {
        // Drag start stops the timer; the release that follows (settling or idle after dragging)
        // schedules the normal delay again. lastScrollState is also read by handlePlayer.
        if (itemNum <= 1) {
            return;
        }
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
            case ViewPager.SCROLL_STATE_SETTLING:
                if (lastScrollState == ViewPager.SCROLL_STATE_DRAGGING) {
                    startLoop(false);
                }
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                stopLoop();
                fromLoop = true;
                break;
            default:
                break;
        }
        lastScrollState = state;
    }

    /**
     * 轮播
     */
    final void startLoop(boolean direct) {
        // Uses the default 5000 ms delay.
        startLoop(direct, LOOP_BOARD_DELAY_TIME);
    }

    /**
     * Does nothing for zero or one board. direct posts the step at once and ignores delayTime.
     */
    final void startLoop(boolean direct, long delayTime) {
        LogHelper.logDebug(TAG, "itemNum-" + itemNum + "-开始Loop计时器-direct-" + direct + "-delayTime-" + delayTime + "-currentPosition:" + currentPosition);
        if (itemNum <= 1) {
            return;
        }
        // Clearing mHandler first keeps only one loop step pending; mHandler is used for nothing
        // else.
        mHandler.removeCallbacksAndMessages(null);
        if (mLoopRunnable == null) {
            mLoopRunnable = new LoopRunnable(this);
        }
        if (direct) {
            mHandler.post(mLoopRunnable);
        } else {
            mHandler.postDelayed(mLoopRunnable, delayTime);
        }
    }

    private void checkLoop() {
        if (isVisible()) {
            // When VideoPageHelper reports isEmpty the page is not advanced and the step is
            // rescheduled instead.
            if (ServiceRegistry.getInstance(VideoPageHelper.class).isEmpty()) {
                LogTools.logVerbose2(TAG, "开屏展示中 不轮播");
                startLoop(false);
            } else {
                // Advances within the padded range, e.g. with 3 boards 3 becomes 4, and the
                // animated move to the padding copy then snaps back to 1 in onPageSelected.
                currentPosition = ((currentPosition + 1) % (itemNum + 2));
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(currentPosition);
                }
            }
        } else {
            startLoop(false);
        }
    }

    /**
     * 停止轮播
     */
    private void stopLoop() {
        // Removes every pending loop step; the live timeout on liveHandler is not touched.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Holds the view weakly so a pending step does not keep a removed view alive; the same
     * instance is reused for every post.
     */
    public static class LoopRunnable implements Runnable {

        public WeakReference<LoopBoardView> weakRef;

        public LoopRunnable(LoopBoardView loopViewPager) {
            this.weakRef = new WeakReference<>(loopViewPager);
        }

        @Override
        public void run() {
            if (weakRef == null) {
                return;
            }
            LoopBoardView loopViewPager = weakRef.get();
            if (loopViewPager == null) {
                return;
            }
            // A finishing activity ends the loop: no further step is posted.
            Activity context = (Activity) loopViewPager.getContext();
            if (context == null || context.isFinishing()) {
                return;
            }
            loopViewPager.checkLoop();
        }
    }

    /**
     * Blocks autoplay on a mobile network unless the operatorAutoPlayStatus config allows it.
     */
    private boolean needInterceptAutoPlay(Context context) {
        boolean operatorAutoPlayPermission = (Boolean) KvConfig.operatorAutoPlayStatus.get();
        return NetworkUtil.isMobileNetworkType(context) && !operatorAutoPlayPermission;
    }

    /**
     * For boards with an externalAdId, the header colour comes from the ad SDK when it is
     * non-zero, else from the board's topRectBgColor; returning true makes onChangeUrl skip the
     * poster-based header.
     */
    private boolean isAdChangeUrl(LoopBoard loopBoard) {
        if (loopBoard != null && !TextUtils.isEmpty(loopBoard.externalAdId)
                && mOnLoopBoardColorChange != null) {
            int textColor = ColorUtils.parseColor(loopBoard.topRectBgColor);
            // The pro ad is shown only when there is no player or the player is enabled.
            if (curSelectPagerItem instanceof LoopBoardAdPager) {
                LoopBoardAdPager adPager = (LoopBoardAdPager) curSelectPagerItem;
                int bgColorBySDK = ColorUtils.parseColor(adPager.getBgColor());
                LogTools.logVerbose2(TAG, "bgColorBySDK: " + bgColorBySDK);
                if (mPurePlayerApi == null || mPurePlayerApi.isEnabled()) {
                    adPager.showProAd();
                }
                if (bgColorBySDK != 0) {
                    mOnLoopBoardColorChange.onSelected(bgColorBySDK);
                    return true;
                }
            }
            mOnLoopBoardColorChange.onSelected(textColor);
            return true;
        }
        return false;
    }

    /**
     * Sends the poster image URL, the board colour with the config alpha, and the opaque board
     * colour to the header listener; ad boards are handled by isAdChangeUrl instead.
     */
    private void onChangeUrl(LoopBoard loopBoard) {
        if (isAdChangeUrl(loopBoard)) {
            return;
        }
        if (loopBoard != null) {
            if (loopBoard.poster == null) {
                return;
            }
            if (TextUtils.isEmpty(loopBoard.poster.imageUrl)
                    || mOnLoopBoardColorChange == null) {
                return;
            }
            int textColor = ColorUtils.parseColor(loopBoard.topRectBgColor);
            // The alpha from KvConfig.loopviewCmsAlpha is applied by getColorWithAlpha, e.g. 0.5
            // gives 127 in the top byte.
            float cmsAlpha = (Float) KvConfig.loopviewCmsAlpha.get();
            mOnLoopBoardColorChange.onHeaderTextChanged(
                    loopBoard.poster.imageUrl,
                    getColorWithAlpha(cmsAlpha, textColor),
                    textColor);
        }
    }

    /**
     * The mask is shown on each page selection and faded out over 1000 ms only when a player
     * reports state 3.
     */
    private void showTopMask() {
        if (isShowBlurLayer) {
            AnimationUtils.fadeInPosted(bannerMaskTop, 0);
        }
    }

    private void hideTopMask() {
        if (isShowBlurLayer) {
            AnimationUtils.fadeOutPosted(bannerMaskTop, 1000);
        }
    }

    /**
     * The more icon is shown only when moreAction has a non-empty URL.
     */
    private void updateMoreBtnVisibility() {
        if (moreAction == null || TextUtils.isEmpty(moreAction.url)) {
            ivMore.setVisibility(GONE);
        } else {
            ivMore.setVisibility(VISIBLE);
        }
    }

    private void onMoreClick() {
        PageReporter2.reportDefaultClick("deep_reading_entrance");
        ActionUtils.dispatchAction(getContext(), moreAction);
    }

    /**
     * Example with boards [A,B,C]: itemNum is 3 and mList becomes [C,A,B,C,A], so the pager can
     * scroll past either end onto a copy. A null or empty list leaves mList empty and itemNum at
     * its old value.
     */
    public void updateBoardList(ArrayList<LoopBoard> boardList) {
        mList = new ArrayList<>();
        bannerAdDataHashMap.clear();
        if (boardList != null && !boardList.isEmpty()) {
            itemNum = boardList.size();
            if (itemNum > 1) {
                for (int i = 0; i < boardList.size() + 2; i++) {
                    if (i == 0) {
                        mList.add(boardList.get(itemNum - 1));
                    } else if (i == itemNum + 1) {
                        mList.add(boardList.get(0));
                    } else {
                        mList.add(boardList.get(i - 1));
                    }
                }
            } else {
                mList.addAll(boardList);
            }
        }
    }

    /**
     * Maps the two padding pages to the real pages they copy (0 to itemNum, itemNum+1 to 1); the
     * result is still a padded index, not a 0-based board index.
     */
    private int getRealPosition(int position) {
        if (position < itemNum + 2) {
            if (position == 0) {
                position = itemNum;
            } else if (position == itemNum + 1) {
                position = 1;
            }
        }
        return position;
    }

    /**
     * True only when the view and its ancestors are shown and some part of it is on screen.
     */
    final boolean isVisible() {
        if (isShown()) {
            Rect rect = new Rect();
            return getLocalVisibleRect(rect);
        }
        return false;
    }

    private int getLoopBoardViewVisibilityPercent(int fromPosition) {
        //给定高度占海报高度的百分比
        if (posterHeight == 0) {
            // Guards the division below; without a measured poster height the progress stays 0.
            return 0;
        }
        return (Math.round(fromPosition * 100.0f / posterHeight));
    }

    private int getLoopBoardViewVisibilityPercent() {
        Rect rect = new Rect();
        if (!isShown()) {
            return 0;
        }
        getGlobalVisibleRect(rect);
        return ViewVisibilityUtil.visiblePercent(rect, this);
    }

    private int convertLoopBoardViewVisibilityPercent(int fromPosition) {
        return (int) Math.max((fromPosition * 2.0f), 100.0f);
    }

    //将最大的 50% 的可见度 转换成 0 -1的 progress值
    private float getLoopBoardProgress(int fromPosition) {
        // The percent is doubled and capped, so progress reaches 1 when half the poster height has
        // scrolled, e.g. posterHeight 600 and offset 150 px give 25% then 0.5.
        float percent = Math.min(100.0f, getLoopBoardViewVisibilityPercent(fromPosition) * 2.0f);
        float result = percent * 1.0f / 100.0f;
        if (result < 0) {
            result = 0;
        } else if (result > 1) {
            result = 1;
        }
        return result;
    }

    /**
     * 更新进度
     */
    public void updateProgress(int fromPosition) {
        // Called with a scroll offset in pixels; equal progress is skipped to avoid repeated
        // header callbacks.
        currentProgress = getLoopBoardProgress(fromPosition);
        if (lastProgress == currentProgress) {
            return;
        } else {
            setLoopBgProgress(getTopRectBgColor(), getDefaultLoopBgEndColor(), currentProgress);
            if (mOnLoopBoardColorChange != null) {
                // The header gets the board colour blended toward white with alpha 1-progress, so
                // it fades out as progress goes to 1.
                int loopBgProgressByPosition = getLoopBgProgress(getTopRectBgColor(), getDefaultLoopBgEndColor(), currentProgress);
                int colorWithAlpha = getColorWithAlpha((1 - currentProgress), loopBgProgressByPosition);
                mOnLoopBoardColorChange.onHeaderOffsetChanged(currentProgress, colorWithAlpha);
            }
            lastProgress = currentProgress;
        }
    }

    /**
     * Blends the two colours by positionOffset; when either fails to parse it returns the parsed
     * start colour, which may be ColorUtils.INVALID.
     */
    private int getLoopBgProgress(String topRectBgColor, String endColor, float positionOffset) {
        int colorStart = ColorUtils.parseColor(topRectBgColor, ColorUtils.INVALID);
        int colorEnd = ColorUtils.parseColor(endColor, ColorUtils.INVALID);
        if (colorStart != ColorUtils.INVALID && colorEnd != ColorUtils.INVALID) {
            linearGradientUtil = new ColorBlender(colorStart, colorEnd);
            return linearGradientUtil.colorAt(positionOffset);
        } else {
            return ColorUtils.parseColor(topRectBgColor, ColorUtils.INVALID);
        }
    }

    private String getDefaultLoopBgEndColor() {
        return "#FFFFFF";
    }

    /**
     * Blends the board colour toward white by the current header progress; an unparsable end
     * colour returns the start colour unchanged.
     */
    private int getProgressColor(String topRectBgColor) {
        int colorStart = ColorUtils.parseColor(topRectBgColor, ColorUtils.INVALID);
        int colorEnd = ColorUtils.parseColor(getDefaultLoopBgEndColor(), ColorUtils.INVALID);
        if (colorStart != ColorUtils.INVALID && colorEnd != ColorUtils.INVALID) {
            linearGradientUtil = new ColorBlender(colorStart, colorEnd);
            return linearGradientUtil.colorAt(currentProgress);
        } else {
            return colorStart;
        }
    }


    /**
     * Recreated on each blend call; holds the last pair of colours blended.
     */
    public ColorBlender linearGradientUtil;

    /**
     * Unlike getLoopBgProgress, nothing happens when either colour fails to parse, so the bar
     * keeps its previous colour.
     */
    private void setLoopBgProgress(String topRectBgColor, String endColor, float positionOffset) {
        int colorStart = ColorUtils.parseColor(topRectBgColor, ColorUtils.INVALID);
        int colorEnd = ColorUtils.parseColor(endColor, ColorUtils.INVALID);
        if (colorStart != ColorUtils.INVALID && colorEnd != ColorUtils.INVALID) {
            linearGradientUtil = new ColorBlender(colorStart, colorEnd);
            setBarColor(linearGradientUtil.colorAt(positionOffset));
        }
    }

    private void setLoopBgProgress(int colorStart, int colorEnd, float positionOffset) {
        if (colorStart != ColorUtils.INVALID && colorEnd != ColorUtils.INVALID) {
            linearGradientUtil = new ColorBlender(colorStart, colorEnd);
            setBarColor(linearGradientUtil.colorAt(positionOffset));
        }
    }

    /**
     * Posted to the main thread; non-default colours also tint the top mask, while the default
     * colour only notifies the listener and leaves the mask as it was.
     */
    private void setBarColor(int endColor) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (endColor != defaultColor) {
                    if (mOnLoopBoardColorChange != null) {
                        mOnLoopBoardColorChange.onHeaderVisibilityChanged(endColor, fromLoop);
                    }
                    updateTopMask(endColor);
                } else {
                    if (mOnLoopBoardColorChange != null) {
                        mOnLoopBoardColorChange.onHeaderVisibilityChanged(defaultColor, fromLoop);
                    }
                }
            }
        });
    }

    /**
     * Puts the clamped alpha in the top byte over the base colour's RGB, e.g. alpha 1.0 gives
     * 255*16777216, which wraps to the 0xFF000000 bits in int arithmetic.
     */
    private int getColorWithAlpha(float alpha, int baseColor) {
        int transparency = Math.min(255, Math.max(0, (int) (alpha * 255)));//获取透明度
        return transparency * 16777216 + (baseColor & 0xffffff);
    }

    private void updateTopMask(int endColor) {
        Resources resources = mViewPager.getResources();
        // mutate() gives this view its own drawable state, so the colour filter does not tint
        // other users of the same resource.
        Drawable drawable = resources.getDrawable(R.drawable.bg_banner_mask_top).mutate();
        drawable.setColorFilter(endColor, PorterDuff.Mode.SRC_ATOP);
        bannerMaskTop.setBackground(drawable);
    }

    public String getTopRectBgColor() {
        return topRectBgColor;
    }

    /**
     * Selects page 1 by hand (no pager callback fires for it) and then schedules the first loop
     * step.
     */
    public void setInitPage() {
        onPageSelected(1);
        startLoop(false);
    }

    /**
     * The listener receives every header colour, offset and URL change from this view.
     */
    @Override
    public void setOnChangeHeaderListener(HeaderChangeListener listener) {
        mOnLoopBoardColorChange = listener;
    }

    /**
     * Set before setData so the first selected page can play; pages that find it null skip
     * playback and keep looping.
     */
    @Override
    public void setPlayerApi(VideoPlayer playerApi) {
        mPurePlayerApi = playerApi;
    }
}
