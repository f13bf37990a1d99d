/*
 * Shows text either directly or through an attached TextCondition. Non-empty text goes to the
 * condition, which reports back through onResult, and only onResult or the fallback branch puts
 * text on the view.
 */
package com.tencent.qqlive.qaduikit.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qqlive.qaduikit.common.condition.TextCondition;
import com.tencent.qqlive.qaduikit.common.condition.TextConditionResultListener;

public class ConditionTextView extends AppCompatTextView implements TextConditionResultListener {
    public TextCondition mCondition;
    public ConditionTextView(Context context) {
        super(context);
    }

    public ConditionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public ConditionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onResult(String text, BufferType type) {
        // super.setText skips the override below, so a result from the condition is not handed
        // back to the condition again.
        super.setText(text,type);
    }

    /**
     * With no condition, or for null or empty text, the text is set at once. Otherwise the buffer
     * type is stored on the condition before binding, because the text itself only arrives later
     * through onResult.
     */
    public void setText(CharSequence text, BufferType type) {
        if (!TextUtils.isEmpty(text) && mCondition != null) {
            mCondition.setBufferType(type);
            mCondition.bindToView(this, text.toString(), this);
        } else {
            super.setText(text, type);
        }
    }

    public void setTextCondition(TextCondition condition) {
        this.mCondition = condition;
    }
}
