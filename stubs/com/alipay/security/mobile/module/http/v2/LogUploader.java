// Stand-in for the Alipay security SDK's log upload channel.
package com.alipay.security.mobile.module.http.v2;

public interface LogUploader {
    boolean upload(String json);
}
