/*
 * Defines a fixed, enum-like set of named scene constants, each pairing an int value with a
 * display name. The static initializer allocates __values and then builds each constant, and each
 * constructor registers itself in __values at its index. That order is required because the
 * constructor writes into the array. convert maps an int or a name back to a constant by scanning
 * __values, while value and toString expose the pair. Every method first checks
 * PatchRedirectCenter for a redirector.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public final class DisplayPositionScene implements Serializable {
    public static final int _BottomCommunityNav = 4;
    public static final int _BottomHomeNav = 1;
    public static final int _BottomLiveNav = 3;
    public static final int _BottomMyNav = 5;
    public static final int _BottomTVNav = 2;
    public static final int _Live = 6;
    public static final int _Unknown = 0;
    /**
     * True when assertions are disabled for this class. It decides whether an unmatched convert
     * returns null or throws AssertionError.
     */
    private static final boolean $assertionsOff;
    /**
     * Lookup table filled by the constructor. Its length must cover every index used, so adding a
     * constant means enlarging the array in the static initializer.
     */
    public static DisplayPositionScene __values[];
    public static final DisplayPositionScene BottomCommunityNav;
    public static final DisplayPositionScene BottomHomeNav;
    public static final DisplayPositionScene BottomLiveNav;
    public static final DisplayPositionScene BottomMyNav;
    public static final DisplayPositionScene BottomTVNav;
    public static final DisplayPositionScene Live;
    public static final DisplayPositionScene Unknown;
    public String __T;
    public int __value;

    /**
     * index chooses the slot in __values, and value is what value() returns. The two are equal for
     * every constant here, but convert(int) matches on value, not on index.
     */
    public DisplayPositionScene(int index,int value,String s)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13307, (short) 5);
        if(redirector != null)
        {
            redirector.redirect((short) 5, new Object[] {this, Integer.valueOf(index), Integer.valueOf(value), s});
            return;
        }
        __T = new String();
        __T = s;
        __value = value;
        // An index at or beyond the array length throws ArrayIndexOutOfBoundsException. A repeated
        // index silently replaces the earlier constant in that slot.
        __values[index] = this;
    }

    public int value()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13307, (short) 3);
        if(redirector != null)
            return ((Integer)redirector.redirect((short) 3, this)).intValue();
        else
            return __value;
    }

    public String toString()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13307, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }

        return __T;
    }

    public static DisplayPositionScene convert(int val)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13307, (short) 1);
        if(redirector != null)
            return (DisplayPositionScene)redirector.redirect((short) 1, new Object[] {
                Integer.valueOf(val)
            });
        // Linear scan by value: convert(6) returns Live, while convert(7) finds no match and falls
        // through.
        for(int i = 0; i < __values.length; i++)
            if(__values[i].value() == val)
                return __values[i];

        // With assertions disabled, the usual default, an unknown value yields null, so callers
        // must handle null. When assertions are enabled it throws instead.
        if(!$assertionsOff)
            throw new AssertionError();
        else
            return null;
    }

    public static DisplayPositionScene convert(String val)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13307, (short) 2);
        if(redirector != null)
            return (DisplayPositionScene)redirector.redirect((short) 2, val);
        // Matches the display name with case-sensitive equals. convert("Live") finds Live, but
        // "live" or null matches nothing and falls through to the same null-or-AssertionError
        // rule.
        for(int i = 0; i < __values.length; i++)
            if(__values[i].toString().equals(val))
                return __values[i];

        if(!$assertionsOff)
            throw new AssertionError();
        else
            return null;
    }

    static
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13307, (short) 6);
        if(redirector != null)
        {
            redirector.redirect((short) 6);
            // When redirected, the static fields keep their default values.
            $assertionsOff = false;
            Unknown = null;
            BottomHomeNav = null;
            BottomTVNav = null;
            BottomLiveNav = null;
            BottomCommunityNav = null;
            BottomMyNav = null;
            Live = null;
        }
        else
        {
            // desiredAssertionStatus reflects the assertion settings for this class at load time,
            // so a run without assertions enabled makes $assertionsOff true.
            $assertionsOff = !DisplayPositionScene.class.desiredAssertionStatus();
            // Allocated before any constant is built, because each constructor call stores into
            // this array.
            __values = new DisplayPositionScene[7];
            Unknown = new DisplayPositionScene(0, 0, "Unknown");
            BottomHomeNav = new DisplayPositionScene(1, 1, "BottomHomeNav");
            BottomTVNav = new DisplayPositionScene(2, 2, "BottomTVNav");
            BottomLiveNav = new DisplayPositionScene(3, 3, "BottomLiveNav");
            BottomCommunityNav = new DisplayPositionScene(4, 4, "BottomCommunityNav");
            BottomMyNav = new DisplayPositionScene(5, 5, "BottomMyNav");
            Live = new DisplayPositionScene(6, 6, "Live");
        }
    }
}
