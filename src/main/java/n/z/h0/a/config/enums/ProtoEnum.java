/*
 * Builds a shared static registry of value/label pairs read by reflection from enum-like classes,
 * then looks entries up by number or by label. registerAll and register append one group per
 * class, while replaceAll and replace drop every earlier group first. Each class must declare a
 * static array __values whose elements carry an int __value and a String __T, and an optional
 * prefix string shortens the labels. fromValue and fromName scan the groups in registration order
 * and return the first hit, or null. Every method first offers the call to a redirector and skips
 * its own body when one exists.
 */
package n.z.h0.a.config.enums;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;

public class ProtoEnum {

    /**
     * One inner list per registered class, in call order; it stays null until registerAll or
     * replaceAll creates it, which is why both lookups check for null.
     */
    public static ArrayList<ArrayList<ProtoEnum>> enumGroups;

    public String label;

    public int value;

    public ProtoEnum(int v, String label) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12691, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, v, label);
            return;
        }
        this.label = label;
        this.value = v;
    }

    /**
     * Class i pairs with prefix i, and only the prefix's length is used: prefix "ab" turns a label
     * "abFoo" into "Foo", while "" leaves labels whole. strTrimPosList must be at least as long as
     * enumClassList.
     */
    public static void registerAll(Class[] enumClassList, String[] strTrimPosList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12691, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, enumClassList, strTrimPosList);
            return;
        }
        try {
            for (int index = 0; index < enumClassList.length; index++) {
                Class enumClass = enumClassList[index];
                int strTrimPos = strTrimPosList[index].length();
                ArrayList<ProtoEnum> enumList = new ArrayList<>();
                if (enumGroups == null) {
                    enumGroups = new ArrayList<>();
                }
                // The group is attached before its fields are read, so if reflection or trimming
                // throws, that group stays in enumGroups empty or only partly filled.
                enumGroups.add(enumList);
                // Read the generated enum's value table, numeric values and labels by reflection.
                Field values = enumClass.getDeclaredField("__values");
                values.setAccessible(true);
                Field value = enumClass.getDeclaredField("__value");
                value.setAccessible(true);
                Field title = enumClass.getDeclaredField("__T");
                title.setAccessible(true);
                // get(null) reads __values as a static field; if it were an instance field this
                // would throw and end the loop.
                Object valueArr = values.get(null);
                int count = Array.getLength(valueArr);

                for (int i = 0; i < count; ++i) {
                    Object enumItem = Array.get(valueArr, i);
                    int v = value.getInt(enumItem);
                    String str = (String) title.get(enumItem);
                    // A label shorter than the prefix makes substring throw, which stops this
                    // class and every later one.
                    if (strTrimPos > 0) {
                        str = str.substring(strTrimPos);
                    }
                    enumList.add(new ProtoEnum(v, str));
                }
            }
        } catch (Exception e) {
            // The failure is only printed: classes handled before it stay registered and the
            // caller gets no signal.
            e.printStackTrace();
        }
    }

    public static void replaceAll(Class[] enumClassList, String[] strTrimPosList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12691, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, enumClassList, strTrimPosList);
            return;
        }
        try {
            // Earlier groups are dropped before any class is read, so a failure below can leave
            // the registry emptier than it was before the call.
            enumGroups = new ArrayList<>();

            for (int index = 0; index < enumClassList.length; ++index) {
                Class enumClass = enumClassList[index];
                int strTrimPos = strTrimPosList[index].length();
                ArrayList<ProtoEnum> enumList = new ArrayList<>();
                enumGroups.add(enumList);
                Field values = enumClass.getDeclaredField("__values");
                values.setAccessible(true);
                Field value = enumClass.getDeclaredField("__value");
                value.setAccessible(true);
                Field title = enumClass.getDeclaredField("__T");
                title.setAccessible(true);
                Object valueArr = values.get(null);
                int count = Array.getLength(valueArr);

                for (int i = 0; i < count; ++i) {
                    Object enumItem = Array.get(valueArr, i);
                    int v = value.getInt(enumItem);
                    String str = (String) title.get(enumItem);
                    if (strTrimPos > 0) {
                        str = str.substring(strTrimPos);
                    }

                    enumList.add(new ProtoEnum(v, str));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first item whose value matches, searching groups in registration order; if two
     * classes both register value 1, the one registered first wins. Returns null when nothing
     * matches or nothing is registered.
     */
    public static ProtoEnum fromValue(int value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12691, (short) 5);
        if (redirector != null) {
            return (ProtoEnum) redirector.redirect((short) 5, new Object[]{Integer.valueOf(value)});
        }
        ProtoEnum tItem;
        if (enumGroups != null) {
            for (int i = 0; i < enumGroups.size(); ++i) {
                Iterator iter = enumGroups.get(i).iterator();

                while (iter.hasNext()) {
                    tItem = (ProtoEnum) iter.next();
                    if (tItem.getValue() == value) {
                        return tItem;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Compares against toString(), the label after prefix trimming, with case-sensitive equals; a
     * null name matches nothing and yields null.
     */
    public static ProtoEnum fromName(String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12691, (short) 6);
        if (redirector != null) {
            return (ProtoEnum) redirector.redirect((short) 6, name);
        }
        ProtoEnum tItem;
        if (enumGroups != null) {
            for (int i = 0; i < enumGroups.size(); ++i) {
                Iterator iter = enumGroups.get(i).iterator();

                while (iter.hasNext()) {
                    tItem = (ProtoEnum) iter.next();
                    if (tItem.toString().equals(name)) {
                        return tItem;
                    }
                }
            }
        }

        return null;
    }

    public static void register(Class enumClass) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12691, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, enumClass);
            return;
        }
        // An empty prefix has length 0, so labels stay whole and this class is appended after the
        // existing groups.
        registerAll(new Class[]{enumClass}, new String[]{""});
    }

    public static void replace(Class enumClass) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12691, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, enumClass);
            return;
        }
        // Same as register, except every earlier group is cleared first, so only this class
        // remains.
        replaceAll(new Class[]{enumClass}, new String[]{""});
    }

    public int getValue() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12691, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this);
        }
        return this.value;
    }

    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12691, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, this);
        }
        return this.label;
    }
}
