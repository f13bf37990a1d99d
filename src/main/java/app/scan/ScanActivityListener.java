/*
 * Bridges the camera scanner's BarcodeCallback to ScanActivity: each decoded result goes straight
 * to onDecodedBarcode, while candidate result points keep the interface's default handling. Unlike
 * the other scan classes here, it has no patch redirector checks.
 */
package app.scan;

import com.google.zxing.ResultPoint;
import com.tencent.videolite.android.scan.ScanActivity;

import java.util.List;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeCallback;

public final class ScanActivityListener implements BarcodeCallback {
    public final ScanActivity scanActivity;

    public ScanActivityListener(ScanActivity scanActivity) {
        this.scanActivity = scanActivity;
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
        // 候选点使用回调接口的默认处理
        BarcodeCallback.super.possibleResultPoints(resultPoints);
    }

    @Override
    public final void barcodeResult(BarcodeResult rawResult) {
        scanActivity.onDecodedBarcode(rawResult);
    }
}
