/*
 * Gzip-compresses and decompresses whole byte arrays in memory, copying through a 4096-byte
 * buffer. Null or empty input gives null, and so does any IOException during the copy. All three
 * streams are closed in finally, and errors while closing are ignored.
 */
package com.tencent.qqlive.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressUtils {

    public static final String TAG = "CompressUtils";

    public static byte[] decompressGZIP(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        ByteArrayInputStream in = new ByteArrayInputStream(bytes);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPInputStream gzip = null;
        try {
            // The constructor reads the gzip header at once, so input that is not gzip fails here
            // and returns null.
            gzip = new GZIPInputStream(in);
            byte[] buffer = new byte[4096];
            int offset = -1;
            // Stops when read returns -1 at the end of the stream; truncated or corrupt data
            // throws and yields null.
            while ((offset = gzip.read(buffer)) > 0) {
                out.write(buffer, 0, offset);
            }
            out.flush();
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            try {
                in.close();
                out.close();
                if (gzip != null) {
                    gzip.close();
                }
            } catch (IOException e) {}
        }
    }

    public static byte[] compressGZIP(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        ByteArrayInputStream in = new ByteArrayInputStream(bytes);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = null;
        try {
            gzip = new GZIPOutputStream(out);
            byte[] buffer = new byte[4096];
            int offset = -1;
            while ((offset = in.read(buffer)) > 0) {
                gzip.write(buffer, 0, offset);
            }
            // finish writes the gzip trailer into out; without it, toByteArray would return a
            // stream with no trailer.
            gzip.finish();
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            try {
                in.close();
                out.close();
                if (gzip != null) {
                    gzip.close();
                }
            } catch (IOException e) {
            }
        }
    }
}
