/*
 * Shows a quality-selection overlay with two horizontal lists and switches the player's stream
 * from taps, global event bus events and VIP purchase or login results. Beans reporting
 * isHDRAudioVivid go in one list and all others in the main list. setPlayerContext must be called
 * before use: it registers this view on the player's event bus and with the pay, login and account
 * observers, and release undoes all of these. A tap either switches directly or, in seek-back and
 * live progress states, requests a position and finishes the switch in the matching response
 * handler. VIP items tapped while logged out open a purchase page and wait in vipDefinitionModel
 * until buyVipSuccess runs them.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.PlayerConfigMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetLivePosSecRequestEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetLivePosSecResponseEvent;
import com.tencent.videolite.android.component.player.common.event.player_events.GetSeekBackPosSecEnv;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetSeekBackPosSecRequestEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetSeekBackPosSecResponseEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitCastVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SwitchDefFinishEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.OverlayVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.definition.DefinitionModel;
import com.tencent.videolite.android.component.player.common.ui.CommonPlayerUIHelper;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateSelectCameraEvent;
import com.tencent.videolite.android.component.player.meta.DefinitionConfigBean;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.portraitliveplayer.ui.PortraitLivePlayerUIHelper;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.pay.result.PayResultNotifier;
import app.activity.util.ActivityMonitor;
import app.ui.util.UriUtils2;
import login.callback.LoginCallback;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.config.flags.AppContextHolder;
import app.account.AccountManager;
import app.account.AccountUserInfoObservable;
import app.config.flags.KvConfig;
import app.impression.report.PlayerReporter;
import app.ai.digest.markdown.DefinitionHelper2;
import app.live.comment.portrait.PortraitLiveLayoutUtils;
import app.route2.ActionUtils;
import app.player.util.DefinitionConfigMgr;

public class DefinitionPanelView extends LinearLayout {

    /**
     * Main list of non-HDR definitions. Its item models carry the mIsSelected flags that most
     * handlers rewrite.
     */
    public RecyclerView recycler_view;
    public SimpleAdapter mAdapter;
    /**
     * VIP model tapped while logged out. It is held until buyVipSuccess consumes it and sets it
     * back to null.
     */
    public DefinitionModel vipDefinitionModel;
    /**
     * Set by setPlayerContext and read by nearly every handler and click path, so that call must
     * come first.
     */
    public PlayerContext mPlayerContext;
    /**
     * Model chosen for the next switch. It is set by taps, by buyVipSuccess and by fn matches in
     * the position responses, and cleared by AccountLoginTask when login is not confirmed.
     */
    public DefinitionModel toSwitchDefinitionModel;
    /**
     * Deferred target applied by checkNeedSwitchDef on a later PLAYING state. AUTO means nothing
     * is pending, and every switching path in this class resets it to AUTO.
     */
    public DefinitionBean mTargetDefinition = DefinitionBean.AUTO;
    public RelativeLayout rlDefinition;
    /**
     * Container of the HDR list. makeDefinitionModels hides it when no bean reports
     * isHDRAudioVivid.
     */
    public RelativeLayout rlHDRDefinition;
    public RelativeLayout rlDefinitionTotal;
    public RecyclerView hdrRecyclerView;
    public SimpleAdapter mHDRAdapter;
    /**
     * Receives onDismiss when the panel closes itself. It may be null, and every call site checks
     * for that.
     */
    public DefinitionPanelDismissListener listener;
    /**
     * Captured once in setPlayerContext and passed into every DefinitionModel built by
     * makeDefinitionModels.
     */
    public boolean isFromPortraitLive;
    public boolean isVideoPortraitLW;
    /**
     * True only while the last screen-style event was LANDSCAPE_LW. setLayout passes it on when
     * deciding whether the portrait-live style applies.
     */
    public boolean isLandscapeOrientation = false;
    /**
     * Set by the login callback on a successful login and consumed once by AccountChangeListener,
     * which clears it before posting AccountLoginTask.
     */
    public boolean isLoginNeedRefresh = false;
    public View titleView;
    /**
     * The pay, login and account observers are created once in the constructor, so release can
     * unregister the same instances that setPlayerContext registered.
     */
    public PayResultNotifier.PayResultObserver result;
    public LoginCallback mLoginCallback;
    public AccountUserInfoObservable.AccountUserInfoObserver accountListener;
    /**
     * Posted to recycler_view rather than run directly, so the recycler's height has been measured
     * when the portrait-live layout reads it.
     */
    public Runnable portraitStyleRunnable;

    public DefinitionPanelView(Context context) {
        this(context, null);
    }

    public DefinitionPanelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefinitionPanelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The observers are only built here. Registration waits for setPlayerContext, because the
        // callbacks rely on mPlayerContext.
        result = new PayResultCallback(this);
        mLoginCallback = new LoginCallback() {
            @Override
            public void onLogin(LoginType type, int result, String msg) {
                // 登录
                if (result == 0) {
                    // Only result code 0 arms the refresh. The actual switch waits for the next
                    // account user-info change.
                    isLoginNeedRefresh = true;
                }
            }

            @Override
            public void onLogout(LoginType type, int wording) {
                // 登出
            }
        };
        accountListener = new AccountChangeListener(this);

        portraitStyleRunnable = new Runnable() {
            @Override
            public void run() {
                if (recycler_view == null) {
                    return;
                }
                PortraitLivePlayerUIHelper.setPortraitLiveStyleInRL(rlDefinitionTotal, recycler_view.getHeight());
            }
        };

        // initView needs no player context. Both lists start empty until makeDefinitionModels
        // fills them.
        initView(context);
    }

    public void setPlayerContext(PlayerContext playerContext) {
        this.mPlayerContext = playerContext;
        if (mPlayerContext != null) {
            // Registering on the global bus is what makes the @Subscribe handlers below receive
            // events.
            mPlayerContext.getGlobalEventBus().register(this);
        }
        isFromPortraitLive = PortraitLiveLayoutUtils.isPortraitLiveActivity(playerContext);
        // The portrait-live and PORTRAIT_LW flags are fixed at this point.
        // onPlayerScreenStyleChangedEvent does not update isVideoPortraitLW.
        isVideoPortraitLW = mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW;

        PayResultNotifier.getInstance().addObserver(result);
        LoginServer.getInstance().registerObserver2(mLoginCallback);
        AccountUserInfoObservable.getInstance().registerObserver(accountListener);
    }

    private void initView(Context context) {
        // Inflates the panel layout into this LinearLayout and looks up both list containers, both
        // recyclers and the title.
        LayoutInflater.from(context).inflate(R.layout.player_module_player_overlay_definition_panel_view, this);
        rlDefinitionTotal = findViewById(R.id.rl_definition_total);

        rlHDRDefinition = findViewById(R.id.rl_hdr_definition);
        hdrRecyclerView = (RecyclerView) findViewById(R.id.hdr_recycler_view);
        rlDefinition = findViewById(R.id.rl_definition);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        titleView = findViewById(R.id.title);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // The HDR recycler gets its own horizontal layout manager and adapter, separate from the
        // main list's.
        hdrRecyclerView.setLayoutManager(mLayoutManager);
        mHDRAdapter = new SimpleAdapter(hdrRecyclerView, new SectionedItemList());
        hdrRecyclerView.setAdapter(mHDRAdapter);


        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(context);
        mLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        recycler_view.setLayoutManager(mLayoutManager2);
        mAdapter = new SimpleAdapter(recycler_view, new SectionedItemList());
        recycler_view.setAdapter(mAdapter);
        // HDR list taps. The intro button pauses playback as a user pause and opens the
        // introduction overlay. Any other tap switches to the item if it is not already selected,
        // then hides the panel, posts a main-controller visibility event and notifies the dismiss
        // listener.
        mHDRAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int bindId) {
                // Only definition rows react. The row's tag holds the DefinitionModel it was bound
                // with.
                if (holder.getItemViewType() != ItemViewTypes.DEFINITION) {
                    return;
                }
                DefinitionModel model = (DefinitionModel) holder.itemView.getTag();
                // With an empty data list there is nothing to act on, so the tap is dropped.
                if (mHDRAdapter.getDataBuilder().getDataList() == null || mHDRAdapter.getDataBuilder().getDataList().size() == 0) {
                    return;
                }
                if (bindId == R.id.rl_definition_intro) {
                    mPlayerContext.getMediaPlayerApi().pausePlay(PlayerState.PAUSING_BY_USER);
                    mPlayerContext.getGlobalEventBus().post(new OverlayVisibilityEvent(com.tencent.videolite.android.component.player.hierarchy.meta.LayerType.OVERLAY_DEFINITION_INTRODUCE, true));
                } else {
                    if (!model.mIsSelected) {
                        // In the portrait video style the choice is also stored in PlayerConfigMgr
                        // before the switch.
                        if (mPlayerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO) {
                            PlayerConfigMgr.INSTANCE.setPortraitSelectedDefinition(model.mDefinition);
                        }
                        reportDefinitionClick(false, model.mDefinition);
                        switchDefinition(model);
                    }
                    mPlayerContext.getGlobalEventBus().post(new OverlayVisibilityEvent(com.tencent.videolite.android.component.player.hierarchy.meta.LayerType.OVERLAY_DEFINITION, false));
                    mPlayerContext.getGlobalEventBus().post(new MainControllerVisibilityEvent(2));
                    if (null != listener) {
                        listener.onDismiss();
                    }
                }
            }
        });

        // Main list taps follow the same flow as the HDR list but have no intro button and post no
        // main-controller event.
        mAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int bindId) {
                if (holder.getItemViewType() != ItemViewTypes.DEFINITION) {
                    return;
                }
                DefinitionModel model = (DefinitionModel) holder.itemView.getTag();
                if (mAdapter.getDataBuilder().getDataList() == null || mAdapter.getDataBuilder().getDataList().size() == 0) {
                    return;
                }
                // Tapping the item that is already selected skips the report and the switch but
                // still closes the panel.
                if (!model.mIsSelected) {
                    if (mPlayerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO) {
                        PlayerConfigMgr.INSTANCE.setPortraitSelectedDefinition(model.mDefinition);
                    }
                    reportDefinitionClick(false, model.mDefinition);
                    switchDefinition(model);
                }
                mPlayerContext.getGlobalEventBus().post(new OverlayVisibilityEvent(com.tencent.videolite.android.component.player.hierarchy.meta.LayerType.OVERLAY_DEFINITION, false));
                if (null != listener) {
                    listener.onDismiss();
                }
            }
        });
        updateTitleVisible();
    }

    /**
     * 是否配置了高码率清晰度
     */
    private boolean hasNkDefinition() {
        // True only when the config for the video's definition name key exists with a non-empty
        // button word and the video has a non-empty high bitrate id. With no context or no video
        // info it returns false.
        if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null) {
            DefinitionConfigBean configBean = DefinitionConfigMgr.getInstance().getDefinitionConfig(mPlayerContext.getVideoInfo().getDefinitionNameKey());
            return configBean != null && !TextUtils.isEmpty(configBean.getButton_word()) && !TextUtils.isEmpty(mPlayerContext.getVideoInfo().getHighBitrateId());
        }
        return false;
    }

    /**
     * 直播拖动回看流动切换码率
     */
    @Subscribe
    public void onGetSeekBackPosSecResponseEvent(GetSeekBackPosSecResponseEvent event) {
        // The response event is shared with other purposes, so only CHANGE_DEFINITION responses
        // are handled here.
        if (event.env != GetSeekBackPosSecEnv.CHANGE_DEFINITION) {
            return;
        }
        // Unselects every HDR model and remembers the one whose fn equals the requested bean's.
        // The main list is scanned second, so a match there overrides an HDR match.
        if (null != mHDRAdapter.getDataBuilder() && null != mHDRAdapter.getDataBuilder().getDataList() && !mHDRAdapter
                .getDataBuilder().getDataList().isEmpty()) {
            for (SimpleItem simpleDataItem : mHDRAdapter.getDataBuilder().getDataList()) {
                DefinitionModel model = (DefinitionModel) simpleDataItem.getModel();
                if (null != model) {
                    model.mIsSelected = false;
                    if (null != event.definitionBean && event.definitionBean.getFn().equals(model.mDefinition.getFn())) {
                        toSwitchDefinitionModel = model;
                    }
                }
            }
        }

        for (SimpleItem simpleDataItem : mAdapter.getDataBuilder().getDataList()) {
            DefinitionModel model = (DefinitionModel) simpleDataItem.getModel();
            if (null != model) {
                model.mIsSelected = false;
                if (null != event.definitionBean && event.definitionBean.getFn().equals(model.mDefinition.getFn())) {
                    toSwitchDefinitionModel = model;
                }
            }
        }
        // toSwitchDefinitionModel may still hold the model set in switchDefinition before the
        // request was posted, so this branch can run without any fn match in the scans. The chosen
        // model is highlighted, gets the returned seek-back position, and the player switches to
        // its definition.
        if (null != toSwitchDefinitionModel) {
            // Toast only for plain definitions. The four HDR and audio checks all have to be
            // false.
            if (null != toSwitchDefinitionModel && null != toSwitchDefinitionModel.mDefinition && !toSwitchDefinitionModel.mDefinition
                    .isAudioVivid() && !toSwitchDefinitionModel.mDefinition.isHDR() && !toSwitchDefinitionModel.mDefinition
                    .isHDRFakeAudioVivid() && !toSwitchDefinitionModel.mDefinition.isHDRAudioVivid()) {
                showToast(DefinitionHelper2.getDefinitionDisplayName(mPlayerContext, toSwitchDefinitionModel.mDefinition));
            }
            toSwitchDefinitionModel.mIsSelected = true;
            if (null != toSwitchDefinitionModel.mDefinition) {
                toSwitchDefinitionModel.mDefinition.setSeekBackPos(event.positionSec);
            }
            mHDRAdapter.notifyDataSetChanged();
            mAdapter.notifyDataSetChanged();
            mPlayerContext.getMediaPlayerApi().switchDefinition(toSwitchDefinitionModel.mDefinition);
            return;
        }

        // Fallback when no model is known: the toast rule is the same and the player switches
        // straight to the requested bean.
        if (null != event.definitionBean) {
            if (!event.definitionBean.isAudioVivid() && !event.definitionBean.isHDR() && !event.definitionBean.isHDRFakeAudioVivid
                    () && !event.definitionBean.isHDRAudioVivid()) {

                showToast(DefinitionHelper2.getDefinitionDisplayName(mPlayerContext, event.definitionBean));
            }

            mPlayerContext.getMediaPlayerApi().switchDefinition(event.definitionBean);
        }
    }

    /**
     * 直播互动回看切流动切换码率
     */
    @Subscribe
    public void onGetLivePosSecResponseEvent(GetLivePosSecResponseEvent event) {
        // Same matching, highlighting and switching as the seek-back response above, here for the
        // live progress bar request posted by changeDefinition.
        if (event.env != GetSeekBackPosSecEnv.CHANGE_DEFINITION) {
            return;
        }
        if (null != mHDRAdapter.getDataBuilder() && null != mHDRAdapter.getDataBuilder().getDataList() && !mHDRAdapter
                .getDataBuilder().getDataList().isEmpty()) {
            for (SimpleItem simpleDataItem : mHDRAdapter.getDataBuilder().getDataList()) {
                DefinitionModel model = (DefinitionModel) simpleDataItem.getModel();
                if (null != model) {
                    model.mIsSelected = false;
                    if (null != event.definitionBean && event.definitionBean.getFn().equals(model.mDefinition.getFn())) {
                        toSwitchDefinitionModel = model;
                    }
                }
            }
        }
        // Example: if the requested bean's fn equals the second main-list item's fn, every model
        // is unselected and that item becomes toSwitchDefinitionModel.
        for (SimpleItem simpleDataItem : mAdapter.getDataBuilder().getDataList()) {
            DefinitionModel model = (DefinitionModel) simpleDataItem.getModel();
            if (null != model) {
                model.mIsSelected = false;
                if (null != event.definitionBean && event.definitionBean.getFn().equals(model.mDefinition.getFn())) {
                    toSwitchDefinitionModel = model;
                }
            }
        }
        if (null != toSwitchDefinitionModel) {
            if (null != toSwitchDefinitionModel && null != toSwitchDefinitionModel.mDefinition && !toSwitchDefinitionModel.mDefinition
                    .isAudioVivid() && !toSwitchDefinitionModel.mDefinition.isHDR() && !toSwitchDefinitionModel.mDefinition
                    .isHDRFakeAudioVivid() && !toSwitchDefinitionModel.mDefinition.isHDRAudioVivid()) {
                showToast(DefinitionHelper2.getDefinitionDisplayName(mPlayerContext, toSwitchDefinitionModel.mDefinition));
            }
            toSwitchDefinitionModel.mIsSelected = true;
            if (null != toSwitchDefinitionModel.mDefinition) {
                toSwitchDefinitionModel.mDefinition.setSeekBackPos(event.positionSec);
            }
            mHDRAdapter.notifyDataSetChanged();
            mAdapter.notifyDataSetChanged();
            mPlayerContext.getMediaPlayerApi().switchDefinition(toSwitchDefinitionModel.mDefinition);
            return;
        }

        if (null != event.definitionBean) {
            if (!event.definitionBean.isAudioVivid() && !event.definitionBean.isHDR() && !event.definitionBean.isHDRFakeAudioVivid
                    () && !event.definitionBean.isHDRAudioVivid()) {

                showToast(DefinitionHelper2.getDefinitionDisplayName(mPlayerContext, event.definitionBean));
            }

            // In this fallback the bean itself receives the returned position before the switch.
            event.definitionBean.setSeekBackPos(event.positionSec);
            mPlayerContext.getMediaPlayerApi().switchDefinition(event.definitionBean);
        }
    }

    /**
     * 退出投屏时，更新panel上高亮显示的码流
     */
    @Subscribe
    public void onQuitCastVideoEvent(QuitCastVideoEvent event) {
        // Leaving cast re-highlights the main list from the context's current definition.
        notifyDefChanged(false);
    }

    /**
     * 码率切换完成后更新选中状态
     */
    @Subscribe
    public void onSwitchDefFinishEvent(SwitchDefFinishEvent event) {
        // Ignored while the panel is not attached to a window.
        if (!isAttachedToWindow()) {
            return;
        }
        DefinitionBean definitionBean = event.getDefinition();
        if (definitionBean == null) {
            return;
        }
        for (SimpleItem simpleDataItem : mAdapter.getDataBuilder().getDataList()) {
            DefinitionModel model = (DefinitionModel) simpleDataItem.getModel();
            // Only the main list's models are re-marked by fn equality with the finished
            // definition. Both adapters are then refreshed.
            model.mIsSelected = model.mDefinition.getFn().equals(definitionBean.getFn());
        }
        mHDRAdapter.notifyDataSetChanged();
        mAdapter.notifyDataSetChanged();

    }

    /**
     * 播放器state Event
     */
    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        // Only the PLAYING state can apply a deferred mTargetDefinition.
        if (event.getPlayerState() == PlayerState.PLAYING) {
            checkNeedSwitchDef();
        }
    }

    /**
     * 直播多机位切换
     */
    @Subscribe
    public void onUpdateSelectCameraEvent(UpdateSelectCameraEvent event) {
        // A camera switch closes the panel and notifies the dismiss listener, but only while it is
        // attached and a context exists.
        if (mPlayerContext != null && isAttachedToWindow()) {
            mPlayerContext.getGlobalEventBus().post(new OverlayVisibilityEvent(com.tencent.videolite.android.component.player.hierarchy.meta.LayerType.OVERLAY_DEFINITION, false));
            if (null != listener) {
                listener.onDismiss();
            }
        }
    }

    /**
     * 投屏开始、结束的时候，刷新选中的码率
     */
    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        // State 1 refreshes as casting and state 11 as local. Any other state is ignored.
        if (event.getState() == 1) {
            notifyDefChanged(true);
        } else if (event.getState() == 11) {
            notifyDefChanged(false);
        }
    }

    /**
     * 状态：本地->投屏，投屏->本地
     *
     * @param isCasting 是否正在投屏
     */
    private void notifyDefChanged(boolean isCasting) {
        // Highlights main-list items whose fn equals mPlayerContext.getCurrentDefinition's fn. It
        // returns early without video info, without an adapter, or when the current definition is
        // null.
        if (mPlayerContext.getVideoInfo() == null || mAdapter == null) {
            return;
        }

        DefinitionBean cameraCurDef = mPlayerContext.getCurrentDefinition();
        if (!isCasting) {
            mPlayerContext.getVideoInfo().getCurrentDefinition();
        }
        if (cameraCurDef == null) {
            return;
        }
        for (SimpleItem simpleDataItem : mAdapter.getDataBuilder().getDataList()) {
            DefinitionModel model = (DefinitionModel) simpleDataItem.getModel();
            model.mIsSelected = model.mDefinition.getFn().equals(cameraCurDef.getFn());
        }
        mHDRAdapter.notifyDataSetChanged();
        mAdapter.notifyDataSetChanged();

    }

    /**
     * 释放列表并注销各监听
     */
    public void release() {
        // Detaches the main adapter and its child views, then removes every registration made in
        // setPlayerContext, including this view's bus subscription.
        recycler_view.setAdapter(null);
        recycler_view.removeAllViews();
        PayResultNotifier.getInstance().removeObserver(result);
        LoginServer.getInstance().unregisterObserver2(mLoginCallback);
        AccountUserInfoObservable.getInstance().unregisterObserver(accountListener);
        if (mPlayerContext != null) {
            mPlayerContext.getGlobalEventBus().unregister(this);
        }
    }

    /**
     * 重置目标清晰度
     */
    public void reset() {
        // Drops any deferred target, so the next PLAYING state does not switch.
        mTargetDefinition = DefinitionBean.AUTO;
    }

    private void checkNeedSwitchDef() {
        // AUTO is the marker for "nothing pending", so there is nothing to apply.
        if (mTargetDefinition == DefinitionBean.AUTO) {
            return;
        }
        // The state is read again from player info instead of being taken from the triggering
        // event.
        boolean isPlaying = mPlayerContext.getPlayerInfo().getState() == PlayerState.PLAYING;
        //是否开启智能选择码率。
        boolean isMobileAutoDefinition = AccountManager.getInstance().isReportEnabled();
        // The switch happens only while playing and with isReportEnabled on. Otherwise the target
        // stays pending for a later PLAYING event.
        if (isPlaying && isMobileAutoDefinition) {
            for (SimpleItem simpleDataItem : mAdapter.getDataBuilder().getDataList()) {
                DefinitionModel model = (DefinitionModel) simpleDataItem.getModel();
                model.mIsSelected = model.mDefinition.getFn().equals(mTargetDefinition.getFn());
            }
            mHDRAdapter.notifyDataSetChanged();
            mAdapter.notifyDataSetChanged();
            mPlayerContext.getMediaPlayerApi().switchDefinition(mTargetDefinition);
            // Cleared after switching, so each target is applied only once.
            mTargetDefinition = DefinitionBean.AUTO;
        }
    }

    public void setListener(DefinitionPanelDismissListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds both lists from the video's supported definitions. The AUDIO entry is skipped,
     * isHDRAudioVivid beans go to the HDR list and the rest to the main list, and every listed
     * bean is reported as shown. The item marked selected is the one whose fn matches the wanted
     * definition, or the current definition when none is wanted. When neither exists, nothing is
     * selected.
     */
    public void makeDefinitionModels() {
        if (null != mAdapter && null != mAdapter.getDataBuilder()) {
            // Clearing first means that the early return below leaves both lists empty rather than
            // stale.
            mAdapter.getDataBuilder().clear();
        }
        if (null != mHDRAdapter && null != mHDRAdapter.getDataBuilder()) {
            mHDRAdapter.getDataBuilder().clear();
        }

        // mPlayerContext must already be set. A missing or empty supported list returns with the
        // lists cleared.
        if (mPlayerContext.getVideoInfo() == null || Utils
                .isEmpty(mPlayerContext.getVideoInfo().getSupportedDefinitions())) {
            return;
        }
        boolean isSmall = mPlayerContext.getPlayerInfo().isSmallScreen();
        List<DefinitionModel> hdrModels = new ArrayList<>();
        List<DefinitionModel> models = new ArrayList<>();
        List<DefinitionBean> supportedDefinitions = mPlayerContext.getVideoInfo().getSupportedDefinitions();
        // wantDef
        DefinitionBean def = mPlayerContext.getVideoInfo().getWantedDefinition() != null ?
                mPlayerContext.getVideoInfo().getWantedDefinition() :
                mPlayerContext.getCurrentDefinition();
        for (DefinitionBean definitionBean : supportedDefinitions) {
            if (definitionBean.equals(DefinitionBean.AUDIO)) {
                // audio 不显示
                continue;
            }
            // No reference definition: every bean is added unselected to its list.
            if (def == null) {
                if (definitionBean.isHDRAudioVivid()) {
                    hdrModels.add(new DefinitionModel(definitionBean, false, isSmall, definitionBean.isVip(), mPlayerContext
                            .getVideoInfo().getVipUrl(), isFromPortraitLive, isVideoPortraitLW));
                } else {
                    models.add(new DefinitionModel(definitionBean, false, isSmall, definitionBean.isVip(), mPlayerContext
                            .getVideoInfo().getVipUrl(), isFromPortraitLive, isVideoPortraitLW));
                }
            } else if (definitionBean.getFn().equals(def.getFn())) {
                // Casting in high bitrate mode to a device that passes the play device check, with
                // a high bitrate config present. In this case the matching bean is selected only
                // in the seek-back state, and then it always goes to the main list, even if it is
                // an HDR bean.
                if (mPlayerContext.isCasting() && DlnaPlayMgr.getInstance().isUseHighBitraceMode() && DlnaPlayMgr
                        .getInstance().getPlayDevice().isCCTVDevice() && hasNkDefinition()) {
                    if (DlnaPlayMgr.getInstance().isSeekBackState()) {
                        models.add(new DefinitionModel(definitionBean, true, isSmall, definitionBean.isVip(), mPlayerContext
                                .getVideoInfo().getVipUrl(), isFromPortraitLive, isVideoPortraitLW));
                    } else {
                        if (definitionBean.isHDRAudioVivid()) {
                            hdrModels.add(new DefinitionModel(definitionBean, false, isSmall, definitionBean.isVip(), mPlayerContext
                                    .getVideoInfo().getVipUrl(), isFromPortraitLive, isVideoPortraitLW));
                        } else {
                            models.add(new DefinitionModel(definitionBean, false, isSmall, definitionBean.isVip(), mPlayerContext
                                    .getVideoInfo().getVipUrl(), isFromPortraitLive, isVideoPortraitLW));
                        }
                    }
                } else {
                    // Normal case: the matching bean is added, selected, to its own list.
                    if (definitionBean.isHDRAudioVivid()) {
                        hdrModels.add(new DefinitionModel(definitionBean, true, isSmall, definitionBean.isVip(), mPlayerContext
                                .getVideoInfo().getVipUrl(), isFromPortraitLive, isVideoPortraitLW));
                    } else {
                        models.add(new DefinitionModel(definitionBean, true, isSmall, definitionBean.isVip(), mPlayerContext
                                .getVideoInfo().getVipUrl(), isFromPortraitLive, isVideoPortraitLW));
                    }
                }

            } else {
                if (definitionBean.isHDRAudioVivid()) {
                    hdrModels.add(new DefinitionModel(definitionBean, false, isSmall, definitionBean.isVip(), mPlayerContext
                            .getVideoInfo().getVipUrl(), isFromPortraitLive, isVideoPortraitLW));
                } else {
                    models.add(new DefinitionModel(definitionBean, false, isSmall, definitionBean.isVip(), mPlayerContext
                            .getVideoInfo().getVipUrl(), isFromPortraitLive, isVideoPortraitLW));
                }
            }
            // Always true here because AUDIO beans were skipped above, so each listed bean is
            // reported with isBeginShow true.
            if (!definitionBean.equals(DefinitionBean.AUDIO)) {
                reportDefinitionClick(true, definitionBean);
            }
        }
        // Example: supported [AUDIO, A, B], with B isHDRAudioVivid and the wanted fn equal to A's,
        // gives main list [A selected] and HDR list [B]. The title then moves to the left and the
        // HDR row is shown. With no HDR beans, the HDR row is hidden and the title is centered
        // instead.
        if (hdrModels.size() == 0) {
            UIHelper.setViewVisibility(rlHDRDefinition, View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            titleView.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            titleView.setLayoutParams(layoutParams);
            UIHelper.setViewVisibility(rlHDRDefinition, View.VISIBLE);
            mHDRAdapter.getDataBuilder().setData(hdrModels);
            mHDRAdapter.notifyDataSetChanged();
        }
        // An empty main list only hides its row. Its data was already cleared at the top.
        if (models.size() == 0) {
            UIHelper.setViewVisibility(rlDefinition, View.GONE);
        } else {
            UIHelper.setViewVisibility(rlDefinition, View.VISIBLE);
            mAdapter.getDataBuilder().setData(models);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void reportDefinitionClick(boolean isBeginShow, DefinitionBean mDefinition) {
        // Called with true while the lists are built and with false on taps. PlayerReporter does
        // the reporting.
        PlayerReporter.reportClearSetting(mPlayerContext, isBeginShow, mDefinition);
    }

    private void switchDefinition(DefinitionModel model) {
        if (mPlayerContext == null || mPlayerContext.getVideoInfo() == null) {
            return;
        }

        // Single-type videos ignore the VIP flag. The switch happens when the check result is
        // positive; otherwise a single-purchase toast is shown and the selection is unchanged.
        if (mPlayerContext.getVideoInfo().getCheckVidInfo() != null && mPlayerContext.getVideoInfo().getCheckVidInfo().isSingleTypeVideo()) {
            if (mPlayerContext.getVideoInfo().getCheckVidInfo().isResult()) {
                toSwitchDefinitionModel = model;
                changeDefinition(model);
                mTargetDefinition = DefinitionBean.AUTO;
            } else {
                ToastHelper.showShortToastRes(mPlayerContext.getContext(), R.string.buy_single_vip_toast);
            }
        } else {
            // A VIP item tapped while logged out marks the context as handling login and opens the
            // purchase page. The switch resumes later through buyVipSuccess, from a pay result or
            // a login.
            if (model.isVip && !AccountManager.getInstance().isLoggedIn()) {
                mPlayerContext.setHandleLogin(true);
                buyVip(model);
            } else {
                // The tapped model is remembered for the position-response handlers, and any
                // deferred target is cancelled.
                toSwitchDefinitionModel = model;
                changeDefinition(model);
                mTargetDefinition = DefinitionBean.AUTO;
            }
        }
    }

    /**
     * 切换到指定清晰度
     *
     * @param model DefinitionModel.
     */
    private void changeDefinition(final DefinitionModel model) {
        // 1.直播且互动回看
        if (mPlayerContext.isSeekBackStatus()) {
            // In the seek-back state the switch is finished in onGetSeekBackPosSecResponseEvent
            // once the position arrives. Nothing is highlighted here.
            mPlayerContext.getGlobalEventBus().post(new GetSeekBackPosSecRequestEvent(GetSeekBackPosSecEnv.CHANGE_DEFINITION, model.mDefinition));
            return;
        }
        // 2.直播进度条状态
        if (mPlayerContext.isLiveProgressBarStatus()) {
            // Likewise, the live progress bar state defers the switch to
            // onGetLivePosSecResponseEvent.
            mPlayerContext.getGlobalEventBus().post(new GetLivePosSecRequestEvent(GetSeekBackPosSecEnv.CHANGE_DEFINITION, model.mDefinition));
            return;
        }
        // 3.非回看状态，直接切换

        if (null != model && null != model.mDefinition && !model.mDefinition.isHDRAudioVivid() && !model.mDefinition.isHDRFakeAudioVivid() && !model
                .mDefinition.isHDR() && !model.mDefinition
                .isAudioVivid()) {
            // Toast only for plain definitions. showToast also skips while casting.
            showToast(DefinitionHelper2.getDefinitionDisplayName(mPlayerContext, model.mDefinition));
        }

        // Only the main list is unselected before the model is marked. Both adapters refresh so
        // HDR rows redraw as well.
        for (SimpleItem simpleDataItem : mAdapter.getDataBuilder().getDataList()) {
            DefinitionModel definitionModel = (DefinitionModel) simpleDataItem.getModel();
            definitionModel.mIsSelected = false;
        }
        model.mIsSelected = true;
        mHDRAdapter.notifyDataSetChanged();
        mAdapter.notifyDataSetChanged();
        // This switch passes true as a second argument, unlike the one-argument calls in the
        // response handlers.
        mPlayerContext.getMediaPlayerApi().switchDefinition(model.mDefinition, true);
    }

    private void showToast(String toastText) {
        // No toast without a context, or while casting.
        if (mPlayerContext == null || mPlayerContext.isCasting()) {
            return;
        }

        // 取不到当前Context时，使用应用Context
        Context context = ActivityMonitor.getTopActivity();
        if (context == null) {
            // The top activity is preferred as the toast context, with the application context as
            // the fallback.
            context = AppContextHolder.get();
        }

        ToastHelper.showShortToast(context, toastText);
    }

    private void buyVip(final DefinitionModel model) {
        // Stored before the purchase page opens, so buyVipSuccess can finish the switch.
        vipDefinitionModel = model;

        VideoInfo vInfo = mPlayerContext.getVideoInfo();
        Map<String, String> params = new HashMap<>();
        if (vInfo != null) {
            // Item type and id depend on the video kind: TV live and activity live send the pid,
            // and VOD sends the vid. Any other kind, or no video info, sends only page_source.
            if (vInfo.isTvLive()) {
                // 电视直播
                params.put("item_type", "8");
                params.put("item_id", vInfo.getPid());
            } else if (vInfo.isLive()) {
                // 活动直播
                params.put("item_type", "2");
                params.put("item_id", vInfo.getPid());
            } else if (vInfo.isVod()) {
                // 媒资
                params.put("item_type", "1");
                params.put("item_id", vInfo.getVid());
            }
        }
        params.put("page_source", "vod");
        // The params are appended to the configured VIP action URL, which is opened from the
        // player's activity.
        String url = UriUtils2.appendParams((String) KvConfig.vipActionUrl.getValue(), params);
        ActionUtils.openUrl(mPlayerContext.getActivity(), url);
    }

    /**
     * Runs the parked VIP switch through changeDefinition and clears vipDefinitionModel
     * beforehand. Repeated pay or login callbacks therefore switch at most once per parked model.
     * It returns early if any player part or the parked model is missing.
     */
    final void buyVipSuccess() {
        if (null == mPlayerContext || null == mPlayerContext.getVideoInfo() || null == mPlayerContext
                .getMediaPlayerApi() || null == mPlayerContext.getPlayerInfo() || null == vipDefinitionModel) {
            return;
        }
        toSwitchDefinitionModel = vipDefinitionModel;
        vipDefinitionModel = null;

        changeDefinition(toSwitchDefinitionModel);
        mTargetDefinition = DefinitionBean.AUTO;
    }

    //播放器屏幕样式改变的时候,需要调整layout。
    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        updateTitleVisible();
        // Any style other than LANDSCAPE_LW closes the panel before the layout is adjusted.
        isLandscapeOrientation = event.newPlayerScreenStyle == PlayerScreenStyle.LANDSCAPE_LW;
        if (event.newPlayerScreenStyle != PlayerScreenStyle.LANDSCAPE_LW) {
            mPlayerContext.getGlobalEventBus().post(new OverlayVisibilityEvent(com.tencent.videolite.android.component.player.hierarchy.meta.LayerType.OVERLAY_DEFINITION, false));
            if (null != listener) {
                listener.onDismiss();
            }
        }
        adjustLayout(event.newPlayerScreenStyle);
    }

    /**
     * 根据屏幕样式调整清晰度面板布局。
     *
     * @param newPlayerScreenStyle 新的屏幕样式。
     */
    private void adjustLayout(PlayerScreenStyle newPlayerScreenStyle) {
        // Nothing is adjusted while the panel is detached or has no recycler.
        if (!isAttachedToWindow() || null == recycler_view) {
            return;
        }
        // Portrait styles go through setLayout, which may apply the portrait-live style. All other
        // styles center the panel.
        if (newPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_LW || newPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_SW) {
            setLayout();
        } else {
            CommonPlayerUIHelper.setCenterInRL(rlDefinitionTotal);
        }
    }

    /**
     * 是否设置竖版直播列表style
     */
    public void setLayout() {
        if (recycler_view == null) {
            return;
        }
        // The portrait-live style needs the recycler's measured height, so it is posted to run
        // after layout.
        if (PortraitLivePlayerUIHelper.isPortraitLiveStyle(mPlayerContext, isLandscapeOrientation)) {
            recycler_view.post(portraitStyleRunnable);
        } else {
            CommonPlayerUIHelper.setCenterInRL(rlDefinitionTotal);
        }
    }

    private void updateTitleVisible() {
        titleView.setVisibility(View.VISIBLE);
    }

    /**
     * Notified when the panel closes itself: after a list tap other than the intro button, after a
     * camera switch, or on a screen style other than LANDSCAPE_LW.
     */
    public interface DefinitionPanelDismissListener {
        void onDismiss();
    }

}
