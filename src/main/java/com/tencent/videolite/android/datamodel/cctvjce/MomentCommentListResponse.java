/*
 * Holds a comment-list reply and converts it to and from the JCE tagged binary format: readFrom
 * fills the fields tag by tag from a JceInputStream, and writeTo emits them in the same order,
 * tags 0 to 8. Tags 0 to 2 are read as required and the rest as optional. The static cache_ fields
 * are shared by all instances and act as type templates, telling the stream which element, key and
 * value types to build for the lists, maps and nested structs. Each constructor, both stream
 * methods and the static initializer first ask PatchRedirectCenter for a redirector; if one is
 * returned, they hand it the call and skip their own body.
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

public final class MomentCommentListResponse extends JceStruct {
    public static ArrayList<VideoComment> cache_comments;
    public static Paging cache_paging;
    /**
     * Template for tag 4: its single entry pairs a String key with a list holding one
     * VideoComment, which is enough for the reader to learn both the key type and the value list's
     * element type.
     */
    public static Map<String, ArrayList<VideoComment>> cache_replyList;
    /**
     * Template for tag 5 built the same way, with one sample entry whose value is a Paging.
     */
    public static Map<String, Paging> cache_pageList;
    public static ArticleInfo cache_articleInfo;
    public int errCode;
    public String errMsg;
    public ArrayList<VideoComment> comments;
    public Paging paging;
    public Map<String, ArrayList<VideoComment>> replyList;
    public Map<String, Paging> pageList;
    public ArticleInfo articleInfo;
    public String listType;
    public boolean isShowFilter;

    public MomentCommentListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12151, (short) 1);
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
        this.articleInfo = null;
        this.listType = "";
        this.isShowFilter = false;
    }

    /**
     * The default assignments below are replaced at once by the arguments, which are stored as
     * given, so passing null leaves a field null rather than at its default.
     */
    public MomentCommentListResponse(int errCode, String errMsg, ArrayList<VideoComment> comments, Paging paging, Map<String, ArrayList<VideoComment>> replyList, Map<String, Paging> pageList, ArticleInfo articleInfo, String listType, boolean isShowFilter) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12151, (short) 2);
        if (redirector != null) {
            // Primitive arguments are boxed here because the redirector receives this instance and
            // every argument as objects.
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, comments, paging, replyList,
                    pageList, articleInfo, listType, Boolean.valueOf(isShowFilter));
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.comments = null;
        this.paging = null;
        this.replyList = null;
        this.pageList = null;
        this.articleInfo = null;
        this.listType = "";
        this.isShowFilter = false;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.comments = comments;
        this.paging = paging;
        this.replyList = replyList;
        this.pageList = pageList;
        this.articleInfo = articleInfo;
        this.listType = listType;
        this.isShowFilter = isShowFilter;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12151, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The current field value, 0 after construction, is passed as the value to keep if the tag
        // is missing; tags 0, 1 and 2 are marked required.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, true);
        // cache_comments only tells the stream the list's element type; the result is cast back to
        // the field's list type.
        this.comments = (ArrayList) jceInputStream.read(cache_comments, 2, true);
        // Tags 3 to 8 are optional, so a message that ends after the comment list still decodes.
        this.paging = (Paging) jceInputStream.read(cache_paging, 3, false);
        this.replyList = (Map) jceInputStream.read(cache_replyList, 4, false);
        this.pageList = (Map) jceInputStream.read(cache_pageList, 5, false);
        this.articleInfo = (ArticleInfo) jceInputStream.read(cache_articleInfo, 6, false);
        this.listType = jceInputStream.readString(7, false);
        // When tag 8 is absent, isShowFilter keeps the value it had before the call.
        this.isShowFilter = jceInputStream.read(this.isShowFilter, 8, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12151, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Tags 0, 1 and 2 are written without null checks, matching the three tags readFrom
        // requires.
        jceOutputStream.write(this.errCode, 0);
        jceOutputStream.write(this.errMsg, 1);
        jceOutputStream.write(this.comments, 2);
        // Optional fields that are null are skipped, so their tag is simply absent from the
        // output.
        if (this.paging != null) {
            jceOutputStream.write(this.paging, 3);
        }
        if (this.replyList != null) {
            jceOutputStream.write(this.replyList, 4);
        }
        if (this.pageList != null) {
            jceOutputStream.write(this.pageList, 5);
        }
        if (this.articleInfo != null) {
            jceOutputStream.write(this.articleInfo, 6);
        }
        if (this.listType != null) {
            jceOutputStream.write(this.listType, 7);
        }
        // isShowFilter is a primitive, so tag 8 is written on every call.
        jceOutputStream.write(this.isShowFilter, 8);
    }

    static {
        // Runs once when the class loads; if a redirector handles it, none of the cache_ templates
        // below are created and they stay null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12151, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_comments = new ArrayList<>();
            // One sample element per collection is enough for the reader to know the element type.
            cache_comments.add(new VideoComment());
            cache_paging = new Paging();
            cache_replyList = new HashMap<>();
            ArrayList<VideoComment> arrayList = new ArrayList<>();
            arrayList.add(new VideoComment());
            cache_replyList.put("", arrayList);
            cache_pageList = new HashMap<>();
            cache_pageList.put("", new Paging());
            cache_articleInfo = new ArticleInfo();
        }
    }
}
