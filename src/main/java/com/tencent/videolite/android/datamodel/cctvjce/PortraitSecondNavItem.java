/*
 * Describes one portrait secondary navigation entry: a TextInfo name, page context and data key
 * strings, an Impression, Paging, and two VideoSortItem bounds. readFrom and writeTo map these to
 * JCE tags 0 through 6 in declaration order, and every tag is optional. Five static prototypes
 * tell the decoder the type of each nested struct. Each method first defers to a
 * PatchRedirectCenter redirector when one is registered for its index.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PortraitSecondNavItem extends JceStruct {
    /**
     * Decode-only prototypes; all reads of the same tag type share these instances as type hints.
     */
    public static Impression cache_impression;
    public static Paging cache_paging;
    public static VideoSortItem cache_startItem;
    public static VideoSortItem cache_endItem;
    public static TextInfo cache_name;
    public Impression impression;
    public Paging paging;
    public String dataKey;
    public String pageContext;
    public TextInfo name;
    public VideoSortItem startItem;
    public VideoSortItem endItem;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12434, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Built only when the static initializer is not redirected; otherwise these prototypes
            // remain null.
            cache_name = new TextInfo();
            cache_impression = new Impression();
            cache_paging = new Paging();
            cache_startItem = new VideoSortItem();
            cache_endItem = new VideoSortItem();
        }
    }

    public PortraitSecondNavItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12434, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.name = null;
        // String fields default to empty and struct fields to null, so a default instance writes
        // only tags 1 and 2.
        this.pageContext = "";
        this.dataKey = "";
        this.impression = null;
        this.paging = null;
        this.startItem = null;
        this.endItem = null;
    }

    public PortraitSecondNavItem(TextInfo name, String pageContext, String dataKey, Impression impression, Paging paging, VideoSortItem startItem, VideoSortItem endItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12434, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, name, pageContext, dataKey, impression, paging, startItem, endItem);
            return;
        }
        // The defaults are set first and then overwritten by the arguments, so passing null for a
        // string leaves it null and writeTo omits it.
        this.name = null;
        this.pageContext = "";
        this.dataKey = "";
        this.impression = null;
        this.paging = null;
        this.startItem = null;
        this.endItem = null;
        this.name = name;
        this.pageContext = pageContext;
        this.dataKey = dataKey;
        this.impression = impression;
        this.paging = paging;
        this.startItem = startItem;
        this.endItem = endItem;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12434, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Every field is optional, so a stream carrying none of tags 0 to 6 still decodes without
        // error.
        this.name = (TextInfo) jceInputStream.read(cache_name, 0, false);
        this.pageContext = jceInputStream.readString(1, false);
        this.dataKey = jceInputStream.readString(2, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 3, false);
        this.paging = (Paging) jceInputStream.read(cache_paging, 4, false);
        // startItem and endItem share one type, but each has its own prototype and tag, 5 and 6.
        this.startItem = (VideoSortItem) jceInputStream.read(cache_startItem, 5, false);
        this.endItem = (VideoSortItem) jceInputStream.read(cache_endItem, 6, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12434, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Each field is copied to a local, checked and written only when non-null, keeping tag
        // order ascending from 0 to 6.
        TextInfo name = this.name;
        if (name != null) {
            jceOutputStream.write(name, 0);
        }
        String pageContext = this.pageContext;
        if (pageContext != null) {
            jceOutputStream.write(pageContext, 1);
        }
        String dataKey = this.dataKey;
        if (dataKey != null) {
            jceOutputStream.write(dataKey, 2);
        }
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 3);
        }
        Paging paging = this.paging;
        if (paging != null) {
            jceOutputStream.write(paging, 4);
        }
        VideoSortItem startItem = this.startItem;
        if (startItem != null) {
            jceOutputStream.write(startItem, 5);
        }
        VideoSortItem endItem = this.endItem;
        if (endItem != null) {
            jceOutputStream.write(endItem, 6);
        }
    }
}
