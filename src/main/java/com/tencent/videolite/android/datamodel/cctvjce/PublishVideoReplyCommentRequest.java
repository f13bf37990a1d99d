/*
 * Serializes a reply-comment request to and from the JCE tagged format. Tags 0 to 2 (targetId,
 * content, vid) are read with the required flag set and are always written. Tags 3 to 7 are
 * optional strings that are written only when non-null, and the int at tag 8 is always written.
 * Every method first asks PatchRedirectCenter for a redirector under id 12458 and a per-method
 * index. When one is returned, the call is handed to it and the local body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PublishVideoReplyCommentRequest extends JceStruct {

    public String targetId;
    public String content;
    public String vid;
    public String tabId;
    public String parentId;
    public String rootId;
    public String imageStr;
    public String objectId;
    public int objectType;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12458, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The required flag is true only for tags 0, 1 and 2; tags 3 to 8 may be absent from the
        // stream.
        targetId = jceInputStream.readString(0, true);
        content = jceInputStream.readString(1, true);
        vid = jceInputStream.readString(2, true);
        tabId = jceInputStream.readString(3, false);
        parentId = jceInputStream.readString(4, false);
        rootId = jceInputStream.readString(5, false);
        imageStr = jceInputStream.readString(6, false);
        objectId = jceInputStream.readString(7, false);
        // The current objectType is passed as the default value, so when tag 8 is absent the field
        // keeps its prior value, which is 0 after the no-argument constructor.
        objectType = jceInputStream.read(objectType, 8, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12458, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(targetId, 0);
        jceOutputStream.write(content, 1);
        jceOutputStream.write(vid, 2);
        // A null optional string is skipped, so its tag does not appear in the output. The three
        // required strings above are written with no null check.
        if (tabId != null) {
            jceOutputStream.write(tabId, 3);
        }
        if (parentId != null) {
            jceOutputStream.write(parentId, 4);
        }
        if (rootId != null) {
            jceOutputStream.write(rootId, 5);
        }
        if (imageStr != null) {
            jceOutputStream.write(imageStr, 6);
        }
        if (objectId != null) {
            jceOutputStream.write(objectId, 7);
        }
        jceOutputStream.write(objectType, 8);
    }

    public PublishVideoReplyCommentRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12458, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Every string starts as the empty string rather than null, so a freshly built instance
        // writes all tags 0 to 8.
        this.targetId = "";
        this.content = "";
        this.vid = "";
        this.tabId = "";
        this.parentId = "";
        this.rootId = "";
        this.imageStr = "";
        this.objectId = "";
        this.objectType = 0;
    }

    public PublishVideoReplyCommentRequest(String targetId, String content, String vid, String tabId, String parentId, String rootId, String imageStr, String objectId, int objectType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12458, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, targetId, content, vid, tabId, parentId, rootId, imageStr, objectId, Integer.valueOf(objectType));
            return;
        }
        // Defaults are set first and then overwritten by the arguments. A null argument therefore
        // leaves that field null, and writeTo omits its tag when it is one of tags 3 to 7.
        this.targetId = "";
        this.content = "";
        this.vid = "";
        this.tabId = "";
        this.parentId = "";
        this.rootId = "";
        this.imageStr = "";
        this.objectId = "";
        this.objectType = 0;
        this.targetId = targetId;
        this.content = content;
        this.vid = vid;
        this.tabId = tabId;
        this.parentId = parentId;
        this.rootId = rootId;
        this.imageStr = imageStr;
        this.objectId = objectId;
        this.objectType = objectType;
    }
}
