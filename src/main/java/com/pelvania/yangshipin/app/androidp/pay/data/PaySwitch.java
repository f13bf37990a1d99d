/*
 * Holds one int payment display switch that Gson fills from the is_show JSON key; the class is
 * Serializable.
 */
package com.pelvania.yangshipin.app.androidp.pay.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaySwitch implements Serializable {

    @SerializedName("is_show")
    public int aliPayShow;  // 支付宝支付开关

    public int getAliPayShow() {
        return aliPayShow;
    }

    public PaySwitch(int aliPayShow) {
        this.aliPayShow = aliPayShow;
    }
}
