// Stand-in for the hot-fix SDK's initializer (not served): records the settings; never fetches a patch.
package com.tencent.rfix.lib;

import com.tencent.rfix.entry.DefaultRFixApplicationLike;

public final class RFixInitializer {

    private RFixInitializer() {
    }

    public static void initialize(DefaultRFixApplicationLike applicationLike, RFixParams params) {
        RFix.getInstance().init(params, applicationLike.getLoadResult());
    }
}
