/*
 * Deflates and inflates whole byte arrays in memory with java.util.zip, handing back the input
 * unchanged whenever the work throws. Each call builds its own Deflater or Inflater and frees its
 * native memory through endDeflater or endInflater in a finally block.
 */
package com.tencent.odk.player.client.util;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/** 消息压缩类 */
public class Compression {

    /** 对内容进行压缩，返回压缩后的数据；压缩失败时返回原数据。 */
    public static byte[] compress(byte[] data) {
        // Starting from the input means a failure returns the original bytes, so the result alone
        // does not show whether compression happened.
        byte[] output = data;
        Deflater compresser = null;
        ByteArrayOutputStream bos = null;
        try {
            compresser = new Deflater();
            compresser.reset();
            compresser.setInput(data);
            // finish() must come before the loop; without it deflate() keeps waiting for more
            // input and finished() never turns true.
            compresser.finish();
            bos = new ByteArrayOutputStream(data.length);
            byte[] buf = new byte[1024];
            while (!compresser.finished()) {
                // Each pass yields at most 1024 bytes, so a 3000-byte result is written in three
                // passes of 1024, 1024 and 952.
                int i = compresser.deflate(buf);
                bos.write(buf, 0, i);
            }
            output = bos.toByteArray();
        } catch (Throwable e) {
            PlayerLog.error("compress", e);
        } finally {
            IoUtils.closeQuietly(bos);
            endDeflater(compresser);
        }
        return output;
    }

    /** 对内容解压缩，返回解压缩后的数据；解压失败时返回原数据。 */
    public static byte[] decompress(byte[] data){
        byte[] output = data;
        Inflater inflater = null;
        ByteArrayOutputStream outputStream = null;
        try {
            inflater = new Inflater();
            inflater.reset();
            inflater.setInput(data);
            outputStream = new ByteArrayOutputStream(data.length);
            byte[] buf = new byte[1024];
            while (!inflater.finished()) {
                int i = inflater.inflate(buf);
                outputStream.write(buf, 0, i);
            }
            output = outputStream.toByteArray();
        } catch (Exception e) {
            // Only Exception is caught here, unlike compress which catches Throwable, so an Error
            // raised while inflating propagates after the finally block runs.
            PlayerLog.error("decompress", e);
        } finally {
            endInflater(inflater);
            IoUtils.closeQuietly(outputStream);
        }
        return output;
    }

    /**
     * end() releases the native zlib memory; null is accepted so finally blocks can call this even
     * when construction failed.
     */
    public static void endInflater(Inflater inflater){
        if (inflater != null) {
            try {
                inflater.end();
            } catch (Throwable throwable) {
                PlayerLog.error("finishInflater", throwable);
            }
        }
    }

    public static void endDeflater(Deflater deflater){
        if (deflater != null) {
            try {
                deflater.end();
            } catch (Throwable throwable) {
                PlayerLog.error("finishDeflater", throwable);
            }
        }
    }
}
