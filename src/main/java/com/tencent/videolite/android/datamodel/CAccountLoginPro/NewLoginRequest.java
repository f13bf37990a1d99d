/*
 * Carries a login request made of a list of current login tokens and device info, encoded as JCE
 * tags 0 and 1. Both fields are optional on the wire: writeTo omits a null one, and readFrom
 * decodes each against a shared static template built once in the static block. A transient tag
 * object rides along for callers and is never touched by the encoding methods. As with the sibling
 * messages, each constructor and method defers to a patch redirector when PatchRedirectCenter
 * returns one.
 */
package com.tencent.videolite.android.datamodel.CAccountLoginPro;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.CLogicComm.STDevInfo;

import java.util.ArrayList;

public final class NewLoginRequest extends JceStruct {
    public static ArrayList<CurLoginToken> cache_curLoginTokenList;
    public static STDevInfo cache_stDevInfo;
    public ArrayList<CurLoginToken> curLoginTokenList;
    public STDevInfo stDevInfo;

    static {
        // The templates exist only so readFrom knows what to decode, and the one-element list
        // supplies the CurLoginToken element type. If a redirector is present, these static fields
        // are not assigned here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11744, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_curLoginTokenList = new ArrayList<>();
            cache_curLoginTokenList.add(new CurLoginToken());
            cache_stDevInfo = new STDevInfo();
        }
    }


    /**
     * The account the caller attaches for its callbacks to read back; not written to the stream.
     */
    private transient Object tag;

    /**
     * readFrom and writeTo leave this value alone, so it survives a decode into the same object.
     */
    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public NewLoginRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11744, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.curLoginTokenList = null;
        this.stDevInfo = null;
    }

    public NewLoginRequest(ArrayList<CurLoginToken> curLoginTokenList, STDevInfo stDevInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11744, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, curLoginTokenList, stDevInfo);
            return;
        }
        // The list and device info are kept by reference, so changes the caller makes to the list
        // later show up when writeTo runs.
        this.curLoginTokenList = null;
        this.stDevInfo = null;
        this.curLoginTokenList = curLoginTokenList;
        this.stDevInfo = stDevInfo;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11744, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Both tags are optional, and the casts rely on the reader building values of each
        // template's type.
        this.curLoginTokenList = (ArrayList) jceInputStream.read(cache_curLoginTokenList, 0, false);
        this.stDevInfo = (STDevInfo) jceInputStream.read(cache_stDevInfo, 1, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11744, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        ArrayList<CurLoginToken> curLoginTokenList = this.curLoginTokenList;
        if (curLoginTokenList != null) {
            jceOutputStream.write(curLoginTokenList, 0);
        }
        STDevInfo stDevInfo = this.stDevInfo;
        if (stDevInfo != null) {
            jceOutputStream.write(stDevInfo, 1);
        }
    }
}
