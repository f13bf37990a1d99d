/*
 * Runnable that updates the UI after a subscribe or unsubscribe action, using the state, status
 * TextView, book code and booking text captured at construction. For state 1 it marks the label as
 * subscribed. It then shows either a confirmation dialog, whose two buttons get
 * CancelSubscribeListener and SubscribeOkListener, or a long toast. Any other state shows a toast
 * and resets the label to the subscribe text. Both listeners keep a reference to this object and
 * read its fields back when clicked.
 */
package com.tencent.videolite.android.business.framework.ui.fragment;

import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.StringUtils;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;

import com.tencent.videolite.android.business.framework.report.ReportUtils;

public class TvProgramFragment$13 implements Runnable {
    public final TvProgramFragment this$0;
    public final int val$state;
    public final TextView val$statusTv;
    public final String val$bookCode;
    public final String val$bookTxt;

    public TvProgramFragment$13(TvProgramFragment tvProgramFragment, int state, TextView textView, String bookCode, String bookTxt) {
        this.this$0 = tvProgramFragment;
        this.val$state = state;
        this.val$statusTv = textView;
        this.val$bookCode = bookCode;
        this.val$bookTxt = bookTxt;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4571, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) tvProgramFragment, Integer.valueOf(state), (Object) textView, (Object) bookCode, (Object) bookTxt);
        }
    }

    @Override // java.lang.Runnable
    public void run() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4571, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this);
            return;
        }
        // Any value other than 1, such as 0 or -1, falls through to the unsubscribed branch at the
        // end.
        if (this.val$state == 1) {
            this.val$statusTv.setText(StringUtils.getString(R.string.has_subscribe));
            // With a booking text, confirm in a dialog instead of a toast
            if (!TextUtils.isEmpty(this.val$bookCode) && !TextUtils.isEmpty(this.val$bookTxt) && this.this$0.getActivity() != null) {
                // 8388611 equals Gravity.START, so the message aligns to the start edge. Each
                // button gets a listener holding this runnable, and the exposure is reported once
                // per dialog shown.
                new CommonDialog.Builder(this.this$0.getActivity()).setStyle(6).setMessage(this.val$bookTxt).setContentGravity(8388611).setButton(-2, R.string.tv_program_subscribe_cancel, new CancelSubscribeListener(this)).setButton(-1, R.string.tv_program_subscribe_ok, new SubscribeOkListener(this)).setButtonOrientation(1).setButtonTextStyle(-1, 1).setButtonTextStyle(-2, 1).show();
                ReportUtils.reportExposure("dialog_subscribe");
                // Returning here skips the success toast, so the user sees the dialog or the
                // toast, never both.
                return;
            }
            // A duration of 1 is Toast.LENGTH_LONG. This path is taken when the book code or text
            // is empty or the activity is null.
            Toast.makeText(this.this$0.mContext, StringUtils.getString(R.string.book_success), 1).show();
            return;
        }
        Toast.makeText(this.this$0.mContext, StringUtils.getString(R.string.book_cancel), 1).show();
        this.val$statusTv.setText(StringUtils.getString(R.string.subscribe));
    }
}
