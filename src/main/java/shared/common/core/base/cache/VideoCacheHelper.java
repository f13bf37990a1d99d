package shared.common.core.base.cache;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import app.config.flags.AppContextHolder;
import shared.common.core.base.util.url.UrlHelper;

/**
 * Local copies of short videos (gift animations and the like), stored in the app cache under the
 * url's key.
 */
public class VideoCacheHelper {
    public static final String CACHE_DIR_NAME = "video_cache";

    public static final Companion Companion = new Companion();

    public static final class Companion {

        /**
         * The path of the cached copy of url, or "" when there is none.
         */
        public String getCacheFile(String url) {
            Context context = AppContextHolder.getAppContext();
            if (context == null || TextUtils.isEmpty(url)) {
                return "";
            }
            File file = new File(new File(context.getCacheDir(), CACHE_DIR_NAME), UrlHelper.getUrlKey(url));
            return file.isFile() && file.length() > 0 ? file.getAbsolutePath() : "";
        }
    }
}
