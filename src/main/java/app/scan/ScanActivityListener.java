package app.scan;

import com.google.zxing.ResultPoint;
import com.tencent.videolite.android.scan.ScanActivity;

import java.util.List;

import camera.barcode.decode.DecodedBarcode;
import camera.barcode.decode.ScanResultCallback;
import camera.barcode.decode.ScanResultCallbackDefaults;

public final class ScanActivityListener implements ScanResultCallback {
    public final ScanActivity scanActivity;

    public ScanActivityListener(ScanActivity scanActivity) {
        this.scanActivity = scanActivity;
    }

    @Override
    public void onResultPoints(List<ResultPoint> resultPoints) {
        // 候选点使用回调接口的默认处理
        ScanResultCallbackDefaults.onResultPoints(this, resultPoints);
    }

    @Override
    public final void onScanResult(DecodedBarcode rawResult) {
        scanActivity.onDecodedBarcode(rawResult);
    }
}
