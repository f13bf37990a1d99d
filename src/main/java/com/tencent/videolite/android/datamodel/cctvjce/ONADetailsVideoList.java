/*
 * Holds one list entry made of a key, a VideoData list, a show count, a UI type code, optional
 * paging and optional navigation items, and converts it to and from the JCE tagged binary format.
 * The static block builds template objects that readFrom passes to the input stream so the stream
 * knows which element and struct types to decode. Each constructor, writeTo and readFrom first
 * asks PatchRedirectCenter for a redirector under class id 12250 and its own member index. When
 * one is returned, the call is handed to it and the normal body is skipped. Tags 0 and 1 are
 * required on read, and tags 2 to 5 are optional.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONADetailsVideoList extends JceStruct {

    /**
     * Template list holding one VideoData so the decoder knows the element type for tag 1. It is
     * static, so every instance shares it.
     */
    public static ArrayList<VideoData> cache_videoList;
    public static Paging cache_paging;
    public static ArrayList<NavigationItem> cache_navigationItemList;
    public String dataKey;
    public ArrayList<VideoData> videoList;
    public int showNum;
    public int uiType;
    public Paging paging;
    public ArrayList<NavigationItem> navigationItemList;

    static {
        // Index 5 stands for the static initializer; when it is redirected, the three templates
        // are not built here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12250, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_videoList = new ArrayList<>();
            cache_videoList.add(new VideoData());

            cache_paging = new Paging();

            cache_navigationItemList = new ArrayList<>();
            cache_navigationItemList.add(new NavigationItem());
        }
    }

    public ONADetailsVideoList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12250, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // With these defaults the key is empty rather than null, and paging and navigationItemList
        // are null, so writeTo leaves tags 4 and 5 out of an untouched instance.
        this.dataKey = "";

        this.videoList = null;

        this.showNum = 0;

        this.uiType = 0;

        this.paging = null;

        this.navigationItemList = null;

    }

    public ONADetailsVideoList(String dataKey, ArrayList<VideoData> videoList, int showNum,
                               int uiType, Paging paging, ArrayList<NavigationItem> navigationItemList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12250, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey, videoList, Integer.valueOf(showNum), Integer.valueOf(uiType), paging, navigationItemList);
            return;
        }
        // Every field is reset to its default and then overwritten by the arguments below, so the
        // final state depends only on the arguments.
        this.dataKey = "";

        this.videoList = null;

        this.showNum = 0;

        this.uiType = 0;

        this.paging = null;

        this.navigationItemList = null;

        this.dataKey = dataKey;
        // Lists and structs are stored by reference, not copied, so later changes made by the
        // caller show up here and in what writeTo emits.
        this.videoList = videoList;
        this.showNum = showNum;
        this.uiType = uiType;
        this.paging = paging;
        this.navigationItemList = navigationItemList;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12250, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // Tags are written in rising order, the same order readFrom reads them. Key and video list
        // are written without a null check because readFrom treats tags 0 and 1 as required.
        stream.write(this.dataKey, 0);

        stream.write(this.videoList, 1);

        stream.write(this.showNum, 2);

        stream.write(this.uiType, 3);

        // A null paging leaves tag 4 out of the stream, which readFrom accepts because it reads
        // that tag as optional.
        if (this.paging != null) {
            stream.write(this.paging, 4);
        }

        if (this.navigationItemList != null) {
            stream.write(this.navigationItemList, 5);
        }


    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12250, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // A required read throws when its tag is missing, so a stream without a key or a video
        // list cannot be decoded into this struct.
        this.dataKey = stream.readString(0, true);

        this.videoList = (ArrayList<VideoData>) stream.read(cache_videoList, 1, true);

        // For optional primitive tags the current field value is passed as the fallback, so an
        // absent tag 2 leaves showNum unchanged (0 on a fresh object).
        this.showNum = stream.read(this.showNum, 2, false);

        this.uiType = stream.read(this.uiType, 3, false);

        this.paging = (Paging) stream.read(cache_paging, 4, false);

        this.navigationItemList = (ArrayList<NavigationItem>) stream.read(cache_navigationItemList, 5, false);

    }
}
