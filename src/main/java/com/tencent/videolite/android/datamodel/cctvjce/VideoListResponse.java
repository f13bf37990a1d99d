/*
 * Decodes and encodes a list response in JCE tagged form: an int at tag 0, a message string, a
 * Paging, two typed lists and an int at tag 5. Only errCode is required on read, and it is always
 * written; the other reference fields are written only when non-null. readFrom relies on static
 * templates built once in the static block, including one-element lists that show the reader each
 * list's element type. Every member defers to a redirector from PatchRedirectCenter when one is
 * returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class VideoListResponse extends JceStruct {

    /**
     * Shared templates passed to the reader for tags 2, 3 and 4.
     */
    public static Paging cache_paging;
    public static ArrayList<VideoFilter> cache_filterList;
    public static ArrayList<TemplateItem> cache_data;
    public int errCode;
    public String errMsg;
    public Paging paging;
    public ArrayList<VideoFilter> filterList;
    public ArrayList<TemplateItem> data;
    public int feedColumn;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12648, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_paging = new Paging();

            cache_filterList = new ArrayList<>();

            // Each list template gets one element of its element type so the reader has an element
            // to go by; an empty template would carry no type.
            VideoFilter videoFilter = new VideoFilter();
            cache_filterList.add(videoFilter);

            cache_data = new ArrayList<>();

            TemplateItem templateItem = new TemplateItem();
            cache_data.add(templateItem);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12648, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // errCode is required, while tags 1 to 5 are optional. feedColumn keeps its current value
        // when tag 5 is missing.
        this.errCode = jceInputStream.read(this.errCode, 0, true);

        this.errMsg = jceInputStream.readString(1, false);

        this.paging = (Paging) jceInputStream.read(cache_paging, 2, false);

        this.filterList =
                (ArrayList<VideoFilter>) jceInputStream.read(cache_filterList, 3, false);

        this.data = (ArrayList<TemplateItem>) jceInputStream.read(cache_data, 4, false);

        this.feedColumn = jceInputStream.read(this.feedColumn, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12648, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Example: a fresh response writes errCode 0 at tag 0, "" at tag 1 and feedColumn 0 at tag
        // 5. It skips tags 2, 3 and 4 because paging, filterList and data start null.
        jceOutputStream.write(this.errCode, 0);

        if (null != this.errMsg) {
            jceOutputStream.write(this.errMsg, 1);
        }

        if (null != this.paging) {
            jceOutputStream.write(this.paging, 2);
        }

        if (null != this.filterList) {
            jceOutputStream.write(this.filterList, 3);
        }

        if (null != this.data) {
            jceOutputStream.write(this.data, 4);
        }

        jceOutputStream.write(this.feedColumn, 5);
    }

    public VideoListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12648, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.paging = null;
        this.filterList = null;
        this.data = null;
        this.feedColumn = 0;
    }

    public VideoListResponse(
            int errCode,
            String errMsg,
            Paging paging,
            ArrayList<VideoFilter> filterList,
            ArrayList<TemplateItem> data,
            int feedColumn) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12648, (short) 2);
        if (redirector != null) {
            // The two ints are boxed for the redirector; the lists and Paging are passed by
            // reference.
            redirector.redirect(
                    (short) 2,
                    this,
                    Integer.valueOf(errCode),
                    errMsg,
                    paging,
                    filterList,
                    data,
                    Integer.valueOf(feedColumn));
            return;
        }
        // Stores the arguments as given; the two lists are held by reference, not copied.
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.paging = paging;
        this.filterList = filterList;
        this.data = data;
        this.feedColumn = feedColumn;
    }
}
