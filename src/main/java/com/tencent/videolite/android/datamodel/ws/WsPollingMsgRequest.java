/*
 * Wraps a list of MsgPositionInfo entries as JCE tag 0. A static one-element list is the
 * element-type prototype for decoding. A null list is not written, so a request built with the
 * no-arg constructor encodes no tags at all. Each entry point defers to a PatchRedirectCenter
 * redirector when one exists.
 */
package com.tencent.videolite.android.datamodel.ws;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class WsPollingMsgRequest extends JceStruct {
    public static ArrayList<MsgPositionInfo> cache_pInfos;
    public ArrayList<MsgPositionInfo> pInfos;

    static {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(14140, (short) 5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 5);
        } else {
            // The single default MsgPositionInfo is what tells JceInputStream the list's element
            // type; this list is shared by every instance of the class.
            cache_pInfos = new ArrayList<>();
            cache_pInfos.add(new MsgPositionInfo());
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(14140, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, this, jceInputStream);
        } else {
            // Unlike the other methods, this one uses if/else instead of an early return, with the
            // same effect: the local read runs only when no redirector exists. The unchecked cast
            // relies on the prototype's element type.
            this.pInfos = (ArrayList) jceInputStream.read(cache_pInfos, 0, false);
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(14140, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        ArrayList<MsgPositionInfo> pInfos = this.pInfos;
        if (pInfos != null) {
            jceOutputStream.write(pInfos, 0);
        }
    }

    public WsPollingMsgRequest() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(14140, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this);
        } else {
            this.pInfos = null;
        }
    }

    public WsPollingMsgRequest(ArrayList<MsgPositionInfo> pInfos) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(14140, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, this, pInfos);
            return;
        }
        this.pInfos = null;
        this.pInfos = pInfos;
    }
}
