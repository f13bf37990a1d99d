package app.ai.digest.markdown;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Writes JCE structs to bytes and reads bytes into a given struct, with UTF-8 strings.
 */
public class JceCodec {
    private static final String CHARSET = "utf-8";

    /**
     * The struct as bytes; null for a null struct or when writing fails.
     */
    public static byte[] encode(JceStruct struct) {
        if (struct == null) {
            return null;
        }
        try {
            JceOutputStream out = new JceOutputStream();
            out.setServerEncoding(CHARSET);
            struct.writeTo(out);
            return out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the bytes into target. False when there is nothing to read or the bytes don't decode.
     */
    public static boolean decode(JceStruct target, byte[] data) {
        if (target == null || data == null || data.length == 0) {
            return false;
        }
        try {
            JceInputStream in = new JceInputStream(data);
            in.setServerEncoding(CHARSET);
            target.readFrom(in);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
