/*
 * Drives a screen for binding a phone number to the logged-in account. The phone and auth-code
 * widgets report each edit to changeBtnState, which enables the confirm button only when both
 * inputs are valid. Tapping send code validates the number and requests a code, and tapping
 * confirm verifies the code. Each server call is a JceHttpPostTask built with the request object
 * as its tag and the activity lifecycle, and its result is handled in an anonymous callback.
 * Successful checks do not bind directly: they post a BindCellphoneEventWrapper on the default
 * EventBus, which onMsgEvent receives on the main thread and routes to binding, a reverse phone
 * lookup or the tip dialog, with registration spanning onCreate to onDestroy.
 */
package com.tencent.videolite.android.loginimpl.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.activity.TitleBarActivity;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.datamodel.AccountRead.CheckBindReadForwardRequest;
import com.tencent.videolite.android.datamodel.AccountRead.CheckBindReadForwardResponse;
import com.tencent.videolite.android.datamodel.AccountRead.CheckBindReadReverseRequest;
import com.tencent.videolite.android.datamodel.AccountRead.CheckBindReadReverseResponse;
import com.tencent.videolite.android.datamodel.AccountRead.CommInfo;
import com.tencent.videolite.android.datamodel.AccountRead.FIELD_TYPE;
import com.tencent.videolite.android.datamodel.AccountRead.Field;
import com.tencent.videolite.android.datamodel.AccountRead.KeyInfo;
import com.tencent.videolite.android.datamodel.CAccountLoginPro.NewGetTicketResponse;
import com.tencent.videolite.android.datamodel.CAccountWritePro.BindCellphoneRequest;
import com.tencent.videolite.android.datamodel.CAccountWritePro.BindCellphoneResponse;
import com.tencent.videolite.android.datamodel.CAccountWritePro.STField;
import com.tencent.videolite.android.datamodel.authCodeManage.CheckCodeRequest;
import com.tencent.videolite.android.datamodel.authCodeManage.CheckCodeResponse;
import com.tencent.videolite.android.datamodel.authCodeManage.GetCodeRequest;
import com.tencent.videolite.android.loginimpl.event.BindCellphoneEventType;
import com.tencent.videolite.android.loginimpl.widget.AuthCodeInputWidget;
import com.tencent.videolite.android.loginimpl.widget.MobileInputWidget;

import java.util.ArrayList;

import app.dlna.AppInfoProvider;
import app.dlna.ServiceRegistry;
import app.login.event.BindCellphoneEventWrapper;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestActivity extends TitleBarActivity implements View.OnClickListener {

    /**
     * These views are bound in initViewAndListener and stay null until onCreate has run it, so
     * listeners and requests that read them assume onCreate has completed.
     */
    public MobileInputWidget mMobileInput;
    public AuthCodeInputWidget mAuthCodeInput;
    public Button mBtnLogin;
    public Button mBtnJump;
    /**
     * The confirmation dialog is built once in initViewAndListener and reused by
     * showBindTipDialog. Its positive button only dismisses it, while its negative button starts
     * bindCellphone.
     */
    public CommonDialog mTipDialog;

    @Override
    public String getPageName() {
        return "";
    }

    @Override
    public boolean isNeedTitleBar() {
        return true;
    }

    /**
     * The base activity inflates this layout, which must contain views with every id looked up in
     * initViewAndListener.
     */
    @Override
    public int getLayoutId() {
        return R.layout.loginimpl_module_activity_bind_moblie;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id: the confirm button verifies the code and the skip button
        // closes the page. Any other id falls through to reporting only.
        int i = v.getId();
        if (i == R.id.mBtnLogin) {
            checkAuthCode();

        } else if (i == R.id.mBtnJump) {
            exitPage();
        }
        // This runs after the branch for every click, so the collector sees each tap whichever
        // button it was.
        EventCollector.getInstance().onViewClicked(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration comes after the views are wired, so onMsgEvent, which calls into mTipDialog
        // and mMobileInput, never runs against unset fields.
        super.onCreate(savedInstanceState);
        initViewAndListener();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register in onCreate. Without it, the default bus
        // would keep a reference to the finished activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    private void initViewAndListener() {
        mMobileInput = (MobileInputWidget) findViewById(R.id.mMobileInput);
        mAuthCodeInput = (AuthCodeInputWidget) findViewById(R.id.mAuthCodeInput);
        mBtnLogin = (Button) findViewById(R.id.mBtnLogin);
        mBtnJump = (Button) findViewById(R.id.mBtnJump);

        // Both input listeners re-evaluate the button on every edit, so its enabled state tracks
        // the current phone and code rather than the state at the last click.
        mMobileInput.setPhoneChangeListener(new MobileInputWidget.PhoneChangeListener() {

            @Override
            public void onPhoneChanged(String phone) {
                changeBtnState();
            }
        });

        mAuthCodeInput.setListener(new AuthCodeInputWidget.AuthCodeListener() {

            @Override
            public void onCodeChanged(String code) {
                changeBtnState();
            }

            // The send-code tap is routed through checkPhoneNum, so an invalid number shows a
            // toast instead of reaching getAuthCode.
            @Override
            public void onSendCodeClicked() {
                checkPhoneNum();
            }
        });

        mBtnLogin.setOnClickListener(this);
        mBtnJump.setOnClickListener(this);

        // The message warns about unbinding and binding. Only the negative button proceeds, and it
        // calls bindCellphone directly rather than going through the event bus.
        mTipDialog = new CommonDialog.Builder(this)
                .setMessage(getString(R.string.loginimpl_module_login_unbind_and_bind_cellphone_dialog_tip))
                .setButton(DialogInterface.BUTTON_POSITIVE, R.string.loginimpl_module_login_cancle_str, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mTipDialog.dismiss();
                    }
                })
                .setButton(DialogInterface.BUTTON_NEGATIVE, R.string.loginimpl_module_confirm_str, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        bindCellphone();
                    }
                })
                .create();
    }

    /**
     * For example, a valid phone with an incomplete code gives true && false, so the button stays
     * disabled; both conditions must hold to enable it.
     */
    private void changeBtnState() {
        mBtnLogin.setEnabled(mMobileInput.isPhoneNumValid() && mAuthCodeInput.isAuthCodeComplete());
    }

    /**
     * Sends the entered number, with the manufacturer string from AppInfoProvider as app_id. The
     * countdown on the code widget starts only when the server answers errCode 0, so a rejected
     * request does not start it.
     */
    private void getAuthCode() {
        GetCodeRequest request = new GetCodeRequest();
        request.app_id = ServiceRegistry.getInstance(AppInfoProvider.class).getManufacturer();
        request.id = mMobileInput.getPhoneNum();
        HttpEngine
                .createRequest(JceHttpPostTask.class)
                .setTag(request)
                .setLifecycle(getLifecycle())
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int request, RequestData requestData, ResponseData responseData) {
                        NewGetTicketResponse response = (NewGetTicketResponse) responseData.getResult();

                        // A null result is reported as a network error and nothing else happens. A
                        // non-zero errCode shows the server's own message instead.
                        if (response == null) {
                            ToastHelper.h(TestActivity.this, R.string.loginimpl_module_login_error_net_request_error_str);
                            return;
                        }
                        if (response.errCode == 0) {
                            mAuthCodeInput.startCountDown();
                            ToastHelper.h(TestActivity.this, R.string.loginimpl_module_login_authcode_send_success_str);
                        } else {
                            ToastHelper.showShortToast(TestActivity.this, response.strErrMsg);
                        }
                    }

                    @Override
                    public void onFailure(int request, RequestData requestData, ResponseData responseData, Throwable err) {
                        // Transport failures are only printed: the user sees no toast and the
                        // countdown is not started.
                        err.printStackTrace();
                    }
                })
                .execute();
    }


    /**
     * Verifies the entered code for the entered number. On success it does not bind here but posts
     * BIND_CELLPHONE, which comes back through onMsgEvent on the main thread to bindCellphone. A
     * null result or a non-zero error_code stops with a toast.
     */
    private void checkAuthCode() {
        CheckCodeRequest request = new CheckCodeRequest();
        request.id = mMobileInput.getPhoneNum();
        request.code = mAuthCodeInput.getAuthCode();
        HttpEngine
                .createRequest(JceHttpPostTask.class)
                .setTag(request)
                .setLifecycle(getLifecycle())
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int request, RequestData requestData, ResponseData responseData) {
                        super.onSuccess(request, requestData, responseData);

                        CheckCodeResponse response = (CheckCodeResponse) responseData.getResult();
                        if (response == null) {
                            ToastHelper.h(TestActivity.this, R.string.loginimpl_module_login_error_net_request_error_str);
                            return;
                        }
                        if (response.error_code != 0) {
                            ToastHelper.showShortToast(TestActivity.this, response.error_msg);
                            return;
                        }
                        // This is posted on the default bus, so every registered subscriber of
                        // BindCellphoneEventWrapper receives it, not just this activity.
                        EventBus.getDefault().post(new BindCellphoneEventWrapper(BindCellphoneEventType.BIND_CELLPHONE));
                    }

                    @Override
                    public void onFailure(int request, RequestData requestData, ResponseData responseData, Throwable err) {
                        super.onFailure(request, requestData, responseData, err);
                        CheckCodeResponse response = (CheckCodeResponse) responseData.getResult();
                    }
                })
                .execute();
    }


    /**
     * Binds the entered number to the current user. The user id must be a decimal string that fits
     * in a long, otherwise Long.parseLong throws before any request is built. The number travels
     * in an STField with eSType 4, and success is judged solely by iErrCode being 0.
     */
    private void bindCellphone() {
        BindCellphoneRequest request = new BindCellphoneRequest();
        request.lVUid = Long.parseLong(LoginServer.getInstance().getUserId());
        STField stField = new STField();
        stField.eSType = 4;
        stField.strValue = mMobileInput.getPhoneNum();
        request.stField = stField;

        HttpEngine
                .createRequest(JceHttpPostTask.class)
                .setTag(request)
                .setLifecycle(getLifecycle())
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int request, RequestData requestData, ResponseData responseData) {
                        super.onSuccess(request, requestData, responseData);

                        BindCellphoneResponse response = (BindCellphoneResponse) responseData.getResult();
                        if (response.iErrCode == 0) {
                            ToastHelper.showShortToast(TestActivity.this, "绑定成功");
                        } else {
                            ToastHelper.showShortToast(TestActivity.this, "绑定失败，请重试");
                        }
                    }

                    @Override
                    public void onFailure(int request, RequestData requestData, ResponseData responseData, Throwable err) {
                        super.onFailure(request, requestData, responseData, err);
                    }
                })
                .execute();
    }

    /**
     * Asks which fields are bound to the current user id, requesting only the phone field type. If
     * the server marks the phone as bound, it posts SHOW_DIALOG so the user confirms in
     * mTipDialog; otherwise it posts BIND_CELLPHONE to bind straight away. The CommInfo values
     * match those sent in checkPhoneNumState.
     */
    private void checkUidCellPhoneBindState() {
        CheckBindReadForwardRequest request = new CheckBindReadForwardRequest();

        CommInfo commInfo = new CommInfo();
        commInfo.wVersion = 1;
        commInfo.strAppid = String.valueOf(5000);
        commInfo.strSubAppid = String.valueOf(6002);

        KeyInfo keyInfo = new KeyInfo();
        keyInfo.strKey = LoginServer.getInstance().getUserId();
        // A one-element list limits the query to ST_PHONE, the same key later read from
        // mapFieldBind.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(FIELD_TYPE.ST_PHONE.value());
        keyInfo.vecFieldType = list;


        request.stCommInfo = commInfo;
        request.stKey = keyInfo;

        HttpEngine
                .createRequest(JceHttpPostTask.class)
                .setTag(request)
                .setLifecycle(getLifecycle())
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int request, RequestData requestData, ResponseData responseData) {
                        CheckBindReadForwardResponse response = (CheckBindReadForwardResponse) responseData.getResult();
                        if (response.mapFieldBind.get(FIELD_TYPE.ST_PHONE.value())) {
                            EventBus.getDefault().post(new BindCellphoneEventWrapper(BindCellphoneEventType.SHOW_DIALOG));
                        } else {
                            EventBus.getDefault().post(new BindCellphoneEventWrapper(BindCellphoneEventType.BIND_CELLPHONE));
                        }
                        super.onSuccess(request, requestData, responseData);
                    }

                    @Override
                    public void onFailure(int request, RequestData requestData, ResponseData responseData, Throwable err) {
                        super.onFailure(request, requestData, responseData, err);
                    }
                })
                .execute();
    }

    /**
     * Gates the send-code action: only a number the widget reports as valid leads to getAuthCode.
     */
    private void checkPhoneNum() {
        if (mMobileInput.isPhoneNumValid()) {
            getAuthCode();
        } else {
            ToastHelper.h(this, R.string.loginimpl_module_tip_cellphonenum_illegal_str);
        }
    }


    /**
     * Looks up by phone number rather than by user, sending the number as a Field with iType 7. A
     * null result shows a toast; otherwise iType is read from the response.
     */
    private void checkPhoneNumState() {
        CheckBindReadReverseRequest request = new CheckBindReadReverseRequest();

        CommInfo commInfo = new CommInfo();
        commInfo.wVersion = 1;
        commInfo.strAppid = String.valueOf(5000);
        commInfo.strSubAppid = String.valueOf(6002);

        Field field = new Field();
        field.iType = 7;
        field.strValue = mMobileInput.getPhoneNum();
        request.stCommInfo = commInfo;
        request.stField = field;

        HttpEngine
                .createRequest(JceHttpPostTask.class)
                .setTag(request)
                .setLifecycle(getLifecycle())
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int request, RequestData requestData, ResponseData responseData) {
                        super.onSuccess(request, requestData, responseData);

                        CheckBindReadReverseResponse response = (CheckBindReadReverseResponse) responseData.getResult();
                        if (response == null) {
                            ToastHelper.showShortToast(TestActivity.this, "请求失败");
                            return;
                        }
                        int iType = response.iType;
                    }

                    @Override
                    public void onFailure(int request, RequestData requestData, ResponseData responseData, Throwable err) {
                        super.onFailure(request, requestData, responseData, err);
                    }
                })
                .execute();
    }

    /**
     * The isShowing check keeps repeated SHOW_DIALOG events from calling show on a dialog that is
     * already visible.
     */
    private void showBindTipDialog() {
        if (!mTipDialog.isShowing()) {
            mTipDialog.show();
        }
    }

    /**
     * MAIN thread mode makes this handler run on the UI thread, so the dialog and input widgets
     * can be touched even when the event is posted from a network callback thread. Event types not
     * listed in the switch are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(BindCellphoneEventWrapper wrapper){
        switch (wrapper.eventType){
            case BIND_CELLPHONE:
                bindCellphone();
                break;
            case CHECK_PHONENUM_STATE:
                checkPhoneNumState();
                break;
            case SHOW_DIALOG:
                showBindTipDialog();
                break;
        }
    }

    /**
     * Closes the screen without verifying or binding anything.
     */
    private void exitPage(){
        finish();
    }
}
