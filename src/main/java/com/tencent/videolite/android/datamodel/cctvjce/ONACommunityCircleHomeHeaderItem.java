/*
 * Bundles two lists, loop board items and introduce items, as a JCE struct on tags 0 and 1. The
 * constructors set the lists, readFrom decodes them through the static one-element prototypes, and
 * writeTo encodes them in the same tag order. Every member checks PatchRedirectCenter under class
 * id 12221 first and hands off to a redirector when one is present.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONACommunityCircleHomeHeaderItem extends JceStruct {
    /**
     * Prototype lists whose single element tells the reader the entry type stored under each tag.
     */
    public static ArrayList<CircleHomeLoopBoardItem> cache_itemList;
    public static ArrayList<CircleHomeIntroduceItem> cache_introduceList;
    public ArrayList<CircleHomeLoopBoardItem> itemList;
    public ArrayList<CircleHomeIntroduceItem> introduceList;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12221, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_itemList = new ArrayList<>();
            cache_itemList.add(new CircleHomeLoopBoardItem());
            cache_introduceList = new ArrayList<>();
            cache_introduceList.add(new CircleHomeIntroduceItem());
        }
    }

    public ONACommunityCircleHomeHeaderItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12221, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.itemList = null;
        this.introduceList = null;
    }

    /**
     * Both lists are stored as given; the fields are cleared first and then assigned from the
     * arguments.
     */
    public ONACommunityCircleHomeHeaderItem(ArrayList<CircleHomeLoopBoardItem> itemList, ArrayList<CircleHomeIntroduceItem> introduceList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12221, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, itemList, introduceList);
            return;
        }
        this.itemList = null;
        this.introduceList = null;
        this.itemList = itemList;
        this.introduceList = introduceList;
    }

    /**
     * itemList at tag 0 is required; introduceList at tag 1 is optional.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12221, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.itemList = (ArrayList) jceInputStream.read(cache_itemList, 0, true);
        this.introduceList = (ArrayList) jceInputStream.read(cache_introduceList, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12221, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // itemList is written without a null check, so it must be set, even if only to an empty
        // list, before writeTo; introduceList is skipped when null.
        jceOutputStream.write(this.itemList, 0);
        ArrayList<CircleHomeIntroduceItem> introduceList = this.introduceList;
        if (introduceList != null) {
            jceOutputStream.write(introduceList, 1);
        }
    }
}
