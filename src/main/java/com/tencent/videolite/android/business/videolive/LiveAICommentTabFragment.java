/*
 * Shows a live match's AI commentary as a vertical list of tab header cards and event cards, with
 * a pinned tab header that follows the section the user is reading. A first request builds the
 * whole list. When the server returns a positive interval, a repeating poll sends the last event
 * timestamp and inserts new cards near the top, keeping the reader's scroll position and showing a
 * new-data tip. Tab cards are mirrored into positionModels, which drive both the sticky header's
 * selection and the position dialog. An EventBus position event scrolls a chosen tab to the top,
 * adding bottom padding when too few cards follow it.
 */
package com.tencent.videolite.android.business.videolive;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.model.item.AIGeneratedDisclaimerModel;
import com.tencent.videolite.android.business.framework.model.item.GameCommentaryEventItem;
import com.tencent.videolite.android.business.framework.model.item.GameCommentaryEventModel;
import com.tencent.videolite.android.business.framework.model.item.GameCommentaryTabItem;
import com.tencent.videolite.android.business.framework.model.item.GameCommentaryTabItemView;
import com.tencent.videolite.android.business.framework.model.item.GameCommentaryTabModel;
import com.tencent.videolite.android.business.framework.model.item.GameCommentaryTabPositionModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.framework.utils.Jce2ModelUtils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.GameCommentPositionEvent;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.GameCommentaryRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GameCommentaryResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameCommentaryEventItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameCommentaryTabItem;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.basicapi.net.NetworkUtils;
import app.video.lite.android.business.live.commentary.CommentaryDialogManager;
import app.live.comment.ui.LiveBackgroundStyle;
import app.dialog.SafeClickListener;
import app.ai.digest.markdown.PageIdProvider;
import app.video.lite.android.business.framework.ui.sticky.StickyUtils;
import app.live.comment.portrait.ReportParamsFactory;
import com.tencent.videolite.android.reportapi.PageReportHelper;

/**
 * 流逻辑
 * 进入页面时(onCreateView):加载数据
 * 加载数据成功:
 * - 刷新列表数据
 * - 初始化定位器，定位器确定了滚动tab列表时，ai标题的位置
 * - 根据滚动事件，定位器的轮廓来更新 sticky item
 */
public class LiveAICommentTabFragment extends CommonFragment implements ReportParamsFactory {
    public static final String TAG = "LiveAICommentTabFragment";

    /**
     * Argument keys read once in onCreate; a missing key yields an empty string rather than null.
     */
    public static final String PID_KEY = "pid_key";
    public static final String STREAM_ID_KEY = "stream_id_key";

    /**
     * Both stay null when the fragment has no arguments bundle; they are copied into tab models,
     * requests and reports.
     */
    public String pid;
    public String streamId;

    public View root;
    public ConstraintLayout rootContainer;
    public FrameLayout bgLayer;
    public ImageView fakeRightBg;
    public ImageView aiCommentTopIcon;
    // 评论列表
    public ImpressionRecyclerView msgRv;
    public LinearLayoutManager llMgr;
    // 数据适配器
    public SectionedItemList msgDataBuilder = new SectionedItemList();
    public SimpleAdapter msgAdapter;
    // 置顶的tab卡片
    public GameCommentaryTabItemView stickyView;
    // 加载中 view
    public LoadingFlashView loadingInclude;
    // 空页面/错误页面
    public CommonEmptyView emptyOrErrorView;

    /**
     * One entry per tab item currently in the list, in list order, rebuilt by initTabLocator. The
     * sticky header marks the matching entry selected, and the same list is handed to the position
     * dialog.
     */
    public ArrayList<GameCommentaryTabPositionModel> positionModels = new ArrayList<>();

    public LinearLayout newDataTip;

    // 比赛状态
    public int gameStatus = 2;

    // 拉消息记录的时间游标
    public long timeCursor = 0;

    /**
     * Set only when ensureBottomPaddingForPosition adds a positive bottom padding, so scroll and
     * rotation handlers know there is padding to remove.
     */
    public boolean hasExtraBottomPadding = false;

    /**
     * Guards against adding a second disclaimer card, since both the first load and every
     * non-empty poll call appendAIDisclaimerIfNeeded.
     */
    public boolean hasAppendedDisclaimer = false;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; inputs
     * arrive through the arguments bundle instead.
     */
    public LiveAICommentTabFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.videolive_ai_comment_tab_fragment, container, false);
        // Views must be bound before loadData, because its callbacks and error handlers write to
        // the list, empty view and sticky header.
        initView();
        loadData();
        return root;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading arguments here rather than in onCreateView means pid is set before initView
        // picks the portrait or dark styling.
        Bundle bundle = getArguments();
        if (bundle != null) {
            pid = bundle.getString(PID_KEY, "");
            streamId = bundle.getString(STREAM_ID_KEY, "");
        }
        // Registration spans onCreate to onDestroy, so position events can arrive while no view
        // exists; the handler only walks the data list and the layout manager.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The poll runnable touches the RecyclerView and adapter, so it is removed as soon as the
        // view goes away, not at onDestroy.
        stopPolling();
    }

    private void initView() {
        rootContainer = root.findViewById(R.id.cl_root);
        bgLayer = root.findViewById(R.id.bg_layer);
        fakeRightBg = root.findViewById(R.id.fake_right_bg);
        aiCommentTopIcon = root.findViewById(R.id.ai_comment_top_icon);
        msgRv = root.findViewById(R.id.swipe_target);
        loadingInclude = root.findViewById(R.id.loading_include);
        emptyOrErrorView = root.findViewById(R.id.empty_or_error_view);
        newDataTip = root.findViewById(R.id.new_data_tip);

        llMgr = new LinearLayoutManager(root.getContext(), RecyclerView.VERTICAL, false);
        msgRv.setLayoutManager(llMgr);
        // The adapter reads from msgDataBuilder, so every later change is made on that builder and
        // then pushed with notifyChanged or notifyItemChanged.
        msgAdapter = new SimpleAdapter(msgRv, msgDataBuilder, true);
        // With no item animator, rows inserted by polling appear at once, so the restored scroll
        // offset does not fight an animation.
        msgRv.setItemAnimator(null);
        msgRv.setAdapter(msgAdapter);

        stickyView = root.findViewById(R.id.sticky_tab);
        // 设置为 sticky 的版本
        stickyView.setSticky(true);

        msgRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Each scroll re-picks the tab shown in the pinned header and its offset, and
                // updates which position entry is selected.
                onSwipeTargetScrolled();

                // canScrollVertically(-1) is false only at the very top, where the newest cards
                // are visible, so the new-data tip is no longer needed.
                if (!recyclerView.canScrollVertically(-1)) {
                    UIHelper.setViewVisibility(newDataTip, View.GONE);
                }

                resetExtraBottomPaddingIfNeeded();
            }
        });

        // With gameStatus 0 the pinned header does not open the position dialog.
        stickyView.setOpenDialogCb(view -> {
            if (gameStatus == 0) {
                return;
            }
            CommentaryDialogManager.getInstance().showPositionDialog(getActivity(), positionModels);
        });

        // Portrait style uses a white root with light images; otherwise a black root with the tab
        // background drawable. afterProcess gives cards the same choice through isWhiteStyle.
        if(LiveBackgroundStyle.isPortrait(pid)){
            rootContainer.setBackgroundColor(ContextCompat.getColor(root.getContext(), R.color.white));
            bgLayer.setBackgroundResource(R.drawable.transparent);
            fakeRightBg.setImageResource(R.drawable.ai_comment_fake_bg_white);
            aiCommentTopIcon.setImageResource(R.drawable.ai_comment_icon);
        } else {
            rootContainer.setBackgroundColor(ContextCompat.getColor(root.getContext(), R.color.black));
            bgLayer.setBackgroundResource(R.drawable.bg_game_ai_comment_tab);
            fakeRightBg.setImageResource(R.drawable.ai_comment_fake_bg);
            aiCommentTopIcon.setImageResource(R.drawable.ai_comment_icon_black);

        }

        // Tapping the tip scrolls to index 0, where polling inserts new cards, then hides the tip.
        newDataTip.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (msgRv != null) {
                    msgRv.smoothScrollToPosition(0);
                }
                UIHelper.setViewVisibility(newDataTip, View.GONE);
            }
        });
        UIHelper.setRoundRectOutline(newDataTip, AppUIUtils.dip2px(12.0f));

        if(LiveBackgroundStyle.isPortrait(pid)){
            newDataTip.setBackgroundColor(Color.parseColor("#EB3E3E3E"));
        } else{
            newDataTip.setBackgroundColor(Color.parseColor("#EB3E3E3E"));
        }
    }

    private void loadData() {
        // Without a connection no request is sent and the empty view offers a retry, which calls
        // loadData again.
        if (!NetworkUtils.isConnected()) {
            showNoNet();
            return;
        }
        LogTools.logVerbose2(TAG, "loadData");
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequest(createRequest(false))
                .build()
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onFailure(int errorCode, RequestData request, ResponseData response, Throwable throwable) {
                        LogTools.logError(TAG, "onFailure 接口请求错误 errorCode: " + errorCode);
                        LogTools.logError(TAG, "onFailure 接口请求错误 throwable: " + throwable.toString());
                        showError();
                    }

                    @Override
                    public void onSuccess(int statusCode, RequestData request, ResponseData response) {
                        // A null payload leaves the screen unchanged: no list, no error view and
                        // no polling.
                        GameCommentaryResponse commentaryResponse = (GameCommentaryResponse) response.getData();
                        if (commentaryResponse == null) {
                            return;
                        }

                        LogTools.logVerbose2(TAG, "loadData onSuccess: size " + commentaryResponse.events.size());
                        // A retry that succeeds must hide the error or no-network view and stop it
                        // from taking taps over the list.
                        UIHelper.setViewVisibility(emptyOrErrorView, View.GONE);
                        emptyOrErrorView.setClickable(false);

                        // An interval of -1 means no polling is started; startPolling also ignores
                        // any other value at or below zero.
                        int interval = commentaryResponse.interval;

                        List<SimpleModel> models;
                        // Stored before the models are built, because afterProcess copies
                        // gameStatus into every tab model.
                        gameStatus = commentaryResponse.gameStatus;
                        // Statuses 1 and 0 get newest-first order with tabs placed above their
                        // events; any other status keeps the server's order.
                        if (gameStatus == 1 || gameStatus == 0) {
                            // 倒叙 生成卡片
                            models = generateCommentModelReverse(commentaryResponse);
                        } else {
                            // 顺叙 生成卡片
                            models = generateCommentModel(commentaryResponse);
                        }
                        afterProcess(models);
                        if (interval != -1) {
                            startPolling(interval);
                        }
                        // The list is rebuilt inside a HandlerUtils post rather than in the
                        // network callback. The order matters: handleGroup must see the final
                        // neighbours, the disclaimer goes last, and the locator and sticky header
                        // need the list the adapter has just been given.
                        HandlerUtils.post(() -> {
                            // Clearing replaces everything, so a retry after an error does not
                            // duplicate cards.
                            msgDataBuilder.clear();
                            msgDataBuilder.addAll(models);
                            handleGroup();
                            appendAIDisclaimerIfNeeded();
                            msgAdapter.notifyChanged(msgDataBuilder);
                            initTabLocator();
                            onSwipeTargetScrolled();
                        });
                    }
                }).execute();
    }

    /**
     * 轮询逻辑, 结构和 loadData 不同，单独一套的逻辑
     **/
    public Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            HttpEngine.createRequest(JceHttpPostTask.class)
                    .setRequest(createRequest(true))
                    .build()
                    .setCallback(new BaseRequest.RequestCallback() {
                        @Override
                        public void onFailure(int errorCode, RequestData request, ResponseData response, Throwable throwable) {
                            LogTools.logError(TAG, "onFailure 接口请求错误 errorCode: " + errorCode);
                            LogTools.logError(TAG, "onFailure 接口请求错误 throwable: " + throwable.toString());
                            // Retry after 10 seconds, whatever the cause of the failure.
                            startPolling(10);
                        }

                        @Override
                        public void onSuccess(int statusCode, RequestData request, ResponseData response) {
                            GameCommentaryResponse commentaryResponse = (GameCommentaryResponse) response.getData();

                            if (commentaryResponse == null) {
                                return;
                            }
                            LogTools.logVerbose2(TAG, "onpollSuccess gameStatus: " + commentaryResponse.gameStatus);
                            LogTools.logVerbose2(TAG, "onpollSuccess data: " + commentaryResponse.events.size());
                            if (commentaryResponse.interval != -1) {
                                // The next poll is scheduled before this response is applied, so
                                // an empty batch still keeps the loop going.
                                startPolling(commentaryResponse.interval);
                            }
                            // Stored before the post so that refreshGameStatusInTabItem and
                            // afterProcess both see the new status.
                            gameStatus = commentaryResponse.gameStatus;
                            HandlerUtils.post(() -> {
                                // Runs even when the batch has no new cards, so existing tab cards
                                // still show a status change.
                                refreshGameStatusInTabItem();

                                // Polled batches are always built in server order, even for
                                // statuses that were reversed on the first load.
                                List<SimpleModel> models = generateCommentModel(commentaryResponse);
                                if (models.isEmpty()) {
                                    return;
                                }
                                afterProcess(models);

                                // The first visible row and its top offset are captured before
                                // inserting. Inserted rows would otherwise push the reader's
                                // content down.
                                int firstVisibleItemPosition = llMgr.findFirstVisibleItemPosition();
                                View firstItem = llMgr.findViewByPosition(firstVisibleItemPosition);
                                int firstItemOffset = firstItem != null ? firstItem.getTop() : 0;
                                // True when the list is not at the top, which is taken to mean the
                                // user has scrolled away from the newest cards.
                                boolean wasUserScrolled = msgRv.canScrollVertically(-1);

                                int count = 0;
                                // Each event goes to index 1 and each tab to index 0. The later of
                                // two new events therefore ends up above the earlier one: events
                                // E1 then E2 give E2 at 1 and E1 at 2.
                                for (int i1 = 0; i1 < models.size(); i1++) {
                                    if (models.get(i1) instanceof GameCommentaryEventModel) {
                                        msgDataBuilder.add(1, models.get(i1));
                                        count++;
                                    } else if (models.get(i1) instanceof GameCommentaryTabModel) {
                                        msgDataBuilder.add(0, models.get(i1));
                                        count++;
                                    }
                                }
                                handleGroup();
                                appendAIDisclaimerIfNeeded();
                                msgAdapter.notifyChanged(msgDataBuilder);

                                // Shifting the saved position by the number inserted keeps the
                                // same row at the same offset. For example, first visible 5 at top
                                // -40 with 3 new cards becomes position 8 at -40.
                                if (wasUserScrolled && count > 0 && firstVisibleItemPosition >= 0) {
                                    llMgr.scrollToPositionWithOffset(firstVisibleItemPosition + count, firstItemOffset);
                                }

                                // The locator is rebuilt only when a new tab card arrived;
                                // event-only batches do not change the tab set.
                                if (hasTabModel(models)) {
                                    initTabLocator();
                                }
                                onSwipeTargetScrolled();

                                // Only a reader who is away from the top is told about new cards;
                                // at the top they are already visible.
                                if (wasUserScrolled) {
                                    UIHelper.setViewVisibility(newDataTip, View.VISIBLE);
                                }
                            });
                        }
                    }).execute();
        }
    };

    @NonNull
    final List<SimpleModel> generateCommentModel(GameCommentaryResponse commentaryResponse) {
        List<SimpleModel> models = new ArrayList<>();
        // 拍平 卡片，同时获得 timeCursor
        for (int i1 = 0; i1 < commentaryResponse.events.size(); i1++) {
            // 顺序正常
            TemplateItem item = commentaryResponse.events.get(i1);
            SimpleModel model = (SimpleModel) Jce2ModelUtils.createModel(item, "" + item.itemType);
            if (model instanceof GameCommentaryEventModel) {
                GameCommentaryEventModel eventModel = (GameCommentaryEventModel) model;
                // Overwritten on every event, so a later poll asks for what came after the last
                // event of this batch.
                timeCursor = ((ONAGameCommentaryEventItem) eventModel.mOriginData).timestamp;
                LogTools.logVerbose2(TAG, "generateCommentModel data: " + ((ONAGameCommentaryEventItem) eventModel.mOriginData).content);
            }
            if (model != null) {
                models.add(model);
            }
        }
        return models;
    }

    @NonNull
    private List<SimpleModel> generateCommentModelReverse(GameCommentaryResponse commentaryResponse) {
        List<SimpleModel> models = new ArrayList<>();
        List<SimpleModel> tabModels = new ArrayList<>();
        // 拍平 卡片，同时获得 timeCursor
        for (int i1 = 0; i1 < commentaryResponse.events.size(); i1++) {
            TemplateItem item = commentaryResponse.events.get(i1);
            SimpleModel model = (SimpleModel) Jce2ModelUtils.createModel(item, "" + item.itemType);
            if (model instanceof GameCommentaryEventModel) {
                // timeCursor takes the last event in server order, before reversing, just as in
                // generateCommentModel.
                timeCursor = ((ONAGameCommentaryEventItem) ((GameCommentaryEventModel) model).mOriginData).timestamp;
                models.add(model);
            } else if (model instanceof GameCommentaryTabModel) {
                tabModels.add(model);
            }
        }
        // tab 卡片插到所属的第一个事件前面
        // 倒叙
        Collections.reverse(models);
        for (int i1 = 0; i1 < tabModels.size(); i1++) {
            GameCommentaryTabModel tabModel = (GameCommentaryTabModel) tabModels.get(i1);
            int belongTab = ((ONAGameCommentaryTabItem) tabModel.mOriginData).tabId;
            for (int i2 = 0; i2 < models.size(); i2++) {
                SimpleModel simpleModel = models.get(i2);
                if (simpleModel instanceof GameCommentaryEventModel) {
                    if (((ONAGameCommentaryEventItem) ((GameCommentaryEventModel) simpleModel).mOriginData).belongTab == belongTab) {
                        // Inserting shifts later entries, and break stops the scan at the first
                        // match, so no event is visited twice.
                        models.add(i2, tabModel);
                        break;
                    }
                }
            }
        }
        return models;
    }

    /**
     * Marks the first and last event of each run of adjacent event items so their cards can be
     * drawn as one group. For [tab, E, E, tab, E], the first E is first but not last, the second
     * is last only, and the final E is both.
     */
    final void handleGroup() {
        // 相邻的事件标记 group 的首尾
        for (int i1 = 0; i1 < msgDataBuilder.getItems().size(); i1++) {
            SimpleItem item = msgDataBuilder.getItems().get(i1);
            if (item instanceof GameCommentaryEventItem) {
                // An event at index 0, or one after a non-event item, starts a new group.
                if (i1 != 0 && msgDataBuilder.getItems().get(i1 - 1) instanceof GameCommentaryEventItem) {
                    ((GameCommentaryEventModel) ((GameCommentaryEventItem) item).getModel()).isGroupFirst = false;
                } else {
                    ((GameCommentaryEventModel) ((GameCommentaryEventItem) item).getModel()).isGroupFirst = true;
                }
                // The list end, or a non-event next item, closes the group.
                if (i1 == msgDataBuilder.getItems().size() - 1 || !(msgDataBuilder.getItems().get(i1 + 1) instanceof GameCommentaryEventItem)) {
                    ((GameCommentaryEventModel) ((GameCommentaryEventItem) item).getModel()).isGroupLast = true;
                } else {
                    ((GameCommentaryEventModel) ((GameCommentaryEventItem) item).getModel()).isGroupLast = false;
                }
            }
        }
    }

    private void showError() {
        HandlerUtils.post(() -> {
            // The retry listener reruns the full first load, not a poll.
            emptyOrErrorView.setOnRefreshListener(type -> loadData());
            emptyOrErrorView.setIcon(R.drawable.error_white);
            emptyOrErrorView.setText(getResources().getString(R.string.error_title), getResources().getString(R.string.error_tips), 1);
            UIHelper.setViewVisibility(emptyOrErrorView, View.VISIBLE);
        });
    }

    private void showNoNet() {
        HandlerUtils.post(() -> {
            emptyOrErrorView.setOnRefreshListener(type -> loadData());
            emptyOrErrorView.setIcon(R.drawable.no_net_white);
            emptyOrErrorView.setText(getResources().getString(R.string.no_net_title), getResources().getString(R.string.no_net_tips), 1);
            UIHelper.setViewVisibility(emptyOrErrorView, View.VISIBLE);
        });
    }


    /**
     * 上面操作完后的后处理操作
     */
    final void afterProcess(List<SimpleModel> models) {
        // 调整状态
        for (int i1 = 0; i1 < models.size(); i1++) {
            SimpleModel model = models.get(i1);
            if (model instanceof GameCommentaryEventModel) {
                ((GameCommentaryEventModel) model).isWhiteStyle = LiveBackgroundStyle.isPortrait(pid);
            } else if (model instanceof GameCommentaryTabModel) {
                ((GameCommentaryTabModel) model).isWhiteStyle = LiveBackgroundStyle.isPortrait(pid);
                ((GameCommentaryTabModel) model).gameStatus = gameStatus;
                ((GameCommentaryTabModel) model).pid = pid;
                ((GameCommentaryTabModel) model).streamId = streamId;
            }
        }
    }

    /**
     * Lets a poll skip rebuilding the locator when its batch contains no tab.
     */
    final boolean hasTabModel(List<SimpleModel> models) {
        for (int i1 = 0; i1 < models.size(); i1++) {
            if (models.get(i1) instanceof GameCommentaryTabModel) {
                return true;
            }
        }
        return false;
    }

    final void appendAIDisclaimerIfNeeded() {
        if (hasAppendedDisclaimer) {
            return;
        }
        // Added at the current end of the list, so the disclaimer appears after every card present
        // at that moment.
        AIGeneratedDisclaimerModel disclaimerModel = new AIGeneratedDisclaimerModel();
        disclaimerModel.isWhiteStyle = LiveBackgroundStyle.isPortrait(pid);
        msgDataBuilder.add(msgDataBuilder.getItems().size(), disclaimerModel);
        hasAppendedDisclaimer = true;
    }

    /**
     * 列表数据变化后重建定位器的 list，保留之前选中的 tab
     */
    final void initTabLocator() {
        // 记下旧的选中 tab，再清除旧的 tab locator
        int oldSelectedTabId = -1;
        for (GameCommentaryTabPositionModel positionModel : positionModels) {
            if (positionModel.isSelected) {
                oldSelectedTabId = ((ONAGameCommentaryTabItem) positionModel.mOriginData).tabId;
            }
        }
        positionModels.clear();
        // 遍历
        for (int i1 = 0; i1 < msgDataBuilder.getItems().size(); i1++) {
            SimpleItem item = msgDataBuilder.getItems().get(i1);
            if (item instanceof GameCommentaryTabItem) {
                GameCommentaryTabModel tabModel = ((GameCommentaryTabModel) ((GameCommentaryTabItem) item).getModel());
                // Each position entry is built from its tab model's original data and takes pid
                // and streamId from it. This is why afterProcess must already have filled them.
                GameCommentaryTabPositionModel positionModel = new GameCommentaryTabPositionModel(tabModel.mOriginData);
                positionModel.pid = tabModel.pid;
                positionModel.streamId = tabModel.streamId;
                positionModels.add(positionModel);
                if (((ONAGameCommentaryTabItem) positionModel.mOriginData).tabId == oldSelectedTabId) {
                    positionModel.isSelected = true;
                }
            }
        }
    }


    /**
     * 列表滚动时更新 sticky item
     */
    final void onSwipeTargetScrolled() {
        // An empty list leaves the pinned header as it is.
        if (msgRv.getAdapter() == null || msgRv.getAdapter().getItemCount() == 0) {
            return;
        }
        updateStickyViewContent();
        stickyView.setVisibility(View.VISIBLE);
        updateStickyTranslateY();
    }

    private void updateStickyTranslateY() {
        // The offset comes from StickyUtils, based on the list and layout manager state and the
        // tab card view type.
        int translateY = StickyUtils.computeTranslateY(msgRv, llMgr, ItemViewTypes.GAME_COMMENTARY_TAB);
        StickyUtils.setTranslateY(translateY, stickyView);
    }

    /**
     * Picks the tab that owns the first visible row. A visible tab is used directly; for a visible
     * event, the search walks back to the nearest tab above it. The chosen tab fills the pinned
     * header and becomes the only selected position entry. Any other first row, or an event with
     * no tab above it, leaves the header's data unchanged.
     */
    private void updateStickyViewContent() {
        // 处理 sticky 的 item
        int firstPos = llMgr.findFirstVisibleItemPosition();

        // 情况1: 露出第一个item就是tab
        SimpleItem simpleDataItem = msgDataBuilder.getItem(firstPos);
        if (simpleDataItem instanceof GameCommentaryTabItem) {
            GameCommentaryTabModel model = ((GameCommentaryTabItem) simpleDataItem).getModel();
            stickyView.setData(model);
            for (int i1 = 0; i1 < positionModels.size(); i1++) {
                GameCommentaryTabPositionModel positionModel = positionModels.get(i1);
                positionModel.isSelected = ((ONAGameCommentaryTabItem) positionModel.mOriginData).tabId == ((ONAGameCommentaryTabItem) model.mOriginData).tabId;
            }
            // 情况2: 露出第一个item是事件，从第一个可见item往前找最近的 tab
        } else if (simpleDataItem instanceof GameCommentaryEventItem) {
            for (int i = firstPos; i >= 0; i--) {
                SimpleItem item = msgDataBuilder.getItem(i);
                if (item instanceof GameCommentaryTabItem) {
                    GameCommentaryTabModel model = ((GameCommentaryTabItem) item).getModel();
                    stickyView.setData(model);
                    for (int i1 = 0; i1 < positionModels.size(); i1++) {
                        GameCommentaryTabPositionModel positionModel = positionModels.get(i1);
                        positionModel.isSelected = ((ONAGameCommentaryTabItem) positionModel.mOriginData).tabId == ((ONAGameCommentaryTabItem) model.mOriginData).tabId;
                    }
                    break;
                }
            }
        }
        UIHelper.setViewVisibility(stickyView, View.VISIBLE);
    }

    final void startPolling(int interval) {
        // Values at or below zero never schedule. Interval is in seconds, so 5 becomes a 5000 ms
        // delay.
        if (interval <= 0) {
            return;
        }
        // 现在这里先做个 remove 保证
        HandlerUtils.removeCallbacks(pollRunnable);
        LogTools.logVerbose2(TAG, "startPolling interval: " + interval);
        HandlerUtils.postDelayed(pollRunnable, interval * 1000L);
    }

    private void stopPolling() {
        LogTools.logVerbose2(TAG, "stopPolling");
        HandlerUtils.removeCallbacks(pollRunnable);
    }


    /**
     * 轮询得到最新 gamestatus 后，更新页面上已有的 tab item
     */
    final void refreshGameStatusInTabItem() {
        // The new status is pushed into each tab model already in the list, and only those rows
        // are notified, so event cards are not rebound.
        for (int i1 = 0; i1 < msgDataBuilder.getItems().size(); i1++) {
            SimpleItem item = msgDataBuilder.getItems().get(i1);
            if (item instanceof GameCommentaryTabItem) {
                ((GameCommentaryTabModel) ((GameCommentaryTabItem) item).getModel()).gameStatus = gameStatus;
                msgAdapter.notifyItemChanged(i1);
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 如果旋转屏幕，修改 padding
        if (hasExtraBottomPadding && msgRv != null) {
            clearExtraBottomPadding();
        }
    }

    private void clearExtraBottomPadding() {
        msgRv.setPadding(msgRv.getPaddingLeft(), msgRv.getPaddingTop(), msgRv.getPaddingRight(), 0);
        hasExtraBottomPadding = false;
    }

    /**
     * Removes the extra bottom padding once the last item has scrolled out of view above: either
     * no view is bound for it, or its bottom is at or above the list's top. Until then the padding
     * keeps the target tab able to sit at the top.
     */
    private void resetExtraBottomPaddingIfNeeded() {
        if (!hasExtraBottomPadding || msgRv == null || llMgr == null) {
            return;
        }
        int lastIndex = msgDataBuilder.getItems().size() - 1;
        if (lastIndex < 0) {
            return;
        }
        View lastView = llMgr.findViewByPosition(lastIndex);
        if (lastView == null) {
            clearExtraBottomPadding();
            return;
        }
        if (lastView.getBottom() <= 0) {
            clearExtraBottomPadding();
        }
    }


    @Override
    public Map<String, Object> createParamsMap() {
        // Report parameters come from the parent VideoLiveFragment; hosted anywhere else this
        // returns null.
        VideoLiveFragment fragment = getVideoLiveFragment();
        if (fragment != null) {
            return fragment.createParamsMap();
        } else {
            return null;
        }
    }

    @Override
    public String getPageId() {
        return "page_liveplay";
    }

    final GameCommentaryRequest createRequest(boolean isPoll) {
        GameCommentaryRequest request = new GameCommentaryRequest();
        request.pid = pid;
        // Only polls send timeCursor; the first load leaves the request's default so the server
        // returns the full set.
        if (isPoll) {
            request.timeCursor = timeCursor;
        }
        LogTools.logVerbose2(TAG, "createRequest request timeCursor: " + request.timeCursor);
        return request;
    }

    // 收到 game_position_event 事件后，滑动到定定的位置
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameCommentPositionEvent(GameCommentPositionEvent event) {
        // Looks for the first tab item whose tabId matches the event, makes sure enough space
        // follows it, then scrolls it flush to the top. Unknown tabIds do nothing.
        for (int i1 = 0; i1 < msgDataBuilder.getItems().size(); i1++) {
            SimpleItem item = msgDataBuilder.getItems().get(i1);
            if (item instanceof GameCommentaryTabItem) {
                GameCommentaryTabItem tabItem = (GameCommentaryTabItem) item;
                if (((ONAGameCommentaryTabItem) ((GameCommentaryTabModel) tabItem.getModel()).mOriginData).tabId == event.tabId) {
                    int targetIndex = i1;
                    ensureBottomPaddingForPosition(targetIndex, () -> {
                        llMgr.scrollToPositionWithOffset(targetIndex, 0);
                    });
                    break;
                }
            }
        }
    }

    /**
     * Scrolls the target to the top, and if 10 or fewer items follow it, adds bottom padding after
     * layout so it can really rest at the top. When the view has no height yet, onReady runs at
     * once. When more than 10 items follow, onReady is not run; the scroll made here already
     * placed the target.
     */
    private void ensureBottomPaddingForPosition(int targetIndex, Runnable onReady) {
        if (msgRv == null) return;
        int viewportHeight = msgRv.getHeight();
        if (viewportHeight <= 0) {
            if (onReady != null) {
                onReady.run();
            }
            return;
        }
        // This first scroll makes the target and the rows after it laid out, so the posted
        // measurement can find their views.
        llMgr.scrollToPositionWithOffset(targetIndex, 0);
        int remainingItemCount = msgDataBuilder.getItems().size() - targetIndex;
        // 目标之后剩余超过 10 条时不用补 padding
        if (remainingItemCount > 10) {
            return;
        }

        // Posted so the measurement runs after the scroll's layout pass.
        msgRv.post(() -> {
            int totalHeight = 0;
            int lastIndex = msgDataBuilder.getItems().size();
            // Only rows with a bound view add height; rows not laid out count as zero.
            for (int i = targetIndex; i < lastIndex; i++) {
                View child = llMgr.findViewByPosition(i);
                if (child != null) {
                    totalHeight += child.getHeight();
                }
            }
            // The shortfall below the viewport becomes padding. For a viewport of 1000 with rows
            // of 300 and 200 after the target, padding is 500; if the rows already fill the
            // viewport it is 0.
            int padding = Math.max(0, viewportHeight - totalHeight);
            // Turning off clipping lets rows draw over the padding area instead of being cut off
            // at it.
            msgRv.setClipToPadding(false);
            msgRv.setPadding(msgRv.getPaddingLeft(), msgRv.getPaddingTop(), msgRv.getPaddingRight(), padding);
            hasExtraBottomPadding = padding > 0;
            if (onReady != null) {
                onReady.run();
            }
        });
    }

    /**
     * Sends an "imp" report on each onFragmentVisible call. The extra fields sit under udf_kv:
     * eid, pid, stream_id, a 1/0 full-screen flag, and a cur_pg map with its own ref_pg. Page
     * report info is merged at the top level of the same map.
     */
    private void reportAICommentTab() {
        Map<String, Object> udfKv = new HashMap<>();
        udfKv.put("eid", "AI_comment_tab");
        udfKv.put("pid", pid);
        udfKv.put("stream_id", streamId);
        udfKv.put("is_fullscr", PlayerScreenStyleObserver.isFullScreen() ? 1 : 0);


        Map<String, Object> curPg = new HashMap<>();
        Map<String, Object> refPg = new HashMap<>();
        refPg.put("pgid", PageReportHelper.getPgid());
        curPg.put("ref_pg", refPg);
        curPg.put("pg_stp", PageReportHelper.getPgStp() + "");
        curPg.put("pgid", PageIdProvider.getId() + "");
        udfKv.put("cur_pg", curPg);

        Map<String, Object> action = new HashMap<>();
        action.put("udf_kv", udfKv);
        action.putAll(PageReportHelper.getReportInfo().toMap());

        MTAReport.reportWithKeyValues("imp", action, "");
    }


    @Override
    public boolean isViewPageFragment() {
        return true;
    }

    @Override
    public void onFragmentVisible(boolean triggeredByViewPagerSelect) {
        super.onFragmentVisible(triggeredByViewPagerSelect);
        LogTools.logVerbose2("LiveAICommentTabFragmentVisibility", "onFragmentVisible triggeredByViewPagerSelect: " + triggeredByViewPagerSelect);
        // Reported on every visibility callback, whether or not it was triggered by a ViewPager
        // selection.
        reportAICommentTab();
    }

    private VideoLiveFragment getVideoLiveFragment() {
        // Returns null when the parent is absent or of another type, which callers must handle.
        Fragment fragment = getParentFragment();
        if (fragment instanceof VideoLiveFragment) {
            return (VideoLiveFragment) fragment;
        }
        return null;
    }

}
