/*
 * Loads jsapi/saveImage.js from assets once and keeps it in a static field shared by all callers;
 * an empty load is retried.
 */
package com.tencent.qqlive.module.jsapi.api;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.qqlive.module.jsapi.utils.JSApiUtils;

public class SaveImageJSUtils {

    public static String nativeJs;

    //获取js字符串
    public static String getNativeJs(Context context) {
        if (!TextUtils.isEmpty(nativeJs))
            return nativeJs;
        nativeJs = JSApiUtils.getFromAssets(context, "jsapi/saveImage.js");
        return nativeJs;
    }

}
