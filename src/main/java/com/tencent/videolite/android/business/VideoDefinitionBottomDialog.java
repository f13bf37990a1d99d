/*
 * Shows a video's playable definitions in a bottom sheet and switches the player to the one the
 * user taps. The constructor registers pay, login and account observers, onCreateDialog registers
 * the fragment on the player's event bus and the default EventBus, and onCreateView builds the
 * list (initView) before filling it (initData). Tapping an unselected row switches right away,
 * shows a toast for a failed single-video check, or opens a VIP purchase page. A later successful
 * payment, or a login that turns out to be VIP, replays the stored VIP row through
 * changeDefinition. The two dismiss overrides undo all five registrations.
 */
package com.tencent.videolite.android.business;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.pelvania.yangshipin.app.androidp.pay.data.PayResultBean;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.player.PlayerConfigMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetLivePosSecRequestEvent;
import com.tencent.videolite.android.component.player.common.event.player_events.GetSeekBackPosSecEnv;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetSeekBackPosSecRequestEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.definition.DefinitionPortraitBottomModel;
import com.tencent.videolite.android.component.player.common.hierarchy.definition.HDRAVMode;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.account.AccountManager;
import app.account.AccountUserInfoObservable;
import app.activity.util.ActivityMonitor;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import login.callback.LoginCallback;
import app.route.SchemeRouter;
import app.config.flags.AppContextHolder;
import app.route2.ActionUtils;
import app.config.flags.KvConfig;
import app.live.player.LivePlaceholder;
import app.video.model.track.ShareTracker;
import app.ai.digest.markdown.DefinitionHelper2;
import app.impression.report.PlayerReporter;
import app.pay.result.PayResultNotifier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoDefinitionBottomDialog extends BottomSheetDialogFragment {

    public Context context;
    public PlayerContext playerContext;
    public SimpleAdapter mAdapter;
    public View cancelButton;
    /**
     * Row last passed to changeDefinition. It is set on a tap and on VIP success, and cleared when
     * an account update after login shows a non-VIP user.
     */
    public DefinitionPortraitBottomModel toSwitchDefinitionModel;
    /**
     * Set by a successful login and consumed by the next account-info change, so only the first
     * account update after a login runs the VIP check.
     */
    public boolean isLoginNeedRefresh = false;
    /**
     * Row waiting for a VIP purchase. buyVip sets it and buyVipSuccess clears it before switching,
     * so a second success notification finds null and does nothing.
     */
    public DefinitionPortraitBottomModel vipDefinitionModel;
    public View mRootView;

    /**
     * Observers are registered as soon as the object is built, before any dialog exists. They are
     * removed only in dismiss and dismissAllowingStateLoss.
     */
    public VideoDefinitionBottomDialog(Context context, PlayerContext playerContext) {
        this.context = context;
        this.playerContext = playerContext;
        PayResultNotifier.getInstance().addObserver(result);
        LoginServer.getInstance().registerObserver2(mLoginCallback);
        AccountUserInfoObservable.getInstance().registerObserver(accountListener);
    }

    /**
     * Walks the supported definitions from last to first, so [a, b, c] is shown as c, b, a. It
     * skips audio-only entries, marks the entry equal to the current definition as selected and
     * reports each shown row. mAdapter must already exist from initView. A null player context,
     * video info or definition list leaves the list empty.
     */
    private void initData() {
        if (playerContext == null || playerContext.getVideoInfo() == null) {
            return;
        }
        List<DefinitionBean> list = playerContext.getVideoInfo().getSupportedDefinitions();
        DefinitionBean currentDefinition = playerContext.getCurrentDefinition();
        if (list == null) {
            return;
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            DefinitionBean definitionBean = list.get(i);
            if (DefinitionBean.isAudio(definitionBean)) {
                // 听视频不在清晰度列表中显示
                continue;
            }
            HDRAVMode hdravMode = HDRAVMode.convertMode(definitionBean);
            if (definitionBean.equals(currentDefinition)) {
                mAdapter.getDataBuilder().addItem(new DefinitionPortraitBottomModel(
                        definitionBean, true, playerContext.getVideoInfo().getVipUrl(), hdravMode));
            } else {
                mAdapter.getDataBuilder().addItem(new DefinitionPortraitBottomModel(
                        definitionBean, false, playerContext.getVideoInfo().getVipUrl(), hdravMode));
            }
            if (!definitionBean.equals(DefinitionBean.AUDIO)) {
                PlayerReporter.reportClearSetting(playerContext, true, definitionBean);
            }
        }
    }

    /**
     * Makes the sheet container's background fully transparent, so only the inflated layout's own
     * background is visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) getDialog();
        if (bottomSheetDialog != null && bottomSheetDialog.getWindow() != null) {
            View view = bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
            if (view != null) {
                Drawable background = new ColorDrawable(0x00000000);
                view.setBackgroundDrawable(background);
            }
        }
    }

    /**
     * Sets up a vertical list backed by SimpleAdapter. Each row's model is read back from its
     * itemView tag when clicked. The cancel button just closes the dialog.
     */
    private void initView() {
        RecyclerView recyclerView = mRootView.findViewById(R.id.definition_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false));
        mAdapter = new SimpleAdapter(recyclerView, new SectionedItemList());

        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder viewHolder, int eventId, int index) {
                int itemViewType = viewHolder.getItemViewType();
                // Only definition and definition-mode rows are handled; taps on any other view
                // type are ignored.
                if (itemViewType != ItemViewTypes.DEFINITION_ITEM && itemViewType != ItemViewTypes.DEFINITION_MODE_ITEM) {
                    return;
                }
                DefinitionPortraitBottomModel definitionPortraitBottomModel = (DefinitionPortraitBottomModel) viewHolder.itemView.getTag();
                if (mAdapter.getDataBuilder().getItemList() == null || mAdapter.getDataBuilder().getItemList().size() == 0) {
                    return;
                }
                // Tapping the row that is already selected does nothing, so the same definition is
                // never reloaded.
                if (!definitionPortraitBottomModel.mIsSelected) {
                    PlayerReporter.reportClearSetting(playerContext, false, definitionPortraitBottomModel.mDefinition);
                    // 分集校验结果返回
                    if (playerContext.getVideoInfo() != null && playerContext.getVideoInfo().getCheckVidInfo() != null
                            && playerContext.getVideoInfo().getCheckVidInfo().isSingleTypeVideo()) {
                        if (playerContext.getVideoInfo().getCheckVidInfo().isResult()) {
                            toSwitchDefinitionModel = definitionPortraitBottomModel;
                            changeDefinition(toSwitchDefinitionModel);
                        } else {
                            ToastHelper.showLongToastRes(playerContext.getContext(), R.string.buy_single_vip_toast);
                        }
                        return;
                    }
                    // 是否需要权限校验
                    if (definitionPortraitBottomModel.mDefinition.isVip() && !AccountManager.getInstance().isVip()) {
                        if (playerContext != null) {
                            playerContext.setHandleLogin(true);
                        }
                        buyVip(definitionPortraitBottomModel);
                    } else {
                        toSwitchDefinitionModel = definitionPortraitBottomModel;
                        changeDefinition(toSwitchDefinitionModel);
                    }
                }
            }
        });
        cancelButton = mRootView.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    /**
     * Builds query parameters from the content type: item_type 8 for TV live, 2 for live (both
     * with the pid), and 1 for VOD (with the vid). TV live is tested before plain live.
     * page_source is always vod. For example, a VOD with vid X gets item_type=1, item_id=X,
     * page_source=vod, appended to the configured VIP URL.
     */
    private void buyVip(DefinitionPortraitBottomModel definitionPortraitBottomModel) {
        this.vipDefinitionModel = definitionPortraitBottomModel;
        VideoInfo videoInfo = playerContext.getVideoInfo();
        Map<String, String> params = new HashMap<>();
        if (videoInfo != null) {
            if (videoInfo.isTvLive()) {
                params.put("item_type", "8");
                params.put("item_id", videoInfo.getPid());
            } else if (videoInfo.isLive()) {
                params.put("item_type", "2");
                params.put("item_id", videoInfo.getPid());
            } else if (videoInfo.isVod()) {
                params.put("item_type", "1");
                params.put("item_id", videoInfo.getVid());
            }
        }
        params.put("page_source", "vod");
        String url = SchemeRouter.appendParams((String) KvConfig.vipActionUrl.getValue(), params);
        ActionUtils.openUrl(playerContext.getActivity(), url);
    }

    /**
     * Stores the choice in PlayerConfigMgr first. In seek-back or live-progress mode the switch is
     * handed off as a request event carrying the definition on the player's bus. Otherwise it
     * shows a toast, updates the selection marks, switches directly and closes.
     */
    private void changeDefinition(DefinitionPortraitBottomModel definitionInfo) {
        PlayerConfigMgr.INSTANCE.setPortraitSelectedDefinition(definitionInfo.mDefinition);
        if (this.playerContext.isSeekBackStatus()) {
            playerContext.getGlobalEventBus().post(new GetSeekBackPosSecRequestEvent(GetSeekBackPosSecEnv.CHANGE_DEFINITION, definitionInfo.mDefinition));
            this.dismissAllowingStateLoss();
        } else if (this.playerContext.isLiveProgressBarStatus()) {
            playerContext.getGlobalEventBus().post(new GetLivePosSecRequestEvent(GetSeekBackPosSecEnv.CHANGE_DEFINITION, definitionInfo.mDefinition));
            this.dismissAllowingStateLoss();
        } else {
            // No toast for HDR or audio-vivid definitions, and none while casting.
            if (!definitionInfo.mDefinition.isHDRAudioVivid() && !definitionInfo.mDefinition.isHDR() && !definitionInfo.mDefinition.isHDRFakeAudioVivid() && !definitionInfo.mDefinition.isAudioVivid()) {
                Context currentContext = ActivityMonitor.getLastActivity();
                // Falls back to the application context when no activity is tracked, so the toast
                // still has a context.
                if (currentContext == null) {
                    currentContext = AppContextHolder.getContext();
                }
                if (playerContext != null && !playerContext.isCasting()) {
                    // 显示toast提示，标识将要切换的清晰度
                    ToastHelper.showTextToast(currentContext, DefinitionHelper2.getDefinitionToastText(playerContext, definitionInfo.mDefinition));
                }
            }

            // 改变选中状态
            List<SimpleItem> itemList = new ArrayList<>(mAdapter.getDataBuilder().getItemList());
            // Works on a copy. Every row's flag is cleared and the chosen model is then marked, so
            // the adapter's list ends with only that model selected. The cast relies on initData
            // adding only DefinitionPortraitBottomModel rows.
            Iterator<SimpleItem> iterator = itemList.iterator();
            while (iterator.hasNext()) {
                DefinitionPortraitBottomModel model = (DefinitionPortraitBottomModel) iterator.next().getModel();
                model.mIsSelected = false;
            }
            definitionInfo.mIsSelected = true;
            mAdapter.getDataBuilder().getItemList().clear();
            mAdapter.getDataBuilder().getItemList().addAll(itemList);
            mAdapter.notifyDataSetChanged();

            // The switch is requested after the list is updated, then the dialog closes.
            playerContext.getMediaPlayerApi().switchDefinition(definitionInfo.mDefinition);
            this.dismissAllowingStateLoss();
        }
    }


    /**
     * Only a non-null result with code 0 counts as a successful purchase and triggers the pending
     * switch.
     */
    public PayResultNotifier.PayResultObserver result = new PayResultNotifier.PayResultObserver() {

        @Override
        public void result(PayResultBean bean) {
            if (bean != null && bean.getResultCode() == 0) {
                VideoDefinitionBottomDialog.this.buyVipSuccess();
            }
        }
    };


    /**
     * Replays the pending VIP row, but only when the player context, video info, media player API
     * and player info are all present and a row is waiting.
     */
    final void buyVipSuccess() {
        if (playerContext != null && playerContext.getVideoInfo() != null && playerContext.getMediaPlayerApi() != null && playerContext.getPlayerInfo() != null) {
            if (vipDefinitionModel != null) {
                toSwitchDefinitionModel = vipDefinitionModel;
                vipDefinitionModel = null;
                changeDefinition(toSwitchDefinitionModel);
            }
        }
    }


    /**
     * A login only raises a flag. VIP status is read later, in accountListener, when the account
     * info changes.
     */
    public LoginCallback mLoginCallback = new LoginCallback() {
        @Override
        public void onLogin(LoginType loginType, int code, String msg) {
            if (code == 0) {
                isLoginNeedRefresh = true;
            }
        }

        @Override
        public void onLogout(LoginType loginType, int code) {
        }
    };

    /**
     * On the first account update after a login, a VIP user gets the pending switch after 1000 ms.
     * A non-VIP user gets the pending switch cleared and the video info marked as logged in.
     */
    public AccountUserInfoObservable.AccountUserInfoObserver accountListener = new AccountUserInfoObservable.AccountUserInfoObserver() {
        @Override
        public void onAccountUserInfoChange(AccountUserInfoWrapper userInfoWrapper) {
            if (isLoginNeedRefresh) {
                isLoginNeedRefresh = false;
                if (AccountManager.getInstance() != null && AccountManager.getInstance().isVip()) {

                    // buyVipSuccess runs on the handler after the delay. By then the dialog may
                    // have been dismissed, but it still needs a non-null vipDefinitionModel to do
                    // anything.
                    HandlerUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            buyVipSuccess();
                        }
                    }, 1000);
                } else {
                    toSwitchDefinitionModel = null;
                    if (playerContext != null && playerContext.getVideoInfo() != null) {
                        playerContext.getVideoInfo().setLogin(true);
                    }
                }
            }
        }
    };

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        playerContext.getGlobalEventBus().register(this);
        EventBus.getDefault().register(this);
        return new BottomSheetDialog(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.activity_plugin_definition_dialog, container, false);
        initView();
        initData();
        FragmentCollector.onAndroidXFragmentViewCreated(this, mRootView);
        return mRootView;
    }

    /**
     * Closes the dialog when a LivePlaceholder event is posted.
     */
    @Subscribe
    public void onLiveStatusChangeEvent(LivePlaceholder livePlaceholder) {
        dismissAllowingStateLoss();
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent playerScreenStyleChangedEvent) {
        // Closes only on a switch to the LANDSCAPE_LW style; other screen styles keep the dialog
        // open.
        if (PlayerScreenStyle.LANDSCAPE_LW == playerScreenStyleChangedEvent.newPlayerScreenStyle) {
            dismissAllowingStateLoss();
        }
    }

    @Subscribe
    public void onPlayerStateEvent(PlayerStateEvent playerStateEvent) {
        // Closes when playback completes; other player states are ignored.
        if (playerStateEvent.getPlayerState() == PlayerState.PLAY_COMPLETION) {
            dismissAllowingStateLoss();
        }
    }

    @Subscribe
    public void onRedPacketRainShowEvent(ShareTracker showEvent) {
        dismissAllowingStateLoss();
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        // Entering picture-in-picture closes the dialog; leaving it does nothing.
        if (isInPictureInPictureMode) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration on the default bus shows that neither dismiss override has run yet, so
        // destruction goes through dismissAllowingStateLoss and its cleanup.
        if (EventBus.getDefault().isRegistered(this)) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void dismiss() {
        // Undoes every registration made in the constructor and onCreateDialog.
        // dismissAllowingStateLoss repeats the same steps, so changes to one must be mirrored in
        // the other.
        super.dismiss();
        playerContext.getGlobalEventBus().unregister(this);
        EventBus.getDefault().unregister(this);
        PayResultNotifier.getInstance().removeObserver(result);
        LoginServer.getInstance().unregisterObserver2(mLoginCallback);
        AccountUserInfoObservable.getInstance().unregisterObserver(accountListener);
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Same cleanup as dismiss, after a state-loss-tolerant dismissal. This is the path used by
        // every internal close in this class.
        super.dismissAllowingStateLoss();
        playerContext.getGlobalEventBus().unregister(this);
        EventBus.getDefault().unregister(this);
        PayResultNotifier.getInstance().removeObserver(result);
        LoginServer.getInstance().unregisterObserver2(mLoginCallback);
        AccountUserInfoObservable.getInstance().unregisterObserver(accountListener);
    }
}
