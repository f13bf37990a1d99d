/*
 * Presents a dialog for logging in with a phone number and an SMS code. onAttach registers
 * mLoginCallback with LoginObservable and onDetach removes it. onCreateView sets up the window,
 * inflates the layout and wires the widgets. Edits in either input recompute whether the login
 * button is enabled. The send-code action validates the number and posts a ticket request whose
 * reply starts the countdown, while the login button passes number and code to LoginServer, and
 * the result comes back through mLoginCallback. Closing without a successful login cancels the
 * pending login in LoginManager2.
 */
package com.tencent.videolite.android.loginimpl.ui;

import android.app.Activity;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.CAccountLoginPro.NewGetTicketRequest;
import com.tencent.videolite.android.datamodel.CAccountLoginPro.NewGetTicketResponse;
import com.tencent.videolite.android.loginimpl.widget.AuthCodeInputWidget;
import com.tencent.videolite.android.loginimpl.widget.MobileInputWidget;

import login.callback.LoginCallback;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.login.LoginManager2;
import app.login.LoginObservable;
import app.login.keyboard.KeyboardUtils;
import app.dlna.AppInfoProvider;
import app.dlna.ServiceRegistry;

/**
 * Implements OnClickListener for the close and login buttons, and OnKeyListener so that Back can
 * be intercepted while the soft keyboard is showing.
 */
@Deprecated
public class CellPhoneLoginDialogFragment extends DialogFragment implements View.OnClickListener, DialogInterface.OnKeyListener {
    /**
     * Also the fragment-manager tag that display uses to find an instance that is already added.
     */
    public static final String TAG = "CellPhoneLoginDialogFragment";

    public ImageView mImgClose;
    public MobileInputWidget mMobileInput;
    public AuthCodeInputWidget mAuthCodeInput;
    public Button mBtnLogin;

    /**
     * Set in onAttach and cleared in onDetach; toasts and configWindow read it, so they depend on
     * the fragment being attached.
     */
    public Activity mActivity;
    public LayoutInflater mLayoutInflater;
    public int mScreenHeight;
    public int mScreenWidth;
    /**
     * Only the login callback sets this, on errCode 0; onDismiss reads it to decide whether to
     * cancel the pending login.
     */
    public boolean isLoginSuccess;

    /**
     * Reuses the fragment already registered under TAG when there is one, otherwise creates a new
     * one, then shows it and tells LoginObservable a login dialog is up.
     */
    public static void display(FragmentManager fm) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9258, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, fm);
            return;
        }
        Fragment f = (CellPhoneLoginDialogFragment) fm.findFragmentByTag(TAG);
        CellPhoneLoginDialogFragment cellPhoneLoginDialogFragment = (CellPhoneLoginDialogFragment)
                (f == null ? new CellPhoneLoginDialogFragment() : f);
        cellPhoneLoginDialogFragment.show(fm, TAG);
        LoginObservable.getInstance().notifyDialogShow();
    }

    /**
     * This override sends notifyDialogDismiss, the counterpart of display's notifyDialogShow. The
     * close button and the success callback both dismiss through this method.
     */
    @Override
    public void dismissAllowingStateLoss() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9258, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        super.dismissAllowingStateLoss();
        LoginObservable.getInstance().notifyDialogDismiss();
    }

    /**
     * Runs when the dialog closes by any route. Unless the callback has already marked success, it
     * cancels the pending login before the default handling.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9258, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, dialog);
            return;
        }
        if (!isLoginSuccess) {
            LoginManager2.getInstance().cancel();
        }
        super.onDismiss(dialog);
    }

    /**
     * Receives every key action, because event.getAction() is not checked. Back while the keyboard
     * is visible is consumed and only hides the keyboard. Any other key, or Back with the keyboard
     * hidden, returns false so the dialog handles it and Back closes it.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9258, (short) 14);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 14, new Object[]{this, dialog, Integer.valueOf(keyCode), event});
        }
        if (keyCode != KeyEvent.KEYCODE_BACK || !KeyboardUtils.isKeyboardShown(mActivity)) {
            return false;
        }
        // Hides the keyboard through the phone EditText, whichever field currently holds focus.
        hideKeyBoard(mMobileInput.getEdt());
        return true;
    }

    /**
     * Posting to the view defers the hide to the view's UI-thread queue instead of running it
     * inside the key dispatch.
     */
    private void hideKeyBoard(EditText editText) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9258, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, editText);
        } else {
            // The anonymous Runnable has its own redirector class id, 9257, and consults it in
            // both its initialiser and run.
            editText.post(new Runnable() {
                {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9257, (short) 1);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 1, this, CellPhoneLoginDialogFragment.this, editText);
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9257, (short) 2);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 2, this);
                    } else {
                        KeyboardUtils.hideSoftInputFromView(editText);
                    }
                }
            });
        }
    }

    /**
     * Called from initViewAndListener while onCreateView is still running, before the view is
     * attached. View.post holds the runnable until attachment, so the keyboard is requested once
     * the field is on screen.
     */
    private void showKeyBoard(EditText editText) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9258, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, editText);
        } else {
            editText.post(new Runnable() {
                {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9256, (short) 1);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 1, this, CellPhoneLoginDialogFragment.this, editText);
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9256, (short) 2);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 2, this);
                    } else {
                        KeyboardUtils.showSoftInputFromView(editText);
                    }
                }
            });
        }
    }

    /**
     * Binds the four views by id. Both input listeners funnel into changeBtnState, and the
     * send-code listener funnels into checkPhoneNum.
     */
    private void initViewAndListener(View contentView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9258, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, contentView);
            return;
        }
        this.mImgClose = (ImageView) contentView.findViewById(R.id.mImgClose);
        this.mMobileInput = (MobileInputWidget) contentView.findViewById(R.id.mMobileInput);
        this.mAuthCodeInput = (AuthCodeInputWidget) contentView.findViewById(R.id.mAuthCodeInput);
        this.mBtnLogin = (Button) contentView.findViewById(R.id.mBtnLogin);
        this.mImgClose.setOnClickListener(this);
        this.mBtnLogin.setOnClickListener(this);
        this.mMobileInput.setPhoneChangeListener(new MobileInputWidget.PhoneChangeListener() {
            {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9253, (short) 1);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 1, this, CellPhoneLoginDialogFragment.this);
                }
            }

            @Override
            public void onPhoneChanged(String mobile) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9253, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, this, mobile);
                    return;
                }
                CellPhoneLoginDialogFragment.this.changeBtnState();
            }
        });
        this.mAuthCodeInput.setListener(new AuthCodeInputWidget.AuthCodeListener() {
            {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9254, (short) 1);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 1, this, CellPhoneLoginDialogFragment.this);
                }
            }

            @Override
            public void onSendCodeClicked() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9254, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, this);
                } else {
                    CellPhoneLoginDialogFragment.this.checkPhoneNum();
                }
            }

            @Override
            public void onCodeChanged(String code) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9254, (short) 3);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 3, this, code);
                } else {
                    CellPhoneLoginDialogFragment.this.changeBtnState();
                }
            }
        });
        // Opens the keyboard on the phone field so typing can start at once.
        showKeyBoard(this.mMobileInput.getEdt());
    }

    /**
     * An invalid number only shows a toast, and no request is sent.
     */
    private void checkPhoneNum() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9258, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
        } else if (this.mMobileInput.isPhoneNumValid()) {
            getAuthCode();
        } else {
            ToastHelper.showShortToastRes(this.mActivity, R.string.loginimpl_module_tip_cellphonenum_illegal_str);
        }
    }

    /**
     * Builds a NewGetTicketRequest with eIdType 1, wxAppid taken from AppInfoProvider's
     * getManufacturer, and the typed phone number as strId. It passes the request as the task tag
     * and binds the task to this fragment's lifecycle.
     */
    private void getAuthCode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9258, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        NewGetTicketRequest request1 = new NewGetTicketRequest();
        request1.eIdType = 1;
        request1.wxAppid = ServiceRegistry.getInstance(AppInfoProvider.class).getManufacturer();
        request1.strId = this.mMobileInput.getPhoneNum();
        HttpEngine.createRequest(JceHttpPostTask.class)
                  .setTag(request1)
                  .setLifecycle(getLifecycle())
                  .setCallback(new BaseRequest.RequestCallback() {
                      {
                          IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9255, (short) 1);
                          if (iPatchRedirector != null) {
                              iPatchRedirector.redirect((short) 1, this, CellPhoneLoginDialogFragment.this);
                          }
                      }

                      @Override
                      public void onSuccess(int taskId, RequestData reqData, ResponseData responseData) {
                          IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9255, (short) 2);
                          if (iPatchRedirector != null) {
                              iPatchRedirector.redirect((short) 2, new Object[]{this, Integer.valueOf(taskId), reqData, responseData});
                              return;
                          }
                          // Three outcomes: a null result shows the network-request error toast;
                          // errCode 0 starts the resend countdown and confirms the send; any other
                          // code shows the server's strErrMsg as it came.
                          NewGetTicketResponse response = (NewGetTicketResponse) responseData.getResult();
                          if (response == null) {
                              ToastHelper.showShortToastRes(CellPhoneLoginDialogFragment.this.mActivity,
                                      R.string.loginimpl_module_login_error_net_request_error_str);
                          } else if (response.errCode == 0) {
                              CellPhoneLoginDialogFragment.this.mAuthCodeInput.startCountDown();
                              ToastHelper.showShortToastRes(CellPhoneLoginDialogFragment.this.mActivity,
                                      R.string.loginimpl_module_login_authcode_send_success_str);
                          } else {
                              ToastHelper.showShortToast(CellPhoneLoginDialogFragment.this.mActivity, response.strErrMsg);
                          }
                      }

                      @Override
                      public void onFailure(int errCode, RequestData reqData, ResponseData responseData,
                                            Throwable t) {
                          IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9255, (short) 3);
                          if (iPatchRedirector != null) {
                              iPatchRedirector.redirect((short) 3, this, Integer.valueOf(errCode),
                                      reqData, responseData, t);
                              return;
                          }
                          // On transport failure the countdown is not started; only a
                          // connection-error toast is shown.
                          t.printStackTrace();
                          ToastHelper.showShortToastRes(CellPhoneLoginDialogFragment.this.mActivity,
                                  R.string.loginimpl_module_login_error_net_connect_error_str);
                      }
                  })
                  .getRequestType();
    }

    /**
     * Enabled only when both checks pass. For example, a valid number with a partly typed code
     * leaves the button disabled until the code is complete.
     */
    private void changeBtnState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9258, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
        } else {
            this.mBtnLogin.setEnabled(this.mMobileInput.isPhoneNumValid() && this.mAuthCodeInput.isAuthCodeComplete());
        }
    }

    @Override
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9258, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, v);
            return;
        }
        // Close cancels the pending login before dismissing. The event collector is told of every
        // click, including ids that neither branch handles.
        int id = v.getId();
        if (id == R.id.mImgClose) {
            LoginManager2.getInstance().cancel();
            dismissAllowingStateLoss();
        } else if (id == R.id.mBtnLogin) {
            doLogin();
        }
        EventCollector.getInstance().onViewClicked(v);
    }

    /**
     * LoginServer gets the host activity, the phone number, the typed code and the fixed arguments
     * 1, true, false and "". Nothing is returned, and this class learns the outcome only through
     * mLoginCallback.
     */
    private void doLogin() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9258, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
        } else {
            LoginServer.getInstance()
                       .loginWithMobile(getActivity(),
                               1,
                               this.mMobileInput.getPhoneNum(),
                               this.mAuthCodeInput.getAuthCode(),
                               true,
                               false,
                               "");
        }
    }

    @Override
    public void onAttach(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9258, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context);
            return;
        }
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        this.mActivity = (Activity) context;
        this.mLayoutInflater = LayoutInflater.from(context);
        // This registration must be matched by the unregister in onDetach, or the observer would
        // outlive the fragment.
        LoginObservable.getInstance().registerObserver(this.mLoginCallback);
    }

    @Override
    public void onDetach() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9258, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        super.onDetach();
        this.mActivity = null;
        // Unregisters the same mLoginCallback instance registered in onAttach; replacing the field
        // in between would leave the first one registered.
        LoginObservable.getInstance().unregisterObserver(this.mLoginCallback);
    }

    /**
     * mLoginCallback is built here, so it already exists when onAttach registers it.
     */
    public CellPhoneLoginDialogFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9258, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        mLoginCallback = new LoginCallback() {
            {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9252, (short) 1);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 1, this, CellPhoneLoginDialogFragment.this);
                }
            }

            @Override
            public void onLogin(LoginType loginType, int errCode, String errMsg) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9252, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, new Object[]{this, loginType, Integer.valueOf(errCode),
                            errMsg});
                    return;
                }
                // Any non-zero errCode is forwarded as a failure and the dialog stays open for
                // another try.
                super.onLogin(loginType, errCode, errMsg);
                if (errCode != 0) {
                    LoginManager2.getInstance().notifyFailed(loginType, errCode, errMsg);
                    return;
                }
                // The success flag must be set before dismissing, or onDismiss would cancel the
                // login that was just reported as successful.
                CellPhoneLoginDialogFragment.this.isLoginSuccess = true;
                LoginManager2.getInstance().notifySuccess(loginType);
                CellPhoneLoginDialogFragment.this.dismissAllowingStateLoss();
            }
        };
    }

    /**
     * The two size arguments go straight into lp.width and lp.height, so they are LayoutParams
     * values, not percentages, whatever their names say.
     */
    private void configWindow(int gravity, int widthMatchPercent, int heightMatchPercent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9258, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4,
                    new Object[]{this,
                            Integer.valueOf(gravity),
                            Integer.valueOf(widthMatchPercent),
                            Integer.valueOf(heightMatchPercent)});
            return;
        }
        // Depends on onAttach having set mActivity.
        WindowManager wm = this.mActivity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        // If there is no WindowManager, dm keeps its zero defaults, so both stored screen sizes
        // become 0.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        this.mScreenHeight = dm.heightPixels;
        this.mScreenWidth = dm.widthPixels;
        // Runs from onCreateView, before DialogFragment installs the returned view as the dialog's
        // content, which requestWindowFeature requires.
        getDialog().requestWindowFeature(1);
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.setGravity(gravity);
        // Clears the decor view's padding so the attributes set below size the window without
        // extra inset.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = widthMatchPercent;
        lp.height = heightMatchPercent;
        dialogWindow.setAttributes(lp);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9258, (short) 3);
        if (redirector != null) {
            return (View) redirector.redirect((short) 3,
                    this,
                    inflater,
                    container,
                    savedInstanceState);
        }
        // configWindow must run before the layout is used as content, because of the
        // window-feature request it makes.
        configWindow(80, -1, -2);
        // Uses the inflater saved in onAttach rather than the parameter. attachToRoot is false
        // because DialogFragment places the returned view itself.
        View contentView = this.mLayoutInflater.inflate(R.layout.loginimpl_module_dialog_mobile_login, container,
                false);
        initViewAndListener(contentView);
        // Routes the dialog's key events to onKey, which is how Back can close the keyboard first.
        getDialog().setOnKeyListener(this);
        // Reports the created view to the event-reporting module's fragment collector.
        FragmentCollector.onAndroidXFragmentViewCreated(this, contentView);
        return contentView;
    }

    /**
     * Public and assigned in the constructor, and shared by the register and unregister calls,
     * which both depend on it being the same object.
     */
    public LoginCallback mLoginCallback;
}
