/*
 * A check indicator that inflates its layout into this ConstraintLayout and keeps the icon view
 * from it. setChecked sets the icon's selected state, so the icon's appearance depends on what the
 * layout assigns to the selected and unselected states.
 */
package com.tencent.videolite.android.offlinevideo.edit;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.tencent.videolite.android.offlinevideo.R;

public class CheckView extends ConstraintLayout {
    private ImageView checkIcon;

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The layout's views are attached under this view, and the lookup on the next line needs
        // the layout to contain an element with id check_view.
        LayoutInflater.from(context).inflate(R.layout.offline_module_layout_check, this);
        checkIcon = findViewById(R.id.check_view);
    }

    public void setChecked(boolean checked) {
        checkIcon.setSelected(checked);
    }
}
