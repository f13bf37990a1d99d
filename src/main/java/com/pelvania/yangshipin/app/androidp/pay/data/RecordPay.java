/*
 * Serializable holder for one long, the time of the latest purchase, set by the constructor or
 * setLastPayTime and read back unchanged.
 */
package com.pelvania.yangshipin.app.androidp.pay.data;

import java.io.Serializable;

public class RecordPay implements Serializable {
    public long lastPayTime; // 最近一次订购的时间


    // 获取最后一次支付的时间
    public long getLastPayTime() {
        return lastPayTime;
    }


    public void setLastPayTime(long time) {
        this.lastPayTime = time;
    }

    public RecordPay(long lastPayTime) {
        this.lastPayTime = lastPayTime;
    }
}
