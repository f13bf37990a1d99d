// Stand-in for the TARS/JCE runtime's struct printer (com.qq.taf.jce, not served): writes fields as readable text.
package com.qq.taf.jce;

public final class JceDisplayer {
    private final StringBuilder sb;
    private final int level;

    public JceDisplayer(StringBuilder sb, int level) {
        this.sb = sb;
        this.level = level;
    }

    private void prefix(String fieldName) {
        for (int i = 0; i < level; i++) {
            sb.append('\t');
        }
        if (fieldName != null) {
            sb.append(fieldName).append(": ");
        }
    }

    private JceDisplayer line(String fieldName, Object value) {
        prefix(fieldName);
        sb.append(value).append('\n');
        return this;
    }

    private JceDisplayer simple(Object value, boolean last) {
        sb.append(value);
        if (!last) {
            sb.append('|');
        }
        return this;
    }

    private static String hex(byte[] b) {
        if (b == null) {
            return "null";
        }
        StringBuilder h = new StringBuilder(b.length * 2);
        for (byte x : b) {
            h.append(String.format("%02X", x & 0xff));
        }
        return h.toString();
    }

    public JceDisplayer display(boolean b, String fieldName) {
        return line(fieldName, b ? 'T' : 'F');
    }

    public JceDisplayer display(int n, String fieldName) {
        return line(fieldName, n);
    }

    public JceDisplayer display(String s, String fieldName) {
        return line(fieldName, s);
    }

    public JceDisplayer display(byte[] b, String fieldName) {
        return line(fieldName, b == null ? "null" : b.length + ", " + hex(b));
    }

    public JceDisplayer displaySimple(boolean b, boolean last) {
        return simple(b ? 'T' : 'F', last);
    }

    public JceDisplayer displaySimple(int n, boolean last) {
        return simple(n, last);
    }

    public JceDisplayer displaySimple(String s, boolean last) {
        return simple(s, last);
    }

    public JceDisplayer displaySimple(byte[] b, boolean last) {
        return simple(hex(b), last);
    }
}
