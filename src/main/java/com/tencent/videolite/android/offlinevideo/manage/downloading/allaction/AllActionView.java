/*
 * A frame layout that inflates one text view and routes the ActionView calls to it, so callers set
 * only that view's text and click handler. The three constructors chain into the widest one, which
 * inflates the layout before any setter can run.
 */
package com.tencent.videolite.android.offlinevideo.manage.downloading.allaction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.videolite.android.basicapi.utils.StringUtil;
import com.tencent.videolite.android.offlinevideo.R;

public class AllActionView extends FrameLayout implements ActionView {

    private TextView actionText;

    public AllActionView(Context context) {
        this(context, null);
    }

    public AllActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AllActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates with this view as the parent, so the text view is looked up among this view's own
     * children; each setter below dereferences the field it fills.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.offline_module_layout_all_action, this);
        actionText = findViewById(R.id.operation_all_tv);
    }

    @Override
    public void setActionText(String actionText) {
        // Null text is shown as an empty string.
        this.actionText.setText(StringUtil.nullToEmpty(actionText));
    }

    @Override
    public void setActionClickListener(View.OnClickListener listener) {
        this.actionText.setOnClickListener(listener);
    }
}
