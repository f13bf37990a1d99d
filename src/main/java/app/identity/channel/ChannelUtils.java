/*
 * Holds static checks on install channel and privacy state. getSystemProperty reads an Android
 * system property by reflection, and isHuaweiChannel is true when one fixed property is non-empty.
 * The privacy checks read PolicyStorage: isPrivacyAgreed returns the first agreement,
 * isPrivacyAgreedEvenChanged also needs the changed policy to count as accepted, and
 * isLongInstalled measures time since agreePolicyTime. Each method first defers to a
 * PatchRedirectCenter redirector under its own id pair when one is registered.
 */
package app.identity.channel;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import java.lang.reflect.InvocationTargetException;

import app.config.flags.PolicyStorage;
import app.eventbus.index.log.api.LogHelper;
import n.z.h0.a.v2.report.ReportSwitch;

public class ChannelUtils {
    /**
     * Without a redirector this returns false; only a registered redirector can make it true.
     */
    public static boolean isExempt() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10245, (short) 2);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 2)).booleanValue();
        }
        return false;
    }

    public static String getSystemProperty(String key) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10245, (short) 7);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 7, (Object) key);
        }
        // Any reflection failure below leaves this initial value in place, so the method logs and
        // returns it instead of throwing.
        String value = "";
        try {
            // The class is reached by name through reflection; its static get(String) is invoked
            // with the class object as receiver, which Method.invoke ignores for a static method.
            Class<?> cls = Class.forName("android.os.SystemProperties");
            value = (String) cls.getDeclaredMethod("get", String.class).invoke(cls, key);
        } catch (ClassNotFoundException e) {
            LogHelper.logInfo("", "get huawei channel meets ClassNotFoundException" + e.getMessage());
        } catch (NoSuchMethodException e) {
            LogHelper.logInfo("", "get huawei channel meets NoSuchMethodException" + e.getMessage());
        } catch (IllegalAccessException e) {
            LogHelper.logInfo("", "get huawei channel meets IllegalAccessException" + e.getMessage());
        } catch (InvocationTargetException e) {
            LogHelper.logInfo("", "get huawei channel meets InvocationTargetException" + e.getMessage());
        } catch (Exception e) {
            LogHelper.logInfo("", "get huawei channel meets Exception" + e.getMessage());
        }
        LogHelper.logWarn("", "get huawei channel is: " + value);
        return value;
    }

    public static boolean isHuaweiChannel() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10245, (short) 6);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 6)).booleanValue();
        }
        // Only presence matters: any non-empty property value gives true, and a failed reflective
        // lookup gives false.
        return !TextUtils.isEmpty(getSystemProperty("ro.channel.com.cctv.yangshipin.app.androidp"));
    }

    public static boolean isLongInstalled() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10245, (short) 5);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 5)).booleanValue();
        }
        // An agreePolicyTime of 0 counts as no recorded agreement and gives false whatever the
        // clock says. Example: agreement stored 100 days ago gives 8,640,000,000 ms elapsed, above
        // the limit, so true; at 90 days, 7,776,000,000 ms, so false.
        long longValue = ((Long) PolicyStorage.agreePolicyTime.get()).longValue();
        // more than 93 days since the recorded time
        return longValue != 0 && System.currentTimeMillis() - longValue > 8035200000L;
    }

    public static boolean isPrivacyAgreed() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10245, (short) 3);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 3)).booleanValue();
        }
        // Reads the first agreement flag only; the policy-change flags do not affect this result.
        return ((Boolean) PolicyStorage.agreePolicy.get()).booleanValue();
    }

    public static boolean isPrivacyAgreedEvenChanged() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10245, (short) 4);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 4)).booleanValue();
        }
        boolean agreed = ((Boolean) PolicyStorage.agreePolicy.get()).booleanValue();
        boolean hadShownChange = ((Boolean) PolicyStorage.hadShownPolicyChangeDialog.get()).booleanValue();
        // If the change dialog was shown, agreedChange is the stored agreeChangedPolicy choice. If
        // not, it is false only when ReportSwitch is enabled and needShowPolicyChangeDialog is
        // set, and true otherwise. Example: hadShown false, switch on, needShow true gives false,
        // so the method returns false even when agreed is true.
        boolean agreedChange = hadShownChange ? ((Boolean) PolicyStorage.agreeChangedPolicy.get()).booleanValue() : (ReportSwitch.isEnabled() && ((Boolean) PolicyStorage.needShowPolicyChangeDialog.get()).booleanValue()) ? false : true;
        LogTools.logDebug2("privacy", "是否同意隐私协议，isAgreePrivacyPolicyEvenChanged:first=" + agreed + ",second=" + agreedChange);
        return agreed && agreedChange;
    }

    public ChannelUtils() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10245, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }
}
