/*
 * Draws text as a black-and-white QR code Bitmap, optionally with a logo pasted over its centre.
 * Both builders encode with zxing at zero margin and pass the result through cropMatrix to trim
 * any padding the encoder added. They then write one ARGB pixel per matrix cell and return null
 * when anything throws. Every method, the constructor included, first asks PatchRedirectCenter for
 * a redirector under group 9531 and a per-method index. When a redirector is returned, it takes
 * the call and its result replaces the local code.
 */
package n.z.h0.a.share;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;

public class QrCodeHelper {
    /**
     * Returns a bitmap whose side is the cropped matrix size, which can be smaller than size, or
     * null when encoding or drawing throws.
     */
    public static Bitmap createQrCode(String content, int size) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9531, (short) 2);
        if (iPatchRedirector != null) {
            return (Bitmap) iPatchRedirector.redirect((short) 2, (Object) content, size);
        }
        Bitmap bitmap = null;
        try {
            HashMap hints = new HashMap();
            // UTF-8 lets non-ASCII text encode, and margin 0 drops the quiet zone so cropMatrix
            // only has the encoder's centring padding to remove.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 0);
            BitMatrix matrix = cropMatrix(new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints));
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        // -16777216 is opaque black (0xFF000000) for set cells, and -1 is opaque
                        // white for clear ones.
                        pixels[(y * height) + x] = -16777216;
                    } else {
                        pixels[(y * height) + x] = -1;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (Throwable ignored) {
        }
        return bitmap;
    }

    /**
     * Gives the same output as createQrCode plus a logo scaled to a fifth of each side and drawn
     * in the middle; a null logo gives a plain code.
     */
    public static Bitmap createQrCodeWithLogo(String content, int size, Bitmap logo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9531, (short) 3);
        Bitmap bitmap = null;
        if (iPatchRedirector != null) {
            return (Bitmap) iPatchRedirector.redirect((short) 3, (Object) content, size, (Object) logo);
        }
        try {
            HashMap hints = new HashMap();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 0);
            // Level M error correction adds redundancy that readers can use to recover modules
            // hidden under the logo.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
            BitMatrix matrix = cropMatrix(new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints));
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int centerX = width / 2;
            int centerY = height / 2;
            int[] pixels = new int[width * height];
            // A cropped matrix under 5 pixels on a side gives a zero target size, so
            // createScaledBitmap throws and the catch returns null.
            Bitmap scaledLogo = logo != null ? Bitmap.createScaledBitmap(logo, width / 5, height / 5, false) : null;
            if (scaledLogo != null) {
                int halfLogoWidth = scaledLogo.getWidth() / 2;
                int halfLogoHeight = scaledLogo.getHeight() / 2;
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        // the logo covers the centre of the code
                        if (x <= centerX - halfLogoWidth || x >= centerX + halfLogoWidth || y <= centerY - halfLogoHeight || y >= centerY + halfLogoHeight) {
                            if (matrix.get(x, y)) {
                                pixels[(y * height) + x] = -16777216;
                            } else {
                                pixels[(y * height) + x] = -1;
                            }
                        } else {
                            pixels[(y * height) + x] = scaledLogo.getPixel((x - centerX) + halfLogoWidth, (y - centerY) + halfLogoHeight);
                        }
                    }
                }
            } else {
                // Without a logo this is the same fill as createQrCode.
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (matrix.get(x, y)) {
                            pixels[(y * height) + x] = -16777216;
                        } else {
                            pixels[(y * height) + x] = -1;
                        }
                    }
                }
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Throwable th) {
            th.printStackTrace();
            return bitmap;
        }
    }

    // Cuts the matrix down to its enclosing rectangle unless it already starts at the origin.
    public static BitMatrix cropMatrix(BitMatrix bitMatrix) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9531, (short) 4);
        if (iPatchRedirector != null) {
            return (BitMatrix) iPatchRedirector.redirect((short) 4, (Object) bitMatrix);
        }
        // zxing returns {left, top, width, height} of the set cells. A matrix that already starts
        // at (0, 0) is returned unchanged, without checking its right or bottom edge.
        int[] enclosingRectangle = bitMatrix.getEnclosingRectangle();
        if (enclosingRectangle[0] == 0 && enclosingRectangle[1] == 0) {
            return bitMatrix;
        }
        // One column and one row beyond the rectangle are kept: rectangle {5, 5, 200, 200} yields
        // a 201 by 201 matrix filled from source cells 5 to 205.
        int width = enclosingRectangle[2] + 1;
        int height = enclosingRectangle[3] + 1;
        BitMatrix cropped = new BitMatrix(width, height);
        // Starts every cell unset, because only set cells are copied below.
        cropped.clear();
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                if (bitMatrix.get(enclosingRectangle[0] + x, enclosingRectangle[1] + y)) {
                    cropped.set(x, y);
                }
            }
        }
        return cropped;
    }

    /**
     * Instances hold no state; the constructor only offers itself to the redirector at index 1.
     */
    public QrCodeHelper() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9531, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }
}
