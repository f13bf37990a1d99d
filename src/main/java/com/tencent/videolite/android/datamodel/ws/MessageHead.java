/*
 * Describes one message header on JCE tags 0 to 9: sequence and message IDs, an int message type
 * and content type, business and group names, creation time, version, report parameters and an int
 * accessibility. readFrom and writeTo walk the ten tags in the same ascending order, and every tag
 * is optional on read. messageType and contentType are plain ints, not enum objects; a caller can
 * map them with EMessageType.convert and EContentType.convert.
 */
package com.tencent.videolite.android.datamodel.ws;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class MessageHead extends JceStruct {
    public static int cache_messageType;
    public static int cache_contentType;
    public int accessibility;
    public String business;
    public int contentType;
    public long createTime;
    public String groupID;
    public String messageID;
    public int messageType;
    public String reportParams;
    public long sequenceID;
    public long version;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14136, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_messageType = 0;
            cache_contentType = 0;
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14136, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Primitive reads fall back to the value already in the field, so decoding into a fresh
        // header keeps 0 for any missing numeric tag.
        this.sequenceID = jceInputStream.read(this.sequenceID, 0, false);
        this.messageID = jceInputStream.readString(1, false);
        // Kept as the raw int; a value of 3, for example, maps to CHECKCONN through
        // EMessageType.convert.
        this.messageType = jceInputStream.read(this.messageType, 2, false);
        this.business = jceInputStream.readString(3, false);
        this.contentType = jceInputStream.read(this.contentType, 4, false);
        this.createTime = jceInputStream.read(this.createTime, 5, false);
        this.version = jceInputStream.read(this.version, 6, false);
        this.groupID = jceInputStream.readString(7, false);
        this.reportParams = jceInputStream.readString(8, false);
        this.accessibility = jceInputStream.read(this.accessibility, 9, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14136, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Numeric tags 0, 2, 4, 5, 6 and 9 are always written, while string tags 1, 3, 7 and 8 go
        // out only when non-null. The writes must stay in ascending tag order to mirror readFrom.
        jceOutputStream.write(this.sequenceID, 0);
        if (this.messageID != null) {
            jceOutputStream.write(this.messageID, 1);
        }
        jceOutputStream.write(this.messageType, 2);
        if (this.business != null) {
            jceOutputStream.write(this.business, 3);
        }
        jceOutputStream.write(this.contentType, 4);
        jceOutputStream.write(this.createTime, 5);
        jceOutputStream.write(this.version, 6);
        if (this.groupID != null) {
            jceOutputStream.write(this.groupID, 7);
        }
        if (this.reportParams != null) {
            jceOutputStream.write(this.reportParams, 8);
        }
        jceOutputStream.write(this.accessibility, 9);
    }

    /**
     * All strings default to "" and all numbers to 0, so a default header writes all ten tags.
     */
    public MessageHead() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14136, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.sequenceID = 0;
        this.messageID = "";
        this.messageType = 0;
        this.business = "";
        this.contentType = 0;
        this.createTime = 0;
        this.version = 0;
        this.groupID = "";
        this.reportParams = "";
        this.accessibility = 0;
    }

    public MessageHead(long sequenceID, String messageID, int messageType, String business, int contentType, long createTime, long version, String groupID, String reportParams, int accessibility) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14136, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Long.valueOf(sequenceID), messageID, Integer.valueOf(messageType),
                    business, Integer.valueOf(contentType), Long.valueOf(createTime), Long.valueOf(version), groupID,
                    reportParams, Integer.valueOf(accessibility));
            return;
        }
        // Every field is reset to its default and then overwritten with its argument, so the
        // result is exactly the arguments. Null strings passed here are kept, and writeTo later
        // skips them.
        this.sequenceID = 0;
        this.messageID = "";
        this.messageType = 0;
        this.business = "";
        this.contentType = 0;
        this.createTime = 0;
        this.version = 0;
        this.groupID = "";
        this.reportParams = "";
        this.accessibility = 0;
        this.sequenceID = sequenceID;
        this.messageID = messageID;
        this.messageType = messageType;
        this.business = business;
        this.contentType = contentType;
        this.createTime = createTime;
        this.version = version;
        this.groupID = groupID;
        this.reportParams = reportParams;
        this.accessibility = accessibility;
    }
}
