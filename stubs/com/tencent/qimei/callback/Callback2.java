// Stand-in for the device-id SDK's callback marker type.
package com.tencent.qimei.callback;

public interface Callback2 {
}
