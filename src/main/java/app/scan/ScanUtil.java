/*
 * Helpers for acting on scanned content. decodeBarcodes finds the barcodes it can in a bitmap with
 * ZXing, and retries once on a rotated copy when the first pass finds none. isAppScheme and
 * isDownloadScheme classify a decoded string by prefix. handleSchemeUrl dispatches the string's
 * "url" query parameter as an Action, and openUrl dispatches the string itself, each reporting a
 * scan success with that value first. Every method and the constructor defer to a patch when the
 * redirector returns one.
 */
package app.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.ArrayMap;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basicapi.utils.BitmapUtil;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.route2.ActionUtils;

public class ScanUtil {

    public static final String TAG = "ScanUtil";
    /**
     * Both prefixes are matched with a case-sensitive startsWith by isDownloadScheme and
     * isAppScheme.
     */
    public static final String DOWNLOAD_URL_PREFIX = "https://download.app.example/?url=";
    public static final String APP_SCHEME = "zalnetia://pelvania.com";

    //生成Result[]
    public static Result[] decodeBarcodes(Bitmap bitmap) {
        // 热补丁入口：存在补丁时由补丁代替执行
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9506, (short) 2);
        if (redirector != null) {
            return (Result[]) redirector.redirect((short) 2, bitmap);
        }
        // One ARGB int per pixel, filled row by row with a stride equal to the width; a 1500x1000
        // bitmap needs 1,500,000 ints.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // HybridBinarizer turns luminance into black and white by thresholding local blocks, which
        // copes with uneven lighting better than one global threshold.
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        MultiFormatReader reader = new MultiFormatReader();
        // The wrapper lets decodeMultiple return several codes from one image instead of only the
        // first one the reader finds.
        GenericMultipleBarcodeReader multiReader = new GenericMultipleBarcodeReader(reader);
        Map<DecodeHintType, Object> hints = new HashMap<>();
        // Sixteen formats are listed and stored, together with TRY_HARDER, on the
        // MultiFormatReader before decoding.
        List<BarcodeFormat> barcodeFormats = new ArrayList();
        barcodeFormats.add(BarcodeFormat.QR_CODE);
        barcodeFormats.add(BarcodeFormat.CODABAR);
        barcodeFormats.add(BarcodeFormat.CODE_39);
        barcodeFormats.add(BarcodeFormat.CODE_93);
        barcodeFormats.add(BarcodeFormat.CODE_128);
        barcodeFormats.add(BarcodeFormat.DATA_MATRIX);
        barcodeFormats.add(BarcodeFormat.EAN_8);
        barcodeFormats.add(BarcodeFormat.EAN_13);
        barcodeFormats.add(BarcodeFormat.ITF);
        barcodeFormats.add(BarcodeFormat.MAXICODE);
        barcodeFormats.add(BarcodeFormat.PDF_417);
        barcodeFormats.add(BarcodeFormat.RSS_14);
        barcodeFormats.add(BarcodeFormat.RSS_EXPANDED);
        barcodeFormats.add(BarcodeFormat.UPC_A);
        barcodeFormats.add(BarcodeFormat.UPC_E);
        barcodeFormats.add(BarcodeFormat.UPC_EAN_EXTENSION);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, barcodeFormats);
        reader.setHints(hints);
        // Starting with an empty array means a NotFoundException on the first pass leaves length
        // 0, which is what triggers the rotated retry below.
        Result[] decodeResults = new Result[0];
        try {
            decodeResults = multiReader.decodeMultiple(binaryBitmap);
        } catch (NotFoundException e) {
            LogTools.v(TAG, "无法识别");
        }

        try {
            // The rotated pass runs only when the first pass found nothing; if it also throws
            // NotFoundException, the empty array is returned, so no match shows as length 0.
            if (decodeResults.length == 0) {
                Bitmap newBitmap = BitmapUtil.rotate90(bitmap);
                int[] pixels90 = new int[newBitmap.getWidth() * newBitmap.getHeight()];
                newBitmap.getPixels(pixels90, 0, newBitmap.getWidth(), 0, 0, newBitmap.getWidth(), newBitmap.getHeight());
                RGBLuminanceSource source90 = new RGBLuminanceSource(newBitmap.getWidth(), newBitmap.getHeight(), pixels90);
                BinaryBitmap binaryBitmap90 = new BinaryBitmap(new HybridBinarizer(source90));
                decodeResults = multiReader.decodeMultiple(binaryBitmap90);
            }
        } catch (NotFoundException e) {
            LogTools.v(TAG, "旋转90无法识别");
        }

        return decodeResults;
    }

    //转换一个Url中的所有参数生成Map结构
    public static Map<String, String> parseQueryParams(String uriString) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9506, (short) 5);
        if (redirector != null) {
            return (Map<String, String>) redirector.redirect((short) 5, uriString);
        }
        // Each distinct name maps to its first value, decoded: "?x=1&x=2&y=a%20b" gives x=1 and
        // y="a b". Android's getQueryParameterNames throws UnsupportedOperationException on an
        // opaque URI, one whose part after the scheme does not start with a slash.
        Uri uri = Uri.parse(uriString);
        Map<String, String> params = new ArrayMap<>();
        for (String paramName : uri.getQueryParameterNames()) {
            String paramValue = uri.getQueryParameter(paramName);
            params.put(paramName, paramValue);
        }

        return params;
    }

    /**
     * The success report is sent before the Action is dispatched, and it carries the same
     * unmodified string as the Action's url.
     */
    public static void openUrl(Context context, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9506, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, context, url);
            return;
        }
        Action action = new Action();
        action.url = url;
        ScanReporter.reportScanSuccess(url);
        ActionUtils.dispatchAction(context, action);
    }

    public static void handleSchemeUrl(Context activity, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9506, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, activity, url);
            return;
        }
        Map<String, String> params = parseQueryParams(url);
        if (params.containsKey("url")) {
            String url1 = params.get("url");
            Action action = new Action();
            action.url = url1;
            ScanReporter.reportScanSuccess(url1);
            ActionUtils.dispatchAction(activity, action);
        } else {
            ToastHelper.showShortToastRes(activity, R.string.scheme_not_found_error);
        }

    }

    public static boolean isAppScheme(String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9506, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, url);
        }
        // A null url throws NullPointerException here, and there is no trimming, so leading spaces
        // make the match fail.
        return url.startsWith(APP_SCHEME);
    }

    public static boolean isDownloadScheme(String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9506, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, url);
        }
        return url.startsWith(DOWNLOAD_URL_PREFIX);
    }

    /**
     * Instances hold no state; the constructor only forwards to a patch when one exists.
     */
    public ScanUtil() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9506, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

}
