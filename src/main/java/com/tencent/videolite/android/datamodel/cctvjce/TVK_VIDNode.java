/*
 * Carries a video record of 22 fields (strings, ints and one float) mapped to JCE tags 0 to 21.
 * readFrom treats every tag as required except tag 4 (totalTime), so the stream rejects input
 * lacking any other tag. writeTo emits all 22 tags unconditionally, in the same ascending order
 * readFrom uses. Unlike the neighbouring user and video-info structs, nothing is skipped on write.
 * Before doing its own work, each member asks PatchRedirectCenter for a redirector; when one
 * exists, it passes the call through and returns.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TVK_VIDNode extends JceStruct {
    /**
     * Declaration order is not wire order; readFrom and writeTo bind each field to its own tag
     * number.
     */
    public String action;
    public int clipNum;
    public int containerType;
    public int cookieTime;
    public String drmKey;
    public int encID;
    public String fileKey;
    public int head;
    public int iFlag;
    public int limit;
    public String link;
    public String mediaCID;
    public int mediaStatus;
    public int mediaType;
    public int p2p;
    public String privKey;
    public int preview;
    public int status;
    public int tail;
    /**
     * The only float in the struct and the only optional tag. When tag 4 is absent on read, the
     * field keeps whatever value it already held.
     */
    public float totalTime;
    public String vid;
    public String title;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12555, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Reads run in ascending tag order from 0 to 21, the order writeTo uses. A new field needs
        // an unused tag above 21 on both sides, and making it required would cause data written
        // without it to fail to decode.
        this.vid = jceInputStream.readString(0, true);
        this.link = jceInputStream.readString(1, true);
        this.title = jceInputStream.readString(2, true);
        this.status = jceInputStream.read(this.status, 3, true);
        // Passing false here is what lets a record without tag 4 decode. totalTime then keeps its
        // prior value, which is 0.0 on a fresh instance.
        this.totalTime = jceInputStream.read(this.totalTime, 4, false);
        this.encID = jceInputStream.read(this.encID, 5, true);
        this.fileKey = jceInputStream.readString(6, true);
        this.drmKey = jceInputStream.readString(7, true);
        this.privKey = jceInputStream.readString(8, true);
        this.mediaType = jceInputStream.read(this.mediaType, 9, true);
        this.mediaStatus = jceInputStream.read(this.mediaStatus, 10, true);
        this.mediaCID = jceInputStream.readString(11, true);
        this.limit = jceInputStream.read(this.limit, 12, true);
        this.preview = jceInputStream.read(this.preview, 13, true);
        this.head = jceInputStream.read(this.head, 14, true);
        this.tail = jceInputStream.read(this.tail, 15, true);
        this.containerType = jceInputStream.read(this.containerType, 16, true);
        this.clipNum = jceInputStream.read(this.clipNum, 17, true);
        this.iFlag = jceInputStream.read(this.iFlag, 18, true);
        this.action = jceInputStream.readString(19, true);
        this.p2p = jceInputStream.read(this.p2p, 20, true);
        this.cookieTime = jceInputStream.read(this.cookieTime, 21, true);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12555, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // No field is skipped here, so the output always carries all 22 tags and satisfies every
        // required read in readFrom.
        jceOutputStream.write(this.vid, 0);
        jceOutputStream.write(this.link, 1);
        jceOutputStream.write(this.title, 2);
        jceOutputStream.write(this.status, 3);
        jceOutputStream.write(this.totalTime, 4);
        jceOutputStream.write(this.encID, 5);
        jceOutputStream.write(this.fileKey, 6);
        jceOutputStream.write(this.drmKey, 7);
        jceOutputStream.write(this.privKey, 8);
        jceOutputStream.write(this.mediaType, 9);
        jceOutputStream.write(this.mediaStatus, 10);
        jceOutputStream.write(this.mediaCID, 11);
        jceOutputStream.write(this.limit, 12);
        jceOutputStream.write(this.preview, 13);
        jceOutputStream.write(this.head, 14);
        jceOutputStream.write(this.tail, 15);
        jceOutputStream.write(this.containerType, 16);
        jceOutputStream.write(this.clipNum, 17);
        jceOutputStream.write(this.iFlag, 18);
        jceOutputStream.write(this.action, 19);
        jceOutputStream.write(this.p2p, 20);
        jceOutputStream.write(this.cookieTime, 21);
    }

    /**
     * Strings start empty and numbers start at zero, so a fresh instance written out and read back
     * passes all the required-tag checks.
     */
    public TVK_VIDNode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12555, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.vid = "";
        this.link = "";
        this.title = "";
        this.status = 0;
        this.totalTime = 0.0f;
        this.encID = 0;
        this.fileKey = "";
        this.drmKey = "";
        this.privKey = "";
        this.mediaType = 0;
        this.mediaStatus = 0;
        this.mediaCID = "";
        this.limit = 0;
        this.preview = 0;
        this.head = 0;
        this.tail = 0;
        this.containerType = 0;
        this.clipNum = 0;
        this.iFlag = 0;
        this.action = "";
        this.p2p = 0;
        this.cookieTime = 0;
    }

    public TVK_VIDNode(String vid, String link, String title, int status, float totalTime, int encID, String fileKey, String drmKey, String privKey, int mediaType, int mediaStatus, String mediaCID, int limit, int preview, int head, int tail, int containerType, int clipNum, int iFlag, String action, int p2p, int cookieTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12555, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, vid, link, title, Integer.valueOf(status), Float.valueOf(totalTime), Integer.valueOf(encID), fileKey, drmKey, privKey, Integer.valueOf(mediaType), Integer.valueOf(mediaStatus), mediaCID, Integer.valueOf(limit), Integer.valueOf(preview), Integer.valueOf(head), Integer.valueOf(tail), Integer.valueOf(containerType), Integer.valueOf(clipNum), Integer.valueOf(iFlag), action, Integer.valueOf(p2p), Integer.valueOf(cookieTime));
            return;
        }
        // Fields are reset to the defaults and then overwritten by the arguments, so each field
        // ends up holding its argument as given.
        this.vid = "";
        this.link = "";
        this.title = "";
        this.status = 0;
        this.totalTime = 0.0f;
        this.encID = 0;
        this.fileKey = "";
        this.drmKey = "";
        this.privKey = "";
        this.mediaType = 0;
        this.mediaStatus = 0;
        this.mediaCID = "";
        this.limit = 0;
        this.preview = 0;
        this.head = 0;
        this.tail = 0;
        this.containerType = 0;
        this.clipNum = 0;
        this.iFlag = 0;
        this.action = "";
        this.p2p = 0;
        this.cookieTime = 0;
        this.vid = vid;
        this.link = link;
        this.title = title;
        this.status = status;
        this.totalTime = totalTime;
        this.encID = encID;
        this.fileKey = fileKey;
        this.drmKey = drmKey;
        this.privKey = privKey;
        this.mediaType = mediaType;
        this.mediaStatus = mediaStatus;
        this.mediaCID = mediaCID;
        this.limit = limit;
        this.preview = preview;
        this.head = head;
        this.tail = tail;
        this.containerType = containerType;
        this.clipNum = clipNum;
        this.iFlag = iFlag;
        this.action = action;
        this.p2p = p2p;
        this.cookieTime = cookieTime;
    }
}
