/*
 * Wraps a CommentEventListener in a WeakReference and forwards both events to it, so holding this
 * wrapper does not keep the real listener reachable. Once the listener is garbage-collected, get
 * returns null and events are dropped without error. Each member yields to a patch redirector when
 * one exists and then returns without running its own body.
 */
package app.comment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.lang.ref.WeakReference;

public class WeakCommentObserver implements CommentEventListener {

    public WeakReference<CommentEventListener> observerRef;

    public WeakCommentObserver(CommentEventListener callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6358, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, callback);
            return;
        }
        observerRef = new WeakReference<>(callback);
    }

    @Override
    public void onCommentRemoved(String entityId, byte allCount) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6358, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, entityId, Byte.valueOf(allCount)});
            return;
        }
        // The referent is read once into a local so that the null check and the call use the same
        // object; it could be cleared between two separate get calls.
        CommentEventListener callback = observerRef.get();
        if (callback != null) {
            callback.onCommentRemoved(entityId, allCount);
        }
    }

    @Override
    public void onCommentAdded(String entityId, byte allCount) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6358, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, entityId, Byte.valueOf(allCount)});
            return;
        }
        CommentEventListener callback = observerRef.get();
        if (callback != null) {
            callback.onCommentAdded(entityId, allCount);
        }
    }
}
