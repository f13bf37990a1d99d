/*
 * Shows a full-width login sheet anchored to the bottom of the screen, with QQ and WX entries, a
 * close button and an agreement text whose link opens the privacy page from KvConfig. The
 * constructor inflates the layout and sizes the window, then initView looks up the child views and
 * initSpanTextView builds the agreement text. That order matters: initView reads mRootView, and
 * initSpanTextView reads mSpanTextView. The chosen login type and closing are reported to the
 * LoginViewListener given at construction, while show and dismiss are announced through
 * LoginObservable. Each method and callback first asks PatchRedirectCenter for a redirector; if
 * one is returned, the call is handed to it and the method's own body is skipped.
 */
package com.tencent.videolite.android.loginimpl.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basiccomponent.ui.BaseDialog;
import com.tencent.videolite.android.basiccomponent.ui.SpanTextView;
import com.tencent.videolite.android.business.framework.dialog.DialogHelper;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import java.util.ArrayList;

import app.config.flags.KvConfig;
import app.login.LoginObservable;
import app.login.view.LoginViewListener;
import app.span.SpanTextAdapter;
import app.route2.ActionUtils;
import n.z.h0.a.config.ActionInfo;
import ui.action.ActionListener;

/**
 * 弹窗
 */
@Deprecated
public class LoginDialog extends BaseDialog implements DialogInterface.OnDismissListener {

    public View mRootView;
    public View mRlLoginQQ;
    public View mRlLoginWX;
    public SpanTextView mSpanTextView;
    public View mCloseView;
    /**
     * Set once in the constructor and called without a null check by all three click handlers, so
     * a null listener throws on the first tap.
     */
    public LoginViewListener mLoginView;

    public LoginDialog(Activity activity, LoginViewListener loginView) {
        super(activity, R.style.FullScreenBottomDialogStyleWithFadeInFadeOut);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9291, (short) 1);
        if (redirector != null) {
            // Returning here leaves mLoginView and every view field unset, so later code that
            // touches them would see null.
            redirector.redirect((short) 1, this, activity, loginView);
            return;
        }
        mLoginView = loginView;
        Window window = getWindow();
        mRootView = View.inflate(mContext, R.layout.loginimpl_module_dialog_login, null);
        window.setContentView(mRootView);
        WindowManager.LayoutParams windowlp = window.getAttributes();
        // -1 and -2 are the platform values for MATCH_PARENT and WRAP_CONTENT, so the sheet spans
        // the screen width and is only as tall as its content.
        windowlp.width = -1;
        windowlp.height = -2;
        windowlp.gravity = Gravity.BOTTOM;
        window.setAttributes(windowlp);
        // The back key and an outside tap both dismiss the dialog through onDismiss, but unlike
        // the close button they never call mLoginView.onCancel.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initView();
        // Registered after initView, so the dialog itself handles every later dismissal, including
        // those done through DialogHelper.
        setOnDismissListener(this);
    }

    private void initSpanTextView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9291, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // Sets the colour of the tappable span, read from the current resources each time this
        // runs.
        mSpanTextView.setSpanForegroundColor(getContext().getResources().getColor(R.color.c2));

        ArrayList<ActionInfo> actionInfos = new ArrayList<>();

        ActionInfo protocolInfo = new ActionInfo();
        protocolInfo.label = getContext().getResources().getString(R.string.loginimpl_module_login_guide);

        // The URL is read from KvConfig when the view is built, so a later change to the config
        // does not reach a dialog that is already open.
        protocolInfo.action = ActionUtils.buildH5InteractAction(KvConfig.privacyProtectUrl);

        actionInfos.add(protocolInfo);

        String str = getContext().getResources().getString(R.string.loginimpl_module_login_activity_agree);
        // Combines the agreement sentence with the single ActionInfo; the adapter decides where
        // the label appears in the text.
        SpanTextAdapter adapter = new SpanTextAdapter(str, actionInfos);

        adapter.setListener(new ActionListener() {

            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(9290, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, LoginDialog.this);
                }
            }

            @Override
            public void onAction(Action action, View view, Object object) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9290, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, action, view, object);
                    return;
                }
                // A span that carries no action is ignored, not dispatched.
                if (action != null) {
                    ActionUtils.dispatchAction(getContext(), action);
                }
            }
        });

        mSpanTextView.setAdapter(adapter);
    }

    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9291, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        mRlLoginQQ = mRootView.findViewById(R.id.mRlLoginQQ);
        mRlLoginWX = mRootView.findViewById(R.id.mRlLoginWX);
        mCloseView = mRootView.findViewById(R.id.mImgClose);
        mSpanTextView = mRootView.findViewById(R.id.mTvTip);

        // Must run after mSpanTextView is looked up; called earlier, it would dereference null.
        initSpanTextView();

        mRlLoginQQ.setOnClickListener(new View.OnClickListener() {

            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(9287, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, LoginDialog.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9287, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // The dialog stays open here; only the listener is told that QQ was chosen, and
                // then the click is reported to EventCollector.
                mLoginView.onLoginTypeChosen(LoginType.QQ);
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        mRlLoginWX.setOnClickListener(new View.OnClickListener() {

            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(9288, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, LoginDialog.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9288, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                mLoginView.onLoginTypeChosen(LoginType.WX);
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        mCloseView.setOnClickListener(new View.OnClickListener() {

            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(9289, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, LoginDialog.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9289, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // The dialog is dismissed first, which fires onDismiss and its LoginObservable
                // notice, and only then is the listener told the user cancelled.
                DialogHelper.dismissDialog(LoginDialog.this);
                mLoginView.onCancel();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9291, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, dialog);
            return;
        }
        // Calls the base dismiss from inside the dismiss callback, then broadcasts the event so
        // observers can follow dialog state.
        super.dismiss();
        LoginObservable.getInstance().notifyDialogDismiss();
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9291, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        super.show();
        // The show notice goes out only after the base show returns, so observers see the dialog
        // as already visible.
        LoginObservable.getInstance().notifyDialogShow();
    }
}
