/*
 * Holds the result of a comment-list request and maps it to JCE tags 0 to 7: an error code and
 * message, the comment list, paging, per-key reply lists and page maps, a filter flag and a list
 * type. The static cache_ objects are built once in the static initializer and serve readFrom as
 * type templates for the container and struct tags. writeTo emits the same tags from the instance
 * fields. Each method checks PatchRedirectCenter under id 12067 and yields to a returned
 * redirector.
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

public final class JumpVideoCommentListResponse extends JceStruct {
    /**
     * Shared by every instance; readFrom only passes it to the stream to describe the shape of tag
     * 2 and does not store it in an instance field.
     */
    public static ArrayList<VideoComment> cache_comments;
    public static Map<String, Paging> cache_pageList;
    public static Paging cache_paging;
    public static Map<String, ArrayList<VideoComment>> cache_replyList;
    public ArrayList<VideoComment> comments;
    public int errCode;
    public String errMsg;
    public boolean isShowFilter;
    public String listType;
    public Map<String, Paging> pageList;
    public Paging paging;
    public Map<String, ArrayList<VideoComment>> replyList;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12067, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Each template holds one sample entry so the stream knows the element types. The
            // comment list holds one VideoComment. replyList maps an empty-string key to a
            // one-element VideoComment list, and pageList maps an empty-string key to a Paging.
            // When a redirector is present, these fields are not assigned here.
            cache_comments = new ArrayList<>();
            cache_comments.add(new VideoComment());
            cache_paging = new Paging();
            cache_replyList = new HashMap<>();
            ArrayList<VideoComment> arrayList = new ArrayList<>();
            arrayList.add(new VideoComment());
            cache_replyList.put("", arrayList);
            cache_pageList = new HashMap<>();
            cache_pageList.put("", new Paging());
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12067, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tags 0, 1 and 2 are required; paging, replyList, pageList, isShowFilter and listType may
        // be absent.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, true);
        this.comments = (ArrayList) jceInputStream.read(cache_comments, 2, true);
        this.paging = (Paging) jceInputStream.read(cache_paging, 3, false);
        this.replyList = (Map) jceInputStream.read(cache_replyList, 4, false);
        this.pageList = (Map) jceInputStream.read(cache_pageList, 5, false);
        // isShowFilter keeps its current value when tag 6 is absent, and that value is true after
        // the no-arg constructor.
        this.isShowFilter = jceInputStream.read(this.isShowFilter, 6, false);
        this.listType = jceInputStream.readString(7, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12067, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.errCode, 0);
        jceOutputStream.write(this.errMsg, 1);
        // comments is written with no null check, like errCode and errMsg, whereas tags 3, 4, 5
        // and 7 are skipped when null.
        jceOutputStream.write(this.comments, 2);
        Paging paging = this.paging;
        if (paging != null) {
            jceOutputStream.write(paging, 3);
        }
        Map<String, ArrayList<VideoComment>> replyList = this.replyList;
        if (replyList != null) {
            jceOutputStream.write(replyList, 4);
        }
        Map<String, Paging> pageList = this.pageList;
        if (pageList != null) {
            jceOutputStream.write(pageList, 5);
        }
        jceOutputStream.write(this.isShowFilter, 6);
        String listType = this.listType;
        if (listType != null) {
            jceOutputStream.write(listType, 7);
        }
    }

    public JumpVideoCommentListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12067, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.comments = null;
        this.paging = null;
        this.replyList = null;
        this.pageList = null;
        // The containers start as null; only isShowFilter starts as true.
        this.isShowFilter = true;
        this.listType = "";
    }

    public JumpVideoCommentListResponse(int errCode, String errMsg, ArrayList<VideoComment> comments, Paging paging, Map<String, ArrayList<VideoComment>> replyList, Map<String, Paging> pageList, boolean isShowFilter, String listType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12067, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, comments, paging, replyList, pageList, Boolean.valueOf(isShowFilter), listType);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.comments = null;
        this.paging = null;
        this.replyList = null;
        this.pageList = null;
        this.isShowFilter = true;
        this.listType = "";
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.comments = comments;
        this.paging = paging;
        this.replyList = replyList;
        this.pageList = pageList;
        this.isShowFilter = isShowFilter;
        this.listType = listType;
    }
}
