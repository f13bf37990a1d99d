/*
 * Holds a login relay record, made of an STWxLoginToken, an STInnerToken and user details, and
 * converts it to and from the JCE tagged binary format. readFrom fills the fields from tags 1 to
 * 9, using the static cache_ objects as type templates. writeTo emits the same tags in the same
 * order, so the two methods must change together. Each constructor, each method and the static
 * block first ask PatchRedirectCenter for a redirector; when one is returned, the call is handed
 * to it and the normal body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class STLoginToInnerRelay extends JceStruct {

    /**
     * Static template objects like this one are passed to JceInputStream.read so it knows which
     * struct type to build for a tag; all instances share them, and the static block sets them
     * once.
     */
    public static STWxLoginToken cache_loginToken;
    public STWxLoginToken loginToken;
    public static STInnerToken cache_innerToken;
    public STInnerToken innerToken;
    public boolean bNewUser;
    public String strCallScene;
    public static int cache_cLoginType;
    public int cLoginType;
    public static STDevInfo cache_devInfo;
    public STDevInfo devInfo;
    public String strNickName;
    public short cFromType;
    public String strSex;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12465, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tags 1 and 2 are read as required, so a stream missing either one makes decoding fail.
        // Tags 3 to 9 are optional; for the primitive fields the current value is passed in and
        // comes back unchanged when the tag is missing.
        this.loginToken = (STWxLoginToken) jceInputStream.read((JceStruct) cache_loginToken, 1, true);
        this.innerToken = (STInnerToken) jceInputStream.read((JceStruct) cache_innerToken, 2, true);
        this.bNewUser = jceInputStream.read(this.bNewUser, 3, false);
        this.strCallScene = jceInputStream.readString(4, false);
        this.cLoginType = jceInputStream.read(this.cLoginType, 5, false);
        // cache_devInfo only serves as the type template for tag 6; the decoded result goes to the
        // instance field devInfo.
        this.devInfo = (STDevInfo) jceInputStream.read((JceStruct) cache_devInfo, 6, false);
        this.strNickName = jceInputStream.readString(7, false);
        this.cFromType = jceInputStream.read(this.cFromType, 8, false);
        this.strSex = jceInputStream.readString(9, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12465, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Tags 1 and 2 are written without a null check, matching their required status in
        // readFrom. The optional string and struct tags below are left out of the output when
        // null.
        jceOutputStream.write((JceStruct) this.loginToken, 1);
        jceOutputStream.write((JceStruct) this.innerToken, 2);
        // Primitive fields have no null state, so tags 3, 5 and 8 are always written, even when
        // they still hold their defaults.
        jceOutputStream.write(this.bNewUser, 3);
        String strCallScene = this.strCallScene;
        if (strCallScene != null) {
            jceOutputStream.write(strCallScene, 4);
        }
        jceOutputStream.write(this.cLoginType, 5);
        STDevInfo devInfo = this.devInfo;
        if (devInfo != null) {
            jceOutputStream.write((JceStruct) devInfo, 6);
        }
        String strNickName = this.strNickName;
        if (strNickName != null) {
            jceOutputStream.write(strNickName, 7);
        }
        jceOutputStream.write(this.cFromType, 8);
        String strSex = this.strSex;
        if (strSex != null) {
            jceOutputStream.write(strSex, 9);
        }
    }

    /**
     * Default instance used before decoding: optional strings start empty, the struct references
     * start null, and cLoginType starts at the LOTIN_TYPE.E_WX_LOGIN value.
     */
    public STLoginToInnerRelay() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12465, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.loginToken = null;
        this.innerToken = null;
        this.bNewUser = false;
        this.strCallScene = "";
        this.cLoginType = LOTIN_TYPE.E_WX_LOGIN.value();
        this.devInfo = null;
        this.strNickName = "";
        this.cFromType = 0;
        this.strSex = "";
    }

    public STLoginToInnerRelay(STWxLoginToken loginToken, STInnerToken innerToken, boolean bNewUser, String strCallScene, int cLoginType, STDevInfo devInfo, String strNickName, short cFromType, String strSex) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12465, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, loginToken, innerToken, Boolean.valueOf(bNewUser), strCallScene,
                    Integer.valueOf(cLoginType), devInfo, strNickName, Short.valueOf(cFromType), strSex);
            return;
        }
        // The defaults are assigned first and then replaced by every argument. A null passed for
        // an optional string or struct therefore stays null, and writeTo omits that tag.
        this.loginToken = null;
        this.innerToken = null;
        this.bNewUser = false;
        this.strCallScene = "";
        this.cLoginType = LOTIN_TYPE.E_WX_LOGIN.value();
        this.devInfo = null;
        this.strNickName = "";
        this.cFromType = 0;
        this.strSex = "";
        this.loginToken = loginToken;
        this.innerToken = innerToken;
        this.bNewUser = bNewUser;
        this.strCallScene = strCallScene;
        this.cLoginType = cLoginType;
        this.devInfo = devInfo;
        this.strNickName = strNickName;
        this.cFromType = cFromType;
        this.strSex = strSex;
    }

    static {
        // Builds the type templates that readFrom needs once, when the class loads; if a
        // redirector is returned, these assignments are not made here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12465, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_loginToken = new STWxLoginToken();
            cache_innerToken = new STInnerToken();
            cache_cLoginType = 0;
            cache_devInfo = new STDevInfo();
        }
    }
}
