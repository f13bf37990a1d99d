package com.tencent.videolite.android.business.pay.data;

/**
 * Why a pay request failed: the network, an error answer, or no answer body.
 */
public enum FailedType {
    NET_ERROR,
    RESPONSE_ERROR,
    RESPONSE_NULL
}
