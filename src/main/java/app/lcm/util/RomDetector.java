/*
 * Works out which vendor Android ROM the device runs and its version string, then caches both in
 * static fields. isRomType does the detection: it reads system properties through
 * getSystemProperty in a fixed order and falls back to DeviceInfo2 when none is set. getRomType
 * and getRomVersion start detection by passing an empty type while their field is still null. Each
 * method first checks PatchRedirectCenter for a redirector and hands the call to it when one
 * exists.
 */
package app.lcm.util;

import android.text.TextUtils;

import app.login.privacy.DeviceInfo2;
import com.alipay.security.mobile.module.util.StringUtils2;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class RomDetector {

    /**
     * These values are what romType is compared against; FLYME has no property key and is
     * recognised from the version text instead.
     */
    public final static String ROM_MIUI = "MIUI";
    public final static String ROM_EMUI = "EMUI";
    public final static String ROM_FLYME = "FLYME";
    public final static String ROM_OPPO = "OPPO";
    public final static String ROM_SMARTISAN = "SMARTISAN";
    public final static String ROM_VIVO = "VIVO";

    /**
     * Property names read through getprop; the order in which isRomType tries them decides which
     * ROM wins when several are set.
     */
    public final static String KEY_VERSION_MIUI = "ro.miui.ui.version.name";
    public final static String KEY_VERSION_EMUI = "ro.build.version.emui";
    public final static String KEY_VERSION_OPPO = "ro.build.version.opporom";
    public final static String KEY_VERSION_SMARTISAN = "ro.smartisan.version";
    public final static String KEY_VERSION_VIVO = "ro.vivo.os.version";

    /**
     * Set by isRomType; once it is non-null, later calls skip detection.
     */
    public static String romType;

    /**
     * Holds the value of the property that matched, or DeviceInfo2's version when none did.
     */
    public static String romVersion;

    public RomDetector() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14962, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static String getRomType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14962, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2);
        }
        if (romType == null) {
            // The empty type only forces detection; the boolean result is discarded.
            isRomType("");
        }
        return romType;
    }

    /**
     * Detects the ROM type once from system properties and device info,
     * then compares it with the given type
     *
     * @param type to detect, see ROM_xxx constants in {@link RomDetector}
     * @return true if the current rom is the specified type
     */
    public static boolean isRomType(String type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14962, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, type);
        }
        // Cached path: if romType is "EMUI", isRomType("EMUI") returns true without running
        // getprop again.
        if (romType != null) {
            return romType.equals(type);
        }
        // Each condition assigns romVersion before testing it, so the first non-empty property
        // leaves its value there. If the MIUI key reads empty and the EMUI key reads a value,
        // romVersion keeps that value and romType becomes EMUI. A null from a failed read counts
        // as empty.
        if (!TextUtils.isEmpty(romVersion = getSystemProperty(KEY_VERSION_MIUI))) {
            romType = ROM_MIUI;
        } else if (!TextUtils.isEmpty(romVersion = getSystemProperty(KEY_VERSION_EMUI))) {
            romType = ROM_EMUI;
        } else if (!TextUtils.isEmpty(romVersion = getSystemProperty(KEY_VERSION_OPPO))) {
            romType = ROM_OPPO;
        } else if (!TextUtils.isEmpty(romVersion = getSystemProperty(KEY_VERSION_VIVO))) {
            romType = ROM_VIVO;
        } else if (!TextUtils.isEmpty(romVersion = getSystemProperty(KEY_VERSION_SMARTISAN))) {
            romType = ROM_SMARTISAN;
        } else {
            romVersion = DeviceInfo2.getInstance().getRomVersion();
            // Matching ignores case, so any version text containing "flyme" in any letter case
            // gives FLYME; otherwise DeviceInfo2's type is stored as it is.
            if (romVersion.toUpperCase().contains("FLYME")) {
                romType = ROM_FLYME;
            } else {
                romType = DeviceInfo2.getInstance().getRomType();
            }
        }
        // The comparison is case-sensitive, so callers should pass one of the ROM_ constants.
        return romType.equals(type);
    }

    public static String getRomVersion() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14962, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3);
        }
        if (romVersion == null) {
            isRomType("");
        }
        // A blank cached version is replaced with DeviceInfo2's version and stored for later
        // calls.
        if (StringUtils2.isBlank(romVersion)) {
            romVersion = DeviceInfo2.getInstance().getRomVersion();
        }
        return romVersion;
    }

    /**
     * 读取系统属性
     *
     * @param propName 属性名字
     * @return 对应属性字符串
     */
    public static String getSystemProperty(String propName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14962, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, propName);
        }
        String line;
        BufferedReader input = null;
        InputStream ir = null;
        InputStreamReader ris = null;
        try {
            // Runs the getprop shell command with the name appended and reads only the first line
            // of its output; with no output at all, readLine returns null.
            Process p = Runtime.getRuntime().exec("getprop " + propName);
            ir = p.getInputStream();
            ris = new InputStreamReader(ir);
            input = new BufferedReader(ris, 1024);
            line = input.readLine();

            // Each close sits in its own try, so one failing close does not skip the others.
            try {
                input.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                ris.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if(ir != null) {
                    ir.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable ex) {
            // Any Throwable, including a failed exec, makes the method return null instead of
            // throwing.
            line = null;
            try {
                if(input != null) {
                    input.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if(ris != null) {
                    ris.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if(ir != null) {
                    ir.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return line;
    }

}
