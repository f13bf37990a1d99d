/*
 * Static facade that forwards cast-device policy calls to one RealCloudPolicy registered at
 * runtime. Until a policy is registered, or after null is registered, the list query returns null,
 * the boolean query returns false, and the record and update calls do nothing. Each method first
 * asks PatchRedirectCenter for a redirector under its own index; when one is returned, the whole
 * call goes to it instead.
 */
package com.tencent.qqlive.module.cloud;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.List;

public class CloudPolicyManagerProxy {

    public interface RealCloudPolicy {

        List<String> getDeviceCastTimeList(String selectedDeviceUuid);
        void recordDeviceCastTime(String selectedDeviceUuid);
        void updateLastCastIsCloud(boolean isCloud);
        boolean isLastCastCloudDevice();
    }

    /**
     * A single static slot shared by all callers; each registerPolicy call overwrites it.
     */
    public static RealCloudPolicy realCloudPolicy;

    public CloudPolicyManagerProxy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10737, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * The last registration wins, and passing null turns every forwarding method back into its
     * default.
     */
    public static void registerPolicy(RealCloudPolicy realCloudPolicy) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10737, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, realCloudPolicy);
            return;
        }
        CloudPolicyManagerProxy.realCloudPolicy = realCloudPolicy;
    }

    public static List<String> getDeviceCastTimeList(String selectedDeviceUuid) {
        // Each method has its own distinct index, which does not follow declaration order: this
        // method uses 4 and recordDeviceCastTime uses 3.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10737, (short) 4);
        if (redirector != null) {
            return (List) redirector.redirect((short) 4, selectedDeviceUuid);
        }
        if (realCloudPolicy != null) {
            return realCloudPolicy.getDeviceCastTimeList(selectedDeviceUuid);
        } else {
            // Returns null rather than an empty list when no policy is registered, so callers must
            // check for null.
            return null;
        }
    }

    public static void recordDeviceCastTime(String selectedDeviceUuid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10737, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, selectedDeviceUuid);
            return;
        }
        if (realCloudPolicy != null) {
            realCloudPolicy.recordDeviceCastTime(selectedDeviceUuid);
        }
    }

    public static void updateLastCastIsCloud(boolean isCloud) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10737, (short) 5);
        if (redirector != null) {
            // The boolean is boxed into an explicit Object[] here, while the other methods pass
            // their single argument directly.
            redirector.redirect((short) 5, new Object[]{Boolean.valueOf(isCloud)});
            return;
        }
        if (realCloudPolicy != null) {
            realCloudPolicy.updateLastCastIsCloud(isCloud);
        }
    }

    public static boolean isLastCastCloudDevice() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10737, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6);
        }
        if (realCloudPolicy != null) {
            return realCloudPolicy.isLastCastCloudDevice();
        } else {
            // With no policy registered, the last cast is reported as not a cloud device.
            return false;
        }
    }
}
