/*
 * Callback for a single share icon click, with no cancel notice.
 */
package com.tencent.qqlive.share.ui;

public interface OnShareIconClickListener {
    void onShareIconClick(ShareIcon icon);
}
