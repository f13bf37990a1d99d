/*
 * Carries a request's success flag and parsed setting back to RollingService.
 */
package com.tencent.qqlive.cloudconfig.proxy;

import com.tencent.qqlive.cloudconfig.service.CfgSetting;

/**
 * 刷新数据时候的回调接口
 */

public interface HttpCallback {
    void onResponse(boolean statusOk, CfgSetting cfgSetting);
}
