/*
 * Carries a logout request made of a list of current login tokens, an inner token and device info,
 * as optional JCE tags 0, 1 and 2. writeTo emits only the non-null fields, and readFrom decodes
 * each against a static template built once in the static block. A transient tag object is held
 * for callers and ignored by both encoding methods. Each constructor, the static block and both
 * methods first consult PatchRedirectCenter and hand the call to a redirector if it returns one.
 */
package com.tencent.videolite.android.datamodel.CAccountLoginPro;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.CLogicComm.STDevInfo;
import com.tencent.videolite.android.datamodel.CLogicComm.STInnerToken;

import java.util.ArrayList;

public final class NewLogoutRequest extends JceStruct {

    public static ArrayList<CurLoginToken> cache_curLoginTokenList;
    public static STInnerToken cache_innerToken;
    public static STDevInfo cache_stDevInfo;
    public ArrayList<CurLoginToken> curLoginTokenList;
    public STInnerToken innerToken;
    public STDevInfo stDevInfo;

    static {
        // The one-element token list gives the reader its element type, and the other two
        // templates are empty instances of their struct types. These fields are left null when a
        // redirector runs instead.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11746, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_curLoginTokenList = new ArrayList<>();
            cache_curLoginTokenList.add(new CurLoginToken());
            cache_innerToken = new STInnerToken();
            cache_stDevInfo = new STDevInfo();
        }
    }


    /**
     * The account the caller attaches for its callbacks to read back; not written to the stream.
     */
    private transient Object tag;

    /**
     * readFrom does not clear this value, so a tag set before decoding remains afterwards.
     */
    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public NewLogoutRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11746, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // With every field null, writeTo on a default instance writes no tags at all.
        this.curLoginTokenList = null;
        this.innerToken = null;
        this.stDevInfo = null;
    }

    public NewLogoutRequest(ArrayList<CurLoginToken> curLoginTokenList, STInnerToken innerToken, STDevInfo stDevInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11746, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, curLoginTokenList, innerToken, stDevInfo);
            return;
        }
        this.curLoginTokenList = null;
        this.innerToken = null;
        this.stDevInfo = null;
        // References are stored without copying or null checks.
        this.curLoginTokenList = curLoginTokenList;
        this.innerToken = innerToken;
        this.stDevInfo = stDevInfo;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11746, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // All three tags are optional here, unlike the responses, where tag 0 is read as required.
        this.curLoginTokenList = (ArrayList) jceInputStream.read(cache_curLoginTokenList, 0, false);
        this.innerToken = (STInnerToken) jceInputStream.read(cache_innerToken, 1, false);
        this.stDevInfo = (STDevInfo) jceInputStream.read(cache_stDevInfo, 2, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11746, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Writing in tag order 0, 1, 2 mirrors the order readFrom reads them back.
        ArrayList<CurLoginToken> curLoginTokenList = this.curLoginTokenList;
        if (curLoginTokenList != null) {
            jceOutputStream.write(curLoginTokenList, 0);
        }
        STInnerToken innerToken = this.innerToken;
        if (innerToken != null) {
            jceOutputStream.write(innerToken, 1);
        }
        STDevInfo stDevInfo = this.stDevInfo;
        if (stDevInfo != null) {
            jceOutputStream.write(stDevInfo, 2);
        }
    }
}
