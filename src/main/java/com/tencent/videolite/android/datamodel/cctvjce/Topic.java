/*
 * Pairs a topic id with its display name text and converts the pair to and from the JCE tagged
 * format, with tag 0 for the id and tag 1 for the name. readFrom uses the shared cache_topicName
 * as the type template for tag 1, and writeTo omits whichever field is null. Every entry point
 * checks PatchRedirectCenter first and delegates if a redirector is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class Topic extends JceStruct {
    /**
     * This template is shared by all instances and is built in the static block unless a
     * redirector takes that block over.
     */
    public static TextInfo cache_topicName;
    public String topicId;
    /**
     * 话题名称
     */
    public TextInfo topicName;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12592, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_topicName = new TextInfo();
        }
    }

    public Topic() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12592, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // A default Topic writes only tag 0, carrying the empty id, because topicName starts null.
        this.topicId = "";
        this.topicName = null;
    }

    public Topic(String topicId, TextInfo topicName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12592, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, topicId, topicName);
            return;
        }
        this.topicId = topicId;
        this.topicName = topicName;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12592, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Both tags are optional, so input holding neither one still decodes without error.
        this.topicId = jceInputStream.readString(0, false);
        this.topicName = (TextInfo) jceInputStream.read(cache_topicName, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String id;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12592, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // The id is copied to a local only for the null test; tag 0 is skipped when topicId is
        // null.
        if (this.topicId != null) {
            id = this.topicId;
        } else {
            id = null;
        }
        if (id != null) {
            jceOutputStream.write(this.topicId, 0);
        }
        if (this.topicName != null) {
            jceOutputStream.write(this.topicName, 1);
        }
    }
}
