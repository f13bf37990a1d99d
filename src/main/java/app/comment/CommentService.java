/*
 * Base type for the comment manager, covering observer registration, lookup, loading and
 * publishing. Every method asks PatchRedirectCenter for a redirector under its own index and hands
 * the call on. With no redirector, the void methods do nothing, isEnabled returns false and
 * findComment returns null, so subclasses supply real behavior. The load and publish calls return
 * void, so their results can come back only through the CommentLoadListener or Callback2 passed
 * in.
 */
package app.comment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.PublishVideoCommentResponse;

import app.model.comment.CommentDetail;
import app.model.comment.CommentReply;
import app.model.comment.SessionKey;

public abstract class CommentService {

    /**
     * The boolean is boxed and all arguments are packed into an explicit Object array, unlike the
     * varargs calls the other methods use.
     */
    public void registerObserver(CommentEventListener listener, CommentReply reply, boolean deepth) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6357, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, listener, reply, Boolean.valueOf(deepth)});
        }
    }

    public void setListener(CommentDetail listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6357, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, listener);
        }
    }

    /**
     * Returns false when there is no redirector, so a manager with no patch and no override
     * reports itself disabled.
     */
    public boolean isEnabled() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6357, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this);
        }
        return false;
    }

    /**
     * Returns null when there is no redirector; callers must handle that result.
     */
    public SessionKey findComment(String commentId, String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6357, (short) 8);
        if (redirector != null) {
            return (SessionKey) redirector.redirect((short) 8, this, commentId, key);
        }
        return null;
    }

    public void setCallback(SessionKey callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6357, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, callback);
        }
    }

    /**
     * Does nothing without a redirector or an override. The int arguments are boxed for the
     * redirect call, and any result must arrive through listener.onCommentsLoaded.
     */
    public void loadComments(CommentLoadListener listener, String cid, int reqMode, String nodeId, int page, String topicId, Paging paging, String resId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6357, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, listener, cid, Integer.valueOf(reqMode), nodeId, Integer.valueOf(page), topicId, paging, resId);
        }
    }

    /**
     * The publish response is delivered to callback.onResult, not returned; with no redirector or
     * override, the callback is never invoked.
     */
    public void requestPublish(Callback2<PublishVideoCommentResponse> callback, String cid, String content, String topicId, String homeWork, String ugcId, String entityId, int loc) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6357, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, callback, cid, content, topicId, homeWork, ugcId, entityId, Integer.valueOf(loc));
        }
    }

    /**
     * Reports through a CommentLoadListener, as loadComments does; priority and maxId are boxed
     * before the redirect.
     */
    public void publishComment(CommentLoadListener listener, String cid, String content, String extra, int priority, int maxId, String entityId, String sessionId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6357, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, listener, cid, content, extra, Integer.valueOf(priority), Integer.valueOf(maxId), entityId, sessionId);
        }
    }

    public CommentService() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6357, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
