package com.alipay.security.mobile.module.util.codec;

import android.util.Base64;

public final class StringDecoder {
    public static byte[] decode(String encoded) {
        return Base64.decode(encoded, Base64.DEFAULT);
    }
}
