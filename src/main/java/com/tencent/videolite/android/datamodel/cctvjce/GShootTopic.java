/*
 * Pairs a topic id with a topic name and converts them to and from JCE tags 0 and 1. Both fields
 * are optional on the wire: readFrom reads them without requiring them, and writeTo omits
 * whichever one is null. Each stream method and constructor hands its call to a redirector when
 * PatchRedirectCenter supplies one.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GShootTopic extends JceStruct {

    public String topicId;
    public String topicName;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(11984, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }

        // Both reads pass false, so a stream carrying neither tag still decodes without error.
        this.topicId = jceInputStream.readString(0, false);
        this.topicName = jceInputStream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(11984, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }

        // A null field is skipped, so writeTo can produce an empty body when both strings are
        // null.
        if (null != this.topicId) {
            jceOutputStream.write(this.topicId, 0);
        }
        if (null != this.topicName) {
            jceOutputStream.write(this.topicName, 1);
        }
    }

    public GShootTopic() {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(11984, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        // Both strings start as "" rather than null, so a default topic writes both tags.
        this.topicId = "";
        this.topicName = "";
    }

    public GShootTopic(String topicId, String topicName) {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(11984, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, topicId, topicName);
            return;
        }

        this.topicId = "";
        this.topicName = "";
        // The arguments replace the empty defaults as given, and null values are later skipped by
        // writeTo.
        this.topicId = topicId;
        this.topicName = topicName;
    }
}
