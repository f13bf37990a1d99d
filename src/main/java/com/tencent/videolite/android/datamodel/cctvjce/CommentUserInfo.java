/*
 * Profile of a comment's author: a numeric vuid, nickname, avatar URL, three location strings,
 * sex, a type number, a title icon URL, an optional Action, an optional DecorPoster, and a VIP
 * flag with its URL. readFrom and writeTo map these to tags 0 to 12 in one fixed order, and only
 * vuid is required. The static block builds the Action and DecorPoster templates used to decode
 * tags 9 and 10. Each method first asks PatchRedirectCenter for a redirector and returns early
 * when one handles the call.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CommentUserInfo extends JceStruct {
    /**
     * Template objects the reader uses to pick the struct type for tags 9 and 10. They are created
     * once and only read from here.
     */
    public static Action cache_action;

    public static DecorPoster cache_decorPoster;
    public long vuid;
    public String nickname;
    public String headImgUrl;
    public String province;
    public String city;
    public String country;
    public String sex;
    public int type;
    public String titleIconUrl;
    public Action action;
    /**
     * 头像装饰
     */
    public DecorPoster decorPoster;
    /**
     * 是否为付费会员, 以及付费会员icon
     */
    public boolean isVip;
    public String vipUrl;

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11903, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // vuid is the only required tag, so a stream without tag 0 fails while any of the other
        // twelve may be missing.
        this.vuid = _is.read(this.vuid, 0, true);
        this.nickname = _is.readString(1, false);
        this.headImgUrl = _is.readString(2, false);
        this.province = _is.readString(3, false);
        this.city = _is.readString(4, false);
        this.country = _is.readString(5, false);
        this.sex = _is.readString(6, false);
        // type passes its current value, as isVip does at tag 11, so absent tags leave 0 and false
        // on a fresh instance.
        this.type = _is.read(this.type, 7, false);
        this.titleIconUrl = _is.readString(8, false);
        // Nested structs are decoded using the static templates, so those must exist before the
        // first read.
        this.action = (Action) _is.read(cache_action, 9, false);
        this.decorPoster = (DecorPoster) _is.read(cache_decorPoster, 10, false);
        this.isVip = _is.read(this.isVip, 11, false);
        this.vipUrl = _is.readString(12, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11903, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // vuid, type and isVip are always written. Each string and nested struct is written only
        // when non-null, so setting a field to null drops its tag from the output.
        _os.write(this.vuid, 0);
        if (null != this.nickname) {
            _os.write(this.nickname, 1);
        }
        if (null != this.headImgUrl) {
            _os.write(this.headImgUrl, 2);
        }
        if (null != this.province) {
            _os.write(this.province, 3);
        }
        if (null != this.city) {
            _os.write(this.city, 4);
        }
        if (null != this.country) {
            _os.write(this.country, 5);
        }
        if (null != this.sex) {
            _os.write(this.sex, 6);
        }
        _os.write(this.type, 7);
        if (null != this.titleIconUrl) {
            _os.write(this.titleIconUrl, 8);
        }
        if (null != this.action) {
            _os.write(this.action, 9);
        }
        if (null != this.decorPoster) {
            _os.write(this.decorPoster, 10);
        }
        _os.write(this.isVip, 11);
        if (null != this.vipUrl) {
            _os.write(this.vipUrl, 12);
        }
    }

    public CommentUserInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11903, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Strings default to empty rather than null, so a default instance writes every tag except
        // 9 and 10, whose action and decorPoster start null.
        this.vuid = 0;
        this.nickname = "";
        this.headImgUrl = "";
        this.province = "";
        this.city = "";
        this.country = "";
        this.sex = "";
        this.type = 0;
        this.titleIconUrl = "";
        this.action = null;
        this.decorPoster = null;
        this.isVip = false;
        this.vipUrl = "";
    }

    public CommentUserInfo(long vuid, String nickname, String headImgUrl, String province, String city, String country, String sex, int type, String titleIconUrl, Action action, DecorPoster decorPoster, boolean isVip, String vipUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11903, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Long.valueOf(vuid), nickname, headImgUrl, province, city, country, sex, Integer.valueOf(type), titleIconUrl, action, decorPoster, Boolean.valueOf(isVip), vipUrl);
            return;
        }
        // The defaults are replaced by the arguments, so any null passed in stays null and its tag
        // is skipped on write.
        this.vuid = 0;
        this.nickname = "";
        this.headImgUrl = "";
        this.province = "";
        this.city = "";
        this.country = "";
        this.sex = "";
        this.type = 0;
        this.titleIconUrl = "";
        this.action = null;
        this.decorPoster = null;
        this.isVip = false;
        this.vipUrl = "";
        this.vuid = vuid;
        this.nickname = nickname;
        this.headImgUrl = headImgUrl;
        this.province = province;
        this.city = city;
        this.country = country;
        this.sex = sex;
        this.type = type;
        this.titleIconUrl = titleIconUrl;
        this.action = action;
        this.decorPoster = decorPoster;
        this.isVip = isVip;
        this.vipUrl = vipUrl;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11903, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Both templates are built once at class load unless a redirector takes index 5.
            cache_action = new Action();
            cache_decorPoster = new DecorPoster();
        }
    }
}
