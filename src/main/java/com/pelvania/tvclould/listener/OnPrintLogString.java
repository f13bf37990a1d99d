/*
 * Callback that receives one log string per call.
 */
package com.pelvania.tvclould.listener;

import androidx.annotation.Keep;

@Keep
public interface OnPrintLogString {
    void printLogString(String log);
}
