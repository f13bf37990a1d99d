/*
 * Response for the medal statistics call: an error code and message, a background image, share
 * data, an ad-tag flag, team medal info and the MedalListItem table, each under its own JCE tag
 * from 0 to 6. readFrom decodes nested structs using the templates built once in the static block,
 * and writeTo emits them back under the same tags. The primitives errCode and showAdTag are
 * written without a null check, while object fields are written only when non-null. A registered
 * patch redirector replaces the body of each constructor and stream method.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class MedalStatisticsResponse extends JceStruct {
    
    public static bgImgInfo cache_bgImgInfo; // 背景图
    public static ShareItem cache_shareItem; // 分享信息
    public static TeamMedalInfoItem cache_teamMedalInfo;
    public static MedalListItem cache_medalListInfo;
    
    public int errCode;
    public String errMessage; // 错误原因
    public bgImgInfo bgImgInfo; // 背景图片信息
    public ShareItem shareItem; // 分享信息
    public boolean showAdTag; // 是否显示广告标签
    public TeamMedalInfoItem teamMedalInfo;
    public MedalListItem medalListInfo; // 奖牌榜单
    
    public MedalStatisticsResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12140, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        errCode = 0;
        errMessage = "";
        bgImgInfo = null;
        shareItem = null;
        // showAdTag defaults to true. Because readFrom passes the current value as the read
        // default, a payload without tag 4 decoded into a freshly built response leaves it true.
        showAdTag = true;
        teamMedalInfo = null;
        medalListInfo = null;
    }
    
    public MedalStatisticsResponse(
            int errCodeIn,
            String errMessageIn,
            bgImgInfo bgImgInfoIn,
            ShareItem shareItemIn,
            boolean showAdTagIn,
            TeamMedalInfoItem teamMedalInfoIn,
            MedalListItem medalListInfoIn
    ) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12140, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCodeIn), errMessageIn, bgImgInfoIn, shareItemIn,
                    Boolean.valueOf(showAdTagIn), teamMedalInfoIn, medalListInfoIn);
            return;
        }
        this.errCode = errCodeIn;
        this.errMessage = errMessageIn;
        this.bgImgInfo = bgImgInfoIn;
        this.shareItem = shareItemIn;
        this.showAdTag = showAdTagIn;
        this.teamMedalInfo = teamMedalInfoIn;
        this.medalListInfo = medalListInfoIn;
    }
    
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12140, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_bgImgInfo = new bgImgInfo();
            cache_shareItem = new ShareItem();
            cache_teamMedalInfo = new TeamMedalInfoItem();
            // Building this template runs MedalListItem's own static block first, so its list
            // templates exist before any medal table is decoded.
            cache_medalListInfo = new MedalListItem();
        }
    }
    
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12140, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // errCode and showAdTag are read with their current values as defaults, so an absent tag
        // keeps what the constructor set, for example 0 and true after the no-arg constructor.
        errCode = jceInputStream.read(errCode, 0, false);
        errMessage = jceInputStream.readString(1, false);
        bgImgInfo = (bgImgInfo) jceInputStream.read(cache_bgImgInfo, 2, false);
        shareItem = (ShareItem) jceInputStream.read(cache_shareItem, 3, false);
        showAdTag = jceInputStream.read(showAdTag, 4, false);
        teamMedalInfo = (TeamMedalInfoItem) jceInputStream.read(cache_teamMedalInfo, 5, false);
        // The nested table is decoded with cache_medalListInfo as its template, which in turn uses
        // MedalListItem's own templates for its lists.
        medalListInfo = (MedalListItem) jceInputStream.read(cache_medalListInfo, 6, false);
    }
    
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12140, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Primitives cannot be null, so tags 0 and 4 go out on every write, while the object
        // fields need the null checks below.
        jceOutputStream.write(errCode, 0);
        if (errMessage != null) {
            jceOutputStream.write(errMessage, 1);
        }
        if (bgImgInfo != null) {
            jceOutputStream.write(bgImgInfo, 2);
        }
        if (shareItem != null) {
            jceOutputStream.write(shareItem, 3);
        }
        jceOutputStream.write(showAdTag, 4);
        if (teamMedalInfo != null) {
            jceOutputStream.write(teamMedalInfo, 5);
        }
        if (medalListInfo != null) {
            jceOutputStream.write(medalListInfo, 6);
        }
    }
}
