/*
 * Describes one topic tag in published text: an id, a name, an int type, a scheme string and a
 * Range with from/to offsets. The nested Range answers geometry questions about a selection:
 * inclusive containment, whether either endpoint of another span falls strictly inside it,
 * equality in either direction, and which end lies nearer a given offset. Range's methods look up
 * a redirector under 2263 and the tag's under 2264, and each runs its own body only when none is
 * returned. Both classes are Serializable, so a tag keeps its range when serialized.
 */
package com.tencent.videolite.android.business.framework.bean;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

/**
 * 话题 标签类
 */
public class PublishTagBean implements Serializable {

    /**
     * 记录一段文本选区
     */
    public static class Range implements Serializable {

        /**
         * Nothing orders from and to. isEqual treats a reversed pair as equal, while contains and
         * getAnchorPosition compare from as the lower end.
         */
        public int from;
        public int to;

        public Range(int from, int to) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2263, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, new Object[]{this, Integer.valueOf(from), Integer.valueOf(to)});
                return;
            }
            this.from = from;
            this.to = to;
        }

        public boolean contains(int top, int bottom) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2263, (short) 3);
            if (redirector != null) {
                return (Boolean) redirector.redirect((short) 3,
                        new Object[]{this, Integer.valueOf(top), Integer.valueOf(bottom)});
            }
            // Inclusive on both ends. For from=2 and to=8, contains(2, 8) and contains(3, 5) are
            // true, and contains(1, 5) is false.
            if (from <= top && to >= bottom) {
                return true;
            }
            return false;
        }

        public boolean isWrappedBy(int left, int right) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2263, (short) 2);
            if (redirector != null) {
                return (Boolean) redirector.redirect((short) 2,
                        new Object[]{this, Integer.valueOf(left), Integer.valueOf(right)});
            }
            // True when either endpoint lies strictly inside (from, to). For from=2 and to=8, (0,
            // 5) and (5, 20) give true, while (2, 8) and (0, 10) give false because touching or
            // enclosing endpoints do not count.
            if ((left > from && left < to) || (right > from && right < to)) {
                return true;
            }
            return false;
        }

        public boolean isEqual(int from, int to) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2263, (short) 4);
            if (redirector != null) {
                return (Boolean) redirector.redirect((short) 4,
                        new Object[]{this, Integer.valueOf(from), Integer.valueOf(to)});
            }
            // Direction-insensitive: a range 2..8 matches both isEqual(2, 8) and isEqual(8, 2).
            if ((this.from == from && this.to == to)
                || (this.from == to && this.to == from)) {
                return true;
            }
            return false;
        }

        /**
         * 获取选区区间中靠近的一侧，比较左右距离，返回较近的一侧index
         */
        public int getAnchorPosition(int find) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2263, (short) 5);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 5, this, find);
            }
            // Ties go to "to". For from=2 and to=8, find=5 gives distances 3 and 3, so 8 is
            // returned; find=4 gives 2 and 4, so 2 is returned. An offset outside the range picks
            // the end it lies beyond: find=10 gives 8 and -2, so 8 is returned.
            int dis1 = find - from;
            int dis2 = to - find;
            if (dis1 - dis2 >= 0) {
                return to;
            } else {
                return from;
            }
        }
    }

    public String id;
    /**
     * Null until setRange or a direct assignment; the setter stores the caller's Range object
     * itself, so later edits to it show here.
     */
    public Range range;
    public String name;
    /**
     * Plain int with no constants defined in this class, so it is 0 until set.
     */
    public int type;
    public String scheme;

    /**
     * Assigns nothing, so id, name, scheme and range start null and type starts 0.
     */
    public PublishTagBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2264, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public String getId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2264, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return id;
    }

    public void setId(String id) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2264, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, id);
            return;
        }
        this.id = id;
    }

    public Range getRange() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2264, (short) 2);
        if (redirector != null) {
            return (Range) redirector.redirect((short) 2, this);
        }
        return range;
    }

    public void setRange(Range range) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2264, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, range);
            return;
        }
        this.range = range;
    }

    public String getName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2264, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, this);
        }
        return name;
    }

    public void setName(String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2264, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, name);
            return;
        }
        this.name = name;
    }

    public int getType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2264, (short) 8);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 8, this);
        }
        return type;
    }

    public void setType(int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2264, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, type);
            return;
        }
        this.type = type;
    }

    public String getScheme() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2264, (short) 10);
        if (redirector != null) {
            return (String) redirector.redirect((short) 10, this);
        }
        return scheme;
    }

    public void setScheme(String scheme) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2264, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, scheme);
            return;
        }
        this.scheme = scheme;
    }
}
