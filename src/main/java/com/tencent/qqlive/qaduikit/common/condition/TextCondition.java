/*
 * Binds text to a TextView with a chosen buffer type, reporting the outcome to a listener.
 */
package com.tencent.qqlive.qaduikit.common.condition;

import android.widget.TextView;

public interface TextCondition {
    void setBufferType(TextView.BufferType type);

    void bindToView(TextView textView, String text, TextConditionResultListener listener);
}
