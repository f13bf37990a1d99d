package start;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Test host only: Fresco's JPEG transcoder (resize and turn a JPEG before it is decoded) runs in
 * its own native libraries, which are built for Android devices and don't load on the JVM that
 * Robolectric runs on; here the photo is decoded, scaled by numerator/8, turned and encoded again
 * with the platform's bitmap codecs (real ones under @GraphicsMode(NATIVE)).
 */
@Implements(className = "com.facebook.imagepipeline.nativecode.NativeJpegTranscoder")
public class ShadowNativeJpegTranscoder {

    @Implementation
    protected static void nativeTranscodeJpeg(InputStream in, OutputStream out, int rotationAngle, int scaleNumerator, int quality) {
        Matrix matrix = new Matrix();
        matrix.setRotate(rotationAngle);
        transcode(in, out, matrix, scaleNumerator, quality);
    }

    /** EXIF orientations: 2 mirrored, 3 turned 180°, 4 flipped, 5 transposed, 6 turned 90°, 7 transversed, 8 turned 270°. */
    @Implementation
    protected static void nativeTranscodeJpegWithExifOrientation(InputStream in, OutputStream out, int exifOrientation, int scaleNumerator, int quality) {
        Matrix matrix = new Matrix();
        matrix.setRotate(exifOrientation == 3 ? 180 : exifOrientation == 8 || exifOrientation == 7 ? 270 : exifOrientation >= 5 ? 90 : 0);
        if (exifOrientation == 2 || exifOrientation == 4 || exifOrientation == 5 || exifOrientation == 7) {
            matrix.postScale(exifOrientation == 4 ? 1 : -1, exifOrientation == 4 ? -1 : 1);
        }
        transcode(in, out, matrix, scaleNumerator, quality);
    }

    private static void transcode(InputStream in, OutputStream out, Matrix matrix, int scaleNumerator, int quality) {
        Bitmap photo = BitmapFactory.decodeStream(in);
        matrix.postScale(scaleNumerator / 8f, scaleNumerator / 8f);
        Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true)
                .compress(Bitmap.CompressFormat.JPEG, quality, out);
    }

    /** The transcoder's libraries: nothing to load here. */
    @Implements(className = "com.facebook.imagepipeline.nativecode.NativeJpegTranscoderSoLoader")
    public static class SoLoader {

        @Implementation
        protected static void ensure() {
        }
    }
}
