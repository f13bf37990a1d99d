/*
 * Bundles a header's loop-board items at tag 0, optional introduce items at tag 1, a poster at tag
 * 2 and a title icon URL at tag 3, and converts them to and from the JCE format. Three of the four
 * tags are required on read and written without a null check; only introduceList is optional and
 * null-checked. Static prototypes, including one-element lists, give the decoder the nested types.
 * Each member first queries a redirector under class id 12380 and delegates the whole call to it
 * when one is present.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONATopicHomeHeaderItem extends JceStruct {


    public ArrayList<TopicHomeLoopBoardItem> itemList;

    public ArrayList<TopicHomeIntroduceItem> introduceList;

    public PosterInfo poster;

    public String titleIconUrl;

    public static ArrayList<TopicHomeLoopBoardItem> cache_itemList;

    public static ArrayList<TopicHomeIntroduceItem> cache_introduceList;

    public static PosterInfo cache_poster;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12380, (short) 5);
        if (redirector == null) {
            cache_itemList = new ArrayList<>();

            // Each list prototype holds one sample item so the stream can decode that element
            // type.
            cache_itemList.add(new TopicHomeLoopBoardItem());


            cache_introduceList = new ArrayList<>();

            cache_introduceList.add(new TopicHomeIntroduceItem());


            cache_poster = new PosterInfo();
        } else {
            redirector.redirect((short) 5);
        }
    }


    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12380, (short) 4);
        if (redirector == null) {
            // Tags 0, 2 and 3 are required and tag 1 is optional, which is why writeTo null-checks
            // only introduceList.
            this.itemList = (ArrayList) jceInputStream.read(cache_itemList, 0, true);

            this.introduceList = (ArrayList) jceInputStream.read(cache_introduceList, 1, false);

            this.poster = (PosterInfo) jceInputStream.read(cache_poster, 2, true);

            // A required string; a newly built item starts with an empty string here rather than
            // null.
            this.titleIconUrl = jceInputStream.readString(3, true);
        } else {
            redirector.redirect((short) 4, this, jceInputStream);
        }
    }


    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12380, (short) 3);
        if (redirector == null) {
            jceOutputStream.write(this.itemList, 0);

            // A null introduceList leaves tag 1 out; a list that is not null is written even when
            // empty.
            if (null != this.introduceList) {
                jceOutputStream.write(this.introduceList, 1);
            }

            jceOutputStream.write(this.poster, 2);

            // Written without a null check, matching its required status in readFrom.
            jceOutputStream.write(this.titleIconUrl, 3);

        } else {
            redirector.redirect((short) 3, this, jceOutputStream);
        }
    }


    public ONATopicHomeHeaderItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12380, (short) 1);
        if (redirector == null) {
            this.itemList = null;

            this.introduceList = null;

            this.poster = null;

            this.titleIconUrl = "";
        } else {
            redirector.redirect((short) 1, this);
        }
    }


    /**
     * The defaults are overwritten by the arguments as given; passing a null introduceList only
     * drops tag 1 on write.
     */
    public ONATopicHomeHeaderItem(ArrayList<TopicHomeLoopBoardItem> itemList, ArrayList<TopicHomeIntroduceItem> introduceList, PosterInfo poster, String titleIconUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12380, (short) 2);
        if (redirector == null) {
            this.itemList = null;

            this.introduceList = null;

            this.poster = null;

            this.titleIconUrl = "";

            this.itemList = itemList;

            this.introduceList = introduceList;

            this.poster = poster;

            this.titleIconUrl = titleIconUrl;
        } else {
            redirector.redirect((short) 2, this, itemList, introduceList, poster, titleIconUrl);
        }
    }


}
