/*
 * Holds the server's answer to a comment-list request: an error code and message, the top-level
 * comments and their paging, and per-key maps of reply lists and their paging, plus a list type
 * and a filter flag. readFrom and writeTo map these to JCE tags 0 to 7, and tags 0 to 2 are
 * required on read. The static cache_ fields are sample objects built once and shared by every
 * instance. readFrom hands them to the decoder as type templates for the container and struct
 * tags. Each method and constructor defers wholly to a PatchRedirectCenter redirector when one is
 * returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class VideoCommentListResponse extends JceStruct {
    public static ArrayList<VideoComment> cache_comments;
    public static Map<String, Paging> cache_pageList;
    public static Paging cache_paging;
    public static Map<String, ArrayList<VideoComment>> cache_replyList;
    public int errCode;
    public String errMsg;
    public ArrayList<VideoComment> comments;
    public Paging paging;
    public Map<String, ArrayList<VideoComment>> replyList;
    public Map<String, Paging> pageList;
    public String listType;
    public boolean isShowFilter;

    static {
        // Each template gets one sample entry, and both maps use an empty-string key, so the
        // decoder has an element, or a key and a value, to take the types from.
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12633, (short) 5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 5);
        } else {
            cache_comments = new ArrayList<>();
            cache_comments.add(new VideoComment());
            cache_paging = new Paging();
            cache_replyList = new HashMap();
            ArrayList<VideoComment> arrayList = new ArrayList<>();
            arrayList.add(new VideoComment());
            cache_replyList.put("", arrayList);
            cache_pageList = new HashMap();
            cache_pageList.put("", new Paging());
        }
    }

    /**
     * errCode, errMsg and comments are required, so a reply missing any of tags 0 to 2 fails to
     * decode. isShowFilter passes its current value as the default, so a missing tag 7 keeps the
     * constructor's false.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12633, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, (Object) this, (Object) jceInputStream);
            return;
        }
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, true);
        this.comments = (ArrayList) jceInputStream.read(cache_comments, 2, true);
        this.paging = (Paging) jceInputStream.read(cache_paging, 3, false);
        this.replyList = (Map) jceInputStream.read(cache_replyList, 4, false);
        this.pageList = (Map) jceInputStream.read(cache_pageList, 5, false);
        this.listType = jceInputStream.readString(6, false);
        this.isShowFilter = jceInputStream.read(this.isShowFilter, 7, false);
    }

    /**
     * Tags 0 to 2 and the primitive tag 7 are written without a null check. paging, the two maps
     * and listType are left out when null. A default-constructed response has comments null but
     * listType empty, so it still writes tag 6.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12633, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, (Object) this, (Object) jceOutputStream);
            return;
        }
        jceOutputStream.write(this.errCode, 0);
        jceOutputStream.write(this.errMsg, 1);
        jceOutputStream.write(this.comments, 2);
        Paging paging = this.paging;
        if (paging != null) {
            jceOutputStream.write((JceStruct) paging, 3);
        }
        Map<String, ArrayList<VideoComment>> replyList = this.replyList;
        if (replyList != null) {
            jceOutputStream.write((Map) replyList, 4);
        }
        Map<String, Paging> pageList = this.pageList;
        if (pageList != null) {
            jceOutputStream.write((Map) pageList, 5);
        }
        String listType = this.listType;
        if (listType != null) {
            jceOutputStream.write(listType, 6);
        }
        jceOutputStream.write(this.isShowFilter, 7);
    }

    /**
     * Containers and paging start as null, unlike the string fields, which start empty.
     */
    public VideoCommentListResponse() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12633, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, (Object) this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.comments = null;
        this.paging = null;
        this.replyList = null;
        this.pageList = null;
        this.listType = "";
        this.isShowFilter = false;
    }

    /**
     * The arguments replace the defaults directly, so a null map or paging argument leaves that
     * tag out of the writeTo output.
     */
    public VideoCommentListResponse(int errCode, String errMsg, ArrayList<VideoComment> comments, Paging paging, Map<String, ArrayList<VideoComment>> replyList, Map<String, Paging> pageList, String listType, boolean isShowFilter) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12633, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, this, new Object[] {Integer.valueOf(errCode), errMsg, comments, paging, replyList, pageList, listType, Boolean.valueOf(isShowFilter)});
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.comments = null;
        this.paging = null;
        this.replyList = null;
        this.pageList = null;
        this.listType = "";
        this.isShowFilter = false;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.comments = comments;
        this.paging = paging;
        this.replyList = replyList;
        this.pageList = pageList;
        this.listType = listType;
        this.isShowFilter = isShowFilter;
    }
}
