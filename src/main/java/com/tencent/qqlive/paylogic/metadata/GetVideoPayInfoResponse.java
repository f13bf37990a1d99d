/*
 * A serializable reply to a video pay information query. It carries the error code, the ids, the
 * pay state with its start and end times, prices kept as strings (single, VIP, IAP and diamond),
 * ticket counts, the download state and display and pay-way settings. It also holds maps and a
 * list of copy for several scenes. The maps and the list start null, while canUseTicket and
 * isExclusivePrivilegePayState start true rather than false.
 */
package com.tencent.qqlive.paylogic.metadata;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class GetVideoPayInfoResponse implements Serializable {
    /**
     * 错误码
     */
    public int errCode = 0;

    /**
     * 专辑Lid
     */
    public String lid = "";

    /**
     * CId
     */
    public String cid = "";


    /**
     * vid
     */
    public String vid = "";

    /**
     * 付费状态
     */
    public int payState = 0;

    /**
     *	开始时间
     */
    public long startTime = 0;

    /**
     * 结束时间
     */
    public long endTime = 0;

    /**
     * 单点单集价格
     */
    public String singlePrice = "";

    /**
     * 会员价格
     */
    public String vipPrice = "";

    /**
     *	可使用点播卷个数
     */
    public int canUsedCount = 0;

    /**
     * 下载状态
     */
    public int downloadState = 0;

    /**
     * more事件，key为ActionBarInfo标识
     */
    public Map<Integer, ActionBarInfo> moreActionBar = null;

    /**
     * 视频文案
     */
    public Map<Integer, String> copywriteConfig = null;

    /**
     * iap单片价格
     */
    public String iapSinglePrice = "";

    /**
     * iap会员价
     */
    public String iapVipPrice = "";

    /**
     * iap非会员产品ID
     */
    public String iapNonVipAppleId = "";

    /**
     * iap会员产品ID
     */
    public String iapVipAppleId = "";

    /**
     * 付费信息展示形式
     */
    public int displayStyle = 0;

    /**
     * 	是否可以使用点播卷
     */
    public boolean canUseTicket = true;

    /**
     * Starts at 0 and, like iapDay, is only printed by toString in this file.
     */
    public int noIapDay = 0;

    public int iapDay = 0;

    /**
     * 礼包信息
     */
    public String giftInfo = "";

    /**
     * 专辑当前特殊支付方式
     */
    public int specialPayType = 0;

    /**
     * 单片当前视频状态
     */
    public int videoStatus = 0;

    /**
     * 是否为专享特权付费状态
     */
    public boolean isExclusivePrivilegePayState = true;

    /**
     * 支付方式
     */
    public int payWay = 0;

    /**
     * 钻石会员价格
     */
    public String diamondVipPrice = "";

    /**
     * 钻石普通价格
     */
    public String diamondNormalPrice = "";

    /**
     * 钻石支付H5 Url
     */
    public String diamondPayH5Url = "";

    /**
     * 钻石支付汇率
     */
    public float exchangeRate = 0.0f;

    /**
     * 不同场景的文案
     */
    public ArrayList<VipPayCopyWriting> vipPayCopyWritingList = null;

    @Override
    public String toString() {
        // Prints every scalar and string field but leaves out moreActionBar, copywriteConfig and
        // vipPayCopyWritingList, so logs of this object do not show the nested copy or bar data.
        return "GetVideoPayInfoResponse{" +
                "errCode=" + errCode +
                ", lid='" + lid + '\'' +
                ", cid='" + cid + '\'' +
                ", vid='" + vid + '\'' +
                ", payState=" + payState +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", singlePrice='" + singlePrice + '\'' +
                ", vipPrice='" + vipPrice + '\'' +
                ", canUsedCount=" + canUsedCount +
                ", downloadState=" + downloadState +
                ", iapSinglePrice='" + iapSinglePrice + '\'' +
                ", iapVipPrice='" + iapVipPrice + '\'' +
                ", iapNonVipAppleId='" + iapNonVipAppleId + '\'' +
                ", iapVipAppleId='" + iapVipAppleId + '\'' +
                ", displayStyle=" + displayStyle +
                ", canUseTicket=" + canUseTicket +
                ", noIapDay=" + noIapDay +
                ", iapDay=" + iapDay +
                ", giftInfo='" + giftInfo + '\'' +
                ", specialPayType=" + specialPayType +
                ", videoStatus=" + videoStatus +
                ", isExclusivePrivilegePayState=" + isExclusivePrivilegePayState +
                ", payWay=" + payWay +
                ", diamondVipPrice='" + diamondVipPrice + '\'' +
                ", diamondNormalPrice='" + diamondNormalPrice + '\'' +
                ", diamondPayH5Url='" + diamondPayH5Url + '\'' +
                ", exchangeRate=" + exchangeRate +
                '}';
    }
}
