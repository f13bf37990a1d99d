/*
 * Pairs an actor entry with its follow information and an impression as a nested Jce struct under
 * tags 0, 1 and 2. The static block builds the cache fields once, and they are passed to the input
 * stream as type templates so it knows which struct to decode for each tag. These templates are
 * shared by every instance. writeTo emits the nested structs in the same tag order readFrom
 * expects, and every member first defers to a patch redirector when PatchRedirectCenter returns
 * one.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class FollowActorItem extends JceStruct {

    public ActorItem actorItem;
    public FollowInfo followInfo;
    public Impression impression;
    public static ActorItem cache_actorItem;
    public static FollowInfo cache_followInfo;
    public static Impression cache_impression;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11974, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_actorItem = new ActorItem();
            cache_followInfo = new FollowInfo();
            cache_impression = new Impression();
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11974, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Tag 0 is required, so decoding fails when the actor entry is missing. Tags 1 and 2 are
        // optional.
        this.actorItem = (ActorItem) _is.read(cache_actorItem, 0, true);
        this.followInfo = (FollowInfo) _is.read(cache_followInfo, 1, false);
        this.impression = (Impression) _is.read(cache_impression, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11974, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // actorItem is written without a null check, unlike the two optional structs below, so it
        // must be set before writeTo. The no-argument constructor leaves it null.
        _os.write(this.actorItem, 0);
        FollowInfo followInfoValue = this.followInfo;
        if (followInfoValue != null) {
            _os.write(followInfoValue, 1);
        }
        Impression impressionValue = this.impression;
        if (impressionValue != null) {
            _os.write(impressionValue, 2);
        }
    }

    public FollowActorItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11974, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.actorItem = null;
        this.followInfo = null;
        this.impression = null;
    }

    public FollowActorItem(ActorItem actorItem, FollowInfo followInfo, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11974, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, actorItem, followInfo, impression);
            return;
        }
        // The null defaults are overwritten straight away by the arguments. A null followInfo or
        // impression stays null, and writeTo leaves its tag out.
        this.actorItem = null;
        this.followInfo = null;
        this.impression = null;
        this.actorItem = actorItem;
        this.followInfo = followInfo;
        this.impression = impression;
    }
}
