/*
 * Small static helpers for the album screen: a case-insensitive string hash, a duration formatter
 * and a check that a media list holds no images. Each method hands the call to a
 * PatchRedirectCenter redirector when one is returned.
 */
package app.album.permission;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.publish.common.album.LocalMediaInfoBean;

import java.util.List;

public class MediaDisplayUtils {

    /**
     * 简单的字符串哈希
     */
    public static String hashString(String input) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8433, (short) 2);
        // The input is lowercased before String.hashCode, so "Clip.MP4" and "clip.mp4" give the
        // same text. A null input throws NullPointerException.
        return redirector != null ? (String) redirector.redirect((short) 2, input) : String.valueOf(input.toLowerCase().hashCode());
    }

    /**
     * 格式化时长显示
     */
    public static String formatDuration(long milliseconds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8433, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, Long.valueOf(milliseconds));
        }
        // Example: 3,725,000 ms gives 5 s, 2 min and 1 h, which formats as "1:02:05". Hours wrap
        // at 24, so 25 hours shows as 1.
        long seconds = (milliseconds / 1000) % 60;
        long minutes = (milliseconds / 1000 / 60) % 60;
        long hour = (milliseconds / 1000 / 60 / 60) % 24;
        if (hour > 0) {
            return String.format("%d:%02d:%02d", hour, minutes, seconds);
        } else {
            // Any positive value under one second, such as 500 ms, shows as "00:01" instead of
            // "00:00"; exactly 0 stays "00:00".
            if (milliseconds < 1000 && milliseconds > 0) {
                seconds = 1;
            }
            return String.format("%02d:%02d", minutes, seconds);
        }
    }

    /**
     * 判断传入的媒体集合中是否都是视频
     */
    public static boolean hasNoImages(List<LocalMediaInfoBean> mediaResults) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8433, (short) 3);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 3, mediaResults)).booleanValue();
        }
        // A null or empty list counts as having no images. Otherwise the method returns false at
        // the first image it finds.
        if (mediaResults == null || mediaResults.size() == 0) {
            return true;
        }
        for (LocalMediaInfoBean bean : mediaResults) {
            if (bean.isImage()) {
                return false;
            }
        }
        return true;
    }

    public MediaDisplayUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8433, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
