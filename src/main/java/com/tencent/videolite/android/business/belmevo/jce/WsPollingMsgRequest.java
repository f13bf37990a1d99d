/*
 * Asks for pending channel messages for a list of groups, encoded as a JCE struct whose only
 * field, groupInfos, sits under tag 0. The static block seeds cache_groupInfos with one empty
 * GroupInfo, so readFrom's decoder knows the list's element type.
 */
package com.tencent.videolite.android.business.belmevo.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

/**
 * 即时消息长链通道轮询消息请求包
 */
public final class WsPollingMsgRequest extends JceStruct {

    public static ArrayList<GroupInfo> cache_groupInfos;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10596, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this, (Object) jceInputStream);
            return;
        }
        // Tag 0 is read with the required flag set to true, so unlike the optional fields
        // elsewhere in this package, the decoder treats a stream without the group list as an
        // error.
        this.groupInfos = (ArrayList) jceInputStream.read(cache_groupInfos, 0, true);
    }

    public ArrayList<GroupInfo> groupInfos = null;

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10596, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this, (Object) jceOutputStream);
            return;
        }
        // groupInfos is expected to be set before encoding, because the list is written here
        // without a null check.
        jceOutputStream.write(this.groupInfos, 0);
    }

    public WsPollingMsgRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10596, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
        } else {
            this.groupInfos = null;
        }
    }

    public WsPollingMsgRequest(ArrayList<GroupInfo> groupInfos) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10596, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, groupInfos);
            return;
        }
        this.groupInfos = null;
        this.groupInfos = groupInfos;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10596, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_groupInfos = new ArrayList<>();
            cache_groupInfos.add(new GroupInfo());
        }
    }
}
