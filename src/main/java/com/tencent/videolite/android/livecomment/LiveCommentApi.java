/*
 * Declares the operations a live-comment backend offers: init to start, publishComment to send,
 * requestHistoryComment to page back, setLiveCommentInternal to set a value and release to stop.
 * Every method here first asks PatchRedirectCenter for a redirector under class key 9088 and its
 * own method index. When one is returned, the call and its arguments go to it, with primitives
 * boxed; otherwise the method does nothing. Subclasses override these methods to supply the real
 * behaviour.
 */
package com.tencent.videolite.android.livecomment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.LiveComment;
import com.tencent.videolite.android.datamodel.cctvjce.PublishLiveCommentResponse;

import java.io.Serializable;

import app.comment.Callback2;
import app.livecomment.CommentView;

public abstract class LiveCommentApi implements Serializable {
    public LiveCommentApi() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9088, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this);
        }
    }

    /**
     * The method indexes are not in declaration order: 3 here, 2 for publishComment, 4 for
     * release, 6 for history and 5 for the setter. Each index must stay paired with the same
     * method.
     */
    public void init(CommentView liveCommentListener, String targetId, String pid, int liveStatus) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9088, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, this, liveCommentListener, targetId, pid, Integer.valueOf(liveStatus));
        }
    }

    public void publishComment(Callback2<PublishLiveCommentResponse> callback, String pid, boolean needCheck, String tabId, LiveComment liveComment) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9088, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, this, callback, pid, Boolean.valueOf(needCheck), tabId, liveComment);
        }
    }

    public void release() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9088, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, this);
        }
    }

    public void requestHistoryComment(String lastCommentId) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9088, (short) 6);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 6, this, lastCommentId);
        }
    }

    public void setLiveCommentInternal(int i) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9088, (short) 5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 5, this, i);
        }
    }
}
