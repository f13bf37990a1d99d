/*
 * Holds the header data of a person's community home page: profile strings, counters kept as
 * strings, state codes, VIP data, and nested share, impression, forward, label and decoration
 * objects. Its 24 fields map one to one onto JCE tags 0 through 23, and writeTo and readFrom walk
 * those tags in the same ascending order. Only personId is required on the read side; every other
 * tag may be absent. Static templates built once in the class initializer tell the stream which
 * type to create for each nested struct and list. Each method and constructor defers to a patch
 * redirector when PatchRedirectCenter supplies one.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class CommunityPersonHomeHeaderItem extends JceStruct {
    /**
     * The cache_ fields are shared by all instances and are handed to the stream only as type
     * templates. They stay null when the static initializer is redirected.
     */
    public static Action cache_vipAction;
    public static ArrayList<Decor> cache_decorList;
    public static ArrayList<UserLabelItem> cache_userLabelItem;
    public static Impression cache_impression;
    public static ShareItem cache_shareItem;
    public static ForwardItem cache_forwardItem;
    public String personId;
    public String nickName;
    public String descContent;
    public String era;
    public String sex;
    public String iconUrl;
    public String bgImg;
    public int followState;
    public ShareItem shareItem;
    /**
     * These counters are carried as strings, not numbers, both in the fields and on the wire.
     */
    public String postNum;
    public String followNum;
    public String fansNum;
    public String likeNum;
    public String joinedCircleNum;
    public int personHomeState;
    public Impression impression;
    public int userState;
    public ForwardItem forwardItem;
    public int newCheckState;
    public boolean isVip;
    public Action vipAction;
    public ArrayList<UserLabelItem> userLabelItem;
    public ArrayList<Decor> decorList;
    public String certification;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11912, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_shareItem = new ShareItem();
            cache_impression = new Impression();
            cache_forwardItem = new ForwardItem();
            cache_vipAction = new Action();
            cache_userLabelItem = new ArrayList<>();
            // Each list template holds one element so the stream can learn the element type from
            // it.
            cache_userLabelItem.add(new UserLabelItem());
            cache_decorList = new ArrayList<>();
            cache_decorList.add(new Decor());
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11912, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // personId is the only required tag here, so a stream without tag 0 fails to decode; every
        // later tag is optional.
        this.personId = stream.readString(0, true);
        this.nickName = stream.readString(1, false);
        this.descContent = stream.readString(2, false);
        this.era = stream.readString(3, false);
        this.sex = stream.readString(4, false);
        this.iconUrl = stream.readString(5, false);
        this.bgImg = stream.readString(6, false);
        // Primitive reads pass the current field as the fallback. After the default constructor, a
        // missing tag therefore leaves 0 for the int states and false for isVip.
        this.followState = stream.read(this.followState, 7, false);
        // Nested structs are read against the shared cache instance, which serves as the template
        // for the object the stream returns.
        this.shareItem = (ShareItem) stream.read(cache_shareItem, 8, false);
        this.postNum = stream.readString(9, false);
        this.followNum = stream.readString(10, false);
        this.fansNum = stream.readString(11, false);
        this.likeNum = stream.readString(12, false);
        this.joinedCircleNum = stream.readString(13, false);
        // personHomeState, userState and newCheckState are plain ints with no range check here, so
        // any decoded value is stored as is.
        this.personHomeState = stream.read(this.personHomeState, 14, false);
        this.impression = (Impression) stream.read(cache_impression, 15, false);
        this.userState = stream.read(this.userState, 16, false);
        this.forwardItem = (ForwardItem) stream.read(cache_forwardItem, 17, false);
        this.newCheckState = stream.read(this.newCheckState, 18, false);
        this.isVip = stream.read(this.isVip, 19, false);
        this.vipAction = (Action) stream.read(cache_vipAction, 20, false);
        // The raw ArrayList casts rely on the one-element template lists from the static block to
        // supply the element types UserLabelItem and Decor.
        this.userLabelItem = (ArrayList) stream.read(cache_userLabelItem, 21, false);
        this.decorList = (ArrayList) stream.read(cache_decorList, 22, false);
        this.certification = stream.readString(23, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11912, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // personId is written with no null check, mirroring its required read. The default "" is
        // written as is, but callers of the full constructor must pass a non-null personId.
        stream.write(this.personId, 0);
        if (this.nickName != null) {
            stream.write(this.nickName, 1);
        }
        if (this.descContent != null) {
            stream.write(this.descContent, 2);
        }
        if (this.era != null) {
            stream.write(this.era, 3);
        }
        if (this.sex != null) {
            stream.write(this.sex, 4);
        }
        if (this.iconUrl != null) {
            stream.write(this.iconUrl, 5);
        }
        if (this.bgImg != null) {
            stream.write(this.bgImg, 6);
        }
        // Int and boolean fields are written every time, even at their default value, while each
        // string, struct and list is skipped when null.
        stream.write(this.followState, 7);
        if (this.shareItem != null) {
            stream.write(this.shareItem, 8);
        }
        if (this.postNum != null) {
            stream.write(this.postNum, 9);
        }
        if (this.followNum != null) {
            stream.write(this.followNum, 10);
        }
        if (this.fansNum != null) {
            stream.write(this.fansNum, 11);
        }
        if (this.likeNum != null) {
            stream.write(this.likeNum, 12);
        }
        if (this.joinedCircleNum != null) {
            stream.write(this.joinedCircleNum, 13);
        }
        stream.write(this.personHomeState, 14);
        if (this.impression != null) {
            stream.write(this.impression, 15);
        }
        stream.write(this.userState, 16);
        if (this.forwardItem != null) {
            stream.write(this.forwardItem, 17);
        }
        stream.write(this.newCheckState, 18);
        stream.write(this.isVip, 19);
        if (this.vipAction != null) {
            stream.write(this.vipAction, 20);
        }
        if (this.userLabelItem != null) {
            stream.write(this.userLabelItem, 21);
        }
        if (this.decorList != null) {
            stream.write(this.decorList, 22);
        }
        if (this.certification != null) {
            stream.write(this.certification, 23);
        }
    }

    /**
     * Strings default to "" and every struct and list field to null. An instance built this way
     * writes its string tags but leaves out tags 8, 15, 17, 20, 21 and 22.
     */
    public CommunityPersonHomeHeaderItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11912, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.personId = "";
        this.nickName = "";
        this.descContent = "";
        this.era = "";
        this.sex = "";
        this.iconUrl = "";
        this.bgImg = "";
        this.followState = 0;
        this.shareItem = null;
        this.postNum = "";
        this.followNum = "";
        this.fansNum = "";
        this.likeNum = "";
        this.joinedCircleNum = "";
        this.personHomeState = 0;
        this.impression = null;
        this.userState = 0;
        this.forwardItem = null;
        this.newCheckState = 0;
        this.isVip = false;
        this.vipAction = null;
        this.userLabelItem = null;
        this.decorList = null;
        this.certification = "";
    }

    public CommunityPersonHomeHeaderItem(String personId, String nickName, String descContent, String era, String sex, String iconUrl, String bgImg, int followState, ShareItem shareItem, String postNum, String followNum, String fansNum, String likeNum, String joinedCircleNum, int personHomeState, Impression impression, int userState, ForwardItem forwardItem, int newCheckState, boolean isVip, Action vipAction, ArrayList<UserLabelItem> userLabelItem, ArrayList<Decor> decorList, String certification) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11912, (short) 2);
        if (redirector != null) {
            // The primitive arguments are boxed so that all 24 values, plus this, can travel
            // through the varargs redirect.
            redirector.redirect((short) 2, this, personId, nickName, descContent, era, sex, iconUrl, bgImg,
                    Integer.valueOf(followState), shareItem, postNum, followNum, fansNum, likeNum, joinedCircleNum,
                    Integer.valueOf(personHomeState), impression, Integer.valueOf(userState), forwardItem,
                    Integer.valueOf(newCheckState), Boolean.valueOf(isVip), vipAction, userLabelItem, decorList,
                    certification);
            return;
        }
        // The defaults are written first and then overwritten. A null argument therefore ends up
        // as null, not as the "" default, and writeTo then omits that optional tag.
        this.personId = "";
        this.nickName = "";
        this.descContent = "";
        this.era = "";
        this.sex = "";
        this.iconUrl = "";
        this.bgImg = "";
        this.followState = 0;
        this.shareItem = null;
        this.postNum = "";
        this.followNum = "";
        this.fansNum = "";
        this.likeNum = "";
        this.joinedCircleNum = "";
        this.personHomeState = 0;
        this.impression = null;
        this.userState = 0;
        this.forwardItem = null;
        this.newCheckState = 0;
        this.isVip = false;
        this.vipAction = null;
        this.userLabelItem = null;
        this.decorList = null;
        this.certification = "";
        this.personId = personId;
        this.nickName = nickName;
        this.descContent = descContent;
        this.era = era;
        this.sex = sex;
        this.iconUrl = iconUrl;
        this.bgImg = bgImg;
        this.followState = followState;
        this.shareItem = shareItem;
        this.postNum = postNum;
        this.followNum = followNum;
        this.fansNum = fansNum;
        this.likeNum = likeNum;
        this.joinedCircleNum = joinedCircleNum;
        this.personHomeState = personHomeState;
        this.impression = impression;
        this.userState = userState;
        this.forwardItem = forwardItem;
        this.newCheckState = newCheckState;
        this.isVip = isVip;
        this.vipAction = vipAction;
        this.userLabelItem = userLabelItem;
        this.decorList = decorList;
        this.certification = certification;
    }
}
