/*
 * Routes a url to its handler in the live room. openPage and openPageWithType check, in order, tab
 * urls, camera urls and urls naming the float H5 activity, posting an EventBus event for each.
 * Anything else goes to ActionUtils.openUrl. Float H5 urls are unwrapped: the inner address is
 * read from their url query parameter and posted together with a float type.
 */
package app.live.room.routing;

import android.content.Context;
import android.net.Uri;

import com.tencent.videolite.android.business.videolive.bean.LiveFloatType;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.Map;

import app.route.SchemeRouter;
import app.route2.ActionUtils;
import app.video.model.track.FloatLiveInfo;
import app.video.model.track.TitleHolder;
import app.video.model.track.UrlHolder;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LiveRoomRouter {
    @NotNull
    public static final String TAG = "LiveRoomRouters";

    @NotNull
    public static final LiveRoomRouter INSTANCE = new LiveRoomRouter();

    public LiveRoomRouter() {
    }

    private final void openFloatPage(String url, LiveFloatType.Type type) {
        String str = extractUrlParam(url);
        // When the query has no url key, nothing is posted and only a verbose log is written.
        if (str == null) {
            LogTools.logVerbose2(TAG, "Params do not have url");
        } else {
            org.greenrobot.eventbus.EventBus.getDefault().post(new FloatLiveInfo(str, type));
        }
    }

    public  final boolean isFloatH5Url(@Nullable String str) {
        // This is a case-sensitive substring test, so a url containing the activity name anywhere,
        // even inside a query value, counts.
        return str != null ? StringsKt.contains(str, FloatH5Constants.FLOAT_H5_ACTIVITY, false) : false;
    }

    public final void openPage(@Nullable Context context, @Nullable String url) {
        boolean z2 = true;
        if (url == null || url.length() == 0) {
            z2 = false;
        }
        if (!z2) {
            LogTools.logVerbose2("LiveLotteries", "Failed to jump page because of url is null or empty");
            return;
        }
        // Order matters: a url that is both a tab url and contains the float activity name is
        // treated as a tab url.
        if (TabSchemeUtils.isTabUrl(url)) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new TitleHolder(url));
        } else if (TabSchemeUtils.isCameraUrl(url)) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new UrlHolder(url));
        } else if (isFloatH5Url(url)) {
            // openPage always uses the DEFAULT float type here.
            openFloatPage(url, LiveFloatType.Type.DEFAULT);
        } else {
            ActionUtils.openUrl(context, url);
        }
    }

    /**
     * Same dispatch as openPage, except that the float type for float H5 urls comes from the
     * caller.
     */
    public final void openPageWithType(@Nullable Context context, @Nullable String url, @NotNull LiveFloatType.Type type) {
        boolean z2 = true;
        if (url == null || url.length() == 0) {
            z2 = false;
        }
        if (!z2) {
            LogTools.logVerbose2("LiveLotteries", "Failed to jump page because of url is null or empty");
            return;
        }
        if (TabSchemeUtils.isTabUrl(url)) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new TitleHolder(url));
        } else if (TabSchemeUtils.isCameraUrl(url)) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new UrlHolder(url));
        } else if (isFloatH5Url(url)) {
            openFloatPage(url, type);
        } else {
            ActionUtils.openUrl(context, url);
        }
    }

    @Nullable
    public final String extractUrlParam(@NotNull String url) {
        Map<String, String> map = SchemeRouter.parseQueryParams(Uri.parse(url));
        // Returns null when the parsed query map has no url key.
        return map.get(FloatH5Constants.URL_KEY);
    }

    // Always reports that the url is not intercepted.
    private final boolean shouldInterceptUrl(String url) {
        return false;
    }

    // Intentionally does nothing.
    private final void handleUrl(String url) {
    }
}
