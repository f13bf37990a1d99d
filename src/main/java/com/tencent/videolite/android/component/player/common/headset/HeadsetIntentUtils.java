/*
 * Classifies broadcast Intents as wired or Bluetooth headset connect and disconnect events by
 * their action string and state extra. isHeadSetAction combines isHeadSetPluged and
 * isHeadSetUnPlugged, and each of those ORs a wired check with a Bluetooth check. Every static
 * method first asks PatchRedirectCenter for a redirector and, when one is returned, returns its
 * Boolean result in place of running the check.
 */
package com.tencent.videolite.android.component.player.common.headset;

import android.content.Intent;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class HeadsetIntentUtils {
    public HeadsetIntentUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6816, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * True for any intent matched by one of the four plug or unplug checks; a Bluetooth
     * connection-state broadcast whose state is neither 0 nor 2 yields false.
     */
    public static boolean isHeadSetAction(Intent intent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6816, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, intent);
        }
        return isHeadSetPluged(intent) || isHeadSetUnPlugged(intent);
    }

    public static boolean isHeadSetPluged(Intent intent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6816, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, intent);
        }
        return isWireHeadSetPlugged(intent) || isBluetoothHeadSetPlugged(intent);
    }

    public static boolean isHeadSetUnPlugged(Intent intent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6816, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, intent);
        }
        return isWireHeadSetUnPlugged(intent) || isBluetoothHeadSetUnPlugged(intent);
    }

    /**
     * Matches either wired action without reading extras, so it accepts a HEADSET_PLUG broadcast
     * with any state; intent must be non-null because getAction is called on it.
     */
    public static boolean isWireHeadSetIntent(Intent intent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6816, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, intent);
        }
        return "android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())
                || "android.intent.action.HEADSET_PLUG".equals(intent.getAction());
    }

    public static boolean isWireHeadSetPlugged(Intent intent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6816, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, intent);
        }
        // The state extra defaults to 0 when absent, so a HEADSET_PLUG without it is not counted
        // as plugged; only state 1 counts.
        return "android.intent.action.HEADSET_PLUG".equals(intent.getAction()) && intent.getIntExtra("state", 0) == 1;
    }

    public static boolean isWireHeadSetUnPlugged(Intent intent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6816, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, intent);
        }
        // Unplug detection relies only on AUDIO_BECOMING_NOISY, so a HEADSET_PLUG broadcast with
        // state 0 does not match here.
        return "android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction());
    }

    public static boolean isBluetoothHeadSetIntent(Intent intent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6816, (short) 10);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 10, intent);
        }
        return "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED".equals(intent.getAction());
    }

    public static boolean isBluetoothHeadSetPlugged(Intent intent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6816, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, intent);
        }
        // State 2 is BluetoothProfile.STATE_CONNECTED; a missing extra defaults to 0 and is
        // therefore not treated as connected.
        return "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED".equals(intent.getAction())
                && intent.getIntExtra("android.bluetooth.profile.extra.STATE", 0) == 2;
    }

    public static boolean isBluetoothHeadSetUnPlugged(Intent intent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6816, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, intent);
        }
        // State 0 is BluetoothProfile.STATE_DISCONNECTED; because the extra defaults to 0, a
        // connection-state broadcast lacking it is reported as unplugged.
        return "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED".equals(intent.getAction())
                && intent.getIntExtra("android.bluetooth.profile.extra.STATE", 0) == 0;
    }
}
