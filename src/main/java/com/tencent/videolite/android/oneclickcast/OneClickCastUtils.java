/*
 * Static helpers for one-click casting of live TV video to a DLNA device: the enable checks, the
 * last chosen device and last cast video, the dialogs around the feature, and a home-screen
 * shortcut that launches it. Persistent state lives in the ONE_CLICK_CAST shared preferences
 * (DeviceName, DeviceIP, UDN, and VideoInfo as Gson JSON), and each getter reads it fresh.
 * Process-wide state such as oneClickCastEnabled, shortcutDialog and loadingCancelled sits in
 * public static fields. Shortcut creation runs in stages: addHomeShortcut calls fetchShortcutJson
 * on an IO thread, picks one entry with findShortcutInfo, loads its icon and then pins it through
 * createPinnedShortcut, while refreshShortcutIcon reuses the same fetch to update a shortcut that
 * is already pinned. The cast checks compare the pid saved in preferences with DlnaPlayMgr's
 * current video.
 */
package com.tencent.videolite.android.oneclickcast;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.google.gson.Gson;
import com.tencent.qqlive.module.dlna.DeviceInfo;
import com.tencent.qqlive.module.dlna.DlnaHelper;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.dialog.ReportDialog;
import com.tencent.qqlive.share.util.ShareFileUtil;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.framework.dialog.DialogHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.literoute.OpenActivity;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.ArticlePlayerMgr;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.datamodel.model.AbsDlnaDevice;
import com.tencent.videolite.android.datamodel.model.DlnaVideoInfo;
import com.tencent.videolite.android.welsaren.WelsaRenPlayerMgr;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.image.request.ImageRequestBuilder2;
import app.image.loader.ImageLoader;
import app.config.flags.AppContextHolder;
import permission.PermissionManager;
import app.shared.modules.core.cast.OneClickCastOperationEvent;
import report.OneClickCastSettingChangeEvent;
import report.OneClickCastReporter;
import report.ReportAnchorThree;
import report.ReportBase;
import app.threading.ThreadDispatcher;
import app.ui.util.HashUtils;
import app.ui.util.TimeUtils;
import app.config.flags.KvConfig;
import app.config.flags.RemoteConfig;
import app.ai.digest.markdown.TvHomeLinkBuilder;
import app.route2.ActionUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

/**
 * Every member is static; the class keeps no instance state and is used only through its static
 * methods and fields.
 */
public class OneClickCastUtils {
    public static final String TAG = "OneClickCastUtils";
    public static final float ICON_SIZE_DP = 48.0f;
    /**
     * Delay before showLoadingDialog starts its loading animation.
     */
    public static final long SHORT_DELAY_MS = 200;
    public static final long MEDIUM_DELAY_MS = 5000;
    /**
     * Divisor that turns server time in milliseconds into whole minutes for the request timestamp
     * in fetchShortcutJson.
     */
    public static final long MINUTE_MS = 60000;
    public static final String CCTV_LIST_CACHE_KEY = "kv_tv_live_list";
    public static final String WEI_LIST_CACHE_KEY = "kv_wei_live_list";
    /**
     * Stored as the action_key extra of the intent that addHomeShortcut builds; hasPinnedShortcut
     * compares against it to tell this app's cast shortcut from other pinned shortcuts that carry
     * the same label.
     */
    public static final String HOME_SHORTCUT_URL =
            "zalnetia://pelvania.com/HomeActivity?home_tab_index=1&switch_tab=tv&isShortCutJump=true&channel_origin=live_shortcut";
    public static final int REQUEST_CODE = 12112;
    public static VideoInfo cachedVideoInfo;
    public static boolean castPending;
    /**
     * Holds the add-shortcut dialog while it is showing: showAddShortcutDialog sets it, its
     * dismiss listener clears it, and dismissDialog closes it.
     */
    public static CommonDialog shortcutDialog;
    public static boolean loadingCancelled;
    public static boolean castDialogShown;
    /**
     * castState and castMessage are read together by getCastStatusMessage, which hides the message
     * for the connecting, casting and not_in_use states.
     */
    public static String castState;
    public static String castMessage;

    /**
     * In-process on/off flag for the feature; showTurnOffDialog clears it together with the
     * persisted switch, and isOneClickCastAvailable requires it.
     */
    public static boolean oneClickCastEnabled = true;
    public static boolean reportShown = false;
    // Whether the floating cast window may open on its own; SearchTVActivity clears it on entry.
    public static boolean autoShowFloatWindow;
    /**
     * Definition name keys indexed by pid; applyDefinitionName looks them up with the saved pid.
     */
    public static Map<String, String> definitionNameMap = new HashMap<>();

    /**
     * Server-side switch, on only when the remote value equals 1; 1 is also the fallback argument
     * passed to getInt.
     */
    public static boolean isOneClickCastSwitchOn() {
        return RemoteConfig.getInt("one_click_cast_switch", "enable", 1) == 1;
    }

    /**
     * A context that is not live always counts as matching, so only live contexts are compared.
     * For live, the result is true only when DLNA has a current video whose pid equals the
     * context's pid; a missing video or pid gives false.
     */
    public static boolean isSameAsCastingVideo(PlayerContext playerContext) {
        if (!playerContext.isTvLive()) {
            return true;
        }
        if (DlnaPlayMgr.getInstance().getCurVideoInfo() != null && playerContext.getPid() != null) {
            return playerContext.getPid().equals(DlnaPlayMgr.getInstance().getCurVideoInfo().getPid());
        }
        return false;
    }

    /**
     * All three gates must pass: the remote switch, the persisted user switch in KvConfig, and the
     * in-process oneClickCastEnabled flag.
     */
    public static boolean isOneClickCastAvailable() {
        return isOneClickCastSwitchOn() && KvConfig.oneClickCastSwitch.get() && oneClickCastEnabled;
    }

    /**
     * Does nothing when no video with a pid is saved; otherwise opens the TV home link built from
     * the saved channel id and pid.
     */
    public static void openSavedVideo(Context context) {
        VideoInfo savedVideoInfo = getSavedVideoInfo();
        if (savedVideoInfo != null) {
            ActionUtils.openUrl(context, TvHomeLinkBuilder.buildTvHomeLink(savedVideoInfo.getChannelId(), savedVideoInfo.getPid()));
        }
    }

    /**
     * Copies only the fields a DLNA cast needs. circlePosterUrl is set only when both the
     * follow-actor item and its actor item exist; otherwise it keeps DlnaVideoInfo's default.
     */
    public static DlnaVideoInfo toDlnaVideoInfo(VideoInfo videoInfo) {
        DlnaVideoInfo dlnaVideoInfo = new DlnaVideoInfo();
        dlnaVideoInfo.isTvLive = videoInfo.isTvLive();
        dlnaVideoInfo.posterUrl = videoInfo.getAudioPosterUrl();
        if (videoInfo.getFollowActorItem() != null && videoInfo.getFollowActorItem().actorItem != null) {
            dlnaVideoInfo.circlePosterUrl = videoInfo.getFollowActorItem().actorItem.headUrl;
        }
        dlnaVideoInfo.tvTitle = videoInfo.getTvTitle();
        dlnaVideoInfo.channelId = videoInfo.getChannelId();
        dlnaVideoInfo.pid = videoInfo.getPid();
        return dlnaVideoInfo;
    }

    /**
     * The checks run in order and the first decisive one wins: not live gives false, remote switch
     * off gives false, user switch off gives true, a context pid equal to the saved pid gives
     * false, and only then is z returned. Example: a live video with both switches on, a saved pid
     * A and a context pid B returns z.
     */
    public static boolean needCastGuide(PlayerContext playerContext, boolean z) {
        if (!playerContext.isTvLive()) {
            return false;
        }
        if (!isOneClickCastSwitchOn()) {
            return false;
        }
        if (!((Boolean) KvConfig.oneClickCastSwitch.get()).booleanValue()) {
            return true;
        }
        if (isCurrentPid(playerContext.getPid())) {
            return false;
        }
        return z;
    }

    /**
     * Every condition must hold: the feature is available, a device name was saved, DLNA is either
     * idle or casting the saved video, the player is in normal screen style, no article float view
     * is due, and WelsaRenPlayerMgr has no player API. An empty saved name, which getDeviceName
     * returns when nothing is stored, blocks the window.
     */
    public static boolean canShowFloatingCast() {
        return isOneClickCastAvailable()
                && !TextUtils.isEmpty(getDeviceName())
                && (!DlnaPlayMgr.getInstance().isTVCasting() || isCastingCurrentVideo())
                && PlayerScreenStyleObserver.isNormalScreenStyle()
                && !ArticlePlayerMgr.needShowFloatView()
                && !WelsaRenPlayerMgr.getInstance().hasPlayerApi();
    }

    /**
     * Shows the add-shortcut prompt, keeps it in shortcutDialog so dismissDialog can close it, and
     * reports an impression. The positive button starts addHomeShortcut and reports 1; the
     * negative button reports 0.
     */
    public static CommonDialog showAddShortcutDialog(Context activityContext) {
        shortcutDialog =
            new CommonDialog.Builder(activityContext)
                    .setPriority(6)
                    .setContentText("添加手机桌面快捷方式")
                    .setMessage("是否添加一键投屏至系统桌面快捷方式？不启动App也可快捷投屏。")
                    .setButton(
                            DialogInterface.BUTTON_NEGATIVE,
                            "取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    OneClickCastReporter.reportClickEvent("toast_oneclick_cast_shortcut", "clck", "0");
                                }
                            })
                    .setButton(
                            DialogInterface.BUTTON_POSITIVE,
                            "添加",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    addHomeShortcut(activityContext);
                                    OneClickCastReporter.reportClickEvent("toast_oneclick_cast_shortcut", "clck", "1");
                                }
                            })
                    .setWindowAnimations(1)
                    .setButtonTextSize(DialogInterface.BUTTON_POSITIVE, 1)
                    .setButtonTextSize(DialogInterface.BUTTON_NEGATIVE, 1)
                    .setCancelableFlag(true)
                    .show();
        // The impression is reported as soon as show() returns, whether or not the user then taps
        // a button.
        OneClickCastReporter.reportClickEvent("toast_oneclick_cast_shortcut", "imp", "");

        // Clearing the static reference on dismiss keeps dismissDialog from acting on a dialog
        // that is already gone, and stops the static field from holding the activity context.
        shortcutDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                shortcutDialog = null;
            }
        });
        return shortcutDialog;
    }

    /**
     * 通过ShortcutInfo和PendingIntent创建一个固定快捷方式
     *
     * @param bitmap 图标
     */
    public static void createPinnedShortcut(Bitmap bitmap, Context context, String shortLabel, Intent pinnedIntent) {
        // A null context returns at once. Below Android O the method also does nothing, because
        // pinned shortcuts need API 26.
        if (context == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager manager = context.getSystemService(ShortcutManager.class);

            // The fixed id TvCastShortCut is what refreshShortcutIcon looks for when it updates
            // the pinned shortcut.
            ShortcutInfo info =
                    new ShortcutInfo.Builder(context, "TvCastShortCut")
                            .setShortLabel(shortLabel)
                            .setIcon(Icon.createWithBitmap(bitmap))
                            .setIntent(pinnedIntent)
                            .build();

            LogTools.logVerbose2(TAG, "onSuccess: 快捷方式投屏 创建固定的快捷方式 ");
            // The callback PendingIntent carries the result intent for this shortcut;
            // FLAG_UPDATE_CURRENT replaces the extras of an earlier pending intent with the same
            // request code 0.
            PendingIntent shortcutCallbackIntent =
                    PendingIntent.getBroadcast(
                            context,
                            0,
                            manager.createShortcutResultIntent(info),
                            PendingIntent.FLAG_UPDATE_CURRENT);
            // The exception is caught broadly, so a failed pin request is only logged and the
            // steps after it still run.
            try {
                manager.requestPinShortcut(info, shortcutCallbackIntent.getIntentSender());
            } catch (Exception e) {
                LogTools.logVerboseWithThrowable(TAG, e, "异步请求快捷方式后，app可能到了后台，调用该API会IllegalStateException");
            }

            // These run whether or not the pin request threw, since any exception was caught
            // above.
            PictureInPictureModeObserver.interceptOnUserLeave();
            EventBus.getDefault().post(new ReportAnchorThree());
        }
    }

    /**
     * Writes to the ONE_CLICK_CAST preferences with apply(), which commits asynchronously;
     * getDeviceIp reads the same key.
     */
    public static void saveDeviceIp(String deviceIp) {
        SharedPreferences.Editor editor =
                AppContextHolder.getAppContext()
                        .getSharedPreferences("ONE_CLICK_CAST", Context.MODE_PRIVATE)
                        .edit();
        editor.putString("DeviceIP", deviceIp);
        editor.apply();
    }

    /**
     * Overwrites only the name and leaves the UDN as it is, unlike saveDevice.
     * getDeviceDisplayName calls this to keep the stored name in step with the device's friendly
     * name.
     */
    public static void saveDeviceName(String deviceName) {
        SharedPreferences.Editor editor =
                AppContextHolder.getAppContext()
                        .getSharedPreferences("ONE_CLICK_CAST", Context.MODE_PRIVATE)
                        .edit();
        editor.putString("DeviceName", deviceName);
        editor.apply();
    }

    /**
     * The same rounded drawable serves as both placeholder and error image; the corner radius is
     * given in dp and converted to pixels.
     */
    public static void loadChannelIcon(LiteImageView imageView, String iconUrl, float cornerDp) {
        ImageRequestBuilder2.create()
                .setError(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                .loadStringWithScale(imageView, iconUrl, ImageView.ScaleType.CENTER_CROP)
                .setRoundedCorners(AppUtils.dip2px(cornerDp))
                .execute();
    }

    /**
     * Prompt whose positive button opens the app's permission settings; the negative button has no
     * listener.
     */
    public static void showSettingsDialog(Activity activity, String title, String message) {
        new CommonDialog.Builder(activity)
                .setPriority(6)
                .setContentText(title)
                .setMessage(message)
                .setButton(DialogInterface.BUTTON_NEGATIVE, "取消", null)
                .setButton(
                        DialogInterface.BUTTON_POSITIVE,
                        "去设置",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PermissionManager.openPermissionSettings(activity);
                            }
                        })
                .setWindowAnimations(1)
                .setButtonTextSize(DialogInterface.BUTTON_POSITIVE, 1)
                .setButtonTextSize(DialogInterface.BUTTON_NEGATIVE, 1)
                .setCancelableFlag(true)
                .setNoTitle(true)
                .setUseDialogFlag(true)
                .show();
    }

    /**
     * Returns null without showing anything when the activity is null or finishing.
     * allowBackCancel only chooses the dimmed or undimmed style; whether the back key or an
     * outside touch cancels is set by autoDismiss.
     */
    public static Dialog showLoadingDialog(
            Activity activity,
            String messageText,
            boolean autoDismiss,
            boolean allowBackCancel) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        Dialog dialog;
        if (allowBackCancel) {
            dialog = new ReportDialog(activity, R.style.DialogFadeInFadeOut);
        } else {
            dialog = new ReportDialog(activity, R.style.DialogFadeInFadeOutNoDim);
        }
        dialog.setContentView(LayoutInflater.from(activity).inflate(R.layout.layout_loading_dialog_with_cancel, null));

        final LoadingFlashView loadingFlashView = dialog.findViewById(R.id.loading_anim);
        loadingFlashView.setWhiteAnimationFile();

        // The animation starts through the handler SHORT_DELAY_MS after the dialog is built, not
        // immediately.
        HandlerUtils.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        loadingFlashView.startAnimation(null);
                    }
                },
                SHORT_DELAY_MS);
        TextView loadingTip = dialog.findViewById(R.id.loading_tip);
        loadingTip.setText(messageText);

        TextView loadingCancel = dialog.findViewById(R.id.loading_cancel);
        final Dialog cancelDialog = dialog;
        loadingCancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogHelper.dismissDialog(cancelDialog);
                        // Callers learn of a user cancel through this static flag; this method
                        // sets it to true but never resets it.
                        loadingCancelled = true;
                        EventCollector.getInstance().onViewClicked(view);
                    }
                });
        dialog.setCanceledOnTouchOutside(autoDismiss);
        dialog.setCancelable(autoDismiss);
        DialogHelper.showDialog(dialog);
        return dialog;
    }

    /**
     * Shows the turn-off confirmation and reports its impression; the returned dialog is not
     * stored in shortcutDialog.
     */
    public static CommonDialog showTurnOffDialog(Context activityContext, ImageView switchView) {
        CommonDialog turnoffDialog =
            new CommonDialog.Builder(activityContext)
                    .setPriority(6)
                    .setMessage("关闭后您此前添加的电视频道一键投屏快捷入口将会隐藏，是否确认关闭？")
                    .setButton(
                            DialogInterface.BUTTON_POSITIVE,
                            "关闭",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Turning off updates the switch image, the persisted KvConfig
                                    // switch and the in-process flag together, so
                                    // isOneClickCastAvailable returns false right away; the three
                                    // events then announce the change.
                                    switchView.setImageResource(R.drawable.switch_off);
                                    KvConfig.oneClickCastSwitch.set(false);
                                    oneClickCastEnabled = false;
                                    EventBus.getDefault().post(new ReportBase());
                                    EventBus.getDefault().post(new OneClickCastOperationEvent(true));
                                    EventBus.getDefault().post(new OneClickCastSettingChangeEvent(false));
                                    OneClickCastReporter.reportClickEvent("dialog_oneclick_cast_off", "clck", "0");
                                }
                            })
                    .setButton(
                            DialogInterface.BUTTON_NEGATIVE,
                            "保留",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    OneClickCastReporter.reportClickEvent("dialog_oneclick_cast_off", "clck", "1");
                                }
                            })
                    .setWindowAnimations(1)
                    .setButtonTextSize(DialogInterface.BUTTON_POSITIVE, 1)
                    .setButtonTextSize(DialogInterface.BUTTON_NEGATIVE, 1)
                    .setCancelableFlag(true)
                    .show();
        OneClickCastReporter.reportClickEvent("dialog_oneclick_cast_off", "imp", "");
        return turnoffDialog;
    }

    /**
     * Stores name and UDN in one apply(), so getDeviceName and getDeviceUdn2 refer to the same
     * device.
     */
    public static void saveDevice(String deviceName, String deviceUdn) {
        SharedPreferences.Editor editor =
                AppContextHolder.getAppContext()
                        .getSharedPreferences("ONE_CLICK_CAST", Context.MODE_PRIVATE)
                        .edit();
        editor.putString("DeviceName", deviceName);
        editor.putString("UDN", deviceUdn);
        editor.apply();
    }

    /**
     * Looks up by the saved pid, not by videoInfo's own pid. Nothing changes when no pid is saved,
     * the map has no entry for it, or videoInfo is null.
     */
    public static void applyDefinitionName(VideoInfo videoInfo) {
        String pid = getSavedPid();
        if (!TextUtils.isEmpty(pid)) {
            if (definitionNameMap.containsKey(pid) && videoInfo != null) {
                videoInfo.setDefinitionNameKey(definitionNameMap.get(pid));
            }
        }
    }

    /**
     * Thin alias for findShortcutInfo.
     */
    public static JSONObject findCastShortcutData(JSONObject jsonObject) {
        return findShortcutInfo(jsonObject);
    }

    public static boolean listLoaded = false;
    public static boolean shortcutInfoLoaded = false;
    // Set when the app is opened from the cast shortcut; cleared once the shortcut cast is handled.
    public static boolean shortcutPrompted = false;

    public static String KEY_LIST_CCTV = "CCTV_LIVE_LIST";
    public static String KEY_LIST_WEI = "WEI_LIVE_LIST";
    /**
     * WEI_LIST_URL is used in debug mode and CCTV_LIST_URL otherwise; fetchShortcutJson makes that
     * choice.
     */
    public static String CCTV_LIST_URL =
            "https://s.castapp.example/api/x/wuji/appid/YOUR_APP_ID_1/appkey/YOUR_APP_KEY_1/list.json";
    public static String WEI_LIST_URL =
            "https://s.castapp.example/api/x/wuji/appid/YOUR_APP_ID_2/appkey/YOUR_APP_KEY_2/list.json";
    /**
     * Matched against each entry's _id in findShortcutInfo; the same debug rule as for the list
     * URLs picks one of them.
     */
    public static String CCTV_SHORTCUT_ID = "64e5d70aa4663c00069135cc";
    public static String WEI_SHORTCUT_ID = "64e57d16df17bb00064f4b6c";

    /**
     * Fetches the shortcut list over HTTP on the calling thread, so it has to run off the Android
     * main thread, as addHomeShortcut and refreshShortcutIcon arrange. A successful body is cached
     * in KvConfig for the current environment; on an IOException the last cached body is returned
     * instead.
     */
    public static StringBuilder fetchShortcutJson() {
        // Debug mode needs both a debug build and a non-zero kvEnv; it selects WEI_LIST_URL and
        // the debug cache, otherwise CCTV_LIST_URL and the release cache.
        boolean isDebug =
                AppContextHolder.isDebug() && KvConfig.kvEnv.get() != 0;
        String listUrl = isDebug ? WEI_LIST_URL : CCTV_LIST_URL;
        try {
            // The timestamp is server time in whole minutes, so the URL stays the same within a
            // minute and changes at each minute boundary. Example: 125,000 ms divided by 60,000
            // gives 2.
            String requestUrl = listUrl + "?timestamp=" + TimeUtils.getServerTimeMillis() / MINUTE_MS;
            LogTools.logVerbose2("TAG", "getJsonStringBuilder: 快捷方式投屏 时间戳 " + requestUrl);
            URL url = new URL(requestUrl);
            StringBuilder resultBuilder = new StringBuilder();
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.connect();

            InputStream stream = conn.getInputStream();
            BufferedReader in = new BufferedReader(new InputStreamReader(stream));
            String readString;
            // readLine drops line breaks and the loop appends without them, so the result is the
            // body with its lines joined together.
            while ((readString = in.readLine()) != null) {
                resultBuilder.append(readString);
            }
            stream.close();
            // The cache is written only after the whole body has been read, so a failed read
            // leaves the previous cached copy in place.
            if (isDebug) {
                KvConfig.dlnaShortcutJsonDebug.set(resultBuilder.toString());
            } else {
                KvConfig.dlnaShortcutJsonRelease.set(resultBuilder.toString());
            }

            return resultBuilder;
        } catch (IOException e) {
            LogTools.logVerbose2("TAG", "getJsonStringBuilder: 快捷方式投屏 " + e.getMessage());
            // fall back to the last cached list
            return isDebug
                    ? new StringBuilder(KvConfig.dlnaShortcutJsonDebug.get())
                    : new StringBuilder(KvConfig.dlnaShortcutJsonRelease.get());
        }
    }

    /**
     * Replaces the tracked dialog without dismissing the one held before.
     */
    public static CommonDialog setShortcutDialog(CommonDialog dialog) {
        shortcutDialog = dialog;
        return shortcutDialog;
    }

    /**
     * Dismisses the dialog held in shortcutDialog, if any.
     */
    public static void dismissDialog() {
        if (shortcutDialog != null) {
            DialogHelper.dismissDialog(shortcutDialog);
        }
    }

    /**
     * Delegates to hasPinnedShortcut.
     */
    public static boolean hasShortcutLabeled(Context context, String label) {
        return hasPinnedShortcut(context, label);
    }

    /**
     * Delegates to createPinnedShortcut.
     */
    public static void pinShortcut(Bitmap bitmap, Context context, String label, Intent pinnedIntent) {
        createPinnedShortcut(bitmap, context, label, pinnedIntent);
    }

    /**
     * Returns the first element of data whose _id equals the environment's shortcut id, or null
     * when none matches or data is missing. A JSONException is printed, not rethrown.
     */
    public static JSONObject findShortcutInfo(JSONObject jsonObject) {
        try {
            boolean isDebug =
                    AppContextHolder.isDebug() && KvConfig.kvEnv.get() != 0;
            String shortcutId = isDebug ? WEI_SHORTCUT_ID : CCTV_SHORTCUT_ID;
            JSONArray dataArray = jsonObject.getJSONArray("data");
            for (int index = 0; index < dataArray.length(); index++) {
                JSONObject json = (JSONObject) dataArray.get(index);
                // An element without _id throws JSONException, which ends the whole search with
                // null instead of skipping that element.
                if (json.get("_id").equals(shortcutId)) {
                    LogTools.logVerbose2("TAG", "getShortCutInfo: 快捷方式投屏 获取到信息");
                    return (JSONObject) dataArray.get(index);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * False when the context or its video info is null; otherwise the video's own canCastScreen
     * decides.
     */
    public static boolean canCastScreen2(PlayerContext playerContext) {
        if (playerContext != null && playerContext.getVideoInfo() != null) {
            return playerContext.getVideoInfo().canCastScreen();
        }
        return false;
    }

    /**
     * Below Android O nothing happens. The launch intent sends OpenActivity to HOME_SHORTCUT_URL.
     * The fetch, the JSON parse and the icon load run on the IO thread, and pinning happens from
     * the image callback.
     */
    public static void addHomeShortcut(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent launchIntent = new Intent();
            launchIntent.setClass(context, OpenActivity.class);
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            launchIntent.putExtra("action_key", HOME_SHORTCUT_URL);
            launchIntent.setAction(Intent.ACTION_VIEW);

            ThreadDispatcher.getInstance()
                    .runOnIoThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    // An empty body, whether from the network or from the cache
                                    // fallback, ends the attempt with only a log entry.
                                    StringBuilder resultBuilder = fetchShortcutJson();
                                    if (TextUtils.isEmpty(resultBuilder.toString())) {
                                        LogTools.logVerbose2("TAG", "run: 快捷方式投屏 获取信息空");
                                        return;
                                    }
                                    try {
                                        JSONObject json = new JSONObject(resultBuilder.toString());
                                        JSONObject data = findCastShortcutData(json);
                                        if (data == null) {
                                            LogTools.logVerbose2("TAG", "run: 快捷方式投屏 匹配不到信息");
                                            return;
                                        }
                                        String title;
                                        String icon;

                                        // get() throws JSONException when title or icon is
                                        // missing, which is caught below.
                                        title = data.get("title").toString();
                                        icon = data.get("icon").toString();

                                        // A shortcut already pinned with this title and the same
                                        // action_key stops the flow with a toast instead of
                                        // pinning a duplicate.
                                        if (hasShortcutLabeled(context, title)) {
                                            String toastText = title + "快捷方式已添加至主屏幕";
                                            ToastHelper.showShortToast(context, toastText);
                                            return;
                                        }
                                        ImageLoader.loadUrl(
                                                icon,
                                                new ImageLoader.ResultCallback() {
                                                    @Override
                                                    public void onSuccess(Bitmap bitmap, String url) {
                                                        // The icon is also saved to the external cache under
                                                        // the MD5 of its URL so onFail can pin with that
                                                        // copy later; a download failure is printed and
                                                        // pinning still goes ahead with the loaded bitmap.
                                                        String fileImagePathMD5 = HashUtils.stringMd5(url);
                                                        File imageFile = new File(context.getExternalCacheDir(), fileImagePathMD5);
                                                        try {
                                                            ShareFileUtil.downloadFile(url, imageFile.getPath());
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        pinShortcut(bitmap, context, title, launchIntent);
                                                    }

                                                    @Override
                                                    public void onFail(String url) {
                                                        // load local
                                                        String fileImagePathMD5 = HashUtils.stringMd5(url);
                                                        File imageFile = new File(context.getExternalCacheDir(), fileImagePathMD5);
                                                        // When the network image fails and no cached file
                                                        // exists, no shortcut is pinned and nothing is
                                                        // reported.
                                                        if (imageFile.exists()) {
                                                            Bitmap loadBitmap =
                                                                    BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                                                            pinShortcut(loadBitmap, context, title, launchIntent);
                                                        }
                                                    }

                                                    @Override
                                                    public void onCancel(String url) {}
                                                });
                                    } catch (JSONException e) {
                                        LogTools.logVerbose2("TAG", "run: 快捷方式投屏 " + e.getMessage());
                                        e.printStackTrace();
                                    }
                                }
                            });
        }
    }

    /**
     * Fetches the shortcut entry again and, once its icon loads, rebuilds each pinned shortcut
     * with id TvCastShortCut using the new title and icon while keeping its intent. Icon failures
     * and any exception are ignored, so the existing shortcut stays as it was.
     */
    public static void refreshShortcutIcon(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ThreadDispatcher.getInstance()
                    .runOnIoThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    StringBuilder resultBuilder = fetchShortcutJson();
                                    if (resultBuilder == null || TextUtils.isEmpty(resultBuilder.toString())) {
                                        return;
                                    }
                                    try {
                                        JSONObject json = new JSONObject(resultBuilder.toString());
                                        JSONObject data = findCastShortcutData(json);
                                        if (data == null) {
                                            return;
                                        }
                                        String title;
                                        String icon;

                                        title = data.get("title").toString();
                                        icon = data.get("icon").toString();

                                        ImageLoader.loadUrl(
                                                icon,
                                                new ImageLoader.ResultCallback() {
                                                    @Override
                                                    public void onSuccess(Bitmap bitmap, String url) {
                                                        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
                                                        List<ShortcutInfo> shortcuts = shortcutManager.getPinnedShortcuts();
                                                        List<ShortcutInfo> newShortJobs = new ArrayList<>();
                                                        // Only shortcuts whose id is TvCastShortCut are
                                                        // rebuilt; when none is pinned, updateShortcuts
                                                        // receives an empty list.
                                                        for (ShortcutInfo info : shortcuts) {
                                                            if (info.getId().equals("TvCastShortCut")) {
                                                                newShortJobs.add(
                                                                        new ShortcutInfo.Builder(context, "TvCastShortCut")
                                                                                .setShortLabel(title)
                                                                                .setIcon(Icon.createWithBitmap(bitmap))
                                                                                .setIntent(info.getIntent())
                                                                                .build());
                                                            }
                                                        }
                                                        shortcutManager.updateShortcuts(newShortJobs);
                                                    }

                                                    @Override
                                                    public void onFail(String url) {}

                                                    @Override
                                                    public void onCancel(String url) {}
                                                });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
        }
    }

    /**
     * True only on Android O and above when a pinned shortcut has exactly this short label and an
     * intent whose action_key extra equals HOME_SHORTCUT_URL; a shortcut with the same name but
     * another target does not count.
     */
    public static boolean hasPinnedShortcut(Context context, String label) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            for (ShortcutInfo shortcutInfo : shortcutManager.getPinnedShortcuts()) {
                CharSequence label2 = shortcutInfo.getShortLabel();
                if (label2 != null && TextUtils.equals(label2, label)) {
                    Intent intent = shortcutInfo.getIntent();
                    if (intent != null
                            && TextUtils.equals(HOME_SHORTCUT_URL, intent.getStringExtra("action_key"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * An empty or null pid is never current; otherwise it is compared with the pid parsed from the
     * saved VideoInfo, which is null when nothing is saved.
     */
    public static boolean isCurrentPid(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return str.equals(getSavedPid());
    }

    /**
     * True only when DLNA has a current video with a non-empty pid equal to the saved pid and
     * DlnaPlayMgr reports that it is casting.
     */
    public static boolean isCastingCurrentVideo() {
        return DlnaPlayMgr.getInstance().getCurVideoInfo() != null
                && !TextUtils.isEmpty(DlnaPlayMgr.getInstance().getCurVideoInfo().getPid())
                && DlnaPlayMgr.getInstance().getCurVideoInfo().getPid().equals(getSavedPid())
                && DlnaPlayMgr.getInstance().isCasting();
    }

    /**
     * Requires a current DLNA video, a non-empty argument and a play device with a UDN. Then the
     * argument is compared with getSavedPid() and the play device's UDN with the stored UDN, and
     * both must match.
     */
    public static boolean isCastingCurrentVideoTo(String compareDeviceUdn) {
        VideoInfo savedVideoInfo = DlnaPlayMgr.getInstance().getCurVideoInfo();
        if (savedVideoInfo != null
                && !TextUtils.isEmpty(compareDeviceUdn)
                && !TextUtils.isEmpty(DlnaPlayMgr.getInstance().getPlayDevice().getDeviceUdn())) {
            boolean hasPlayer = compareDeviceUdn.equals(getSavedPid());

            boolean isCurrentDevice =
                    DlnaPlayMgr.getInstance().getPlayDevice().getDeviceUdn().equals(getDeviceUdn2());
            if (hasPlayer && isCurrentDevice) {
                return true;
            }
        }
        return false;
    }

    /**
     * First syncs the stored name with the device's current friendly name when DlnaHelper knows
     * the stored UDN, then prefers a rename set for that UDN over the stored name.
     */
    @Nullable
    public static String getDeviceDisplayName() {
        if (DlnaHelper.getDeviceInfo(getDeviceUdn2()) != null) {
            String deviceNameLatest =
                    DlnaHelper.getDeviceInfo(getDeviceUdn2()).getDeviceFriendlyName();
            // The stored name is rewritten only when it differs, so an unchanged name costs no
            // preferences write.
            if (getDeviceName() != null && !getDeviceName().equals(deviceNameLatest)) {
                saveDeviceName(deviceNameLatest);
            }
        }
        String deviceUdn = getDeviceUdn2();
        if (!TextUtils.isEmpty(deviceUdn) && !TextUtils.isEmpty(DeviceInfo.getRenameDeviceName(deviceUdn))) {
            return DeviceInfo.getRenameDeviceName(deviceUdn);
        } else {
            return getDeviceName();
        }
    }

    /**
     * Like the other getters, reads a fresh value from ONE_CLICK_CAST, with an empty string as the
     * default.
     */
    @Nullable
    public static String getChannelName() {
        SharedPreferences sp =
                AppContextHolder.getAppContext()
                        .getSharedPreferences("ONE_CLICK_CAST", Context.MODE_PRIVATE);
        return sp.getString("ChannelName", "");
    }

    /**
     * Returns an empty string, not null, when no name is stored; canShowFloatingCast treats that
     * as no chosen device.
     */
    @Nullable
    public static String getDeviceName() {
        SharedPreferences sp =
                AppContextHolder.getAppContext()
                        .getSharedPreferences("ONE_CLICK_CAST", Context.MODE_PRIVATE);
        return sp.getString("DeviceName", "");
    }

    @Nullable
    public static String getDeviceIp() {
        SharedPreferences sp =
                AppContextHolder.getAppContext()
                        .getSharedPreferences("ONE_CLICK_CAST", Context.MODE_PRIVATE);
        return sp.getString("DeviceIP", "");
    }

    @Nullable
    public static String getChannelIcon() {
        SharedPreferences sp =
                AppContextHolder.getAppContext()
                        .getSharedPreferences("ONE_CLICK_CAST", Context.MODE_PRIVATE);
        return sp.getString("ChannelIcon", "");
    }

    /**
     * Returns only the host part of the device's location URL, without scheme, port or path; null
     * when the device or its URL is missing.
     */
    @Nullable
    public static String getAbsDeviceHost(AbsDlnaDevice info) {
        String host = null;
        if (info != null) {
            String locationUrl = info.getLocationUrl();
            if (!TextUtils.isEmpty(locationUrl)) {
                host = Uri.parse(locationUrl).getHost();
            }
        }
        return host;
    }

    /**
     * Same as getAbsDeviceHost, but for a DeviceInfo.
     */
    @Nullable
    public static String getDeviceHost(DeviceInfo info) {
        String host = null;
        if (info != null) {
            String locationUrl = info.getLocationUrl();
            if (!TextUtils.isEmpty(locationUrl)) {
                host = Uri.parse(locationUrl).getHost();
            }
        }
        return host;
    }

    /**
     * UDN of the last chosen device as written by saveDevice; an empty string when none is stored.
     */
    @Nullable
    public static String getDeviceUdn2() {
        SharedPreferences sp =
                AppContextHolder.getAppContext()
                        .getSharedPreferences("ONE_CLICK_CAST", Context.MODE_PRIVATE);
        return sp.getString("UDN", "");
    }

    /**
     * Returns an empty string for connecting, casting and not_in_use, and castMessage for any
     * other state, including a null state; castMessage itself may be null.
     */
    public static String getCastStatusMessage() {
        if ("connecting".equals(castState) || "casting".equals(castState) || "not_in_use".equals(castState)) {
            return "";
        }
        return castMessage;
    }

    /**
     * Each call reads and parses the stored JSON again. A missing entry parses to null, and a
     * video without a pid counts as absent. The returned object has its definition name applied.
     */
    @Nullable
    public static VideoInfo getSavedVideoInfo() {
        SharedPreferences sp =
                AppContextHolder.getAppContext()
                        .getSharedPreferences("ONE_CLICK_CAST", Context.MODE_PRIVATE);
        String videoinfoStr = sp.getString("VideoInfo", null);
        Gson gson = new Gson();
        VideoInfo videoInfo = gson.fromJson(videoinfoStr, VideoInfo.class);
        if (videoInfo != null && !TextUtils.isEmpty(videoInfo.getPid())) {
            applyDefinitionName(videoInfo);
            return videoInfo;
        }
        return null;
    }

    /**
     * Parses the stored VideoInfo without requiring a pid, so a saved video that lacks a pid can
     * still yield its channel id.
     */
    @Nullable
    public static String getSavedChannelId() {
        SharedPreferences sp =
                AppContextHolder.getAppContext()
                        .getSharedPreferences("ONE_CLICK_CAST", Context.MODE_PRIVATE);
        String videoinfoStr = sp.getString("VideoInfo", null);
        Gson gson = new Gson();
        VideoInfo videoInfo = gson.fromJson(videoinfoStr, VideoInfo.class);
        if (videoInfo != null && !TextUtils.isEmpty(videoInfo.getChannelId())) {
            return videoInfo.getChannelId();
        }
        return null;
    }

    /**
     * Source of the saved pid for isCurrentPid, isCastingCurrentVideo, isCastingCurrentVideoTo and
     * applyDefinitionName; each call costs one preferences read and one Gson parse.
     */
    @Nullable
    public static String getSavedPid() {
        SharedPreferences sp =
                AppContextHolder.getAppContext()
                        .getSharedPreferences("ONE_CLICK_CAST", Context.MODE_PRIVATE);
        String videoinfoStr = sp.getString("VideoInfo", null);
        Gson gson = new Gson();
        VideoInfo videoInfo = gson.fromJson(videoinfoStr, VideoInfo.class);
        if (videoInfo != null && !TextUtils.isEmpty(videoInfo.getPid())) {
            return videoInfo.getPid();
        }
        return null;
    }
}
