/*
 * Serializes a community post header made of an actor, a time text, share data and optional
 * forward and report entries to and from JCE tags 0 to 4. Tags 0 to 2 are always written and read
 * as required; tags 3 and 4 are written only when set and read as optional. Each constructor, the
 * static initializer and both stream methods defer to a redirector registered under class id
 * 12236.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONACommunityComponentSimpleHeaderItem extends JceStruct {
    /**
     * Five template instances, one per struct tag, passed to JceInputStream.read; they exist only
     * if the static initializer runs its own body.
     */
    public static FollowActorItem cache_actorItem;
    public static TextInfo cache_timeInfo;
    public static ShareItem cache_shareItem;
    public static ForwardItem cache_forwardItem;
    public static ReportItem cache_reportItem;
    public FollowActorItem actorItem;
    public TextInfo timeInfo;
    public ShareItem shareItem;
    public ForwardItem forwardItem;
    public ReportItem reportItem;

    public ONACommunityComponentSimpleHeaderItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12236, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.actorItem = null;
        this.timeInfo = null;
        this.shareItem = null;
        this.forwardItem = null;
        this.reportItem = null;
    }

    public ONACommunityComponentSimpleHeaderItem(FollowActorItem actorItem, TextInfo timeInfo, ShareItem shareItem, ForwardItem forwardItem, ReportItem reportItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12236, (short) 2);
        if (redirector != null) {
            // The redirector receives the new instance followed by the five arguments in
            // declaration order.
            redirector.redirect((short) 2, this, actorItem, timeInfo, shareItem, forwardItem, reportItem);
            return;
        }
        // The null defaults are overwritten by the arguments, so callers get exactly the values
        // passed.
        this.actorItem = null;
        this.timeInfo = null;
        this.shareItem = null;
        this.forwardItem = null;
        this.reportItem = null;
        this.actorItem = actorItem;
        this.timeInfo = timeInfo;
        this.shareItem = shareItem;
        this.forwardItem = forwardItem;
        this.reportItem = reportItem;
    }

    static {
        // When index 5 is redirected, none of the cache templates is assigned here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12236, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_actorItem = new FollowActorItem();
            cache_timeInfo = new TextInfo();
            cache_shareItem = new ShareItem();
            cache_forwardItem = new ForwardItem();
            cache_reportItem = new ReportItem();
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12236, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.actorItem, 0);
        jceOutputStream.write(this.timeInfo, 1);
        jceOutputStream.write(this.shareItem, 2);
        // A header without forward or report data writes only tags 0, 1 and 2, which readFrom
        // accepts because tags 3 and 4 are optional there.
        if (this.forwardItem != null) {
            jceOutputStream.write(this.forwardItem, 3);
        }
        if (this.reportItem != null) {
            jceOutputStream.write(this.reportItem, 4);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12236, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Reads follow ascending tags, matching writeTo; the required tags are the three that
        // writeTo emits unconditionally.
        this.actorItem = (FollowActorItem) jceInputStream.read(cache_actorItem, 0, true);
        this.timeInfo = (TextInfo) jceInputStream.read(cache_timeInfo, 1, true);
        this.shareItem = (ShareItem) jceInputStream.read(cache_shareItem, 2, true);
        this.forwardItem = (ForwardItem) jceInputStream.read(cache_forwardItem, 3, false);
        this.reportItem = (ReportItem) jceInputStream.read(cache_reportItem, 4, false);
    }
}
