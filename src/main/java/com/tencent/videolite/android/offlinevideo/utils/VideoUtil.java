package com.tencent.videolite.android.offlinevideo.utils;

import android.app.Activity;
import android.content.DialogInterface;

import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.offlinevideo.api.model.cache.CacheVideoInfo;

import app.config.flags.KvConfig;
import app.net.util.NetworkUtil;
import app.route2.ActionUtils;

/**
 * Reads watch progress and duration off a cached video, and guards caching on mobile data.
 */
public class VideoUtil {

    /**
     * Watched part on a 0..scale scale; 0 when the video or its duration is unknown.
     */
    public static int getProgress(CacheVideoInfo info, int scale) {
        if (info == null || info.duration <= 0) {
            return 0;
        }
        return (int) Math.min(scale, Math.max(0, info.playPosition * scale / info.duration));
    }

    public static long getDuration(CacheVideoInfo info) {
        return info == null ? 0 : info.duration;
    }

    /**
     * Caching off Wi-Fi needs the user's "cache on mobile data" setting.
     */
    public static boolean needMobileNetworkConfirm() {
        return !NetworkUtil.isWifi() && !KvConfig.isDownload.getValue();
    }

    /**
     * Tells the user caching is Wi-Fi only; the positive button opens the settings page.
     */
    public static CommonDialog showMobileNetworkDialog(final Activity activity) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Action action = new Action();
                action.url = ActionUtils.createBaseUrlBuilder("NewSettingActivity").build();
                ActionUtils.dispatchAction(activity, action);
            }
        };
        return new CommonDialog.Builder(activity).setMessage("当前设置仅可Wi-Fi下缓存，如仍需缓存请到设置中开启")
                .setButton(DialogInterface.BUTTON_NEGATIVE, "仅Wi-Fi缓存", null)
                .setButton(DialogInterface.BUTTON_POSITIVE, "去设置", listener).show();
    }
}
