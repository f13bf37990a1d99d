/*
 * Header data for a followed account: a publish timestamp, an Action, a required FollowActorItem,
 * two Impressions, an isVip flag and a separate vipAction, mapped to JCE tags 0 to 6. Only
 * followInfo at tag 2 is required on read. The long and boolean are always written, and the four
 * object fields other than followInfo are written only when non-null. Five static instances serve
 * as decode templates, one per struct-typed tag. All methods check PatchRedirectCenter under id
 * 12229 first and hand off to the redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONACommunityComponentFollowHeaderItem extends JceStruct {
    public static Action cache_action;
    public static FollowActorItem cache_followInfo;
    public static Impression cache_impression;
    /**
     * This is a separate template from cache_impression even though both are Impression, so tags 3
     * and 4 each get their own.
     */
    public static Impression cache_accountImpression;
    public static Action cache_vipAction;
    public long publishTimestamp;
    public Action action;
    public FollowActorItem followInfo;
    public Impression impression;
    public Impression accountImpression;
    public boolean isVip;
    public Action vipAction;

    public ONACommunityComponentFollowHeaderItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12229, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.publishTimestamp = 0L;
        this.action = null;
        this.followInfo = null;
        this.impression = null;
        this.accountImpression = null;
        this.isVip = false;
        this.vipAction = null;
    }

    public ONACommunityComponentFollowHeaderItem(long publishTimestamp, Action action, FollowActorItem followInfo, Impression impression, Impression accountImpression, boolean isVip, Action vipAction) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12229, (short) 2);
        if (redirector != null) {
            // Primitive arguments are boxed with Long.valueOf and Boolean.valueOf so they can be
            // passed to the redirector as objects alongside the reference arguments.
            redirector.redirect((short) 2, this, Long.valueOf(publishTimestamp), action, followInfo, impression,
                    accountImpression, Boolean.valueOf(isVip), vipAction);
            return;
        }
        this.publishTimestamp = 0L;
        this.action = null;
        this.followInfo = null;
        this.impression = null;
        this.accountImpression = null;
        this.isVip = false;
        this.vipAction = null;
        this.publishTimestamp = publishTimestamp;
        this.action = action;
        this.followInfo = followInfo;
        this.impression = impression;
        this.accountImpression = accountImpression;
        this.isVip = isVip;
        this.vipAction = vipAction;
    }

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12229, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // publishTimestamp and isVip keep their current values if tag 0 or 5 is missing, because
        // the stream returns the value passed in. The optional object fields become null instead.
        this.publishTimestamp = stream.read(this.publishTimestamp, 0, false);
        this.action = (Action) stream.read(cache_action, 1, false);
        // Tag 2 is required: decoding fails here if followInfo is absent, even though tags 0 and 1
        // before it are optional.
        this.followInfo = (FollowActorItem) stream.read(cache_followInfo, 2, true);
        this.impression = (Impression) stream.read(cache_impression, 3, false);
        this.accountImpression = (Impression) stream.read(cache_accountImpression, 4, false);
        this.isVip = stream.read(this.isVip, 5, false);
        this.vipAction = (Action) stream.read(cache_vipAction, 6, false);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12229, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        stream.write(this.publishTimestamp, 0);
        Action action = this.action;
        if (action != null) {
            stream.write(action, 1);
        }
        // followInfo is written without a null check, so it must be set before writeTo. The
        // default constructor leaves it null.
        stream.write(this.followInfo, 2);
        Impression impression = this.impression;
        if (impression != null) {
            stream.write(impression, 3);
        }
        Impression accountImpression = this.accountImpression;
        if (accountImpression != null) {
            stream.write(accountImpression, 4);
        }
        // isVip is written even when false, so the receiver always sees tag 5.
        stream.write(this.isVip, 5);
        Action vipAction = this.vipAction;
        if (vipAction != null) {
            stream.write(vipAction, 6);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12229, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_action = new Action();
            cache_followInfo = new FollowActorItem();
            cache_impression = new Impression();
            cache_accountImpression = new Impression();
            cache_vipAction = new Action();
        }
    }
}
