/*
 * Callback for device-list changes, flagging whether the device count grew.
 */
package com.tencent.qqlive.module.dlna;

public interface DeviceListChangeListener {
    void onListChange(boolean deviceCountIncrease);
}
