// Stand-in for the COS SDK's client-side upload error.
package com.tencent.cos.xml.exception;

import com.tencent.qcloud.core.common.QCloudClientException;

public class CosXmlClientException extends QCloudClientException {
    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
