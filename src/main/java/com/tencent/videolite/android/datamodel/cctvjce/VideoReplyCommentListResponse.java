/*
 * Holds the answer to a reply-comment page request: an error code and message, an optional list of
 * comments and optional paging data, mapped to JCE tags 0 to 3. Decoding uses a static cache list
 * holding one VideoComment as the element-type sample for tag 2, and a Paging cache for tag 3. As
 * in its sibling structs, every method is first offered to a redirector from PatchRedirectCenter
 * under class id 12653 and its own index.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class VideoReplyCommentListResponse extends JceStruct
{
    /**
     * Class-wide templates, filled once in the static block. The list holds a single VideoComment
     * that stands for the element type when tag 2 is decoded.
     */
    public static ArrayList<VideoComment> cache_replyCommentList;
    public static Paging cache_paging;

    public int errCode;
    public String errMsg;
    public ArrayList<VideoComment> replyCommentList;
    public Paging paging;

    static
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12653, (short) 5);
        if (redirector != null)
        {
            redirector.redirect((short) 5);
        }
        else
        {
            cache_replyCommentList = new ArrayList<>();
            VideoComment videocomment = new VideoComment();
            cache_replyCommentList.add(videocomment);
            cache_paging = new Paging();
        }
    }

    public VideoReplyCommentListResponse()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12653, (short) 1);
        if (redirector != null)
        {
            redirector.redirect((short) 1, this);
            return;
        }
        // replyCommentList and paging start null, so writeTo skips tags 2 and 3 for a fresh
        // instance.
        errCode = 0;
        errMsg = "";
        replyCommentList = null;
        paging = null;
    }

    public VideoReplyCommentListResponse(int errCode, String errMsg, ArrayList<VideoComment> replyCommentList, Paging paging)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12653, (short) 2);
        if (redirector != null)
        {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, replyCommentList, paging);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.replyCommentList = null;
        this.paging = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.replyCommentList = replyCommentList;
        this.paging = paging;
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12653, (short) 4);
        if (redirector != null)
        {
            redirector.redirect((short) 4, this, jceinputstream);
            return;
        }
        // errCode and errMsg are required, so a response missing tag 0 or tag 1 fails to decode.
        // The current errCode is passed as the int fallback.
        errCode = jceinputstream.read(errCode, 0, true);
        errMsg = jceinputstream.readString(1, true);
        // The raw ArrayList cast is unchecked by the compiler. The element type comes from the
        // sample in cache_replyCommentList.
        replyCommentList = (ArrayList)jceinputstream.read(cache_replyCommentList, 2, false);
        paging = (Paging)jceinputstream.read(cache_paging, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12653, (short) 3);
        if (redirector != null)
        {
            redirector.redirect((short) 3, this, jceoutputstream);
            return;
        }
        // Tags 0 and 1 are written unconditionally, matching the required reads.
        jceoutputstream.write(errCode, 0);
        jceoutputstream.write(errMsg, 1);
        if (replyCommentList != null)
        {
            jceoutputstream.write(replyCommentList, 2);
        }
        if (paging != null)
        {
            jceoutputstream.write(paging, 3);
        }
    }

}
