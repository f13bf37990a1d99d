/*
 * Resolves a device OAID through a provider chosen at construction and stores it in preferences
 * under KEY_A1. initToken is the entry point: while device IDs are enabled and the stored value is
 * still "-1", it calls loadOaid. loadOaid re-initialises the provider, covering the application
 * context, availability and support, then reads the ID. State passes between these steps through
 * appContext, providerAvailable and providerEnabled, so fetchOaid reads only after initProvider
 * has set them. Failures end in null or a caught exception and do not propagate.
 */
package app.device.ids;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.lcm.util.LogUtil;
import app.lcm.util.PrefsHelper;
import com.tencent.videolite.android.basicapi.utils.StringUtil;
import app.login.privacy.DeviceInfo2;
import app.zalvetia.login.ClientKeyConstants;
import app.zalvetia.login.PrivacyConstants;

public class DeviceIdManager {

    public IdProvider provider;
    public Context appContext;

    public boolean providerAvailable;
    public boolean providerEnabled;

    public static DeviceIdManager instance;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static DeviceIdManager getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14834, (short) 2);
        if (redirector != null) {
            return (DeviceIdManager) redirector.redirect((short) 2);
        }
        if (instance == null) {
            instance = new DeviceIdManager();
        }
        return instance;
    }

    public DeviceIdManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14834, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        } else {
            // Every later method guards against a null provider before using it.
            provider = ProviderFactory.create(DeviceInfo2.getInstance().getOaidType());
            providerAvailable = false;
            providerEnabled = false;
        }
    }

    private void initProvider(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14834, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, context);
            return;
        }
        // appContext keeps its previous value when provider or context is null; if it was never
        // set, checkAvailable returns false.
        if (provider != null && context != null) {
            this.appContext = context.getApplicationContext();
        }
        providerAvailable = checkAvailable();
        // providerEnabled is only updated when the provider is available, so an unavailable result
        // on a later call leaves an earlier true in place.
        if (providerAvailable) {
            providerEnabled = provider.isSupported(appContext);
        }

    }

    private boolean checkAvailable() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14834, (short) 4);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 4, this)).booleanValue();
        }
        boolean result = false;
        try {
            // The checks short-circuit left to right, so isAvailable is called only when both
            // appContext and provider are set.
            result = this.appContext != null && provider != null && provider.isAvailable(appContext);
        } catch (Throwable e) {
            // ignore
        }
        return result;
    }

    private String fetchOaid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14834, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this);
        }
        String result = null;
        try {
            if (this.appContext != null && provider != null && this.providerEnabled) {
                result = provider.getOaid(appContext);
            }
        } catch (Throwable e) {
            // ignore
        }
        return result;
    }

    private String loadOaid(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14834, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, this, context);
        }
        initProvider(context);
        if (providerEnabled) {
            return fetchOaid();
        }
        return null;
    }

    public void initToken(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14834, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, context);
            return;
        }
        try {
            // A missing key reads as "-1", so the first run, and any run after a failed read, goes
            // on to load the ID; a stored real value skips all the work.
            String key = PrefsHelper.getString(context, ClientKeyConstants.KEY_A1, "-1");
            if (PrivacyConstants.ENABLE_DEVICE_ID && "-1".equals(key)) {
                String dv = loadOaid(context);
                LogUtil.logDebug("ProcessLoginLogger", "init token dv", dv);
                // An empty result or the all-zero identifier is written back as "-1", which keeps
                // the condition above true so the next call retries.
                if (!StringUtil.isEmpty(dv) && !"00000000-0000-0000-0000-000000000000".equals(dv)) {
                    PrefsHelper.putString(context, ClientKeyConstants.KEY_A1, dv);
                } else {
                    PrefsHelper.putString(context, ClientKeyConstants.KEY_A1, "-1");
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
