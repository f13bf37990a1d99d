/*
 * Holds a user's profile (a long id, strings for name, avatar url, region and sex, an int login
 * type and a status byte) and converts it to and from JCE binary form on tags 0 to 8. readFrom and
 * writeTo must give each field the same tag. Only vuid on tag 0 is required when reading; the rest
 * are optional. Every constructor and method first asks PatchRedirectCenter for a redirector under
 * its own index. If one is returned, it hands the call over and returns without running its own
 * body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class UserInfo extends JceStruct {
    public long vuid;
    public String nickname;
    public String headImgUrl;
    public String province;
    public String city;
    public String country;
    public String sex;
    public int thirdLoginType;
    public byte checkStatus;

    public UserInfo() {
        // When a redirector is returned, none of the defaults below are assigned, so the object
        // holds only what the redirector set.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12618, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Strings start as "" rather than null. Since writeTo skips null strings, a default-built
        // object still emits every tag.
        this.vuid = 0L;
        this.nickname = "";
        this.headImgUrl = "";
        this.province = "";
        this.city = "";
        this.country = "";
        this.sex = "";
        this.thirdLoginType = 0;
        this.checkStatus = 0;
    }

    public UserInfo(long vuid, String nickname, String headImgUrl, String province, String city, String country, String sex, int thirdLoginType, byte checkStatus) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12618, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Long.valueOf(vuid), nickname, headImgUrl, province, city, country, sex,
                    Integer.valueOf(thirdLoginType), Byte.valueOf(checkStatus));
            return;
        }
        // Defaults are assigned and then overwritten by the arguments, so the result is exactly
        // the arguments. A null string argument stays null and is later left out by writeTo.
        this.vuid = 0L;
        this.nickname = "";
        this.headImgUrl = "";
        this.province = "";
        this.city = "";
        this.country = "";
        this.sex = "";
        this.thirdLoginType = 0;
        this.checkStatus = 0;
        this.vuid = vuid;
        this.nickname = nickname;
        this.headImgUrl = headImgUrl;
        this.province = province;
        this.city = city;
        this.country = country;
        this.sex = sex;
        this.thirdLoginType = thirdLoginType;
        this.checkStatus = checkStatus;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12618, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is read as required, so a stream lacking it makes the decode fail. Passing the
        // current vuid selects the long overload of read.
        this.vuid = jceInputStream.read(this.vuid, 0, true);
        // Optional string reads take no default value. An absent tag therefore replaces the field
        // with whatever readString yields, rather than keeping the constructor's "".
        this.nickname = jceInputStream.readString(1, false);
        this.headImgUrl = jceInputStream.readString(2, false);
        this.province = jceInputStream.readString(3, false);
        this.city = jceInputStream.readString(4, false);
        this.country = jceInputStream.readString(5, false);
        this.sex = jceInputStream.readString(6, false);
        // For optional primitives the current field is passed as the default, so a missing tag 7
        // or 8 leaves thirdLoginType or checkStatus unchanged, for example 0 after the no-arg
        // constructor.
        this.thirdLoginType = jceInputStream.read(this.thirdLoginType, 7, false);
        this.checkStatus = jceInputStream.read(this.checkStatus, 8, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12618, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Primitives are written unconditionally. Each string is written only when non-null, so a
        // reader sees a null string as an absent tag.
        jceOutputStream.write(this.vuid, 0);
        if (this.nickname != null) {
            jceOutputStream.write(this.nickname, 1);
        }
        if (this.headImgUrl != null) {
            jceOutputStream.write(this.headImgUrl, 2);
        }
        if (this.province != null) {
            jceOutputStream.write(this.province, 3);
        }
        if (this.city != null) {
            jceOutputStream.write(this.city, 4);
        }
        if (this.country != null) {
            jceOutputStream.write(this.country, 5);
        }
        if (this.sex != null) {
            jceOutputStream.write(this.sex, 6);
        }
        jceOutputStream.write(this.thirdLoginType, 7);
        jceOutputStream.write(this.checkStatus, 8);
    }
}
