/*
 * Holds an internal ticket (id, value, owning uin, creation time and expiry) alongside
 * UserAccount's nickname and avatar URL, and decides whether that ticket is still valid. The
 * seven-argument constructor routes through setData, so construction and later updates fill the
 * same fields. isExpired treats expireTime as a span added to createTime and compares the sum with
 * the current wall-clock milliseconds. Every member asks PatchRedirectCenter for a redirector
 * first and delegates to it when one is returned.
 */
package com.tencent.qqlive.modules.login.userinfo;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class InnerUserAccount extends UserAccount {
    /**
     * 票据ID
     */
    public String id;
    /**
     * 票据值
     */
    public String value;
    /**
     * QQ
     */
    public String uin;
    /**
     * 创建时间
     */
    public long createTime;
    /**
     * 过期时间
     */
    public long expireTime;

    public String getId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11293, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return id;
    }

    /**
     * Overrides the parent's accessor so it returns the createTime field declared in this class.
     */
    @Override
    public long getCreateTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11293, (short) 5);
        if (redirector != null) {
            return ((Long) redirector.redirect((short) 5, this)).longValue();
        }
        return createTime;
    }

    public long getExpireTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11293, (short) 6);
        if (redirector != null) {
            return ((Long) redirector.redirect((short) 6, this)).longValue();
        }
        return expireTime;
    }

    public String getUin() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11293, (short) 7);
        if (redirector != null) {
            return (String) redirector.redirect((short) 7, this);
        }
        return uin;
    }

    public String getValue() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11293, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, this);
        }
        return value;
    }

    /**
     * Overwrites all seven values at once, including nickName and headImgUrl inherited from
     * UserAccount. No argument is checked, so nulls and zeros are stored as given.
     */
    public void setData(String id, String value, String uin, String nickName, String headImgUrl, long createTime, long expireTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11293, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, id, value, uin, nickName, headImgUrl, Long.valueOf(createTime), Long.valueOf(expireTime));
            return;
        }
        this.id = id;
        this.value = value;
        this.uin = uin;
        this.nickName = nickName;
        this.headImgUrl = headImgUrl;
        this.createTime = createTime;
        this.expireTime = expireTime;
    }

    public InnerUserAccount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11293, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public InnerUserAccount(String id, String value, String uin, String nickName, String headImgUrl, long createTime, long expireTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11293, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, id, value, uin, nickName, headImgUrl, Long.valueOf(createTime), Long.valueOf(expireTime));
        } else {
            // Going through setData keeps construction and later updates on a single assignment
            // path; when redirected, setData is not called from here.
            setData(id, value, uin, nickName, headImgUrl, createTime, expireTime);
        }
    }

    /**
     * 用户的票据是否过期
     */
    public boolean isExpired() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11293, (short) 9);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 9, this)).booleanValue();
        }
        // A zero or negative createTime or expireTime counts as expired. Otherwise the ticket
        // stays valid while createTime + expireTime is still ahead of System.currentTimeMillis().
        // With createTime=1000 and expireTime=500, a clock of 1400 gives 1500 > 1400, so not
        // expired; at 1500 or later the result is expired.
        return createTime <= 0 || expireTime <= 0 ? true
                : createTime + expireTime > System.currentTimeMillis() ? false : true;
    }

    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11293, (short) 10);
        if (redirector != null) {
            return (String) redirector.redirect((short) 10, this);
        }
        // Builds a bracketed key=value list: the inherited profile fields first, then all five
        // ticket fields.
        StringBuilder sb = new StringBuilder();
        sb.append("InnerUserAccount [");
        sb.append("nickName=").append(nickName).append(",");
        sb.append("headImgUrl=").append(headImgUrl);

        sb.append(",id=").append(id);
        sb.append(", value=").append(value);
        sb.append(", uin=").append(uin);
        sb.append(", createTime=").append(createTime);
        sb.append(", expireTime=").append(expireTime);
        sb.append("]");
        return sb.toString();
    }
}
