/*
 * Groups constants into nested classes: log levels, shared strings describing the device and user,
 * integer play states, and volume directions. The constructors hold nothing but the patch
 * redirector check, so only the static members carry meaning.
 */
package com.pelvania.tvclould;

import androidx.annotation.Keep;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 常量类
 */
@Keep
public class CctvTVCloudConstant {

    public CctvTVCloudConstant() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14589, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * 日志级别
     */
    @Keep
    public static class LOG {
        /**
         * These are not final, so they are not compile-time constants and any code may reassign
         * them; readers see whatever value is current.
         */
        public static int INFO = 0;
        public static int ERROR = 1;

        public LOG() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14586, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }

    /**
     * 数据
     */
    @Keep
    public static class CloudDLNADATA {
        /**
         * Each field starts empty and is not final, so these act as shared global settings that
         * stay empty until some code assigns them.
         */
        public static String UUID = "";

        public static String DEVICE_ID = "";
        public static String DEVICE_NAME = "";

        public static String USER_ID = "";
        public static String NICKNAME = "";
        public static String ITEMID = "";

        public CloudDLNADATA() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14585, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }

    /**
     * 播放状态值
     */
    @Keep
    public static class PlayState {
        /**
         * UNKNOWN sits at -1 below the run from START 0 to SEND 5, so a test such as state >=
         * START rules out only the unknown case.
         */
        public static final int UNKNOWN = -1;
        public static final int START = 0;
        public static final int PLAY = 1;
        public static final int PAUSE = 2;
        public static final int STOP = 3;
        public static final int BUFFERING = 4;
        public static final int SEND = 5;

        public PlayState() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14587, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }

    /**
     * 音量大小
     */
    @Keep
    public static class Volume {
        /**
         * Each value equals its own name, so the string can be compared or passed along as is.
         */
        public static final String RAISE = "RAISE";
        public static final String LOWER = "LOWER";

        public Volume() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14588, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }
}
