/*
 * Callback for a chosen share icon or for a canceled share.
 */
package com.tencent.qqlive.share.ui;

public interface IShareIconListener {
    void onShareIconClick(ShareIcon icon);
    void onShareCanceled();
}
