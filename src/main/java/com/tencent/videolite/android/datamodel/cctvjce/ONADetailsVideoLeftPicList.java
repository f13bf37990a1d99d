/*
 * Converts a video list section to and from JCE tags 0 to 5: a data key, the videos, a show count,
 * paging, navigation items and an expand text. Only dataKey and videoList are required when
 * reading, and only those two tags are guaranteed to be present when read back. writeTo writes the
 * first three fields unconditionally and writes the other three only when they are non-null. The
 * static cache_ prototypes are built once at class load and give the stream the types for the
 * lists and nested structs. Each constructor and codec method first checks PatchRedirectCenter and
 * hands the call to a returned redirector instead of running its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

/**
 * 剧集 左边大图
 */
public final class ONADetailsVideoLeftPicList extends JceStruct {
    public static  ArrayList<VideoData> cache_videoList;
    public static  Paging           cache_paging;
    public static  ArrayList<NavigationItem> cache_navigationItemList;
    public static  TextInfo         cache_expendText;
    public  String           dataKey;
    public  ArrayList<VideoData> videoList;
    public  int              showNum;
    public  Paging           paging;
    public  ArrayList<NavigationItem> navigationItemList;
    public  TextInfo         expendText;

    public ONADetailsVideoLeftPicList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12249, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // On a default-built object, dataKey is empty and everything else is null or 0, so
        // videoList, required by readFrom, still has to be set.
        this.dataKey = "";
        this.videoList = null;
        this.showNum = 0;
        this.paging = null;
        this.navigationItemList = null;
        this.expendText = null;
    }

    public ONADetailsVideoLeftPicList(String dataKey, ArrayList<VideoData> videoList, int showNum, Paging paging, ArrayList<NavigationItem> navigationItemList, TextInfo expendText) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12249, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey, videoList, Integer.valueOf(showNum), paging,
                    navigationItemList, expendText);
            return;
        }
        // These defaults are overwritten by the arguments just below, which are not copied or
        // null-checked.
        this.dataKey = "";
        this.videoList = null;
        this.showNum = 0;
        this.paging = null;
        this.navigationItemList = null;
        this.expendText = null;
        this.dataKey = dataKey;
        this.videoList = videoList;
        this.showNum = showNum;
        this.paging = paging;
        this.navigationItemList = navigationItemList;
        this.expendText = expendText;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12249, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Tags 0 and 1 are required when read, so they are written with no null check; showNum, a
        // primitive, is always written as well.
        jceOutputStream.write(this.dataKey, 0);
        jceOutputStream.write(this.videoList, 1);
        jceOutputStream.write(this.showNum, 2);
        // paging, navigationItemList and expendText are optional; a null value leaves its tag out
        // of the stream.
        Paging paging = this.paging;
        if (paging != null) {
            jceOutputStream.write(paging, 3);
        }
        ArrayList<NavigationItem> navigationItemList = this.navigationItemList;
        if (navigationItemList != null) {
            jceOutputStream.write(navigationItemList, 4);
        }
        TextInfo textInfo = this.expendText;
        if (textInfo != null) {
            jceOutputStream.write(textInfo, 5);
        }
    }

    static {
        // Runs once at class load; each list cache holds one element so the stream can tell the
        // element type.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12249, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_videoList = new ArrayList<>();
            cache_videoList.add(new VideoData());
            cache_paging = new Paging();
            ArrayList<NavigationItem> navigationItemListCache = new ArrayList<>();
            cache_navigationItemList = navigationItemListCache;
            navigationItemListCache.add(new NavigationItem());
            cache_expendText = new TextInfo();
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12249, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // If tag 0 or 1 is missing, decoding fails.
        this.dataKey = jceInputStream.readString(0, true);
        this.videoList = (ArrayList) jceInputStream.read(cache_videoList, 1, true);
        // Unlike tags 0 and 1, showNum is optional here: without tag 2 it keeps its current value,
        // which is 0 on a fresh object.
        this.showNum = jceInputStream.read(this.showNum, 2, false);
        this.paging = (Paging) jceInputStream.read(cache_paging, 3, false);
        // The navigation items are decoded using the single NavigationItem in
        // cache_navigationItemList as the element template.
        this.navigationItemList = (ArrayList) jceInputStream.read(cache_navigationItemList, 4, false);
        this.expendText = (TextInfo) jceInputStream.read(cache_expendText, 5, false);
    }
}
