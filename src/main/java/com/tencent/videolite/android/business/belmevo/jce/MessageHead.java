/*
 * Jce header struct with sequenceID, messageID, messageType, business, contentType, createTime,
 * version and groupID at tags 0 to 7. Both executors log sequenceID and business from
 * message.head. readFrom and writeTo use matching tag numbers, and every tag is optional on read.
 * On write, strings are skipped when null, while the numeric fields are always written.
 * Constructors and methods defer to a PatchRedirectCenter redirector under id 10592 when one is
 * returned.
 */
package com.tencent.videolite.android.business.belmevo.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class MessageHead extends JceStruct {
    /**
     * Set to 0 by the static block unless a redirector takes over that block.
     */
    public static int cache_messageType;
    public static int cache_contentType;
    public long sequenceID;
    public String messageID;
    public int messageType;
    public String business;
    public int contentType;
    public long createTime;
    public long version;
    public String groupID;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10592, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_messageType = 0;
            cache_contentType = 0;
        }
    }

    public MessageHead() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10592, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Numeric fields start at 0 and strings at non-null values, so a default header writes all
        // eight tags.
        sequenceID = 0L;
        messageID = "";
        messageType = 0;
        business = "";
        contentType = 0;
        createTime = 0L;
        version = 0L;
        groupID = "";
    }

    public MessageHead(long sequenceID, String messageID, int messageType, String business, int contentType, long createTime, long version, String groupID) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10592, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, sequenceID, messageID, messageType, business, contentType,
                    createTime, version, groupID);
            return;
        }
        this.sequenceID = sequenceID;
        this.messageID = messageID;
        this.messageType = messageType;
        this.business = business;
        this.contentType = contentType;
        this.createTime = createTime;
        this.version = version;
        this.groupID = groupID;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10592, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Each primitive read passes the field's current value as its fallback, so an absent tag
        // leaves that field unchanged; for example, a header built with version 5 keeps 5 if tag 6
        // is missing.
        sequenceID = jceInputStream.read(sequenceID, 0, false);
        messageID = jceInputStream.readString(1, false);
        messageType = jceInputStream.read(messageType, 2, false);
        business = jceInputStream.readString(3, false);
        contentType = jceInputStream.read(contentType, 4, false);
        createTime = jceInputStream.read(createTime, 5, false);
        version = jceInputStream.read(version, 6, false);
        groupID = jceInputStream.readString(7, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10592, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Tags mirror readFrom exactly, so changing a tag number on one side requires the same
        // change on the other, or the fields will no longer line up.
        jceOutputStream.write(sequenceID, 0);
        // A null string is left out, and readFrom accepts its absence because every tag is
        // optional.
        if (messageID != null) {
            jceOutputStream.write(messageID, 1);
        }
        jceOutputStream.write(messageType, 2);
        if (business != null) {
            jceOutputStream.write(business, 3);
        }
        jceOutputStream.write(contentType, 4);
        jceOutputStream.write(createTime, 5);
        jceOutputStream.write(version, 6);
        if (groupID != null) {
            jceOutputStream.write(groupID, 7);
        }
    }
}
