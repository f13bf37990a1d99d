/*
 * Relates a community user entry to a follow state, an impression and a boolean flag, encoded as a
 * Jce struct on tags 0 to 3. Unlike the other follow structs here, every tag is optional on read,
 * tag 0 included. Static templates for the user and impression structs are built once in the
 * static block and shared by all instances. Each member first delegates to a patch redirector when
 * PatchRedirectCenter returns one, skipping its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class FollowingRelateInfo extends JceStruct {

    public CommunityUserInfoItem userInfo;
    public int followState;
    public Impression impression;
    //当前登录用户是否被userInfo关注了
    public boolean followingMe;
    public static CommunityUserInfoItem cache_userInfo;
    public static Impression cache_impression;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11980, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_userInfo = new CommunityUserInfoItem();
            cache_impression = new Impression();
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11980, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // No read is required. For the int and boolean tags the current field value is the
        // fallback, so a stream without tag 3 leaves followingMe false on a default instance.
        this.userInfo = (CommunityUserInfoItem) _is.read(cache_userInfo, 0, false);
        this.followState = _is.read(this.followState, 1, false);
        this.impression = (Impression) _is.read(cache_impression, 2, false);
        this.followingMe = _is.read(this.followingMe, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11980, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // userInfo and impression are left out when null, while followState and followingMe are
        // always written. A default instance therefore emits only tags 1 and 3.
        CommunityUserInfoItem userInfoValue = this.userInfo;
        if (userInfoValue != null) {
            _os.write(userInfoValue, 0);
        }
        _os.write(this.followState, 1);
        Impression impressionValue = this.impression;
        if (impressionValue != null) {
            _os.write(impressionValue, 2);
        }
        _os.write(this.followingMe, 3);
    }

    public FollowingRelateInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11980, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.userInfo = null;
        this.followState = 0;
        this.impression = null;
        this.followingMe = false;
    }

    public FollowingRelateInfo(CommunityUserInfoItem userInfo, int followState, Impression impression, boolean followingMe) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11980, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, userInfo, Integer.valueOf(followState), impression,
                    Boolean.valueOf(followingMe));
            return;
        }
        // The defaults are replaced by the arguments straight away. Null structs stay null and are
        // left out by writeTo.
        this.userInfo = null;
        this.followState = 0;
        this.impression = null;
        this.followingMe = false;
        this.userInfo = userInfo;
        this.followState = followState;
        this.impression = impression;
        this.followingMe = followingMe;
    }
}
