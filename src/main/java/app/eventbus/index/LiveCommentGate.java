/*
 * Decides whether live comments are off. isCommentDisabled treats a missing response as off, and
 * otherwise checks the response's publish info through isPublishCommentDisabled. Both methods
 * check PatchRedirectCenter under class id 1955 first.
 */
package app.eventbus.index;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.PublishLiveCommentInfo;

/**
 * 判断直播评论是否关闭。
 */
public class LiveCommentGate {
    public static boolean isPublishCommentDisabled(PublishLiveCommentInfo info) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1955, (short) 2);
        // Disabled when the comment service is not enabled, info is null, or either commentFlag or
        // commentStatus is 0. For example, flag 1 with status 0 gives true. The service check runs
        // first, so getFeatureConfig is called even when info is null.
        return redirector != null ? ((Boolean) redirector.redirect((short) 2, info)).booleanValue() : !ApiProvider.getFeatureConfig().isEnabled() || info == null || info.commentFlag == 0 || info.commentStatus == 0;
    }

    public static boolean isCommentDisabled(@Nullable LiveDetailResponse responseData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1955, (short) 3);
        return redirector != null ? ((Boolean) redirector.redirect((short) 3, responseData)).booleanValue() : responseData == null || isPublishCommentDisabled(responseData.publishLiveCommentInfo);
    }

    public LiveCommentGate() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1955, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
