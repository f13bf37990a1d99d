// Stand-in for the hot-fix SDK's entry (not served): holds what RFixInitializer hands it; no patch is loaded.
package com.tencent.rfix.lib;

import com.tencent.rfix.loader.entity.RFixLoadResult;

public final class RFix {

    private static final RFix INSTANCE = new RFix();

    private RFixParams params;
    private RFixLoadResult loadResult;

    private RFix() {
    }

    public static RFix getInstance() {
        return INSTANCE;
    }

    void init(RFixParams params, RFixLoadResult loadResult) {
        this.params = params;
        this.loadResult = loadResult;
    }

    public RFixParams getParams() {
        return params;
    }

    public RFixLoadResult getLoadResult() {
        return loadResult;
    }
}
