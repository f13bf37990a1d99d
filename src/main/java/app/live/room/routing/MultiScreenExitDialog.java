/*
 * Shows a confirm dialog asking the user to leave multi-screen mode before switching camera
 * position, and tracks it through two static fields shared by the whole class.
 * showExitMultiScreenDialog builds a CommonDialog whose single click listener runs the confirm or
 * cancel callback and then dismissDialog. The show listener sets dialogShowing, and the dismiss
 * listener clears both dialogShowing and currentDialog. isDialogShowing reports true only while
 * both fields agree, and each method, constructor and listener first delegates to a
 * PatchRedirectCenter redirector when one is returned.
 */
package app.live.room.routing;

import android.app.Activity;
import android.content.DialogInterface;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;

/**
 * Package: app.live.room.routing
 * ClassName: MultiScreenExitDialog
 * Description: 切换机位需要退出多屏模式对话框
 */
public class MultiScreenExitDialog {

    /**
     * Set true by the show listener; set false by dismissDialog and again by the dismiss listener.
     */
    public static boolean dialogShowing;

    /**
     * Holds the most recently shown dialog; assigned after show() returns and reset to null by the
     * dismiss listener.
     */
    public static CommonDialog currentDialog;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6002, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7);
        } else {
            // Explicit defaults, written only when the static initializer is not redirected.
            dialogShowing = false;
            currentDialog = null;
        }
    }

    /**
     * Returns the value just stored; the show and dismiss listeners update the flag through this
     * method.
     */
    public static boolean setDialogShowing( boolean value ) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6002, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, new Object[]{Boolean.valueOf(value)});
        }
        dialogShowing = value;
        return dialogShowing;
    }

    public static CommonDialog setCurrentDialog( CommonDialog value ) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6002, (short) 6);
        if (redirector != null) {
            return (CommonDialog) redirector.redirect((short) 6, value);
        }
        currentDialog = value;
        return currentDialog;
    }

    /**
     * 对话框是否显示
     *
     * @return 是否显示
     */
    public static boolean isDialogShowing() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6002, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2);
        }
        // Both are required, so a stored dialog whose show callback has not yet run, or a flag
        // left true with no dialog stored, reads as not showing.
        return currentDialog != null && dialogShowing;
    }

    /**
     * 关闭对话框
     */
    public static void dismissDialog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6002, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
            return;
        }
        // With no stored dialog this does nothing; otherwise the flag is cleared before dismiss(),
        // so isDialogShowing is already false while the dismiss listener runs and clears
        // currentDialog.
        if ( currentDialog != null ) {
            dialogShowing = false;
            currentDialog.dismiss();
        }
    }

    /**
     * 显示切换机位需要退出多屏模式对话框
     *
     * @param activity       Activity上下文
     * @param okCallback     确定回调
     * @param cancelCallback 取消回调
     * @return 对话框
     */
    public static CommonDialog showExitMultiScreenDialog( Activity activity, ConfirmCallback okCallback,
                                                          CancelCallback cancelCallback ) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6002, (short) 4);
        if (redirector != null) {
            return (CommonDialog) redirector.redirect((short) 4, activity, okCallback, cancelCallback);
        }
        // A null or finishing activity returns null without showing anything or changing the
        // static state.
        if ( activity == null || activity.isFinishing() ) {
            return null;
        }
        // One listener serves both buttons and tells them apart by the which argument.
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5997, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, okCallback, cancelCallback);
                }
            }

            @Override
            public void onClick( DialogInterface dialog, int which ) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5997, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, dialog, which);
                    return;
                }
                // Any button other than the positive one is treated as cancel. In both branches
                // the callback runs before the dialog is dismissed, and a null callback is simply
                // skipped.
                if ( which != DialogInterface.BUTTON_POSITIVE ) {
                    if ( null != cancelCallback ) {
                        cancelCallback.onCancel();
                    }
                    MultiScreenExitDialog.dismissDialog();
                } else {
                    if ( null != okCallback ) {
                        okCallback.onConfirm();
                    }
                    MultiScreenExitDialog.dismissDialog();
                }
            }
        };
        // show() is called at the end of this builder chain, so the dialog is already shown by the
        // time it is stored below.
        CommonDialog commonDialog = new CommonDialog.Builder( activity ).setMessage(
                "当前为多屏模式，切换机位需要退出多屏模式，确认退出？" )
                .setButton( DialogInterface.BUTTON_NEGATIVE, R.string.loginimpl_module_login_cancle_str, onClickListener )
                .setButton( DialogInterface.BUTTON_POSITIVE, R.string.loginimpl_module_confirm_str, onClickListener )
                .setOnShowListener( new DialogInterface.OnShowListener() {
                    {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5999, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this);
                        }
                    }

                    @Override
                    public void onShow( DialogInterface dialog ) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5999, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, dialog);
                            return;
                        }
                        // Marks the dialog as visible once its show callback fires.
                        MultiScreenExitDialog.setDialogShowing( true );
                    }
                } ).setOnDismissListener( new DialogInterface.OnDismissListener() {
                    {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5998, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this);
                        }
                    }

                    @Override
                    public void onDismiss( DialogInterface dialog ) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5998, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, dialog);
                            return;
                        }
                        // Clears both fields on every dismissal, whether it comes from a button,
                        // from dismissDialog or from elsewhere.
                        MultiScreenExitDialog.setDialogShowing( false );
                        MultiScreenExitDialog.setCurrentDialog( null );
                    }
                } ).show();
        // Stored only after show() returns; the same dialog is also returned to the caller.
        currentDialog = commonDialog;
        return commonDialog;
    }

    /**
     * Holds no state; every field and method of this class is static.
     */
    public MultiScreenExitDialog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6002, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Passed into showExitMultiScreenDialog; it may be null, in which case a cancel only dismisses
     * the dialog.
     */
    public interface CancelCallback {
        void onCancel();
    }

    /**
     * Runs before the dialog is dismissed when the positive button is pressed; may be null.
     */
    public interface ConfirmCallback {
        void onConfirm();
    }

}
