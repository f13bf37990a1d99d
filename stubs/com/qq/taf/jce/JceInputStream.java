// Stand-in for the TARS/JCE runtime's reader (com.qq.taf.jce, not served): decodes tagged fields of the TARS binary format.
package com.qq.taf.jce;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JceInputStream {

    private ByteBuffer bs;
    private String serverEncoding = "UTF-8";

    /** Tag and type of one field head. */
    public static class HeadData {
        public byte type;
        public int tag;
    }

    public JceInputStream(byte[] bytes) {
        bs = ByteBuffer.wrap(bytes);
    }

    public JceInputStream(byte[] bytes, int pos) {
        bs = ByteBuffer.wrap(bytes);
        bs.position(pos);
    }

    public JceInputStream(ByteBuffer buffer) {
        bs = buffer;
    }

    public void setServerEncoding(String encoding) {
        serverEncoding = encoding;
    }

    private static int readHead(HeadData hd, ByteBuffer bb) {
        byte b = bb.get();
        hd.type = (byte) (b & 0x0F);
        hd.tag = (b & 0xF0) >> 4;
        if (hd.tag == 15) {
            hd.tag = bb.get() & 0xFF;
            return 2;
        }
        return 1;
    }

    public void readHead(HeadData hd) {
        readHead(hd, bs);
    }

    private int peakHead(HeadData hd) {
        return readHead(hd, bs.duplicate());
    }

    private void skip(int n) {
        bs.position(bs.position() + n);
    }

    /**
     * Moves to the head of the field with this tag, skipping lower tags. Stops without consuming at the end of the
     * data, at the end of the enclosing struct, or at a higher tag.
     */
    public boolean skipToTag(int tag) {
        try {
            HeadData hd = new HeadData();
            while (bs.hasRemaining()) {
                int n = peakHead(hd);
                if (hd.type == JceStruct.STRUCT_END) {
                    return false;
                }
                if (tag <= hd.tag) {
                    return tag == hd.tag;
                }
                skip(n);
                skipField(hd.type);
            }
        } catch (RuntimeException e) {
            // Any failure while skipping throws here, such as running out of bytes partway through
            // a field. The library's skipToTag instead catches decode and buffer-underflow errors
            // and returns false, so there a field behind truncated data reads as absent rather
            // than as an error.
            throw new JceDecodeException("skip to tag " + tag + " failed: " + e);
        }
        return false;
    }

    public void skipToStructEnd() {
        HeadData hd = new HeadData();
        do {
            readHead(hd);
            skipField(hd.type);
        } while (hd.type != JceStruct.STRUCT_END);
    }

    private void skipField() {
        HeadData hd = new HeadData();
        readHead(hd);
        skipField(hd.type);
    }

    private void skipField(byte type) {
        switch (type) {
            case JceStruct.BYTE:
                skip(1);
                break;
            case JceStruct.SHORT:
                skip(2);
                break;
            case JceStruct.INT:
            case JceStruct.FLOAT:
                skip(4);
                break;
            case JceStruct.LONG:
            case JceStruct.DOUBLE:
                skip(8);
                break;
            case JceStruct.STRING1:
                skip(bs.get() & 0xFF);
                break;
            case JceStruct.STRING4:
                skip(bs.getInt());
                break;
            case JceStruct.MAP: {
                int size = read(0, 0, true);
                for (int i = 0; i < size * 2; i++) {
                    skipField();
                }
                break;
            }
            case JceStruct.LIST: {
                int size = read(0, 0, true);
                for (int i = 0; i < size; i++) {
                    skipField();
                }
                break;
            }
            case JceStruct.SIMPLE_LIST: {
                HeadData hd = new HeadData();
                readHead(hd);
                if (hd.type != JceStruct.BYTE) {
                    throw new JceDecodeException("skipField with invalid type, type value: " + type + ", " + hd.type);
                }
                skip(read(0, 0, true));
                break;
            }
            case JceStruct.STRUCT_BEGIN:
                skipToStructEnd();
                break;
            case JceStruct.STRUCT_END:
            case JceStruct.ZERO_TAG:
                break;
            default:
                throw new JceDecodeException("invalid type: " + type);
        }
    }

    private HeadData headAt(int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            HeadData hd = new HeadData();
            readHead(hd);
            return hd;
        }
        if (isRequire) {
            throw new JceDecodeException("require field not exist, tag: " + tag);
        }
        return null;
    }

    private static JceDecodeException typeMismatch(HeadData hd) {
        return new JceDecodeException("type mismatch, tag: " + hd.tag + ", type: " + hd.type);
    }

    public boolean read(boolean b, int tag, boolean isRequire) {
        return read((byte) (b ? 1 : 0), tag, isRequire) != 0;
    }

    public byte read(byte c, int tag, boolean isRequire) {
        HeadData hd = headAt(tag, isRequire);
        if (hd == null) {
            return c;
        }
        switch (hd.type) {
            case JceStruct.ZERO_TAG:
                return 0;
            case JceStruct.BYTE:
                return bs.get();
            default:
                throw typeMismatch(hd);
        }
    }

    public short read(short n, int tag, boolean isRequire) {
        HeadData hd = headAt(tag, isRequire);
        if (hd == null) {
            return n;
        }
        switch (hd.type) {
            case JceStruct.ZERO_TAG:
                return 0;
            case JceStruct.BYTE:
                return bs.get();
            case JceStruct.SHORT:
                return bs.getShort();
            default:
                throw typeMismatch(hd);
        }
    }

    public int read(int n, int tag, boolean isRequire) {
        HeadData hd = headAt(tag, isRequire);
        if (hd == null) {
            return n;
        }
        switch (hd.type) {
            case JceStruct.ZERO_TAG:
                return 0;
            case JceStruct.BYTE:
                return bs.get();
            case JceStruct.SHORT:
                return bs.getShort();
            case JceStruct.INT:
                return bs.getInt();
            default:
                throw typeMismatch(hd);
        }
    }

    public long read(long n, int tag, boolean isRequire) {
        HeadData hd = headAt(tag, isRequire);
        if (hd == null) {
            return n;
        }
        switch (hd.type) {
            case JceStruct.ZERO_TAG:
                return 0;
            case JceStruct.BYTE:
                return bs.get();
            case JceStruct.SHORT:
                return bs.getShort();
            case JceStruct.INT:
                return bs.getInt();
            case JceStruct.LONG:
                return bs.getLong();
            default:
                throw typeMismatch(hd);
        }
    }

    public float read(float n, int tag, boolean isRequire) {
        HeadData hd = headAt(tag, isRequire);
        if (hd == null) {
            return n;
        }
        switch (hd.type) {
            case JceStruct.ZERO_TAG:
                return 0;
            case JceStruct.FLOAT:
                return bs.getFloat();
            default:
                throw typeMismatch(hd);
        }
    }

    public double read(double n, int tag, boolean isRequire) {
        HeadData hd = headAt(tag, isRequire);
        if (hd == null) {
            return n;
        }
        switch (hd.type) {
            case JceStruct.ZERO_TAG:
                return 0;
            case JceStruct.FLOAT:
                return bs.getFloat();
            case JceStruct.DOUBLE:
                return bs.getDouble();
            default:
                throw typeMismatch(hd);
        }
    }

    public String readString(int tag, boolean isRequire) {
        HeadData hd = headAt(tag, isRequire);
        if (hd == null) {
            return null;
        }
        int len;
        switch (hd.type) {
            case JceStruct.STRING1:
                len = bs.get() & 0xFF;
                break;
            case JceStruct.STRING4:
                len = bs.getInt();
                if (len < 0 || len > bs.remaining()) {
                    throw new JceDecodeException("string too long: " + len);
                }
                break;
            default:
                throw typeMismatch(hd);
        }
        byte[] ss = new byte[len];
        bs.get(ss);
        try {
            return new String(ss, serverEncoding);
        } catch (UnsupportedEncodingException e) {
            return new String(ss);
        }
    }

    public String read(String s, int tag, boolean isRequire) {
        String r = readString(tag, isRequire);
        return r == null ? s : r;
    }

    public JceStruct read(JceStruct o, int tag, boolean isRequire) {
        HeadData hd = headAt(tag, isRequire);
        if (hd == null) {
            return null;
        }
        if (hd.type != JceStruct.STRUCT_BEGIN) {
            throw typeMismatch(hd);
        }
        JceStruct ref = o.newInit();
        ref.readFrom(this);
        skipToStructEnd();
        return ref;
    }

    public byte[] read(byte[] l, int tag, boolean isRequire) {
        HeadData hd = headAt(tag, isRequire);
        if (hd == null) {
            return null;
        }
        switch (hd.type) {
            case JceStruct.SIMPLE_LIST: {
                HeadData hh = new HeadData();
                readHead(hh);
                if (hh.type != JceStruct.BYTE) {
                    throw typeMismatch(hh);
                }
                int size = read(0, 0, true);
                if (size < 0 || size > bs.remaining()) {
                    throw new JceDecodeException("invalid size, tag: " + tag + ", size: " + size);
                }
                byte[] lr = new byte[size];
                bs.get(lr);
                return lr;
            }
            case JceStruct.LIST: {
                int size = read(0, 0, true);
                if (size < 0) {
                    throw new JceDecodeException("size invalid: " + size);
                }
                byte[] lr = new byte[size];
                for (int i = 0; i < size; i++) {
                    lr[i] = read(lr[0], 0, true);
                }
                return lr;
            }
            default:
                throw typeMismatch(hd);
        }
    }

    /** A map shaped like the prototype m, whose first entry gives the key and value types. */
    public <K, V> HashMap<K, V> readMap(Map<K, V> m, int tag, boolean isRequire) {
        HeadData hd = headAt(tag, isRequire);
        if (hd == null) {
            return null;
        }
        if (hd.type != JceStruct.MAP) {
            throw typeMismatch(hd);
        }
        HashMap<K, V> mr = new HashMap<>();
        int size = read(0, 0, true);
        if (size < 0) {
            throw new JceDecodeException("size invalid: " + size);
        }
        if (size == 0) {
            return mr;
        }
        // An empty or null prototype only throws here when the encoded map has entries. The
        // library returns a new empty map for such a prototype at once, before it looks for the
        // tag, so it leaves the field unread.
        if (m == null || m.isEmpty()) {
            throw new JceDecodeException("map prototype without an entry, tag: " + tag);
        }
        Map.Entry<K, V> en = m.entrySet().iterator().next();
        K mk = en.getKey();
        V mv = en.getValue();
        for (int i = 0; i < size; i++) {
            K k = readElement(mk, 0);
            V v = readElement(mv, 1);
            mr.put(k, v);
        }
        return mr;
    }

    /** A list shaped like the prototype l, whose first element gives the element type. */
    public <T> ArrayList<T> readList(Collection<T> l, int tag, boolean isRequire) {
        HeadData hd = headAt(tag, isRequire);
        if (hd == null) {
            return null;
        }
        if (hd.type != JceStruct.LIST) {
            throw typeMismatch(hd);
        }
        int size = read(0, 0, true);
        if (size < 0) {
            throw new JceDecodeException("size invalid: " + size);
        }
        ArrayList<T> lr = new ArrayList<>(Math.min(size, 1024));
        if (size == 0) {
            return lr;
        }
        // As with maps, an empty or null prototype only throws here when the encoded list has
        // entries. The library returns a new empty list for such a prototype before it looks for
        // the tag, and does not consume the field.
        if (l == null || l.isEmpty()) {
            throw new JceDecodeException("list prototype without an element, tag: " + tag);
        }
        T proto = l.iterator().next();
        for (int i = 0; i < size; i++) {
            lr.add(readElement(proto, 0));
        }
        return lr;
    }

    @SuppressWarnings("unchecked")
    private <T> T readElement(T proto, int tag) {
        return (T) read((Object) proto, tag, true);
    }

    private Object readArray(Object proto, int tag, boolean isRequire) {
        HeadData hd = headAt(tag, isRequire);
        if (hd == null) {
            return null;
        }
        if (hd.type != JceStruct.LIST) {
            throw typeMismatch(hd);
        }
        int size = read(0, 0, true);
        if (size < 0) {
            throw new JceDecodeException("size invalid: " + size);
        }
        Class<?> ct = proto.getClass().getComponentType();
        Object lr = Array.newInstance(ct, size);
        if (size == 0) {
            return lr;
        }
        Object elementProto = Array.getLength(proto) > 0 ? Array.get(proto, 0) : null;
        if (elementProto == null) {
            throw new JceDecodeException("array prototype without an element, tag: " + tag);
        }
        for (int i = 0; i < size; i++) {
            Array.set(lr, i, read(elementProto, 0, true));
        }
        return lr;
    }

    /** Reads a field of the prototype's type: a boxed number, string, map, list, struct or array. */
    public Object read(Object o, int tag, boolean isRequire) {
        if (o instanceof Byte) {
            return Byte.valueOf(read((byte) 0, tag, isRequire));
        } else if (o instanceof Boolean) {
            return Boolean.valueOf(read(false, tag, isRequire));
        } else if (o instanceof Short) {
            return Short.valueOf(read((short) 0, tag, isRequire));
        } else if (o instanceof Integer) {
            return Integer.valueOf(read(0, tag, isRequire));
        } else if (o instanceof Long) {
            return Long.valueOf(read(0L, tag, isRequire));
        } else if (o instanceof Float) {
            return Float.valueOf(read(0f, tag, isRequire));
        } else if (o instanceof Double) {
            return Double.valueOf(read(0d, tag, isRequire));
        } else if (o instanceof String) {
            return readString(tag, isRequire);
        } else if (o instanceof Map) {
            return readMap((Map<?, ?>) o, tag, isRequire);
        } else if (o instanceof List) {
            return readList((List<?>) o, tag, isRequire);
        } else if (o instanceof JceStruct) {
            return read((JceStruct) o, tag, isRequire);
        } else if (o instanceof byte[]) {
            return read((byte[]) o, tag, isRequire);
        } else if (o != null && o.getClass().isArray()) {
            return readArray(o, tag, isRequire);
        }
        throw new JceDecodeException("read object error: unsupported type " + (o == null ? "null" : o.getClass().getName()));
    }
}
