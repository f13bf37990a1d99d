/*
 * Shows a paged carousel of loop boards that pages forward by itself on a main-thread handler
 * while the view is on screen. setData pads the board list with a copy at each end so swiping past
 * either end can jump back without animation. It then installs a new adapter and page listeners
 * and selects the first real page. Each selection updates the title, the header color and the top
 * mask, and then either plays a muted video in that page's player container or schedules the next
 * advance. Player callbacks, attach and detach, and scroll-state changes all restart or cancel the
 * same handler queue, which is cleared before every post. The title height is fixed to the largest
 * line count among all boards, so it stays the same across pages.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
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
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.ThreadManager;
import com.tencent.videolite.android.basicapi.AnimationUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.framework.model.LoopBoardHappeningModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionLoopViewPager;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.simperadapter.pager.LoopBoardPagerAdapter;
import com.tencent.videolite.android.component.simperadapter.pager.ViewPagerAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.LoopBoard;
import com.tencent.videolite.android.datamodel.cctvjce.ONAHappeningLoopBoardItem;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.adapter.item.AbstractAdapterItem;
import app.player.callback.DataReceiver;
import app.player.callback.HeaderChangeHost;
import app.player.callback.HeaderChangeListener;
import app.player.callback.PlayerApiReceiver;
import app.board.pager.ImageHappeningPager;
import app.board.pager.LoopBoardHolder;
import app.ai.digest.markdown.PlayerFlags;
import app.ai.digest.markdown.ScreenSizeUtil;
import com.tencent.videolite.android.business.framework.utils.TextLineUtils;
import app.identity.channel.ChannelUtils;
import app.route2.ActionUtils;
import app.ui.util.DeviceUtils;
import app.videoplayer.VideoInfoBean;
import app.videoplayer.VideoPlayer;

public class LoopBoardHappeningView extends FrameLayout implements PlayerApiReceiver, DataReceiver, HeaderChangeHost {

    public static final String TAG = "lunbo2--LoopBoardHappeningView";
    /**
     * Delay in milliseconds between automatic advances. onPageSelect uses half of it (2500 ms)
     * when the player is not yet enabled.
     */
    public static final int LOOP_BOARD_DELAY_TIME = 5000;

    // 轮播容器
    public ImpressionLoopViewPager coverViewPager;

    public ViewGroup container;
    // mask
    public ImageView banner_mask_top;
    public TextView boardRightIndicator;
    public SSViewPager mViewPager;
    public LoopBoardHappeningModel mModel;
    /**
     * Runs on the main looper, so advances run on the UI thread. startLoop and stopLoop remove
     * every callback and message on this handler, so anything else posted here would be dropped
     * too.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Created on the first startLoop and reused after that.
     */
    public LoopRunnable mLoopRunnable;
    /**
     * itemNum is the number of real boards. currentPosition is an index into the padded list (0 to
     * itemNum+1) that checkLoop moves forward from.
     */
    public int itemNum, currentPosition;
    public int defaultColor = getResources().getColor(R.color.red);
    public ArrayList<LoopBoard> mList;
    /**
     * Passed to the header listener with each color change. setData clears it for its initial
     * selection and sets it back after 500 ms; dragging also sets it.
     */
    public boolean fromLoop = true;
    public VideoInfoBean curSelectBean;
    public LoopBoard curSelectLoopBoard;
    public VideoPlayer mPurePlayerApi;
    public AbstractAdapterItem curSelectPagerItem;
    public FrameLayout curSelectPlayerContainer;
    public ImageView curSelectPosterIv;
    public View curSelectItemView;
    public HeaderChangeListener mOnLoopBoardColorChange;
    /**
     * Stays -1 until a play is started from onPageSelect.
     */
    public int curSelectPos = -1;
    public TextView titleView;
    // 最大显示行数
    public int mTitleViewLines;


    public LoopBoardHappeningView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LoopBoardHappeningView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public LoopBoardHappeningView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        // Attaching to this view makes the inflated children its own, which the findViewById calls
        // below depend on.
        LayoutInflater.from(context).inflate(R.layout.item_loop_board_happening, this, true);
        container = (ViewGroup) findViewById(R.id.container);
        coverViewPager = (ImpressionLoopViewPager) findViewById(R.id.cover_view_pager);
        coverViewPager.disallowImpress = ChannelUtils.isExempt();

        banner_mask_top = (ImageView) findViewById(R.id.banner_mask_top);
        boardRightIndicator = (TextView) findViewById(R.id.board_right_indicator);
        // 0.5625 is 9/16, so a full-screen height of 1920 px gives a 1080 px pager. The same
        // factor and the same -100 width argument are used in updateLayout and updatePagerView.
        UIHelper.setLayoutSize(coverViewPager, -100, (int) (ScreenSizeUtil.getFullScreenHeight(context) * 0.5625f));

        titleView = findViewById(R.id.title_tv);
    }

    @Override
    public void setData(Object obj) {

        // Compares by reference, so binding the same model instance again leaves the pager and the
        // loop untouched.
        if (obj == mModel) {
            //数据变了才设置
            return;
        }
        mModel = (LoopBoardHappeningModel) obj;

        // Returns before the pager is touched, so an empty or missing board list keeps the
        // previous adapter and list while mModel already points at the new object.
        if (mModel == null || mModel.mOriginData == null || ((ONAHappeningLoopBoardItem) mModel.mOriginData).boardList == null || ((ONAHappeningLoopBoardItem) mModel.mOriginData).boardList.size() == 0) {
            //数据不可用
            return;
        }

        mViewPager = coverViewPager;
        LoopBoardPagerAdapter adapter = (LoopBoardPagerAdapter) mViewPager.getAdapter();
        // Must run before updateTitleViewMaxLines and the adapter are built, since both read mList
        // and itemNum.
        buildData();

        // 初始化标题行数
        updateTitleViewMaxLines();

        final ArrayList<LoopBoard> finalList = mList;
        // finalList is captured by the click and page listeners, so they keep using the list built
        // for this binding.
        LoopBoardPagerAdapter fAdapter = new LoopBoardPagerAdapter((ViewPager) mViewPager, finalList) {
            @Override
            public AbstractAdapterItem convertMapping(Object bean) {
                LoopBoardHolder holder = new ImageHappeningPager((LoopBoard) bean);
                holder.reportEnabled = mModel.isGray;
                return holder;
            }
        };

        fAdapter.setOnPageListener(new ViewPagerAdapter.OnPageListener() {
            @Override
            public void onClick(View view, int position, int page) {
                pagerClick(view.getContext(), finalList, position);
            }
        });
        final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                pageScrollStateChanged(state);
            }

            @Override
            public void onPageSelected(int position) {
                pageSelected(position, fAdapter, finalList);
            }
        };
        // Drops listeners from earlier setData calls, so each page change is handled only once.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(pageChangeListener);
        mViewPager.setAdapter(fAdapter);

        fromLoop = false;
        // With several boards, index 1 holds the first real board (index 0 is a copy of the last),
        // and selecting it fires onPageSelected. A single board has no padding and gets no
        // page-change event, so it is selected directly.
        if (itemNum > 1) {
            mViewPager.setCurrentItem(1);
        } else if (itemNum == 1) {
            boardRightIndicator.setText("1/1");
            onPageSelectOneItem();
        }

        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                fromLoop = true;
            }
        }, 500);
        // setBarColor does nothing while curSelectLoopBoard is null.
        setBarColor(curSelectLoopBoard);
        isNewItem = false;
    }

    /**
     * Recomputes the pager height and title lines for the current screen size;
     * onConfigurationChanged calls it on tablets and foldables.
     */
    public void updateLayout() {
        final int height = (int) (ScreenSizeUtil.getFullScreenHeight(getContext()) * 0.5625f);
        UIHelper.setLayoutSize(coverViewPager, -100, height);

        updateTitleViewMaxLines();
        // curSelectLoopBoard must already be set, because setTitleView reads its poster's first
        // line before any null check.
        setTitleView(curSelectLoopBoard);
    }

    final void startLoop(boolean isNow) {
        startLoop(isNow, LOOP_BOARD_DELAY_TIME);
    }

    private void startLoop(boolean isNow, long delayTime) {
        // With zero or one board there is nothing to page to, so no advance is scheduled.
        if (itemNum <= 1) {
            return;
        }
        // Clears any pending advance so restarts never stack. For example, two calls 1 s apart
        // leave only the second one scheduled.
        mHandler.removeCallbacksAndMessages(null);
        if (mLoopRunnable == null) {
            mLoopRunnable = new LoopRunnable(this);
        }
        if (isNow) {
            mHandler.post(mLoopRunnable);
        } else {
            mHandler.postDelayed(mLoopRunnable, delayTime);
        }
    }

    private void stopLoop() {
        mHandler.removeCallbacksAndMessages(null);
    }

    private void buildData() {
        // itemNum always counts the real boards, even though mList gets two extra entries when
        // there are several.
        itemNum = ((ONAHappeningLoopBoardItem) mModel.mOriginData).boardList.size();
        mList = new ArrayList<LoopBoard>();

        // For example, boards [A,B,C] (itemNum 3) become [C,A,B,C,A]. Index 0 copies the last
        // board, index itemNum+1 copies the first, and indexes 1 to 3 hold A, B and C. A single
        // board is copied without padding.
        if (itemNum > 1) {
            for (int i = 0; i < ((ONAHappeningLoopBoardItem) mModel.mOriginData).boardList.size() + 2; i++) {
                if (i == 0) {
                    mList.add(((ONAHappeningLoopBoardItem) mModel.mOriginData).boardList.get(itemNum - 1));
                } else if (i == itemNum + 1) {
                    mList.add(((ONAHappeningLoopBoardItem) mModel.mOriginData).boardList.get(0));
                } else {
                    mList.add(((ONAHappeningLoopBoardItem) mModel.mOriginData).boardList.get(i - 1));
                }
            }
        } else {
            mList.addAll(((ONAHappeningLoopBoardItem) mModel.mOriginData).boardList);
        }

    }

    /**
     * 计算所有轮播项标题的最大行数
     */
    private void updateTitleViewMaxLines() {
        // Both values are reset before the scan. Each getTextLinesNum call overwrites lineHeight,
        // so it ends up holding the last board's measured line height.
        mTitleViewLines = 0;
        lineHeight = 0.0f;
        for (LoopBoard board : mList) {
            int textSize = 16;
            try {
                // A missing or non-numeric size throws here and is caught, so the default of 16 is
                // kept.
                textSize = Integer.parseInt(board.poster.firstLine.textSize);
            } catch (Exception e) {
                // 字号无效时使用默认值
            }
            int textLinesNum = getTextLinesNum(board.poster.firstLine, textSize);
            PosterInfo poster = board.poster;
            int maxLines;
            // A maxLines of 0 counts as unset, and the cap falls back to 5.
            if (poster != null && poster.firstLine != null && poster.firstLine.maxLines != 0L) {
                maxLines = (int) poster.firstLine.maxLines;
            } else {
                maxLines = 5;
            }
            if (textLinesNum > maxLines) {
                textLinesNum = maxLines;
            }
            // Keeps the largest clamped count. Boards needing 2, 7 (capped to 5) and 3 lines give
            // 5.
            if (mTitleViewLines <= textLinesNum) {
                mTitleViewLines = textLinesNum;
            }
        }
    }


    public boolean isNewItem = true;
    /**
     * Used only in the single-board case, where index 0 is that board and its adapter item.
     */
    final void onPageSelectOneItem() {
        LoopBoardPagerAdapter adapter = (LoopBoardPagerAdapter) coverViewPager.getAdapter();
        if (mList != null && adapter != null) {
            onPageSelect(0, mList.get(0), adapter.getItem(0));
        }
    }

    /**
     * pos is the 1-based real position for several boards and 0 for a single board. It is kept
     * with the saved selection and passed to PlayListener.
     */
    private void onPageSelect(final int pos, final LoopBoard loopBoard, final AbstractAdapterItem item) {
        curSelectLoopBoard = loopBoard;
        curSelectPagerItem = item;
        setTitleView(loopBoard);
        setBarColor(curSelectLoopBoard);
        if (canPlayVideo(loopBoard)) {
            // Stops paging during the 1 s wait before playback; the play listener schedules the
            // next advance once play starts.
            stopLoop();
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Assumes the view's context is an Activity.
                    Activity context = (Activity) getContext();
                    if (context == null || context.isFinishing()) {
                        return;
                    }
                    if (item != null && loopBoard != null && mPurePlayerApi != null) {
                        // A player that is not enabled does not get a retry of this play; instead
                        // the next page advance is scheduled after 2500 ms.
                        if (!mPurePlayerApi.isEnabled()) {
                            //如果还没初始化好，则延后启动下个轮播任务
                            startLoop(false, LOOP_BOARD_DELAY_TIME / 2);
                            return;
                        }
                        //如果轮播不可见，重新开始轮播
                        if (!isVisible()) {
                            startLoop(false);
                            return;
                        }
                        //确保有效性
                        View hostItemView = item.getItemView();
                        if (hostItemView == null) {
                            startLoop(false);
                            return;
                        }
                        Rect r = new Rect();
                        hostItemView.getLocalVisibleRect(r);
                        FrameLayout playerContainer = hostItemView.findViewById(R.id.pure_player_container);
                        ImageView posterIv = hostItemView.findViewById(R.id.board_image_view);

                        // Play parameters come from the board's stream info and its poster image
                        // URL, and are then marked live and given the poster's impression data.
                        VideoInfoBean bean = PlayerFlags.buildPlayParamsFromStream(loopBoard.info, loopBoard.poster.imageUrl);
                        bean.live = true;
                        bean.impression = loopBoard.poster.impression;
                        if (mPurePlayerApi != null) {
                            mPurePlayerApi.setMuted(true);
                            mPurePlayerApi.play(playerContainer, bean, false, new PlayListener(posterIv, bean, pos));
                        }
                        // Saved so that onAttachedToWindow can start the same play again in the
                        // same container.
                        curSelectItemView = hostItemView;
                        curSelectPlayerContainer = playerContainer;
                        curSelectPosterIv = posterIv;
                        curSelectPos = pos;
                        curSelectBean = bean;
                    }
                }
            }, 1000);
        } else {
            // A board without a playable video stops any current playback and waits the normal
            // delay before advancing.
            if(mPurePlayerApi!=null)mPurePlayerApi.stopPlay();
            startLoop(false);
        }
    }

    private void pageSelected(int position, LoopBoardPagerAdapter adapter, ArrayList<LoopBoard> mList) {
        // Playback is paused on every page change, before the single-board check.
        if (mPurePlayerApi != null) {
            mPurePlayerApi.pausePlay();
        }
        if (itemNum <= 1) {
            return;
        }
        //切到两边值的特殊处理
        if (mViewPager.getCurrentItem() == 0) {
            mViewPager.setCurrentItem(itemNum, false);
            return;
        } else if (mViewPager.getCurrentItem() == itemNum + 1) {
            mViewPager.setCurrentItem(1, false);
            return;
        }
        AbstractAdapterItem item = adapter.getItem(position);
        // Records the padded index that checkLoop advances from next.
        if (position == mList.size() - 1) {
            currentPosition = 1;
        } else if (position == 0) {
            currentPosition = mList.size() - 2;
        } else {
            currentPosition = position;
        }
        // mPosition runs from 1 to itemNum and serves both as the indicator and as the padded
        // index of the same board. Index 2 of [C,A,B,C,A] shows "2/3" and selects B.
        int mPosition = position;
        if (position < (itemNum + 2)) {
            if (mPosition == 0) {
                mPosition = itemNum;
            } else if (mPosition == itemNum + 1) {
                mPosition = 1;
            }
            boardRightIndicator.setText(mPosition + "/" + itemNum);
        }

        // this.mList is the field. The parameter with the same name is the list captured when the
        // adapter was built.
        onPageSelect(mPosition, this.mList.get(mPosition), item);
    }

    private void pageScrollStateChanged(int state) {
        if (itemNum <= 1) {
            return;
        }
        // Idle restarts the full delay. Dragging cancels the pending advance so the user's swipe
        // is not interrupted, and marks the next color change as loop-driven.
        switch (state) {

            case ViewPager.SCROLL_STATE_IDLE: {
                // 页面完全显示且处于未选中状态
                startLoop(false);
                break;
            }
            case ViewPager.SCROLL_STATE_DRAGGING: {
                // 页面处于滑动状态
                stopLoop();
                fromLoop = true;
                break;
            }
            case ViewPager.SCROLL_STATE_SETTLING: {
                // 页面处于滑动结束过度状态
                break;
            }

        }
    }


    private void pagerClick(Context context, ArrayList<LoopBoard> mList, int position) {
        // A click outside the list bounds, or on a board without a poster action, does nothing.
        if (position >= 0 && position < mList.size()) {
            LoopBoard board = mList.get(position);
            if (board != null && board.poster != null && board.poster.action != null) {
                ActionUtils.dispatchAction(context, board.poster.action);
            }
        }
    }

    private void setBarColor(LoopBoard board) {
        if (board != null) {
            // The update is handed to HandlerUtils.post, and the board is captured now, so a later
            // selection does not change what this run applies.
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (board.isGradient) {
                        UIHelper.setViewVisibility(banner_mask_top, View.VISIBLE);
                        if (!TextUtils.isEmpty(board.topRectBgColor)) {
                            if (mOnLoopBoardColorChange != null) {
                                // The listener gets defaultColor when the color string does not
                                // parse. The mask below is only tinted when it parses to a valid
                                // color.
                                mOnLoopBoardColorChange.onHeaderVisibilityChanged(ColorUtils.parseColor(board.topRectBgColor, defaultColor), fromLoop);
                            }
                            Drawable drawable = mViewPager.getResources().getDrawable(R.drawable.bg_banner_mask_top);
                            int intColor = ColorUtils.parseColor(board.topRectBgColor, ColorUtils.INVALID);
                            if (intColor != ColorUtils.INVALID && drawable != null) {
                                // SRC_ATOP paints the board color over the mask drawable's opaque
                                // pixels, keeping the drawable's alpha shape.
                                drawable.setColorFilter(intColor, PorterDuff.Mode.SRC_ATOP);
                                banner_mask_top.setBackground(drawable);
                            }
                        }
                    } else {
                        UIHelper.setViewVisibility(banner_mask_top, View.GONE);
                    }
                }
            });
        }
    }

    private void setTitleView(LoopBoard loopBoard) {
        if (titleView != null) {
            // Fills in a missing size on the model itself, so later reads of this board see "16".
            if (TextUtils.isEmpty(loopBoard.poster.firstLine.textSize)) {
                loopBoard.poster.firstLine.textSize = "16";
            }
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (loopBoard != null && loopBoard.poster != null) {
                        ONAViewHelper.bindTextInfo(titleView, loopBoard.poster.firstLine);
                    }
                }
            });
            //强制校准行数
            titleView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    final int separatePadding = AppUIUtils.dip2px(4.0f);
                    // The height is the larger of the view's and the measured line height, times
                    // the shared line count, plus a 4 dp gap between lines. For example, 50 px
                    // lines, 3 lines and a 12 px gap give 50*3 + 12*2 = 174 px.
                    int height = (int) (Math.max(titleView.getLineHeight(), lineHeight) * mTitleViewLines + separatePadding * (mTitleViewLines - 1));
                    ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
                    //实际高度
                    layoutParams.height = Math.max(height, height);
                    titleView.setLayoutParams(layoutParams);
                }
            }, 100);
            titleView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loopBoard != null && loopBoard.poster != null && loopBoard.poster.action != null) {
                        ActionUtils.dispatchAction(v.getContext(), loopBoard.poster.action);
                    }
                    // The click is reported to EventCollector after the action is dispatched, and
                    // it is reported even when there is no action.
                    EventCollector.getInstance().onViewClicked(v);
                }
            });
        }
    }

    /**
     * 是否可以播放视频，true开启视频播放
     */
    final boolean canPlayVideo(LoopBoard loopBoard) {
        // All four conditions must hold: a non-empty vid in the board's info, true from
        // PlayerFlags.isPlaybackSuppressed(), and no picture-in-picture mode.
        return PlayerFlags.isPlaybackSuppressed()
                && loopBoard.info != null
                && !TextUtils.isEmpty(loopBoard.info.vid)
                && !PictureInPictureModeObserver.isInPictureInPictureMode();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on a ThreadManager IO worker. The play call itself is handed to HandlerUtils.post
        // instead of being made on that thread.
        ThreadManager.getInstance().execIo(new Runnable() {
            @Override
            public void run() {
                // 视频播放
                if (curSelectLoopBoard == null) {
                    startLoop(false);
                    if (itemNum == 1) {
                        if (isVisible()) {
                            onPageSelectOneItem();
                        }
                    }
                } else {
                    if (canPlayVideo(curSelectLoopBoard)) {
                        Activity context = (Activity) getContext();
                        if (context == null || context.isFinishing()) {
                            return;
                        }
                        // Resuming needs every piece of state saved by an earlier play in
                        // onPageSelect; if any is missing, nothing happens.
                        if (curSelectPagerItem != null && curSelectItemView != null && curSelectPlayerContainer != null && curSelectBean != null && curSelectPosterIv != null && mPurePlayerApi != null) {
                            HandlerUtils.post(new Runnable() {
                                @Override
                                public void run() {
                                    mPurePlayerApi.setMuted(true);
                                    mPurePlayerApi.play(curSelectPlayerContainer, curSelectBean, true, new PlayListener(curSelectPosterIv, curSelectBean, curSelectPos));
                                }
                            });
                        }

                    } else {
                        startLoop(false);
                        if (itemNum == 1) {
                            if (isVisible()) {
                                onPageSelectOneItem();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching cancels pending advances and unmutes the shared player for any other user of
        // it.
        stopLoop();
        if (mPurePlayerApi != null) {
            mPurePlayerApi.setMuted(false);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only tablets and foldables re-layout here. Pages already created are resized in place
        // through updatePagerView.
        if (DeviceUtils.isTabletOrFold()) {
            if (coverViewPager != null) {
                updateLayout();
                for (int i = 0; i < coverViewPager.getChildCount(); i++) {
                    updatePagerView(coverViewPager.getChildAt(i));
                }
            }
        }
    }

    private void updatePagerView(View child) {
        // Gives the page's image and mark label the same 9/16-of-screen height as the pager.
        LiteImageView pic = child.findViewById(R.id.board_image_view);

		MarkLabelView posterMarklabel =  child.findViewById(R.id.poster_marklabel);
		int height = (int) (ScreenSizeUtil.getFullScreenHeight(child.getContext()) * 0.5625f);
		UIHelper.setLayoutSize(pic, -100, height);
		UIHelper.setLayoutSize(posterMarklabel, -100, height);
	}

    /**
     * 获取文字行数
     */
    private int getTextLinesNum(TextInfo textInfo, int defaultTextSize) {
        TextPaint mTextPaint = new TextPaint();
        // An empty size uses the caller's default with DEFAULT_BOLD. A size that does not parse is
        // logged, and the paint keeps its initial size and typeface.
        if (TextUtils.isEmpty(textInfo.textSize)) {
            mTextPaint.setTextSize(AppUIUtils.dip2px(defaultTextSize));
            mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            try {
                mTextPaint.setTextSize(AppUIUtils.dip2px(Integer.valueOf(textInfo.textSize).intValue()));
                // textStyle 1 uses a bold default typeface, 2 a normal one, and any other value
                // DEFAULT_BOLD.
                if (textInfo.textStyle == 1) {
                    mTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else if (textInfo.textStyle == 2) {
                    mTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
                }
            } catch (
                    Exception e) {
                LogTools.logVerboseException(TAG, e);
            }
        }

        // Falls back to 3 lines when measuring throws.
        int infoLinesNum = 3;
        try {
            // The text is measured against the usable height from ScreenSizeUtil minus two 16 dp
            // margins.
            infoLinesNum = TextLineUtils.getLineCount(textInfo, ScreenSizeUtil.getUsableHeight(getContext()) - AppUIUtils.dip2px(16.0f) * 2, mTextPaint);
            if (mTextPaint.getFontMetrics() != null) {
                // Line height is bottom minus top plus leading of this paint. setTitleView
                // compares it with the view's own line height.
                lineHeight = mTextPaint.getFontMetrics().bottom - mTextPaint.getFontMetrics().top + mTextPaint.getFontMetrics().leading;
            }

        } catch (
                Exception e) {
            LogTools.logVerboseException(TAG, e);
        }
        return infoLinesNum;
    }

    /**
     * Shared between getTextLinesNum, which writes it, and setTitleView's delayed height
     * calculation, which reads it.
     */
    public float lineHeight;


    /**
     * 下轮轮播
     */
    public static class LoopRunnable implements Runnable {
        //弱引用 防止内存泄露
        public WeakReference<LoopBoardHappeningView> weakRef;

        public LoopRunnable(LoopBoardHappeningView view) {
            this.weakRef = new WeakReference<LoopBoardHappeningView>(view);
        }

        @Override
        public void run() {
            // The weak reference lets the view be collected while a runnable is still queued. A
            // collected view, or a finishing host Activity, skips the advance.
            if (weakRef != null) {
                LoopBoardHappeningView view = weakRef.get();
                if (view != null) {
                    Activity host = (Activity) view.getContext();
                    if (host != null && !host.isFinishing()) {
                        view.checkLoop();
                    }
                }
            }
        }
    }

    /**
     * 检测循环
     */
    private void checkLoop() {
        // Wraps modulo itemNum+2 over the padded list. With 3 boards, index 3 moves to 4 (the copy
        // of A), and pageSelected then jumps back to 1. When the view is off screen, the advance
        // is skipped and scheduled again.
        if (isVisible()) {
            currentPosition = (currentPosition + 1) % (itemNum + 2);
            if (mViewPager != null) {
                mViewPager.setCurrentItem(currentPosition);
            }
        } else {
            startLoop(false);
        }
    }

    final boolean isVisible() {
        // True only if the view and its ancestors are shown and some part of it lies within the
        // visible area.
        return isShown() && getLocalVisibleRect(new Rect());
    }

    /**
     * Applies the current board's header color and mask again, for example after the host becomes
     * visible.
     */
    public void onVisible() {
        setBarColor(curSelectLoopBoard);
    }

    @Override
    public void setOnChangeHeaderListener(HeaderChangeListener headerChangeListener) {
        this.mOnLoopBoardColorChange = headerChangeListener;
    }

    @Override
    public void setPlayerApi(VideoPlayer playerApi) {
        // The player is injected from outside and may be null; the play paths in this view check
        // it before use.
        mPurePlayerApi = playerApi;
    }


    /**
     * 播放回调
     */
    public class PlayListener implements VideoPlayer.PlaybackListener {
        /**
         * posterIv is the cover image that is shown or hidden around playback, and bean and
         * position identify the play that this listener belongs to.
         */
        public ImageView posterIv;
        public VideoInfoBean bean;
        public int position;

        public PlayListener(ImageView posterIv, VideoInfoBean bean, int pos) {
            this.posterIv = posterIv;
            this.bean = bean;
            this.position = pos;
        }

        @Override
        public void onStart(VideoInfoBean bean) {
            String vid = bean.vid;
            // Only the vid this listener was made for schedules the next advance, 3 s after start.
            if (vid.equals(this.bean.vid)) {
                startLoop(false, 3000);
            }
        }

        @Override
        public void onEnd(VideoInfoBean bean) {
            // Shows the poster again over 100 ms when the matching vid ends.
            if (bean != null && bean.vid != null && this.bean != null && bean.vid.equals(this.bean.vid)) {
                AnimationUtils.animateShow(posterIv, 100);
            }
        }

        @Override
        public void onUpdateState(int state) {
            // The states are compared as raw codes. 5 hides the poster and stops paging. 8 shows
            // the poster and advances at once. 2 only shows the poster. 4, 6 and 7 show the poster
            // and schedule the next advance.
            if (state == 2) {
                AnimationUtils.animateShow(posterIv, 0);
            } else if (state == 8) {
                AnimationUtils.animateShow(posterIv, 0);
                startLoop(true);

                // startLoop does nothing for a single board, so the board is selected again here
                // to restart its play.
                if (itemNum == 1) {
                    onPageSelectOneItem();
                }
            } else if (state == 5) {
                AnimationUtils.animateHide(posterIv, 200);
                stopLoop();
            } else if (state == 6) {
                AnimationUtils.animateShow(posterIv, 0);
                startLoop(false);
            } else if (state == 4) {
                AnimationUtils.animateShow(posterIv, 0);
                startLoop(false);
            } else if (state == 7) {
                AnimationUtils.animateShow(posterIv, 0);
                startLoop(false);
            }
        }
    }
}
