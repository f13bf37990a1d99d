// Stand-in for the Hippy script engine's exception handler adapter.
package com.tencent.mtt.hippy.adapter.exception;

import com.tencent.mtt.hippy.common.HippyJsException;

public interface HippyExceptionHandlerAdapter {
    void handleJsException(HippyJsException exception);

    void handleNativeException(Exception exception, boolean handleCaughtException);

    void handleBackgroundTracing(String segTag);
}
