/*
 * Carries a topic id and two context strings as a JCE struct under tags 0 to 2. readFrom and
 * writeTo mirror each other, and each method defers to a redirector under class id 12604 when one
 * is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TopicRequest extends JceStruct {

    public String topicId;
    public String refreshContext;
    public String pageContext;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12604, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // topicId is the only required tag, so decoding a stream without tag 0 fails in the
        // reader. Missing tags 1 and 2 are tolerated.
        this.topicId = jceInputStream.readString(0, true);
        this.refreshContext = jceInputStream.readString(1, false);
        this.pageContext = jceInputStream.readString(2, false);
    }


    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12604, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Written with no null check, unlike the two optional strings below, so topicId must be
        // set before serializing.
        jceOutputStream.write(this.topicId, 0);

        String refreshContext = this.refreshContext;
        if (refreshContext != null) {
            jceOutputStream.write(refreshContext, 1);
        }

        String pageContext = this.pageContext;
        if (pageContext != null) {
            jceOutputStream.write(pageContext, 2);
        }
    }


    public TopicRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12604, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // All three strings start empty rather than null, so a default request writes all three
        // tags.
        this.topicId = "";
        this.refreshContext = "";
        this.pageContext = "";
    }


    public TopicRequest(String topicId, String refreshContext, String pageContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12604, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, topicId, refreshContext, pageContext);
            return;
        }
        // The arguments replace the empty defaults as given, so a null context string is later
        // left out of the stream.
        this.topicId = "";
        this.refreshContext = "";
        this.pageContext = "";
        this.topicId = topicId;
        this.refreshContext = refreshContext;
        this.pageContext = pageContext;
    }
}
