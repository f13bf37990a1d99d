/*
 * Holds the reply to a login notice request, made up of an error code and message, a login type,
 * an optional recent-user record and a show type, and maps these to JCE tags 0 to 4. readFrom and
 * writeTo use the same tag numbers, so a written object reads back into the same fields. The
 * static cache_userInfo instance is the template readFrom hands to the stream for decoding tag 3.
 * Every method and the static block defer to a patch redirector when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LoginNoticeResponse extends JceStruct {
    /**
     * Shared template passed to the stream when decoding tag 3; it is created once in the static
     * block and is not changed by readFrom itself.
     */
    public static LatelyLoginUserInfo cache_userInfo;
    public int commonLoginType;
    public int errCode;
    public String errMsg;
    public int showType;
    public LatelyLoginUserInfo userInfo;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12119, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Without a redirector, the template is built once here; with one, it stays null
            // unless the patch sets it.
            cache_userInfo = new LatelyLoginUserInfo();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12119, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Every tag is optional; each int read passes the field's current value as the default for
        // an absent tag.
        this.errCode = jceInputStream.read(this.errCode, 0, false);
        this.errMsg = jceInputStream.readString(1, false);
        this.commonLoginType = jceInputStream.read(this.commonLoginType, 2, false);
        // cache_userInfo tells the stream which type to decode for tag 3, and the result is cast
        // back to LatelyLoginUserInfo.
        this.userInfo = (LatelyLoginUserInfo) jceInputStream.read(cache_userInfo, 3, false);
        this.showType = jceInputStream.read(this.showType, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12119, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // The int tags 0, 2 and 4 are always written, even when zero, while the string and struct
        // tags are skipped when null.
        jceOutputStream.write(this.errCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
        jceOutputStream.write(this.commonLoginType, 2);
        LatelyLoginUserInfo latelyLoginUserInfo = this.userInfo;
        // A null userInfo leaves tag 3 out, and the reader then sees it as absent.
        if (latelyLoginUserInfo != null) {
            jceOutputStream.write(latelyLoginUserInfo, 3);
        }
        jceOutputStream.write(this.showType, 4);
    }

    public LoginNoticeResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12119, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.commonLoginType = 0;
        // userInfo starts null, unlike errMsg, which starts empty, so callers must check it for
        // null before use.
        this.userInfo = null;
        this.showType = 0;
    }

    public LoginNoticeResponse(int errCode, String errMsg, int commonLoginType, LatelyLoginUserInfo latelyLoginUserInfo, int showType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12119, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, Integer.valueOf(commonLoginType),
                    latelyLoginUserInfo, Integer.valueOf(showType));
            return;
        }
        // The defaults are set first and then overwritten by the arguments, so null errMsg or
        // userInfo arguments stay null and are skipped by writeTo.
        this.errCode = 0;
        this.errMsg = "";
        this.commonLoginType = 0;
        this.userInfo = null;
        this.showType = 0;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.commonLoginType = commonLoginType;
        this.userInfo = latelyLoginUserInfo;
        this.showType = showType;
    }
}
