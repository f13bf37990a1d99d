/*
 * Holds a cover-list card: a key, a list of CoverData, paging, navigation items, a rich title, an
 * impression, live data and two ints. It converts the card to and from the JCE tagged binary
 * format. readFrom and writeTo use the same tags, 0 to 8, in the same order, so whatever writeTo
 * emits is read back into the same fields. Each constructor, the static block and both stream
 * methods first ask PatchRedirectCenter for a redirector. When one is returned, they hand the call
 * to it and skip their own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONATVDetailsCoverListItem extends JceStruct {
    /**
     * These static prototypes are passed to stream.read so the reader knows which type to build
     * for each struct or list tag. Each list prototype holds one sample element, which gives the
     * element type. They are shared by every instance and filled once, in the static block below.
     */
    public static ArrayList<CoverData> cache_coverList;
    public static Paging cache_paging;
    public static ArrayList<NavigationItem> cache_navigationItemList;
    public static ONARichTitleItem cache_title;
    public static Impression cache_impression;
    public static ArrayList<DetailLiveData> cache_liveDataList;
    public String dataKey;
    public ArrayList<CoverData> coverList;
    public int showNum;
    public Paging paging;
    public ArrayList<NavigationItem> navigationItemList;
    public ONARichTitleItem title;
    public Impression impression;
    public ArrayList<DetailLiveData> liveDataList;
    public int listType;

    static {
        // Index 5 is the static initializer, as 1 to 4 are the constructors and stream methods
        // below. When a redirector handles it, the else branch that builds the cache_ prototypes
        // does not run here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12361, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_coverList = new ArrayList<>();
            CoverData data = new CoverData();
            cache_coverList.add(data);
            cache_paging = new Paging();
            cache_navigationItemList = new ArrayList<>();
            NavigationItem item = new NavigationItem();
            cache_navigationItemList.add(item);
            cache_title = new ONARichTitleItem();
            cache_impression = new Impression();
            cache_liveDataList = new ArrayList<>();
            DetailLiveData liveData = new DetailLiveData();
            cache_liveDataList.add(liveData);
        }
    }

    /**
     * Leaves dataKey as the empty string, both ints at 0 and every object field null. A later
     * writeTo therefore skips the optional object tags 3 to 7.
     */
    public ONATVDetailsCoverListItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12361, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        dataKey = "";
        coverList = null;
        showNum = 0;
        paging = null;
        navigationItemList = null;
        title = null;
        impression = null;
        liveDataList = null;
        listType = 0;
    }

    /**
     * Stores each argument by reference, so lists passed in stay shared with the caller. The
     * default values assigned first are all replaced by the arguments that follow.
     */
    public ONATVDetailsCoverListItem(String dataKey, ArrayList<CoverData> coverList, int showNum, Paging paging, ArrayList<NavigationItem> navigationItemList, ONARichTitleItem title, Impression impression, ArrayList<DetailLiveData> liveDataList, int listType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12361, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey, coverList, Integer.valueOf(showNum), paging,
                    navigationItemList, title, impression, liveDataList, Integer.valueOf(listType));
            return;
        }
        this.dataKey = "";
        this.coverList = null;
        this.showNum = 0;
        this.paging = null;
        this.navigationItemList = null;
        this.title = null;
        this.impression = null;
        this.liveDataList = null;
        this.listType = 0;
        this.dataKey = dataKey;
        this.coverList = coverList;
        this.showNum = showNum;
        this.paging = paging;
        this.navigationItemList = navigationItemList;
        this.title = title;
        this.impression = impression;
        this.liveDataList = liveDataList;
        this.listType = listType;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12361, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Tags 0 and 1 are read as required and the rest as optional. For showNum and listType the
        // current field value is passed as the default, so a missing tag leaves it unchanged, for
        // example 0 after the no-arg constructor.
        dataKey = stream.readString(0, true);
        coverList = (ArrayList) stream.read(cache_coverList, 1, true);
        showNum = stream.read(showNum, 2, false);
        paging = (Paging) stream.read(cache_paging, 3, false);
        navigationItemList = (ArrayList) stream.read(cache_navigationItemList, 4, false);
        title = (ONARichTitleItem) stream.read(cache_title, 5, false);
        impression = (Impression) stream.read(cache_impression, 6, false);
        liveDataList = (ArrayList) stream.read(cache_liveDataList, 7, false);
        listType = stream.read(listType, 8, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12361, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // dataKey, coverList, showNum and listType are written without a null check. Each optional
        // object is first copied to a local and written only when non-null, so its tag is simply
        // absent and readFrom's optional read covers the gap.
        stream.write(dataKey, 0);
        stream.write(coverList, 1);
        stream.write(showNum, 2);
        Paging paging = this.paging;
        if (paging != null) {
            stream.write(paging, 3);
        }
        ArrayList<NavigationItem> navigationItemList = this.navigationItemList;
        if (navigationItemList != null) {
            stream.write(navigationItemList, 4);
        }
        ONARichTitleItem title = this.title;
        if (title != null) {
            stream.write(title, 5);
        }
        Impression impression = this.impression;
        if (impression != null) {
            stream.write(impression, 6);
        }
        ArrayList<DetailLiveData> liveDataList = this.liveDataList;
        if (liveDataList != null) {
            stream.write(liveDataList, 7);
        }
        stream.write(listType, 8);
    }
}
