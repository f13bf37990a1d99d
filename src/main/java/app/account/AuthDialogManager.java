/*
 * Checks whether a given account (a LoginType plus an account id) matches the account that is
 * logged in now. When it does not, it shows a dialog offering to log in or switch to that account,
 * then reports the user's choice to registered listeners. Callers get one instance through
 * getInstance, which uses a SingletonFactory set up in the static block. The check paths read
 * LoginServer and AccountManager state, and the prompt paths end in showAuthorizeDialog, whose
 * button handler logs out, starts loginWithType and fires notifyAccept or notifyReject. Each
 * method first offers itself to a PatchRedirectCenter redirector and skips its body when one
 * exists.
 */
package app.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;

import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.eventbus.index.SingletonFactory;
import app.obmetec.typed.KvString;
import n.z.h0.a.v2.report.ReportCenter;

public class AuthDialogManager {

    /**
     * This is compared with authorizeType using equals. Only "1" selects the vip dialog text; any
     * other value, including null, gets the normal text.
     */
    public static final String VIP_TYPE = "1";
    public static final String NORMAL_TYPE = "0";

    public static SingletonFactory<AuthDialogManager> instance;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1980, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18);
        } else {
            // createInstance ignores its arguments and returns a new AuthDialogManager, and create
            // forwards to it. If the block is redirected, instance is not assigned here.
            instance = new SingletonFactory() {
                {
                    IPatchRedirector factoryRedirector = PatchRedirectCenter.getRedirector(1977, (short) 1);
                    if (factoryRedirector != null) {
                        factoryRedirector.redirect((short) 1, this);
                    }
                }

                public AuthDialogManager createInstance(Object... objects) {
                    IPatchRedirector factoryRedirector = PatchRedirectCenter.getRedirector(1977, (short) 2);
                    if (factoryRedirector != null) {
                        return (AuthDialogManager) factoryRedirector.redirect((short) 2, this, objects);
                    }
                    return new AuthDialogManager();
                }

                @Override
                public Object create(Object[] objects) {
                    IPatchRedirector factoryRedirector = PatchRedirectCenter.getRedirector(1977, (short) 3);
                    if (factoryRedirector != null) {
                        return factoryRedirector.redirect((short) 3, this, objects);
                    }
                    return createInstance(objects);
                }
            };
        }
    }

    public static AuthDialogManager getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1980, (short) 1);
        if (redirector != null) {
            return (AuthDialogManager) redirector.redirect((short) 1);
        }
        // If the static block was redirected, instance is non-null only if the redirector assigned
        // it.
        return instance.get();
    }

    /**
     * Holds the date string written after each dialog is shown, under the key given in the
     * constructor. Nothing in this class reads it back.
     */
    public KvString showTimeStore;

    public LoginServer loginServer;
    /**
     * The constructor makes this a CopyOnWriteArrayList, so the notify loops iterate over a
     * snapshot. A listener may add or remove listeners inside onAccept or onReject without a
     * ConcurrentModificationException.
     */
    public List<AuthDialogListener> listeners;

    public AuthDialogManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1980, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }

        showTimeStore = new KvString("H5_Authorize_Dialog_Showtime", "");
        // Keeps the LoginServer singleton; the click handler reaches it through getLoginServer.
        loginServer = LoginServer.getInstance();
        listeners = new CopyOnWriteArrayList<>();
    }

    public interface AuthDialogListener {
        void onReject();
        void onAccept();
    }

    private boolean isInvalidParams(final LoginType type, final String account) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1980, (short) 13);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 13, this, type, account);
        }

        // TextUtils.isEmpty covers both null and "", so a null or empty account, or a null type,
        // counts as invalid.
        return TextUtils.isEmpty(account) || type == null;
    }

    private void notifyRejectListeners() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1980, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }

        for (AuthDialogListener listener : listeners) {
            listener.onReject();
        }
    }

    private void notifyAcceptListeners() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1980, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }

        for (AuthDialogListener listener : listeners) {
            listener.onAccept();
        }
    }

    /**
     * Builds the dialog text from the login state, the target type and authorizeType. It attaches
     * one click listener to both buttons, shows the dialog and records the current date.
     */
    private void showAuthorizeDialog(final Activity activity,
                                     final LoginType type,
                                     final String account,
                                     final String nickName,
                                     final String authorizeType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1980, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, activity, type, account, nickName, authorizeType);
            return;
        }

        // Activity 无效，不处理
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // curAccount describes the logged-in account for the vip text. It stays empty when nobody
        // is logged in or when the major login type is not QQ, WX or WEIBO.
        String curAccount = "";
        if (loginServer.isLoggedIn()) {
            if (loginServer.getMajorLoginType() == LoginType.QQ) {
                curAccount = "<font color=\"#FF6100\">QQ" + AccountManager.getInstance().getInnerNickName() + "</font>";
            } else if (loginServer.getMajorLoginType() == LoginType.WX) {
                curAccount = "<font color=\"#FF6100\">微信账号" + AccountManager.getInstance().getInnerNickName() + "</font>";
            } else if (loginServer.getMajorLoginType() == LoginType.WEIBO) {
                curAccount = "<font color=\"#FF6100\">微博账号" + AccountManager.getInstance().getInnerNickName() + "</font>";
            }
        }
        String newAccount = "";
        String targetAccount = "";
        // newAccount feeds the normal text and targetAccount feeds the vip text. QQ always shows
        // the account id. WX and WEIBO show the nickname when it is non-empty and a generic label
        // otherwise. Any other type leaves both strings empty.
        if (type == LoginType.QQ) {
            newAccount = "QQ<font color=\"#FF6100\">" + account + "</font>";
            targetAccount = "<font color=\"#FF6100\">QQ" + account + "</font>";
        } else if (type == LoginType.WX && nickName != null && !TextUtils.isEmpty(nickName)) {
            newAccount = "昵称为<font color=\"#FF6100\">" + nickName + "</font>的微信号";
            targetAccount = "<font color=\"#FF6100\">微信账号" + nickName + "</font>";
        } else if (type == LoginType.WX && (nickName == null || TextUtils.isEmpty(nickName))) {
            newAccount = "微信账号";
            targetAccount = "<font color=\"#FF6100\">微信账号</font>";
        } else if (type == LoginType.WEIBO && nickName != null && !TextUtils.isEmpty(nickName)) {
            newAccount = "昵称为<font color=\"#FF6100\">" + nickName + "</font>的微博号";
            targetAccount = "<font color=\"#FF6100\">微博账号" + nickName + "</font>";
        } else if (type == LoginType.WEIBO && (nickName == null || TextUtils.isEmpty(nickName))) {
            newAccount = "微博账号";
            targetAccount = "<font color=\"#FF6100\">微博账号</font>";
        }

        String cancelString = activity.getString(R.string.account_module_authorize_cancel);

        String toastString;
        String toastString_vip;
        String certainString;
        // The text set and the confirm label depend on login state: a logged-in user is offered a
        // switch, and a logged-out user is offered a login.
        if (loginServer.isLoggedIn()) {
            toastString = activity.getString(R.string.account_module_authorize_toast);
            toastString_vip = activity.getString(R.string.account_module_authorize_toast_vip);
            certainString = activity.getString(R.string.account_module_authorize_switch);
        } else {
            toastString = activity.getString(R.string.account_module_authorize_toast_without_login);
            toastString_vip = activity.getString(R.string.account_module_authorize_toast_without_login_vip);
            certainString = activity.getString(R.string.account_module_authorize_login);
        }

        String contentString;
        // The argument count depends on login state. When logged in, the vip template gets
        // curAccount and then targetAccount; when logged out, it gets targetAccount alone. For
        // example, authorizeType "1" with no login formats only the target account into the
        // logged-out vip string.
        if (authorizeType != null && authorizeType.equals(VIP_TYPE)) {
            if (loginServer.isLoggedIn()) {
                contentString = String.format(toastString_vip, curAccount, targetAccount);
            } else {
                contentString = String.format(toastString_vip, targetAccount);
            }
            // The vip dialog replaces the cancel label chosen above with a different string
            // resource.
            cancelString = activity.getString(R.string.account_module_button_cancel);
        } else {
            // Any authorizeType other than "1" formats newAccount into the one-argument normal
            // template, whether or not the user is logged in.
            contentString = String.format(toastString, newAccount);
        }
        // 授权准备
        DialogInterface.OnClickListener diaClickListener = new DialogInterface.OnClickListener() {
            {
                IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(1978, (short) 1);
                if (listenerRedirector != null) {
                    listenerRedirector.redirect((short) 1, this, AuthDialogManager.this, type, activity);
                }
            }

            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(1978, (short) 2);
                if (listenerRedirector != null) {
                    listenerRedirector.redirect((short) 2, this, dialog, which);
                    return;
                }

                // The buttons work the opposite way to their names: NEGATIVE carries the confirm
                // label and POSITIVE carries the cancel label, as set on the builder below.
                switch (which) {
                // 确认登录
                case DialogInterface.BUTTON_NEGATIVE:
                    // 如果已经登陆，先登出
                    if (getLoginServer(AuthDialogManager.this).isLoggedIn()) {
                        getLoginServer(AuthDialogManager.this).logout();
                    }
                    // The activity is cast to FragmentActivity for loginWithType. Each branch
                    // passes the current page id from ReportCenter and the same constant 8.
                    if (type == LoginType.WX) {
                        getLoginServer(AuthDialogManager.this).loginWithType((FragmentActivity) activity,
                                ReportCenter.getCurPageId(),
                                8,
                                LoginType.WX);
                    } else if (type == LoginType.QQ) {
                        getLoginServer(AuthDialogManager.this).loginWithType((FragmentActivity) activity,
                                ReportCenter.getCurPageId(),
                                8,
                                LoginType.QQ);
                    } else if (type == LoginType.WEIBO) {
                        getLoginServer(AuthDialogManager.this).loginWithType((FragmentActivity) activity,
                                ReportCenter.getCurPageId(),
                                8,
                                LoginType.WEIBO);
                    }
                    // Accept listeners are notified as soon as the login branch finishes, even
                    // when type matched none of the three branches.
                    notifyAccept(AuthDialogManager.this);
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    // Cancelling only notifies reject listeners and leaves the login state
                    // unchanged.
                    notifyReject(AuthDialogManager.this);
                    break;
                default:
                    // 不处理
                    break;
                }
            }
        };

        // The content is rendered as HTML so the font color tags built above colour the account
        // names. The text is capped at three lines with an ellipsis at the end.
        TextView tv = new TextView(activity);
        tv.setText(Html.fromHtml(contentString));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(activity.getResources().getColor(R.color.black));
        tv.setMaxLines(3);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        // The text view gets 20dp of horizontal padding and 10dp of vertical padding, converted to
        // pixels for this activity.
        int marginLeft = AppUIUtils.convertDipToPx(activity, 20);
        int paddingTop = AppUIUtils.convertDipToPx(activity, 10);
        new CommonDialog.Builder(activity).setCustomViewWithPadding(tv, marginLeft, paddingTop, marginLeft,
                paddingTop).setButton(DialogInterface.BUTTON_NEGATIVE, certainString, diaClickListener).setButton(
                        DialogInterface.BUTTON_POSITIVE, cancelString, diaClickListener)
                .setButtonTextColor(DialogInterface.BUTTON_NEGATIVE, R.color.account_module_selected_color)
                .show();
        // 提示框显示成功后，记录显示日期
        String currentDateString = AppUtils.dataFormat(new Date(System.currentTimeMillis()));
        // The date is stored only when formatting gives a non-empty string. A null or empty result
        // leaves the previous value in place.
        if (currentDateString != null && !TextUtils.isEmpty(currentDateString)) {
            showTimeStore.writeString(currentDateString);
        }
    }

    /**
     * This static helper lets the anonymous click listener reach the private notify methods
     * through the manager passed in.
     */
    public static void notifyReject(final AuthDialogManager manager) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1980, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, manager);
            return;
        }

        manager.notifyRejectListeners();
    }

    public static void notifyAccept(final AuthDialogManager manager) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1980, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, manager);
            return;
        }

        manager.notifyAcceptListeners();
    }

    public static LoginServer getLoginServer(final AuthDialogManager manager) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1980, (short) 15);
        if (redirector != null) {
            return (LoginServer) redirector.redirect((short) 15, manager);
        }

        return manager.loginServer;
    }

    public boolean tryAuthorize(final Activity activity,
                                final LoginType type,
                                final String account,
                                final String nickName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1980, (short) 8);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 8, this, activity, type, account, nickName);
        }

        // Same as tryAuthorizeWithType, using the normal ("0") text.
        return tryAuthorizeWithType(activity, type, account, nickName, NORMAL_TYPE);
    }

    public boolean tryAuthorizeWithType(final Activity activity,
                                final LoginType type,
                                final String account,
                                final String nickName,
                                final String authorizeType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1980, (short) 12);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 12, this, activity, type, account, nickName, authorizeType);
        }

        // Invalid input returns false without showing anything.
        if (type == null || TextUtils.isEmpty(account)) {
            return false;
        }
        // When nobody is logged in, the dialog is shown with the login offer and false is
        // returned.
        if (!loginServer.isLoggedIn()) {
            showAuthorizeDialog(activity, type, account, nickName, authorizeType);
            return false;
        }
        // Picks the logged-in id to compare with account. For QQ and WEIBO it is that type's open
        // id; for WX it is the inner id. Each is taken only when that type's open id is non-empty.
        // Example: type QQ, account "123" and QQ open id "123" return true. An open id of "456",
        // or an empty one, shows the dialog and returns false.
        String mLoginType = null;
        if (type == LoginType.WX) {
            if (!TextUtils.isEmpty(AccountManager.getInstance().getWXOpenId())) {
                mLoginType = AccountManager.getInstance().getInnerId();
            }
        } else if (type == LoginType.QQ) {
            if (!TextUtils.isEmpty(AccountManager.getInstance().getQQOpenId())) {
                mLoginType = AccountManager.getInstance().getQQOpenId();
            }
        } else if (type == LoginType.WEIBO) {
            if (!TextUtils.isEmpty(AccountManager.getInstance().getWeiBoOpenId())) {
                mLoginType = AccountManager.getInstance().getWeiBoOpenId();
            }
        }
        if (TextUtils.isEmpty(mLoginType) || !mLoginType.equals(account)) {
            showAuthorizeDialog(activity, type, account, nickName, authorizeType);
            return false;
        }
        return true;
    }

    /* 授权检查接口 */
    public boolean checkAuthorizeAndPrompt(final Activity activity,
                                           final LoginType type,
                                           final String account,
                                           final String nickName,
                                           final String authorizeType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1980, (short) 11);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 11, this, activity, type, account, nickName, authorizeType);
        }

        // Combines the two public steps. Valid and matching input returns true with no dialog.
        // Valid input that does not match shows the prompt and returns false. Invalid input
        // returns false with no dialog.
        if (isInvalidParams(type, account)) {
            return false;
        } else if (isAuthorized(activity, type, account, nickName, authorizeType)) {
            return true;
        }

        promptAuthorize(activity, type, account, nickName, authorizeType);
        return false;
    }

    /**
     * Uses the same matching rules as tryAuthorizeWithType but never shows a dialog. The local
     * body does not use activity, nickName or authorizeType.
     */
    public boolean isAuthorized(final Activity activity,
                                final LoginType type,
                                final String account,
                                final String nickName,
                                final String authorizeType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1980, (short) 9);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 9, this, activity, type, account, nickName, authorizeType);
        }

        if (isInvalidParams(type, account)) {
            return false;
        }

        if (!loginServer.isLoggedIn()) {
            return false;
        }
        String mLoginType = null;
        if (type == LoginType.WX) {
            if (!TextUtils.isEmpty(AccountManager.getInstance().getWXOpenId())) {
                mLoginType = AccountManager.getInstance().getInnerId();
            }
        } else if (type == LoginType.QQ) {
            if (!TextUtils.isEmpty(AccountManager.getInstance().getQQOpenId())) {
                mLoginType = AccountManager.getInstance().getQQOpenId();
            }
        } else if (type == LoginType.WEIBO) {
            if (!TextUtils.isEmpty(AccountManager.getInstance().getWeiBoOpenId())) {
                mLoginType = AccountManager.getInstance().getWeiBoOpenId();
            }
        }
        if (TextUtils.isEmpty(mLoginType) || !mLoginType.equals(account)) {
            return false;
        }
        return true;
    }

    public void promptAuthorize(final Activity activity,
                                final LoginType type,
                                final String account,
                                final String nickName,
                                final String authorizeType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1980, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, activity, type, account, nickName, authorizeType);
            return;
        }

        // Unlike tryAuthorizeWithType, this shows the dialog even when the account already matches
        // the logged-in one.
        if (isInvalidParams(type, account)) {
            return;
        }
        showAuthorizeDialog(activity, type, account, nickName, authorizeType);
    }

    public void addListener(AuthDialogListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1980, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, listener);
            return;
        }

        // Duplicate registrations are ignored, so each listener appears once in the list and is
        // called once per notify.
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    public void removeListener(AuthDialogListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1980, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, listener);
            return;
        }

        // Removing a listener that was never added does nothing.
        listeners.remove(listener);
    }

}
