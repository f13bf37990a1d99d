/*
 * Holds a list of top news entries and a regular news list, plus an optional impression, action,
 * background image and background colour, all encoded as optional JCE tags 0 to 5. Because no tag
 * is required, readFrom accepts a stream carrying any subset of them. writeTo emits only the
 * fields that are non-null. List decoding relies on static template lists that each hold one
 * SingleNewsItem, created once at class load. Each member first checks for a redirector under key
 * 12191 and delegates to it when present.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONA7x24HourNewsListItem extends JceStruct {
    public static Action cache_action;
    public static Impression cache_impression;
    /**
     * Template lists for tags 1 and 0. Their single element tells the reader the element type to
     * decode.
     */
    public static ArrayList<SingleNewsItem> cache_newsList;
    public static ArrayList<SingleNewsItem> cache_topNewsList;
    public Action action;
    public String bgColor;
    public String bgImg;
    public Impression impression;
    public ArrayList<SingleNewsItem> newsList;
    public ArrayList<SingleNewsItem> topNewsList;

    /**
     * Unlike the other items in this package there is no flag field, so only references and
     * strings get defaults here.
     */
    public ONA7x24HourNewsListItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12191, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Both lists start null, not empty. Callers iterating them must handle null, both here and
        // after a read that lacks the tag.
        this.topNewsList = null;
        this.newsList = null;
        this.impression = null;
        this.action = null;
        this.bgImg = "";
        this.bgColor = "";
    }

    public ONA7x24HourNewsListItem(ArrayList<SingleNewsItem> topNewsList, ArrayList<SingleNewsItem> newsList, Impression impression, Action action, String bgImg, String bgColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12191, (short) 2);
        if (redirector != null) {
            // All six arguments are passed to the redirector; no primitives need boxing.
            redirector.redirect((short) 2, this, topNewsList, newsList, impression, action, bgImg, bgColor);
            return;
        }
        // Arguments replace these defaults as given. The lists are stored by reference, so later
        // changes to the caller's list show up in this item.
        this.topNewsList = null;
        this.newsList = null;
        this.impression = null;
        this.action = null;
        this.bgImg = "";
        this.bgColor = "";
        this.topNewsList = topNewsList;
        this.newsList = newsList;
        this.impression = impression;
        this.action = action;
        this.bgImg = bgImg;
        this.bgColor = bgColor;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12191, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is optional. If the stream lacks it, topNewsList is set to the reader's default
        // for a missing value instead of keeping its old contents.
        this.topNewsList = (ArrayList) jceInputStream.read(cache_topNewsList, 0, false);
        this.newsList = (ArrayList) jceInputStream.read(cache_newsList, 1, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 2, false);
        this.action = (Action) jceInputStream.read(cache_action, 3, false);
        // Tags 4 and 5 are both optional strings, read in tag order after the structs.
        this.bgImg = jceInputStream.readString(4, false);
        this.bgColor = jceInputStream.readString(5, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12191, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Every field is null-checked before writing. A no-argument instance writes only tags 4
        // and 5, since its four object fields are null and both strings are non-null.
        ArrayList<SingleNewsItem> topNewsList = this.topNewsList;
        if (topNewsList != null) {
            jceOutputStream.write(topNewsList, 0);
        }
        ArrayList<SingleNewsItem> newsList = this.newsList;
        if (newsList != null) {
            jceOutputStream.write(newsList, 1);
        }
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 2);
        }
        Action action = this.action;
        if (action != null) {
            jceOutputStream.write(action, 3);
        }
        // A null bgImg is skipped. Reading back then yields the reader's default for tag 4.
        String bgImg = this.bgImg;
        if (bgImg != null) {
            jceOutputStream.write(bgImg, 4);
        }
        String bgColor = this.bgColor;
        if (bgColor != null) {
            jceOutputStream.write(bgColor, 5);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12191, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Each template list gets exactly one element. The element only tells the reader the
            // type to decode.
            cache_topNewsList = new ArrayList<>();
            cache_topNewsList.add(new SingleNewsItem());
            cache_newsList = new ArrayList<>();
            cache_newsList.add(new SingleNewsItem());
            cache_impression = new Impression();
            cache_action = new Action();
        }
    }
}
