// Stand-in for the COS storage service: the bucket is a local folder under the app's files dir (files/cos/<region>/<bucket>).
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import java.io.File;

public class CosXmlService {
    private final Context context;
    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    public QCloudCredentialProvider getCredentialProvider() {
        return credentialProvider;
    }

    /** The local folder standing in for a bucket. */
    public File getBucketDir(String bucket) {
        String region = config != null && config.getRegion() != null ? config.getRegion() : "default";
        return new File(new File(new File(context.getFilesDir(), "cos"), region), bucket == null ? "default" : bucket);
    }
}
