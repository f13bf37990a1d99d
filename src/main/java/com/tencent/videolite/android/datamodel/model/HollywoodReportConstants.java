/*
 * Integer codes for reporting: a platform id, the entry points from which a VIP opening page is
 * reached, a payment source and the icon position options. Several names share one value, such as
 * 1, 8 and 85. A reported number therefore only identifies an entry together with the group it
 * came from.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class HollywoodReportConstants {
    public static final int PLATFORM = 24;

    /**
     * Values 1 to 3 here overlap with the second-level channel codes below (1 is also
     * VIP_OPEN_FROM_2ND_CHANNEL_PAGE), so these groups must not be mixed in one field.
     */
    public static final int VIP_OPEN_FROM_SKIP_AD = 1;

    public static final int VIP_OPEN_FROM_PLAYER = 2;

    public static final int VIP_OPEN_FROM_USER_CENTER = 3;

    public static final int REMARK_PAY_SERIAL = 43;

    /**
     * Second-level codes are sparse (1, 6, 8, 16), with 999 set aside for any other source.
     */
    public static final int VIP_OPEN_FROM_2ND_CHANNEL_PAGE = 1;        //二级频道-banner入口
    public static final int VIP_OPEN_FROM_2ND_SEARCH = 6;              //二级频道-搜索入口
    public static final int VIP_OPEN_FROM_1080P = 8;                   //一进二-VIP看源片
    public static final int VIP_OPEN_FROM_2ND_USER_CENTER_HISTORY = 16;  //二级频道-个人中心历史记录入口
    public static final int VIP_OPEN_FROM_2ND_OTHER = 999;              //二级频道-其他来源暂时用999来表示


    /**
     * The try-see codes cover 36 to 39 but are listed out of order, and download follows as 40.
     */
    public static final int VIP_OPEN_FROM_TRY_SEE_END_LS = 37;         // 试看结束界面入口
    public static final int VIP_OPEN_FROM_TRY_SEE_END_FS = 39;         // 试看结束界面入口
    public static final int VIP_OPEN_FROM_DOWNLOAD = 40;               //H_5：下载入口
    public static final int VIP_OPEN_FROM_TRY_SEEING_LS = 36;          // 试看界面入口
    public static final int VIP_OPEN_FROM_TRY_SEEING_FS = 38;          // 试看界面入口

    /**
     * Both names map to 85, so either one reports the same entry.
     */
    public static final int VIP_OPEN_FROM_DEFINITION_SETTING = 85;    //清晰度设置入口、
    public static final int VIP_OPEN_FROM_DEFINITION = 85;

    /**
     * 240 is a separate code from VIP_OPEN_FROM_DOWNLOAD (40).
     */
    public static final int PAY_FROM_DOWNLOAD = 240;      // 用户中心历史记录下新下载跳转的开通界面

    //视频icon选项 所有枚举值均为int 类型，枚举值按照顺时针进行排列
    public static final int VIDEO_JCE_PAY_VIP_PCENTER = 1;        //个人中心
    /**
     * With VIDEO_JCE_PAY_VIP_PCENTER as 1, these options cover 1 to 10 without gaps.
     */
    public static final int VIDEO_JCE_PAY_VIP_TRY_SEE_FS = 2;     //试看结束全屏
    public static final int VIDEO_JCE_PAY_VIP_TRY_SEE_LS = 3;     //试看结束半屏
    public static final int VIDEO_JCE_PAY_VIP_TRY_SEEING_FS = 4;     //试看结束界面 全屏
    public static final int VIDEO_JCE_PAY_VIP_TRY_SEEING_LS = 5;     // 试看结束界面  半屏
    public static final int VIDEO_JCE_PAY_VIP_NON_TRY_SEE_LS = 6; //非试看 半屏
    public static final int VIDEO_JCE_PAY_VIP_NON_TRY_SEE_FS = 7; //非试看 全屏
    public static final int VIDEO_JCE_PAY_VIP_1080P = 8;      //1080p
    public static final int VIDEO_JCE_PAY_VIP_SKIP_AD_LS = 9;         //跳过广告半屏不显示正式会员
    public static final int VIDEO_JCE_PAY_VIP_SKIP_AD_FS = 10;        //跳过广告全屏不显示正式会员

    /**
     * Instances hold no state; the constructor only consults the redirector.
     */
    public HollywoodReportConstants() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11402, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
