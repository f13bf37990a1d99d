/*
 * Holds one ranking entry: a FollowActorItem, a float score, rank and trend strings, a list of
 * UserLabelItem and a UserVipIcon, encoded as JCE tags 0 to 5. Static cache_ fields built at class
 * load give readFrom a template for each nested type. The list template holds one UserLabelItem so
 * the stream can tell the element type. Only tag 0 is required on read. writeTo writes tag 0 and
 * the score unconditionally and skips the other fields when null.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class UserRankInfo extends JceStruct {
    public FollowActorItem followItem;
    public float score;
    public String rank;
    public String trendDirection;
    public ArrayList<UserLabelItem> userLabelItem;
    public UserVipIcon vipIcon;
    /**
     * These are decode templates shared across all instances and read calls. They are not part of
     * any instance's data.
     */
    public static FollowActorItem cache_followItem;
    public static ArrayList<UserLabelItem> cache_userLabelItem;
    public static UserVipIcon cache_vipIcon;

    public UserRankInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12620, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // followItem defaults to null, but writeTo writes it without a null check, so it must be
        // set before a default-built object is written.
        this.followItem = null;
        this.score = 0.0f;
        this.rank = "";
        this.trendDirection = "";
        this.userLabelItem = null;
        this.vipIcon = null;
    }

    /**
     * The list and nested objects are kept by reference, so the caller's ArrayList is the one
     * later written or mutated.
     */
    public UserRankInfo(FollowActorItem followActorItem, float score, String rank, String trendDirection,
            ArrayList<UserLabelItem> userLabelItem, UserVipIcon vipIcon) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12620, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, followActorItem, Float.valueOf(score), rank, trendDirection,
                    userLabelItem, vipIcon);
            return;
        }
        this.followItem = null;
        this.score = 0.0f;
        this.rank = "";
        this.trendDirection = "";
        this.userLabelItem = null;
        this.vipIcon = null;
        this.followItem = followActorItem;
        this.score = score;
        this.rank = rank;
        this.trendDirection = trendDirection;
        this.userLabelItem = userLabelItem;
        this.vipIcon = vipIcon;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12620, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_followItem = new FollowActorItem();
            // This one-element list acts as the template for reading tag 4. Only its element's
            // type matters to the read.
            cache_userLabelItem = new ArrayList<>();
            UserLabelItem userLabelItem = new UserLabelItem();
            cache_userLabelItem.add(userLabelItem);
            cache_vipIcon = new UserVipIcon();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12620, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is required, so a stream without a followItem fails here before any later field is
        // read.
        this.followItem = (FollowActorItem) jceInputStream.read(cache_followItem, 0, true);
        // score keeps its current value when tag 1 is absent, since it is passed as the default.
        this.score = jceInputStream.read(this.score, 1, false);
        this.rank = jceInputStream.readString(2, false);
        this.trendDirection = jceInputStream.readString(3, false);
        // The raw ArrayList cast is unchecked. Elements are decoded as UserLabelItem because of
        // the template's single element.
        this.userLabelItem = (ArrayList) jceInputStream.read(cache_userLabelItem, 4, false);
        this.vipIcon = (UserVipIcon) jceInputStream.read(cache_vipIcon, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12620, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Written with no null check, matching the required read of tag 0. score is likewise
        // always written.
        jceOutputStream.write(this.followItem, 0);
        jceOutputStream.write(this.score, 1);
        if (this.rank != null) {
            jceOutputStream.write(this.rank, 2);
        }
        if (this.trendDirection != null) {
            jceOutputStream.write(this.trendDirection, 3);
        }
        if (this.userLabelItem != null) {
            jceOutputStream.write(this.userLabelItem, 4);
        }
        if (this.vipIcon != null) {
            jceOutputStream.write(this.vipIcon, 5);
        }
    }
}
