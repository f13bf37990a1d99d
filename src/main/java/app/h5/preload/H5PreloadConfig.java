/*
 * Holds shared constants and static settings for H5 preloading: two log tags, three endpoint URLs
 * and three timestamp fields. The static initializer fills the URLs only when no redirector is
 * registered for class setup; otherwise the redirector runs instead, and the URLs stay null unless
 * it sets them.
 */
package app.h5.preload;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class H5PreloadConfig {
    public static final String LOG_TAG = "H5LogUtil";
    public static final String PRE_FILE_TAG = "H5_PRE_FILE_TAG";
    public static String listUrl;
    public static String wujiUrl;
    public static String wujiBackupUrl;

    /**
     * These timing fields start at zero and are not written here, so any reader sees zero until
     * other code assigns them.
     */
    public static long loadTimeMillis;
    public static long cacheTimeMillis;
    public static long finishTimeMillis;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9918, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
        } else {
            listUrl = "https://s.media-portal.example/api/x/wuji/appid/YOUR_APP_ID/appkey/YOUR_APP_KEY/list.json";
            wujiUrl = "https://wuji.media-portal.example/fcgi-bin/wuji?appid=YOUR_APP_ID&appkey=YOUR_APP_KEY";
            wujiBackupUrl = "https://wuji.media-portal.example/fcgi-bin/wuji?appid=YOUR_BACKUP_APP_ID&appkey=YOUR_BACKUP_APP_KEY";
        }
    }

    public H5PreloadConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9918, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
        }
    }
}
