package barcode.decode;

import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;

import java.util.EnumMap;
import java.util.Map;

import n.s.a.p_2;

/**
 * A factory for the alternating decoder.
 */
public class AlternatingDecoderFactory extends p_2 {


    @Override
    public n.s.a.l_2 a(Map<DecodeHintType, ?> hints) {
        // The hints are copied into a new map, so the reader never holds the caller's map. A null
        // map throws here.
        Map<DecodeHintType, Object> combinedHints = new EnumMap<DecodeHintType, Object>(
                DecodeHintType.class);
        combinedHints.putAll(hints);

        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(combinedHints);
        return new AlternatingDecoder(reader);
    }
}
