/*
 * Shows a slide-in TV channel panel made of a horizontal tab strip and a TvBaseChannelContentView
 * that loads and lists channels, with an empty view for load failures; subclasses supply the
 * layout and the source type. showWithAnimation registers the font-scale observer, moves the
 * player through the Bridge for NORMAL sources and starts loading when the slide begins. The
 * content view reports results back through ChannelListener, which rebuilds the tabs or updates
 * their selected and playing state, while a tab click scrolls the content to that tab's channel.
 * hideWithAnimation reverses this, clears data when the slide ends and detaches the Bridge, so
 * progress and program updates stop until a new Bridge is set.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.tvchannel;

import app.http.task.ResponseData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import app.config.flags.AppContextHolder;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.business.framework.model.item.TvChannelTabModel;
import com.tencent.videolite.android.business.framework.utils.SourcePlayerType;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.TvChannelVisibleChangeEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.utils.PlayerAnimUtils;
import app.feed.model.ItemViewTypes;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import app.feed.model.SectionedItemList;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelsWithProgramsResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVLiveStreamInfo;
import app.feed.player.detail.ZalreZoApi;
import app.ai.digest.markdown.PageIdProvider;
import com.tencent.videolite.android.business.framework.report.ReportUtils;
import com.tencent.videolite.android.reportapi.FontScaleChangeListener;
import com.tencent.videolite.android.reportapi.FontScaleManager;

import org.greenrobot.eventbus.EventBus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/****************************************************************
 * @Description:    基础频道view
 ****************************************************************/
public abstract class TVBaseChannelView extends FrameLayout {

    public static final String TAG = "TV_TVBaseChannelView";

    /**
     * Single shared instance of the nested Companion class, which holds no members.
     */
    public static final Companion Companion = new Companion();

    public ViewGroup llContent;

    public ImageView ivBack;

    public RecyclerView tabChannel;
    public TvBaseChannelContentView tvBaseChannelContentView;

    public int leftMargin;
    public String channelId;
    public String pid;
    public FragmentActivity activity;

    public Bridge bridge;

    public CommonEmptyView commonEmptyView;

    public DialogInterface.OnDismissListener onDismissListener;

    public SimpleAdapter mTabAdapter;
    public SectionedItemList mTabSimpleDataBuilder;
    /**
     * Tab models in adapter order; tab click positions and selection updates index into this list,
     * so it must match what the adapter shows.
     */
    public ArrayList<TvChannelTabModel> mTabModelList = new ArrayList<>();

    /**
     * Starts empty so that the first non-empty channel id reported by the content view is treated
     * as a change.
     */
    public String tabSelectedChannelId = "";

    public static final int ANIMATION_DURATION = 300;
    /**
     * Set when the hide slide starts and reset by clearData or a cancelled slide; a hide requested
     * while it is true is ignored.
     */
    public boolean isDismissing; // 动画关闭中

    /**
     * initView runs from this constructor and calls getLayoutId and getSourceType, so subclass
     * implementations run before the subclass's own fields are initialized and must not depend on
     * them.
     */
    public TVBaseChannelView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initEvent();
    }

    public TVBaseChannelView(@NotNull Context context) {
        this(context, null, 0);
    }

    public TVBaseChannelView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Layout inflated into this view; it must contain the ids looked up in initView, and any view
     * it lacks stays null and is skipped by the null checks.
     */
    public abstract int getLayoutId();

    /**
     * Forwarded to the content view on creation; only NORMAL makes show and hide move or hide the
     * player through the Bridge.
     */
    @NotNull
    public abstract SourcePlayerType getSourceType();

    @Nullable
    public final FragmentActivity getActivity() {
        return activity;
    }

    public final void setActivity(@Nullable FragmentActivity activity) {
        this.activity = activity;
    }

    public final void setOnDismissListener(@Nullable DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Nullable
    public final String getChannelId() {
        return channelId;
    }

    @Nullable
    public final String getPid() {
        return pid;
    }

    @Nullable
    public final Bridge getBridge() {
        return bridge;
    }

    /**
     * Also pushes the Bridge's player context into the content view, or null when the Bridge or
     * its api is missing, so clearing the Bridge also clears the content view's context.
     */
    public final void setBridge(@Nullable Bridge bridge) {
        this.bridge = bridge;
        if (tvBaseChannelContentView != null) {
            ZalreZoApi zalreZoApi = bridge != null ? bridge.getZalreZoApi() : null;
            tvBaseChannelContentView.setPlayerContext(zalreZoApi != null ? zalreZoApi.getPlayerContext() : null);
        }
    }

    public final void updateBackVisible(int visible) {
        UIHelper.setViewVisibility(ivBack, visible);
    }

    public final int getLeftMargin() {
        return leftMargin;
    }

    /**
     * Only forwards the id to the content view; the channelId field returned by getChannelId is
     * not assigned here.
     */
    public final void setChannelId(@Nullable String channelId) {
        if (tvBaseChannelContentView != null) {
            tvBaseChannelContentView.setChannelId(channelId);
        }
    }

    public final void setPid(@Nullable String pid) {
        this.pid = pid;
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);

        llContent = findViewById(R.id.rl_content);
        ivBack = findViewById(R.id.iv_tv_program_back);
        tabChannel = findViewById(R.id.tab_channel);
        tvBaseChannelContentView = findViewById(R.id.tv_channel_content_view);
        commonEmptyView = findViewById(R.id.empty_include);

        // Tabs scroll horizontally; the item animator is removed so the notifyDataSetChanged calls
        // on selection change redraw without change animations.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        if (tabChannel != null) {
            tabChannel.setLayoutManager(linearLayoutManager);
        }
        if (tabChannel != null) {
            tabChannel.setItemAnimator(null);
        }

        mTabSimpleDataBuilder = new SectionedItemList();
        // The adapter is created even when the tab RecyclerView is missing, so later adapter calls
        // still have an object to act on.
        mTabAdapter = new SimpleAdapter(tabChannel, mTabSimpleDataBuilder);
        if (tabChannel != null) {
            tabChannel.setAdapter(mTabAdapter);
        }

        if (tvBaseChannelContentView != null) {
            tvBaseChannelContentView.setSourcePlayerType(getSourceType());
        }
    }

    private void initEvent() {
        if (commonEmptyView != null) {
            // Retry from the empty view asks the content view to load the channel data again.
            commonEmptyView.setOnRefreshListener(mode -> {
                if (tvBaseChannelContentView != null) {
                    tvBaseChannelContentView.loadChannelData();
                }
            });
        }
        if (llContent != null) {
            llContent.setOnClickListener(v -> {
                if (tvBaseChannelContentView != null) {
                    tvBaseChannelContentView.removeLongTipAnimation();
                }
                EventCollector.getInstance().onViewClicked(v);
            });
        }
        if (ivBack != null) {
            // Closing is requested by posting a TvChannelVisibleChangeEvent with visible false on
            // the player's global event bus; nothing is posted when the Bridge, its api, player
            // context or bus is null.
            ivBack.setOnClickListener(v -> {
                if (bridge != null) {
                    ZalreZoApi zalreZoApi = bridge.getZalreZoApi();
                    if (zalreZoApi != null) {
                        PlayerContext playerContext = zalreZoApi.getPlayerContext();
                        if (playerContext != null) {
                            EventBus globalEventBus = playerContext.getGlobalEventBus();
                            if (globalEventBus != null) {
                                globalEventBus.post(new TvChannelVisibleChangeEvent(null, getSourceType(), false));
                            }
                        }
                    }
                }
                EventCollector.getInstance().onViewClicked(v);
            });
        }
        if (tvBaseChannelContentView != null) {
            tvBaseChannelContentView.setChannelListener(new TvBaseChannelContentView.ChannelListener() {
                @Override
                public void onSuccess(@NotNull ChannelsWithProgramsResponse channelsWithProgramsResponse) {
                    initChannel(channelsWithProgramsResponse);
                }

                @Override
                public void onFail(int dataSource, @Nullable ResponseData error) {
                    UIHelper.setViewVisibility(llContent, View.GONE);
                    UIHelper.setViewVisibility(commonEmptyView, View.VISIBLE);
                    showEmpty(3);
                }

                @Override
                public void updateSelectedTab(@NotNull String tabSelectedChannelId) {
                    updateSelectedTvTab(tabSelectedChannelId);
                }

                @Override
                public void updateSelectedData(@NotNull String playingPid) {
                    updateTvTabPlayingPid(playingPid);
                }
            });
        }
        if (mTabAdapter != null) {
            mTabAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
                @Override
                public void onClick(@NotNull RecyclerView.ViewHolder viewHolder, int position, int id) {
                    // Only tab items react; the position is also bounds-checked because it indexes
                    // mTabModelList, which clearData can empty while the adapter still holds
                    // items.
                    if (viewHolder.getItemViewType() != ItemViewTypes.TAB) {
                        return;
                    }
                    if (position >= 0 && position < mTabModelList.size()) {
                        TvChannelTabModel tvChannelTabModel = mTabModelList.get(position);
                        if (tvBaseChannelContentView != null) {
                            // Scrolls the content to the channel id stored on the tab, which is
                            // the first channel of that tab's group.
                            tvBaseChannelContentView.scrollToPosition(tvChannelTabModel.getChannelId());
                        }
                        reportTab(tvChannelTabModel.getText());
                    }
                }
            });
        }
    }

    /**
     * Builds at most two tabs, a CCTV tab from the first CCTV channel, created selected, and a 卫视
     * tab from the first local channel. With both lists non-empty the tabs sit at positions 0 and
     * 1; with an empty CCTV list only the 卫视 tab exists and tabSelectedChannelId keeps its earlier
     * value.
     */
    private void initChannel(@NotNull ChannelsWithProgramsResponse channelsWithProgramsResponse) {
        UIHelper.setViewVisibility(llContent, View.VISIBLE);
        UIHelper.setViewVisibility(commonEmptyView, View.GONE);
        mTabModelList.clear();
        ArrayList<ONATVLiveStreamInfo> cctvChannels = channelsWithProgramsResponse.CCTVChannels;
        if (cctvChannels != null && cctvChannels.size() > 0) {
            TvChannelTabModel tvChannelTabModel = new TvChannelTabModel(channelsWithProgramsResponse.CCTVChannels.get(0).cmsChannelId, pid, "CCTV", getSourceType(), true);
            tabSelectedChannelId = tvChannelTabModel.getChannelId();
            mTabModelList.add(tvChannelTabModel);
        }
        ArrayList<ONATVLiveStreamInfo> localChannels = channelsWithProgramsResponse.localChannels;
        if (localChannels != null && localChannels.size() > 0) {
            TvChannelTabModel tvChannelTabModel = new TvChannelTabModel(channelsWithProgramsResponse.localChannels.get(0).cmsChannelId, pid, "卫视", getSourceType(), false);
            mTabModelList.add(tvChannelTabModel);
        }
        // Takes the adapter's own data builder so the cleared and refilled list is the one the
        // adapter renders.
        mTabSimpleDataBuilder = mTabAdapter != null ? mTabAdapter.getDataBuilder() : null;
        if (mTabSimpleDataBuilder != null) {
            mTabSimpleDataBuilder.clear();
        }
        if (mTabSimpleDataBuilder != null) {
            mTabSimpleDataBuilder.setData(mTabModelList);
        }
        if (mTabAdapter != null) {
            mTabAdapter.notifyChanged(mTabSimpleDataBuilder);
        }
    }

    private void clearData() {
        // Reset here so that a later hideWithAnimation is not ignored after a completed hide.
        isDismissing = false;
        mTabModelList.clear();
        if (tvBaseChannelContentView != null) {
            tvBaseChannelContentView.clearData();
        }
    }

    private void showEmpty(int mode) {
        if (commonEmptyView != null) {
            commonEmptyView.setIcon(R.drawable.no_net_white);
        }
        // Texts are read from the application context, so they do not depend on this view's
        // context.
        String text = AppContextHolder.getAppContext().getResources().getString(R.string.no_net_title);
        String subhead = AppContextHolder.getAppContext().getResources().getString(R.string.no_net_tips);
        if (commonEmptyView != null) {
            commonEmptyView.setText(text, subhead, mode);
        }
        if (commonEmptyView != null) {
            commonEmptyView.show();
        }
    }

    /**
     * Kept as a field so that the same instance is registered in showWithAnimation and
     * unregistered in hideWithAnimation.
     */
    public final FontScaleChangeListener scaleChangeListener = new FontScaleChangeListener() {
        @Override
        public void fontScaleChange() {
            updateFontScale();
        }
    };

    private void updateFontScale() {
        if (mTabAdapter != null) {
            // A full rebind lets the tab items pick up the new font scale; the content view
            // updates itself separately.
            mTabAdapter.notifyDataSetChanged();
        }
        if (tvBaseChannelContentView != null) {
            tvBaseChannelContentView.updateFontScale();
        }
    }

    private static final String REPORT_KEY_TAB_NAME = "tab_name"; // 频道内tab名称
    private static final String REPORT_CHANNEL_TAB = "change_channel_tab";

    /**
     * Null pid or tab name are left out of the report, while is_fullscr is always sent as "1".
     */
    private void reportTab(String tabName) {
        Map<String, Object> params = new HashMap<>();
        if (pid != null) {
            params.put("item_id", pid);
        }
        if (tabName != null) {
            params.put(REPORT_KEY_TAB_NAME, tabName);
        }
        params.put("is_fullscr", "1");
        ReportUtils.report(REPORT_CHANNEL_TAB, PageIdProvider.getCurrent(), params);
    }

    private void updateSelectedTvTab(String channelId) {
        // Skips empty ids and the already selected id, so repeated reports of the same channel do
        // not rebind the tabs.
        if (TextUtils.isEmpty(channelId) || channelId.equals(tabSelectedChannelId)) return;
        tabSelectedChannelId = channelId;
        // If no tab carries the id, position stays 0 and the first tab gets selected. Example:
        // tabs with ids "a" and "b", current "a", call with "b": position becomes 1, tab 0 is
        // cleared and tab 1 is selected.
        int position = 0;
        int size = mTabModelList.size();
        for (int i = 0; i < size; i++) {
            if (mTabModelList.get(i).getChannelId().equals(channelId)) {
                position = i;
                break;
            }
        }
        for (int i = 0, size1 = mTabModelList.size(); i < size1; i++) {
            mTabModelList.get(i).setSelected(false);
        }
        TvChannelTabModel tvChannelTabModel = mTabModelList.get(position);
        tvChannelTabModel.setSelected(true);
        if (mTabAdapter != null) {
            mTabAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Every tab gets the same playing pid, so each tab's item can compare it against its own data
     * when rebound.
     */
    private void updateTvTabPlayingPid(String pid) {
        for (int i = 0, size = mTabModelList.size(); i < size; i++) {
            mTabModelList.get(i).setPlayingId(pid);
        }
        if (mTabAdapter != null) {
            mTabAdapter.notifyChanged(mTabSimpleDataBuilder);
        }
    }

    public final void updatePlayingProgress() {
        // Returns early once hideWithAnimation has cleared the Bridge, so progress updates stop
        // after the panel closes.
        if (bridge == null) {
            return;
        }
        if (tvBaseChannelContentView != null) {
            tvBaseChannelContentView.updatePlayingProgress();
        }
    }

    /**
     * 横竖屏转换改变播放器显示
     */
    public final void updatePlayerScreenOrientation() {
        if (bridge != null) {
            ZalreZoApi zalreZoApi = bridge.getZalreZoApi();
            if (zalreZoApi != null) {
                // A duration of 0 moves the player by leftMargin at once, without the animated
                // move used in showWithAnimation.
                zalreZoApi.move(0, leftMargin);
            }
        }
    }

    /**
     * Like updatePlayingProgress, this does nothing while no Bridge is set.
     */
    public final void programChange() {
        if (bridge == null) {
            return;
        }
        if (tvBaseChannelContentView != null) {
            tvBaseChannelContentView.programChange();
        }
        LogTools.logInfo(TAG, "programChange");
    }

    public final void showWithAnimation() {
        // Registered here and unregistered in hideWithAnimation; show and hide must be paired so
        // the observer is not left registered.
        FontScaleManager.getInstance().registerObserver(scaleChangeListener);
        if (getSourceType() == SourcePlayerType.NORMAL) {
            if (bridge != null) {
                ZalreZoApi zalreZoApi = bridge.getZalreZoApi();
                if (zalreZoApi != null) {
                    // The player move uses the same duration as the panel slide so both run
                    // together.
                    zalreZoApi.move(ANIMATION_DURATION, leftMargin);
                }
            }
        }
        PlayerAnimUtils.translateX(this, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(@NotNull Animator animation) {
                // 需要 加载频道节目
                Bridge currentBridge = getBridge();
                if (currentBridge != null) {
                    currentBridge.showTvChannelProgram();
                }
                if (tvBaseChannelContentView != null) {
                    tvBaseChannelContentView.loadChannelData();
                }
            }

            @Override
            public void onAnimationEnd(@NotNull Animator animation) {
                LogTools.logInfo(TAG, "onAnimationEnd");
            }

            @Override
            public void onAnimationCancel(@NotNull Animator animation) {
            }
        }, ANIMATION_DURATION, true, false);
    }

    /**
     * hidePanelFunc runs only when the slide ends normally; a cancelled slide skips it and
     * clearData, and only resets isDismissing.
     */
    public final void hideWithAnimation(@NotNull Function0<Unit> hidePanelFunc) {
        if (isDismissing) {
            return;
        }
        // Unregistering before the slide means font changes during the hide no longer rebind the
        // tabs.
        FontScaleManager.getInstance().unregisterObserver(scaleChangeListener);
        if (getSourceType() == SourcePlayerType.NORMAL) {
            if (bridge != null) {
                ZalreZoApi zalreZoApi = bridge.getZalreZoApi();
                if (zalreZoApi != null) {
                    zalreZoApi.hide(ANIMATION_DURATION);
                }
            }
        }
        PlayerAnimUtils.translateX(this, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(@NotNull Animator animation) {
                // isDismissing is set when the slide actually starts, not when hide is requested.
                isDismissing = true;
                if (tvBaseChannelContentView != null) {
                    tvBaseChannelContentView.removeLongTipAnimation();
                }
            }

            @Override
            public void onAnimationEnd(@NotNull Animator animation) {
                // Clearing the tab list and content data before hidePanelFunc leaves the next show
                // to start from a fresh load.
                clearData();
                hidePanelFunc.invoke();
            }

            @Override
            public void onAnimationCancel(@NotNull Animator animation) {
                isDismissing = false;
            }
        }, ANIMATION_DURATION, false, false);
        // The dismiss listener and the Bridge reset run right after the slide is started, before
        // it ends, so listeners see the dismiss at the start of the hide.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(null);
        }
        // Detaching the Bridge also clears the content view's player context through setBridge and
        // makes progress and program updates no-ops.
        setBridge(null);
    }

    /**
     * Link between this panel and the player screen; the panel reads the player api from it for
     * moves, hiding and the back button's event, and asks it to show the channel program when the
     * show slide begins.
     */
    public interface Bridge {
        @Nullable
        ZalreZoApi getZalreZoApi();

        void updateSelectedChannelIdAndPid(@NotNull String channelId, @NotNull String pid);

        void showTvChannelProgram();

        void hideTvChannelProgram();
    }

    /**
     * Holds no members; only the shared instance in the Companion field is created in this file.
     */
    public static final class Companion {

        public Companion() {
        }

    }

}
