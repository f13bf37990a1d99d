// Stand-in for the carrier network SDK's payload compressor (zlib deflate).
package shark;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

public final class Compressor {
    private Compressor() {
    }

    public static byte[] compress(byte[] data) {
        if (data == null) {
            return null;
        }
        Deflater deflater = new Deflater();
        try {
            deflater.setInput(data);
            deflater.finish();
            ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
            byte[] buf = new byte[1024];
            while (!deflater.finished()) {
                int n = deflater.deflate(buf);
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            deflater.end();
        }
    }
}
