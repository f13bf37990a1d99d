/*
 * Runs the screen that binds a cloud TV device to the signed-in account from a scanned QR code. On
 * creation it shows a confirm-on-TV tip image, reads the scan text from the launching intent and
 * passes it to bindDeviceEnsureLogin. That method asks for login first when needed and then calls
 * bindDevice, which sends the account id, nickname and scan text to CloudDeviceManager. A 200
 * status shows a toast and closes the screen. Any other outcome swaps to a result layout whose
 * retry button opens ScanActivity through activityResultLauncher, and a successful scan feeds back
 * into the same intent-parsing path.
 */
package com.tencent.videolite.android.tvcloud;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.tencent.qqlive.module.cloud.CloudBaseCallback;
import com.tencent.qqlive.modules.login.userinfo.InnerUserAccount;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.account.wrapper.InnerAccount;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.dlna.R;
import com.tencent.videolite.android.scan.ScanActivity;
import com.tencent.videolite.android.tvcloud.view.BindCloudDeviceResultTipView;

import java.util.HashMap;
import java.util.Map;

import app.account.AccountManager;
import app.dialog.SafeClickListener;
import app.ai.digest.markdown.PageReporter2;
import app.module.business.core.cloud.CloudDeviceManager;
import app.image.request.ImageRequestBuilder2;
import login.callback.LoginResultCallback;
import app.config.flags.AppContextHolder;
import app.home.cache.FullScreenHelper;
import n.z.h0.a.v2.report.ReportCenter;

public class BindCloudDeviceResultActivity extends CommonActivity {

    /**
     * Fallback size of the step tip image, used only for its width-to-height ratio when the image
     * fails to load.
     */
    public static final int STEP_TIP_IMG_WIDTH = 1125;
    public static final int STEP_TIP_IMG_HEIGHT = 993;
    public View confirmTipContainerLayout;
    public LiteImageView confirmOnTvTipImgView;
    public View bindResultContainerLayout;
    public BindCloudDeviceResultTipView bindResultTipView;
    public TextView bindResultRetryView;
    public CommonDialog scanCloudDeviceErrorDialog;
    /**
     * Copied from the "from_common_scan" extra on every parse, and null when that extra is absent;
     * only the value "1" changes the success toast text.
     */
    public String fromCommonScan;

    /**
     * Assigned in registerActivityResult, which onCreate calls after init(); goScanQrCode reads it
     * only from a click, so by then it is already set.
     */
    public ActivityResultLauncher activityResultLauncher;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_cloud_device_result);
        FullScreenHelper.getInstance().setTransparentStatusBar(this, 2);
        UIHelper.setPaddingIfChanged(findViewById(R.id.layout_root), -100, UIHelper.getStatusBarHeight(AppContextHolder.getAppContext()), -100, -100);
        // init() starts binding from the launch intent right away, so the views must be found
        // before this call and the launcher registered in onCreate afterwards, before the activity
        // is started.
        init();
        registerActivityResult();
    }

    @Override
    public String getPageId() {
        return "page_cloudplayontv_bind";
    }

    private void init() {
        initViews();
        // A launch intent without extras starts no binding, and the screen stays on the confirm
        // tip.
        getScanResultFromIntent(getIntent());
    }

    private void initViews() {
        findViewById(R.id.back).setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });
        confirmTipContainerLayout = findViewById(R.id.confirm_on_tv_tip_view);
        confirmOnTvTipImgView = findViewById(R.id.scan_bind_step_tip_view);
        bindResultContainerLayout = findViewById(R.id.bind_result_container_layout);
        bindResultTipView = findViewById(R.id.bind_result_tip_view);
        bindResultRetryView = findViewById(R.id.bind_result_retry_view);
        bindResultRetryView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                PageReporter2.reportClick("retry_scan_tv", getPageId());
                goScanQrCode(BindCloudDeviceResultActivity.this);
            }
        });
        // This makes the confirm tip the first visible state, and it also starts loading the tip
        // image.
        setScanBindStepTipView();
    }

    private void goScanQrCode(Activity activity) {
        // Guards against launching a scan from an activity that is closing, where the launcher's
        // result could not be delivered.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Intent intent = new Intent(this, ScanActivity.class);
        Bundle bundle = new Bundle();
        // Marks the scan as coming from this flow; ScanActivity reads the key, and the value is
        // passed through unchanged.
        bundle.putInt("SCAN_FROM_KEY", 10001);
        intent.putExtras(bundle);
        activityResultLauncher.launch(intent);
    }

    private void registerActivityResult() {
        // Registered once per creation; the callback runs only for results of scans launched
        // through this launcher.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result != null) {
                    // -1 is Activity.RESULT_OK; a cancelled scan changes nothing, so the result
                    // layout with its retry button stays visible.
                    if (-1 == result.getResultCode()) {
                        // 扫码成功，切换展示UI
                        showConfirmTipContainerLayout();
                        // 获取扫码结果
                        Intent data = result.getData();
                        getScanResultFromIntent(data);
                    }
                }
            }
        });
    }

    /**
     * 确保已登录后再绑定设备
     *
     * @param scanText 二维码信息
     * @see #getScanResultFromIntent
     */
    private void bindDeviceEnsureLogin(String scanText) {
        if (TextUtils.isEmpty(scanText)) {
            // Empty or missing scan text never reaches the server; the user gets a dialog telling
            // them how to open the binding QR code on the TV.
            showScanCloudDeviceErrorDialog("二维码无效", "请在电视上打开星河电视助手-远程设备绑定-扫描二维码", "知道了");
            return;
        }
        InnerUserAccount userAccount = AccountManager.getInstance().getInnerAccount();
        // A null account or an empty id counts as logged out.
        if (userAccount == null || TextUtils.isEmpty(userAccount.getId())) {
            // 没有登录账号执行登录逻辑
            LoginServer.getInstance()
                    .login(this, "", 0, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                        @Override
                        public void onSuccess(LoginType type) {
                            // Only the success path is handled; if login is abandoned, nothing
                            // happens and the screen stays on the confirm tip.
                            bindDevice(scanText);
                        }
                    });
            return;
        }
        bindDevice(scanText);
    }

    private void bindDevice(String scanText) {
        InnerAccount userAccount = AccountManager.getInstance().getInnerAccount();
        // Checked again because this also runs after the login callback; if the account is still
        // missing, the bind is dropped without feedback.
        if (userAccount == null || TextUtils.isEmpty(userAccount.getId())) {
            return;
        }
        CloudDeviceManager.getInstance().bindDevice(userAccount.getId(), userAccount.getNickName(), scanText,
                new CloudBaseCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        // The manager's success result is read as an Integer status code, which
                        // handleBindResult interprets.
                        Integer statusCode = (Integer) result;
                        handleBindResult(statusCode);
                    }

                    @Override
                    public void onError(int code, String error) {
                        // Posted to the main thread because the callback may arrive off it and the
                        // code below touches views and toasts.
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                // 接口调用失败当做失败处理
                                ToastHelper.showShortToast(getBaseContext(), "设备绑定失败，请重试");
                                showResultTipContainerLayout();
                            }
                        });
                    }

                    // A null status closes the screen directly on the callback's thread without a
                    // toast. Any non-null code other than 200, for example 403, shows the retry
                    // layout, the same as a network error.
                    final void handleBindResult(Integer statusCode) {
                        if (statusCode == null) {
                            finish();
                            return;
                        }
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                if (statusCode == 200) {
                                    // 绑定成功
                                    reportBindSuccessToast();
                                    // "1" marks a bind started from the common scanner, which gets
                                    // a toast about casting instead of the plain bind-confirmed
                                    // message.
                                    if (TextUtils.equals(fromCommonScan, "1")) {
                                        ToastHelper.showShortToast(getBaseContext(), "设备已绑定，播放内容可进行投屏");
                                    } else {
                                        ToastHelper.showShortToast(getBaseContext(), "关联成功，设备已绑定");
                                    }
                                    // Success ends the flow here; no result is set for the caller.
                                    finish();
                                    return;
                                }
                                showResultTipContainerLayout();
                            }
                        });
                    }
                });
    }

    /**
     * The two containers are always toggled together, so exactly one of the confirm tip and the
     * bind result is visible.
     */
    private void showConfirmTipContainerLayout() {
        confirmTipContainerLayout.setVisibility(View.VISIBLE);
        bindResultContainerLayout.setVisibility(View.GONE);
    }

    final void showResultTipContainerLayout() {
        confirmTipContainerLayout.setVisibility(View.GONE);
        bindResultContainerLayout.setVisibility(View.VISIBLE);
        // Every time the result layout appears it records an impression of the retry button,
        // matching the click reported under the same id.
        reportRetryBtn();
    }

    /**
     * 上报绑定成功提示的曝光
     */
    final void reportBindSuccessToast() {
        Map<String, Object> properties = new HashMap<>();
        Map<String, Object> udfKv = new HashMap<>();
        // The event id sits in a nested "udf_kv" map, and the common report parameters are merged
        // at the top level.
        udfKv.put("eid", "toast_cloud_bind_success");
        properties.put("udf_kv", udfKv);
        Map<String, String> commonParams = ReportCenter.getReportProvider().getCommonParams();
        // putAll runs after udf_kv is inserted, so a common parameter with the same key would
        // replace it.
        properties.putAll(commonParams);
        MTAReport.reportWithKeyValues("imp", properties, "");
    }

    private void reportRetryBtn() {
        PageReporter2.reportImpression("retry_scan_tv", getPageId());
    }

    private void setScanBindStepTipView() {
        showConfirmTipContainerLayout();
        // The URI is built with the "res" scheme and the drawable's resource id as its path, so
        // the image loader reads a local resource and no network fetch is needed.
        Uri uri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.cloud_device_bind_tip)).build();
        // MATRIX scaling on the loaded image keeps its pixels unscaled until the view's height is
        // set from its ratio; the placeholder and error drawable are stretched with FIT_XY
        // instead.
        ImageRequestBuilder2.create().loadUriWithScale(confirmOnTvTipImgView, uri, ImageView.ScaleType.MATRIX)
                .setError(R.drawable.cloud_device_scan_step_tip, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.cloud_device_scan_step_tip, ImageView.ScaleType.FIT_XY)
                .setListener(new ImageRequestBuilder2.ImageLoadListener() {
                    @Override
                    public void onStart(String url, ImageRequestBuilder2.ImageLoadRequest request) {

                    }

                    @Override
                    public void onSuccess(String url, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult result, Bitmap bitmap) {

                        // The loader's callback is posted to the main thread because it resizes a
                        // view.
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                if (result == null) {
                                    return;
                                } else {
                                    // The decoded sample size gives the real aspect ratio, so the
                                    // view's height follows whichever image actually loaded.
                                    updateScanBindStepTipViewWH(result.getSampleWidth(), result.getSampleHeight());
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(String url, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult result) {
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                // On failure the error drawable is shown, and the fixed 1125x993
                                // ratio sizes the view.
                                updateScanBindStepTipViewWH(STEP_TIP_IMG_WIDTH, STEP_TIP_IMG_HEIGHT);
                            }
                        });
                    }
                }).execute();
    }

    // 按图片宽高比调整提示图的高度
    final void updateScanBindStepTipViewWH(int width, int height) {
        if (confirmOnTvTipImgView != null) {
            // The larger of the measured width and the screen width is used, because the measured
            // width may still be 0 before layout. Example: screen 1080, image 1125x993 gives scale
            // 1080/1125 = 0.96.
            double scale = Math.max(confirmOnTvTipImgView.getMeasuredWidth(), UIHelper.getContextScreenWidth(this)) / (double) width;
            // Continuing the example, 0.96 × 993 = 953.28, which truncates to 953 px.
            int itemHeight = (int) (scale * height);
            UIHelper.setLayoutSize(confirmOnTvTipImgView, -100, itemHeight);
        }
    }

    private void getScanResultFromIntent(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            // A missing key yields null, and bindDeviceEnsureLogin turns null into the invalid-QR
            // dialog.
            String scanText = extras.getString("scan_qr_code_result", null);
            fromCommonScan = extras.getString("from_common_scan", null);
            bindDeviceEnsureLogin(scanText);
        }
    }

    private void showScanCloudDeviceErrorDialog(String title, String content, String buttonText) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // An earlier dialog still on screen is dismissed first so that repeated invalid scans do
        // not stack dialogs.
        if (scanCloudDeviceErrorDialog != null && scanCloudDeviceErrorDialog.isShowing()) {
            scanCloudDeviceErrorDialog.dismiss();
        }
        // The dialog returned by show() is kept so the next call can find and dismiss it; -2 is
        // DialogInterface.BUTTON_NEGATIVE, the single button.
        scanCloudDeviceErrorDialog = new CommonDialog.Builder(BindCloudDeviceResultActivity.this)
                .setPriority(6)
                .setContentText(title)
                .setMessage(content)
                .setContentGravity(1)
                .setButtonBackgroundColor(-2, R.color.color_d7000f)
                .setButton(-2, buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setCanceledOnTouchOutside(true).show();
    }

}
