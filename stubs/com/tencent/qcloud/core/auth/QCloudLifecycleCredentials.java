// Stand-in for the COS SDK's credentials with a validity window (the code's obfuscated n.z.t.a.b.j_2).
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials extends QCloudCredentials {
    boolean isValid();
}
