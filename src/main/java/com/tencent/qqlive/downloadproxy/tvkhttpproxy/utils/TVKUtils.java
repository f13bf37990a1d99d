/*
 * Static helpers for the download proxy. Logging goes to an injected ITVKUtils, or to android Log
 * when none is set. Other helpers build and split record ids of the form vid.definition, parse
 * numbers with a fallback default, decode UTF-8 and produce MD5 hex digests. setUtils stores the
 * logger and then registers a forwarding b_2 callback through setUpdateLog.
 */
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.utils;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.qqlive.downloadproxy.tvkhttpproxy.api.ITVKUtils;
import com.tencent.qqlive.moduleupdate.a.b_2;
import com.tencent.qqlive.moduleupdate.a.e;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 工具类
 *
 */

public class TVKUtils {

    private static final String FILE_NAME = "TVKUtils.java";
    private static final String TAG = "downloadProxy";

    public static boolean isQQlive = true;

    /**
     * Null until setUtils is called; printTag and setUpdateLog check it before use.
     */
    private static ITVKUtils mUtils = null;

    public static void setUtils(ITVKUtils utils) {
        mUtils = utils;
        setUpdateLog();
    }

    public static ITVKUtils getUtils() {
        return mUtils;
    }

    public static void printTag(String fileName, int line, int logLevel,
            String tag, String msg) {
        // An empty message is dropped; an empty file name or tag gets a placeholder default.
        if (TextUtils.isEmpty(msg))
            return;
        if (TextUtils.isEmpty(fileName)) {
            fileName = "proxy_default_name";
        }
        if (TextUtils.isEmpty(tag)) {
            tag = "proxy_default_tag";
        }

        if (null == mUtils) {
            try {
                final String className = tag;
                android.util.Log.i(className, String.format("[%s:%s] %s", fileName,
                        String.valueOf(line), msg));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mUtils.printLog(fileName, line, logLevel, tag, msg);
        }
    }

    /**
     * 获取一个记录的主键
     */
    public static String makeRecordID(String vid, String definition) {
        if (TextUtils.isEmpty(vid) == true) {
            return null;
        }

        // Example: ("v1", "hd") gives "v1.hd", a null definition gives "v1.", and an empty vid
        // gives null.
        return String.format("%s.%s", vid, ((null == definition) ? "" : definition));
    }

    public static String[] getVidAndFormat(String id) {
        if (TextUtils.isEmpty(id) == true) {
            return null;
        }

        // Splits on literal dots: "v1.hd" gives ["v1", "hd"], while "v1." gives just ["v1"]
        // because String.split drops trailing empty strings.
        String[] array = id.split("[.]");
        return array;
    }

    public static int optInt(String s, int defaultValue) {
        try{
            // Empty or unparsable input returns defaultValue, and parse errors are logged at
            // ERROR: "12" gives 12, but "1.5", or "9999999999" overflowing int, gives the default.
            if (TextUtils.isEmpty(s) == false) {
                return Integer.parseInt(s);
            }
        } catch(NumberFormatException e) {
            printTag(FILE_NAME, 0, Log.ERROR, "downloadProxy", e.toString());
        }


        return defaultValue;
    }

    public static float optFloat(String s, float defaultValue) {
        try{
            if (TextUtils.isEmpty(s) == false) {
                return Float.parseFloat(s);
            }
        } catch(NumberFormatException e) {
            printTag(FILE_NAME, 0, Log.ERROR, "downloadProxy", e.toString());
        }

        return defaultValue;
    }

    public static long optLong(String s, long defaultValue) {
        try{
            if (TextUtils.isEmpty(s) == false) {
                // Accepts values beyond int range such as "9999999999"; empty or malformed input
                // returns defaultValue.
                return Long.parseLong(s);
            }
        } catch(NumberFormatException e) {
            printTag(FILE_NAME, 0, Log.ERROR, "downloadProxy", e.toString());
        }

        return defaultValue;
    }

    public static double optDouble(String s, double defaultValue) {
        try{
            if (TextUtils.isEmpty(s) == false) {
                return Double.parseDouble(s);
            }
        } catch(NumberFormatException e) {
            printTag(FILE_NAME, 0, Log.ERROR, "downloadProxy", e.toString());
        }

        return defaultValue;
    }

    public static String byteArrayToString(byte[] buf) {
        String szRlt = "";
        if(buf == null) {
            return szRlt;
        }

        // Null input and any decoding exception both yield an empty string.
        try {
            szRlt = new String(buf, "UTF-8");
        } catch(Exception e) {
            e.printStackTrace();
        }
        return szRlt;
    }

    public static void setUpdateLog() {
        if (null != mUtils) {
            // The callback reads mUtils on each log call, so a later setUtils redirects it; with
            // no utils set, nothing is registered.
            e.a(new b_2() {
                @Override
                public void printLog(String fileName, int line, int logLevel, String tag,
                        String msg) {
                    mUtils.printLog(fileName, line, logLevel, tag, msg);
                }
            });
        }
    }

    /**
     * 获取字符串的MD5值(十六进制)
     */
    public static String getMd5(String originalString) {
        // Null or empty input throws IllegalArgumentException rather than being hashed.
        if (originalString == null || originalString.length() == 0) {
            throw new IllegalArgumentException(
                    "String to encript cannot be null or zero length");
        }
        StringBuffer hexString = new StringBuffer();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input can hash differently
            // under different default charsets.
            md.update(originalString.getBytes());
            byte[] mdbytes = md.digest();

            // convert the byte to hex format
            for (int i = 0; i < mdbytes.length; i++) {
                // Pads bytes below 16 with a leading zero, e.g. 0x0a becomes "0a", so the 16-byte
                // digest yields 32 hex characters.
                if (0 <= (mdbytes[i] & 0xff) && (mdbytes[i] & 0xff) < 16) {
                    hexString.append("0"
                            + Integer.toHexString(0xFF & mdbytes[i]));
                } else {
                    hexString.append(Integer.toHexString(0xFF & mdbytes[i]));
                }
            }

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hexString.toString();
    }

    public static void getRecordLicense(String vid, String format, String requestUrl) {
    }

}
