/*
 * Decides whether a locally cached splash video may be played, using the SplashConfig given to the
 * constructor together with stored key-value settings. checkAndPlay first calls onPrepare when a
 * jump target is configured, then looks up the cached video path. If the file exists, its MD5
 * matches config.videoMd5 and the play count is within the server limit, it calls onPlayVideo and
 * stores the current time as the last show time. Every other outcome calls onFallback and returns.
 */
package app.splash.helper;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import java.io.File;
import java.io.IOException;

import app.common.model.SplashConfig;
import app.ui.util.FileUtils2;
import app.ui.util.HashUtils;
import app.config.flags.KvConfig;
import app.config.flags.PolicyStorage;

public class CmsSplashHelper {
    public static final String TAG = "CMSSplashHelper";
    /**
     * jumpType value that counts as no jump target; checkAndPlay skips onPrepare for it.
     */
    public static final String ZERO_VALUE = "0";
    public SplashConfig config;

    /**
     * Result sink for checkAndPlay: onPrepare may come first, followed by either onPlayVideo or
     * onFallback.
     */
    public interface PlayCallback {
        void onPlayVideo(String path);

        void onPrepare();

        void onFallback();
    }

    public CmsSplashHelper(SplashConfig config) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15995, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, config);
            return;
        }
        this.config = config;
    }

    /**
     * True only when the file's MD5 equals config.videoMd5; an IOException while hashing gives
     * false.
     */
    public boolean verifyMd5(String path) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15995, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this, path);
        }
        try {
            boolean result;
            File file = new File(path);
            LogTools.v(TAG, "file md5 is--------->: " + HashUtils.fileMd5(file));
            String md5 = (config != null) ? config.videoMd5 : "";
            LogTools.v(TAG, "KV_MD5 md5 is--------->: " + md5);
            result = HashUtils.fileMd5(file).equals(md5);
            return result;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void checkAndPlay(@NonNull PlayCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15995, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, callback);
            return;
        }
        // 配置了跳转目标时先通知准备
        if (!TextUtils.isEmpty(config.jumpType) && !ZERO_VALUE.equals(config.jumpType) && !TextUtils.isEmpty(config.jumpUrl)) {
            callback.onPrepare();
        }
        // Stored path of the cached video; it must be non-empty and present on disk before any
        // check runs.
        String playVideoUrl = KvConfig.latestConfigVideoUrlEncode.get();
        LogTools.v(TAG, "playVideoUrl--------->: " + playVideoUrl);
        if (!TextUtils.isEmpty(playVideoUrl) && FileUtils2.exists(playVideoUrl)) {
            // 本地视频需通过md5校验且未超过展示次数才播放
            if (!verifyMd5(playVideoUrl)) {
                LogTools.v(TAG, "md5 校验失败 ");
                callback.onFallback();
                return;
            }
            // Plays only when the limit is nonzero and localPlayTimes does not exceed it, e.g.
            // with limit 3, a count of 3 still plays and 4 falls back; a limit of 0 always falls
            // back.
            int serverShowLimit = config.videoShowLimit;
            int localPlayTimes = KvConfig.latestConfigVideoPlayTime.get();
            LogTools.v(TAG, "serverShowLimit--------->: " + serverShowLimit);
            LogTools.v(TAG, "localPlayTimes--->" + localPlayTimes);
            if (0 == serverShowLimit || localPlayTimes > serverShowLimit) {
                callback.onFallback();
                return;
            }
            callback.onPlayVideo(playVideoUrl);
            // Written only after onPlayVideo, so a fallback never updates the last show time.
            PolicyStorage.splashLastShowTime.set(System.currentTimeMillis());
            return;
        }
        LogTools.v(TAG, " 没有本地视频文件 ");
        // A missing path or missing file skips both the MD5 and limit checks.
        callback.onFallback();
    }
}
