/*
 * Shows the video's supported definitions as two horizontal lists, one for HDR Audio Vivid entries
 * and one for everything else, and rebuilds both from VideoInfo on every show(). A tap either
 * switches at once through changeDefinition or, for a VIP entry when the user is not VIP, parks
 * the model in vipDefinitionModel and opens the purchase page; the pay-result, login and account
 * observers later call buyVipSuccess to finish that switch. In seek-back or live-progress mode,
 * changeDefinition only posts a position request, and the matching response handler completes the
 * switch using the shared toSwitchDefinitionModel. Cast, player-state, camera and screen-style
 * events keep the selection marks and the layout in step. The constructor registers with the event
 * bus, pay notifier, login server and account observable, and release() removes each of them.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.definition;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.pelvania.yangshipin.app.androidp.pay.data.PayResultBean;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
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
import com.tencent.videolite.android.component.player.common.ui.CommonPlayerUIHelper;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.AccountManager;
import app.account.AccountUserInfoObservable;
import app.activity.util.ActivityMonitor;
import app.ai.digest.markdown.DefinitionHelper2;
import app.config.flags.KvConfig;
import app.config.flags.AppContextHolder;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.impression.report.PlayerReporter;
import app.live.comment.portrait.PortraitLiveLayoutUtils;
import app.pay.result.PayResultNotifier;
import app.player.util.DefinitionConfigMgr;
import app.route.SchemeRouter;
import app.route2.ActionUtils;
import login.callback.LoginCallback;

import org.greenrobot.eventbus.Subscribe;

/**
 * 分辨率面板
 */
public class DefinitionPanel extends BasePanel {

    /**
     * Outer container that setLayout either centres or places in the portrait-live style.
     */
    public RelativeLayout rlDefinitionTotal;

    /**
     * Container for the HDR row; makeDefinitionModels hides it whenever no supported definition is
     * HDR Audio Vivid.
     */
    public RelativeLayout rlHDRDefinition;
    public RecyclerView hdrRecyclerView;

    /**
     * Container for the standard row; hidden when the non-HDR model list comes out empty.
     */
    public RelativeLayout rlDefinition;
    public RecyclerView recycler_view;
    /**
     * Title whose RelativeLayout rules are switched between centred and left-aligned depending on
     * whether the HDR row is shown.
     */
    public View titleView;

    /**
     * Adapters for the HDR row and the standard row; their item lists are cleared and refilled in
     * makeDefinitionModels.
     */
    public SimpleAdapter mHDRAdapter;
    public SimpleAdapter mAdapter;
    /**
     * Definition the user tapped before being sent to buy VIP; buyVip sets it and buyVipSuccess
     * consumes it and sets it back to null, so null means no purchase is pending.
     */
    public DefinitionModel vipDefinitionModel;

    /**
     * AUTO means no deferred switch is pending; checkNeedSwitchDef does nothing while it is AUTO,
     * and each switch path sets it back to AUTO.
     */
    public DefinitionBean mTargetDefinition = DefinitionBean.AUTO;
    public boolean isFromPortraitLive;
    public boolean isVideoPortraitLW;
    /**
     * Updated from screen-style events and passed to isPortraitLiveStyle when choosing the layout.
     */
    public boolean isLandscapeOrientation = false;

    /**
     * Model chosen for the current switch; the position-response handlers search both lists for
     * it, and it keeps its earlier value when no list item matches.
     */
    public DefinitionModel toSwitchDefinitionModel;

    public DefinitionPanel(PlayerContext playerContext, int stackIndex, Layer layer) {
        super(playerContext, stackIndex, layer);
        // Registers for the @Subscribe handlers below; release() unregisters it.
        mPlayerContext.getGlobalEventBus().register(this);
        // Both flags are read once at construction and passed into every DefinitionModel built
        // later.
        isFromPortraitLive =
                PortraitLiveLayoutUtils.isPortraitLiveActivity(playerContext);
        // True only when the screen style is PORTRAIT_LW at construction time; later style changes
        // do not update it.
        isVideoPortraitLW =
                mPlayerContext.getPlayerInfo().getPlayerScreenStyle() ==
                        PlayerScreenStyle.PORTRAIT_LW ? true : false;
        // Pay results, logins and account changes all feed into buyVipSuccess or reset pending
        // state; each observer is removed again in release().
        PayResultNotifier.getInstance().addObserver(result);

        LoginServer.getInstance().registerObserver2(this.mLoginCallback);

        AccountUserInfoObservable.getInstance().registerObserver(this.accountListener);

        // Views come from mPanelView supplied by BasePanel, so the panel layout must contain all
        // of these ids.
        rlDefinitionTotal = mPanelView.findViewById(R.id.rl_definition_total);
        rlHDRDefinition = mPanelView.findViewById(R.id.rl_hdr_definition);
        hdrRecyclerView = mPanelView.findViewById(R.id.hdr_recycler_view);
        rlDefinition = mPanelView.findViewById(R.id.rl_definition);
        recycler_view = mPanelView.findViewById(R.id.recycler_view);
        titleView = mPanelView.findViewById(R.id.title);

        // Each RecyclerView gets its own LayoutManager, because one LayoutManager instance cannot
        // be attached to two lists.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(playerContext.getContext());
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        hdrRecyclerView.setLayoutManager(linearLayoutManager1);
        // Both adapters start with empty item lists; content only appears once show() calls
        // makeDefinitionModels.
        mHDRAdapter = new SimpleAdapter(hdrRecyclerView, (new SectionedItemList()));
        hdrRecyclerView.setAdapter(mHDRAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(playerContext.getContext());
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_view.setLayoutManager(linearLayoutManager2);
        mAdapter = new SimpleAdapter(
                recycler_view,
                (new SectionedItemList()));
        recycler_view.setAdapter(mAdapter);

        mHDRAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int viewId) {
                // Only definition cells react; any other view type in the list is ignored.
                if (holder.getItemViewType() != ItemViewTypes.DEFINITION) {
                    return;
                }
                // The cell's model is read from the item view tag, which the adapter is expected
                // to have set to a DefinitionModel.
                DefinitionModel data = (DefinitionModel) holder.itemView.getTag();
                if (mHDRAdapter.getDataBuilder().getContentItems() == null
                        || mHDRAdapter.getDataBuilder().getContentItems().size() == 0) {
                    return;
                }

                // The intro button pauses as a user pause and opens the introduction overlay; it
                // returns early, so no switch happens and this panel stays open.
                if (viewId == R.id.rl_definition_intro) {
                    mPlayerContext
                            .getMediaPlayerApi()
                            .pausePlay(PlayerState.PAUSING_BY_USER);
                    mPlayerContext
                            .getGlobalEventBus()
                            .post(
                                    new OverlayVisibilityEvent(
                                            LayerType.OVERLAY_DEFINITION_INTRODUCE, true));
                    return;
                }

                // Tapping the already selected entry skips the switch but still closes the panel
                // below.
                if (!data.mIsSelected) {
                    // In portrait video style the choice is also stored in PlayerConfigMgr.
                    if (mPlayerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO) {
                        PlayerConfigMgr.INSTANCE.setPortraitSelectedDefinition(data.mDefinition);
                    }
                    // Clicks are reported with keepCurrent false; makeDefinitionModels reports
                    // each listed definition with true.
                    reportDefinitionClick(false, data.mDefinition);
                    switchDefinition(data);
                }

                // The panel closes after every definition tap, including when a purchase page or
                // the single-video toast was shown instead of switching.
                mPlayerContext
                        .getGlobalEventBus()
                        .post(new OverlayVisibilityEvent(LayerType.OVERLAY_DEFINITION, false));

                // Only the HDR row posts this controller event after closing the panel; the
                // standard row's listener does not.
                mPlayerContext
                        .getGlobalEventBus()
                        .post(new MainControllerVisibilityEvent(2));
            }
        });

        // Same tap handling as the HDR row but without the intro button and without the controller
        // visibility event.
        mAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int viewId) {
                if (holder.getItemViewType() != ItemViewTypes.DEFINITION) {
                    return;
                }
                DefinitionModel data = (DefinitionModel) holder.itemView.getTag();
                if (mAdapter.getDataBuilder().getContentItems() == null
                        || mAdapter.getDataBuilder().getContentItems().size() == 0) {
                    return;
                }

                if (!data.mIsSelected) {
                    if (mPlayerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO) {
                        PlayerConfigMgr.INSTANCE.setPortraitSelectedDefinition(data.mDefinition);
                    }
                    reportDefinitionClick(false, data.mDefinition);
                    switchDefinition(data);
                }

                mPlayerContext
                        .getGlobalEventBus()
                        .post(new OverlayVisibilityEvent(LayerType.OVERLAY_DEFINITION, false));
            }
        });
        updateTitleVisible();
    }

    /**
     * A login with status 0 only raises isLoginNeedRefresh; the real work waits for the next
     * account-info change, when VIP status can be read.
     */
    public LoginCallback mLoginCallback = new LoginCallback() {
        @Override
        public void onLogin(LoginType loginType, int status, String s) {
            if (status == 0) {
                isLoginNeedRefresh = true;
            }
        }

        @Override
        public void onLogout(LoginType loginType, int status) {
        }
    };

    /**
     * Consumes isLoginNeedRefresh once and posts the check to the handler; a VIP account finishes
     * the pending purchase switch, otherwise the pending switch model is dropped and the video is
     * marked as logged in.
     */
    public AccountUserInfoObservable.AccountUserInfoObserver accountListener = new AccountUserInfoObservable.AccountUserInfoObserver() {
        @Override
        public void onAccountUserInfoChange(AccountUserInfoWrapper accountUserInfoWrapper) {
            if (isLoginNeedRefresh) {
                isLoginNeedRefresh = false;
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (AccountManager.getInstance() != null
                                && AccountManager.getInstance().isVip()) {
                            // In the foreground the switch runs at once; otherwise buyVipSuccess
                            // is called after 500 ms without checking the foreground state again.
                            if (mPlayerContext != null && mPlayerContext.getPlayerInfo().isPlayerForeground()) {
                                buyVipSuccess();
                            } else {
                                HandlerUtils.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        buyVipSuccess();
                                    }
                                }, 500);
                            }
                        } else {
                            toSwitchDefinitionModel = null;
                            if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null) {
                                mPlayerContext.getVideoInfo().setLogin(true);
                            }
                        }
                    }
                });
            }
        }
    };


    public boolean isLoginNeedRefresh = false;
    /**
     * Only result code 0 finishes the pending switch; a null bean or any other code is ignored.
     */
    public PayResultNotifier.PayResultObserver result = new PayResultNotifier.PayResultObserver() {
        @Override
        public void result(PayResultBean bean) {
            if (bean == null) {
                return;
            }
            if (bean.getResultCode() == 0) {
                // Same foreground rule as the account listener, but the background retry waits 600
                // ms.
                if (mPlayerContext != null && mPlayerContext.getPlayerInfo().isPlayerForeground()) {
                    buyVipSuccess();
                } else {
                    HandlerUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            buyVipSuccess();
                        }
                    }, 600);
                }
            }
        }
    };


    /**
     * Does nothing unless a purchase is pending; vipDefinitionModel is cleared before switching,
     * so when both the pay-result path and the account path call this, only the first call
     * switches.
     */
    final void buyVipSuccess() {
        if (mPlayerContext == null || mPlayerContext.getVideoInfo() == null
                || mPlayerContext.getMediaPlayerApi() == null ||
                mPlayerContext.getPlayerInfo() == null) {
            return;
        }
        if (vipDefinitionModel != null) {
            toSwitchDefinitionModel = vipDefinitionModel;
            vipDefinitionModel = null;
            changeDefinition(toSwitchDefinitionModel);
            mTargetDefinition = DefinitionBean.AUTO;
        }
    }


    /**
     * Remembers the model so buyVipSuccess can switch to it, then opens the VIP purchase URL from
     * KvConfig with item parameters added.
     */
    private void buyVip(DefinitionModel model) {
        vipDefinitionModel = model;
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        Map<String, String> parm = new HashMap<>();
        if (videoInfo != null) {
            // Checked in order TV live, live, VOD; live items use the pid and VOD uses the vid.
            // For example, a VOD with vid v1 gives item_type=1, item_id=v1, page_source=vod, and a
            // video matching none of the three gets only page_source.
            if (videoInfo.isTvLive()) {
                parm.put("item_type", "8");
                parm.put("item_id", videoInfo.getPid());
            } else if (videoInfo.isLive()) {
                parm.put("item_type", "2");
                parm.put("item_id", videoInfo.getPid());
            } else if (videoInfo.isVod()) {
                parm.put("item_type", "1");
                parm.put("item_id", videoInfo.getVid());
            }
        }
        parm.put("page_source","vod");
        String url = SchemeRouter.appendParams((String) KvConfig.vipActionUrl.getValue(), parm);
        ActionUtils.openUrl(mPlayerContext.getActivity(), url);
    }

    @Override
    public void show() {
        // Models are rebuilt on each show, so the lists follow the current VideoInfo and wanted
        // definition before the layout is applied.
        super.show();
        makeDefinitionModels();
        setLayout();
    }

    @Override
    public void hide() {
        super.hide();
    }

    @Override
    public void release() {
        super.release();
        // The standard list is detached on the main thread, because release may be called from
        // elsewhere.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                recycler_view.setAdapter(null);
                recycler_view.removeAllViews();
            }
        });

        // Removes the same observers the constructor registered, so none of them reach this panel
        // after release.
        PayResultNotifier.getInstance().removeObserver(result);

        LoginServer.getInstance().unregisterObserver2(this.mLoginCallback);

        AccountUserInfoObservable.getInstance().unregisterObserver(this.accountListener);
        mPlayerContext.getGlobalEventBus().unregister(this);
    }

    @Override
    public void reset() {
        super.reset();
        // Drops any deferred switch so checkNeedSwitchDef cannot fire for the next video.
        mTargetDefinition = DefinitionBean.AUTO;
    }

    private void reportDefinitionClick(boolean keepCurrent, DefinitionBean selectBean) {
        PlayerReporter.reportClearSetting(mPlayerContext, keepCurrent, selectBean);
    }

    /**
     * Decides whether a tapped definition may be played; single-purchase videos depend on their
     * purchase result, and other videos depend on the entry's VIP flag and the account's VIP
     * status.
     */
    private void switchDefinition(DefinitionModel clickData) {
        if (mPlayerContext == null || mPlayerContext.getVideoInfo() == null) {
            return;
        }
        // 单选视频购买逻辑处理
        if (mPlayerContext.getVideoInfo().getCheckVidInfo() != null && mPlayerContext
                .getVideoInfo().getCheckVidInfo().isSingleTypeVideo()) {
            // A purchased single-purchase video switches directly; an unpurchased one only shows a
            // toast and never opens the VIP page.
            if (mPlayerContext.getVideoInfo().getCheckVidInfo().isResult()) {
                // 如果已经购买
                toSwitchDefinitionModel = clickData;
                changeDefinition(clickData);
                mTargetDefinition = DefinitionBean.AUTO;
            } else {
                ToastHelper.showLongToastRes(mPlayerContext.getContext(), R.string.buy_single_vip_toast);
            }
        } else {
            // 非单类型视频逻辑
            if (clickData.isVip && !AccountManager.getInstance().isVip()) {
                // 非vip用户播放vip清晰度
                mPlayerContext.setHandleLogin(true);
                // The switch is deferred: buyVip stores clickData, and buyVipSuccess performs it
                // after payment or login.
                buyVip(clickData);
            } else {
                // Set before changeDefinition so the seek-back and live response handlers still
                // hold a model if no list item matches the event.
                toSwitchDefinitionModel = clickData;
                changeDefinition(clickData);
                mTargetDefinition = DefinitionBean.AUTO;
            }
        }


    }

    @Subscribe
    public void
    onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        // Cast state 1 re-marks the selection as casting and 11 as not casting; every other state
        // is ignored.
        if (event.getState() == 1) {
            notifyDefChanged(true);
        } else if (event.getState() == 11) {
            notifyDefChanged(false);
        }
    }

    @Subscribe
    public void onUpdateSelectCameraEvent(UpdateSelectCameraEvent event) {
        // A camera change closes the panel if it is open, so it never shows a stale list.
        if (mPlayerContext != null && isShowing()) {
            mPlayerContext
                    .getGlobalEventBus()
                    .post(new OverlayVisibilityEvent(LayerType.OVERLAY_DEFINITION, false));
        }

    }

    @Subscribe
    public void onQuitCastVideoEvent(QuitCastVideoEvent event) {
        notifyDefChanged(false);
    }

    /**
     * Runs only while the panel is visible; marks the standard-row item whose fn equals the
     * finished definition and redraws both rows.
     */
    @Subscribe
    public void onSwitchDefFinishEvent(SwitchDefFinishEvent event) {
        if (!isShowing()) {
            return;
        }
        DefinitionBean definition = event.getDefinition();
        if (definition == null) {
            return;
        }
        for (SimpleItem one : mAdapter.getDataBuilder().getContentItems()) {
            DefinitionModel m = (DefinitionModel) one.getModel();
            // Definitions are matched by their fn string rather than object identity, so a bean
            // rebuilt elsewhere still matches.
            m.mIsSelected = m.mDefinition.getFn().equals(definition.getFn());
        }
        mHDRAdapter.notifyDataSetChanged();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Either asks for the current position through the event bus or switches at once; in seek-back
     * and live-progress modes the switch happens later in the matching response handler, tagged
     * with CHANGE_DEFINITION.
     */
    private void changeDefinition(DefinitionModel definitionModel) {
        if (mPlayerContext.isSeekBackStatus()) {
            getEventBus().post(new GetSeekBackPosSecRequestEvent(GetSeekBackPosSecEnv.CHANGE_DEFINITION,
                    definitionModel.mDefinition));
        } else if (mPlayerContext.isLiveProgressBarStatus()) {
            getEventBus().post(new GetLivePosSecRequestEvent(GetSeekBackPosSecEnv.CHANGE_DEFINITION,
                    definitionModel.mDefinition));
        } else {
            // HDR, Audio Vivid and the combined HDR variants switch without the name toast; only
            // plain definitions show their display name.
            if (definitionModel != null && definitionModel.mDefinition != null && !definitionModel.mDefinition.isHDRAudioVivid()
                    && !definitionModel.mDefinition.isHDRFakeAudioVivid() && !definitionModel.mDefinition.isHDR() && !definitionModel.mDefinition.isAudioVivid()){
                showToast(DefinitionHelper2.getDefinitionDisplayName(mPlayerContext, definitionModel.mDefinition));
            }
            // Clears the marks in the standard row, then marks the chosen model; HDR models are
            // not cleared here, only redrawn.
            for (SimpleItem one : mAdapter.getDataBuilder().getContentItems()) {
                DefinitionModel m = (DefinitionModel) one.getModel();
                m.mIsSelected = false;
            }
            definitionModel.mIsSelected = true;
            mHDRAdapter.notifyDataSetChanged();
            mAdapter.notifyDataSetChanged();
            // The second argument true is passed only on this direct path; the response handlers
            // call the one-argument overload.
            mPlayerContext.getMediaPlayerApi().switchDefinition(definitionModel.mDefinition, true);
        }
    }

    /**
     * Completes a switch requested during live-progress mode; responses for other purposes (env
     * not CHANGE_DEFINITION) are ignored.
     */
    @Subscribe
    public void onGetLivePosSecResponseEvent(GetLivePosSecResponseEvent event) {
        if (event.env != GetSeekBackPosSecEnv.CHANGE_DEFINITION) {
            return;
        }

        // Clears every mark in both rows and takes the last model whose fn equals the response's
        // definition; the standard row is searched after the HDR row, so a match there wins.
        if (mHDRAdapter.getDataBuilder() != null && mHDRAdapter.getDataBuilder().getContentItems() != null
                && !mHDRAdapter.getDataBuilder().getContentItems().isEmpty()) {
            for (SimpleItem one : mHDRAdapter.getDataBuilder().getContentItems()) {
                DefinitionModel m = (DefinitionModel) one.getModel();
                if (m != null) {
                    m.mIsSelected = false;
                    if (event.definitionBean != null && event.definitionBean.getFn().equals(m.mDefinition.getFn())) {
                        toSwitchDefinitionModel = m;
                    }
                }
            }
        }

        for (SimpleItem one : mAdapter.getDataBuilder().getContentItems()) {
            DefinitionModel m = (DefinitionModel) one.getModel();
            if (m != null) {
                m.mIsSelected = false;
                if (event.definitionBean != null && event.definitionBean.getFn().equals(m.mDefinition.getFn())) {
                    toSwitchDefinitionModel = m;
                }
            }
        }

        // Because toSwitchDefinitionModel is not cleared before the search, this branch also runs
        // with the earlier chosen model when nothing matched; the else branch runs only if it was
        // already null.
        if (toSwitchDefinitionModel != null) {
            if (toSwitchDefinitionModel != null && toSwitchDefinitionModel.mDefinition != null
                    && !toSwitchDefinitionModel.mDefinition.isAudioVivid()
                    && !toSwitchDefinitionModel.mDefinition.isHDR()
                    && !toSwitchDefinitionModel.mDefinition.isHDRFakeAudioVivid()
                    && !toSwitchDefinitionModel.mDefinition.isHDRAudioVivid()) {
                showToast(DefinitionHelper2.getDefinitionDisplayName(mPlayerContext, toSwitchDefinitionModel.mDefinition));
            }

            toSwitchDefinitionModel.mIsSelected = true;
            if (toSwitchDefinitionModel.mDefinition != null) {
                // The returned position is stored on the definition so playback resumes there
                // after the switch.
                toSwitchDefinitionModel.mDefinition.setSeekBackPos(event.positionSec);
            }
            mHDRAdapter.notifyDataSetChanged();
            mAdapter.notifyDataSetChanged();
            mPlayerContext.getMediaPlayerApi().switchDefinition(toSwitchDefinitionModel.mDefinition);
        } else {
            // Fallback with no list model: switch straight to the response's definition without
            // updating any marks.
            if (event.definitionBean != null) {
                if (!event.definitionBean.isAudioVivid() && !event.definitionBean.isHDR() && !event.definitionBean.isHDRFakeAudioVivid() && !event.definitionBean.isHDRAudioVivid()){
                    showToast(DefinitionHelper2.getDefinitionDisplayName(mPlayerContext, event.definitionBean));
                }
                mPlayerContext.getMediaPlayerApi().switchDefinition(event.definitionBean);
            }
        }
    }

    /**
     * Same completion steps as the live response, for a position requested in seek-back mode.
     */
    @Subscribe
    public void onGetSeekBackPosSecResponseEvent(GetSeekBackPosSecResponseEvent event) {
        if (event.env != GetSeekBackPosSecEnv.CHANGE_DEFINITION) {
            return;
        }

        // Searches both rows the same way, last fn match winning, with the standard row searched
        // after the HDR row.
        if (mHDRAdapter.getDataBuilder() != null && mHDRAdapter.getDataBuilder().getContentItems() != null
                && !mHDRAdapter.getDataBuilder().getContentItems().isEmpty()) {
            for (SimpleItem one : mHDRAdapter.getDataBuilder().getContentItems()) {
                DefinitionModel m = (DefinitionModel) one.getModel();
                if (m != null) {
                    m.mIsSelected = false;
                    if (event.definitionBean != null && event.definitionBean.getFn().equals(m.mDefinition.getFn())) {
                        toSwitchDefinitionModel = m;
                    }
                }
            }
        }

        for (SimpleItem one : mAdapter.getDataBuilder().getContentItems()) {
            DefinitionModel m = (DefinitionModel) one.getModel();
            if (m != null) {
                m.mIsSelected = false;
                if (event.definitionBean != null && event.definitionBean.getFn().equals(m.mDefinition.getFn())) {
                    toSwitchDefinitionModel = m;
                }
            }
        }

        if (toSwitchDefinitionModel != null) {
            if (toSwitchDefinitionModel != null && toSwitchDefinitionModel.mDefinition != null
                    && !toSwitchDefinitionModel.mDefinition.isAudioVivid()
                    && !toSwitchDefinitionModel.mDefinition.isHDR()
                    && !toSwitchDefinitionModel.mDefinition.isHDRFakeAudioVivid()
                    && !toSwitchDefinitionModel.mDefinition.isHDRAudioVivid()) {
                showToast(DefinitionHelper2.getDefinitionDisplayName(mPlayerContext, toSwitchDefinitionModel.mDefinition));
            }

            // Marks the chosen model and stores the seek-back position on its definition before
            // switching.
            toSwitchDefinitionModel.mIsSelected = true;
            if (toSwitchDefinitionModel.mDefinition != null) {
                toSwitchDefinitionModel.mDefinition.setSeekBackPos(event.positionSec);
            }
            mHDRAdapter.notifyDataSetChanged();
            mAdapter.notifyDataSetChanged();
            mPlayerContext.getMediaPlayerApi().switchDefinition(toSwitchDefinitionModel.mDefinition);
        } else {
            if (event.definitionBean != null) {
                if (!event.definitionBean.isAudioVivid() && !event.definitionBean.isHDR() && !event.definitionBean.isHDRFakeAudioVivid() && !event.definitionBean.isHDRAudioVivid()){
                    showToast(DefinitionHelper2.getDefinitionDisplayName(mPlayerContext, event.definitionBean));
                }
                mPlayerContext.getMediaPlayerApi().switchDefinition(event.definitionBean);
            }
        }
    }

    private void showToast(String toastStr) {
        // No toast is shown while casting; it uses the top activity when there is one, else the
        // application context.
        if (mPlayerContext != null && !mPlayerContext.isCasting()) {
            Context context = ActivityMonitor.getTopActivity();
            ToastHelper.showTextToast(context != null ? context : AppContextHolder
                    .getAppContext(), toastStr);
        }
    }

    /**
     * Re-marks the standard row to match the player context's current definition; returns early
     * when there is no video, no adapter or no current definition.
     */
    private void notifyDefChanged(boolean isCasting) {
        if (mPlayerContext.getVideoInfo() == null || mAdapter == null) {
            return;
        }

        DefinitionBean wantedDefinition = mPlayerContext.getCurrentDefinition();
        if (!isCasting) {
            mPlayerContext.getVideoInfo().getCurrentDefinition();
        }
        if (wantedDefinition == null) {
            return;
        }

        // Only the standard row's marks are rewritten; the HDR row is only redrawn.
        for (SimpleItem one : mAdapter.getDataBuilder().getContentItems()) {
            DefinitionModel m = (DefinitionModel) one.getModel();
            m.mIsSelected = m.mDefinition.getFn().equals(wantedDefinition.getFn());
        }
        mHDRAdapter.notifyDataSetChanged();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * True only when the definition config for the video's name key has a non-empty button word
     * and the video has a non-empty high-bitrate id; it is one of the conditions for the casting
     * branch in makeDefinitionModels.
     */
    private boolean hasNkDefinition() {
        if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null) {
            DefinitionConfigBean definitionConfig =
                    DefinitionConfigMgr.getInstance()
                            .getDefinitionConfig(mPlayerContext.getVideoInfo().getDefinitionNameKey());
            if (definitionConfig != null && !TextUtils.isEmpty(definitionConfig.getButton_word())
                    && !TextUtils
                    .isEmpty(mPlayerContext.getVideoInfo().getHighBitrateId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both rows are cleared first, so an early return for a video without definitions leaves no
     * stale items.
     */
    private void makeDefinitionModels() {
        if (mAdapter != null && mAdapter.getDataBuilder() != null) {
            mAdapter.getDataBuilder().clearContent();
        }
        if (mHDRAdapter != null && mHDRAdapter.getDataBuilder() != null) {
            mHDRAdapter.getDataBuilder().clearContent();
        }
        if (mPlayerContext.getVideoInfo() == null || Utils
                .isEmpty(mPlayerContext.getVideoInfo().getSupportedDefinitions())) {
            return;
        }
        boolean isSmallScreen = mPlayerContext.getPlayerInfo().isSmallScreen();

        List<DefinitionModel> hdrModels = new ArrayList<>();
        List<DefinitionModel> models = new ArrayList<>();

        List<DefinitionBean> rawDefs = mPlayerContext.getVideoInfo().getSupportedDefinitions();
        // The wanted definition takes priority; the current definition is used only when none is
        // wanted, and if both are null no entry is marked.
        DefinitionBean wantedDefinition =
                mPlayerContext.getVideoInfo().getWantedDefinition() != null
                        ? mPlayerContext.getVideoInfo().getWantedDefinition()
                        : mPlayerContext.getCurrentDefinition();

        // For each supported definition, AUDIO is skipped, HDR Audio Vivid entries go to the HDR
        // row and the rest to the standard row. For example, supported [A, B] with B HDR Audio
        // Vivid and wanted fn equal to B's gives an HDR row [B selected] and a standard row [A
        // unselected].
        for (DefinitionBean def : rawDefs) {

            if (def.equals(DefinitionBean.AUDIO)) {
                continue;
            }

            if (wantedDefinition == null) {
                if (def.isHDRAudioVivid()) {
                    hdrModels.add(new DefinitionModel(
                            def, false, isSmallScreen, def.isVip(),
                            mPlayerContext.getVideoInfo().getVipUrl(),
                            isFromPortraitLive,
                            isVideoPortraitLW));
                } else {
                    models.add(new DefinitionModel(
                            def, false, isSmallScreen, def.isVip(),
                            mPlayerContext.getVideoInfo().getVipUrl(),
                            isFromPortraitLive,
                            isVideoPortraitLW));
                }

            } else if (def.getFn().equals(wantedDefinition.getFn())) {
                // High-bitrate casting to a CCTV device with an Nk definition: the wanted entry is
                // marked only in seek-back state, and then it always goes to the standard row,
                // even when it is HDR.
                if (mPlayerContext.isCasting()
                        && DlnaPlayMgr.getInstance().isUseHighBitraceMode()
                        && DlnaPlayMgr.getInstance()
                        .getPlayDevice()
                        .isCCTVDevice() && hasNkDefinition()) {
                    if (DlnaPlayMgr.getInstance().isSeekBackState()) {
                        models.add(new DefinitionModel(
                                def, true, isSmallScreen, def.isVip(),
                                mPlayerContext.getVideoInfo().getVipUrl(),
                                isFromPortraitLive,
                                isVideoPortraitLW));
                    } else {
                        if (def.isHDRAudioVivid()) {
                            hdrModels.add(new DefinitionModel(
                                    def, false, isSmallScreen, def.isVip(),
                                    mPlayerContext.getVideoInfo().getVipUrl(),
                                    isFromPortraitLive,
                                    isVideoPortraitLW));
                        } else {
                            models.add(new DefinitionModel(
                                    def, false, isSmallScreen, def.isVip(),
                                    mPlayerContext.getVideoInfo().getVipUrl(),
                                    isFromPortraitLive,
                                    isVideoPortraitLW));
                        }

                    }

                } else {
                    // Normal case: the entry whose fn matches the wanted definition is created
                    // selected, in the row its HDR flag picks.
                    if (def.isHDRAudioVivid()) {
                        hdrModels.add(new DefinitionModel(def, true, isSmallScreen,
                                def.isVip(),
                                mPlayerContext.getVideoInfo().getVipUrl(),
                                isFromPortraitLive, isVideoPortraitLW));
                    } else {
                        models.add(new DefinitionModel(def, true, isSmallScreen,
                                def.isVip(),
                                mPlayerContext.getVideoInfo().getVipUrl(),
                                isFromPortraitLive, isVideoPortraitLW));
                    }
                }
            } else {
                if (def.isHDRAudioVivid()) {
                    hdrModels.add(new DefinitionModel(def, false, isSmallScreen,
                            def.isVip(),
                            mPlayerContext.getVideoInfo().getVipUrl(),
                            isFromPortraitLive, isVideoPortraitLW));
                } else {
                    models.add(new DefinitionModel(def, false, isSmallScreen,
                            def.isVip(),
                            mPlayerContext.getVideoInfo().getVipUrl(),
                            isFromPortraitLive, isVideoPortraitLW));
                }

            }
            // Every listed definition is reported with keepCurrent true, separately from the click
            // reports.
            if (!def.equals(DefinitionBean.AUDIO)){
                reportDefinitionClick(true, def);
            }

        }

        // Without an HDR row the title is centred; with one it is left-aligned. The opposing rule
        // is removed first so the two alignments never apply together.
        if (hdrModels.size() == 0) {
            UIHelper.setViewVisibility(rlHDRDefinition, View.GONE);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
            params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            titleView.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
            params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

            titleView.setLayoutParams(params);

            UIHelper.setViewVisibility(rlHDRDefinition, View.VISIBLE);
            mHDRAdapter.getDataBuilder().appendContentModels(hdrModels);
            mHDRAdapter.notifyDataSetChanged();
        }

        // The standard row is hidden when every supported definition was AUDIO or HDR Audio Vivid.
        if (models.size() == 0) {
            UIHelper.setViewVisibility(rlDefinition, View.GONE);
        } else {
            UIHelper.setViewVisibility(rlDefinition, View.VISIBLE);
            mAdapter.getDataBuilder().appendContentModels(models);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Applies a deferred target only when one is set, the player is PLAYING and the account state
     * is ready; resetting to AUTO afterwards makes it fire once.
     */
    private void checkNeedSwitchDef() {
        if (mTargetDefinition == DefinitionBean.AUTO) {
            return;
        }
        boolean isStable = mPlayerContext.getPlayerInfo().getState() == PlayerState.PLAYING;
        boolean isAccountStateInited = AccountManager.getInstance().isReportEnabled();
        if (!isStable || !isAccountStateInited) {
            return;
        }
        // Marks the target in the standard row by fn before switching, so the list matches the new
        // definition.
        for (SimpleItem one : mAdapter.getDataBuilder().getContentItems()) {
            DefinitionModel m = (DefinitionModel) one.getModel();
            m.mIsSelected = m.mDefinition.getFn().equals(mTargetDefinition.getFn());
        }
        mHDRAdapter.notifyDataSetChanged();
        mAdapter.notifyDataSetChanged();
        mPlayerContext.getMediaPlayerApi().switchDefinition(mTargetDefinition);
        mTargetDefinition = DefinitionBean.AUTO;
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        // Only the PLAYING transition can trigger the deferred switch.
        if (event.getPlayerState() == PlayerState.PLAYING) {
            checkNeedSwitchDef();
        }
    }

    private void setLayout() {
        if (recycler_view == null) {
            return;
        }

        // The portrait-live layout runs in a posted runnable so the recycler's height has been
        // measured when it is read; other styles are centred at once.
        if (PortraitLivePlayerUIHelper.isPortraitLiveStyle(mPlayerContext, isLandscapeOrientation)) {
            recycler_view.post(portraitStyleRunnable);
        } else {
            CommonPlayerUIHelper.setCenterInRL(rlDefinitionTotal);
        }


    }

    public Runnable portraitStyleRunnable = new Runnable() {
        @Override
        public void run() {
            // Reads the measured list height to size the outer container in portrait-live style.
            if (recycler_view == null) {
                return;
            }
            PortraitLivePlayerUIHelper
                    .setPortraitLiveStyleInRL(rlDefinitionTotal, recycler_view.getHeight());
        }
    };

    private void updateTitleVisible() {
        // The title is always made visible; called at construction and on every screen-style
        // change.
        titleView.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        updateTitleVisible();
        // Leaving landscape closes the panel; the layout is then adjusted for the new style.
        isLandscapeOrientation = (event.newPlayerScreenStyle == PlayerScreenStyle.LANDSCAPE_LW);
        //从横屏切到其他屏幕时，需要隐藏全屏幕的弹层
        if (event.newPlayerScreenStyle != PlayerScreenStyle.LANDSCAPE_LW) {
            mPlayerContext
                    .getGlobalEventBus()
                    .post(new OverlayVisibilityEvent(LayerType.OVERLAY_DEFINITION, false));
        }

        adjustLayout(event.newPlayerScreenStyle);
    }

    private void adjustLayout(PlayerScreenStyle newPlayerScreenStyle) {
        // Skipped while hidden, since show() applies the layout anyway; portrait styles go through
        // setLayout, which can still centre, and other styles are centred directly.
        if (!isShowing() || recycler_view == null) {
            return;
        }

        if (newPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_LW || newPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_SW) {
            setLayout();
        } else {
            CommonPlayerUIHelper.setCenterInRL(rlDefinitionTotal);
        }
    }
}
