/*
 * Hands out two service objects through static accessors that keep no state, so every call goes
 * back to a provider. Each accessor first asks PatchRedirectCenter for a redirector under class id
 * 1954 and its own index; if one is returned, its result is used, and otherwise the default
 * provider is asked.
 */
package app.eventbus.index;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.livecomment.LiveCommentApi;

import app.comment.CommentProviders;
import app.comment.CommentService;
import app.livecomment.LiveCommentApiHolder;

public class ApiProvider {
    /**
     * Returns whatever CommentProviders' implementation builds through createManager on each call;
     * LiveCommentGate reads isEnabled from this result.
     */
    public static CommentService getFeatureConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1954, (short) 2);
        return redirector != null ? (CommentService) redirector.redirect((short) 2) : CommentProviders.getCommentImpl().createManager();
    }

    /**
     * The redirected value is cast to LiveCommentApi, so a redirector must return that type or the
     * cast throws ClassCastException.
     */
    public static LiveCommentApi getLiveCommentApi() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1954, (short) 3);
        return redirector != null ? (LiveCommentApi) redirector.redirect((short) 3) : LiveCommentApiHolder.getApiProvider().getApi();
    }

    public ApiProvider() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1954, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
