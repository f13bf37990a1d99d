// Stand-in for the Hippy script engine's HippyJsException: an error thrown by a page script.
package com.tencent.mtt.hippy.common;

public class HippyJsException extends RuntimeException {
    public HippyJsException(String message) {
        super(message);
    }
}
