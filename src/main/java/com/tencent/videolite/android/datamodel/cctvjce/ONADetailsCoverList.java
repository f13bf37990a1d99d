/*
 * Encodes and decodes a cover list as a JCE struct with six tags. These are a required data key
 * string and CoverData list at tags 0 and 1, a show count at 2, and optional Paging,
 * NavigationItem list and TextInfo at 3 to 5. readFrom and writeTo follow the same tag order.
 * writeTo always emits tags 0 to 2 and emits 3 to 5 only when they are non-null. Each member first
 * asks PatchRedirectCenter for a redirector under class key 12244 and its own slot, and returns
 * after delegating when one is found.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONADetailsCoverList extends JceStruct {

    /**
     * Templates for the nested reads: the one-element lists give the element types for tags 1 and
     * 4, and the lone Paging and TextInfo instances give the struct types for tags 3 and 5.
     */
    public static ArrayList<CoverData> cache_coverList;
    public static Paging cache_paging;
    public static ArrayList<NavigationItem> cache_navigationItemList;
    public static TextInfo cache_expendText;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(
            12244, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_coverList = new ArrayList<>();
            cache_coverList.add(new CoverData());
            cache_paging = new Paging();
            cache_navigationItemList = new ArrayList<>();
            cache_navigationItemList.add(new NavigationItem());
            cache_expendText = new TextInfo();
        }
    }

    public String dataKey;
    public ArrayList<CoverData> coverList;
    public int showNum;
    public Paging paging;
    public ArrayList<NavigationItem> navigationItemList;
    public TextInfo expendText;


    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12244, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tags 0 and 1 are required, so a stream lacking the key or the cover list fails to
        // decode. showNum keeps its current value when tag 2 is missing.
        this.dataKey = jceInputStream.readString(0, true);
        this.coverList = (ArrayList) jceInputStream.read(cache_coverList, 1, true);
        this.showNum = jceInputStream.read(this.showNum, 2, false);
        this.paging = (Paging) jceInputStream.read(cache_paging, 3, false);
        this.navigationItemList = (ArrayList) jceInputStream
            .read(cache_navigationItemList, 4, false);
        this.expendText = (TextInfo) jceInputStream.read(cache_expendText, 5, false);
    }


    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12244, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // dataKey and coverList are written with no null check, pairing with their required reads.
        // showNum, as a primitive, always goes out, for example 0 for a default instance.
        jceOutputStream.write(this.dataKey, 0);
        jceOutputStream.write(this.coverList, 1);
        jceOutputStream.write(this.showNum, 2);
        if (this.paging != null) {
            jceOutputStream.write(this.paging, 3);
        }
        if (this.navigationItemList != null) {
            jceOutputStream.write(this.navigationItemList, 4);
        }
        if (this.expendText != null) {
            jceOutputStream.write(this.expendText, 5);
        }
    }

    public ONADetailsCoverList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(
            12244, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // dataKey starts as "" rather than null, while every reference field is null and showNum
        // is 0.
        this.dataKey = "";
        this.coverList = null;
        this.showNum = 0;
        this.paging = null;
        this.navigationItemList = null;
        this.expendText = null;
    }

    public ONADetailsCoverList(String dataKey, ArrayList<CoverData> coverList, int showNum, Paging paging,
                               ArrayList<NavigationItem> navigationItemList, TextInfo expendText) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(
            12244, (short) 2);
        if (redirector != null) {
            // showNum is boxed for the redirect call, and the arguments keep their parameter
            // order.
            redirector.redirect((short) 2, this, dataKey, coverList, Integer.valueOf(showNum), paging,
                                navigationItemList, expendText);
            return;
        }
        // Fields are reset to defaults and then overwritten with the arguments, so the result
        // holds exactly the values passed, with lists stored by reference.
        this.dataKey = "";
        this.coverList = null;
        this.showNum = 0;
        this.paging = null;
        this.navigationItemList = null;
        this.expendText = null;
        this.dataKey = dataKey;
        this.coverList = coverList;
        this.showNum = showNum;
        this.paging = paging;
        this.navigationItemList = navigationItemList;
        this.expendText = expendText;
    }
}
