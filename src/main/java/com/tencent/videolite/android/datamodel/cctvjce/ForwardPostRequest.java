/*
 * Encodes and decodes a forward-post request: content text, three id strings and a list of topic
 * id strings, under JCE tags 0 to 4. The static block builds cache_topicIDs once per class load.
 * readFrom passes that list to the stream as the template for decoding tag 4. Each constructor and
 * both stream methods first look up a redirector and, if one exists, hand the call to it and
 * return.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ForwardPostRequest extends JceStruct {

    /**
     * This is a class-wide template list holding one empty string. Its single element tells the
     * JCE list reader that the decoded elements are strings. Because it is static, every instance
     * uses the same template.
     */
    public static ArrayList<String> cache_topicIDs;

    static {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(
                        11982, (short) 5);
        if (redirector != null) {
            // On the redirected path this block does not create the list, so cache_topicIDs stays
            // null unless the redirector sets it.
            redirector.redirect((short) 5);
        } else {
            cache_topicIDs = new ArrayList<String>();
            cache_topicIDs.add("");
        }
    }

    public String content;
    public String circleId;
    public String forwardId;
    public String forwardType;
    public ArrayList<String> topicIDs;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(11982, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }

        this.content = jceInputStream.readString(0, false);
        this.circleId = jceInputStream.readString(1, false);
        this.forwardId = jceInputStream.readString(2, false);
        this.forwardType = jceInputStream.readString(3, false);
        // The cast to ArrayList<String> is unchecked and relies on the template having made the
        // reader decode String elements.
        this.topicIDs =
                (ArrayList<String>)
                        jceInputStream.read(cache_topicIDs, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(11982, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }

        if (null != this.content) {
            jceOutputStream.write(this.content, 0);
        }
        if (null != this.circleId) {
            jceOutputStream.write(this.circleId, 1);
        }
        if (null != this.forwardId) {
            jceOutputStream.write(this.forwardId, 2);
        }
        if (null != this.forwardType) {
            jceOutputStream.write(this.forwardType, 3);
        }
        // topicIDs is null after the no-arg constructor, so a default request sends tags 0 to 3
        // but no tag 4.
        if (null != this.topicIDs) {
            jceOutputStream.write(this.topicIDs, 4);
        }
    }

    public ForwardPostRequest() {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(11982, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        this.content = "";
        this.circleId = "";
        this.forwardId = "";
        this.forwardType = "";
        // The list defaults to null rather than to an empty list, unlike the strings, which
        // default to "".
        this.topicIDs = null;
    }

    public ForwardPostRequest(
            String content,
            String circleId,
            String forwardId,
            String forwardType,
            ArrayList<String> topicIDs) {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(11982, (short) 2);
        if (redirector != null) {
            redirector.redirect(
                    (short) 2, this, content, circleId, forwardId, forwardType, topicIDs);
            return;
        }

        this.content = "";
        this.circleId = "";
        this.forwardId = "";
        this.forwardType = "";
        this.topicIDs = null;
        // The arguments replace the defaults as given. The list reference is stored rather than
        // copied, so later changes by the caller to that list show up in what writeTo sends.
        this.content = content;
        this.circleId = circleId;
        this.forwardId = forwardId;
        this.forwardType = forwardType;
        this.topicIDs = topicIDs;
    }
}
