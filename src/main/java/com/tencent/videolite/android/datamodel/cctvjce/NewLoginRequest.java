/*
 * Holds the fields of a login request and converts them to and from the JCE tagged binary format.
 * writeTo emits each field under a numeric tag and readFrom restores the fields by those same
 * tags, so the two methods must keep matching tag numbers. Each constructor, method and the static
 * initializer first asks PatchRedirectCenter for a redirector, using one class key and a
 * per-method index. When a redirector is returned, the call is handed to it and the local body is
 * skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class NewLoginRequest extends JceStruct {

    public NewLoginRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12174, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        curLoginTokenList = null;
        from = 0;
        stDevInfo = null;
        dwAppType = 0L;
    }

    public NewLoginRequest(ArrayList<CurLoginToken> curLoginTokenList, int from, STDevInfo stDevInfo, long dwAppType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12174, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, curLoginTokenList, Integer.valueOf(from), stDevInfo,
                    Long.valueOf(dwAppType));
            return;
        }
        this.curLoginTokenList = null;
        this.from = 0;
        this.stDevInfo = null;
        this.dwAppType = 0L;
        this.curLoginTokenList = curLoginTokenList;
        this.from = from;
        this.stDevInfo = stDevInfo;
        this.dwAppType = dwAppType;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12174, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // All four tags are optional on read. The one-element cache list tells the reader what
        // type each token list entry decodes into.
        curLoginTokenList = (ArrayList) stream.read(cache_curLoginTokenList, 0, false);
        from = stream.read(from, 1, false);
        stDevInfo = (STDevInfo) stream.read(cache_stDevInfo, 2, false);
        dwAppType = stream.read(dwAppType, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12174, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // A null token list or null device info is left out of the output. from and dwAppType are
        // always written, so a default-built request encodes only tags 1 and 3.
        if (curLoginTokenList != null)
            stream.write(curLoginTokenList, 0);
        stream.write(from, 1);
        if (stDevInfo != null)
            stream.write(stDevInfo, 2);
        stream.write(dwAppType, 3);
    }

    public ArrayList<CurLoginToken> curLoginTokenList;
    public int from;
    public long dwAppType;
    public STDevInfo stDevInfo;
    public static ArrayList<CurLoginToken> cache_curLoginTokenList;
    public static STDevInfo cache_stDevInfo;

    static {
        // The template list holds one empty CurLoginToken, which gives the reader an element type
        // for tag 0. When a redirector is present, these caches are not assigned here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12174, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_curLoginTokenList = new ArrayList<>();
            CurLoginToken token = new CurLoginToken();
            cache_curLoginTokenList.add(token);
            cache_stDevInfo = new STDevInfo();
        }
    }
}
