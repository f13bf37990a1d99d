/*
 * Receives the resulting text and the buffer type to show it with.
 */
package com.tencent.qqlive.qaduikit.common.condition;

import android.widget.TextView;

public interface TextConditionResultListener {
    void onResult(String text, TextView.BufferType type);
}
