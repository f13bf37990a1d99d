/*
 * Decodes camera frames with a ZXing MultiFormatReader, turning every second frame 90 degrees
 * first so that barcodes in either orientation can be found over consecutive frames.
 */
package barcode.decode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * "Alternating" just means that it alternates between the original and the rotated
 * source on every other frame before decoding.
 */
public class AlternatingDecoder extends com.journeyapps.barcodescanner.Decoder {
    public int attemptCount = 0;
    public int frameCounter = 0;
    public MultiFormatReader multiReader;

    public AlternatingDecoder(Reader reader) {
        super(reader);
        multiReader = new MultiFormatReader();
    }


    @Override
    public Result decode(LuminanceSource source) {

        // Counts calls so that odd calls (1, 3, ...) decode the frame as given and even calls (2,
        // 4, ...) decode a rotated copy.
        frameCounter++;

        LuminanceSource s = source;

        if (frameCounter % 2 == 0) {
            s = new RotatedLuminanceSource(source);
        }

        BinaryBitmap bb = new BinaryBitmap(new HybridBinarizer(s));

        Result r = null;

        // A failed decode throws; the exception is swallowed so null is returned, and reset runs
        // in every case.
        try {
            r = multiReader.decodeWithState(bb);
        } catch (Exception unused) {

        } finally {
            multiReader.reset();
        }

        return r;
    }
}
