// Stand-in for the hot-fix loader's constants (not served).
package com.tencent.rfix.loader.utils;

public final class RFixConstants {

    private RFixConstants() {
    }

    public enum LoadResult {
        LOAD_RESULT_NO_PATCH,
        LOAD_RESULT_SUCCESS;

        public boolean isNoPatch() {
            return this == LOAD_RESULT_NO_PATCH;
        }
    }
}
