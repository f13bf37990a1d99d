package com.pelvania.yangshipin.app.androidp.pay.data;

/**
 * What a payment buys: a VIP membership or a single title.
 */
public enum BuyType {
    BUY_VIP,
    BUY_SINGLE
}
