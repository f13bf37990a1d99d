/*
 * Lists integer pay-status codes as constants on an annotation type. The values are not
 * contiguous: 4 to 12, then 99.
 */
package com.tencent.qqlive.modules.vb.playerplugin.impl;

/**
 * 文件的vip状态，免费，收费等等
 */
public @interface PayStatus {
    int FREE_FOR_ALL = 8;
    int SINGLE_PAY_ONLY = 7;
    int VIP_FREE = 6;
    int VIP_FREE_AND_SINGLE_PAY = 5;
    int USE_TICKET_AND_SINGLE_PAY = 4;
    int VID_PLUS = 9;
    int CID_PLUS_LEVEL = 10;
    int CID_PLUS_TASK = 11;
    int CID_PLUS_PAY = 12;
    int CHARGE_FOR_TASK = 99;
}
