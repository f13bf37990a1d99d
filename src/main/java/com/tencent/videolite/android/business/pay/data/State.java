package com.tencent.videolite.android.business.pay.data;

/**
 * Stage of a pay-information request: started, answered, or failed.
 */
public enum State {
    START,
    SUCCESS,
    FAILED
}
