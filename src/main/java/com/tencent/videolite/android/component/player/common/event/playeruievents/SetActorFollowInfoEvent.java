/*
 * Wraps one FollowActorItem so it can be passed around as an event. The constructor stores it and
 * getData returns the same reference. Both members defer to a redirector from PatchRedirectCenter
 * under key 6804 when one exists, skipping their own body.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;

public class SetActorFollowInfoEvent {

    public FollowActorItem data;

    public FollowActorItem getData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6804, (short) 2);
        if (redirector != null) {
            return (FollowActorItem) redirector.redirect((short) 2, this);
        }
        return data;
    }

    public SetActorFollowInfoEvent(FollowActorItem data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6804, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, data);
            return;
        }
        this.data = data;
    }
}
