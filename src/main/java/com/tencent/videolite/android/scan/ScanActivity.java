/*
 * Turns one decoded code into one action and then finishes. Camera scans run through a BarcodeView
 * in single-decode mode with a ScanActivityListener. A gallery picture is decoded to a bitmap and
 * handed to MlKitBarcodeScanner with an MlKitScanCallback. onDecodedBarcode sends QR text to
 * parseUrl, other codes to handleScanResult and empty results to showRetry, which restarts the
 * camera. The scanFrom value read at creation decides whether text is returned to the caller or
 * acted on here.
 */
package com.tencent.videolite.android.scan;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.pelvania.tvclould.manager.CCTVCloudDVManager;
import com.pelvania.tvclould.param.ScanBean;
import com.pelvania.tvclould.result.BaseCallback;
import com.pelvania.yangshipin.app.androidp.framework.databinding.ActivityScanBinding;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.account.wrapper.InnerAccount;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.tvcloud.BindCloudDeviceResultActivity;

import java.io.InputStream;

import app.account.AccountManager;
import app.eventbus.index.log.api.LogHelper;
import app.scan.MlKitBarcodeScanner;
import app.scan.MlKitScanCallback;
import app.scan.ScanActivityListener;
import app.scan.ScanReporter;
import app.scan.ScanUtil;
import barcode.decode.AlternatingDecoderFactory;

/**
 * Camera QR / barcode scanner (also decodes a picture from the gallery). Opened by the bind-device
 * pages with "SCAN_FROM_KEY" = 10001 it returns the text as "scan_qr_code_result"; otherwise it
 * opens links and schemes, hands a TV device code to the cloud binding, and shows other text.
 */
public class ScanActivity extends CommonActivity {
    public static final String TAG = "ScanActivity";
    public static final String SCAN_FROM_KEY = "SCAN_FROM_KEY";
    /**
     * Value of SCAN_FROM_KEY that makes parseUrl return the text to the caller instead of acting
     * on it.
     */
    public static final int SCAN_FROM_BIND_DEVICE = 10001;
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_GALLERY = 2;

    public ActivityScanBinding binding;
    public BarcodeView barcodeView;
    /**
     * 0 when the intent has no extras or no SCAN_FROM_KEY, which means the normal mode that acts
     * on the result.
     */
    public int scanFrom;
    /**
     * The last non-empty QR text given to parseUrl, kept so a failed device lookup can fall back
     * to showing it.
     */
    public String lastResult;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            scanFrom = extras.getInt(SCAN_FROM_KEY, 0);
        }
        // The camera view is created in code, gets its decoder factory, and is then added to the
        // layout's container.
        barcodeView = new BarcodeView(this);
        barcodeView.setDecoderFactory(new AlternatingDecoderFactory());
        binding.barcodeViewContainer.addView(barcodeView);
        binding.ivScanReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                EventCollector.getInstance().onViewClicked(view);
            }
        });
        binding.btnOpenPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityCompat.requestPermissions(ScanActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
                EventCollector.getInstance().onViewClicked(view);
            }
        });
        binding.btnOpenGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_GALLERY);
                EventCollector.getInstance().onViewClicked(view);
            }
        });
        // Asked on first creation; until it is granted, startScan in onResume shows the permission
        // panel.
        if (!hasCameraPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    public boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onResume() {
        super.onResume();
        startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        barcodeView.pause();
    }

    public void startScan() {
        boolean granted = hasCameraPermission();
        // Without the permission only the panel with the open-permission button shows, and the
        // camera is not started.
        binding.flOpenPermit.setVisibility(granted ? View.GONE : View.VISIBLE);
        binding.scanLoading.setVisibility(View.GONE);
        if (granted) {
            barcodeView.resume();
            // decodeSingle stops after one result, so each new scan, such as the one from
            // showRetry, must call startScan again.
            barcodeView.decodeSingle(new ScanActivityListener(this));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            // Granted or denied, startScan refreshes the panel and starts the camera only when
            // allowed.
            startScan();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, a cancelled pick and a result without a picture URI.
        if (requestCode != REQUEST_GALLERY || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap bitmap = null;
        // The stream is closed by try-with-resources. A read error leaves bitmap null, and so does
        // a file BitmapFactory cannot decode.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            LogTools.v(TAG, "相册扫码: 读图失败 " + e);
        }
        if (bitmap == null) {
            showRetry();
            return;
        }
        // The loading view stays until parseUrl, handleScanResult or showRetry hides it.
        binding.scanLoading.setVisibility(View.VISIBLE);
        MlKitBarcodeScanner.scanBarcodes(bitmap, new MlKitScanCallback(this));
    }

    /** Camera result (ScanActivityListener). */
    public void onDecodedBarcode(BarcodeResult result) {
        if (result == null || TextUtils.isEmpty(result.getText())) {
            showRetry();
            return;
        }
        // Only QR text is tried as a link, a scheme or a device code; any other format, such as a
        // product barcode, goes to handleScanResult.
        if (result.getBarcodeFormat() == com.google.zxing.BarcodeFormat.QR_CODE) {
            parseUrl(result.getText());
        } else {
            handleScanResult(result.getText());
        }
    }

    public void showRetry() {
        binding.scanLoading.setVisibility(View.GONE);
        // Reports the failure as "no_result", tells the user, and then restarts the single-shot
        // decode.
        ScanReporter.reportScanError("no_result");
        ToastHelper.showShortToast(this, "未识别到二维码，请重试");
        startScan();
    }

    /** A QR code's text: returned to the bind page, opened as link/scheme, or sent as a TV device code. */
    public void parseUrl(String url) {
        binding.scanLoading.setVisibility(View.GONE);
        if (TextUtils.isEmpty(url)) {
            showRetry();
            return;
        }
        // Saved before any branch, so onDeviceScanError can still show this text.
        lastResult = url;
        ScanReporter.reportScanSuccess(url);
        // Bind-device callers get the raw text back whatever it is, and none of the checks below
        // runs.
        if (scanFrom == SCAN_FROM_BIND_DEVICE) {
            Intent data = new Intent();
            data.putExtra("scan_qr_code_result", url);
            setResult(RESULT_OK, data);
            finish();
            return;
        }
        // The scheme check runs before the http check, so a URL that ScanUtil.isAppScheme accepts
        // never reaches openUrl.
        if (ScanUtil.isAppScheme(url)) {
            ScanUtil.handleSchemeUrl(this, url);
            finish();
            return;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            ScanUtil.openUrl(this, url);
            finish();
            return;
        }
        InnerAccount account = AccountManager.getInstance().getInnerAccount();
        // Signed in means an account with a non-empty id; otherwise an empty id and an empty
        // nickname are sent.
        boolean loggedIn = account != null && !TextUtils.isEmpty(account.getId());
        CCTVCloudDVManager.getInstance().qrCodeScanned(loggedIn ? account.getId() : "", url,
                loggedIn ? account.getNickName() : "", new DeviceScanCallback(loggedIn, url));
    }

    /** Text of a barcode (or a QR code that is no link): shown on the result page. */
    public void handleScanResult(String text) {
        binding.scanLoading.setVisibility(View.GONE);
        if (TextUtils.isEmpty(text)) {
            showRetry();
            return;
        }
        // In bind-device mode the text is returned through parseUrl, and parseUrl does not call
        // back here in that mode, so the two do not loop.
        if (scanFrom == SCAN_FROM_BIND_DEVICE) {
            parseUrl(text);
            return;
        }
        Intent intent = new Intent(this, ScanBarcodeResultActivity.class);
        intent.putExtra("code_result", text);
        startActivity(intent);
        finish();
    }

    /** The cloud did not take the code as a device code: it is shown as plain text. */
    public void onDeviceScanError(int code) {
        LogTools.v(TAG, "deviceQrScanned onError " + code);
        // Falls back to the saved text; if none was saved, handleScanResult treats it as empty and
        // retries.
        handleScanResult(lastResult);
    }

    /** A TV device code scanned while signed in: the bind page binds it. */
    public void onDeviceScanned(String uuid) {
        Intent intent = new Intent(this, BindCloudDeviceResultActivity.class);
        intent.putExtra("scan_qr_code_result", uuid);
        intent.putExtra("from_common_scan", "1");
        startActivity(intent);
        finish();
    }

    /** A device code scanned while signed out: shown as plain text. */
    public void onDeviceScanNotBound(String text) {
        handleScanResult(text);
    }

    /** Answer of the device QR scan request, posted back to the main thread. */
    public class DeviceScanCallback implements BaseCallback<ScanBean> {
        public final boolean success;
        public final String message;

        public DeviceScanCallback(boolean success, String message) {
            this.success = success;
            this.message = message;
        }

        public void deviceQrScanned(ScanBean data) {
            LogHelper.logDebug("TVCloudModule", "deviceQrScanned onSuccess " + data.getQrcode_state() + " | " + data.isScan_result());
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    // The branch depends only on the signed-in flag; the ScanBean's state and
                    // result are logged but not used.
                    if (success) {
                        onDeviceScanned(message);
                    } else {
                        onDeviceScanNotBound(message);
                    }
                }
            });
        }

        @Override
        public void onError(final int code, String message) {
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    onDeviceScanError(code);
                }
            });
        }

        @Override
        public void onSuccess(ScanBean data) {
            deviceQrScanned(data);
        }
    }
}
