/*
 * Holds the result of creating a snapshot post (errCode, errMsg and postID) as JCE tags 0, 1 and
 * 2. errCode is required when reading and always written. The two strings are optional and skipped
 * on write when null. A PatchRedirectCenter redirector, if present, takes over each method.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SnapshotCreateResponse extends JceStruct {
    public int errCode;
    public String errMsg;
    public String postID;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12519, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is required: the reader rejects a reply without an error code rather than decoding
        // it as 0.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, false);
        this.postID = jceInputStream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12519, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // errCode is an int and goes out on every write, matching the required read.
        jceOutputStream.write(this.errCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
        String postID = this.postID;
        if (postID != null) {
            jceOutputStream.write(postID, 2);
        }
    }

    public SnapshotCreateResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12519, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // The empty-string defaults mean a freshly built response encodes all three tags.
        this.errCode = 0;
        this.errMsg = "";
        this.postID = "";
    }

    public SnapshotCreateResponse(int errCode, String errMsg, String postID) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12519, (short) 2);
        if (redirector != null) {
            // The arguments reach the redirector in an explicit Object array, with errCode boxed.
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(errCode), errMsg, postID});
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.postID = "";
        // The constructor arguments overwrite those defaults, so a null postID is kept as null and
        // left out of the output.
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.postID = postID;
    }
}
