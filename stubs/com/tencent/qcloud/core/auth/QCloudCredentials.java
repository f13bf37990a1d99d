// Stand-in for the COS SDK's credentials: the secret id the requests are made with.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentials {
    String getSecretId();
}
