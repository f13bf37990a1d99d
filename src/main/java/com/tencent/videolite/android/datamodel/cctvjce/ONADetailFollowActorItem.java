/*
 * Encodes and decodes a FollowActorItem at tag 0, two int margins at tags 1 and 2, a boolean at
 * tag 3 and an optional list of further FollowActorItem entries at tag 4, using the JCE tagged
 * format. readFrom and writeTo use the same tags in the same order. Every member checks
 * PatchRedirectCenter under class key 12243 first and delegates when a redirector is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONADetailFollowActorItem extends JceStruct {

    /**
     * Two templates serve the nested reads. A lone FollowActorItem gives the struct type for tag
     * 0, and a one-element list tells the stream the element type of the list at tag 4.
     */
    public static FollowActorItem cache_followActorItem;
    public static ArrayList<FollowActorItem> cache_followActorList;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(
            12243, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_followActorItem = new FollowActorItem();
            cache_followActorList = new ArrayList<>();
            cache_followActorList.add(new FollowActorItem());
        }
    }

    public FollowActorItem followActorItem;
    public int topMargin;
    public int bottomMargin;
    public boolean detailFollowItemHide;
    public ArrayList<FollowActorItem> followActorList;


    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12243, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is the only required read, and decoding fails without it. Missing tags 1 to 3 keep
        // the current margin and flag values, because those fields are passed in as the defaults.
        this.followActorItem = (FollowActorItem) jceInputStream
            .read(cache_followActorItem, 0, true);
        this.topMargin = jceInputStream.read(this.topMargin, 1, false);
        this.bottomMargin = jceInputStream.read(this.bottomMargin, 2, false);
        this.detailFollowItemHide = jceInputStream.read(this.detailFollowItemHide, 3, false);
        this.followActorList = (ArrayList) jceInputStream
            .read(cache_followActorList, 4, false);
    }


    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12243, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // followActorItem and the three primitives are written unconditionally, mirroring the
        // required tag 0 on the read side. Only the list is skipped when null.
        jceOutputStream.write(this.followActorItem, 0);
        jceOutputStream.write(this.topMargin, 1);
        jceOutputStream.write(this.bottomMargin, 2);
        jceOutputStream.write(this.detailFollowItemHide, 3);
        if (this.followActorList != null) {
            jceOutputStream.write(this.followActorList, 4);
        }
    }

    public ONADetailFollowActorItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(
            12243, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Default state: no actor item, zero margins, not hidden and no list.
        this.followActorItem = null;
        this.topMargin = 0;
        this.bottomMargin = 0;
        this.detailFollowItemHide = false;
        this.followActorList = null;
    }

    public ONADetailFollowActorItem(FollowActorItem followActorItem, int topMargin, int bottomMargin,
                                    boolean detailFollowItemHide, ArrayList<FollowActorItem> followActorList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(
            12243, (short) 2);
        if (redirector != null) {
            // Primitives are boxed for the redirect call and passed in parameter order.
            redirector.redirect((short) 2, this, followActorItem, Integer.valueOf(topMargin),
                                Integer.valueOf(bottomMargin), Boolean.valueOf(detailFollowItemHide),
                                followActorList);
            return;
        }
        // Clears every field to its default, then stores each argument, so the result is exactly
        // the arguments passed.
        this.followActorItem = null;
        this.topMargin = 0;
        this.bottomMargin = 0;
        this.detailFollowItemHide = false;
        this.followActorList = null;
        this.followActorItem = followActorItem;
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
        this.detailFollowItemHide = detailFollowItemHide;
        this.followActorList = followActorList;
    }
}
