/*
 * Carries a relay record as a JCE struct under tags 0 to 6: an int login type, a nested
 * OauthTokenInfo, a nested STDevInfo, a nickname, a new-user flag, a call scene string and a sex
 * string. writeTo and readFrom use the same tag for each field. The static caches give readFrom an
 * instance of each nested struct type to decode against; they are built once in the static
 * initializer, which runs before any instance exists. Every method and constructor defers to the
 * patch redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.CAccountLoginPro;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.CLogicComm.ETokenKeyType;
import com.tencent.videolite.android.datamodel.CLogicComm.OauthTokenInfo;
import com.tencent.videolite.android.datamodel.CLogicComm.STDevInfo;

public final class STLoginToInnerRelay extends JceStruct {
    public static int cache_eLoginType;
    /**
     * These are shared templates, not per-object data: readFrom passes them to the stream so it
     * knows which struct type to build for tags 1 and 2.
     */
    public static OauthTokenInfo cache_loginToken;
    public static STDevInfo cache_devInfo;
    public boolean bNewUser;
    public int eLoginType;
    public String strCallScene;
    public String strNickName;
    public String strSex;
    public OauthTokenInfo loginToken;
    public STDevInfo devInfo;

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11751, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // For primitive tags the current field value is passed as the fallback. If tag 0 or tag 4
        // is missing, the value set by the constructor is kept; for example, eLoginType stays at
        // the E_WX_TOKEN value.
        this.eLoginType = jceInputStream.read(this.eLoginType, 0, false);
        this.loginToken = (OauthTokenInfo) jceInputStream.read(cache_loginToken, 1, false);
        this.devInfo = (STDevInfo) jceInputStream.read(cache_devInfo, 2, false);
        this.strNickName = jceInputStream.readString(3, false);
        this.bNewUser = jceInputStream.read(this.bNewUser, 4, false);
        this.strCallScene = jceInputStream.readString(5, false);
        this.strSex = jceInputStream.readString(6, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11751, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // eLoginType and bNewUser are primitives and are always written. The object fields below
        // are written only when non-null.
        jceOutputStream.write(this.eLoginType, 0);
        OauthTokenInfo loginToken = this.loginToken;
        if (loginToken != null) {
            jceOutputStream.write(loginToken, 1);
        }
        STDevInfo devInfo = this.devInfo;
        if (devInfo != null) {
            jceOutputStream.write(devInfo, 2);
        }
        String strNickName = this.strNickName;
        if (strNickName != null) {
            jceOutputStream.write(strNickName, 3);
        }
        jceOutputStream.write(this.bNewUser, 4);
        String strCallScene = this.strCallScene;
        if (strCallScene != null) {
            jceOutputStream.write(strCallScene, 5);
        }
        String strSex = this.strSex;
        if (strSex != null) {
            jceOutputStream.write(strSex, 6);
        }
    }

    public STLoginToInnerRelay() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11751, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        // A fresh record defaults to the E_WX_TOKEN login type with no token or device info, so
        // writeTo on it emits only tags 0, 3, 4, 5 and 6.
        this.eLoginType = ETokenKeyType.E_WX_TOKEN.value();
        this.loginToken = null;
        this.devInfo = null;
        this.strNickName = "";
        this.bNewUser = false;
        this.strCallScene = "";
        this.strSex = "";
    }

    public STLoginToInnerRelay(int eLoginType, OauthTokenInfo loginToken, STDevInfo devInfo, String strNickName, boolean bNewUser, String strCallScene, String strSex) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11751, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, Integer.valueOf(eLoginType), loginToken, devInfo, strNickName, Boolean.valueOf(bNewUser), strCallScene, strSex);
            return;
        }
        this.eLoginType = ETokenKeyType.E_WX_TOKEN.value();
        this.loginToken = null;
        this.devInfo = null;
        this.strNickName = "";
        this.bNewUser = false;
        this.strCallScene = "";
        this.strSex = "";
        // The arguments replace the defaults just set. Null token or device arguments are stored
        // as null and skipped by writeTo.
        this.eLoginType = eLoginType;
        this.loginToken = loginToken;
        this.devInfo = devInfo;
        this.strNickName = strNickName;
        this.bNewUser = bNewUser;
        this.strCallScene = strCallScene;
        this.strSex = strSex;
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11751, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            cache_eLoginType = 0;
            cache_loginToken = new OauthTokenInfo();
            cache_devInfo = new STDevInfo();
        }
    }
}
