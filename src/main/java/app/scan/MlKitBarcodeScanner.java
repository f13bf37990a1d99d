/*
 * Decodes barcodes in a still bitmap with ML Kit. scanBarcodes first fits the image within
 * 1500x1500 through scaleBitmap, wraps it as an InputImage with zero rotation, and starts an
 * asynchronous scan whose outcome reaches the caller's ScanCallback. Each method and the
 * constructor first ask PatchRedirectCenter for a replacement keyed by class id and method index,
 * and a returned redirector runs in place of the body.
 */
package app.scan;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.List;

public class MlKitBarcodeScanner {

    public static final String TAG = "MLKitQRCodeScanner";

    /**
     * Returns as soon as the scan is started, and the outcome arrives later on onSuccess or
     * onFailure through the task listeners. The bitmap parameter is rebound to the scaled copy, so
     * ML Kit works on that copy rather than the caller's bitmap.
     */
    public static void scanBarcodes(Bitmap bitmap, ScanCallback callback) {
        // 热补丁入口：存在补丁时由补丁代替执行
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9490, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, bitmap, callback);
            return;
        }

        // 按比例缩放到 1500x1500 以内
        bitmap = scaleBitmap(bitmap, 1500, 1500);

        // 创建InputImage对象
        InputImage image = InputImage.fromBitmap(bitmap, 0);

        // 使用所有格式扫描条形码
        BarcodeScannerOptions options = new BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS).build();

        // 创建条形码扫描器
        BarcodeScanner scanner = BarcodeScanning.getClient(options);

        // 开始扫描
        scanner.process(image)
                .addOnSuccessListener(callback::onSuccess)
                .addOnFailureListener(callback::onFailure);
    }

    public interface ScanCallback {
        void onSuccess(List<Barcode> barcodes);
        void onFailure(Exception e);
    }


    /**
     * One factor scales both axes so the aspect ratio holds: 3000x2000 into 1500x1500 gives 0.5
     * and 0.75, the smaller 0.5 wins, and the result is 1500x1000. Factors above 1 enlarge, so
     * 500x400 becomes 1500x1200.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9490, (short) 2);
        if (redirector != null) {
            return (Bitmap) redirector.redirect((short) 2,
                    new Object[]{bitmap, Integer.valueOf(maxWidth), Integer.valueOf(maxHeight)});
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float scaleWidth = ((float) maxWidth) / width;
        float scaleHeight = ((float) maxHeight) / height;
        float scale = Math.min(scaleWidth, scaleHeight);

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    public MlKitBarcodeScanner() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9490, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
