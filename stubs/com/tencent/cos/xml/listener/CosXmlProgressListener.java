// Stand-in for the COS SDK's progress callback: bytes done and total.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
