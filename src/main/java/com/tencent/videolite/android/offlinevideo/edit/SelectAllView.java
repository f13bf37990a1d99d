/*
 * A TextView for the select-all control. Its two methods only swap the label between the
 * select-all and un-select-all strings. It keeps no selection state, so the caller decides which
 * label fits, and setClickListener wires taps straight to the standard click listener.
 */
package com.tencent.videolite.android.offlinevideo.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tencent.videolite.android.offlinevideo.R;

public class SelectAllView extends TextView implements SelectAllable {
    private static final int selectAllTextRes = R.string.offline_module_select_all_str;
    private static final int unSelectAllTextRes = R.string.offline_module_un_select_all_str;

    public SelectAllView(Context context) {
        this(context, null);
    }

    public SelectAllView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectAllView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void selectAll() {
        setText(getResources().getString(selectAllTextRes));
    }

    @Override
    public void unSelectAll() {
        setText(getResources().getString(unSelectAllTextRes));
    }

    @Override
    public void setClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }

}
