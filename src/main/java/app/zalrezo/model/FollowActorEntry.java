/*
 * Pairs a list position with an actor item and its display name. Each constructor first hands off
 * to a registered redirector instead of setting the fields itself.
 */
package app.zalrezo.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;

public class FollowActorEntry {
    public FollowActorItem actorItem;
    public String actorName;
    public int position;

    public FollowActorEntry(int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8799, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, Integer.valueOf(position));
        } else {
            // The one-argument form leaves actorItem and actorName null, so callers must check
            // them before use.
            this.position = position;
        }
    }

    public FollowActorEntry(int position, FollowActorItem followActorItem, String actorName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8799, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(position), followActorItem, actorName});
            // Returning here skips the three assignments below, so a redirected construction does
            // not set position, actorItem or actorName in this body.
            return;
        }
        this.position = position;
        this.actorItem = followActorItem;
        this.actorName = actorName;
    }
}
