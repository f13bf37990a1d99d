/*
 * Converts a past-cover list section to and from JCE tags 0 to 6: a data key, a rich title, a list
 * of covers, a show count, a show-more flag, paging and an impression. readFrom requires tags 0 to
 * 3 and treats tags 4 to 6 as optional. To match, writeTo writes the first five fields with no
 * check and writes paging and impression only when they are non-null. The static cache_ prototypes
 * are built once at class load and tell the stream what to decode for the title, the cover list
 * and the nested structs. Each constructor and codec method first checks PatchRedirectCenter and
 * hands the call to any redirector it returns.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONADetailsPastCoverListItem extends JceStruct {
    public static  ONARichTitleItem cache_title;
    public static  ArrayList<CoverData> cache_coverList;
    public static  Paging           cache_paging;
    public static  Impression       cache_impression;
    public  String           dataKey;
    public  ONARichTitleItem title;
    public  ArrayList<CoverData> coverList;
    public  int              showNum;
    public  boolean          showMore;
    public  Paging           paging;
    public  Impression       impression;

    public ONADetailsPastCoverListItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12246, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // A default-built object has title and coverList null even though readFrom treats their
        // tags as required.
        this.dataKey = "";
        this.title = null;
        this.coverList = null;
        this.showNum = 0;
        this.showMore = false;
        this.paging = null;
        this.impression = null;
    }

    /**
     * The defaults below are overwritten by the arguments, which are stored as given with no null
     * checks.
     */
    public ONADetailsPastCoverListItem(String dataKey, ONARichTitleItem title, ArrayList<CoverData> coverList, int showNum, boolean showMore, Paging paging, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12246, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey, title, coverList, Integer.valueOf(showNum),
                    Boolean.valueOf(showMore), paging, impression);
            return;
        }
        this.dataKey = "";
        this.title = null;
        this.coverList = null;
        this.showNum = 0;
        this.showMore = false;
        this.paging = null;
        this.impression = null;
        this.dataKey = dataKey;
        this.title = title;
        this.coverList = coverList;
        this.showNum = showNum;
        this.showMore = showMore;
        this.paging = paging;
        this.impression = impression;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12246, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // dataKey, title and coverList are written with no null check because readFrom requires
        // their tags; on a default-built object, title and coverList are still null when this
        // runs.
        jceOutputStream.write(this.dataKey, 0);
        jceOutputStream.write(this.title, 1);
        jceOutputStream.write(this.coverList, 2);
        jceOutputStream.write(this.showNum, 3);
        // showMore is a primitive, so it is always written, although readFrom treats tag 4 as
        // optional.
        jceOutputStream.write(this.showMore, 4);
        // An unset paging or impression just leaves its tag out of the stream.
        Paging paging = this.paging;
        if (paging != null) {
            jceOutputStream.write(paging, 5);
        }
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 6);
        }
    }

    static {
        // Runs once at class load; the cover-list cache holds one CoverData so the stream knows
        // the element type of the list.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12246, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_title = new ONARichTitleItem();
            ArrayList<CoverData> coverListCache = new ArrayList<>();
            cache_coverList = coverListCache;
            coverListCache.add(new CoverData());
            cache_paging = new Paging();
            cache_impression = new Impression();
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12246, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // If any of tags 0 to 3 is missing, decoding fails; a missing tag from 4 to 6 does not.
        // For example, a stream with only tags 0 to 3 leaves showMore at its current value and
        // sets paging and impression to null.
        this.dataKey = jceInputStream.readString(0, true);
        this.title = (ONARichTitleItem) jceInputStream.read(cache_title, 1, true);
        this.coverList = (ArrayList) jceInputStream.read(cache_coverList, 2, true);
        this.showNum = jceInputStream.read(this.showNum, 3, true);
        this.showMore = jceInputStream.read(this.showMore, 4, false);
        this.paging = (Paging) jceInputStream.read(cache_paging, 5, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 6, false);
    }
}
