/*
 * A serializable query for a video's pay information. It names the list, cover and video ids and
 * sets the pay business type, the query type and how the pay state is looked up. The ids start
 * empty and the ints start at 0.
 */
package com.tencent.qqlive.paylogic.metadata;

import java.io.Serializable;

public class GetVideoPayInfoRequest implements Serializable {
    /**
     * 列表ID
     */
    public String lid = "";
    /**
     * 视频Cid
     */
    public String cid = "";
    /**
     * 视频Vid
     */
    public String vid = "";
    /**
     *	付费业务类型
     */
    public int type = 0;

    /**
     * 查询类型
     */
    public int queryType = 0;

    /**
     * 付费状态查询方式
     */
    public int payStatus = 0;

    @Override
    public String toString() {
        // Includes every field, so a logged request shows the full query.
        return "GetVideoPayInfoRequest{" +
                "lid='" + lid + '\'' +
                ", cid='" + cid + '\'' +
                ", vid='" + vid + '\'' +
                ", type=" + type +
                ", queryType=" + queryType +
                ", payStatus=" + payStatus +
                '}';
    }
}
