/*
 * Shows a list of live TV streams as two linked horizontal lists: a paged head list with one page
 * per stream, and a bottom strip that highlights the selected entry and shows its progress.
 * setData builds three lists from the model's tvLiveList, all sharing the same index:
 * PlayViewItem, top model and bottom model. It then scrolls to tvLiveListModel.curSelectIndex and
 * starts playback through zalreZoApi. Page changes, bottom clicks, EventBus events and player
 * events all end up in playItem, updateShowText, updateRedWithPlay or updateRedProgress. The host
 * must call setAttachSimpleItem, setPlayableItem and setPlayerApi before binding data, because the
 * listeners, the PlayViewItems and playItem use those references.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.base.SimpleViewItem;
import com.tencent.videolite.android.business.framework.model.TvFirstHeadSelectedEvent;
import com.tencent.videolite.android.business.framework.model.TvScrollHeadEvent;
import com.tencent.videolite.android.business.framework.model.item.TvBottomPosterItem;
import com.tencent.videolite.android.business.framework.model.item.TvBottomPosterModel;
import com.tencent.videolite.android.business.framework.model.item.TvLiveListModel;
import com.tencent.videolite.android.business.framework.model.item.TvTopPosterModel;
import com.tencent.videolite.android.business.framework.netdata.OperationPageListModel;
import com.tencent.videolite.android.business.framework.ui.PagingScrollHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVLiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TopicPlayerItem;
import com.tencent.videolite.android.datamodel.model.AdItemInfo;
import com.tencent.videolite.android.datamodel.model.VideoInfoWrapper;
import com.tencent.videolite.android.feedplayerapi.playerlogic.PlayerInfoBean;
import com.tencent.videolite.android.oneclickcast.OneClickCastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import report.ReportNoop;
import app.ui.util.ServerTimeClock;
import app.feed.player.detail.ZalreZoApi;
import app.player.playable.PlayableCard;
import app.player.playable.PlayableCardInfo;
import app.player.core.PlayerCommand;
import app.player.core.PlayerEvent;
import app.config.flags.KvConfig;
import app.player.callback.DataReceiver;
import app.player.callback.PlayFollowable;
import app.feed.model2.BannerModel;
import app.feed.model2.PlaceholderModel;
import app.feed.model2.SpacerModel;
import app.operation.OperationPageCache;
import app.impression.report.LiveWatchReporter;
import app.ai.digest.markdown.ScreenSizeUtil;
import app.ai.digest.markdown.TvHomeLinkBuilder;
import app.dlna.DlnaController;
import app.dlna.ServiceRegistry;
import app.dlna.VideoPageHelper;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as a DataReceiver, bound through setData, and as a PlayFollowable, whose follow view is the
 * head item at the current selection.
 */
public class TVLiveListView extends LinearLayout implements DataReceiver, PlayFollowable {
    /**
     * Pages boardHead one item at a time. updateStepAndWidth sets its page size, and its listener
     * turns page changes into events on simpleItem.
     */
    public PagingScrollHelper pagingScrollHelper = new PagingScrollHelper();
    public RecyclerView boardHead;
    public RecyclerView boardBottom;
    public TextView boardTextDec;
    public SimpleAdapter mbottomAdapter;
    public SimpleAdapter mheadAdapter;
    public TvLiveListModel tvLiveListModel;
    /**
     * Rebuilt in setData, so the bottom list is indexed like tvLiveList.
     */
    public List<TvBottomPosterModel> tvBottomPosterModelList = new ArrayList<>();
    /**
     * Same index as tvLiveList; it feeds mheadAdapter.
     */
    public List<TvTopPosterModel> tvTopPosterModelList = new ArrayList<>();
    public SimpleItem simpleItem;
    public TextView boardShowTex;
    public View rootView;
    public int screenWidth;
    /**
     * Used as the centering duration for the bottom list, and as 100 + 450 = 550 ms when a bottom
     * click smooth-scrolls the head.
     */
    public static final int SCROLL_DURATION = 100;

    public ZalreZoApi zalreZoApi;
    /**
     * One entry per stream, built around playableItem. isCurItemPlaying compares each entry with
     * the player source by identity.
     */
    public ArrayList<PlayViewItem> playViewItems = new ArrayList<>();
    /**
     * Title last applied by a non-forced changeData call; a finished refresh with the same title
     * is skipped. It is one value shared by every position.
     */
    public String lastTitle = "";
    /**
     * Last index passed to playItem, recorded even when playItem returns early; onGoHomeEvent
     * replays it.
     */
    public int position = -1;
    // 是否正在拉列表
    public boolean isRefresh = false;
    public static boolean isPlayerPausing = false;

    public LiveWatchReporter liveWatchReport;
    /**
     * Compared with the model's refreshId when the same model is bound again; onBottomViewClick
     * resets it to 0.
     */
    public int refreshId;

    /**
     * Each of the three constructors ends in init, so they all register on EventBus and inflate
     * the same layout.
     */
    public TVLiveListView(Context context) {
        super(context);
        init(context);
    }

    public TVLiveListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TVLiveListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public static final int PAGE_CHANGE_TAG_FIRST = 1;
    public static final int PAGE_CHANGE_TAG_BOTTOM_CLICK = 2;
    public static final String TAG = "TVLiveListView";

    /**
     * EventBus registration happens here, and again in setData if onDetachedFromWindow has since
     * unregistered the view.
     */
    private void init(Context context) {
        EventBus.getDefault().register(this);
        LayoutInflater.from(context).inflate(R.layout.item_tv_head_content, this, true);
        boardHead = findViewById(R.id.board_head);
        boardTextDec = findViewById(R.id.board_text_dec);
        boardShowTex = findViewById(R.id.board_show_tex);
        boardBottom = findViewById(R.id.board_bottom);
        rootView = findViewById(R.id.container);
        // Must run after rootView is found, because it resizes that view and then sets the page
        // size.
        updateStepAndWidth();
        pagingScrollHelper.setPageChangeListener(new PagingScrollHelper.PageChangeListener() {
            @Override
            public void onPageChange(int index, boolean fromScroll, Object tag) {
                // The tag passed to scrollToPage picks the event. Tag 2 (bottom click) stores the
                // index and posts TvScrollHeadEvent. Tag 1 (first selection) centers the bottom
                // list and posts TvFirstHeadSelectedEvent.
                if (tag instanceof Integer) {
                    int value = (int) tag;
                    if (value == PAGE_CHANGE_TAG_BOTTOM_CLICK) {
                        simpleItem.setSubPos(index);
                        simpleItem.getOnEventListener().onEvent(boardHead, new TvScrollHeadEvent(index, fromScroll));
                    } else if (value == PAGE_CHANGE_TAG_FIRST) {
                        scrollPostion(boardBottom, index);
                        simpleItem.getOnEventListener().onEvent(boardHead, new TvFirstHeadSelectedEvent(index));
                    }
                }
                // A user swipe can fire together with a tag branch. It stops playback first, when
                // this view is visible and playing, then reports the new index.
                if (fromScroll) {
                    if (isPosterViewVisible() && isCurItemPlaying()) {
                        zalreZoApi.stopPlay();
                    }
                    simpleItem.setSubPos(index);
                    simpleItem.getOnEventListener().onEvent(boardHead, new TvScrollHeadEvent(index, fromScroll));
                }
            }

            @Override
            public void onStartPage(int curPage, int toPage) {

            }
        });
        // Any horizontal movement of the head list while one of this view's items plays tells the
        // player it may scroll.
        boardHead.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isCurItemPlaying()) {
                    zalreZoApi.setScrollable(true);
                }
            }
        });
    }

    /**
     * The base size comes from ScreenSizeUtil.getContentHeight, and the page size is that value
     * minus three 8 dp gaps. For example, 1080 px at density 3 gives 1080 − 72 = 1008 px per page.
     */
    private void updateStepAndWidth() {
        screenWidth = ScreenSizeUtil.getContentHeight(getContext());
        UIHelper.setLayoutSize(rootView, screenWidth, -100);
        int gap = UIHelper.dpToPx(getContext(), 8) * 3;
        pagingScrollHelper.setPageSize(screenWidth - gap);
    }

    /**
     * Must precede setData, because setData and all the click and page listeners dereference
     * simpleItem.
     */
    public void setAttachSimpleItem(SimpleItem simpleItem) {
        this.simpleItem = simpleItem;
    }

    @Override
    public void setData(Object data) {
        // onDetachedFromWindow unregisters the view, so a view that is reattached and rebound
        // registers again here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        TvLiveListModel tvLiveListModelTmp = (TvLiveListModel) data;
        // A null or empty list hides the whole container and returns without replacing
        // tvLiveListModel. mOriginData must be non-null.
        if (tvLiveListModelTmp.mOriginData.tvLiveList == null || tvLiveListModelTmp.mOriginData.tvLiveList.size() == 0) {
            UIHelper.setViewVisibility(rootView, View.GONE);
            return;
        } else {
            UIHelper.setViewVisibility(rootView, View.VISIBLE);
        }

        // Rebinding the same model instance only refreshes. For example, with 3 stored and the
        // model at 4, it plays curSelectIndex once and stores 4. It then updates the progress of
        // the selected bottom item.
        if (tvLiveListModelTmp == tvLiveListModel) {
            if (refreshId != tvLiveListModelTmp.refreshId) {
                refreshId = tvLiveListModelTmp.refreshId;
                playItem(tvLiveListModel.curSelectIndex);
            }
            if (!Utils.isEmpty(tvLiveListModel.mOriginData.tvLiveList)) {
                updateRedProgress(tvLiveListModel.curSelectIndex);
            }
            return;
        }
        // A new model instance gets fresh layout managers and a recomputed page size before
        // anything is filled in.
        updateStepAndWidth();
        tvLiveListModel = tvLiveListModelTmp;
        refreshId = tvLiveListModelTmp.refreshId;

        LinearLayoutManager layoutManager = new LinearLayoutManager(boardHead.getContext(), LinearLayoutManager.HORIZONTAL, false);
        boardHead.setLayoutManager(layoutManager);
        // With no item animator, the many notifyItemChanged and notifyDataSetChanged calls redraw
        // in place without change animations.
        boardHead.setItemAnimator(null);
        boardShowTex.setText(getContext().getResources().getString(R.string.board_show_tex));
        boardShowTex.setOnClickListener(simpleItem.getOnItemClickListener());
        ReportCenter.getReportProvider().setElementId(boardShowTex, "columnlist");
        // Report parameters for the list-toggle text: the pid of the current selection and
        // is_fullscr "0".
        Map<String, Object> text = new HashMap<>();
        String currentPid = getCurrentPid();
        text.put("pid", currentPid);
        text.put("is_fullscr", "0");
        ReportCenter.getReportProvider().setElementParams(boardShowTex, text);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(boardBottom.getContext(), LinearLayoutManager.HORIZONTAL, false);
        boardBottom.setLayoutManager(layoutManager2);
        boardBottom.setItemAnimator(null);

        // All three lists are cleared and then filled in the same loop, so index i in each refers
        // to tvLiveList.get(i).
        tvTopPosterModelList.clear();
        tvBottomPosterModelList.clear();
        playViewItems.clear();
        ArrayList<ONATVLiveStreamInfo> tvLiveList = tvLiveListModel.mOriginData.tvLiveList;

        if (tvLiveList != null && tvLiveList.size() > 0) {
            for (int i = 0; i < tvLiveList.size(); i++) {
                // Each PlayViewItem captures the current playableItem, so setPlayableItem must run
                // before this.
                playViewItems.add(new PlayViewItem(playableItem, i, tvLiveList.get(i)));
                tvTopPosterModelList.add(new TvTopPosterModel(tvLiveList.get(i)));
                TvBottomPosterModel tvBottomPosterModel = new TvBottomPosterModel(tvLiveList.get(i).followActorItem);
                tvBottomPosterModel.actorDecorUrl = tvLiveList.get(i).actorDecorUrl;
                tvBottomPosterModelList.add(tvBottomPosterModel);
            }
            tvLiveListModel.setList(tvBottomPosterModelList);
            // The adapters are created on the first bind only. Later binds clear their content,
            // append the new models and notify a full change.
            if (mheadAdapter == null) {
                mheadAdapter = new SimpleAdapter(boardHead, new SectionedItemList().appendContentModels(tvTopPosterModelList));
                boardHead.setAdapter(mheadAdapter);
            } else {
                mheadAdapter.getDataBuilder().clearContent();
                mheadAdapter.getDataBuilder().appendContentModels(tvTopPosterModelList);
                mheadAdapter.notifyDataSetChanged();
            }
            // Attached after the head adapter is in place, so the helper pages over the new items.
            pagingScrollHelper.attachToRecyclerView(boardHead);
            if (mbottomAdapter == null) {
                mbottomAdapter = new SimpleAdapter(boardBottom, new SectionedItemList().appendContentModels(tvBottomPosterModelList));
                boardBottom.setAdapter(mbottomAdapter);
            } else {
                mbottomAdapter.getDataBuilder().clearContent();
                mbottomAdapter.getDataBuilder().appendContentModels(tvBottomPosterModelList);
                mbottomAdapter.notifyDataSetChanged();
            }


            // Needs mbottomAdapter filled first, because the highlight and progress updates check
            // positions against its content size.
            updateShowText(tvLiveListModel.curSelectIndex);
            updateRedWithPlay(tvLiveListModel.curSelectIndex);
            updateRedProgress(tvLiveListModel.curSelectIndex);

            // Posted so the scrolling runs after the new adapter content has been handed to the
            // RecyclerViews.
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (tvLiveListModel != null) {
                        // Shortcut path: it scrolls to the saved pid when the channel matches and
                        // the pid is found, clearing the flag; otherwise it scrolls to
                        // curSelectIndex and leaves the flag set. Either way it then starts
                        // casting or opens the saved video instead of calling playItem. An index
                        // of -1 is ignored by updateOneCastStreamInfo.
                        if (OneClickCastUtils.shortcutPrompted) {
                            int index = getIndex(OneClickCastUtils.getSavedPid());
                            if (!TextUtils.isEmpty(tvLiveListModel.channelId) && !TextUtils.isEmpty(OneClickCastUtils.getSavedChannelId()) && tvLiveListModel.channelId.equals(OneClickCastUtils.getSavedChannelId()) && index != -1) {
                                pagingScrollHelper.scrollToPage(index, PAGE_CHANGE_TAG_FIRST);
                                OneClickCastUtils.shortcutPrompted = false;
                            } else {
                                pagingScrollHelper.scrollToPage(tvLiveListModel.curSelectIndex, PAGE_CHANGE_TAG_FIRST);
                            }

                            if (!DlnaPlayMgr.getInstance().isCasting()) {
                                updateOneCastStreamInfo(index);
                                EventBus.getDefault().post(new ShortCutStartOneClickCastEvent());
                            } else {
                                OneClickCastUtils.openSavedVideo(getContext());
                            }
                        } else {
                            // Normal path: select the model's current index and start its
                            // playback.
                            pagingScrollHelper.scrollToPage(tvLiveListModel.curSelectIndex, PAGE_CHANGE_TAG_FIRST);

                            playItem(tvLiveListModel.curSelectIndex);
                        }
                    }
                }
            });

        }

        // Click listeners are set again on every new model bind.
        if (mbottomAdapter != null) {
            mbottomAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
                @Override
                public void onClick(RecyclerView.ViewHolder holder, int position, int viewType) {
                    // 正在刷新的时候不要执行各种事件
                    if (isRefresh) {
                        return;
                    }

                    // Clears the saved server time, stores the clicked position and forwards the
                    // click, with boardBottom as the view, to simpleItem's click listener.
                    ServerTimeClock.setSavedTime(0L);
                    simpleItem.setSubPos(position);
                    simpleItem.getOnItemClickListener().onClick(TVLiveListView.this.boardBottom);
                    View view = holder.itemView.findViewById(R.id.tv_item_bottom_contain);
                    if (view != null) {
                        ReportCenter.getReportProvider().setElementId(view, "change_channel");
                    }
                }
            });
        }

        if (mheadAdapter != null) {
            mheadAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
                @Override
                public void onClick(RecyclerView.ViewHolder holder, int position, int viewType) {
                    onHeaderViewClick(holder, position);
                }
            });
        }
    }

    /**
     * Ignores positions past the stream list and any view type other than the top poster. Posts a
     * BannerModel event only when none of this view's items is playing.
     */
    private void onHeaderViewClick(RecyclerView.ViewHolder holder, int pos) {
        if (pos >= tvLiveListModel.mOriginData.tvLiveList.size()) {
            return;
        }
        int viewType = holder.getItemViewType();
        if (viewType != ItemViewTypes.TYPE_TV_TOP_POSTER) {
            return;
        }
        if (!isCurItemPlaying()) {
            simpleItem.getOnEventListener().onEvent(boardHead, new BannerModel());
        }
    }

    /**
     * Acts only when a player exists and is idle. The shortcut branch reads
     * tvLiveListModel.channelId directly, so a model must already be bound. Unlike setData, it
     * clears the shortcut flag whether or not the saved pid was found.
     */
    public void resumeTV() {
        if (zalreZoApi != null && !zalreZoApi.isPlaying()) {
            if (OneClickCastUtils.shortcutPrompted) {
                int index = getIndex(OneClickCastUtils.getSavedPid());
                if (tvLiveListModel.channelId != null && tvLiveListModel.channelId.equals(OneClickCastUtils.getSavedChannelId()) && index != -1) {
                    pagingScrollHelper.scrollToPage(index, PAGE_CHANGE_TAG_FIRST);
                }
                if (!DlnaPlayMgr.getInstance().isCasting()) {
                    updateOneCastStreamInfo(index);
                    EventBus.getDefault().post(new ShortCutStartOneClickCastEvent());
                } else {
                    OneClickCastUtils.openSavedVideo(getContext());
                }
                OneClickCastUtils.shortcutPrompted = false;
            } else {
                if (tvLiveListModel != null) {
                    playItem(tvLiveListModel.curSelectIndex);
                }
            }
        }
    }

    /**
     * Stores the seek-back timestamp that playItem will pass on, starts a 550 ms smooth scroll
     * tagged as a bottom click, and updates the text, highlight and progress right away. refreshId
     * is reset to 0, so a later same-model setData with a non-zero id replays playback.
     */
    public void onBottomViewClick(int pos, String timeStamp) {
        if (tvLiveListModel != null) {
            tvLiveListModel.seeBackTimestamp = timeStamp;
        }
        pagingScrollHelper.smoothScrollToPage(pos, SCROLL_DURATION + 450, PAGE_CHANGE_TAG_BOTTOM_CLICK);
        updateShowText(pos);
        updateRedWithPlay(pos);
        updateRedProgress(pos);
        refreshId = 0;
        if (!isCurItemPlaying()) {
            playItem(pos);
        } else if (Math.abs(pagingScrollHelper.getCurrentPage() - pos) >= 2) {
            zalreZoApi.onDestroy();
        }
    }

    /**
     * Needs mbottomAdapter. For an in-range position it takes the cached or new progress model,
     * applies any progress it already has, and asks it to refresh. The result arrives later
     * through OperationPageListModelListener.
     */
    public void updateRedProgress(int position) {
        if (position >= 0 && position < mbottomAdapter.getDataBuilder().getContentItems().size()) {
            String pid = getPid(position);
            OperationPageListModel operationPageListModel = getOperationPageListModel(pid);
            if (operationPageListModel != null) {
                updateProgress(pid, position, operationPageListModel);
                operationPageListModel.refresh();
            }
        }
    }

    /**
     * Returns null outside the range of tvLiveList.
     */
    private String getPid(int pos) {
        if (pos >= 0 && pos < tvLiveListModel.mOriginData.tvLiveList.size()) {
            String message = "tvLiveListModel.mOriginData.tvLiveList.get(pos).pid" + tvLiveListModel.mOriginData.tvLiveList.get(pos).pid;
            return tvLiveListModel.mOriginData.tvLiveList.get(pos).pid;
        } else {
            return null;
        }
    }

    /**
     * Keyed by the channel id and pid, and created on a miss, so the result is never null, even
     * for a null pid.
     */
    private OperationPageListModel getOperationPageListModel(String pid) {
        OperationPageListModel result = OperationPageCache.get(tvLiveListModel.channelId, pid);
        if (result == null) {
            result = new OperationPageListModel(pid);
            OperationPageCache.put(tvLiveListModel.channelId, pid, result);
        }
        return result;
    }

    /**
     * The listener carries the pid and position so that the asynchronous finish can update the
     * same bottom item. Progress already present is applied with change = true.
     */
    private void updateProgress(String pid, int position, OperationPageListModel operationPageListModel) {
        if (operationPageListModel != null) {
            operationPageListModel.setListener(new OperationPageListModelListener(this, pid, position));
            final OperationPageListModel.ProgressInfo progressInfo = operationPageListModel.getProgressInfo();
            if (progressInfo != null) {
                changeData(pid, progressInfo, position, true);
            }
        }

    }

    /**
     * Does nothing unless the title text is non-empty. change = true always copies progressRatio
     * and stepRatio and notifies. change = false does so only when the title differs from
     * lastTitle: with lastTitle "" and title "A" it updates and stores "A", and a second "A" is
     * skipped. pos must be a valid bottom-adapter position.
     */
    public void changeData(String pid, OperationPageListModel.ProgressInfo progressInfo, int pos, boolean change) {
        TvBottomPosterModel tvBottomPosterModel = (TvBottomPosterModel) mbottomAdapter.getDataBuilder().getContentItems().get(pos).getModel();
        if (progressInfo.titleInfo != null && !TextUtils.isEmpty(progressInfo.titleInfo.text)) {
            if (change) {
                tvBottomPosterModel.animationProgress = progressInfo.progressRatio;
                tvBottomPosterModel.animationSpeed = progressInfo.stepRatio;

                mbottomAdapter.notifyItemChanged(pos);
            } else if (!lastTitle.equals(progressInfo.titleInfo.text)) {
                tvBottomPosterModel.animationProgress = progressInfo.progressRatio;
                tvBottomPosterModel.animationSpeed = progressInfo.stepRatio;
                mbottomAdapter.notifyItemChanged(pos);
                lastTitle = progressInfo.titleInfo.text;
            }
        }
    }

    /**
     * Out-of-range positions leave the highlight untouched. Otherwise every bottom model is
     * unselected and only the one at position is selected, so exactly one is marked; each content
     * item must be a TvBottomPosterItem.
     */
    private void updateRedWithPlay(int position) {
        if (position >= 0 && position < mbottomAdapter.getDataBuilder().getContentItems().size()) {
            Iterator<SimpleItem> iterator = mbottomAdapter.getDataBuilder().getContentItems().iterator();
            while (iterator.hasNext()) {
                SimpleItem next = iterator.next();
                TvBottomPosterModel model = (TvBottomPosterModel) ((TvBottomPosterItem) next).getModel();
                model.mIsSelect = false;
            }
            TvBottomPosterModel model2 = (TvBottomPosterModel) mbottomAdapter.getDataBuilder().getContentItems().get(position).getModel();
            model2.mIsSelect = true;
            mbottomAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Writes the fixed color and bold style into the given TextInfo before binding it, so the
     * caller's object is changed.
     */
    public void updateShowText(TextInfo textInfo) {
        textInfo.textColor = "#000028";
        textInfo.textStyle = 1;
        ONAViewHelper.bindTextInfo(boardTextDec, textInfo);
    }

    /**
     * Prefers the title from the progress model; without it, it falls back to the stream's own
     * titleInfo. Only that fallback checks the list bounds; -1 is ignored.
     */
    private void updateShowText(int position) {
        if (position == -1) {
            return;
        }
        OperationPageListModel operationPageListModel = getOperationPageListModel(getPid(position));
        if (operationPageListModel == null || operationPageListModel.getProgressInfo() == null || operationPageListModel.getProgressInfo().titleInfo == null) {
            if (position < tvLiveListModel.mOriginData.tvLiveList.size()) {
                ONAViewHelper.bindTextInfo(boardTextDec, tvLiveListModel.mOriginData.tvLiveList.get(position).titleInfo);
            }
        } else {
            TextInfo the = operationPageListModel.getProgressInfo().titleInfo;
            the.textStyle = 1;
            the.textColor = "#000028";
            updateShowText(the);
        }
    }

    // 组装请求数据
    public Object makeVideoInfo(HashMap<String, Object> extraParams) {
        // Builds the request for the current selection.
        return makeVideoInfo(tvLiveListModel.curSelectIndex, extraParams);
    }

    /**
     * Returns null when no model is bound, pos is past the list, or the stream has no streamInfo
     * or streamId. The topic item comes from the first topic entry only.
     */
    public Object makeVideoInfo(int pos, HashMap<String, Object> extraParams) {
        if (tvLiveListModel == null) {
            return null;
        }

        VideoInfoWrapper videoInfo = null;
        if (pos < tvLiveListModel.mOriginData.tvLiveList.size()) {
            ONATVLiveStreamInfo onatvLiveStreamInfo = tvLiveListModel.mOriginData.tvLiveList.get(pos);
            if (onatvLiveStreamInfo.streamInfo != null && !TextUtils.isEmpty(onatvLiveStreamInfo.streamInfo.streamId)) {
                TopicPlayerItem topicPlayerItem = null;
                if (onatvLiveStreamInfo.topicEntryItemList != null && onatvLiveStreamInfo.topicEntryItemList.size() > 0 && onatvLiveStreamInfo.topicEntryItemList.get(0) != null) {
                    topicPlayerItem = onatvLiveStreamInfo.topicEntryItemList.get(0).topicPlayerItem;
                }
                AdItemInfo adItemInfo = tvLiveListModel.adItemInfo;
                videoInfo = new VideoInfoWrapper(onatvLiveStreamInfo.pid, onatvLiveStreamInfo.streamInfo, onatvLiveStreamInfo.poster.poster, true, onatvLiveStreamInfo.shareItem, onatvLiveStreamInfo.favoriteItem, onatvLiveStreamInfo.reportItem, onatvLiveStreamInfo.followActorItem, null, topicPlayerItem, onatvLiveStreamInfo.castItem, adItemInfo, tvLiveListModel.pauseAdItem, onatvLiveStreamInfo.audioPosterUrl, onatvLiveStreamInfo.vipPowerItem, tvLiveListModel.channelId);
                // Marks the request as audio-capable with playable card type 1, the same type
                // PlayViewItem reports.
                videoInfo.needAudioPlay = true;
                videoInfo.playableCardType = 1;
                if (extraParams != null) {
                    // The play_act_source value is unboxed as an int, so callers must put an
                    // Integer there.
                    Object actSource = extraParams.get("play_act_source");
                    if (actSource != null) {
                        videoInfo.playActSource = (int) actSource;
                    }
                }
            }
        }
        return videoInfo;
    }

    /**
     * Guards run in order: invalid index, no stream id, no player, or player already on this item.
     * Each returns without playing, but position is stored first.
     */
    private void playItem(int pos) {
        this.position = pos;
        LogTools.logInfo2(TAG, "playItem: " + pos);
        if (playViewItems == null || playViewItems.size() <= pos || pos == -1) {
            return;
        }
        updateOneCastStreamInfo(pos);
        PlayViewItem playViewItem = playViewItems.get(pos);
        VideoInfoWrapper videoInfo = (VideoInfoWrapper) makeVideoInfo(pos, null);
        if (videoInfo == null) {
            LogTools.logInfo2(TAG, "playItem no stream id");
            return;
        }
        if (zalreZoApi == null || zalreZoApi.isSameSource(playViewItem)) {
            return;
        }
        DlnaController.PageJumpInfo pageJumpInfo = new DlnaController.PageJumpInfo(2, TVLiveListView.class, getPid(pos));
        // Cast is resumed when the jump is allowed for this pid, or when the current video is
        // being cast and the current pid equals the saved one. Otherwise an active cast is
        // switched back to the local media player.
        boolean needResumeCast = ServiceRegistry.getInstance(DlnaController.class).isJumpAllowed(pageJumpInfo) || (OneClickCastUtils.isCastingCurrentVideo() && getCurrentPid().equals(OneClickCastUtils.getSavedPid()));
        if (!needResumeCast && zalreZoApi.getPlayerContext() != null && zalreZoApi.getPlayerContext().getMediaPlayerApi() != null) {
            if (zalreZoApi.getPlayerContext().isCasting()) {
                zalreZoApi.getPlayerContext().getMediaPlayerApi().switchVideoMediaPlayer();
            }
        }
        // Switching to an index other than curSelectIndex tears down the visible player before the
        // new play starts.
        if (isPosterViewVisible() && pos != tvLiveListModel.curSelectIndex) {
            zalreZoApi.onDestroy();
        }
        HashMap<String, Object> extra = new HashMap<>();
        extra.put("need_resume_cast", needResumeCast);
        extra.put("need_show_more", true);
        extra.put("is_tv_live", true);
        // Copied into an effectively final local for the delayed runnable. It must parse as a long
        // when non-empty.
        String finalTime;
        if (tvLiveListModel != null && !TextUtils.isEmpty(tvLiveListModel.seeBackTimestamp)) {
            extra.put("tv_seek_back_time_stamp", tvLiveListModel.seeBackTimestamp);
            finalTime = tvLiveListModel.seeBackTimestamp;
        } else {
            finalTime = "";
        }
        if (tvLiveListModel != null) {
            extra.put(PlayerInfoBean.UNIQUE_ID, tvLiveListModel.unique_id);
        }
        extra.put(PlayerInfoBean.CHANNEL_ID, tvLiveListModel.channelId);
        LogTools.logInfo2(TAG, "playItem video :" + pos + " needResumeCast:" + needResumeCast + " pid:" + getPid(pos));
        // Runs 50 ms later and plays only if the head is still visible and VideoPageHelper is not
        // empty. It sends command 4 with 6 dp in pixels, and command 15 with the seek-back time
        // when one was set. The text is refreshed from curSelectIndex, not from pos.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                VideoPageHelper videoPageHelper = ServiceRegistry.getInstance(VideoPageHelper.class);
                if (isPosterViewVisible() && !videoPageHelper.isEmpty()) {
                    zalreZoApi.playWithParams(playViewItem, extra);
                    updateShowText(tvLiveListModel.curSelectIndex);
                    zalreZoApi.setFeedCallback(PlayerCommand.obtain(4, (float) AppUtils.dip2px(6)));
                    if (!TextUtils.isEmpty(finalTime) && zalreZoApi != null) {
                        zalreZoApi.setFeedCallback(PlayerCommand.obtain(15, Long.parseLong(finalTime)));
                    }
                    LogTools.logInfo2(TAG, "do playItem: pos" + pos);
                }
            }
        }, 50);
    }

    /**
     * 从tab中选择电视台
     */
    public void selectFromTab() {
        playItem(tvLiveListModel.curSelectIndex);
    }

    /**
     * Linear scan for the first entry with this pid. Returns -1 for an empty pid, no bound model,
     * or no match.
     */
    public int getIndex(String pid_) {
        int commentPos = -1;
        if (!TextUtils.isEmpty(pid_) && tvLiveListModel != null && tvLiveListModel.mOriginData != null) {
            for (int i = 0; i < tvLiveListModel.mOriginData.tvLiveList.size(); i++) {
                if (pid_.equals(tvLiveListModel.mOriginData.tvLiveList.get(i).pid)) {
                    commentPos = i;
                    break;
                }
            }
        }
        return commentPos;
    }

    /**
     * Returns "" when no model or an empty list is bound; curSelectIndex must be inside the list.
     */
    public String getCurrentPid() {
        String pid = "";
        if (tvLiveListModel != null && tvLiveListModel.mOriginData != null) {
            int currentIndex = tvLiveListModel.curSelectIndex;
            if (tvLiveListModel.mOriginData.tvLiveList != null && tvLiveListModel.mOriginData.tvLiveList.size() > 0) {
                pid = tvLiveListModel.mOriginData.tvLiveList.get(currentIndex).pid;
            }
        }
        return pid;
    }

    // 检查当前selectIndex item有没有绑定视频
    // 如果没有，直接进行播放
    public void checkPlayItem() {
        // Needs zalreZoApi set. Plays only when the view is shown and more than 50 dp of the head
        // list's height is visible.
        if (!zalreZoApi.isPlaying()) {
            Rect localRect = new Rect();
            if (this.isShown() && boardHead.getLocalVisibleRect(localRect) && localRect.height() > AppUIUtils.dip2px(50)) {
                playItem(tvLiveListModel.curSelectIndex);
            }
        }
    }

    /**
     * getLocalVisibleRect is false when the head list is fully clipped, so a partly visible list
     * counts as visible.
     */
    private boolean isPosterViewVisible() {
        if (!isShown() || boardHead == null) return false;
        Rect localRect = new Rect();
        return boardHead.getLocalVisibleRect(localRect);
    }

    /**
     * True when the player's source is the parent playable item or any of this view's
     * PlayViewItems.
     */
    private boolean isCurItemPlaying() {
        boolean isPlaying = false;
        if (zalreZoApi != null) {
            isPlaying = zalreZoApi.isSameSource(playableItem);
            if (!isPlaying)
                for (int i = 0; i < playViewItems.size(); i++) {
                    if (zalreZoApi.isSameSource(playViewItems.get(i))) return true;
                }
        }
        return isPlaying;
    }

    /**
     * Identity check of a card against the parent playable item and each PlayViewItem.
     */
    private boolean isSelfPlayableItem(Object playableCard) {
        boolean isSelfPlayableItem = false;
        if (playableCard != playableItem) {
            for (int i = 0; i < playViewItems.size(); i++) {
                if (playableCard == playViewItems.get(i)) return true;
            }
        } else {
            isSelfPlayableItem = true;
        }
        return isSelfPlayableItem;
    }

    /**
     * Player events for the parent card are attributed to the current selection.
     */
    public void handlePlayEvent(PlayerEvent playerEvent) {
        if (tvLiveListModel != null) {
            handlePlayEvent(tvLiveListModel.curSelectIndex, playerEvent);
        }
    }

    /**
     * Type 1 opens a watch report and sets isTvPlaying. Type 5 closes the report and clears the
     * flag. Types 10 and 9 only clear or set the flag, and type 3 only closes the report. Type 11
     * stores a jump target with a TV-home link for this channel and pid; type 12 clears it.
     */
    private void handlePlayEvent(int position, PlayerEvent playerEvent) {
        if (playerEvent.getType() == 1) {
            reportPlayStart(position);
            KvConfig.isTvPlaying.setValue(true);
        } else if (playerEvent.getType() == 5) {
            reportPlayStop();
            KvConfig.isTvPlaying.setValue(false);
        } else if (playerEvent.getType() == 10) {
            KvConfig.isTvPlaying.setValue(false);
        } else if (playerEvent.getType() == 9) {
            KvConfig.isTvPlaying.setValue(true);
        } else if (playerEvent.getType() == 3) {
            reportPlayStop();
        } else if (playerEvent.getType() == 11) {
            DlnaController.PageJumpInfo pageJumpInfo = new DlnaController.PageJumpInfo(2, TVLiveListView.class, getPid(position));
            pageJumpInfo.setUrl(TvHomeLinkBuilder.buildTvHomeLink(tvLiveListModel.channelId, getPid(position)));
            ServiceRegistry.getInstance(DlnaController.class).setJumpInfo(pageJumpInfo);
        } else if (playerEvent.getType() == 12) {
            ServiceRegistry.getInstance(DlnaController.class).setJumpInfo(null);
        }
    }

    /**
     * Closes any open report first, so at most one LiveWatchReporter is open at a time.
     */
    private void reportPlayStart(int position) {
        if (liveWatchReport != null) {
            liveWatchReport.reportPlayStop();
            liveWatchReport = null;
        }
        liveWatchReport = new LiveWatchReporter(getPid(position), tvLiveListModel.channelId);
        liveWatchReport.reportPlayStart();
    }

    private void reportPlayStop() {
        if (liveWatchReport != null) {
            liveWatchReport.reportPlayStop();
            liveWatchReport = null;
        }
    }

    /**
     * Must be called before setData, because PlayViewItems keep the value they were built with.
     */
    @Override
    public void setPlayableItem(PlayableCard playableItem) {
        this.playableItem = playableItem;
    }

    @Override
    public void setPlayerApi(ZalreZoApi playerApi) {
        zalreZoApi = playerApi;
    }

    /**
     * Returns the head item view at the current selection, or null when that item is not laid out.
     */
    @Override
    public View getPlayFollowView() {
        return tvLiveListModel != null ? getItemView(tvLiveListModel.curSelectIndex) : null;
    }

    public PlayableCard playableItem;

    /**
     * Bridges one stream to the player. Its position is fixed when setData builds it, and it sends
     * video-info requests and player events to the outer view under that index.
     */
    public class PlayViewItem extends SimpleViewItem<ONATVLiveStreamInfo> implements PlayableCardInfo {
        public PlayableCard parentPlayItem;
        public int position;
        public ONATVLiveStreamInfo streamInfo;

        public PlayViewItem(PlayableCard parentPlayItem, int position, ONATVLiveStreamInfo streamInfo) {
            super(streamInfo);
            this.parentPlayItem = parentPlayItem;
            this.position = position;
            this.streamInfo = streamInfo;
        }

        public String getPid() {
            return streamInfo.pid;
        }

        /**
         * The parent's play view is only used as a presence check; the returned view is the head
         * item at this entry's position, null when off screen.
         */
        @Override
        public View getPlayView(ViewGroup decorView) {
            View playView = parentPlayItem.getPlayView(decorView);
            if (playView != null) {
                return getItemView(position);
            } else {
                return null;
            }
        }

        @Override
        public int getPos() {
            // The parent card must also be a SimpleItem; the position reported is the parent's,
            // not this entry's index.
            return ((SimpleItem) parentPlayItem).getPos();
        }

        @Override
        public DataReceiver onCreateView(ViewGroup parent) {
            return null;
        }

        @Override
        public int getViewType() {
            return 0;
        }

        @Override
        public Object getVideoInfo(HashMap<String, Object> extraParams) {
            return TVLiveListView.this.makeVideoInfo(position, extraParams);
        }

        @Override
        public void onPlayEvent(PlayerEvent playerEvent) {
            TVLiveListView.this.handlePlayEvent(position, playerEvent);
        }

        @Override
        public Object getImpression() {
            return null;
        }

        /**
         * Fixed capabilities: playable outside its view, player style 1, card type 1.
         */
        @Override
        public boolean canOutViewPlay() {
            return true;
        }

        @Override
        public int getPlayerStyle() {
            return 1;
        }

        @Override
        public String getPlayKey() {
            return null;
        }

        @Override
        public int getPlayableCardType() {
            return 1;
        }
    }

    /**
     * Static, and holding the view only through a WeakReference, so the progress model keeps no
     * strong reference to the view.
     */
    public static class OperationPageListModelListener implements OperationPageListModel.OnFinishListener {
        public WeakReference<TVLiveListView> weakRef = null;
        public int position;
        public String pid;

        public OperationPageListModelListener(TVLiveListView tvLiveListView, String pid, int position) {
            super();
            weakRef = new WeakReference<TVLiveListView>(tvLiveListView);
            this.position = position;
            this.pid = pid;
        }

        @Override
        public void onFinish(OperationPageListModel model) {
            TVLiveListView tvLiveListView = weakRef.get();
            if (tvLiveListView != null) {
                final OperationPageListModel.ProgressInfo progressInfo = model.getProgressInfo();
                if (progressInfo != null) {
                    tvLiveListView.changeData(pid, progressInfo, position, false);
                }
            }
        }
    }

    /**
     * The cast and the call need the LinearLayoutManager set in setData; returns null for
     * positions not laid out.
     */
    private View getItemView(int pos) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) boardHead.getLayoutManager();
        return layoutManager.findViewByPosition(pos);
    }

    @Override
    public void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Centers the item in the given list over 100 ms.
     */
    private void scrollPostion(RecyclerView recycleView, int pos) {
        RecyclerHelper.scrollToCenter(recycleView, pos, SCROLL_DURATION);
    }

    /**
     * Re-centers the head on the current selection with no animation.
     */
    public void updatePosition() {
        if (boardHead != null && tvLiveListModel != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) boardHead.getLayoutManager();
            if (layoutManager != null) {
                RecyclerHelper.scrollToCenter(boardHead, tvLiveListModel.curSelectIndex, 0);
            }
        }
    }

    public void updatePlayerContainerSize() {
        if (zalreZoApi != null) {
            zalreZoApi.onAttach();
        }
    }


    /**
     * Ignores positions past the list. Centers the bottom strip, destroys any playing item of this
     * view, then updates the highlight and text. It does not start playback.
     */
    public void onHeaderPageChange(int pos) {
        if (pos >= tvLiveListModel.mOriginData.tvLiveList.size()) {
            return;
        }
        scrollPostion(boardBottom, pos);
        if (isCurItemPlaying()) {
            zalreZoApi.onDestroy();
        }
        updateRedWithPlay(pos);
        updateShowText(pos);
    }

    @Subscribe
    public void onFeedFragmentVisible(PlaceholderModel event) {
        if (!isCurItemPlaying()) {
            return;
        }
        if (OneClickCastUtils.shortcutPrompted) {
            zalreZoApi.onPageUnselected();
        }
    }

    @Subscribe
    public void onGoHomeEvent(SpacerModel event) {
        if (ServiceRegistry.getInstance(VideoPageHelper.class).isLoggedIn()) {
            playItem(position);
        }
    }

    @Subscribe
    public void onOneClickCastFailEvent(ReportNoop event) {
        playItem(tvLiveListModel.curSelectIndex);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Context context = getContext();
        if (context instanceof Activity) {
            boolean isInPip = PipControllerUtils.isInPip((Activity) context);
            if (isInPip) {
                LogTools.logInfo2(TAG, "onConfigurationChanged isInPip");
                return;
            }
        }
        post(this::updateSizeAndPosition);
    }

    /**
     * While true, clicks on the bottom strip are ignored.
     */
    public void setRefreshManagerState(boolean bRefresh) {
        isRefresh = bRefresh;
    }

    /**
     * true shows the up icon, false the down icon. Bounds are set to the drawable's minimum size
     * because setCompoundDrawables draws with the drawable's own bounds.
     */
    public void updateShowList(boolean flag) {
        if (flag) {
            Drawable top = boardShowTex.getResources().getDrawable(R.drawable.tv_program_list_icon_up);
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            boardShowTex.setCompoundDrawables(null, null, top, null);
        } else {
            Drawable top = boardShowTex.getResources().getDrawable(R.drawable.tv_program_list_icon_down);
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            boardShowTex.setCompoundDrawables(null, null, top, null);
        }
    }

    /**
     * Works only when the current selection's pid equals the saved pid. It stores the definition
     * name of the stream at pos under that pid.
     */
    private void updateOneCastStreamInfo(int pos) {
        if (pos < 0 || playViewItems == null || pos >= playViewItems.size()) {
            return;
        }
        if (TextUtils.equals(getCurrentPid(), OneClickCastUtils.getSavedPid())) {
            PlayViewItem playViewItem = playViewItems.get(pos);
            if (playViewItem != null) {
                if (playViewItem.streamInfo != null && playViewItem.streamInfo.streamInfo != null && !TextUtils.isEmpty(getCurrentPid()))
                    OneClickCastUtils.definitionNameMap.put(getCurrentPid(), playViewItem.streamInfo.streamInfo.definitionName);
            }
        }
    }

    /**
     * Recomputes the page size, snaps back to the current page with a 16 dp offset, and redraws
     * the head list so items use the new page size.
     */
    public void updateSizeAndPosition() {
        updateStepAndWidth();
        pagingScrollHelper.scrollToPageWithOffset(pagingScrollHelper.getCurrentPage(), AppUIUtils.dip2px(16));
        if (mheadAdapter != null) {
            mheadAdapter.notifyDataSetChanged();
        }
    }
}
