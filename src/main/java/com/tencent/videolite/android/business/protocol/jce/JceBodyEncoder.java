package com.tencent.videolite.android.business.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.lang.reflect.Field;

/**
 * Encodes JCE bodies to bytes and decodes bytes to JCE bodies of a given class, with UTF-8
 * strings. Decoding gives null when the bytes are missing or don't decode.
 */
public class JceBodyEncoder {
    private static final String CHARSET = "utf-8";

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

    public static <T extends JceStruct> T decode(byte[] data, Class<T> clazz) {
        if (data == null || data.length == 0 || clazz == null) {
            return null;
        }
        try {
            T struct = clazz.newInstance();
            JceInputStream in = new JceInputStream(data);
            in.setServerEncoding(CHARSET);
            struct.readFrom(in);
            return struct;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T extends JceStruct> T parse(byte[] data, Class<T> clazz) {
        return decode(data, clazz);
    }

    /**
     * Decodes the command (head and body) of a JCE response.
     */
    public static <T extends JceStruct> T decodeCommand(byte[] data, Class<T> clazz) {
        return decode(data, clazz);
    }

    /**
     * Decodes a body into the struct class of the given name, loaded through classLoader (or this
     * class's loader when null). Null when the class is not a JCE struct or the bytes don't decode.
     */
    @SuppressWarnings("unchecked")
    public static JceStruct unpackStruct(String className, byte[] data, ClassLoader classLoader) {
        try {
            ClassLoader loader = classLoader != null ? classLoader : JceBodyEncoder.class.getClassLoader();
            Class<?> clazz = Class.forName(className, true, loader);
            if (!JceStruct.class.isAssignableFrom(clazz)) {
                return null;
            }
            return decode(data, (Class<? extends JceStruct>) clazz);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The business code a response body carries in its errCode field (0 when it has none).
     */
    public static long computeBodyCode(JceStruct body) {
        if (body == null) {
            return 0L;
        }
        try {
            Field field = body.getClass().getField("errCode");
            Object value = field.get(body);
            return value instanceof Number ? ((Number) value).longValue() : 0L;
        } catch (NoSuchFieldException e) {
            return 0L;
        } catch (IllegalAccessException e) {
            return 0L;
        }
    }
}
