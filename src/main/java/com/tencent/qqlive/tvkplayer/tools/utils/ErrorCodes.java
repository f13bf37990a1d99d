/*
 * Builds player error codes by adding a base of 10000 to small per-error numbers, which are
 * exposed as constants in nested holder classes.
 */
package com.tencent.qqlive.tvkplayer.tools.utils;

public class ErrorCodes
{
    public static int addErrorBase(int paramInt)
    {
        return 10000 + paramInt;
    }

    /**
     * Same as addErrorBase; for example, 101 becomes 10101.
     */
    public static int toErrorCode(int paramInt)
    {
        return addErrorBase(paramInt);
    }

    public static final class ErrorModule
    {
        public static final int PLAYER_MODULE = 111;
    }

    public static final class TVKPlayerErrorTypeCode
    {
        public static final int NPF_CALL_PLAYER_START_ERROR_TYPE = 1;
    }

    public static final class ErrorCodeValues
    {
        /**
         * Computed when ErrorCodeValues is first loaded, so these values are not compile-time
         * constants and cannot serve as switch case labels.
         */
        public static final int code101 = toErrorCode(101);
        public static final int code102 = toErrorCode(102);
        public static final int code103 = toErrorCode(103);
        public static final int code104 = toErrorCode(104);
        public static final int code200 = toErrorCode(200);
        public static final int code201 = toErrorCode(201);
        public static final int code203 = toErrorCode(203);
        public static final int code204 = toErrorCode(204);
        public static final int code205 = toErrorCode(205);
    }
}
