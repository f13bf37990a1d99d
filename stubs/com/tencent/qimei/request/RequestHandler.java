// Stand-in for the device-id SDK's request handler types: the callback told when a request is done.
package com.tencent.qimei.request;

import com.tencent.qimei.callback.Callback2;

public class RequestHandler {
    public interface ResultCallback extends Callback2 {
        void onResult();
    }
}
