/*
 * Represents a keyed VideoData list with optional paging and navigation items plus a UI type code,
 * serialized to and from JCE tags 0 to 4. Template objects built in the static block let readFrom
 * tell the stream the list element and struct types. Every constructor, writeTo and readFrom first
 * check for a PatchRedirectCenter redirector under class id 12252. If a redirector is present, the
 * call is delegated and the body below is skipped. Only the key and the video list are required
 * when decoding.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONADetailsVideoSquareList extends JceStruct {

    /**
     * Single-element template that gives the decoder the VideoData element type for tag 1. It is
     * shared statically by all instances.
     */
    public static ArrayList<VideoData> cache_videoList;
    public static Paging cache_paging;
    public static ArrayList<NavigationItem> cache_navigationItemList;
    public String dataKey;
    public ArrayList<VideoData> videoList;
    public Paging paging;
    public ArrayList<NavigationItem> navigationItemList;
    public int uiType;

    static {
        // Index 5 identifies the static initializer; when a redirector handles it, the templates
        // are not created here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12252, (short) 5);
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

    public ONADetailsVideoSquareList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12252, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Defaults give an empty key, uiType 0 and null optional members, so writeTo omits tags 2
        // and 3 until they are set.
        this.dataKey = "";

        this.videoList = null;

        this.paging = null;

        this.navigationItemList = null;

        this.uiType = 0;

    }

    public ONADetailsVideoSquareList(String dataKey, ArrayList<VideoData> videoList, Paging paging,
                                     ArrayList<NavigationItem> navigationItemList, int uiType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12252, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey, videoList, paging, navigationItemList, Integer.valueOf(uiType));
            return;
        }
        // Every field is reset and then overwritten by the arguments. The list and struct
        // arguments are stored by reference, not copied.
        this.dataKey = "";

        this.videoList = null;

        this.paging = null;

        this.navigationItemList = null;

        this.uiType = 0;

        this.dataKey = dataKey;
        this.videoList = videoList;
        this.paging = paging;
        this.navigationItemList = navigationItemList;
        this.uiType = uiType;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12252, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // Key and video list go out unconditionally as tags 0 and 1, the two tags readFrom
        // requires.
        stream.write(this.dataKey, 0);

        stream.write(this.videoList, 1);

        // Paging and navigation items are written only when non-null; an omitted tag reads back
        // through the optional path in readFrom.
        if (this.paging != null) {
            stream.write(this.paging, 2);
        }

        if (this.navigationItemList != null) {
            stream.write(this.navigationItemList, 3);
        }

        // uiType is always written as tag 4, even when tags 2 and 3 were skipped. Gaps are allowed
        // because fields are located by tag number, not position.
        stream.write(this.uiType, 4);

    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12252, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Reads run in rising tag order, matching writeTo. A stream without tag 0 or 1 fails on
        // these required reads.
        this.dataKey = stream.readString(0, true);

        this.videoList = (ArrayList<VideoData>) stream.read(cache_videoList, 1, true);

        this.paging = (Paging) stream.read(cache_paging, 2, false);

        this.navigationItemList = (ArrayList<NavigationItem>) stream.read(cache_navigationItemList, 3, false);

        // The current uiType is the fallback, so an absent tag 4 leaves it at its existing value
        // (0 for a freshly built instance).
        this.uiType = stream.read(this.uiType, 4, false);

    }
}
