/*
 * Carries a user-profile change request as a JCE struct: a nickname, an image path and an integer
 * flag under tags 0, 1 and 2. readFrom and writeTo must use the same tag numbers for a struct to
 * round-trip. Each method first asks PatchRedirectCenter for a redirector and, when one is
 * returned, hands the call to it and skips its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 修改用户信息请求
 */
public final class ModifyUserRequest extends JceStruct {
    public String nick;
    public String imgPath;
    public int modifyFlag;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12145, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // All three tags are read as required. For modifyFlag, the current field value is passed
        // as the int default, which is how the int overload of read is chosen.
        this.nick = jceInputStream.readString(0, true);
        this.imgPath = jceInputStream.readString(1, true);
        this.modifyFlag = jceInputStream.read(this.modifyFlag, 2, true);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12145, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // nick and imgPath are written with no null check, unlike the optional tags in the other
        // structs, so both should be non-null before writeTo.
        jceOutputStream.write(this.nick, 0);
        jceOutputStream.write(this.imgPath, 1);
        jceOutputStream.write(this.modifyFlag, 2);
    }

    public ModifyUserRequest() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12145, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.nick = "";
        this.imgPath = "";
        this.modifyFlag = 0;
    }

    public ModifyUserRequest(String nick, String imgPath, int modifyFlag) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12145, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, nick, imgPath, modifyFlag);
            return;
        }
        // Fields are reset to defaults and then overwritten by the arguments, so a null argument
        // still ends up null; e.g. passing null as imgPath leaves imgPath null, not empty.
        this.nick = "";
        this.imgPath = "";
        this.modifyFlag = 0;
        this.nick = nick;
        this.imgPath = imgPath;
        this.modifyFlag = modifyFlag;
    }
}
