/*
 * Builds an AlternatingDecoder, first setting the caller's decode hints on a new
 * MultiFormatReader.
 */
package barcode.decode;

import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;

import java.util.EnumMap;
import java.util.Map;

import com.journeyapps.barcodescanner.DefaultDecoderFactory;

/**
 * A factory for the alternating decoder.
 */
public class AlternatingDecoderFactory extends DefaultDecoderFactory {


    @Override
    public com.journeyapps.barcodescanner.Decoder createDecoder(Map<DecodeHintType, ?> hints) {
        // Copies the hint entries into a new EnumMap keyed by DecodeHintType before they are
        // handed to the reader.
        Map<DecodeHintType, Object> combinedHints = new EnumMap<DecodeHintType, Object>(
                DecodeHintType.class);
        combinedHints.putAll(hints);

        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(combinedHints);
        return new AlternatingDecoder(reader);
    }
}
