/*
 * Decides whether the completed-title tip may still be shown by comparing a stored show count with
 * a limit read from remote config. It also reads a second config value for title length. All state
 * is static: an on/off switch, the key string and a KvInteger counter, all set up in the static
 * block. Each incrementShowCount call raises the count by one, so shouldShowTip turns false once
 * the count reaches the limit. Every member first asks PatchRedirectCenter under class key 5057
 * and hands the call over when a redirector exists.
 */
package app.player.videoinfo;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.obmetec.typed.KvInteger;
import app.config.flags.RemoteConfig;

public class CompletedTitleTipState {
    public static String SHOW_COUNT_KEY;

    public static boolean enabled;

    public static KvInteger counter;

    static {
        // If a redirector handles index 9, the assignments below are skipped, and the fields keep
        // their Java defaults (null, false, null) unless the redirector sets them.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5057, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9);
        } else {
            SHOW_COUNT_KEY = "check_completed_title_tip_show_count";
            enabled = true;
            // The counter is built from the same key string as SHOW_COUNT_KEY and the value 0.
            counter = new KvInteger("check_completed_title_tip_show_count", 0);
        }
    }

    /**
     * The constructor only checks the redirector; every working member is static, so an instance
     * carries no state.
     */
    public CompletedTitleTipState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5057, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static boolean shouldShowTip() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5057, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3);
        }
        // Example: with a limit of 3, counts 0, 1 and 2 pass and 3 fails. A limit parsed as 0
        // hides the tip at every count, and so does enabled being false.
        return (enabled && getShowCount() < getBubbleNumber());
    }

    public static void setEnabled(boolean enabled) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5057, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[] { Boolean.valueOf(enabled) });
            return;
        }
        // The parameter shadows the static field, so the class name is needed to write the field
        // rather than the parameter.
        CompletedTitleTipState.enabled = enabled;
    }

    public static int parseCount(String count) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5057, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, count);
        }
        // Any text Integer.valueOf rejects, including null, blank or padded text such as " 5",
        // falls through to 0 instead of throwing.
        int number = 0;
        try {
            number = Integer.valueOf(count).intValue();
        } catch (Exception exception) {}
        return number;
    }

    public static int getBubbleNumber() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5057, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4);
        }
        // The limit comes from config group title_long_press_bubble_number, field number, with "3"
        // passed as the default string. It is read and parsed on every call, not cached.
        String number = RemoteConfig.getStringOr("title_long_press_bubble_number", "number", "3");
        return parseCount(number);
    }

    public static int getShowCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5057, (short) 8);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 8);
        }
        // The stored value is unboxed, so a null from getValue would throw here.
        return ((Integer)counter.getValue()).intValue();
    }

    public static void incrementShowCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5057, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7);
            return;
        }
        // Reads the current value and writes back one more; nothing here caps it at the limit.
        counter.writeInteger(getShowCount() + 1);
    }

    public static int getTitleLength() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5057, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5);
        }
        // Parsed the same way as the bubble limit, with "20" passed as the default; a non-numeric
        // config value yields 0.
        String str = RemoteConfig.getStringOr("title_length_toggle", "length", "20");
        return parseCount(str);
    }
}
