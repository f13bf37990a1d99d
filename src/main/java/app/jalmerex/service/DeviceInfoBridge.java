/*
 * Answers the dual-SIM SDK's device-info queries with values from DeviceUtils;
 * JalmeRexServiceImpl.init hands an instance to KcSdkManager.init. Each method first checks the
 * patch redirector and delegates when one is present.
 */
package app.jalmerex.service;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import dualsim.common.PhoneInfoBridge;

import app.ui.util.DeviceUtils;

public class DeviceInfoBridge extends PhoneInfoBridge {
    @Override
    public void onCalledOnThread(int i, String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9003, (short) 3);
        // With no redirector, this callback does nothing.
        if (redirector != null) {
            redirector.redirect((short) 3, this, i, str);
        }
    }

    @Override
    public Object getInfo(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9003, (short) 2);
        if (redirector != null) {
            return redirector.redirect((short) 2, this, key);
        }
        // 65535 marks no match; only build_version, model and manufacturer get indices 0, 1 and 2.
        char index = 65535;
        int hashCode = key.hashCode();
        // The hash test only narrows the candidates and equals confirms the key, so a different
        // string with a colliding hash still ends at null; a null key throws at hashCode.
        if (hashCode != -1969347631) {
            if (hashCode != 104069929) {
                if (hashCode == 2137144327 && key.equals("build_version")) {
                    index = 0;
                }
            } else if (key.equals("model")) {
                index = 1;
            }
        } else if (key.equals("manufacturer")) {
            index = 2;
        }
        if (index == 0) {
            return DeviceUtils.getSdkVersion();
        }
        if (index == 1) {
            return DeviceUtils.getModel();
        }
        // Any other key returns null.
        if (index != 2) {
            return null;
        }
        return DeviceUtils.getManufacturer();
    }

    public DeviceInfoBridge() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9003, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
