/*
 * A bottom bar for edit mode that joins a select-all control and an action control. Callers reach
 * them only through the ISelectAllView and IActionView interfaces, not the concrete classes. The
 * three-argument constructor inflates offline_module_edit_bottom_view and binds both children. The
 * getters then hand out those bound fields, and setVisible shows the whole bar or removes it.
 */
package com.tencent.videolite.android.business.framework.model.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

// Every member first hands over to an installed hotfix patch, if there is one.
public class EditBottomView extends ConstraintLayout implements IEditBottomView {

    /**
     * Set from R.id.select_all_view in initView. It is null if initView was skipped.
     */
    public SelectAllView mSelectAllView;
    /**
     * Bound to R.id.delete_view. findViewById's generic result is cast on assignment, so that id
     * must be an ActionView in the layout or a ClassCastException follows.
     */
    public ActionView mActionView;

    public EditBottomView(Context context) {
        this(context, null);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2501, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, context);
        }
    }

    public EditBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2501, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, context, attrs);
        }
    }

    public EditBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2501, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, new Object[] { this, context, attrs, Integer.valueOf(defStyleAttr) });
            // An early return skips initView, leaving both child fields unset unless the redirect
            // fills them.
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2501, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, context);
            return;
        }

        LayoutInflater.from(context).inflate(R.layout.offline_module_edit_bottom_view, this);
        mSelectAllView = findViewById(R.id.select_all_view);
        // Both lookups need the inflate above to have run first, because the children exist only
        // once they are attached to this view.
        mActionView = findViewById(R.id.delete_view);
    }

    @NonNull
    @Override
    public ISelectAllView getSelectAllView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2501, (short) 6);
        if (iPatchRedirector != null) {
            // With a redirect, the returned object comes from it, cast to ISelectAllView, and the
            // field is not read.
            return (ISelectAllView) iPatchRedirector.redirect((short) 6, this);
        }

        // The @NonNull return rests on initView having found select_all_view in the layout.
        return mSelectAllView;
    }

    @NonNull
    @Override
    public IActionView getActionView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2501, (short) 7);
        if (iPatchRedirector != null) {
            // This mirrors getSelectAllView: the redirect's result is cast to IActionView in place
            // of mActionView.
            return (IActionView) iPatchRedirector.redirect((short) 7, this);
        }

        return mActionView;
    }

    @Override
    public void setVisible(boolean visible) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2501, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this, visible);
            return;
        }

        // GONE rather than INVISIBLE, so a hidden bar gives up its layout space and neighbouring
        // views can take it.
        if (visible) {
            UIHelper.setViewVisibility(this, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(this, View.GONE);
        }
    }
}
