/*
 * Holds twenty JCE tags, 0 to 19: strNick, strHead, strCity, strCountry, strProvince, strSex,
 * vuid, thirdLoginType, checkStatus, oldNickname, oldHeadImageUrl, strAge, birthday, description,
 * coverImageUrl, isVip, vipEndTime, an Action, a DecorPoster and a UserLabelItem list. readFrom
 * reads the tags in ascending order and writeTo writes them in that same order. Any string or
 * object field that is null is left out, while the numeric fields are always written. The static
 * block prepares the three cache_ templates that readFrom needs for the nested Action, DecorPoster
 * and list. Every member may instead be handed to a redirector from PatchRedirectCenter.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class AccountUserInfo extends JceStruct {
    /**
     * The three cache_ fields are shared by all instances and serve only as type templates that
     * readFrom gives the stream for tags 17, 18 and 19.
     */
    public static Action cache_vipAction;
    public static DecorPoster cache_poster;
    public static ArrayList<UserLabelItem> cache_userLabelItem;
    public byte checkStatus;
    public String coverImageUrl;
    public String description;
    public int isVip;
    public String oldHeadImageUrl;
    public String oldNickname;
    public DecorPoster poster;
    public String strAge;
    public String strCity;
    public String strCountry;
    public String strHead;
    public String strNick;
    public String strProvince;
    public String strSex;
    public int thirdLoginType;
    public Action vipAction;
    public long vipEndTime;
    public long vuid;
    public ArrayList<UserLabelItem> userLabelItem;
    /**
     * Declared last but carried as tag 12, between strAge and description, because the tag numbers
     * in readFrom and writeTo, not field order, fix the wire layout.
     */
    public String birthday;

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11803, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            cache_vipAction = new Action();
            cache_poster = new DecorPoster();
            cache_userLabelItem = new ArrayList<>();
            // The list holds one sample UserLabelItem because the reader takes the element type
            // from the template's entry, and an empty template would give it no type.
            cache_userLabelItem.add(new UserLabelItem());
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11803, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Every tag here is optional. String tags come from readString, which takes no fallback.
        // The numeric reads pass the current field, so a missing vuid, thirdLoginType,
        // checkStatus, isVip or vipEndTime keeps its prior value.
        this.strNick = jceInputStream.readString(0, false);
        this.strHead = jceInputStream.readString(1, false);
        this.strCity = jceInputStream.readString(2, false);
        this.strCountry = jceInputStream.readString(3, false);
        this.strProvince = jceInputStream.readString(4, false);
        this.strSex = jceInputStream.readString(5, false);
        this.vuid = jceInputStream.read(this.vuid, 6, false);
        this.thirdLoginType = jceInputStream.read(this.thirdLoginType, 7, false);
        this.checkStatus = jceInputStream.read(this.checkStatus, 8, false);
        this.oldNickname = jceInputStream.readString(9, false);
        this.oldHeadImageUrl = jceInputStream.readString(10, false);
        this.strAge = jceInputStream.readString(11, false);
        this.birthday = jceInputStream.readString(12, false);
        this.description = jceInputStream.readString(13, false);
        this.coverImageUrl = jceInputStream.readString(14, false);
        this.isVip = jceInputStream.read(this.isVip, 15, false);
        this.vipEndTime = jceInputStream.read(this.vipEndTime, 16, false);
        // Nested structs and the list are decoded by handing over the matching shared template and
        // casting the result, so each cast must agree with its template's type.
        this.vipAction = (Action) jceInputStream.read(cache_vipAction, 17, false);
        this.poster = (DecorPoster) jceInputStream.read(cache_poster, 18, false);
        this.userLabelItem = (ArrayList) jceInputStream.read(cache_userLabelItem, 19, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11803, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Each reference field is copied to a local, checked for null and written only when
        // present, so a null field leaves its tag out of the stream entirely.
        String strNick = this.strNick;
        if (strNick != null) {
            jceOutputStream.write(strNick, 0);
        }
        String strHead = this.strHead;
        if (strHead != null) {
            jceOutputStream.write(strHead, 1);
        }
        String strCity = this.strCity;
        if (strCity != null) {
            jceOutputStream.write(strCity, 2);
        }
        String strCountry = this.strCountry;
        if (strCountry != null) {
            jceOutputStream.write(strCountry, 3);
        }
        String strProvince = this.strProvince;
        if (strProvince != null) {
            jceOutputStream.write(strProvince, 4);
        }
        String strSex = this.strSex;
        if (strSex != null) {
            jceOutputStream.write(strSex, 5);
        }
        // vuid, thirdLoginType and checkStatus are primitives and always written, so a reader
        // cannot tell a zero from a value that was never set; isVip and vipEndTime below behave
        // the same.
        jceOutputStream.write(this.vuid, 6);
        jceOutputStream.write(this.thirdLoginType, 7);
        jceOutputStream.write(this.checkStatus, 8);
        String oldNickname = this.oldNickname;
        if (oldNickname != null) {
            jceOutputStream.write(oldNickname, 9);
        }
        String oldHeadImageUrl = this.oldHeadImageUrl;
        if (oldHeadImageUrl != null) {
            jceOutputStream.write(oldHeadImageUrl, 10);
        }
        String strAge = this.strAge;
        if (strAge != null) {
            jceOutputStream.write(strAge, 11);
        }
        String birthday = this.birthday;
        if (birthday != null) {
            jceOutputStream.write(birthday, 12);
        }
        String description = this.description;
        if (description != null) {
            jceOutputStream.write(description, 13);
        }
        String coverImageUrl = this.coverImageUrl;
        if (coverImageUrl != null) {
            jceOutputStream.write(coverImageUrl, 14);
        }
        jceOutputStream.write(this.isVip, 15);
        jceOutputStream.write(this.vipEndTime, 16);
        // vipAction, poster and userLabelItem default to null, so an object from the no-arg
        // constructor writes none of tags 17 to 19.
        Action action = this.vipAction;
        if (action != null) {
            jceOutputStream.write(action, 17);
        }
        DecorPoster decorPoster = this.poster;
        if (decorPoster != null) {
            jceOutputStream.write(decorPoster, 18);
        }
        ArrayList<UserLabelItem> arrayList = this.userLabelItem;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 19);
        }
    }

    public AccountUserInfo() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11803, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        // Strings start empty rather than null. A fresh object therefore writes tags 0 to 5 and 9
        // to 14 as empty strings, plus the numeric tags 6 to 8, 15 and 16 as zero.
        this.strNick = "";
        this.strHead = "";
        this.strCity = "";
        this.strCountry = "";
        this.strProvince = "";
        this.strSex = "";
        this.vuid = 0L;
        this.thirdLoginType = 0;
        this.checkStatus = (byte) 0;
        this.oldNickname = "";
        this.oldHeadImageUrl = "";
        this.strAge = "";
        this.birthday = "";
        this.description = "";
        this.coverImageUrl = "";
        this.isVip = 0;
        this.vipEndTime = 0L;
        this.vipAction = null;
        this.poster = null;
        this.userLabelItem = null;
    }

    public AccountUserInfo(String strNick, String strHead, String strCity, String strCountry, String strProvince, String strSex, long vuid, int thirdLoginType, byte checkStatus, String oldNickname, String oldHeadImageUrl, String strAge, String birthday, String description, String coverImageUrl, int isVip, long vipEndTime, Action vipAction, DecorPoster poster, ArrayList<UserLabelItem> userLabelItem) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11803, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, strNick, strHead, strCity, strCountry, strProvince, strSex, Long.valueOf(vuid), Integer.valueOf(thirdLoginType), Byte.valueOf(checkStatus), oldNickname, oldHeadImageUrl, strAge, birthday, description, coverImageUrl, Integer.valueOf(isVip), Long.valueOf(vipEndTime), vipAction, poster, userLabelItem);
            return;
        }
        // Every field is first set to its no-arg default and then overwritten by the arguments, so
        // the arguments alone decide the state, and any null passed in is left out by writeTo.
        this.strNick = "";
        this.strHead = "";
        this.strCity = "";
        this.strCountry = "";
        this.strProvince = "";
        this.strSex = "";
        this.vuid = 0L;
        this.thirdLoginType = 0;
        this.checkStatus = (byte) 0;
        this.oldNickname = "";
        this.oldHeadImageUrl = "";
        this.strAge = "";
        this.birthday = "";
        this.description = "";
        this.coverImageUrl = "";
        this.isVip = 0;
        this.vipEndTime = 0L;
        this.vipAction = null;
        this.poster = null;
        this.userLabelItem = null;
        this.strNick = strNick;
        this.strHead = strHead;
        this.strCity = strCity;
        this.strCountry = strCountry;
        this.strProvince = strProvince;
        this.strSex = strSex;
        this.vuid = vuid;
        this.thirdLoginType = thirdLoginType;
        this.checkStatus = checkStatus;
        this.oldNickname = oldNickname;
        this.oldHeadImageUrl = oldHeadImageUrl;
        this.strAge = strAge;
        this.birthday = birthday;
        this.description = description;
        this.coverImageUrl = coverImageUrl;
        this.isVip = isVip;
        this.vipEndTime = vipEndTime;
        this.vipAction = vipAction;
        this.poster = poster;
        this.userLabelItem = userLabelItem;
    }
}
