// Stand-in for the device-id SDK's callback with the issued id (null when none was issued).
package com.tencent.qimei.sdk;

public interface IAsyncQimeiListener {
    void onQimeiDispatch(Qimei qimei);
}
