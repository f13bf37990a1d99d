/*
 * Forwards global option settings to the data transport manager from the thumbplayer library. Each
 * method first asks PatchRedirectCenter for a redirector under this class's id and a per-method
 * index. When one is returned, the call and its arguments are handed to it and its result is used;
 * otherwise the local body runs.
 */
package com.tencent.qqlive.offlinedownloader.datatransport;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.thumbplayer.core.datatransport.apiinner.TPDataTransportFactory;

/**
 * 数据传输全局配置
 */
public class TDDataTransportConfig {

    public TDDataTransportConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14526, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * 设置数据传输特定参数的接口
     *
     * @param key   关键字
     * @param value 关键字对应的值
     * @return 是否设置成功
     */
    public static boolean setGlobalOptionalConfigParam(String key, String value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14526, (short) 2);
        if (redirector != null) {
            // The redirector's result is unboxed from Boolean, so a redirector here must return a
            // non-null Boolean.
            return (Boolean) redirector.redirect((short) 2, key, value);
        }
        // Without a redirector, the key and value go straight to the shared transport manager, and
        // its success flag is returned unchanged.
        return TPDataTransportFactory.getInstance().getDataTransportMgr()
                .setGlobalOptionalConfigParam(key, value);
    }
}
