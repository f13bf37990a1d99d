/*
 * Models a follow message: the followed actor, content and time texts, three flags and an optional
 * impression, serialized with JCE under tags 0 to 6. readFrom requires the actor and both texts
 * and reads the flags and impression as optional. writeTo writes everything except a null
 * impression. Static caches are the type templates for the nested struct reads, and each
 * constructor and method defers to a PatchRedirectCenter redirector for its index when one is
 * found.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONAFollowMsgItem extends JceStruct {
    public static TextInfo cache_content;
    public static FollowActorItem cache_followItem;
    public static Impression cache_impression;
    public static TextInfo cache_time;
    public FollowActorItem followItem;
    public TextInfo content;
    public TextInfo time;
    public boolean unread;
    public boolean isAccountCanceled;
    public boolean isFollowed;
    public Impression impression;

    public ONAFollowMsgItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12260, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // A default object has null followItem, content and time, all three required on the wire,
        // and false for every flag.
        this.followItem = null;
        this.content = null;
        this.time = null;
        this.unread = false;
        this.isAccountCanceled = false;
        this.isFollowed = false;
        this.impression = null;
    }

    /**
     * Stores the arguments as given, so the flags and impression keep whatever the caller passed;
     * a null impression is then left out by writeTo.
     */
    public ONAFollowMsgItem(FollowActorItem followItem, TextInfo content, TextInfo time, boolean unread, boolean isAccountCanceled, boolean isFollowed, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12260, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, followItem, content, time, Boolean.valueOf(unread), Boolean.valueOf(isAccountCanceled), Boolean.valueOf(isFollowed), impression);
            return;
        }
        this.followItem = null;
        this.content = null;
        this.time = null;
        this.unread = false;
        this.isAccountCanceled = false;
        this.isFollowed = false;
        this.impression = null;
        this.followItem = followItem;
        this.content = content;
        this.time = time;
        this.unread = unread;
        this.isAccountCanceled = isAccountCanceled;
        this.isFollowed = isFollowed;
        this.impression = impression;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12260, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_followItem = new FollowActorItem();
            cache_content = new TextInfo();
            cache_time = new TextInfo();
            cache_impression = new Impression();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12260, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tags 0 to 2 are required, so a stream lacking any of them makes JCE throw before the
        // flags are read.
        this.followItem = (FollowActorItem) jceInputStream.read(cache_followItem, 0, true);
        this.content = (TextInfo) jceInputStream.read(cache_content, 1, true);
        this.time = (TextInfo) jceInputStream.read(cache_time, 2, true);
        // Absent flags keep their current values, e.g. a default-built object stays false for
        // unread, isAccountCanceled and isFollowed; an absent tag 6 sets impression to null.
        this.unread = jceInputStream.read(this.unread, 3, false);
        this.isAccountCanceled = jceInputStream.read(this.isAccountCanceled, 4, false);
        this.isFollowed = jceInputStream.read(this.isFollowed, 5, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12260, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // The required struct fields and all three booleans are written unconditionally; only the
        // impression is guarded by a null check.
        jceOutputStream.write(this.followItem, 0);
        jceOutputStream.write(this.content, 1);
        jceOutputStream.write(this.time, 2);
        jceOutputStream.write(this.unread, 3);
        jceOutputStream.write(this.isAccountCanceled, 4);
        jceOutputStream.write(this.isFollowed, 5);
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 6);
        }
    }
}
