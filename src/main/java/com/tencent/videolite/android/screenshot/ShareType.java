package com.tencent.videolite.android.screenshot;

/**
 * Share channels of the screenshot share dialog: WeChat friends, WeChat moments, QQ and Weibo.
 */
public enum ShareType {
    WX,
    WXM,
    QQ,
    WeiBo
}
