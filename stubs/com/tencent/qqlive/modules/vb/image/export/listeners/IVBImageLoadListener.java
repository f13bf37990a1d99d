// Stand-in for the VB image library's load statistics listener, which is not served.
package com.tencent.qqlive.modules.vb.image.export.listeners;

public interface IVBImageLoadListener {
    void onImageLoadFinish(String url, boolean success, long costMs);
}
