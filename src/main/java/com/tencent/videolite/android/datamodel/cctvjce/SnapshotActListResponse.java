/*
 * Carries errCode, errMsg and a list of ActInfo entries for a snapshot act list reply, encoded as
 * JCE tags 0, 1 and 2, all optional on read. The static cache_actList is a prototype list that
 * tells the reader the element type for tag 2. A PatchRedirectCenter redirector, when present,
 * replaces each method's own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class SnapshotActListResponse extends JceStruct {
    public static ArrayList<ActInfo> cache_actList;
    public ArrayList<ActInfo> actList;
    public int errCode;
    public String errMsg;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12517, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // The single ActInfo entry is the element prototype the reader uses to decode each
            // item of tag 2.
            cache_actList = new ArrayList<>();
            cache_actList.add(new ActInfo());
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12517, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Unlike the other responses here, errCode is optional. When tag 0 is absent, the current
        // value is kept, which is 0 after construction.
        this.errCode = jceInputStream.read(this.errCode, 0, false);
        this.errMsg = jceInputStream.readString(1, false);
        // The raw ArrayList cast is unchecked; the element type comes only from the prototype
        // entry.
        this.actList = (ArrayList) jceInputStream.read(cache_actList, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12517, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // errCode is always written, while errMsg and actList are written only when non-null. A
        // null list is therefore sent as an absent tag 2.
        jceOutputStream.write(this.errCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
        ArrayList<ActInfo> actList = this.actList;
        if (actList != null) {
            jceOutputStream.write(actList, 2);
        }
    }

    public SnapshotActListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12517, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.actList = null;
    }

    public SnapshotActListResponse(int errCode, String errMsg, ArrayList<ActInfo> actList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12517, (short) 2);
        if (redirector != null) {
            // The arguments go to the redirector packed in an explicit Object array, with errCode
            // boxed.
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(errCode), errMsg, actList});
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.actList = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.actList = actList;
    }
}
