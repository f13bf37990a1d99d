/*
 * Holds a seven-field request that converts to and from the JCE tagged binary format. targetId,
 * commentId and likeFlag sit on required tags 0 to 2, and vid, dataKey, objectId and objectType
 * sit on optional tags 3 to 6. readFrom and writeTo walk the same tags in the same ascending
 * order. Every method first hands off to a redirector from PatchRedirectCenter when one is
 * returned, and then skips its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class VideoCommentLikeRequest extends JceStruct {

    public String targetId;
    public String commentId;
    /**
     * A single byte at tag 2; the byte overload of read is chosen because the default passed in is
     * this byte field.
     */
    public byte likeFlag;
    public String vid;
    public String dataKey;
    public String objectId;
    public int objectType;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12630, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // An absent optional string comes back as null, replacing its "" default, while an absent
        // objectType keeps its current value, 0 after the no-argument constructor.
        this.targetId = jceInputStream.readString(0, true);
        this.commentId = jceInputStream.readString(1, true);
        this.likeFlag = jceInputStream.read(this.likeFlag, 2, true);
        this.vid = jceInputStream.readString(3, false);
        this.dataKey = jceInputStream.readString(4, false);
        this.objectId = jceInputStream.readString(5, false);
        this.objectType = jceInputStream.read(this.objectType, 6, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12630, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // targetId and commentId have no null guard, so they must be non-null when writeTo runs;
        // vid, dataKey and objectId are skipped when null.
        jceOutputStream.write(this.targetId, 0);
        jceOutputStream.write(this.commentId, 1);
        jceOutputStream.write(this.likeFlag, 2);
        if (this.vid != null) {
            jceOutputStream.write(this.vid, 3);
        }
        if (this.dataKey != null) {
            jceOutputStream.write(this.dataKey, 4);
        }
        if (this.objectId != null) {
            jceOutputStream.write(this.objectId, 5);
        }
        jceOutputStream.write(this.objectType, 6);
    }

    public VideoCommentLikeRequest() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12630, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.targetId = "";
        this.commentId = "";
        this.likeFlag = 0;
        this.vid = "";
        this.dataKey = "";
        this.objectId = "";
        this.objectType = 0;
    }

    public VideoCommentLikeRequest(String targetId, String commentId, byte likeFlag, String vid, String dataKey, String objectId, int objectType) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12630, (short) 2);
        if (iPatchRedirector != null) {
            // Here the arguments go straight to redirect rather than in an explicit Object array,
            // with likeFlag and objectType boxed through valueOf.
            iPatchRedirector.redirect((short) 2, this, targetId, commentId, Byte.valueOf(likeFlag), vid, dataKey, objectId, Integer.valueOf(objectType));
            return;
        }
        this.targetId = "";
        this.commentId = "";
        this.likeFlag = 0;
        this.vid = "";
        this.dataKey = "";
        this.objectId = "";
        this.objectType = 0;
        // The arguments overwrite the defaults set just above, so a null string passed here is
        // stored as null.
        this.targetId = targetId;
        this.commentId = commentId;
        this.likeFlag = likeFlag;
        this.vid = vid;
        this.dataKey = dataKey;
        this.objectId = objectId;
        this.objectType = objectType;
    }
}
