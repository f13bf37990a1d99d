// Stand-in for the device-id SDK's broadcast action target.
package com.tencent.qimei.handler;

public interface ActionTarget {
    void onAction();
}
