/*
 * A ConstraintLayout that wraps one ImageView and marks a check through that image's selected
 * state. The three-argument constructor inflates layout_check into this view and binds mCheckView.
 * After that, select flips the image's selected state, which drawables keyed on that state can
 * follow. The one- and two-argument constructors pass null attrs and a zero style down to it.
 */
package com.tencent.videolite.android.business.framework.model.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

// Every member first hands over to an installed hotfix patch, if there is one.
public class CheckView extends ConstraintLayout {

    /**
     * Bound in initView. If the three-argument constructor was redirected, initView is skipped and
     * this field stays null.
     */
    public ImageView mCheckView;

    public CheckView(Context context) {
        this(context, null);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2500, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, context);
        }
    }

    public CheckView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2500, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, context, attrs);
        }
    }

    public CheckView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2500, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, new Object[] { this, context, attrs, Integer.valueOf(defStyleAttr) });
            // Returning here skips initView, so inflating the layout and binding mCheckView are
            // left to the redirect.
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2500, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, context);
            return;
        }

        // Using this view as the inflate root attaches the layout's children directly to it, so
        // the findViewById below searches them.
        LayoutInflater.from(context).inflate(R.layout.layout_check, this);
        mCheckView = findViewById(R.id.check_view);
    }

    public void select(boolean enable) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2500, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this, enable);
            return;
        }

        // Depends on mCheckView having been bound by initView. Otherwise this dereferences null.
        mCheckView.setSelected(enable);
    }
}
