/*
 * Pairs a required FollowActorItem under tag 0 with an optional TextInfo under tag 1 in a JCE
 * struct. readFrom uses the two static samples to decode each tag. writeTo writes tag 0 always and
 * tag 1 only when statsInfo is non-null, so a missing statsInfo stays missing after a round trip.
 * Every member consults PatchRedirectCenter first and skips its own body when a redirector is
 * returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONASingleFollowActorItemItem extends JceStruct {

    public static FollowActorItem cache_followActorItem;
    public static TextInfo cache_statsInfo;
    public FollowActorItem followActorItem;
    public TextInfo statsInfo;

    public ONASingleFollowActorItemItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12349, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Both fields start null. followActorItem has to be filled before encoding, while
        // statsInfo may stay null.
        this.followActorItem = null;
        this.statsInfo = null;
    }

    public ONASingleFollowActorItemItem(FollowActorItem followActorItem, TextInfo statsInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12349, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, followActorItem, statsInfo);
            return;
        }
        this.followActorItem = followActorItem;
        this.statsInfo = statsInfo;
    }

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12349, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Tag 0 is required, so decoding fails without it. Tag 1 is optional and may come back
        // null.
        this.followActorItem = (FollowActorItem)stream.read(cache_followActorItem, 0, true);
        this.statsInfo = (TextInfo)stream.read(cache_statsInfo, 1, false);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12349, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // followActorItem is written without a null check, so it must be set before encoding.
        // statsInfo is skipped when null.
        stream.write(this.followActorItem, 0);
        if(null != this.statsInfo) {
            stream.write(this.statsInfo, 1);
        }

    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12349, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // If slot 5 is redirected, these samples are not built here and both caches stay null.
            cache_followActorItem = new FollowActorItem();
            cache_statsInfo = new TextInfo();
        }
    }
}
