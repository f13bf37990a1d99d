/*
 * A TextView that serves as the edit bar's action button. updateState enables it only while edit
 * mode is on and shows the tip, passed through StringUtil.nonNull, as its label. setClickListener
 * installs the standard click listener, so callers can drive it through Actionable alone.
 */
package com.tencent.videolite.android.offlinevideo.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tencent.videolite.android.basicapi.utils.StringUtil;

public class ActionView extends TextView implements Actionable {
    public ActionView(Context context) {
        this(context, null);
    }

    public ActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void updateState(boolean editMode, String tip) {
        setEnabled(editMode);
        setText(StringUtil.nonNull(tip));
    }

    @Override
    public void setClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
