/*
 * Describes a request for a page of reply comments: seven fields serialized under JCE tags 0 to 6
 * in declaration order. targetId and rootId are the only required tags. readFrom fails on input
 * that lacks them, and writeTo writes them without a null check. The other strings are written
 * only when non-null. Every constructor and method first checks PatchRedirectCenter for a
 * redirector under class id 12652 and the method's index, delegating to it and returning if one
 * exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class VideoReplyCommentListRequest extends JceStruct
{
    public String targetId;
    public String rootId;
    public String pageContext;
    public String vid;
    public String dataKey;
    public String objectId;
    public int objectType;

    /**
     * Strings default to empty and objectType to zero, so a plain instance holds no null members.
     */
    public VideoReplyCommentListRequest()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12652, (short) 1);
        if (redirector != null)
        {
            redirector.redirect((short) 1, this);
            return;
        }
        targetId = "";
        rootId = "";
        pageContext = "";
        vid = "";
        dataKey = "";
        objectId = "";
        objectType = 0;
    }

    /**
     * Field defaults are assigned and then replaced by the arguments, so a null argument leaves
     * that field null rather than empty.
     */
    public VideoReplyCommentListRequest(String targetId, String rootId, String pageContext, String vid, String dataKey, String objectId, int objectType)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12652, (short) 2);
        if (redirector != null)
        {
            redirector.redirect((short) 2, this, targetId, rootId, pageContext, vid, dataKey, objectId, Integer.valueOf(objectType));
            return;
        }
        this.targetId = "";
        this.rootId = "";
        this.pageContext = "";
        this.vid = "";
        this.dataKey = "";
        this.objectId = "";
        this.objectType = 0;
        this.targetId = targetId;
        this.rootId = rootId;
        this.pageContext = pageContext;
        this.vid = vid;
        this.dataKey = dataKey;
        this.objectId = objectId;
        this.objectType = objectType;
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12652, (short) 4);
        if (redirector != null)
        {
            redirector.redirect((short) 4, this, jceinputstream);
            return;
        }
        // Tags 0 and 1 are read as required, so decoding fails if either is missing. Tags 2 to 5
        // are optional strings.
        targetId = jceinputstream.readString(0, true);
        rootId = jceinputstream.readString(1, true);
        pageContext = jceinputstream.readString(2, false);
        vid = jceinputstream.readString(3, false);
        dataKey = jceinputstream.readString(4, false);
        objectId = jceinputstream.readString(5, false);
        // The current objectType is passed as the fallback, so a default-constructed instance
        // keeps 0 when tag 6 is absent.
        objectType = jceinputstream.read(objectType, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12652, (short) 3);
        if (redirector != null)
        {
            redirector.redirect((short) 3, this, jceoutputstream);
            return;
        }
        // These two are written with no null check, matching the required reads of tags 0 and 1.
        jceoutputstream.write(targetId, 0);
        jceoutputstream.write(rootId, 1);
        if (pageContext != null)
        {
            jceoutputstream.write(pageContext, 2);
        }
        if (vid != null)
        {
            jceoutputstream.write(vid, 3);
        }
        if (dataKey != null)
        {
            jceoutputstream.write(dataKey, 4);
        }
        if (objectId != null)
        {
            jceoutputstream.write(objectId, 5);
        }
        // As a primitive int, objectType is written every time, even when it is 0.
        jceoutputstream.write(objectType, 6);
    }
}
