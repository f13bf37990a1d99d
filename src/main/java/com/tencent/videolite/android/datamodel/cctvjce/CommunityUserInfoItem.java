/*
 * Describes one community user, covering ids, texts, actions, a poster and a VIP flag, and maps
 * the thirteen fields to JCE tags 0 to 12 in declaration order. readFrom and writeTo share that
 * numbering, and tags 0 and 1 are the only required ones. The static cache objects act as
 * templates for the nested struct fields. CommunityToolBarLikeUsersItem decodes its list elements
 * as this type, using a sample instance kept in its own cache.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CommunityUserInfoItem extends JceStruct {
    /**
     * These are template instances given to the stream when reading tags 3, 4, 5, 10 and 12, so it
     * knows which struct type to decode for each. The two Action caches serve separate tags.
     */
    public static TextInfo cache_nickName;
    public static Action cache_action;
    public static TextInfo cache_introduction;
    public static DecorPoster cache_decorPoster;
    public static Action cache_vipAction;

    public String headUrl;

    public String userId;

    public int uiType;

    public TextInfo nickName;

    public Action action;

    public TextInfo introduction;

    public int businessType;

    public int userType;

    public String gender;

    public String birthday;

    public DecorPoster decorPoster;

    public boolean isVip;

    public Action vipAction;

    static {
        // A hotfix patch may take over any member through its redirector.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11917, (short) 5);
        // When a redirector exists, none of the five templates is built here, so they stay null
        // unless the patch assigns them.
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_nickName = new TextInfo();
            cache_action = new Action();
            cache_introduction = new TextInfo();
            cache_decorPoster = new DecorPoster();
            cache_vipAction = new Action();
        }
    }

    public CommunityUserInfoItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11917, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Strings start as empty text and nested structs as null. Because writeTo skips null
        // structs and strings, a freshly built item still emits tags 0, 1, 2, 6, 7, 8, 9 and 11.
        this.headUrl = "";
        this.userId = "";
        this.uiType = 0;
        this.nickName = null;
        this.action = null;
        this.introduction = null;
        this.businessType = 0;
        this.userType = 0;
        this.gender = "";
        this.birthday = "";
        this.decorPoster = null;
        this.isVip = false;
        this.vipAction = null;
    }

    public CommunityUserInfoItem(String headUrl, String userId, int uiType, TextInfo nickName, Action action, TextInfo introduction, int businessType, int userType, String gender, String birthday, DecorPoster decorPoster, boolean isVip, Action vipAction) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11917, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, headUrl, userId, Integer.valueOf(uiType), nickName, action,
                    introduction, Integer.valueOf(businessType), Integer.valueOf(userType), gender, birthday,
                    decorPoster, Boolean.valueOf(isVip), vipAction);
            return;
        }
        // Defaults are assigned and then replaced by the arguments. A null passed for gender or
        // birthday therefore lands in the field, and writeTo then drops that tag; headUrl and
        // userId are written regardless.
        this.headUrl = "";
        this.userId = "";
        this.uiType = 0;
        this.nickName = null;
        this.action = null;
        this.introduction = null;
        this.businessType = 0;
        this.userType = 0;
        this.gender = "";
        this.birthday = "";
        this.decorPoster = null;
        this.isVip = false;
        this.vipAction = null;
        this.headUrl = headUrl;
        this.userId = userId;
        this.uiType = uiType;
        this.nickName = nickName;
        this.action = action;
        this.introduction = introduction;
        this.businessType = businessType;
        this.userType = userType;
        this.gender = gender;
        this.birthday = birthday;
        this.decorPoster = decorPoster;
        this.isVip = isVip;
        this.vipAction = vipAction;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11917, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tags 0 and 1 are required, so a stream missing either stops the read with an error.
        this.headUrl = jceInputStream.readString(0, true);
        this.userId = jceInputStream.readString(1, true);
        // For primitive tags the current field value is the fallback, so an absent tag 2, 6, 7 or
        // 11 leaves uiType, businessType, userType or isVip as it was.
        this.uiType = jceInputStream.read(this.uiType, 2, false);
        this.nickName = (TextInfo) jceInputStream.read(cache_nickName, 3, false);
        this.action = (Action) jceInputStream.read(cache_action, 4, false);
        this.introduction = (TextInfo) jceInputStream.read(cache_introduction, 5, false);
        this.businessType = jceInputStream.read(this.businessType, 6, false);
        this.userType = jceInputStream.read(this.userType, 7, false);
        this.gender = jceInputStream.readString(8, false);
        this.birthday = jceInputStream.readString(9, false);
        this.decorPoster = (DecorPoster) jceInputStream.read(cache_decorPoster, 10, false);
        this.isVip = jceInputStream.read(this.isVip, 11, false);
        this.vipAction = (Action) jceInputStream.read(cache_vipAction, 12, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11917, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // headUrl and userId go out without a null check, matching their required reads. Every
        // other reference field is written only when set, while the three ints and the boolean are
        // always written.
        jceOutputStream.write(this.headUrl, 0);
        jceOutputStream.write(this.userId, 1);
        jceOutputStream.write(this.uiType, 2);
        TextInfo nickName = this.nickName;
        if (nickName != null) {
            jceOutputStream.write(nickName, 3);
        }
        Action action = this.action;
        if (action != null) {
            jceOutputStream.write(action, 4);
        }
        TextInfo introduction = this.introduction;
        if (introduction != null) {
            jceOutputStream.write(introduction, 5);
        }
        jceOutputStream.write(this.businessType, 6);
        jceOutputStream.write(this.userType, 7);
        String gender = this.gender;
        if (gender != null) {
            jceOutputStream.write(gender, 8);
        }
        String birthday = this.birthday;
        if (birthday != null) {
            jceOutputStream.write(birthday, 9);
        }
        DecorPoster decorPoster = this.decorPoster;
        if (decorPoster != null) {
            jceOutputStream.write(decorPoster, 10);
        }
        jceOutputStream.write(this.isVip, 11);
        Action vipAction = this.vipAction;
        if (vipAction != null) {
            jceOutputStream.write(vipAction, 12);
        }
    }
}
