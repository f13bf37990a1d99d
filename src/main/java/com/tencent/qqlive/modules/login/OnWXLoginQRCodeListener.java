/*
 * Callbacks for a WeChat QR login: fetch a ticket, show the code, report a scan.
 */
package com.tencent.qqlive.modules.login;

import android.graphics.Bitmap;

public interface OnWXLoginQRCodeListener{

    // 获取微信二维码凭证
    void getQRTicket();

    // 展示微信二维码
    void showQRCode(Bitmap bitmap);

    // 微信二维码扫码成功
    void onRQCodeScanned();
}
