/*
 * Holds a user's profile and serializes it with Jce tags 0 to 12. The profile covers nickname,
 * head image, location, sex, vuid, third-party login type, check status, the previous nickname and
 * head image, a role and a list of ExtentAccount entries. readFrom and writeTo use the same tag
 * for each field. Strings and the role list are written only when non-null, while vuid,
 * thirdLoginType, checkStatus and role are always written. The static cache_roleList is shared by
 * every instance and consulted only when reading tag 12. Each method first yields to a
 * PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.CLogicComm;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.ExtentAccount;

import java.util.ArrayList;

public final class UserInfo extends JceStruct {
    /**
     * Static and shared by every instance. readFrom passes it to the reader on each decode, so
     * changing its contents affects every later read of tag 12.
     */
    public static ArrayList<ExtentAccount> cache_roleList;
    /**
     * Single byte written at tag 8 on every writeTo, so 0 is sent when it was never set.
     */
    public byte checkStatus;
    public String oldHeadImageUrl;
    public String oldNickname;
    public int role;
    /**
     * Null by default in both constructors, in which case writeTo leaves tag 12 out.
     */
    public ArrayList<ExtentAccount> roleList;
    public String strCity;
    public String strCountry;
    public String strHead;
    public String strNick;
    public String strProvince;
    public String strSex;
    public int thirdLoginType;
    public long vuid;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11770, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Element template used by the Jce reader to decode the role list.
            cache_roleList = new ArrayList<>();
            cache_roleList.add(new ExtentAccount());
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11770, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.strNick = jceInputStream.readString(0, false);
        this.strHead = jceInputStream.readString(1, false);
        this.strCity = jceInputStream.readString(2, false);
        this.strCountry = jceInputStream.readString(3, false);
        this.strProvince = jceInputStream.readString(4, false);
        this.strSex = jceInputStream.readString(5, false);
        // For the primitives vuid, thirdLoginType, checkStatus and role, the current field value
        // is kept when the tag is absent.
        this.vuid = jceInputStream.read(this.vuid, 6, false);
        this.thirdLoginType = jceInputStream.read(this.thirdLoginType, 7, false);
        this.checkStatus = jceInputStream.read(this.checkStatus, 8, false);
        this.oldNickname = jceInputStream.readString(9, false);
        this.oldHeadImageUrl = jceInputStream.readString(10, false);
        this.role = jceInputStream.read(this.role, 11, false);
        // Tag 12 is decoded against cache_roleList as the element template. The result is cast
        // from a raw type, so its element type is not checked here.
        this.roleList = (ArrayList) jceInputStream.read(cache_roleList, 12, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11770, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Each string is written only when non-null, so a null field reaches the reader as a
        // missing tag.
        if (this.strNick != null) {
            jceOutputStream.write(this.strNick, 0);
        }
        if (this.strHead != null) {
            jceOutputStream.write(this.strHead, 1);
        }
        if (this.strCity != null) {
            jceOutputStream.write(this.strCity, 2);
        }
        if (this.strCountry != null) {
            jceOutputStream.write(this.strCountry, 3);
        }
        if (this.strProvince != null) {
            jceOutputStream.write(this.strProvince, 4);
        }
        if (this.strSex != null) {
            jceOutputStream.write(this.strSex, 5);
        }
        // Primitives are written unconditionally, even when still 0.
        jceOutputStream.write(this.vuid, 6);
        jceOutputStream.write(this.thirdLoginType, 7);
        jceOutputStream.write(this.checkStatus, 8);
        if (this.oldNickname != null) {
            jceOutputStream.write(this.oldNickname, 9);
        }
        if (this.oldHeadImageUrl != null) {
            jceOutputStream.write(this.oldHeadImageUrl, 10);
        }
        jceOutputStream.write(this.role, 11);
        // An empty but non-null list is still written under tag 12, unlike a null one.
        if (this.roleList != null) {
            jceOutputStream.write(this.roleList, 12);
        }
    }

    /**
     * Starts from the no-arg defaults and then takes every argument as given, so null strings or a
     * null roleList stay null. roleList is stored by reference, so later changes to the caller's
     * list appear in this object.
     */
    public UserInfo(String nick, String headImageUrl, String city, String country, String province, String sex, long vuid, int thirdLoginType, byte checkStatus, String oldNickname, String oldHeadImageUrl, int role, ArrayList<ExtentAccount> roleList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11770, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, nick, headImageUrl, city, country, province, sex, Long.valueOf(vuid), Integer.valueOf(thirdLoginType), Byte.valueOf(checkStatus), oldNickname, oldHeadImageUrl, Integer.valueOf(role), roleList);
            return;
        }
        this.strNick = "";
        this.strHead = "";
        this.strCity = "";
        this.strCountry = "";
        this.strProvince = "";
        this.strSex = "";
        this.vuid = 0;
        this.thirdLoginType = 0;
        this.checkStatus = 0;
        this.oldNickname = "";
        this.oldHeadImageUrl = "";
        this.role = 0;
        this.roleList = null;
        this.strNick = nick;
        this.strHead = headImageUrl;
        this.strCity = city;
        this.strCountry = country;
        this.strProvince = province;
        this.strSex = sex;
        this.vuid = vuid;
        this.thirdLoginType = thirdLoginType;
        this.checkStatus = checkStatus;
        this.oldNickname = oldNickname;
        this.oldHeadImageUrl = oldHeadImageUrl;
        this.role = role;
        this.roleList = roleList;
    }

    /**
     * Defaults are empty strings, zeros and a null roleList; with a null roleList, writeTo emits
     * tags 0 to 11 only.
     */
    public UserInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11770, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.strNick = "";
        this.strHead = "";
        this.strCity = "";
        this.strCountry = "";
        this.strProvince = "";
        this.strSex = "";
        this.vuid = 0;
        this.thirdLoginType = 0;
        this.checkStatus = 0;
        this.oldNickname = "";
        this.oldHeadImageUrl = "";
        this.role = 0;
        this.roleList = null;
    }
}
