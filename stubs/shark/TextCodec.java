// Stand-in for the carrier free-data card SDK's log text encoder: Base64 of the bytes.
package shark;

import android.util.Base64;

public final class TextCodec {
    private TextCodec() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
