/*
 * Shows login-expired and app-not-installed dialogs for Qq, Wx, Weibo and cellphone logins, and
 * sends the user to an app store page or a web page to install a missing app. Each expire dialog
 * either starts a new login through LoginServer or reports a cancel to the caller's LoginCallback.
 * The expire dialogs record themselves in two static fields, dialog and dialogShowing, through
 * show, dismiss and their own listeners, and isLoginDialogActive reads both fields together. The
 * install flow goes from a not-installed dialog's positive button to the matching install method,
 * then to a market intent, and then to openInBrowser if no app handles that intent.
 */
package app.login.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.reportapi.EventActivity;

import java.lang.ref.WeakReference;

import app.config.flags.AppContextHolder;
import login.callback.LoginCallback;

/**
 * Holds only static members, so the dialog state below is shared by every caller in the process.
 */
public class LoginExpireDialogs {

    /**
     * Set true by an expire dialog's show listener and false on dismiss or through dismissDialog.
     * Alone it says nothing about which dialog is open.
     */
    public static boolean dialogShowing = false;

    /**
     * The last expire dialog returned by a builder's show call, or null once an expire dialog is
     * dismissed. The not-installed dialogs never set it.
     */
    public static CommonDialog dialog = null;

    /**
     * Log tag passed to LogTools when both browser launches in openInBrowser fail.
     */
    public static final String TAG = "LoginDialog";

    /**
     * True only when an expire dialog is stored and its show listener has run. A stored dialog
     * whose show listener has not yet fired counts as inactive.
     */
    public static boolean isLoginDialogActive() {
        return dialog != null && dialogShowing;
    }

    /**
     * Does nothing when no expire dialog is stored.
     */
    public static void dismissDialog() {
        if (dialog != null) {
            // Clears the flag before dismiss is called, so isLoginDialogActive reports false even
            // before the dialog's own dismiss listener runs.
            setDialogShowing(false);
            dialog.dismiss();
        }
    }

    /**
     * Positive-button handler of the Qq not-installed dialog. It holds the Activity through a
     * WeakReference, so the listener does not keep the Activity strongly reachable while the
     * dialog lives.
     */
    public static class QqInstallClickListener implements DialogInterface.OnClickListener {

        public WeakReference<Activity> activityRef;

        public QqInstallClickListener(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // If the Activity has been collected, the click does nothing.
            Activity activity = activityRef.get();
            if (activity != null) {
                installQq(activity);
            }
        }
    }

    /**
     * Same pattern as QqInstallClickListener, but it calls installWx.
     */
    public static class WxInstallClickListener implements DialogInterface.OnClickListener {

        public WeakReference<Activity> activityRef;

        public WxInstallClickListener(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            Activity activity = activityRef.get();
            if (activity != null) {
                installWx(activity);
            }
        }
    }

    /**
     * Same pattern as QqInstallClickListener, but it calls installWeibo.
     */
    public static class WeiboInstallClickListener implements DialogInterface.OnClickListener {

        public WeakReference<Activity> activityRef;

        public WeiboInstallClickListener(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            Activity activity = activityRef.get();
            if (activity != null) {
                installWeibo(activity);
            }
        }
    }

    /**
     * Offers to install Qq. A null or finishing Activity returns quietly with no dialog and no
     * callback, because this dialog has no callback to notify.
     */
    public static void showQqNotInstalledDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        CommonDialog.Builder builder   = new CommonDialog.Builder(activity);
        // The negative button has a null listener, so it only closes the dialog. This dialog never
        // touches the static dialog state.
        builder.setContentText(activity.getResources().getString(R.string.loginimpl_module_qq_not_install_tip))
               .setButton(DialogInterface.BUTTON_POSITIVE, activity.getResources().getString(R.string.loginimpl_module_install_qq), new QqInstallClickListener(activity))
               .setButton(DialogInterface.BUTTON_NEGATIVE, activity.getResources().getString(R.string.loginimpl_module_next_time), null)
               .show();
    }

    /**
     * Same as showQqNotInstalledDialog, with Wx strings and WxInstallClickListener.
     */
    public static void showWxNotInstalledDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        CommonDialog.Builder builder   = new CommonDialog.Builder(activity);
        builder.setContentText(activity.getResources().getString(R.string.loginimpl_module_wx_not_install_tip))
               .setButton(DialogInterface.BUTTON_POSITIVE, activity.getResources().getString(R.string.loginimpl_module_install_wx), new WxInstallClickListener(activity))
               .setButton(DialogInterface.BUTTON_NEGATIVE, activity.getResources().getString(R.string.loginimpl_module_next_time), null)
               .show();
    }

    /**
     * Same as showQqNotInstalledDialog, with Weibo strings and WeiboInstallClickListener.
     */
    public static void showWeiboNotInstalledDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        CommonDialog.Builder builder      = new CommonDialog.Builder(activity);
        builder.setContentText(activity.getResources().getString(R.string.loginimpl_module_weibo_not_install_tip))
               .setButton(DialogInterface.BUTTON_POSITIVE, activity.getResources().getString(R.string.loginimpl_module_install_weibo), new WeiboInstallClickListener(activity))
               .setButton(DialogInterface.BUTTON_NEGATIVE, activity.getResources().getString(R.string.loginimpl_module_next_time), null)
               .show();
    }

    /**
     * Convenience overload with no callback. A cancel is then reported to nobody, because the
     * notify helpers skip null.
     */
    public static CommonDialog showQqExpireDialog(Activity activity) {
        return showQqExpireDialog(activity, null);
    }

    /**
     * Returns the shown dialog, or null when the Activity cannot host one. One click listener
     * serves both buttons and branches on which button was pressed.
     */
    public static CommonDialog showQqExpireDialog(final Activity activity, final LoginCallback callback) {
        // Even when no dialog can be shown, the caller still gets a QQ cancel, so a waiting
        // callback is never left without an outcome.
        if (activity == null || activity.isFinishing()) {
            notifyQqCancelled(callback);
            return null;
        }
        CommonDialog         qqExpireDialog = null;
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Any button other than positive, which here means the negative "next time"
                // button, counts as a cancel.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (callback != null) {
                        // The callback is registered with LoginServer before the login starts. A
                        // null callback registers nothing, but the login still starts.
                        LoginServer.getInstance().registerObserver2(callback);
                    }
                    // The login starts only when the Activity is an EventActivity, because
                    // loginWithType needs it and its page id. For any other Activity the positive
                    // click starts nothing and reports no cancel.
                    if (activity instanceof EventActivity) {
                        LoginServer.getInstance().loginWithType((EventActivity) activity, ((EventActivity) activity).getPageId(), 1, LoginType.QQ);
                    }
                } else {
                    onQqLoginCancelled(callback);
                }
            }
        };
        CommonDialog.Builder builder = new CommonDialog.Builder(activity);
        // Negative is set before positive here, while the Wx, Weibo and cellphone dialogs set
        // positive first.
        builder.setContentText(activity.getString(R.string.loginimpl_module_qq_expire))
            .setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.loginimpl_module_next_time), onClickListener)
            .setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.loginimpl_module_login_again), onClickListener)
            .setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // Marks the shared state as showing. This can happen before the setDialog call
                    // below has stored the dialog.
                    setDialogShowing(true);
                }
            })
            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clears both static fields whenever this dialog goes away, whatever button or
                    // action closed it.
                    setDialogShowing(false);
                    setDialog(null);
                }
            })
            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancelling the dialog, as opposed to pressing a button, also reports a QQ
                    // cancel to the callback.
                    onQqLoginCancelled(callback);
                }
            });
        // The returned dialog is stored after show, so for a short time dialogShowing may be true
        // while dialog still holds an older value or null.
        qqExpireDialog = builder.show();
        setDialog(qqExpireDialog);
        return qqExpireDialog;
    }

    public static CommonDialog showWxExpireDialog(Activity activity) {
        return showWxExpireDialog(activity, null);
    }

    /**
     * Mirrors showQqExpireDialog with Wx strings and LoginType.WX, including the cancel on a null
     * or finishing Activity and the EventActivity check before login.
     */
    public static CommonDialog showWxExpireDialog(final Activity activity, final LoginCallback callback) {
        if (activity == null || activity.isFinishing()) {
            notifyWxCancelled(callback);
            return null;
        }
        CommonDialog         wxExpireDialog = null;
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (callback != null) {
                        LoginServer.getInstance().registerObserver2(callback);
                    }
                    if (activity instanceof EventActivity) {
                        LoginServer.getInstance().loginWithType((EventActivity) activity, ((EventActivity) activity).getPageId(), 1, LoginType.WX);
                    }
                } else {
                    onWxLoginCancelled(callback);
                }
            }
        };
        CommonDialog.Builder builder = new CommonDialog.Builder(activity);
        builder.setContentText(activity.getString(R.string.loginimpl_module_wx_expire))
            .setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.loginimpl_module_login_again), onClickListener)
            .setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.loginimpl_module_next_time), onClickListener)
            .setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    setDialogShowing(true);
                }
            })
            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    setDialogShowing(false);
                    setDialog(null);
                }
            })
            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onWxLoginCancelled(callback);
                }
            });
        wxExpireDialog = builder.show();
        setDialog(wxExpireDialog);
        return wxExpireDialog;
    }

    public static CommonDialog showWeiboExpireDialog(Activity activity) {
        return showWeiboExpireDialog(activity, null);
    }

    /**
     * Mirrors showQqExpireDialog with Weibo strings and LoginType.WEIBO, and it shares the same
     * static dialog state.
     */
    public static CommonDialog showWeiboExpireDialog(final Activity activity, final LoginCallback callback) {
        if (activity == null || activity.isFinishing()) {
            notifyWeiboCancelled(callback);
            return null;
        }
        CommonDialog         weiboExpireDialog = null;
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (callback != null) {
                        LoginServer.getInstance().registerObserver2(callback);
                    }
                    if (activity instanceof EventActivity) {
                        LoginServer.getInstance().loginWithType((EventActivity) activity, ((EventActivity) activity).getPageId(), 1, LoginType.WEIBO);
                    }
                } else {
                    onWeiboLoginCancelled(callback);
                }
            }
        };
        CommonDialog.Builder builder = new CommonDialog.Builder(activity);
        builder.setContentText(activity.getString(R.string.loginimpl_module_weibo_expire))
            .setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.loginimpl_module_login_again), onClickListener)
            .setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.loginimpl_module_next_time), onClickListener)
            .setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    setDialogShowing(true);
                }
            })
            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    setDialogShowing(false);
                    setDialog(null);
                }
            })
            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onWeiboLoginCancelled(callback);
                }
            });
        weiboExpireDialog = builder.show();
        setDialog(weiboExpireDialog);
        return weiboExpireDialog;
    }

    /**
     * Null-safe: with no callback nothing happens. The notify helpers differ only in the LoginType
     * they pass to onCancel.
     */
    public static void notifyQqCancelled(LoginCallback callback) {
        if (callback != null) {
            callback.onCancel(LoginType.QQ);
        }
    }

    public static void notifyWxCancelled(LoginCallback callback) {
        if (callback != null) {
            callback.onCancel(LoginType.WX);
        }
    }

    public static void notifyWeiboCancelled(LoginCallback callback) {
        if (callback != null) {
            callback.onCancel(LoginType.WEIBO);
        }
    }

    /**
     * Opens the Qq store listing through a market URI. A null or finishing Activity does nothing.
     */
    public static void openQqMarket(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // If no app handles the market URI, startActivity throws. The catch then falls back to the
        // web page through openInBrowser, which uses the application context instead of this
        // Activity.
        try {
            Uri uri = Uri.parse("market://details?id=com.tencent.mobileqq");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            openInBrowser("https://im.qq.com/mobileqq/");
        }

    }

    /**
     * Same as openQqMarket, with the Wx store listing and web fallback.
     */
    public static void openWxMarket(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            Uri uri = Uri.parse("market://details?id=com.tencent.mm");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            openInBrowser("http://weixin.qq.com/");
        }
    }

    /**
     * Same as openQqMarket, with the Weibo store listing and web fallback.
     */
    public static void openWeiboMarket(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            Uri uri = Uri.parse("market://details?id=com.sina.weibo");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            openInBrowser("https://weibo.com/");
        }
    }

    /**
     * Thin delegate used by WeiboInstallClickListener. The install and on...Cancelled methods
     * below are one-line forwards kept as separate entry points.
     */
    public static void installWeibo(Activity activity) {
        openWeiboMarket(activity);
    }

    /**
     * Forwards to notifyWeiboCancelled, so a null callback is ignored.
     */
    public static void onWeiboLoginCancelled(LoginCallback callback) {
        notifyWeiboCancelled(callback);
    }

    public static void installWx(Activity activity) {
        openWxMarket(activity);
    }

    public static void onWxLoginCancelled(LoginCallback callback) {
        notifyWxCancelled(callback);
    }

    public static void installQq(Activity activity) {
        openQqMarket(activity);
    }

    public static void onQqLoginCancelled(LoginCallback callback) {
        notifyQqCancelled(callback);
    }

    public static CommonDialog showCellphoneExpireDialog(Activity activity) {
        return showCellphoneExpireDialog(activity, null);
    }

    /**
     * Like the other expire dialogs, but on the positive button it starts a login through login
     * with an empty string, not the Activity's page id, and with LoginPageType.LOGIN_DIALOG, not a
     * fixed LoginType. Cancels report LoginType.MOBILE.
     */
    public static CommonDialog showCellphoneExpireDialog(final Activity activity, final LoginCallback callback) {
        if (activity == null || activity.isFinishing()) {
            notifyCellphoneCancelled(callback);
            return null;
        }
        CommonDialog         cellphoneExpireDialog = null;
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (callback != null) {
                        LoginServer.getInstance().registerObserver2(callback);
                    }
                    if (activity instanceof EventActivity) {
                        // The empty string is passed where the other dialogs pass getPageId.
                        LoginServer.getInstance().login((EventActivity) activity, "", 1, LoginPageType.LOGIN_DIALOG);
                    }
                } else {
                    onCellphoneLoginCancelled(callback);
                }
            }
        };
        CommonDialog.Builder builder = new CommonDialog.Builder(activity);
        builder.setContentText(activity.getString(R.string.loginimpl_module_cellphone_expire))
            .setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.loginimpl_module_login_again), onClickListener)
            .setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.loginimpl_module_next_time), onClickListener)
            .setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    setDialogShowing(true);
                }
            })
            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    setDialogShowing(false);
                    setDialog(null);
                }
            })
            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onCellphoneLoginCancelled(callback);
                }
            });
        cellphoneExpireDialog = builder.show();
        setDialog(cellphoneExpireDialog);
        return cellphoneExpireDialog;
    }

    /**
     * Forwards to notifyCellphoneCancelled and is used by both the negative button and the cancel
     * listener.
     */
    public static void onCellphoneLoginCancelled(LoginCallback callback) {
        notifyCellphoneCancelled(callback);
    }

    public static void notifyCellphoneCancelled(LoginCallback callback) {
        if (callback != null) {
            callback.onCancel(LoginType.MOBILE);
        }
    }

    /**
     * Returns its argument unchanged, so a call can also be used as a value.
     */
    public static boolean setDialogShowing(boolean dialogShowing) {
        LoginExpireDialogs.dialogShowing = dialogShowing;
        return dialogShowing;
    }

    /**
     * Replaces any stored dialog without dismissing it. Passing null is how the dismiss listeners
     * clear the field.
     */
    public static CommonDialog setDialog(CommonDialog dialog) {
        LoginExpireDialogs.dialog = dialog;
        return dialog;
    }

    /**
     * Tries the platform browser package first, then any app that can handle the view intent. It
     * never throws: a failure of the second try is only logged.
     */
    public static void openInBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        // Pinning the package makes the first try fail when that browser is absent. The catch
        // below then moves on to the retry.
        intent.setPackage("com.android.browser");
        // NEW_TASK is required because the intent is started from the application context, not
        // from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        boolean handled = false;
        try {
            AppContextHolder.getContext().startActivity(intent);
            handled = true;
        } catch (Exception e) {
            // stock browser missing; retried below with any handler
        }

        if (!handled) {
            try {
                // Clearing the package lets the system pick any handler for the URL.
                intent.setPackage(null);
                AppContextHolder.getContext().startActivity(intent);
            } catch (Throwable tr) {
                // Catches Throwable, not just Exception, so nothing from this last attempt reaches
                // the caller.
                LogTools.logVerboseException(TAG, tr);
            }
        }
    }

}
