// Stand-in for the TARS/JCE runtime's writer (com.qq.taf.jce, not served): encodes tagged fields in the TARS binary format.
package com.qq.taf.jce;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public class JceOutputStream {

    private byte[] buf;
    private int len;
    private String serverEncoding = "UTF-8";

    public JceOutputStream() {
        this(128);
    }

    public JceOutputStream(int capacity) {
        buf = new byte[Math.max(capacity, 16)];
    }

    public void setServerEncoding(String encoding) {
        serverEncoding = encoding;
    }

    public byte[] toByteArray() {
        return Arrays.copyOf(buf, len);
    }

    private void reserve(int n) {
        if (len + n > buf.length) {
            buf = Arrays.copyOf(buf, Math.max(buf.length * 2, len + n));
        }
    }

    private void put(int b) {
        reserve(1);
        buf[len++] = (byte) b;
    }

    private void putShort(int v) {
        put(v >> 8);
        put(v);
    }

    private void putInt(int v) {
        putShort(v >> 16);
        putShort(v);
    }

    private void putLong(long v) {
        putInt((int) (v >> 32));
        putInt((int) v);
    }

    private void putBytes(byte[] b) {
        reserve(b.length);
        System.arraycopy(b, 0, buf, len, b.length);
        len += b.length;
    }

    /** Head of a field: tag and type in one byte for tags below 15, else 0xF0|type followed by the tag. */
    public void writeHead(byte type, int tag) {
        // A negative tag throws here. The library rejects only tags above 255, and a negative tag
        // there falls into the one-byte branch.
        if (tag < 0 || tag > 255) {
            throw new JceEncodeException("tag out of range: " + tag);
        }
        if (tag < 15) {
            put((tag << 4) | type);
        } else {
            put(0xF0 | type);
            put(tag);
        }
    }

    public void write(boolean b, int tag) {
        write((byte) (b ? 1 : 0), tag);
    }

    public void write(byte b, int tag) {
        if (b == 0) {
            writeHead(JceStruct.ZERO_TAG, tag);
        } else {
            writeHead(JceStruct.BYTE, tag);
            put(b);
        }
    }

    public void write(short s, int tag) {
        if (s >= Byte.MIN_VALUE && s <= Byte.MAX_VALUE) {
            write((byte) s, tag);
        } else {
            writeHead(JceStruct.SHORT, tag);
            putShort(s);
        }
    }

    public void write(int i, int tag) {
        if (i >= Short.MIN_VALUE && i <= Short.MAX_VALUE) {
            write((short) i, tag);
        } else {
            writeHead(JceStruct.INT, tag);
            putInt(i);
        }
    }

    public void write(long l, int tag) {
        if (l >= Integer.MIN_VALUE && l <= Integer.MAX_VALUE) {
            write((int) l, tag);
        } else {
            writeHead(JceStruct.LONG, tag);
            putLong(l);
        }
    }

    public void write(float f, int tag) {
        writeHead(JceStruct.FLOAT, tag);
        putInt(Float.floatToIntBits(f));
    }

    public void write(double d, int tag) {
        writeHead(JceStruct.DOUBLE, tag);
        putLong(Double.doubleToLongBits(d));
    }

    public void write(String s, int tag) {
        byte[] bytes;
        try {
            bytes = s.getBytes(serverEncoding);
        } catch (UnsupportedEncodingException e) {
            // An unsupported encoding throws here. The library falls back to the platform default
            // charset, as JceInputStream.readString does when decoding.
            throw new JceEncodeException("unsupported encoding " + serverEncoding);
        }
        if (bytes.length > 255) {
            writeHead(JceStruct.STRING4, tag);
            putInt(bytes.length);
        } else {
            writeHead(JceStruct.STRING1, tag);
            put(bytes.length);
        }
        putBytes(bytes);
    }

    public <K, V> void write(Map<K, V> m, int tag) {
        writeHead(JceStruct.MAP, tag);
        write(m == null ? 0 : m.size(), 0);
        if (m != null) {
            for (Map.Entry<K, V> e : m.entrySet()) {
                write(e.getKey(), 0);
                write(e.getValue(), 1);
            }
        }
    }

    public <T> void write(Collection<T> c, int tag) {
        writeHead(JceStruct.LIST, tag);
        write(c == null ? 0 : c.size(), 0);
        if (c != null) {
            for (T e : c) {
                write(e, 0);
            }
        }
    }

    public void write(JceStruct o, int tag) {
        writeHead(JceStruct.STRUCT_BEGIN, tag);
        o.writeTo(this);
        writeHead(JceStruct.STRUCT_END, 0);
    }

    public void write(byte[] b, int tag) {
        writeHead(JceStruct.SIMPLE_LIST, tag);
        writeHead(JceStruct.BYTE, 0);
        write(b.length, 0);
        putBytes(b);
    }

    /** Any other array: a list of its elements, each under tag 0. */
    private void writeArray(Object array, int tag) {
        int n = Array.getLength(array);
        writeHead(JceStruct.LIST, tag);
        write(n, 0);
        for (int i = 0; i < n; i++) {
            write(Array.get(array, i), 0);
        }
    }

    public void write(Object o, int tag) {
        if (o instanceof Byte) {
            write(((Byte) o).byteValue(), tag);
        } else if (o instanceof Boolean) {
            write(((Boolean) o).booleanValue(), tag);
        } else if (o instanceof Short) {
            write(((Short) o).shortValue(), tag);
        } else if (o instanceof Integer) {
            write(((Integer) o).intValue(), tag);
        } else if (o instanceof Long) {
            write(((Long) o).longValue(), tag);
        } else if (o instanceof Float) {
            write(((Float) o).floatValue(), tag);
        } else if (o instanceof Double) {
            write(((Double) o).doubleValue(), tag);
        } else if (o instanceof String) {
            write((String) o, tag);
        } else if (o instanceof Map) {
            write((Map<?, ?>) o, tag);
        } else if (o instanceof Collection) {
            write((Collection<?>) o, tag);
        } else if (o instanceof JceStruct) {
            write((JceStruct) o, tag);
        } else if (o instanceof byte[]) {
            write((byte[]) o, tag);
        } else if (o != null && o.getClass().isArray()) {
            writeArray(o, tag);
        } else {
            throw new JceEncodeException("write object error: unsupported type " + (o == null ? "null" : o.getClass().getName()));
        }
    }
}
