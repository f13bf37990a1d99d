// Stand-in for the hot-fix loader's load result (not served): no patch is ever loaded.
package com.tencent.rfix.loader.entity;

import com.tencent.rfix.loader.utils.RFixConstants;

public class RFixLoadResult {

    public RFixConstants.LoadResult result;
    public RFixPatchInfo patchInfo;

    public static RFixLoadResult noPatch() {
        RFixLoadResult loadResult = new RFixLoadResult();
        loadResult.result = RFixConstants.LoadResult.LOAD_RESULT_NO_PATCH;
        return loadResult;
    }
}
