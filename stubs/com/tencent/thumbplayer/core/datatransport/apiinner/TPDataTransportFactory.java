// Stand-in for TPDataTransportFactory of the player core SDK, which is not served: hands out the one data transport manager, which keeps the global optional config.
package com.tencent.thumbplayer.core.datatransport.apiinner;

import java.util.concurrent.ConcurrentHashMap;

public class TPDataTransportFactory {
    private static final TPDataTransportFactory INSTANCE = new TPDataTransportFactory();
    private final DataTransportMgr dataTransportMgr = new DataTransportMgr();

    public static TPDataTransportFactory getInstance() { return INSTANCE; }

    public DataTransportMgr getDataTransportMgr() { return dataTransportMgr; }

    public static class DataTransportMgr {
        private final ConcurrentHashMap<String, String> globalConfig = new ConcurrentHashMap<>();

        public boolean setGlobalOptionalConfigParam(String key, String value) {
            if (key == null || value == null) {
                return false;
            }
            globalConfig.put(key, value);
            return true;
        }
    }
}
