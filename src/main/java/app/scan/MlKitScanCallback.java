/*
 * Routes ML Kit's result for a still image to ScanActivity. An empty list is logged and the
 * activity is asked to show a retry. Otherwise only the last barcode in the list is used: QR codes
 * go to parseUrl and every other format goes to handleScanResult, both with the raw value. A
 * failure is only logged, so the activity gets no call in that case.
 */
package app.scan;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.scan.ScanActivity;

import java.util.List;

public class MlKitScanCallback implements MlKitBarcodeScanner.ScanCallback {

    public final ScanActivity activity;

    public MlKitScanCallback(ScanActivity activity) {
        this.activity = activity;
        // 热补丁入口：存在补丁时由补丁接管
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9500, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, activity);
        }
    }

    @Override
    public void onSuccess(List<Barcode> barcodes) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9500, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, barcodes);
            return;
        }
        if (barcodes.isEmpty()) {
            LogTools.v("ScanActivity", "相册扫码: 无结果");
            activity.showRetry();
            return;
        }
        // With several codes, list order decides: a list holding a Code 128 then a QR code sends
        // the QR code's raw value to parseUrl.
        Barcode barcode = barcodes.get(barcodes.size() - 1);
        if (barcode.getFormat() == Barcode.FORMAT_QR_CODE) {
            activity.parseUrl((barcodes.get(barcodes.size() - 1)).getRawValue());
        } else {
            activity.handleScanResult((barcodes.get(barcodes.size() - 1)).getRawValue());
        }
    }

    @Override
    public void onFailure(Exception e) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9500, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, e);
            return;
        }
        LogTools.v("ScanActivity", "相册扫码:失败" + e.toString());
    }
}
