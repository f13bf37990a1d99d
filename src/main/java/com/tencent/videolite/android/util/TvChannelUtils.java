/*
 * Pins home-screen shortcuts that open one TV channel, and works only on Android O and later.
 * addChannelShortcut is the entry point: it clears any stashed request, stops if a matching
 * shortcut is already pinned, then checks the shortcut permission. If that check returns -1, it
 * shows a settings dialog and stores the request in the static pending fields so
 * restorePendingShortcut can replay it later. Otherwise addDesktopShortcut loads the icon image
 * asynchronously, and the loaded bitmap flows through pinShortcutWithBitmap into
 * requestPinShortcut, which asks ShortcutManager to pin it and then clears the pending fields.
 */
package com.tencent.videolite.android.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.share.util.ShareFileUtil;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.component.literoute.OpenActivity;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.utils.PendingFlagUtils;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;

import java.io.File;
import java.util.List;

import app.image.loader.ImageLoader;
import app.shared.lib.core.permission.PermissionSettingPage;
import app.shared.lib.core.permission.ShortcutPermission;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.share.util.ImageDownloader;

public class TvChannelUtils {

    public static final String TAG = "TvChannelUtils";

    /**
     * Request code handed to PermissionSettingPage.open when the user taps the settings button in
     * showPermissionDialog.
     */
    public static final int REQUEST_CODE = 251111;

    /**
     * Base of the "action_key" extra; "&channel=<id>&pid=<pid>" is appended, e.g. channel "c1" and
     * pid "p9" give base + "&channel=c1&pid=p9". isShortcutPinned rebuilds the same string to
     * recognise a shortcut, so both builders must stay identical.
     */
    public static final String HOME_SHORTCUT_URI = "zalnetia://pelvania.com/HomeActivity?switch_tab=tv&channel_origin=tvpid_shortcut";

    /**
     * Shared static state for a request stashed while the permission is missing: written only in
     * addChannelShortcut's -1 branch, blanked by clearPendingShortcut and read by
     * restorePendingShortcut.
     */
    public static String pendingChannelId;
    public static String pendingPid;
    public static String pendingTitle;
    public static String pendingDecorUrl;

    /**
     * The pid becomes the shortcut id, so pinning the same pid twice targets the same shortcut id.
     */
    public static void pinShortcutWithBitmap(Bitmap bitmap, Context context, String title, String pid, Intent shortcutIntent) {
        // When a redirector exists for this number pair, the call goes to it with the same
        // arguments and the body is skipped; every method in this class starts the same way.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11053, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, bitmap, context, title, pid, shortcutIntent);
            return;
        }
        requestPinShortcut(bitmap, context, title, pid, shortcutIntent);
    }

    /**
     * 清除暂存的待添加快捷方式数据
     */
    public static void clearPendingShortcut() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11053, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8);
            return;
        }
        // Blanked to "" rather than null; restorePendingShortcut uses TextUtils.isEmpty, which
        // treats both as empty.
        pendingChannelId = "";
        pendingPid = "";
        pendingTitle = "";
        pendingDecorUrl = "";
    }

    /**
     * 恢复因缺少权限而暂存的快捷方式添加请求
     */
    public static void restorePendingShortcut(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11053, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, context);
            return;
        }
        // Replays only when channel id, pid and title are all set; an empty icon URL still reaches
        // addDesktopShortcut, which then shows the failure toast. The permission check is skipped
        // here, so the request is not stashed again.
        if (!TextUtils.isEmpty(pendingChannelId) && !TextUtils.isEmpty(pendingPid) && !TextUtils.isEmpty(pendingTitle)) {
            addDesktopShortcut(context, pendingChannelId, pendingPid, pendingTitle, pendingDecorUrl);
        }
    }

    public static void addDesktopShortcut(Context context, String channelId, String pid, String title, String desktopDecorUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11053, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, context, channelId, pid, title, desktopDecorUrl);
            return;
        }
        // The duplicate check runs before the icon URL check, so an already-pinned channel gets
        // the "already added" toast even without an icon URL.
        if (TvChannelUtils.isShortcutPinned(context, title, channelId, pid)) {
            ToastHelper.showShortToast(context, "您已经添加该频道桌面图标");
            return;
        }

        // The shortcut icon comes only from this URL, so without it nothing can be pinned.
        if (TextUtils.isEmpty(desktopDecorUrl)) {
            ToastHelper.showShortToast(context, "添加图标失败，请稍后再试");
            return;
        }

        // Below Android O the method ends here silently, with no toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent shortcutIntent = new Intent();
            shortcutIntent.setClass(context, OpenActivity.class);
            shortcutIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Same "action_key" format as isShortcutPinned, which lets the pinned shortcut be
            // matched later.
            shortcutIntent.putExtra("action_key", HOME_SHORTCUT_URI + "&channel=" + channelId + "&pid=" + pid);
            shortcutIntent.setAction(Intent.ACTION_VIEW);

            // Success continues to pinning, cancel only logs, and failure shows a toast and logs.
            // The instance initializer passes the captured values to a redirector without
            // returning.
            ImageLoader.loadUrl(desktopDecorUrl, new ImageLoader.ResultCallback() {
                {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11050, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, this, context, title, pid, shortcutIntent);
                    }
                }

                @Override
                public void onSuccess(Bitmap bitmap, String decorUrl) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11050, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, bitmap, decorUrl);
                        return;
                    }
                    // Stores a copy of the image in the external cache directory under the name
                    // from ImageDownloader.getFileName. If that directory is null, the callback
                    // returns without pinning at all.
                    String params = ImageDownloader.getFileName(decorUrl);
                    File defaultFile = context.getExternalCacheDir();
                    if (defaultFile == null) {
                        return;
                    }
                    File saveFile = new File(defaultFile, params);

                    try {
                        // A download exception is only printed; pinning still goes ahead.
                        ShareFileUtil.downloadFile(decorUrl, saveFile.getPath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The icon is built from the bitmap already loaded in memory, not from the
                    // saved file.
                    pinShortcutWithBitmap(bitmap, context, title, pid, shortcutIntent);
                }

                @Override
                public void onCancel(String decorUrl) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11050, (short) 4);
                    if (redirector != null) {
                        redirector.redirect((short) 4, this, decorUrl);
                        return;
                    }
                    LogTools.logInfo2(TvChannelUtils.TAG, "desktopDecorUrl onCancel" + decorUrl);
                }

                @Override
                public void onFail(String decorUrl) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11050, (short) 3);
                    if (redirector != null) {
                        redirector.redirect((short) 3, this, decorUrl);
                        return;
                    }
                    ToastHelper.showShortToast(context, "添加图标失败，请稍后再试");
                    LogTools.logInfo2(TvChannelUtils.TAG, "desktopDecorUrl onFail: " + decorUrl);
                }
            });
        }
    }

    /**
     * 频道页把频道添加到桌面入口
     * @param context Activity
     * @param channelId 频道的统一id
     * @param pid       频道的pid
     * @param title     频道的标题
     * @param desktopDecorUrl 快捷方式图标的地址
     */
    public static void addChannelShortcut(Activity context, String channelId, String pid, String title, String desktopDecorUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11053, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, context, channelId, pid, title, desktopDecorUrl);
            return;
        }
        // Clearing first means a request stashed earlier for another channel cannot be replayed in
        // place of this one.
        clearPendingShortcut();
        if (TvChannelUtils.isShortcutPinned(context, title, channelId, pid)) {
            ToastHelper.showShortToast(context, "您已经添加该频道桌面图标");
            return;
        }
        // Result 2 shows a "tried to add, check your home screen or enable the permission" dialog
        // and still falls through to addDesktopShortcut. Result -1 shows a permission request
        // dialog, stashes the request and returns. Any other value goes straight to
        // addDesktopShortcut.
        int hasPermissions = ShortcutPermission.check(context);
        if (hasPermissions == 2 || hasPermissions == -1) {
            if (hasPermissions == 2) {
                showPermissionDialog(context, "已尝试添加至手机桌面", "请到手机桌面查看是否添加成功。如添加失败，请前往系统设置开启央视频使用“创建桌面快捷方式”权限。");
            } else {
                showPermissionDialog(context, "权限申请", "需要允许央视频使用“创建桌面快捷方式”权限，以便向桌面添加快捷方式。");
                pendingChannelId = channelId;
                pendingPid = pid;
                pendingTitle = title;
                pendingDecorUrl = desktopDecorUrl;
                return;
            }
        }

        addDesktopShortcut(context, channelId, pid, title, desktopDecorUrl);
    }

    /**
     * 弹出权限设置提示对话框
     * @param context     上下文
     * @param title       弹窗提示标题
     * @param content     弹窗提示内容
     */
    public static void showPermissionDialog(Activity context, String title, String content) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11053, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, context, title, content);
            return;
        }
        // The cancel button has no listener and only dismisses, because setDismissOnClick is true.
        // Nothing in this dialog replays the stashed request; restorePendingShortcut does that
        // when it is called.
        new CommonDialog.Builder(context)
            .setStyle(6)
            .setTitle(title)
            .setMessage(content)
            .setButton(DialogInterface.BUTTON_NEGATIVE, "取消", null)
            .setButton(DialogInterface.BUTTON_POSITIVE, "去设置", new DialogInterface.OnClickListener() {
                {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11052, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, this, context);
                    }
                }

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11052, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, dialog, which);
                        return;
                    }
                    // Opens the permission settings page with REQUEST_CODE; the context captured
                    // here is the Activity passed to showPermissionDialog.
                    new PermissionSettingPage(context).open(TvChannelUtils.REQUEST_CODE);
                }
            })
            .setButtonOrientation(1)
            .setButtonTextStyle(DialogInterface.BUTTON_POSITIVE, 1)
            .setButtonTextStyle(DialogInterface.BUTTON_NEGATIVE, 1)
            .setCancelableFlag(true)
            .setCanceledOnTouchOutside(true)
            .setDismissOnClick(true)
            .show();
    }


    /**
     * 检查指定频道是否已经设置到系统快捷方式中，Android O以下不支持
     * @param context   上下文
     * @param title     快捷方式名称
     * @param channelId 频道id
     * @param pid       频道对应的pid
     * @return true 已经有快捷方式，false 其他情况
     */
    public static boolean isShortcutPinned(final Context context, final String title, final String channelId, final String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11053, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, context, title, channelId, pid);
        }
        // Always false below Android O.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            // getPinnedShortcuts lists only the calling app's pinned shortcuts.
            List<ShortcutInfo> shortcutInfoList = shortcutManager.getPinnedShortcuts();
            for (ShortcutInfo shortcutInfo : shortcutInfoList) {
                final CharSequence label = shortcutInfo.getShortLabel();
                // A match needs both the same short label and the same action_key. A pinned
                // shortcut for the same channel under a different title is therefore not treated
                // as pinned.
                if (label != null && TextUtils.equals(label, title)) {
                    final Intent intent = shortcutInfo.getIntent();
                    if (intent != null) {
                        String actionKey = intent.getStringExtra("action_key");
                        String currentKey = HOME_SHORTCUT_URI + "&channel=" + channelId + "&pid=" + pid;
                        if (TextUtils.equals(currentKey, actionKey)) {
                            return true;
                        }
                    }
                }
            }

        }
        return false;
    }

    /**
     * 向系统申请固定快捷方式，Android O以下不支持
     * @param bitmap        快捷方式图标
     * @param context       上下文
     * @param title         快捷方式名称
     * @param shortcutId    快捷方式的id
     * @param shortcutIntent 执行了当前快捷方式后，会跳转到当前应用的对应页面
     */
    public static void requestPinShortcut(Bitmap bitmap, Context context, String title, String shortcutId, Intent shortcutIntent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11053, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, bitmap, context, title, shortcutId, shortcutIntent);
            return;
        }
        Context appContext = context;
        // appContext is the same object as context; a null context ends the call before any system
        // service is touched.
        if (context == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Called just before the system pin prompt is requested.
            PictureInPictureModeObserver.interceptOnUserLeave();
            ShortcutManager shortcutManager = appContext.getSystemService(ShortcutManager.class);
            final ShortcutInfo pinShortcutInfo = new ShortcutInfo.Builder(appContext, shortcutId)
                    .setShortLabel(title)
                    .setIcon(Icon.createWithBitmap(bitmap))
                    .setIntent(shortcutIntent)
                    .build();

            // The result intent from createShortcutResultIntent is wrapped in a broadcast
            // PendingIntent with request code 0 and FLAG_UPDATE_CURRENT, with the flags passed
            // through PendingFlagUtils. A later request therefore updates the extras of an earlier
            // one.
            Intent pinShortcutIntent = shortcutManager.createShortcutResultIntent(pinShortcutInfo);
            PendingIntent successCallback = PendingIntent.getBroadcast(appContext, 0, pinShortcutIntent,
                    PendingFlagUtils.getFlagWithInMutable(PendingIntent.FLAG_UPDATE_CURRENT));

            try {
                // requestPinShortcut returning true means the request reached the launcher, not
                // that the user accepted it.
                final boolean isSuccess = shortcutManager.requestPinShortcut(pinShortcutInfo, successCallback.getIntentSender());

                // After 500 ms a toast confirms creation, but only if the request returned true
                // and the app is still in the foreground.
                HandlerUtils.postDelayed(new Runnable() {
                    {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11051, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1,
                                    new Object[]{this, Boolean.valueOf(isSuccess), appContext, title});
                        }
                    }

                    @Override
                    public void run() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11051, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this);
                            return;
                        }
                        if (isSuccess && appContext != null && AppUtils.isAppForeground()) {
                            ToastHelper.showShortToast(appContext.getApplicationContext(), "已为您创建" + title + "桌面入口");
                        }
                    }
                }, 500);
            } catch (Exception e) {
                // requestPinShortcut throws IllegalStateException when the app is in the
                // background. The exception is logged and the method carries on.
                LogTools.logVerboseWithThrowable(TvChannelUtils.TAG, e, "异步请求快捷方式后，app可能到了后台，调用该API会IllegalStateException");
            }
            // The pending fields are cleared and the success line is logged whether or not the
            // request threw.
            clearPendingShortcut();
            LogTools.logVerbose2(TvChannelUtils.TAG, title + "快捷方式投屏创建成功");
        }
    }

    public TvChannelUtils() {
        // The constructor only hands itself to a redirector if one exists; the class keeps no
        // instance state.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11053, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
