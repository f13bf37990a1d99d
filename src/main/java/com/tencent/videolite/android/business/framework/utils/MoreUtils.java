/*
 * Builds the action lists shown in the video player's more and share panels, as ShareItem2,
 * ExtraShareItem and IconListView.IconItem entries that each carry a key, label, icon and click
 * listener, and runs the actions behind them: favorite add and remove requests, one-click TV cast
 * setup, picture-in-picture entry, play-next toggles and click reports. The share methods build a
 * list through the build methods and hand it to ShareUtils, which owns the dialog. State is shared
 * only through outside singletons and config, chiefly FavoriteManager membership,
 * FavoriteCountCache, KvConfig switches and OneClickCastUtils. Every method except doFavorite, and
 * every anonymous listener, first asks PatchRedirectCenter for a redirector and forwards its
 * arguments there when one is returned.
 */
package com.tencent.videolite.android.business.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.FragmentActivity;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.google.gson.Gson;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.dlna.DLNAReport;
import com.tencent.qqlive.module.dlna.DeviceInfo;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.StringUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.FavoriteObserver;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.SpeedPlayBottomDialog;
import com.tencent.videolite.android.business.VideoDefinitionBottomDialog;
import com.tencent.videolite.android.business.framework.bean.MoreItemBean;
import com.tencent.videolite.android.business.framework.bean.UnInterestedBean;
import com.tencent.videolite.android.business.framework.dialog.UnterestedFeedDialog;
import com.tencent.videolite.android.business.framework.model.UninterestedBean;
import com.tencent.videolite.android.business.framework.ui.list.IconListView;
import com.tencent.videolite.android.business.portraitlive.PortraitLiveActivity;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitDetailCommonActivity;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitVideoSeriesActivity;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.VideoPortraitDlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.EnterPictureInPictureModeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PlayNextSwitchChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayNextStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.BackClickEvent;
import com.tencent.videolite.android.component.player.common.mgr.TimerChooseDialogManager;
import com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller.SeekBackViewDataModel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerInfo;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.meta.VideoViewScaleType;
import com.tencent.videolite.android.component.player.portraitplayer.event.RequestClearModeEvent;
import com.tencent.videolite.android.component.player.utils.DefinitionHelper;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.DeleteItem;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.ReportItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.forward.bean.ForwardBean;
import com.tencent.videolite.android.oneclickcast.OneClickCastAddDialog;
import com.tencent.videolite.android.oneclickcast.OneClickCastSettingDialog;
import com.tencent.videolite.android.oneclickcast.OneClickCastUtils;
import com.tencent.videolite.android.welsaren.WelsaRenPlayerMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.eventbus.index.FavoriteCountCache;
import app.eventbus.index.FavoriteManager;
import app.account.AccountManager;
import app.listener.BooleanCallback;
import app.activity.util.ActivityMonitor;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import login.callback.LoginResultCallback;
import app.config.flags.AppContextHolder;
import report.ReportAnchor;
import report.ShowChangeDeviceDialogEvent;
import n.z.h0.a.v2.report.ReportCenter;
import app.share.model.DefinitionItem;
import app.share.model.ExtraShareItem;
import app.share.model.ShareChannelItem;
import app.share.model.ShareItem2;
import app.common.GsonUtil;
import app.net.util.NetworkUtil;
import app.welsaren.WelsaRenHelper;
import app.welsaren.WelsaRenReporter;
import app.route2.ActionUtils;
import app.config.flags.KvConfig;
import app.live.comment.portrait.PortraitLiveLayoutUtils;
import app.ai.digest.markdown.DefinitionHelper2;
import app.ai.digest.markdown.IndexedIdList;
import app.ai.digest.markdown.PageIdProvider;
import app.ai.digest.markdown.ReportActionHelper;
import app.impression.report.ImpressionHelper;
import app.impression.report.PlayerReporter;
import app.dlna.DlnaController;
import app.dlna.ServiceRegistry;
import org.greenrobot.eventbus.EventBus;

/**
 * 收藏 、 分享
 */
public class MoreUtils {

    /**
     * Tag passed to every LogTools call in this class, including the favorite request callbacks
     * and the verbose report-item logging in the menu builders.
     */
    public static final String TAG = "FavoriteHelper";

    /**
     * 收藏
     */
    public static final byte FAVORITE_ADD = 0;
    /**
     * 取消收藏
     */
    public static final byte FAVORITE_CANCEL = 1;

    public static final int REQUEST_CODE = 12121;

    /**
     * Stores the chosen cast target and the current channel in the "ONE_CLICK_CAST" preferences so
     * a later one-click cast can reuse them. Nothing is written when the TV title or the device
     * name is empty or when context is null. deviceUdn and deviceIP are not checked and are stored
     * as given, even when empty or null.
     */
    public static void saveOneClickCastInfo(VideoInfo videoInfo, Context context, String deviceName, String deviceUdn, String deviceIP) {
        // When the patch center returns a redirector for this method, the arguments are boxed and
        // handed to it and the body below is skipped. Methods that return a value pass back the
        // redirector's result after casting it, so the redirector must return the matching boxed
        // type.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, (Object) videoInfo, (Object) context, (Object) deviceName, (Object) deviceUdn, (Object) deviceIP);
            return;
        }
        if (TextUtils.isEmpty(videoInfo.getTvTitle()) || TextUtils.isEmpty(deviceName) || context == null) {
            return;
        }
        // Mode 0 is Context.MODE_PRIVATE. Each key is overwritten on every save, so only the most
        // recent device and channel survive; there is no history of earlier targets.
        SharedPreferences.Editor editor3 = context.getSharedPreferences("ONE_CLICK_CAST", 0).edit();
        editor3.putString("ChannelName", videoInfo.getTvTitle());
        editor3.putString("", deviceUdn);
        editor3.putString("DeviceIP", deviceIP);
        editor3.putString("DeviceName", deviceName);
        editor3.putString("ChannelIcon", videoInfo.getAudioPosterUrl());
        // The whole VideoInfo is serialised to JSON with a new Gson instance, so everything Gson
        // can reach on that object is written into preferences, not just the title and poster
        // stored above.
        editor3.putString("VideoInfo", new Gson().toJson(videoInfo));
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read straight after this call already sees the new values.
        editor3.apply();
    }

    /**
     * Appends the definition (picture quality) entry to a share-panel list. Nothing is added when
     * DefinitionHelper2 says the definition should be hidden or while the player is casting. The
     * label is the current definition rate converted to text, and the current definition object
     * itself is also handed to the DefinitionItem.
     */
    public static void addDefinitionItem(Context context, PlayerContext playerContext, ArrayList<ShareItem2> arrayList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, (Object) context, (Object) playerContext, (Object) arrayList);
            return;
        }
        if (DefinitionHelper2.shouldHideDefinition(playerContext) || playerContext.isCasting()) {
            return;
        }
        // The same report call is made with true when the entry is built and with false from the
        // click handler below, so each entry produces one build-time report and one per tap.
        PlayerReporter.reportClear(true, playerContext);
        arrayList.add(new DefinitionItem("more_definition", "" + playerContext.getCurrentDefinition().getDefinitionRate(), "", R.drawable.more_dialog_definition, R.drawable.icon_share_definition_bg, new ShareItem2.OnItemClickListener() {
            {
                // In an anonymous-class initializer the redirector is only notified with this
                // instance and the captured values; there is no return, so construction always
                // continues and the listener is built either way.
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4403, (short) 1);
                if (redirector2 != null) {
                    redirector2.redirect((short) 1, (Object) this, (Object) context, (Object) playerContext);
                }
            }

            @Override
            public void onItemClick(ShareItem2 shareItem2, View view) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4403, (short) 2);
                if (redirector2 != null) {
                    redirector2.redirect((short) 2, (Object) this, (Object) shareItem2, (Object) view);
                    return;
                }
                // context is cast to FragmentActivity to reach its fragment manager, so callers
                // must pass a FragmentActivity or the tap throws ClassCastException. The dialog is
                // shown before the click report is sent.
                new VideoDefinitionBottomDialog(context, playerContext).show(((FragmentActivity) context).getSupportFragmentManager(), "VideoDefinitionBottomDialog");
                PlayerReporter.reportClear(false, playerContext);
            }
        }, playerContext.getCurrentDefinition()));
    }

    /**
     * Adds at most one full-screen toggle, keyed "more_full_screen", to the icon list. With no
     * PlayerInfo nothing is added. The selected variant uses the quit label and sets the checked
     * flag; the plain variant uses the enter label.
     */
    public static void addFullScreenItem(PlayerContext playerContext, ArrayList<IconListView.IconItem> arrayList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 36);
        if (redirector != null) {
            redirector.redirect((short) 36, (Object) playerContext, (Object) arrayList);
            return;
        }
        PlayerInfo playerInfo = playerContext.getPlayerInfo();
        if (playerInfo == null) {
            return;
        }
        // Portrait-video players pick the variant from KvConfig.defaultMuted alone: true gives the
        // selected quit item, false the enter item. The scale type is not consulted for this
        // style.
        if (playerInfo.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO) {
            if (KvConfig.defaultMuted) {
                arrayList.add(new IconListView.IconItem("more_full_screen", R.drawable.detail_more_icon_fullscreen_selected, StringUtils.getString(R.string.quit_fullScreen), "", true));
                return;
            } else {
                arrayList.add(new IconListView.IconItem("more_full_screen", R.drawable.detail_more_icon_fullscreen, StringUtils.getString(R.string.fullScreen)));
                return;
            }
        }
        // Other styles follow the scale type: PLAYER_SCALE_ORIGINAL_FULLSCREEN gives the selected
        // quit item, PLAYER_SCALE_ORIGINAL_RATIO the enter item, and any other scale type adds
        // nothing at all.
        if (playerInfo.getScaleType() == VideoViewScaleType.PLAYER_SCALE_ORIGINAL_FULLSCREEN) {
            arrayList.add(new IconListView.IconItem("more_full_screen", R.drawable.detail_more_icon_fullscreen_selected, StringUtils.getString(R.string.quit_fullScreen), "", true));
        } else if (playerInfo.getScaleType() == VideoViewScaleType.PLAYER_SCALE_ORIGINAL_RATIO) {
            arrayList.add(new IconListView.IconItem("more_full_screen", R.drawable.detail_more_icon_fullscreen, StringUtils.getString(R.string.fullScreen)));
        }
    }

    /**
     * Shows the share sheet with the default action row under the share channels. context must be
     * an Activity. With a null bean the builder returns an empty list and no dialog is shown.
     */
    public static void showShareDialog(Context context, MoreItemBean moreItemBean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, (Object) context, (Object) moreItemBean);
            return;
        }
        ArrayList<ShareItem2> arrayList = buildDefaultMoreItems(context, moreItemBean);
        if (moreItemBean != null) {
            ShareUtils.shareWithChannelList((Activity) context, moreItemBean.getShareItem(), arrayList, moreItemBean.getForwardBean(), moreItemBean.getShareExtraInfo());
        }
    }

    /**
     * Same flow as showShareDialog, but the portrait listener receives PiP and audio taps, and the
     * player context enables the speed, definition and sync-listen checks in buildMoreItemList.
     * The skip entry gets no listener here.
     */
    public static void shareWithPortraitListener(Context context, MoreItemBean moreItemBean, PortraitMoreListener portraitMoreListener, PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, (Object) context, (Object) moreItemBean, (Object) portraitMoreListener, (Object) playerContext);
            return;
        }
        ArrayList<ShareItem2> arrayList = buildMoreItemList(context, moreItemBean, true, null, portraitMoreListener, playerContext);
        if (moreItemBean != null) {
            ShareUtils.shareWithChannelList((Activity) context, moreItemBean.getShareItem(), arrayList, moreItemBean.getForwardBean(), moreItemBean.getShareExtraInfo());
        }
    }

    /**
     * Variant that wires the skip entry to skipClickListener. PiP and audio entries are still
     * built when the bean asks for them, but with no portrait listener their taps do nothing.
     */
    public static void shareWithSkipListener(Context context, MoreItemBean moreItemBean, SkipClickListener skipClickListener, PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, (Object) context, (Object) moreItemBean, (Object) skipClickListener, (Object) playerContext);
            return;
        }
        ArrayList<ShareItem2> arrayList = buildMoreItemList(context, moreItemBean, true, skipClickListener, null, playerContext);
        if (moreItemBean != null) {
            ShareUtils.shareWithChannelList((Activity) context, moreItemBean.getShareItem(), arrayList, moreItemBean.getForwardBean(), moreItemBean.getShareExtraInfo());
        }
    }

    /**
     * Variant with only the player context: player-dependent entries are built, while PiP, audio
     * and skip entries, if shown, have no listener to call.
     */
    public static void shareWithPlayer(Context context, MoreItemBean moreItemBean, PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, (Object) context, (Object) moreItemBean, (Object) playerContext);
            return;
        }
        ArrayList<ShareItem2> arrayList = buildMoreItemList(context, moreItemBean, true, null, null, playerContext);
        if (moreItemBean != null) {
            ShareUtils.shareWithChannelList((Activity) context, moreItemBean.getShareItem(), arrayList, moreItemBean.getForwardBean(), moreItemBean.getShareExtraInfo());
        }
    }

    /**
     * Saves the DLNA controller's last device as the one-click cast target, turns the feature on
     * and shows the add dialog. getLastDevice() must be non-null, which openOneClickCast checks
     * before calling, and context must be a FragmentActivity.
     */
    public static void startOneClickCastAdd(VideoInfo videoInfo, DlnaController dlnaController, Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, (Object) videoInfo, (Object) dlnaController, (Object) context);
            return;
        }
        String deviceName = dlnaController.getLastDevice().getDeviceName();
        String deviceName2 = DeviceInfo.getRenameDeviceName(dlnaController.getLastDevice(), context);
        String deviceUdn = dlnaController.getLastDevice().getDeviceUdn();
        String absDeviceHost = OneClickCastUtils.getAbsDeviceHost(dlnaController.getLastDevice());
        // The renamed display name wins; when DeviceInfo returns an empty rename the raw device
        // name is used, so a device that was never renamed keeps the name it reports.
        if (TextUtils.isEmpty(deviceName2)) {
            deviceName2 = deviceName;
        }
        // Read before saveOneClickCastInfo runs, so the dialog is told whether OneClickCastUtils
        // had a device name before this save rather than after it.
        boolean isEmpty = TextUtils.isEmpty(OneClickCastUtils.getDeviceName());
        saveOneClickCastInfo(videoInfo, context, deviceName2, deviceUdn, absDeviceHost);
        // Turning the switch on here, together with a stored device name, is what makes
        // addOneClickCastItem and handleOneClickCastEntry take the settings path on later builds
        // and taps.
        KvConfig.oneClickCastSwitch.set(Boolean.TRUE);
        new OneClickCastAddDialog(videoInfo, deviceName2, deviceUdn, absDeviceHost, isEmpty).show(((FragmentActivity) context).getSupportFragmentManager(), "OneClickCastAddDialog");
    }

    /**
     * Shows the portrait forward/share dialog with two rows: the panel row from
     * buildPortraitPanelItems and the bottom row from buildPortraitBottomItems. booleanCallback is
     * passed straight through to ShareUtils.
     */
    public static void sharePortraitPanel(Context context, MoreItemBean moreItemBean, PortraitMoreListener portraitMoreListener, PlayerContext playerContext, BooleanCallback booleanCallback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25, (Object) context, (Object) moreItemBean, (Object) portraitMoreListener, (Object) playerContext, (Object) booleanCallback);
            return;
        }
        ArrayList<ExtraShareItem> buildPortraitPanelItems = buildPortraitPanelItems(context, moreItemBean, playerContext);
        ArrayList<ExtraShareItem> buildPortraitBottomItems = buildPortraitBottomItems(context, moreItemBean, playerContext);
        // Report params attached to the share item: scene "3", item_type "1", the player's vid as
        // item_id and is_fullscr "0", since this panel is only built for the portrait layout. The
        // tag is skipped when the bean has no share item.
        HashMap hashMap = new HashMap();
        hashMap.put("scene", "3");
        hashMap.put("item_type", "1");
        hashMap.put("item_id", playerContext.getVid());
        hashMap.put("is_fullscr", "0");
        if (moreItemBean.getShareItem() != null) {
            moreItemBean.getShareItem().setTag(hashMap);
        }
        if (moreItemBean != null) {
            ShareUtils.showForwardShareDialog((Activity) context, moreItemBean.getForwardBean(), moreItemBean.getShareItem(), buildPortraitPanelItems, buildPortraitBottomItems, moreItemBean.getShareExtraInfo(), booleanCallback);
        }
    }

    /**
     * Appends the playback speed entry. The icon switches to the selected variant whenever the
     * ratio is not exactly 1.0f, e.g. 1.25f or 0.5f. The label is the ratio as text, so 1.5f shows
     * "1.5" and the default shows "1.0". getPlayerInfo() must be non-null.
     */
    public static void addSpeedItem(Context context, PlayerContext playerContext, ArrayList<ShareItem2> arrayList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, (Object) context, (Object) playerContext, (Object) arrayList);
            return;
        }
        float speedPlayRatio = playerContext.getPlayerInfo().getSpeedPlayRatio();
        int i16 = speedPlayRatio != 1.0f ? R.drawable.icon_more_dialog_speed_select : R.drawable.more_dialog_speed;
        arrayList.add(new ShareItem2("more_speed", "" + playerContext.getPlayerInfo().getSpeedPlayRatio() + "", "", i16, R.drawable.icon_share_default_bg, new ShareItem2.OnItemClickListener() {
            {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4404, (short) 1);
                if (redirector2 != null) {
                    redirector2.redirect((short) 1, (Object) this, (Object) playerContext, (Object) context);
                }
            }

            @Override
            public void onItemClick(ShareItem2 shareItem2, View view) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4404, (short) 2);
                if (redirector2 != null) {
                    redirector2.redirect((short) 2, (Object) this, (Object) shareItem2, (Object) view);
                } else {
                    // Opens the speed dialog, then reports the tap with a new empty map;
                    // setupElementReport fills in speed_rate, item fields and owner_id from the
                    // player context.
                    new SpeedPlayBottomDialog(playerContext).show(((FragmentActivity) context).getSupportFragmentManager(), "SpeedPlayBottomDialog");
                    MoreUtils.reportSpeedClick(playerContext, view, new HashMap());
                }
            }
        }));
    }

    /**
     * Shows the share sheet with favorite, report and optional delete entries from
     * buildFavoriteMoreItems. The int, boolean and String arguments after reportItem are forwarded
     * to it unchanged and in the same order.
     */
    public static void shareWithFavoriteAndReport(Context context, ForwardBean forwardBean, ShareItem shareItem, FavoriteItem favoriteItem, ReportItem reportItem, int i3, boolean z16, String str, String str2, boolean z17, int i16) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) context, (Object) forwardBean, (Object) shareItem, (Object) favoriteItem, (Object) reportItem, Integer.valueOf(i3), Boolean.valueOf(z16), (Object) str, (Object) str2, Boolean.valueOf(z17), Integer.valueOf(i16));
        } else {
            ShareUtils.shareWithChannels((Activity) context, forwardBean, shareItem, buildFavoriteMoreItems(context, favoriteItem, reportItem, i3, z16, str, str2, z17, i16));
        }
    }

    /**
     * Sends the favorite change with toasts enabled. b16 is FAVORITE_ADD or FAVORITE_CANCEL; other
     * values reach the server but change no local membership on success.
     */
    public static void updateFavorite(FavoriteItem favoriteItem, byte b16) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{favoriteItem, Byte.valueOf(b16)});
            return;
        }
        doFavorite(favoriteItem, b16, true);
    }

    /**
     * Posts a one-record favorite change and, on success, updates the local count cache,
     * FavoriteManager membership and FavoriteObserver. It has no redirector check, so its body
     * always runs. A null item returns at once; a null recordId is not checked and goes out as a
     * one-element list. showTips only controls the toasts.
     */
    public static void doFavorite(FavoriteItem favoriteItem, byte b16, boolean showTips) {
        if (favoriteItem == null) {
            return;
        }
        String str = favoriteItem.recordId;
        final String str2 = str;
        // The same list object becomes the request's recordIds and is later passed to
        // updateFavoriteCache, so the server and the local cache see the same single id.
        final ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(str);
        FavoriteActionRequest favoriteActionRequest = new FavoriteActionRequest();
        favoriteActionRequest.from = favoriteItem.from;
        favoriteActionRequest.state = b16;
        favoriteActionRequest.recordIds = arrayList;
        // The FavoriteActionRequest travels as the task's tag. The callback captures b16,
        // showTips, the list and the id, and handles both outcomes below.
        HttpEngine.createRequest(JceHttpPostTask.class).setTag(favoriteActionRequest).setStatePending().setCallback(new BaseRequest.RequestCallback() {
            {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4409, (short) 1);
                if (redirector2 != null) {
                    redirector2.redirect((short) 1, new Object[]{this, Byte.valueOf(b16), arrayList, str2});
                }
            }

            @Override
            public void onFailure(int i3, RequestData requestData, ResponseData responseData, Throwable th5) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4409, (short) 3);
                if (redirector2 != null) {
                    redirector2.redirect((short) 3, this, Integer.valueOf(i3), requestData, responseData, th5);
                    return;
                }
                LogTools.dispatchAction("SimpleTracer", TAG, "", "onFailure");
                th5.printStackTrace();
                // Only an add failure can toast, and only when showTips is set; cancel failures
                // leave just the log line and the stack trace.
                if (b16 == 0 && showTips) {
                    ToastHelper.showShortToast(AppContextHolder.getContext(), "");
                }
            }

            @Override
            public void onSuccess(int i3, RequestData requestData, ResponseData responseData) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4409, (short) 2);
                if (redirector2 != null) {
                    redirector2.redirect((short) 2, new Object[]{this, Integer.valueOf(i3), requestData, responseData});
                    return;
                }
                LogTools.dispatchAction("SimpleTracer", TAG, "", "onSuccess()   response = " + (FavoriteActionResponse) responseData.getResult());
                // Counts change before membership: state 0 increments and 1 decrements through
                // updateFavoriteCache, then FavoriteManager gains or loses the id. Any other state
                // byte still posts the cache event and notifies the observer but shows no toast
                // and changes no membership.
                MoreUtils.updateFavoriteCache(b16, arrayList);
                byte b17 = b16;
                if (b17 == 0) {
                    if (showTips) {
                        ToastHelper.showShortToast(AppContextHolder.getContext(), "\u5df2\u6536\u85cf\uff0c\u53ef\u5728\u6211\u7684\u6536\u85cf\u4e2d\u67e5\u770b");
                    }
                    FavoriteManager.getInstance().addFavorite(str2);
                } else if (b17 == 1) {
                    if (showTips) {
                        ToastHelper.showShortToast(AppContextHolder.getContext(), "\u4f60\u5df2\u53d6\u6d88\u6536\u85cf");
                    }
                    FavoriteManager.getInstance().removeFavorite(str2);
                }
                // The observer is told on every successful response, whatever the state byte, with
                // the record id as the argument.
                FavoriteObserver.getInstance().notifySuccess(str2);
            }
        }).getRequestType();
    }

    /**
     * Entry used by the cast menu item's tap; the three strings are the channel name, the device
     * display name and the channel icon, in that order, and go unchanged to
     * handleOneClickCastEntry.
     */
    public static void handleOneClickCast(Context context, PlayerContext playerContext, String str, String str2, String str3) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 38);
        if (redirector != null) {
            redirector.redirect((short) 38, (Object) context, (Object) playerContext, (Object) str, (Object) str2, (Object) str3);
        } else {
            handleOneClickCastEntry(context, playerContext, str, str2, str3);
        }
    }

    /**
     * Forwards to setupElementReport. A non-null map is filled in place, so callers see the added
     * report fields in their own map afterwards.
     */
    public static void reportSpeedClick(PlayerContext playerContext, View view, Map map) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 39);
        if (redirector != null) {
            redirector.redirect((short) 39, (Object) playerContext, (Object) view, (Object) map);
        } else {
            setupElementReport(playerContext, view, map);
        }
    }

    /**
     * Starts the add flow only when the DLNA controller remembers a last device. Without one it
     * posts ReportAnchor when no device is listed for the player's context, or
     * ShowChangeDeviceDialogEvent(true) when devices exist, and in both cases stores the current
     * video in OneClickCastUtils.cachedVideoInfo. No VideoInfo means nothing happens.
     */
    public static void openOneClickCast(Context context, PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, (Object) context, (Object) playerContext);
            return;
        }
        if (playerContext.getVideoInfo() == null) {
            return;
        }
        // ServiceRegistry supplies the shared DlnaController; its last device, not anything on the
        // player, decides which branch runs.
        DlnaController instance = ServiceRegistry.getInstance(DlnaController.class);
        if (instance.getLastDevice() == null) {
            if (instance.getDeviceListFor(playerContext.getContext()).isEmpty()) {
                EventBus.getDefault().post(new ReportAnchor());
            } else {
                EventBus.getDefault().post(new ShowChangeDeviceDialogEvent(true));
            }
            OneClickCastUtils.cachedVideoInfo = playerContext.getVideoInfo();
            return;
        }
        startOneClickCastAdd(playerContext.getVideoInfo(), instance, context);
    }

    /**
     * Adds the one-click cast entry for TV live playback only. Nothing is added when a WelsaRen
     * player API is present, when playerContext is null, or when the content is not TV live.
     */
    public static void addOneClickCastItem(final Context context, final PlayerContext playerContext, ArrayList<ShareItem2> arrayList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, (Object) context, (Object) playerContext, (Object) arrayList);
            return;
        }
        if (WelsaRenPlayerMgr.getInstance().hasPlayerApi()) {
            return;
        }
        if (playerContext != null && playerContext.isTvLive()) {
            String str;
            String str2;
            String str3;
            // With a null context the channel name, icon and device name stay null and are
            // captured as null by the tap handler.
            if (context != null) {
                str = OneClickCastUtils.getChannelName();
                str2 = OneClickCastUtils.getChannelIcon();
                str3 = OneClickCastUtils.getDeviceDisplayName();
            } else {
                str = null;
                str2 = null;
                str3 = null;
            }
            int i3;
            int i16;
            // A stored device name plus the switch on means cast is already set up: the entry
            // becomes settings and a settings exposure is reported; otherwise it becomes add and
            // the add exposure is reported. handleOneClickCastEntry repeats this test at tap time,
            // so a tap follows the state then, not at build time.
            if (!TextUtils.isEmpty(OneClickCastUtils.getDeviceName()) && KvConfig.oneClickCastSwitch.get().booleanValue()) {
                i3 = R.string.one_click_cast_settings;
                i16 = R.drawable.more_dialog_cast_setting;
                DLNAReport.reportOneClickCasSetting("set_oneclick_cast", "", "", "1", playerContext.getPid());
            } else {
                i3 = R.string.add_one_click_cast;
                i16 = R.drawable.more_dialog_cast_entry;
                DLNAReport.reportOneClickCastAdd("", playerContext.getPid(), false, true);
            }
            ShareItem2 shareItem2 = new ShareItem2("more_one_click_cast", i3, i16, R.drawable.icon_share_default_bg, new ShareItem2.OnItemClickListener() {
                {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4402, (short) 1);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 1, this, context, playerContext, str, str3, str2);
                    }
                }

                @Override
                public void onItemClick(ShareItem2 shareItem22, View view) {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4402, (short) 2);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 2, this, shareItem22, view);
                    } else {
                        MoreUtils.handleOneClickCast(context, playerContext, str, str3, str2);
                    }
                }
            });
            // extraTag carries the channel name only in the configured case, using the same test
            // as above.
            if (!TextUtils.isEmpty(OneClickCastUtils.getDeviceName()) && KvConfig.oneClickCastSwitch.get().booleanValue()) {
                shareItem2.extraTag = str;
            } else {
                shareItem2.extraTag = "";
            }
            arrayList.add(shareItem2);
        }
    }

    /**
     * Flips the favorite for a logged-in user: an id already in FavoriteManager sends 1 (cancel),
     * otherwise 0 (add). A logged-out user gets the login dialog, and a successful login always
     * sends 0, even if the id is already a favorite. Login cancel or failure does nothing further.
     */
    public static void toggleFavorite(Context context, final FavoriteItem favoriteItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, (Object) context, (Object) favoriteItem);
        } else if (LoginServer.getInstance().isLoggedIn()) {
            updateFavorite(favoriteItem, FavoriteManager.getInstance().containsFavorite(favoriteItem.recordId) ? (byte) 1 : (byte) 0);
        } else {
            LoginServer.getInstance().login(context, "", 0, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4397, (short) 1);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 1, (Object) this, (Object) favoriteItem);
                    }
                }

                @Override
                public void onCancel() {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4397, (short) 4);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 4, (Object) this);
                    }
                }

                @Override
                public void onFailed(LoginType loginType, int i3, String str) {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4397, (short) 3);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 3, new Object[]{this, loginType, Integer.valueOf(i3), str});
                    }
                }

                @Override
                public void onSuccess(LoginType loginType) {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4397, (short) 2);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 2, (Object) this, (Object) loginType);
                    } else {
                        MoreUtils.updateFavorite(favoriteItem, (byte) 0);
                    }
                }
            });
        }
    }

    /**
     * True only when all hold: PORTRAIT_LW screen style, a host activity that is not exactly
     * PortraitLiveActivity, a state other than TRY_PLAY_TIMEOUT, a VIP video only for a VIP user,
     * scratchFlag off or mobile data connected, and not a VR video. A missing VideoInfo passes the
     * VIP and VR tests. Example: a VIP video for a non-VIP user returns false even in PORTRAIT_LW.
     */
    public static boolean canShowPortraitLwEntry(PlayerContext playerContext) {
        boolean z16;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 34);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 34, (Object) playerContext)).booleanValue();
        }
        if (playerContext == null) {
            return false;
        }
        if (playerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW && playerContext.getHost().getActivity().getClass() != PortraitLiveActivity.class && playerContext.getPlayerInfo().getState() != PlayerState.TRY_PLAY_TIMEOUT && ((playerContext.getVideoInfo() == null || !playerContext.getVideoInfo().isVipVideo() || playerContext.getVideoInfo().isVip()) && ((!KvConfig.scratchFlag || NetworkUtil.isMobileDataConnected()) && (playerContext.getVideoInfo() == null || !playerContext.getVideoInfo().isVRVideo())))) {
            z16 = true;
        } else {
            z16 = false;
        }
        return z16;
    }

    /**
     * Builds the row with favorite enabled and no listeners or player context, so the speed and
     * definition entries, which need a player context, are left out.
     */
    public static ArrayList<ShareItem2> buildDefaultMoreItems(Context context, MoreItemBean moreItemBean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 8);
        if (redirector != null) {
            return (ArrayList) redirector.redirect((short) 8, (Object) context, (Object) moreItemBean);
        }
        return buildMoreItemList(context, moreItemBean, true, null, null, null);
    }

    /**
     * Builds the row with favorite enabled and the skip entry wired to skipClickListener, but
     * without a player context.
     */
    public static ArrayList<ShareItem2> buildMoreItemsWithSkip(Context context, MoreItemBean moreItemBean, SkipClickListener skipClickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 9);
        if (redirector != null) {
            return (ArrayList) redirector.redirect((short) 9, (Object) context, (Object) moreItemBean, (Object) skipClickListener);
        }
        return buildMoreItemList(context, moreItemBean, true, skipClickListener, null, null);
    }

    /**
     * Builds the row with the caller choosing whether favorite may appear (z16) and with the skip
     * listener, again without a player context.
     */
    public static ArrayList<ShareItem2> buildMoreItems(Context context, MoreItemBean moreItemBean, boolean z16, SkipClickListener skipClickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 10);
        if (redirector != null) {
            return (ArrayList) redirector.redirect((short) 10, new Object[]{context, moreItemBean, Boolean.valueOf(z16), skipClickListener});
        }
        return buildMoreItemList(context, moreItemBean, z16, skipClickListener, null, null);
    }

    /**
     * Builds the share-sheet action row in a fixed order: PiP, audio, speed, definition, sync
     * listen, timer stop, skip, favorite, report, not interested, one-click cast. Each entry is
     * gated by a flag or item on the bean or by player state; a null bean yields an empty list.
     * z16 gates only the favorite entry.
     */
    public static ArrayList<ShareItem2> buildMoreItemList(final Context context, MoreItemBean moreItemBean, boolean z16, SkipClickListener skipClickListener, final PortraitMoreListener portraitMoreListener, final PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 11);
        int i3 = 0;
        if (redirector != null) {
            return (ArrayList) redirector.redirect((short) 11, context, moreItemBean, Boolean.valueOf(z16), skipClickListener, portraitMoreListener, playerContext);
        }
        if (moreItemBean == null) {
            return new ArrayList<>();
        }
        FavoriteItem favoriteItem = moreItemBean.getFavoriteItem();
        ReportItem reportItem = moreItemBean.getReportItem();
        String vid = moreItemBean.getVid();
        UnInterestedBean unInterestedBean = moreItemBean.getUnInterestedBean();
        boolean isShowSkipVideo = moreItemBean.isShowSkipVideo();
        ArrayList<ShareItem2> arrayList = new ArrayList<>();
        // The PiP entry is shown purely on the bean's flag; its tap reaches portraitMoreListener
        // only when one was supplied.
        if (moreItemBean.isShowPip()) {
            arrayList.add(new ShareItem2("", R.string.oper_pip, R.drawable.player_icon_module_pip, R.drawable.icon_share_default_bg, new ShareItem2.OnItemClickListener() {
                {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4422, (short) 1);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 1, this, (Object) portraitMoreListener);
                    }
                }

                @Override
                public void onItemClick(ShareItem2 shareItem2, View view) {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4422, (short) 2);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 2, this, shareItem2, view);
                    } else {
                        PortraitMoreListener portraitMoreListener2 = portraitMoreListener;
                        if (portraitMoreListener2 != null) {
                            portraitMoreListener2.onPipClick(view);
                        }
                    }
                }
            }));
        }
        if (moreItemBean.isShowAudio()) {
            int i16 = R.drawable.player_icon_module_portrait_live_audio;
            // The audio icon shows the selected variant while PlayerInfo reports audio playing;
            // without a player context the plain icon is used.
            if (playerContext != null && playerContext.getPlayerInfo().isAudioPlaying()) {
                i16 = R.drawable.player_icon_module_portrait_live_audio_select;
            }
            arrayList.add(new ShareItem2("more_audio", R.string.oper_audio, i16, R.drawable.icon_share_default_bg, new ShareItem2.OnItemClickListener() {
                {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4423, (short) 1);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 1, this, (Object) portraitMoreListener);
                    }
                }

                @Override
                public void onItemClick(ShareItem2 shareItem2, View view) {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4423, (short) 2);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 2, this, shareItem2, view);
                        return;
                    }
                    PortraitMoreListener portraitMoreListener2 = portraitMoreListener;
                    if (portraitMoreListener2 != null) {
                        portraitMoreListener2.onAudioClick();
                    }
                }
            }));
        }
        if (playerContext != null && playerContext.getVideoInfo() != null) {
            if (moreItemBean.isShowSpeedPlay() && playerContext.getPlayerInfo() != null && playerContext.getVideoInfo() != null && playerContext.getVideoInfo().getCurrentDefinition() != null && !playerContext.getVideoInfo().getCurrentDefinition().isVideoAudioVivid() && !DefinitionHelper.hasAudioVividAudioDefinition(playerContext)) {
                addSpeedItem(context, playerContext, arrayList);
            }
            if (playerContext.getPlayerInfo() != null && !playerContext.getPlayerInfo().isAudioPlaying() && playerContext.getVideoInfo().getCopyRight() != SeekBackViewDataModel.COPYRIGHT.COPYRIGHT_ONLY_VOICE.ordinal() && !playerContext.getVideoInfo().isTvLive()) {
                addDefinitionItem(context, playerContext, arrayList);
            }
        }
        if (moreItemBean.isShowWelsaRen()) {
            int i17 = R.drawable.icon_sync_listen_normal;
            String str = "";
            boolean z17 = false;
            // While this video is syncing, the selected icon and flag are used, and the entrance
            // exposure is reported with that flag before the entry is added.
            if (playerContext != null && WelsaRenPlayerMgr.getInstance().isCurrentVideoSyncing(playerContext.getVideoInfo())) {
                i17 = R.drawable.icon_sync_listen_select;
                str = "";
                z17 = true;
            }
            WelsaRenReporter.reportEntrance(playerContext.getVideoInfo(), z17, false, null);
            // The icon is captured, and on tap compared with the selected drawable, so the branch
            // taken on a tap follows the syncing state when the list was built, not the state at
            // tap time.
            final int i18 = i17;
            arrayList.add(new ShareItem2("sync_listen", StringUtils.getString(R.string.oper_sync_listen), str, i17, R.drawable.icon_share_default_bg, new ShareItem2.OnItemClickListener() {
                {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4424, (short) 1);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 1, this, (Object) playerContext, i18);
                    }
                }

                @Override
                public void onItemClick(ShareItem2 shareItem2, View view) {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4424, (short) 2);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 2, this, shareItem2, view);
                        return;
                    }
                    PlayerContext playerContext2 = playerContext;
                    if (playerContext2 == null) {
                        return;
                    }
                    VideoInfo videoInfo = playerContext2.getVideoInfo();
                    int i19 = i18;
                    int i26 = R.drawable.icon_sync_listen_select;
                    WelsaRenReporter.reportEntrance(videoInfo, i19 == i26, true, null);
                    // Built as syncing: offer the exit dialog. Otherwise sync starts only when the
                    // last audio position matches this video; if it does not, a toast and an
                    // upgrade report follow and nothing starts.
                    if (i18 == i26) {
                        WelsaRenHelper.showExitWelsaRenDialog();
                    } else if (WelsaRenHelper.isLastAudioPositionMatching(videoInfo)) {
                        WelsaRenPlayerMgr.getInstance().startWelsaRen(videoInfo);
                    } else {
                        ToastHelper.showShortToastRes(AppContextHolder.getContext(), R.string.sync_listen_upgrade_version_tips);
                        WelsaRenReporter.reportUpgradeToast();
                    }
                }
            }));
        }
        if (moreItemBean.isHasTimerStop()) {
            // Uses ShareChannelItem with the same drawable in both icon slots; the tap opens the
            // timer chooser on the player's activity and does nothing without a player context.
            arrayList.add(new ShareChannelItem("more_timer_stop", R.string.video_audio_timer_stop, R.drawable.icon_timer_stop_dialog_default, R.drawable.icon_timer_stop_dialog_default, new ShareItem2.OnItemClickListener() {
                {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4425, (short) 1);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 1, this, (Object) playerContext);
                    }
                }

                @Override
                public void onItemClick(ShareItem2 shareItem2, View view) {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4425, (short) 2);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 2, this, shareItem2, view);
                        return;
                    }
                    PlayerContext playerContext2 = playerContext;
                    if (playerContext2 != null) {
                        TimerChooseDialogManager.getInstance().showDefaultTimerChooseDialog(playerContext2.getActivity());
                    }
                }
            }));
        }
        if (isShowSkipVideo) {
            // The skip icon reflects KvConfig.skipVideo at build time; the row itself does not
            // change the setting, the listener is responsible for that.
            arrayList.add(new ShareItem2("more_skip", R.string.oper_skip, KvConfig.skipVideo.get().booleanValue() ? R.drawable.more_dialog_skip_selected : R.drawable.more_dialog_skip, R.drawable.icon_share_default_bg, new ShareItem2.OnItemClickListener() {
                {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4426, (short) 1);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 1, this, (Object) skipClickListener);
                    }
                }

                @Override
                public void onItemClick(ShareItem2 shareItem2, View view) {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4426, (short) 2);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 2, this, shareItem2, view);
                        return;
                    }
                    SkipClickListener skipClickListener2 = skipClickListener;
                    if (skipClickListener2 != null) {
                        skipClickListener2.onClick();
                    }
                }
            }));
        }
        // Shown only when z16 is set and the item has a non-empty recordId. i3 becomes 1 when
        // FavoriteManager already holds the id, so FavoriteMoreClickListener receives the cancel
        // byte, and stays 0 otherwise. The label resource is the same in both cases; only the icon
        // changes.
        if (z16 && favoriteItem != null && !TextUtils.isEmpty(favoriteItem.recordId)) {
            int i19 = R.drawable.favorite_act_normal;
            if (favoriteItem != null) {
                String str2 = favoriteItem.recordId;
                if (FavoriteManager.getInstance().containsFavorite(str2)) {
                    i3 = 1;
                    i19 = R.drawable.favorite_act_select;
                }
            }
            arrayList.add(new ShareItem2("more_favorite", R.string.oper_favor_undo, i19, R.drawable.icon_share_default_bg, new FavoriteMoreClickListener(favoriteItem, (byte) i3, context)));
        }
        // The report entry needs report == 1 exactly; a null item or any other value only logs at
        // verbose level. The tap opens the report page for the bean's vid and the item's reportId.
        if (reportItem != null && reportItem.report == 1) {
            arrayList.add(new ShareItem2("more_report", R.string.oper_report, R.drawable.detail_more_icon_report_black, R.drawable.icon_share_default_bg, new ShareItem2.OnItemClickListener() {
                {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4400, (short) 1);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 1, this, context, vid, reportItem);
                    }
                }

                @Override
                public void onItemClick(ShareItem2 shareItem2, View view) {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4400, (short) 2);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 2, this, shareItem2, view);
                    } else {
                        ReportActionHelper.openReportPage(context, vid, reportItem.reportId);
                    }
                }
            }));
        } else if (reportItem == null) {
            LogTools.logVerbose2(TAG, "samll reportItem == null");
        } else {
            LogTools.logVerbose2(TAG, "samll reportItem.report  ==  " + reportItem.report);
        }
        // Not-interested needs showPanel and a dislike-reason config that parses into a bean with
        // non-empty data; an empty config string skips parsing and hides the entry. The parsed
        // reasons are captured and handed to the dialog on tap.
        if (unInterestedBean != null && unInterestedBean.uninterestedItem != null) {
            if (unInterestedBean.uninterestedItem.showPanel) {
                String str3 = KvConfig.dislikeReasonConfig.get();
                final UninterestedBean uninterestedBean = TextUtils.isEmpty(str3) ? null : (UninterestedBean) GsonUtil.getGson().fromJson(str3, UninterestedBean.class);
                if (uninterestedBean != null && !Utils.isEmpty(uninterestedBean.getData())) {
                    arrayList.add(new ShareItem2("more_no_interested", R.string.oper_no_interested, R.drawable.detail_more_icon_dislike, R.drawable.icon_share_default_bg, new ShareItem2.OnItemClickListener() {
                        {
                            IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4401, (short) 1);
                            if (redirector2 != null) {
                                redirector2.redirect((short) 1, this, unInterestedBean, (Object) context, uninterestedBean);
                            }
                        }

                        @Override
                        public void onItemClick(ShareItem2 shareItem2, View view) {
                            IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4401, (short) 2);
                            if (redirector2 != null) {
                                redirector2.redirect((short) 2, this, shareItem2, view);
                                return;
                            }
                            // The impression is reported before the dialog opens, and the dialog
                            // receives the bean's position and isPlay values plus the parsed
                            // reasons.
                            MoreUtils.reportImpression(unInterestedBean.uninterestedItem.impression, "");
                            UnInterestedBean unInterestedBean2 = unInterestedBean;
                            new UnterestedFeedDialog(context, unInterestedBean2.position, unInterestedBean2.isPlay, unInterestedBean2.uninterestedItem.impression, uninterestedBean).show();
                        }
                    }));
                }
            }
        }
        // The one-click cast entry is appended last; addOneClickCastItem then applies its own
        // TV-live and player checks on top of these two.
        if (OneClickCastUtils.canCastScreen2(playerContext) && OneClickCastUtils.isOneClickCastSwitchOn()) {
            addOneClickCastItem(context, playerContext, arrayList);
        }
        return arrayList;
    }

    /**
     * Wraps favorite, report and vid into a new MoreItemBean and builds the row through
     * buildMoreItems without a skip listener, then appends a delete entry when z16 is true. The
     * remaining arguments are used only by that delete entry.
     */
    public static ArrayList<ShareItem2> buildFavoriteMoreItems(Context context, FavoriteItem favoriteItem, ReportItem reportItem, int i3, boolean z16, String str, String str2, boolean z17, int i16) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 7);
        if (redirector != null) {
            return (ArrayList) redirector.redirect((short) 7, context, favoriteItem, reportItem, Integer.valueOf(i3), Boolean.valueOf(z16), str, str2, Boolean.valueOf(z17), Integer.valueOf(i16));
        }
        MoreItemBean moreItemBean = new MoreItemBean();
        moreItemBean.setFavoriteItem(favoriteItem);
        moreItemBean.setReportItem(reportItem);
        moreItemBean.setVid(str);
        boolean z18 = false;
        // Favorite is enabled exactly when the item has a non-empty recordId; a null item or an
        // empty id disables it before buildMoreItemList sees it.
        if (favoriteItem != null && !TextUtils.isEmpty(favoriteItem.recordId)) {
            z18 = true;
        }
        ArrayList<ShareItem2> buildMoreItems = buildMoreItems(context, moreItemBean, z18, null);
        if (z16) {
            buildMoreItems.add(new ShareItem2("more_delete_post", R.string.oper_delete, R.drawable.more_icon_del, R.drawable.icon_share_default_bg, new ShareItem2.OnItemClickListener() {
                {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4421, (short) 1);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 1, this, context, Integer.valueOf(i3), str, str2, Boolean.valueOf(z17), Integer.valueOf(i16));
                    }
                }

                @Override
                public void onItemClick(ShareItem2 shareItem2, View view) {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4421, (short) 2);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 2, this, shareItem2, view);
                    } else {
                        // i3, str, str2, z17 and i16 go to DeletePostUtils unchanged, and null is
                        // passed as the last argument.
                        DeletePostUtils.deletePostWithLogin(context, i3, str, str2, z17, i16, null);
                    }
                }
            }));
        }
        return buildMoreItems;
    }

    /**
     * Builds the icon row for the full-screen more panel. Flags: z16 adds PiP, z18 skip, z19 sync
     * listen, z17 timer stop, and i3 equal to 2 suppresses the full-screen toggle. MOMENT_LIVE
     * players get at most the full-screen item and nothing else.
     */
    public static ArrayList<IconListView.IconItem> buildFullScreenIconItems(boolean z16, boolean z17, int i3, FavoriteItem favoriteItem, ReportItem reportItem, DeleteItem deleteItem, boolean z18, boolean z19, PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 32);
        if (redirector != null) {
            return (ArrayList) redirector.redirect((short) 32, (Object) Boolean.valueOf(z16), (Object) Boolean.valueOf(z17), (Object) Integer.valueOf(i3), (Object) favoriteItem, (Object) reportItem, (Object) deleteItem, (Object) Boolean.valueOf(z18), (Object) Boolean.valueOf(z19), (Object) playerContext);
        }
        ArrayList<IconListView.IconItem> arrayList = new ArrayList<>();
        if (playerContext.getPlayerStyle() == PlayerStyle.MOMENT_LIVE) {
            if (i3 != 2 && playerContext != null && PortraitLiveLayoutUtils.isLandscapeScreenStyle(playerContext) && !playerContext.isCasting() && playerContext.getPlayerInfo() != null && !playerContext.getPlayerInfo().isAudioPlaying() && !playerContext.isVrMode()) {
                addFullScreenItem(playerContext, arrayList);
            }
            return arrayList;
        }
        // FavoriteManager membership at build time picks the icon and title and becomes the item's
        // checked flag.
        if (favoriteItem != null && !TextUtils.isEmpty(favoriteItem.recordId)) {
            String string = StringUtils.getString(R.string.collect);
            int i16 = R.drawable.favorite_act_normal_player;
            boolean containsFavorite = FavoriteManager.getInstance().containsFavorite(favoriteItem.recordId);
            String str;
            if (containsFavorite) {
                i16 = R.drawable.favorite_act_select_player;
                string = StringUtils.getString(R.string.collected);
                str = "";
            } else {
                str = "";
            }
            arrayList.add(new IconListView.IconItem("more_favorite", i16, string, str, Boolean.valueOf(containsFavorite)));
        }
        // Fields are set directly on a plain IconItem instead of through a constructor, so no
        // checked flag is set for PiP.
        if (z16) {
            IconListView.IconItem iconItem = new IconListView.IconItem();
            iconItem.iconRes = R.drawable.icon_player_pip_entry_full;
            iconItem.title = "";
            iconItem.key = "";
            arrayList.add(iconItem);
        }
        if (z18) {
            IconListView.IconItem iconItem2 = new IconListView.IconItem();
            // KvConfig.skipVideo at build time sets the selected icon and the checked flag;
            // otherwise only the plain icon is set.
            if (KvConfig.skipVideo.get().booleanValue()) {
                iconItem2.iconRes = R.drawable.detail_more_icon_skip_selected;
                iconItem2.subtitle = "";
                iconItem2.checked = true;
            } else {
                iconItem2.iconRes = R.drawable.detail_more_icon_skip;
            }
            iconItem2.title = StringUtils.getString(R.string.oper_skip);
            iconItem2.key = "more_skip";
            arrayList.add(iconItem2);
        }
        if (z19) {
            int i17 = R.drawable.player_icon_sync_listen_normal;
            boolean z26;
            // As in the share row, the syncing state picks the icon and the checked flag and is
            // reported as an entrance exposure before the item is added.
            if (playerContext != null && WelsaRenPlayerMgr.getInstance().isCurrentVideoSyncing(playerContext.getVideoInfo())) {
                i17 = R.drawable.player_icon_sync_listen_select;
                z26 = true;
            } else {
                z26 = false;
            }
            WelsaRenReporter.reportEntrance(playerContext.getVideoInfo(), z26, false, null);
            String string3 = StringUtils.getString(R.string.oper_sync_listen);
            String str2 = z26 ? "" : "";
            arrayList.add(new IconListView.IconItem("sync_listen", i17, string3, str2, Boolean.valueOf(z26)));
        }
        if (z17) {
            // Uses the TimerStopIconItem subtype rather than a plain IconItem, with the hollow
            // timer icon.
            IconListView.IconItem iconItem3 = new IconListView.TimerStopIconItem();
            iconItem3.iconRes = R.drawable.icon_timer_stop_hollow_default;
            iconItem3.title = "";
            iconItem3.key = "more_timer_stop";
            arrayList.add(iconItem3);
        }
        // The same full-screen conditions as the MOMENT_LIVE branch: i3 not 2, a landscape screen
        // style, not casting, not playing audio and not in VR mode.
        if (i3 != 2 && playerContext != null && PortraitLiveLayoutUtils.isLandscapeScreenStyle(playerContext) && !playerContext.isCasting() && playerContext.getPlayerInfo() != null && !playerContext.getPlayerInfo().isAudioPlaying() && !playerContext.isVrMode()) {
            addFullScreenItem(playerContext, arrayList);
        }
        if (shouldShowClearMode(playerContext)) {
            IconListView.IconItem iconItem5 = new IconListView.IconItem();
            iconItem5.iconRes = R.drawable.icon_clear_mode;
            iconItem5.title = StringUtils.getString(R.string.enter_clear_mode);
            iconItem5.key = "more_clear_screen";
            arrayList.add(iconItem5);
        }
        // canShowPortraitLwEntry decides the TV entry here, while the portrait panel uses
        // canShowDlnaEntry, which does not check the screen style, the host activity or the play
        // state.
        if (canShowPortraitLwEntry(playerContext)) {
            IconListView.IconItem iconItem6 = new IconListView.IconItem();
            iconItem6.iconRes = R.drawable.icon_projec_dlna_cast;
            iconItem6.title = StringUtils.getString(R.string.enter_dlna);
            iconItem6.key = "more_dlna_mode";
            arrayList.add(iconItem6);
        }
        // Delete wins over report: a non-empty postID adds delete and skips report entirely.
        // Otherwise report needs report == 1, and anything else only logs.
        if (deleteItem != null && !TextUtils.isEmpty(deleteItem.postID)) {
            IconListView.IconItem iconItem7 = new IconListView.IconItem();
            iconItem7.iconRes = R.drawable.icon_community_del;
            iconItem7.title = StringUtils.getString(R.string.oper_delete);
            iconItem7.key = "more_delete_post";
            arrayList.add(iconItem7);
        } else if (reportItem != null && reportItem.report == 1) {
            IconListView.IconItem iconItem8 = new IconListView.IconItem();
            iconItem8.iconRes = R.drawable.detail_more_icon_report_player;
            iconItem8.title = StringUtils.getString(R.string.oper_report);
            iconItem8.key = "more_report";
            arrayList.add(iconItem8);
        } else if (reportItem == null) {
            LogTools.logVerbose2(TAG, "full screen reportItem == null");
        } else {
            LogTools.logVerbose2(TAG, "full screen reportItem.report  ==  " + reportItem.report);
        }
        return arrayList;
    }

    /**
     * Builds the upper row of the portrait share panel in order: speed, definition, clear mode, TV
     * cast, PiP, then exactly one play-next toggle when play-next is available. Most taps report
     * through PlayerReportHelper.portraitMoreDialogClick; the definition tap reports through
     * PlayerReporter.reportPortraitMore instead.
     */
    public static ArrayList<ExtraShareItem> buildPortraitPanelItems(final Context context, MoreItemBean moreItemBean, final PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 26);
        if (redirector != null) {
            return (ArrayList) redirector.redirect((short) 26, (Object) context, (Object) moreItemBean, (Object) playerContext);
        }
        if (moreItemBean == null) {
            return new ArrayList<>();
        }
        ArrayList<ExtraShareItem> arrayList = new ArrayList<>();
        // Beyond the share-row speed checks, speed is also hidden while casting and in
        // TRY_PLAY_TIMEOUT. The current ratio is shown as text, e.g. 2.0f shows "2.0".
        if (playerContext != null && playerContext.getVideoInfo() != null && moreItemBean.isShowSpeedPlay() && playerContext.getPlayerInfo() != null && playerContext.getVideoInfo() != null && !playerContext.isCasting() && playerContext.getVideoInfo().getCurrentDefinition() != null && !playerContext.getVideoInfo().getCurrentDefinition().isVideoAudioVivid() && playerContext.getPlayerInfo().getState() != PlayerState.TRY_PLAY_TIMEOUT && !DefinitionHelper.hasAudioVividAudioDefinition(playerContext)) {
            float speedPlayRatio = playerContext.getPlayerInfo().getSpeedPlayRatio();
            arrayList.add(new ExtraShareItem("more_speed", "", "", R.drawable.iv_more_portrait_panel_speed, R.drawable.icon_share_default_bg, speedPlayRatio + "", -1, true, new ShareItem2.OnItemClickListener() {
                {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4405, (short) 1);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 1, this, (Object) playerContext, (Object) context);
                    }
                }

                @Override
                public void onItemClick(ShareItem2 shareItem2, View view) {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4405, (short) 2);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 2, this, shareItem2, view);
                        return;
                    }
                    new SpeedPlayBottomDialog(playerContext).show(((FragmentActivity) context).getSupportFragmentManager(), "SpeedPlayBottomDialog");
                    HashMap hashMap = new HashMap();
                    PlayerContext playerContext2 = playerContext;
                    if (playerContext2 != null && playerContext2.getPlayerInfo() != null) {
                        hashMap.put("speed_rate", Float.valueOf(playerContext.getPlayerInfo().getSpeedPlayRatio()));
                    }
                    // speed_rate is read again at tap time, so the report carries the ratio
                    // current when tapped, not when the row was built.
                    PlayerReportHelper.portraitMoreDialogClick("speed", playerContext, hashMap);
                }
            }));
        }
        if (playerContext.getPlayerInfo() != null && !playerContext.getPlayerInfo().isAudioPlaying() && !playerContext.isCasting() && playerContext.getPlayerInfo().getState() != PlayerState.TRY_PLAY_TIMEOUT && playerContext.getVideoInfo().getCopyRight() != SeekBackViewDataModel.COPYRIGHT.COPYRIGHT_ONLY_VOICE.ordinal() && !DefinitionHelper2.shouldHideDefinition(playerContext)) {
            int i16;
            String str;
            // Badge choice: HDR audio-vivid gets its own drawable; definitions that are neither
            // HDR nor HDR fake audio-vivid show the definition name with -1 in the drawable slot;
            // the remaining HDR kinds get icon_definition_select.
            if (playerContext.getCurrentDefinition().isHDRAudioVivid()) {
                i16 = R.drawable.iv_hdr_audio_vivid;
                str = "";
            } else if (!playerContext.getCurrentDefinition().isHDR() && !playerContext.getCurrentDefinition().isHDRFakeAudioVivid()) {
                str = playerContext.getCurrentDefinition().getDefinitionName();
                i16 = -1;
            } else {
                i16 = R.drawable.icon_definition_select;
                str = "";
            }
            arrayList.add(new ExtraShareItem("more_definition", "", "", R.drawable.iv_more_portrait_panel_definition, R.drawable.icon_share_definition_bg, str, i16, true, new ShareItem2.OnItemClickListener() {
                {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4406, (short) 1);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 1, this, (Object) context, (Object) playerContext);
                    }
                }

                @Override
                public void onItemClick(ShareItem2 shareItem2, View view) {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4406, (short) 2);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 2, this, shareItem2, view);
                    } else {
                        new VideoDefinitionBottomDialog(context, playerContext).show(((FragmentActivity) context).getSupportFragmentManager(), "VideoDefinitionBottomDialog");
                        PlayerReporter.reportPortraitMore(false, playerContext);
                    }
                }
            }));
        }
        // Posting RequestClearModeEvent on the player's global bus is what enters clear mode;
        // without a bus the tap does nothing and nothing is reported.
        if (shouldShowClearMode(playerContext)) {
            arrayList.add(new ExtraShareItem("more_clear_screen", StringUtils.getString(R.string.enter_clear_mode), "", R.drawable.iv_more_portrait_panel_clear, R.drawable.icon_share_definition_bg, new ShareItem2.OnItemClickListener() {
                {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4407, (short) 1);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 1, this, (Object) playerContext);
                    }
                }

                @Override
                public void onItemClick(ShareItem2 shareItem2, View view) {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4407, (short) 2);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 2, this, shareItem2, view);
                        return;
                    }
                    PlayerContext playerContext2 = playerContext;
                    if (playerContext2 != null && playerContext2.getGlobalEventBus() != null) {
                        playerContext.getGlobalEventBus().post(new RequestClearModeEvent());
                        HashMap hashMap = new HashMap();
                        hashMap.put("type", "button_click");
                        PlayerReportHelper.portraitMoreDialogClick("clear_screen", playerContext, hashMap);
                    }
                }
            }));
        }
        if (canShowDlnaEntry(playerContext)) {
            arrayList.add(new ExtraShareItem("more_dlna_mode", StringUtils.getString(R.string.enter_dlna), "", R.drawable.iv_more_portrait_panel_dlna, R.drawable.icon_share_definition_bg, new ShareItem2.OnItemClickListener() {
                {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4408, (short) 1);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 1, this, (Object) playerContext);
                    }
                }

                @Override
                public void onItemClick(ShareItem2 shareItem2, View view) {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4408, (short) 2);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 2, this, shareItem2, view);
                        return;
                    }
                    // The TV tap hands the whole player context to VideoPortraitDlnaPlayMgr, then
                    // reports with an empty map.
                    VideoPortraitDlnaPlayMgr.getInstance().portraitDlna(playerContext);
                    PlayerReportHelper.portraitMoreDialogClick("playontv", playerContext, new HashMap());
                }
            }));
        }
        if (canShowPipEntry(playerContext)) {
            arrayList.add(new ExtraShareItem("", StringUtils.getString(R.string.oper_pip), "", R.drawable.iv_more_portrait_panel_pip, R.drawable.icon_share_definition_bg, new ShareItem2.OnItemClickListener() {
                {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4410, (short) 1);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 1, this, (Object) playerContext);
                    }
                }

                @Override
                public void onItemClick(ShareItem2 shareItem2, View view) {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4410, (short) 2);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 2, this, shareItem2, view);
                        return;
                    }
                    PlayerContext playerContext2 = playerContext;
                    if (playerContext2 != null && playerContext2.getGlobalEventBus() != null) {
                        // handleOnPipOff returning true consumes the tap before any report.
                        // Otherwise the target is chosen in order: TV live posts the event,
                        // portrait video uses enterPipMode, a Detail page uses enterFeedPip, and
                        // everything else posts the event.
                        if (PipControllerUtils.handleOnPipOff(playerContext, true)) {
                            return;
                        }
                        PlayerReportHelper.portraitMoreDialogClick("pip_entrance", playerContext, new HashMap());
                        if (playerContext.isTvLive()) {
                            playerContext.getGlobalEventBus().post(new EnterPictureInPictureModeEvent());
                        } else if (playerContext.getPlayerInfo() != null && playerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO) {
                            MoreUtils.enterPipMode(playerContext);
                        } else if (playerContext.getPlayerInfo() != null && playerContext.getPlayerInfo().getSmoothPageEnvType() == SmoothPageEnvType.Detail) {
                            MoreUtils.enterFeedPip(playerContext);
                        } else {
                            playerContext.getGlobalEventBus().post(new EnterPictureInPictureModeEvent());
                        }
                    }
                }
            }));
        }
        // Series pages (PortraitVideoSeriesActivity) get the cid play-next switch; every other
        // context gets the normal switch. Each variant reports one exposure when the row is built,
        // using the switch value at that moment.
        if (!(context instanceof PortraitVideoSeriesActivity)) {
            if (isPlayNextAvailable(playerContext)) {
                HashMap hashMap = new HashMap();
                hashMap.put("state", KvConfig.isPortraitPlayNextSwitch.get().booleanValue() ? "" : "off");
                hashMap.put("switch_type", "normal");
                PlayerReportHelper.portraitMoreDialogImp("autoplay_next", playerContext, hashMap);
                arrayList.add(new ExtraShareItem("more_play_next", StringUtils.getString(R.string.oper_play_next), "", R.drawable.iv_more_portrait_panel_play_next, R.drawable.icon_share_definition_bg, new ShareItem2.OnItemClickListener() {
                    {
                        IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4411, (short) 1);
                        if (redirector2 != null) {
                            redirector2.redirect((short) 1, this, (Object) playerContext, (Object) context);
                        }
                    }

                    @Override
                    public void onItemClick(ShareItem2 shareItem2, View view) {
                        IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4411, (short) 2);
                        if (redirector2 != null) {
                            redirector2.redirect((short) 2, this, shareItem2, view);
                            return;
                        }
                        // Reads the switch, reports the old value, marks the switch as touched,
                        // then stores the inverse, so on becomes off and off becomes on; the toast
                        // shown depends on the old value.
                        boolean booleanValue = KvConfig.isPortraitPlayNextSwitch.get().booleanValue();
                        HashMap hashMap2 = new HashMap();
                        hashMap2.put("state", booleanValue ? "" : "off");
                        hashMap2.put("switch_type", "normal");
                        PlayerReportHelper.portraitMoreDialogClick("autoplay_next", playerContext, hashMap2);
                        KvConfig.isPortraitPlayNextSwitchClick.set(Boolean.TRUE);
                        KvConfig.isPortraitPlayNextSwitch.set(Boolean.valueOf(!booleanValue));
                        if (booleanValue) {
                            ToastHelper.showLongToast(context, "\u5df2\u5173\u95ed\u81ea\u52a8\u8fde\u64ad");
                        } else {
                            ToastHelper.showLongToast(context, "\u5df2\u5f00\u542f\u81ea\u52a8\u8fde\u64ad");
                        }
                        // The normal switch also posts UpdatePlayNextStateEvent on the default
                        // EventBus; the cid variant below posts only to the player's global bus.
                        EventBus.getDefault().post(new UpdatePlayNextStateEvent());
                        playerContext.getGlobalEventBus().post(new PlayNextSwitchChangeEvent());
                    }
                }));
            }
        } else if (isPlayNextAvailable(playerContext)) {
            HashMap hashMap2 = new HashMap();
            hashMap2.put("state", KvConfig.isPortraitCidPlayNextSwitch.get().booleanValue() ? "" : "off");
            hashMap2.put("switch_type", "");
            PlayerReportHelper.portraitMoreDialogImp("autoplay_next", playerContext, hashMap2);
            arrayList.add(new ExtraShareItem("more_cid_play_next", StringUtils.getString(R.string.oper_cid_play_next), "", R.drawable.iv_more_portrait_panel_play_next, R.drawable.icon_share_definition_bg, new ShareItem2.OnItemClickListener() {
                {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4412, (short) 1);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 1, this, (Object) playerContext, (Object) context);
                    }
                }

                @Override
                public void onItemClick(ShareItem2 shareItem2, View view) {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4412, (short) 2);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 2, this, shareItem2, view);
                        return;
                    }
                    boolean booleanValue = KvConfig.isPortraitCidPlayNextSwitch.get().booleanValue();
                    HashMap hashMap3 = new HashMap();
                    hashMap3.put("state", booleanValue ? "" : "off");
                    hashMap3.put("switch_type", "");
                    PlayerReportHelper.portraitMoreDialogClick("autoplay_next", playerContext, hashMap3);
                    KvConfig.isPortraitCidPlayNextSwitchClick.set(Boolean.TRUE);
                    KvConfig.isPortraitCidPlayNextSwitch.set(Boolean.valueOf(!booleanValue));
                    if (booleanValue) {
                        ToastHelper.showLongToast(context, "\u5df2\u5173\u95ed\u81ea\u52a8\u8fde\u64ad");
                    } else {
                        ToastHelper.showLongToast(context, "\u5df2\u5f00\u542f\u81ea\u52a8\u8fde\u64ad");
                    }
                    playerContext.getGlobalEventBus().post(new PlayNextSwitchChangeEvent());
                }
            }));
        }
        return arrayList;
    }

    /**
     * Builds the bottom row of the portrait panel: favorite first, then either delete or report. A
     * null bean yields an empty list. playerContext must be non-null for the delete check.
     */
    public static ArrayList<ExtraShareItem> buildPortraitBottomItems(Context context, MoreItemBean moreItemBean, final PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 29);
        if (redirector != null) {
            return (ArrayList) redirector.redirect((short) 29, (Object) context, (Object) moreItemBean, (Object) playerContext);
        }
        if (moreItemBean == null) {
            return new ArrayList<>();
        }
        ArrayList<ExtraShareItem> arrayList = new ArrayList<>();
        final FavoriteItem favoriteItem = moreItemBean.getFavoriteItem();
        if (favoriteItem != null && !TextUtils.isEmpty(favoriteItem.recordId)) {
            int i3 = R.drawable.iv_more_portrait_panel_collect;
            int i17 = 0;
            if (favoriteItem != null) {
                String str = favoriteItem.recordId;
                if (FavoriteManager.getInstance().containsFavorite(str)) {
                    i3 = R.drawable.iv_more_portrait_panel_collected;
                    i17 = 1;
                }
            }
            // Label and icon both follow FavoriteManager membership: the done label and collected
            // icon when the id is held, the undo label and collect icon otherwise. The byte given
            // to CollectionMoreClickListener is 1 or 0 to match.
            arrayList.add(new ExtraShareItem("more_favorite", i17 == 1 ? R.string.oper_favor_doed : R.string.oper_favor_undo, i3, R.drawable.icon_share_default_bg, new CollectionMoreClickListener(playerContext, favoriteItem, (byte) i17, context)));
        }
        // Delete replaces report only for the post's own author: the user must be logged in and
        // the video's DeleteItem must have a non-empty author equal to the account's inner id and
        // a non-empty postID. Otherwise the report entry is considered.
        if (AccountManager.getInstance().isLoggedIn() && playerContext.getVideoInfo() != null && playerContext.getVideoInfo().getDeleteItem() != null && !TextUtils.isEmpty(playerContext.getVideoInfo().getDeleteItem().author) && playerContext.getVideoInfo().getDeleteItem().author.equals(AccountManager.getInstance().getInnerId()) && !TextUtils.isEmpty(playerContext.getVideoInfo().getDeleteItem().postID)) {
            arrayList.add(new ExtraShareItem("more_delete_post", R.string.oper_delete, R.drawable.iv_more_portrait_panel_delete, R.drawable.icon_share_default_bg, new DeleteMoreClickListener(playerContext)));
        } else {
            final ReportItem reportItem = moreItemBean.getReportItem();
            if (reportItem != null && reportItem.report == 1) {
                arrayList.add(new ExtraShareItem("more_report", R.string.oper_report, R.drawable.iv_more_portrait_panel_report, R.drawable.icon_share_default_bg, new ShareItem2.OnItemClickListener() {
                    {
                        IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4418, (short) 1);
                        if (redirector2 != null) {
                            redirector2.redirect((short) 1, this, (Object) playerContext, (Object) context, (Object) moreItemBean, (Object) reportItem);
                        }
                    }

                    @Override
                    public void onItemClick(ShareItem2 shareItem2, View view) {
                        IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4418, (short) 2);
                        if (redirector2 != null) {
                            redirector2.redirect((short) 2, this, shareItem2, view);
                        } else {
                            PlayerReportHelper.portraitMoreDialogClick("userreport", playerContext, new HashMap());
                            ReportActionHelper.openReportPage(context, moreItemBean.getVid(), reportItem.reportId);
                        }
                    }
                }));
            } else if (reportItem == null) {
                LogTools.logVerbose2(TAG, "samll reportItem == null");
            } else {
                LogTools.logVerbose2(TAG, "samll reportItem.report  ==  " + reportItem.report);
            }
        }
        return arrayList;
    }

    /**
     * Maps a speed ratio to its badge by exact float equality; only 0.5, 0.75, 1.0, 1.25, 1.5 and
     * 2.0 have icons, and anything else, e.g. 1.1f or 3.0f, falls back to the 1.0 icon.
     */
    @DrawableRes
    public static int getSpeedIconResource(float f16) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 37);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 37, new Object[]{Float.valueOf(f16)})).intValue();
        }
        int i3 = R.drawable.detail_speed_100;
        if (f16 == 0.5f) {
            i3 = R.drawable.detail_speed_050;
        } else if (f16 == 0.75f) {
            i3 = R.drawable.detail_speed_075;
        } else if (f16 == 1.0f) {
            i3 = R.drawable.detail_speed_100;
        } else if (f16 == 1.25f) {
            i3 = R.drawable.detail_speed_125;
        } else if (f16 == 1.5f) {
            i3 = R.drawable.detail_speed_150;
        } else if (f16 == 2.0f) {
            i3 = R.drawable.detail_speed_200;
        }
        return i3;
    }

    /**
     * Enters picture-in-picture for portrait video. Outside PortraitDetailCommonActivity it backs
     * out, closes the current page and reopens the video through its action URL with PiP and
     * position parameters. Inside that activity, or with no activity, it resumes playback if
     * needed and posts EnterPictureInPictureModeEvent. A null context does nothing.
     */
    public static void enterPipMode(final PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 30);
        if (redirector != null) {
            redirector.redirect((short) 30, (Object) playerContext);
            return;
        }
        if (playerContext == null) {
            return;
        }
        if (playerContext.getActivity() != null && !(playerContext.getActivity() instanceof PortraitDetailCommonActivity)) {
            // BackClickEvent is posted unless the player is already in PORTRAIT_LW style.
            if (playerContext != null && playerContext.getGlobalEventBus() != null && playerContext.getPlayerInfo() != null && playerContext.getPlayerInfo().getPlayerScreenStyle() != PlayerScreenStyle.PORTRAIT_LW) {
                playerContext.getGlobalEventBus().post(new BackClickEvent());
            }
            // Position defaults to 0 when there is no VideoInfo, so the reopened page starts from
            // the beginning.
            long currentPosition = 0;
            if (playerContext.getVideoInfo() != null) {
                currentPosition = playerContext.getVideoInfo().getCurrentPosition();
            }
            Action action = playerContext.getAction();
            // An existing action URL gets needEnterPip and playPosition appended, modifying the
            // url field of the Action returned by getAction. Without one, a new Action is built
            // from the vid with the same two parameters, e.g. position 15000 gives
            // "...&needEnterPip=true&playPosition=15000".
            if (action != null && !TextUtils.isEmpty(action.url)) {
                action.url = ActionUtils.createUrlBuilder(action.url).appendParam("needEnterPip", "true").appendParam("playPosition", currentPosition).build();
            } else {
                action = new Action();
                action.url = "" + playerContext.getVideoInfo().getVid() + "&needEnterPip=true&playPosition=" + currentPosition;
            }
            // The current activity is finished unless its simple class name is "HomeActivity".
            if (playerContext != null && playerContext.getActivity() != null && !TextUtils.isEmpty(playerContext.getActivity().getClass().getSimpleName()) && !playerContext.getActivity().getClass().getSimpleName().equals("HomeActivity")) {
                playerContext.getActivity().finish();
            }
            final Action action2 = action;
            // After 200 ms the action is dispatched from whatever activity ActivityMonitor reports
            // as last at that time, not the one finished above; if none is tracked, nothing is
            // opened.
            HandlerUtils.postDelayed(new Runnable() {
                {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4419, (short) 1);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 1, (Object) this, (Object) action2);
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4419, (short) 2);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 2, (Object) this);
                        return;
                    }
                    if (ActivityMonitor.getLastActivity() != null) {
                        ActionUtils.dispatchAction(ActivityMonitor.getLastActivity(), action2);
                    }
                }
            }, 200L);
        } else {
            // Playback is restarted first when the player is not in a playing state, then the PiP
            // event is posted.
            if (playerContext.getPlayerInfo() != null && playerContext.getMediaPlayerApi() != null && !PlayerState.isPlayingState(playerContext.getPlayerInfo().getState())) {
                playerContext.getMediaPlayerApi().startPlay();
            }
            playerContext.getGlobalEventBus().post(new EnterPictureInPictureModeEvent());
        }
    }

    /**
     * Enters picture-in-picture from a feed player by appending needEnterPip to the player's
     * action URL and dispatching it from the player's activity. A null context or missing action
     * skips the URL and dispatch steps.
     */
    public static void enterFeedPip(final PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 31);
        if (redirector != null) {
            redirector.redirect((short) 31, (Object) playerContext);
            return;
        }
        if (playerContext == null) {
            return;
        }
        Action action = playerContext.getAction();
        if (action != null) {
            action.url = ActionUtils.createUrlBuilder(action.url).appendParam("needEnterPip", "true").build();
        }
        // Only a feed video on a Detail page that is not in PORTRAIT_SW is reset to 1.0 speed and
        // backed out before the dispatch.
        if (playerContext != null && playerContext.getPlayerStyle() == PlayerStyle.FEED_VIDEO && playerContext.getPlayerInfo() != null && playerContext.getPlayerInfo().getSmoothPageEnvType() == SmoothPageEnvType.Detail && playerContext.getPlayerInfo().getPlayerScreenStyle() != PlayerScreenStyle.PORTRAIT_SW) {
            playerContext.getMediaPlayerApi().setPlaySpeedRatio(1.0f);
            playerContext.getGlobalEventBus().post(new BackClickEvent());
        }
        if (action != null) {
            ActionUtils.dispatchAction(playerContext.getActivity(), action);
        }
    }

    /**
     * Play-next counts as available when the state is neither an error nor a try-play timeout and
     * the player is not casting. playerContext and its PlayerInfo must be non-null.
     */
    public static boolean isPlayNextAvailable(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 27);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 27, (Object) playerContext)).booleanValue();
        }
        if (!PlayerState.isErrorState(playerContext.getPlayerInfo().getState()) && !PlayerState.isTryPlayTimeoutState(playerContext.getPlayerInfo().getState()) && !playerContext.isCasting()) {
            return true;
        }
        return false;
    }

    /**
     * PiP is offered only in LANDSCAPE_LW or PORTRAIT_LW, and not when PipControllerUtils asks to
     * hide it. In a Feed environment it also requires TV live or a portrait-video player; any
     * other environment passes. Example: a feed player in PORTRAIT_LW that is neither TV live nor
     * portrait video gets false.
     */
    public static boolean canShowPipEntry(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 28);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 28, (Object) playerContext)).booleanValue();
        }
        if (playerContext == null || playerContext.getPlayerInfo() == null) {
            return false;
        }
        if (PipControllerUtils.needHideEntry(playerContext)) {
            return false;
        }
        if (playerContext.getPlayerInfo().getPlayerScreenStyle() != PlayerScreenStyle.LANDSCAPE_LW && playerContext.getPlayerInfo().getPlayerScreenStyle() != PlayerScreenStyle.PORTRAIT_LW) {
            return false;
        }
        return playerContext.getPlayerInfo().getSmoothPageEnvType() != SmoothPageEnvType.Feed || playerContext.isTvLive() || playerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO;
    }

    /**
     * Clear mode is offered only when it is not already on, the style is PORTRAIT_LW, the host
     * activity is not exactly PortraitLiveActivity and the state is not TRY_PLAY_TIMEOUT. A null
     * context returns false; a non-null context must have PlayerInfo and a host.
     */
    public static boolean shouldShowClearMode(PlayerContext playerContext) {
        boolean z16;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 35);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 35, (Object) playerContext)).booleanValue();
        }
        if (playerContext == null) {
            return false;
        }
        if (!playerContext.getPlayerInfo().isPortraitClearMode() && playerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW && playerContext.getHost().getActivity().getClass() != PortraitLiveActivity.class && playerContext.getPlayerInfo().getState() != PlayerState.TRY_PLAY_TIMEOUT) {
            z16 = true;
        } else {
            z16 = false;
        }
        return z16;
    }

    /**
     * At tap time, a configured cast (stored device name and switch on) opens the settings dialog
     * with the channel name, device display name and channel icon; otherwise it runs the add flow.
     * Each path sends its report after the action. context must be a FragmentActivity for the
     * settings path.
     */
    public static void handleOneClickCastEntry(Context context, PlayerContext playerContext, String str, String str2, String str3) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, (Object) context, (Object) playerContext, (Object) str, (Object) str2, (Object) str3);
            return;
        }
        if (!TextUtils.isEmpty(OneClickCastUtils.getDeviceName()) && KvConfig.oneClickCastSwitch.get().booleanValue()) {
            new OneClickCastSettingDialog(str, str2, str3, playerContext.getPid()).show(((FragmentActivity) context).getSupportFragmentManager(), "OneClickCastSettingDialog");
            DLNAReport.reportOneClickCasSetting("set_oneclick_cast", "", "", "1", playerContext.getPid());
        } else {
            openOneClickCast(context, playerContext);
            DLNAReport.reportOneClickCastAdd("", playerContext.getPid(), false, true);
        }
    }

    public static boolean canShowDlnaEntry(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 33);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 33, (Object) playerContext)).booleanValue();
        }
        if (playerContext == null) {
            return false;
        }
        if (playerContext.isCasting()) {
            return false;
        }
        VideoInfo videoInfo = playerContext.getVideoInfo();
        if (videoInfo == null) {
            return false;
        }
        if (videoInfo.getCopyRight() == SeekBackViewDataModel.COPYRIGHT.COPYRIGHT_ONLY_VOICE.ordinal()) {
            return false;
        }
        if (KvConfig.scratchFlag && !NetworkUtil.isMobileDataConnected()) {
            return false;
        }
        if (playerContext.getVideoInfo() != null && playerContext.getVideoInfo().isVipVideo() && !playerContext.getVideoInfo().isVip()) {
            return false;
        }
        if (videoInfo.isVRVideo()) {
            return false;
        }
        return true;
    }

    /**
     * Adjusts cached counts for the ids, 0 incrementing and 1 decrementing, then posts an
     * IndexedIdList event with the same state and list. Any other state skips the counts but still
     * posts the event.
     */
    public static void updateFavoriteCache(int i3, ArrayList<String> arrayList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, new Object[]{Integer.valueOf(i3), arrayList});
            return;
        }
        if (i3 == 0) {
            FavoriteCountCache.incrementFavoriteCounts(arrayList);
        } else if (i3 == 1) {
            FavoriteCountCache.decrementFavoriteCounts(arrayList);
        }
        EventBus.getDefault().post(new IndexedIdList(i3, arrayList));
    }

    /**
     * Cancels several favorites in one request with state 1. A null or empty list sends nothing
     * and calls no callback method. On success the cache counts go down, each id leaves
     * FavoriteManager and success() runs; on failure only failure() runs and local state is
     * untouched.
     */
    public static void removeFavorites(final ArrayList<String> arrayList, final FavoriteCallback favoriteCallback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, (Object) arrayList, (Object) favoriteCallback);
            return;
        }
        if (arrayList != null && arrayList.size() != 0) {
            FavoriteActionRequest favoriteActionRequest = new FavoriteActionRequest();
            favoriteActionRequest.from = "";
            favoriteActionRequest.state = (byte) 1;
            favoriteActionRequest.recordIds = arrayList;
            HttpEngine.createRequest(JceHttpPostTask.class).setTag(favoriteActionRequest).setStatePending().setCallback(new BaseRequest.RequestCallback() {
                {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4420, (short) 1);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 1, this, arrayList, (Object) favoriteCallback);
                    }
                }

                @Override
                public void onFailure(int i3, RequestData requestData, ResponseData responseData, Throwable th5) {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4420, (short) 3);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 3, this, Integer.valueOf(i3), requestData, responseData, th5);
                        return;
                    }
                    FavoriteCallback favoriteCallback2 = favoriteCallback;
                    if (favoriteCallback2 != null) {
                        favoriteCallback2.failure();
                    }
                    LogTools.dispatchAction("SimpleTracer", TAG, "", "onFailure");
                    th5.printStackTrace();
                }

                @Override
                public void onSuccess(int i3, RequestData requestData, ResponseData responseData) {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4420, (short) 2);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 2, new Object[]{this, Integer.valueOf(i3), requestData, responseData});
                        return;
                    }
                    FavoriteActionResponse result = (FavoriteActionResponse) responseData.getResult();
                    // Cache and membership are updated before success() runs, so the callback
                    // already sees the ids removed.
                    MoreUtils.updateFavoriteCache(1, arrayList);
                    for (String str : arrayList) {
                        FavoriteManager.getInstance().removeFavorite(str);
                    }
                    LogTools.dispatchAction("SimpleTracer", TAG, "", "onSuccess()   response = " + result);
                    FavoriteCallback favoriteCallback2 = favoriteCallback;
                    if (favoriteCallback2 != null) {
                        favoriteCallback2.success();
                    }
                }
            }).getRequestType();
        }
    }

    /**
     * Sends an MTA event named by str from an Impression. The impression's reportKey and parsed
     * reportParams form one nested map that also holds the current-page block; the reporter's
     * common params are merged at the top level afterwards. A null impression sends nothing.
     */
    public static void reportImpression(Impression impression, String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, (Object) impression, (Object) str);
            return;
        }
        if (impression != null) {
            String str2 = impression.reportKey;
            Map<String, Object> parseReportParamsAsObjects = ImpressionHelper.parseReportParamsAsObjects(impression.reportParams);
            HashMap hashMap = new HashMap();
            HashMap hashMap2 = new HashMap();
            hashMap2.put("", str2);
            if (parseReportParamsAsObjects != null) {
                hashMap2.putAll(parseReportParamsAsObjects);
            }
            hashMap.put("", hashMap2);
            HashMap hashMap3 = new HashMap();
            HashMap hashMap4 = new HashMap();
            // The current-page block nests the previous page id under ref_pg and adds the page
            // depth and current page id as strings.
            hashMap4.put("pgid", ReportCenter.getPrePageId());
            hashMap3.put("ref_pg", hashMap4);
            hashMap3.put("", "" + ReportCenter.getPageDepth());
            hashMap3.put("pgid", "" + PageIdProvider.getPageId());
            hashMap2.put("cur_pg", hashMap3);
            hashMap.putAll(ReportCenter.getReportProvider().getCommonParams());
            MTAReport.reportWithKeyValues(str, hashMap, "");
        }
    }

    /**
     * Fills the speed report params and binds them to the view as element "speed", then sends a
     * simple event. A null map is replaced by a new one; a non-null map is modified in place. A
     * null context does nothing.
     */
    public static void setupElementReport(PlayerContext playerContext, View view, Map<String, Object> map) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, playerContext, view, map);
            return;
        }
        if (playerContext == null) {
            return;
        }
        if (map == null) {
            map = new HashMap<>();
        }
        if (playerContext.getPlayerInfo() != null) {
            map.put("speed_rate", Float.valueOf(playerContext.getPlayerInfo().getSpeedPlayRatio()));
        }
        map.put("is_fullscr", 0);
        map.put("location", "");
        map.put("owner_id", AccountManager.getInstance().getInnerId());
        if (playerContext.getVideoInfo() != null) {
            VideoInfo videoInfo = playerContext.getVideoInfo();
            if (playerContext.getPlayerStyle() == PlayerStyle.LIVE_VIDEO) {
                // For live players hasSeekBack is 2 when the progress bar status is off and the
                // live status is not 5, and 1 otherwise; e.g. status off with live status 3 gives
                // 2, live status 5 gives 1. Live reports use the pid as item_id; other styles use
                // the vid.
                map.put("hasSeekBack", !playerContext.isLiveProgressBarStatus() && videoInfo.getLiveStatus() != 5 ? 2 : 1);
                map.put("pid", videoInfo.getPid());
                map.put("stream_id", videoInfo.getStreamId());
                map.put("item_id", videoInfo.getPid());
                map.put("item_type", "2");
            } else {
                map.put("item_id", videoInfo.getVid());
                map.put("item_type", "1");
            }
        }
        ReportCenter.getReportProvider().bindExposure(view);
        ReportCenter.getReportProvider().setElementId(view, "speed");
        ReportCenter.getReportProvider().setElementParams(view, map);
        ReportCenter.getReportProvider().reportSimpleEvent("", map);
    }

    /**
     * The class is used through its static members; the constructor only gives the redirector a
     * chance to observe the new instance.
     */
    public MoreUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4430, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Receives taps from the PiP and audio entries that buildMoreItemList builds; the PiP tap
     * passes the tapped view.
     */
    public interface PortraitMoreListener {
        void onAudioClick();

        void onPipClick(View view);
    }

    /**
     * Receives taps from the skip entry built by buildMoreItemList; the listener owns any change
     * to the skip setting.
     */
    public interface SkipClickListener {
        void onClick();
    }

    /**
     * Outcome of removeFavorites: exactly one of the two methods is called per request, and
     * neither is called for a null or empty list.
     */
    public interface FavoriteCallback {
        void failure();

        void success();
    }
}
