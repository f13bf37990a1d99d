/*
 * Describes one circle card, with a type, a poster, a circle, a liked-users part and three display
 * strings, and maps it to JCE tags 0 to 6. Every tag is optional on read, including the int type
 * at tag 0. writeTo always emits type and emits the objects and strings only when they are
 * non-null. readFrom uses the static cache_ instances as type templates, and each method hands off
 * to a redirector for its slot when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONATVCircleCardItem extends JceStruct {
    /**
     * These are shared decode templates, set once at class initialisation and used only by
     * readFrom to tell the stream which type each tag holds.
     */
    public static DecorPoster cache_poster;
    public static CircleItem cache_circleItem;
    public static CommunityToolBarLikeUsersItem cache_likeUserItem;

    public int type;
    public DecorPoster poster;
    public CircleItem circleItem;
    public CommunityToolBarLikeUsersItem likeUserItem;
    public String markUrl;
    public String bgImageUrl;
    public String bgColor;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12359, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_poster = new DecorPoster();
            cache_circleItem = new CircleItem();
            cache_likeUserItem = new CommunityToolBarLikeUsersItem();
        }
    }

    public ONATVCircleCardItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12359, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Defaults are type 0, all object parts null and the three strings empty.
        this.type = 0;
        this.poster = null;
        this.circleItem = null;
        this.likeUserItem = null;
        this.markUrl = "";
        this.bgImageUrl = "";
        this.bgColor = "";
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12359, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // type passes its current value as the fallback, so a stream without tag 0 leaves it at 0
        // on a new object; unlike the big-video structs, tag 0 here is not required.
        this.type = jceInputStream.read(this.type, 0, false);
        this.poster = (DecorPoster) jceInputStream.read(cache_poster, 1, false);
        this.circleItem = (CircleItem) jceInputStream.read(cache_circleItem, 2, false);
        this.likeUserItem = (CommunityToolBarLikeUsersItem) jceInputStream.read(cache_likeUserItem, 3, false);
        // All three strings are overwritten by readString's result even when the tag is absent, so
        // the empty-string defaults do not carry through a read.
        this.markUrl = jceInputStream.readString(4, false);
        this.bgImageUrl = jceInputStream.readString(5, false);
        this.bgColor = jceInputStream.readString(6, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12359, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // type is an int and is always written, so any reader of this writer's output finds tag 0.
        jceOutputStream.write(this.type, 0);
        if (this.poster != null) {
            jceOutputStream.write(this.poster, 1);
        }
        if (this.circleItem != null) {
            jceOutputStream.write(this.circleItem, 2);
        }
        if (this.likeUserItem != null) {
            jceOutputStream.write(this.likeUserItem, 3);
        }
        // The null checks on the strings are needed because readFrom or the full constructor can
        // leave them null.
        if (this.markUrl != null) {
            jceOutputStream.write(this.markUrl, 4);
        }
        if (this.bgImageUrl != null) {
            jceOutputStream.write(this.bgImageUrl, 5);
        }
        if (this.bgColor != null) {
            jceOutputStream.write(this.bgColor, 6);
        }
    }

    public ONATVCircleCardItem(int type, DecorPoster poster, CircleItem circleItem, CommunityToolBarLikeUsersItem likeUserItem, String markUrl, String bgImageUrl, String bgColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12359, (short) 2);
        if (redirector != null) {
            // type is boxed with Integer.valueOf and passed along with the other arguments in
            // parameter order.
            redirector.redirect((short) 2, this, Integer.valueOf(type), poster, circleItem, likeUserItem, markUrl,
                    bgImageUrl, bgColor);
            return;
        }
        // The defaults are set and then replaced, so each field ends up exactly as passed, with
        // null strings staying null.
        this.type = 0;
        this.poster = null;
        this.circleItem = null;
        this.likeUserItem = null;
        this.markUrl = "";
        this.bgImageUrl = "";
        this.bgColor = "";
        this.type = type;
        this.poster = poster;
        this.circleItem = circleItem;
        this.likeUserItem = likeUserItem;
        this.markUrl = markUrl;
        this.bgImageUrl = bgImageUrl;
        this.bgColor = bgColor;
    }
}
