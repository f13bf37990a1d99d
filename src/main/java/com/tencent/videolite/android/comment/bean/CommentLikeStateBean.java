/*
 * Holds the two byte codes for a comment's like state, LIKE_TYPE_LIKE as 1 and LIKE_TYPE_UNLIKE as
 * 2, in a serializable bean with no instance fields.
 */
package com.tencent.videolite.android.comment.bean;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class CommentLikeStateBean implements Serializable {
    public static byte LIKE_TYPE_LIKE;
    public static byte LIKE_TYPE_UNLIKE;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6369, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
        } else {
            // If a redirector handles the static initialiser, these assignments are skipped and
            // both codes keep Java's default of 0.
            LIKE_TYPE_LIKE = 1;
            LIKE_TYPE_UNLIKE = 2;
        }
    }

    public CommentLikeStateBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6369, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
