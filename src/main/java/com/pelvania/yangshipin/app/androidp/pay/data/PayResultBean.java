/*
 * Carries the outcome of one payment attempt: the result code, order id, purchase type, buy type
 * and a map from strings to lists of purchased content. The constructor is the only place that
 * fills innerCode, resultMsg, appMetadata and payMethod, copying them from a QPResponseInfo when
 * one is given and leaving them null otherwise. The class is Serializable, so every field it holds
 * must be serializable too.
 */
package com.pelvania.yangshipin.app.androidp.pay.data;

import com.quadripay.api.QPResponseInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class PayResultBean implements Serializable {
    public String                          orderId;
    public String                          innerCode;
    public String                          resultMsg;
    public String                          appMetadata;
    public String                          payMethod;
    public int                             resultCode;
    public String                          purchaseType;

    public BuyType                         buyType;
    /**
     * The empty default map is replaced by whatever the constructor is given, so after
     * construction this field can be null if null was passed in.
     */
    public HashMap<String, ArrayList<String>> purchaseContentMap            = new HashMap<>();

    public BuyType getBuyType() {
        return buyType;
    }

    public String getOrderId() {
        return orderId;
    }

    public HashMap<String, ArrayList<String>> getPurchaseContentMap() {
        return purchaseContentMap;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setOrderId(String orderId){this.orderId = orderId;}

    public void setResultCode(int resultCode){this.resultCode = resultCode;}

    /**
     * Assigns the map passed in directly rather than copying it, so changes the caller makes to
     * that map later show up here.
     */
    public PayResultBean(int resultCode, String orderId, QPResponseInfo qpResponseInfo,HashMap<String, ArrayList<String>> purchaseContentMap,String PurchaseType,BuyType buyType) {
        this.resultCode = resultCode;
        this.orderId = orderId;
        this.purchaseContentMap = purchaseContentMap;
        this.purchaseType = PurchaseType;
        this.buyType = buyType;
        // With a null response info the four response fields stay null, and toString then prints
        // them as null.
        if (qpResponseInfo != null) {
            this.innerCode = qpResponseInfo.innerCode;
            this.resultMsg = qpResponseInfo.resultMsg;
            this.appMetadata = qpResponseInfo.appMetadata;
            this.payMethod = qpResponseInfo.payMethod ;
        }
    }

    @Override
    public String toString(){
        // purchaseType and purchaseContentMap are left out of this text, so two results differing
        // only in those fields print the same.
        return "PayResultBean{" +
                "resultCode=" + resultCode +
                ", orderId='" +orderId + '\'' +
                ", innerCode='" +innerCode + '\'' +
                ", resultMsg='" +resultMsg + '\'' +
                ", appMetadata='" + appMetadata + '\'' +
                ", payMethod='" +payMethod + '\'' +
                ", buyType='" +buyType.toString() + '\'' +
                '}';
    }

}
