/*
 * Shows a full-width login sheet at the bottom of the screen whose buttons start a WX, QQ, WEIBO
 * or MOBILE login, with a tappable privacy-guide link in the tip text. Login results come back
 * through a LoginCallback that is registered with LoginObservable in onAttach and removed in
 * onDetach. On success the callback may send a request asking whether the logged-in user id has a
 * bound phone. That response decides whether the dialog just closes or closes and routes to a
 * phone-binding page. Every method first asks PatchRedirectCenter for a redirector and, when one
 * is returned, hands the call to it instead of running its own body.
 */
package com.tencent.videolite.android.loginimpl.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.ui.SpanTextView;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.AccountRead.CheckBindReadForwardRequest;
import com.tencent.videolite.android.datamodel.AccountRead.CheckBindReadForwardResponse;
import com.tencent.videolite.android.datamodel.AccountRead.CommInfo;
import com.tencent.videolite.android.datamodel.AccountRead.FIELD_TYPE;
import com.tencent.videolite.android.datamodel.AccountRead.KeyInfo;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import java.util.ArrayList;

import app.login.LoginManager2;
import app.login.LoginObservable;
import login.callback.LoginCallback;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.cloudconfig.CloudConfig;
import n.z.h0.a.config.ActionInfo;
import app.config.flags.KvConfig;
import app.route2.ActionUtils;
import ui.action.ActionListener;
import app.span.SpanTextAdapter;

/**
 * The fragment itself is the click listener for every button and the key listener for the dialog,
 * so one instance handles all input.
 */
@Deprecated
public class LoginDialogFragment extends DialogFragment
        implements View.OnClickListener, DialogInterface.OnKeyListener {

    /**
     * display() uses this tag both to look up an existing instance and to show a new one.
     */
    public static final String TAG = "LoginDialogFragment";
    public ImageView mImgClose;

    public RelativeLayout mRlLoginWX;
    public RelativeLayout mRlLoginQQ;
    public TextView mTvLoginWeiBo;
    public TextView mTvLoginMobile;
    public SpanTextView mTvTip;
    public View mRootView;
    /**
     * Set by the cast in onAttach and cleared in onDetach; login calls, toasts and configWindow
     * read it, so they rely on the fragment being attached.
     */
    public FragmentActivity mActivity;
    /**
     * Screen size in pixels captured by configWindow; both stay 0 if no window manager was
     * available.
     */
    public int mScreenHeight;
    public int mScreenWidth;
    /**
     * Built from the attach context; onCreateView inflates with this one rather than with its
     * inflater argument.
     */
    public LayoutInflater mLayoutInflater;
    /**
     * Kept in a field so that the same object can be registered in onAttach and unregistered in
     * onDetach.
     */
    public LoginCallback mLoginCallback;

    public LoginDialogFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9298, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // The callback is created here, before onAttach registers it with LoginObservable.
        this.mLoginCallback = new LoginCallback() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(9294, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, LoginDialogFragment.this);
                }
            }

            // loginRet 0 means success; any other value is forwarded as a failure, and the dialog
            // stays open so another type can be tried.
            @Override
            public void onLogin(LoginType loginType, int loginRet, String retMsg) {
                IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9294, (short) 2);
                if (patchRedirector != null) {
                    patchRedirector.redirect((short) 2, new Object[]{this, loginType, Integer.valueOf(loginRet), retMsg});
                } else {
                    // The base callback runs first, then the result is re-broadcast through
                    // LoginManager2.
                    super.onLogin(loginType, loginRet, retMsg);
                    if (loginRet != 0) {
                        LoginManager2.getInstance().notifyFailed(loginType, loginRet, retMsg);
                        return;
                    }
                    LoginManager2.getInstance().notifySuccess(loginType);
                    // With the remote flag on, WX, QQ and WEIBO keep the dialog open until the
                    // bind check answers, MOBILE closes it now, and any other type leaves it open;
                    // with the flag off, every successful login closes the dialog.
                    if (CloudConfig.BIND_CELLPHONE_OPEN.getBoolean()) {
                        // Third-party logins check whether a cell phone is bound; mobile login closes directly
                        switch (loginType) {
                            case WX:
                            case QQ:
                            case WEIBO:
                                checkUidCellPhoneBindState();
                                return;
                            case MOBILE:
                                LoginDialogFragment.this.dismissAllowingStateLoss();
                                return;
                            default:
                                return;
                        }
                    } else {
                        LoginDialogFragment.this.dismissAllowingStateLoss();
                    }
                }
            }
        };
    }

    @Override
    public void onAttach(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9298, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, context);
            return;
        }
        super.onAttach(context);
        // The host must be a FragmentActivity; any other Context throws ClassCastException here.
        this.mActivity = (FragmentActivity) context;
        this.mLayoutInflater = LayoutInflater.from(context);
        // Paired with unregisterObserver in onDetach, so the callback only receives results
        // between attach and detach.
        LoginObservable.getInstance().registerObserver(this.mLoginCallback);
    }

    private void initViewAndListener(View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9298, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, rootView);
            return;
        }
        // These ids must exist in loginimpl_module_dialog_login; the WeiBo and Mobile entries are
        // TextViews even though their ids start with mIv.
        this.mImgClose = (ImageView) rootView.findViewById(R.id.mImgClose);
        this.mRlLoginWX = (RelativeLayout) rootView.findViewById(R.id.mRlLoginWX);
        this.mRlLoginQQ = (RelativeLayout) rootView.findViewById(R.id.mRlLoginQQ);
        this.mTvLoginWeiBo = (TextView) rootView.findViewById(R.id.mIvLoginWeiBo);
        this.mTvLoginMobile = (TextView) rootView.findViewById(R.id.mIvLoginMobile);
        this.mTvTip = (SpanTextView) rootView.findViewById(R.id.mTvTip);
        // All five views share this fragment as their listener, and onClick tells them apart by
        // id.
        this.mImgClose.setOnClickListener(this);
        this.mRlLoginWX.setOnClickListener(this);
        this.mRlLoginQQ.setOnClickListener(this);
        this.mTvLoginWeiBo.setOnClickListener(this);
        this.mTvLoginMobile.setOnClickListener(this);
        // Runs after mTvTip has been found, which initSpanTextView depends on.
        initSpanTextView();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9298, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, v);
            return;
        }
        // An id that matches none of the branches does nothing here but is still reported below.
        int id = v.getId();
        if (id == R.id.mRlLoginWX) {
            doWXLogin();
        } else if (id == R.id.mRlLoginQQ) {
            doQQLogin();
        } else if (id == R.id.mIvLoginWeiBo) {
            doWeiBoLogin();
        } else if (id == R.id.mIvLoginMobile) {
            doMobileLogin();
        } else if (id == R.id.mImgClose) {
            // Closing cancels any login in progress before dismissing, the same as the back key
            // does in onKey.
            LoginManager2.getInstance().cancel();
            dismissAllowingStateLoss();
        }
        // Reported after the branch runs, so every click, matched or not, reaches EventCollector.
        EventCollector.getInstance().onViewClicked(v);
    }

    private void doWXLogin() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9298, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        LoginType loginType = LoginType.WX;
        // Traces the chosen type, e.g. "do login : WX"; the login result arrives later through
        // mLoginCallback, not as a return value.
        LogTools.dispatchAction("SimpleTracer", "LoginImpl_Dialog", "", "do login : " + loginType);
        // Reads mActivity, so this only works while the fragment is attached.
        LoginServer.getInstance().loginWithType(this.mActivity, "mPageId", 1, loginType);
    }

    private void doQQLogin() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9298, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        LoginType loginType = LoginType.QQ;
        // Same flow as doWXLogin, with type QQ.
        LogTools.dispatchAction("SimpleTracer", "LoginImpl_Dialog", "", "do login : " + loginType);
        LoginServer.getInstance().loginWithType(this.mActivity, "mPageId", 1, loginType);
    }

    private void doWeiBoLogin() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9298, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        LoginType loginType = LoginType.WEIBO;
        // Same flow as doWXLogin, with type WEIBO.
        LogTools.dispatchAction("SimpleTracer", "LoginImpl_Dialog", "", "do login : " + loginType);
        LoginServer.getInstance().loginWithType(this.mActivity, "mPageId", 1, loginType);
    }

    private void doMobileLogin() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9298, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        // MOBILE is not started through LoginServer here; this dialog closes and
        // CellPhoneLoginDialogFragment takes over.
        dismissAllowingStateLoss();
        // Shown on the activity's fragment manager, so it is hosted by the activity rather than as
        // a child of this dialog.
        CellPhoneLoginDialogFragment.display(this.mActivity.getSupportFragmentManager());
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9298, (short) 4);
        if (redirector != null) {
            return (View) redirector.redirect((short) 4, this, inflater, container, savedInstanceState);
        }
        // Gravity 80 is Gravity.BOTTOM, -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height,
        // which gives a full-width sheet at the bottom. This call must run before the dialog's
        // content is set, because configWindow calls requestWindowFeature.
        configWindow(80, -1, -2);
        // Inflated with attachToRoot false; DialogFragment places the returned view into the
        // dialog itself.
        this.mRootView = this.mLayoutInflater.inflate(R.layout.loginimpl_module_dialog_login, container, false);
        initViewAndListener(this.mRootView);
        // getDialog() is already non-null here because DialogFragment builds the dialog before
        // onCreateView, so the key listener can be attached now.
        getDialog().setOnKeyListener(this);
        FragmentCollector.onAndroidXFragmentViewCreated(this, this.mRootView);
        return this.mRootView;
    }

    private void configWindow(int gravity, int widthParams, int heightParams) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9298, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5,
                    new Object[]{this, Integer.valueOf(gravity), Integer.valueOf(widthParams), Integer.valueOf(heightParams)});
            return;
        }
        // The metrics default to zeros if the activity has no window manager.
        WindowManager windowManager = this.mActivity.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(outMetrics);
        }
        this.mScreenHeight = outMetrics.heightPixels;
        this.mScreenWidth = outMetrics.widthPixels;
        // Feature 1 is FEATURE_NO_TITLE; Android only accepts feature requests before the content
        // view is added.
        getDialog().requestWindowFeature(1);
        Window window = getDialog().getWindow();
        // Color 0 is fully transparent, so only the inflated layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(gravity);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // The attributes are read, edited and written back with setAttributes so that the window
        // applies the new size.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = widthParams;
        wl.height = heightParams;
        window.setAttributes(wl);
    }

    private void initSpanTextView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9298, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // Color c2 is applied to the span text.
        this.mTvTip.setSpanForegroundColor(getContext().getResources().getColor(R.color.c2));
        ArrayList<ActionInfo> actionInfoList = new ArrayList<>();
        ActionInfo actionInfo = new ActionInfo();
        // A single ActionInfo pairs the guide label with an H5 action for
        // KvConfig.privacyProtectUrl.
        actionInfo.label = getContext().getResources().getString(R.string.loginimpl_module_login_guide);
        actionInfo.action = ActionUtils.buildH5InteractAction(KvConfig.privacyProtectUrl);
        actionInfoList.add(actionInfo);
        // The adapter receives the agreement string together with the one-entry action list built
        // above.
        SpanTextAdapter adapter = new SpanTextAdapter(getContext().getResources().getString(R.string.loginimpl_module_login_dialog_agree), actionInfoList);
        adapter.setListener(new ActionListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(9296, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, LoginDialogFragment.this);
                }
            }

            @Override
            public void onAction(Action action, View holderView, Object data) {
                IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9296, (short) 2);
                if (patchRedirector != null) {
                    patchRedirector.redirect((short) 2, this, action, holderView, data);
                } else if (action != null) {
                    ActionUtils.dispatchAction(LoginDialogFragment.this.getContext(), action);
                }
            }
        });
        this.mTvTip.setAdapter(adapter);
    }

    @Override
    public void onDetach() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9298, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // Cleared on detach, so any code that reads mActivity after this point sees null.
        this.mActivity = null;
        // Removes the same instance that onAttach added.
        LoginObservable.getInstance().unregisterObserver(this.mLoginCallback);
        super.onDetach();
    }

    private void checkUidCellPhoneBindState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9298, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // Queries the account service about a single field, ST_PHONE, for the current user id.
        CheckBindReadForwardRequest request = new CheckBindReadForwardRequest();
        CommInfo commInfo = new CommInfo();
        commInfo.wVersion = 1;
        commInfo.strAppid = String.valueOf(5000);
        commInfo.strSubAppid = String.valueOf(6002);
        KeyInfo keyInfo = new KeyInfo();
        keyInfo.strKey = LoginServer.getInstance().getUserId();
        ArrayList<Integer> vecFieldType = new ArrayList<>();
        vecFieldType.add(Integer.valueOf(FIELD_TYPE.ST_PHONE.value()));
        keyInfo.vecFieldType = vecFieldType;
        request.stCommInfo = commInfo;
        request.stKey = keyInfo;
        // The request is bound to this fragment's lifecycle, and its outcome arrives in the
        // callbacks below, which decide how the dialog ends.
        HttpEngine.createRequest(JceHttpPostTask.class).setRequest(request).bindLifecycle(getLifecycle()).setCallback(new BaseRequest.RequestCallback() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(9295, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, LoginDialogFragment.this);
                }
            }

            @Override
            public void onFailure(int statusCode, RequestData requestData, ResponseData responseData, Throwable throwable) {
                IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9295, (short) 3);
                if (patchRedirector != null) {
                    patchRedirector.redirect((short) 3, this, Integer.valueOf(statusCode), requestData, responseData, throwable);
                    return;
                }
                // A failed request only closes the dialog; notifySuccess was already sent before
                // this request was made.
                LoginDialogFragment.this.dismissAllowingStateLoss();
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int statusCode, RequestData requestData, ResponseData responseData) {
                IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9295, (short) 2);
                if (patchRedirector != null) {
                    patchRedirector.redirect((short) 2, new Object[]{this, Integer.valueOf(statusCode), requestData, responseData});
                    return;
                }
                // The result is cast to the response type; a null result shows a network-error
                // toast and leaves the dialog open.
                CheckBindReadForwardResponse response = (CheckBindReadForwardResponse) responseData.getResult();
                if (response == null) {
                    ToastHelper.showShortToastRes(LoginDialogFragment.this.mActivity, R.string.loginimpl_module_login_error_net_request_error_str);
                } else if (response.iCode == 0) {
                    Boolean isBindPhone = response.mapFieldBind.get(Integer.valueOf(FIELD_TYPE.ST_PHONE.value()));
                    // If the phone is bound, the dialog just closes; if not, it closes and an
                    // Action with the bind-phone url is dispatched.
                    if (isBindPhone.booleanValue()) {
                        LoginDialogFragment.this.dismissAllowingStateLoss();
                    } else {
                        LoginDialogFragment.this.dismissAllowingStateLoss();
                        Action action = new Action();
                        action.url = "zalnetia://pelvania.com/BindCellPhoneActivity";
                        ActionUtils.dispatchAction(LoginDialogFragment.this.getActivity(), action);
                    }
                } else {
                    // Any non-zero iCode closes the dialog and toasts the server's strMsg as it
                    // is.
                    LoginDialogFragment.this.dismissAllowingStateLoss();
                    ToastHelper.showShortToast(LoginDialogFragment.this.mActivity, response.strMsg);
                }
            }
        }).send();
    }

    /**
     * Entry point for showing the dialog; an instance already registered under TAG is reused
     * instead of creating a second one.
     */
    public static void display(FragmentManager fragmentManager) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9298, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, fragmentManager);
            return;
        }
        DialogFragment page = (LoginDialogFragment) fragmentManager.findFragmentByTag(TAG);
        if (page == null) {
            page = new LoginDialogFragment();
        }
        // Shown with the same TAG so that a later display call can find it.
        page.show(fragmentManager, TAG);
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9298, (short) 15);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 15, new Object[]{this, dialog, Integer.valueOf(keyCode), event});
        }
        // 4 is the back key
        if (keyCode != 4) {
            return false;
        }
        // Returning false leaves the key to the dialog's default handling, so the back key still
        // reaches the dialog after the login is cancelled.
        LoginManager2.getInstance().cancel();
        return false;
    }
}
