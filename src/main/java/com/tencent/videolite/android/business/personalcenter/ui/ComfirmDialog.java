/*
 * Builds a two-button confirmation dialog from the item_delete_dialog layout with the dialogStyle
 * theme, exposing a title view and two text buttons that callers fill through setTitle,
 * setOnCancelListener and setOnExitListener. Every method first asks PatchRedirectCenter for a
 * redirector under group 183 and its own short index; when one is returned the call is handed to
 * it and the local body is skipped. The constructor's body must run before any setter, because the
 * setters write straight into the views it looks up.
 */
package com.tencent.videolite.android.business.personalcenter.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.inject.dialog.ReportDialog;
import com.tencent.videolite.android.business.personalcenter.R;

public class ComfirmDialog extends ReportDialog {
    public TextView title;
    public TextView button_cancel;
    public TextView button_exit;

    @Override
    public void onStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(183, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
            return;
        }
        super.onStart();
    }

    /**
     * Sets the label and click handler of the cancel view; a new handler replaces the earlier one,
     * and nothing here dismisses the dialog, so the handler has to do that itself.
     */
    public void setOnCancelListener(String title, View.OnClickListener onClickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(183, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this, (Object) title, (Object) onClickListener);
            return;
        }
        button_cancel.setText(title);
        button_cancel.setOnClickListener(onClickListener);
    }

    /**
     * Same as setOnCancelListener, but for the view with id comfirm.
     */
    public void setOnExitListener(String title, View.OnClickListener onClickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(183, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, (Object) this, (Object) title, (Object) onClickListener);
            return;
        }
        button_exit.setText(title);
        button_exit.setOnClickListener(onClickListener);
    }

    public void setTitle(String title) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(183, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this, (Object) title);
            return;
        }
        this.title.setText(title);
    }

    /**
     * When a redirector takes this call, the method returns before inflating, and the title and
     * button fields are left unassigned.
     */
    public ComfirmDialog(Context mContext) {
        super(mContext, R.style.dialogStyle);
        View view;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(183, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, mContext);
            return;
        }
        // Inflated with a null parent, so the layout's root is not attached to any parent until
        // setContentView places it in the dialog.
        view = LayoutInflater.from(getContext()).inflate(R.layout.item_delete_dialog, null);
        this.title = (TextView) view.findViewById(R.id.title);
        this.button_cancel = (TextView) view.findViewById(R.id.cancel);
        this.button_exit = (TextView) view.findViewById(R.id.comfirm);
        setContentView(view);
    }
}
