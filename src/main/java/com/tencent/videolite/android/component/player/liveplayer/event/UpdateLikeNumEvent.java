/*
 * Event that reports a like-count update for the item identified by pid, along with whether a
 * click caused it and a Refreshable listener. The getters use redirector indexes 2 to 5 under id
 * 7626, and the constructor uses index 1. A redirector that handles construction receives the
 * arguments in parameter order (likeItem, pid, isClick, listener), and the fields are then left
 * unset.
 */
package com.tencent.videolite.android.component.player.liveplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.LikeItem;

import app.livecomment.Refreshable;

public class UpdateLikeNumEvent {
    public LikeItem likeItem;
    public Refreshable listener;
    public String pid;
    public boolean isClick;

    public LikeItem getLikeItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7626, (short) 2);
        if (redirector != null) {
            return (LikeItem) redirector.redirect((short) 2, this);
        }
        return likeItem;
    }

    public Refreshable getListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7626, (short) 3);
        if (redirector != null) {
            return (Refreshable) redirector.redirect((short) 3, this);
        }
        return listener;
    }

    public String getPid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7626, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return pid;
    }

    public boolean isClick() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7626, (short) 5);
        if (redirector != null) {
            // The redirector's result is cast to Boolean and unboxed, so it must not be null.
            return (Boolean) redirector.redirect((short) 5, this);
        }
        return isClick;
    }

    public UpdateLikeNumEvent(LikeItem likeItem, String pid, boolean isClick, Refreshable listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7626, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, likeItem, pid, Boolean.valueOf(isClick), listener);
            return;
        }
        // The fields are assigned in a different order from the parameters. Each one still gets
        // the argument of the same name.
        this.likeItem = likeItem;
        this.listener = listener;
        this.pid = pid;
        this.isClick = isClick;
    }
}
