/*
 * Decides whether a dialog may appear from a shared priority list, and tracks which of these
 * dialogs are on screen in a static list of weak references. On show(), the new dialog is held
 * back if any dialog on screen has a higher priority; otherwise it dismisses lower-priority ones,
 * registers itself and shows. The constructors install a DismissListener on the platform dialog.
 * That listener removes the dialog from the list when it closes, then forwards to the caller's own
 * listener kept in onDismissListener. When a redirector is registered for a method's id, the call
 * is handed to it and the body after it is skipped.
 */
package com.tencent.videolite.android.business.framework.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.inject.dialog.ReportAlertDialog;
import com.tencent.videolite.android.component.log.LogTools;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 统一弹窗调度器,异步任务通过在此Dialog的[show][dismiss]的触发前判断当前有无高优先级的Dialog在展示
 */
public class CommonPriorityDialog extends ReportAlertDialog implements DialogInterface {

    /**
     * Higher numbers win: a dialog is held back by any showing dialog with a larger value and
     * closes showing dialogs with a smaller one.
     */
    public static final  String TAG                   = "CommonPriorityDialog";
    public static final  int    PRIORITY_PUSH_PERMISSION    = 0;    //推送权限设置Dialog
    public static final  int    PRIORITY_UNICOM_FREE        = 1;    //联通免流Dialog
    public static final  int    PRIORITY_STAR_THEME         = 2;    //明星主题Dialog
    public static final  int    PRIORITY_3G_DOWNLOAD        = 3;    //点播3G流量下载Dialog
    public static final  int    PRIORITY_APP_UPDATE         = 4;    //App更新Dialog
    public static final  int    PRIORITY_UPGRADE_GUIDE      = 5;    //升级引导(客户端引导)Dialog
    public static final  int    PRIORITY_PIIVATE_PROTOCOL   = 6;    //隐私协议Dialog
    public static final  int    PRIORITY_FORCE_APP_UPDATE   = 7;    //App强制更新Dialog

    /**
     * Defaults to 0, the lowest value, so a dialog whose priority is never set is held back by any
     * higher-priority dialog on screen.
     */
    public int priority = PRIORITY_PUSH_PERMISSION;
    /**
     * Platform-level dismiss listener set in every constructor; it keeps showingDialogList in step
     * before the caller's listener runs.
     */
    public DismissListener      listener;
    // 显示中的Dialog
    public static final List<WeakReference<CommonPriorityDialog>> showingDialogList;
    /**
     * Caller's listener, stored by the overridden setOnDismissListener instead of being given to
     * the platform dialog.
     */
    public DialogInterface.OnDismissListener onDismissListener;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2285, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10);
            // With the list left null, show() returns early and never displays any dialog of this
            // class.
            showingDialogList = null;
        } else {
            showingDialogList = new ArrayList<>();
        }
    }

    public void setPriority(int priority) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2285, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, priority);
            return;
        }
        this.priority = priority;
    }

    public int getPriority() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2285, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return priority;
    }

    /**
     * Dismisses only when the unwrapped context is an Activity that is not finishing and the
     * dialog is showing; any exception is logged, not thrown.
     */
    public void dismiss(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2285, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        try {
            Context context = getContext();
            // Peels one ContextWrapper layer so the owning Activity can be tested.
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity &&!((Activity) context).isFinishing()) {
                if (isShowing()) {
                    super.dismiss();
                }
            }
        } catch (Exception e) {
            LogTools.logVerboseWithThrowable("DialogException",e,"dismissDialog");
        }
    }

    /**
     * Overridden so callers never replace the DismissListener installed by the constructors; their
     * listener is only stored here and called from onDismiss.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2285, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, listener);
            return;
        }
        this.onDismissListener = listener;
    }

    /**
     * Called by DismissListener after the list is updated; it forwards to the caller's listener,
     * if one was set.
     */
    public void onDismiss(DialogInterface dialog){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2285, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, dialog);
            return;
        }
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    /**
     * Holds the dialog weakly, so a registered listener does not keep a discarded dialog
     * reachable.
     */
    public static class DismissListener implements DialogInterface.OnDismissListener{
        public WeakReference<CommonPriorityDialog> dialogRef;

        public DismissListener(CommonPriorityDialog dialog) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2284, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, dialog);
                return;
            }
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2284, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, dialog);
                return;
            }
            // 优先级只针对展示前的弹窗处理,弹窗消失只更新showingDialogList
            if (showingDialogList.size() > 0) {
                Iterator<WeakReference<CommonPriorityDialog>> iterator = showingDialogList.iterator();
                while (iterator.hasNext()) {
                    WeakReference<CommonPriorityDialog> weakReference = iterator.next();
                    CommonPriorityDialog dialog1 = weakReference.get();
                    if (dialog1 == null || dialog1.equals(dialog)) {
                        iterator.remove();
                    }
                }
                LogTools.logInfo2(TAG, "remove showingDialog = " + (dialog == null? "":dialog.getClass().getSimpleName()) + ", size = " + showingDialogList.size());
            }
            // The stored dialog, not the callback argument, receives onDismiss; if it was already
            // collected, the caller's listener is not called.
            CommonPriorityDialog commonPriorityDialog = dialogRef.get();
            if (commonPriorityDialog != null) {
                commonPriorityDialog.onDismiss(commonPriorityDialog);
            }
        }
    }

    // 最终是否能够展示由dialog展示后决定.
    public void show(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2285, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        Context context = getContext();
        if (context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            if (showingDialogList == null)
                return;
            if (!showingDialogList.isEmpty()) {
                // 如果比showingDialog优先级低，则不显示当前Dialog
                for (WeakReference<CommonPriorityDialog> weakReference : showingDialogList) {
                    CommonPriorityDialog pDialog = weakReference.get();
                    if (pDialog == null)
                        continue;
                    LogTools.logInfo2(TAG, "I showingDialog priority=" + pDialog.priority + ";this priority=" + this.priority);
                    // Example: with an App update dialog (4) showing, a star theme dialog (2)
                    // returns here and never appears. Equal priorities pass, so both stay on
                    // screen.
                    if (priority < pDialog.priority) {
                        LogTools.logInfo2(TAG, "not show showingDialog");
                        return ;
                    }
                }
                // 如果比showingDialog优先级高，则dismiss showingDialog
                for (WeakReference<CommonPriorityDialog> weakReference : showingDialogList) {
                    CommonPriorityDialog pDialog = weakReference.get();
                    // A push-permission dialog is never closed by a newer one; it stays on screen
                    // alongside it.
                    if (pDialog == null || pDialog.priority == PRIORITY_PUSH_PERMISSION) {
                        continue;   // PushPermission 不需要处理
                    }
                    LogTools.logInfo2(TAG, "II showingDialog priority=" + pDialog.priority + ";this priority=" + this.priority);
                    // Example: a forced update (7) arriving over a 3G download dialog (3)
                    // dismisses the 3G dialog. Its removal from the list happens later, through
                    // its DismissListener.
                    if (priority > pDialog.priority) {
                        LogTools.logInfo2(TAG, "dismiss showingDialog");
                        pDialog.dismiss();
                    }
                }
            }
            // 显示当前Dialog
            showingDialogList.add(new WeakReference<>(this));
            super.show();
        }
    }

    public CommonPriorityDialog(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2285, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        // super is used because this class's override would only store the listener, not attach it
        // to the platform dialog.
        super.setOnDismissListener(listener = new DismissListener(this));
    }

    public CommonPriorityDialog(Context context, int themeResId) {
        super(context, themeResId);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2285, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, themeResId);
            return;
        }
        super.setOnDismissListener(listener = new DismissListener(this));
    }

    public CommonPriorityDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2285, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, Boolean.valueOf(cancelable), cancelListener});
            return;
        }
        super.setOnDismissListener(listener = new DismissListener(this));
    }
}
