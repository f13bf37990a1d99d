// Stand-in for the pay SDK's result callback.
package com.quadripay.api;

public interface IQPCallback {
    void qpPayCallback(QPResponseInfo responseInfo);
}
