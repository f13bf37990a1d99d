/*
 * Check mark widget: a ConstraintLayout that inflates a layout containing one image and offers
 * select() to set that image's selected state. Both shorter constructors chain to the
 * three-argument one, which does the inflation; their own redirector lookups run after that chain
 * returns.
 */
package com.pelvania.yangshipin.app.androidp.msnapshot.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.msnapshot.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SnapshotCheckView extends ConstraintLayout {

    /**
     * Bound in initView; it stays null if a redirector took over the three-argument constructor,
     * which makes select fail.
     */
    public ImageView mCheckView;

    /**
     * Delegates to the two-argument form with no attributes, which in turn passes a default style
     * of 0.
     */
    public SnapshotCheckView(Context context) {
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(611, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public SnapshotCheckView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(611, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public SnapshotCheckView(Context context, @Nullable AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(611, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, context, attrs, defStyleAttr);
            return;
        }
        initView(context);
    }

    /**
     * Inflates with this view as the parent so the layout's views become children here, then keeps
     * a reference to the image.
     */
    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(611, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.check_snapshot_layout, this);
        mCheckView = findViewById(R.id.check_view);
    }

    /**
     * Only toggles the image's selected state; any visual change comes from how the image's
     * drawable reacts to that state.
     */
    public void select(boolean select) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(611, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, select);
            return;
        }
        mCheckView.setSelected(select);
    }
}
