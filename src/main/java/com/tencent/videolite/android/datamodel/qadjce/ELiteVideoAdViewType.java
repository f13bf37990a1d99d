/*
 * Enum-like type with one constant, EnumONAAdFeedImagePoster, which holds the number 1024 and its
 * name. The static block creates the __values registry, and the constructor fills it slot by slot.
 * The two convert methods then search that registry, one by number and one by name. Every method
 * first asks PatchRedirectCenter for a redirector and, if it gets one, hands the whole call to it
 * instead of running its own body.
 */
package com.tencent.videolite.android.datamodel.qadjce;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public final class ELiteVideoAdViewType implements Serializable {

    /**
     * True when the JVM does not want assertions for this class; it decides whether a failed
     * convert returns null or throws AssertionError.
     */
    private static final boolean assertionsDisabled;


    public static final ELiteVideoAdViewType EnumONAAdFeedImagePoster;


    public static final int _EnumONAAdFeedImagePoster = 1024;
    /**
     * Registry of the constants, indexed by the index argument passed to the constructor; the
     * static block sizes it to 1, so only index 0 is valid.
     */
    public static ELiteVideoAdViewType[] __values;
    public String __T;
    public int __value;
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12692, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
            assertionsDisabled = false;
            EnumONAAdFeedImagePoster = null;
        } else {
            assertionsDisabled = !ELiteVideoAdViewType.class.desiredAssertionStatus();
            // The array must exist before any constant is built, because the constructor stores
            // each new instance into it.
            __values = new ELiteVideoAdViewType[1];
            EnumONAAdFeedImagePoster = new ELiteVideoAdViewType(0, 1024, "EnumONAAdFeedImagePoster");
        }
    }

    /**
     * Linear search by numeric value: convert(1024) returns EnumONAAdFeedImagePoster, while any
     * other number, such as 5, runs through the loop without a match.
     */
    public static ELiteVideoAdViewType convert(int value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12692, (short) 1);
        int index = 0;
        if (redirector != null) {
            return (ELiteVideoAdViewType) redirector.redirect((short) 1, new Object[]{Integer.valueOf(value)});
        }
        while (true) {
            if (index >= __values.length) {
                break;
            } else if (__values[index].value() == value) {
                return __values[index];
            } else {
                index++;
            }
        }
        // Input that matches nothing yields null when assertions are off and AssertionError when
        // they are on.
        if (assertionsDisabled) {
            return null;
        }
        throw new AssertionError();
    }

    /**
     * The constructor is public, so each call overwrites the registry slot at index; an index
     * outside __values throws ArrayIndexOutOfBoundsException.
     */
    public ELiteVideoAdViewType(int index, int value, String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12692, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, Integer.valueOf(index), Integer.valueOf(value), name});
            return;
        }
        this.__T = new String();
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12692, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return this.__T;
    }


    public int value() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12692, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        return this.__value;
    }

    /**
     * Compares against toString(), which is the stored name, using case-sensitive equals; a null
     * name matches nothing, because equals(null) is false.
     */
    public static ELiteVideoAdViewType convert(String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12692, (short) 2);
        if (redirector != null) {
            return (ELiteVideoAdViewType) redirector.redirect((short) 2, name);
        }
        int index = 0;
        while (true) {
            if (index >= __values.length) {
                break;
            } else if (__values[index].toString().equals(name)) {
                return __values[index];
            } else {
                index++;
            }
        }
        if (assertionsDisabled) {
            return null;
        }
        throw new AssertionError();
    }
}
