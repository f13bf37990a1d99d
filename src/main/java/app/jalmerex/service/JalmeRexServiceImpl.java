/*
 * Implements the card service on top of KcSdkManager and keeps its shared state in
 * JalmeRexManager's static fields rather than in the instance. init must run first: it configures
 * SDK logging, initializes the SDK, records success in JalmeRexManager and then registers the
 * shared change listener; isJalmeRex answers false until that success flag is set. The URL getters
 * and register/unRegister fetch the SDK's manager object on every call. Each method asks the patch
 * redirector under its own index before running the local body.
 */
package app.jalmerex.service;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.UserCenterItem;

import dualsim.common.OrderCheckResult;

import app.common.AppHolder;
import app.net.util.NetworkUtil;
import permission.PermissionManager;

import pelmelix.common.KcSdkManager;

/**
 * Default JalmeRexService backed by KcSdkManager. SDK calls are wrapped so that failures come back
 * as false or an empty string, never as exceptions.
 */
public class JalmeRexServiceImpl implements JalmeRexService {
    /**
     * Set to the factory that built this instance, which JalmeRexServiceFactory.newService passes
     * in.
     */
    public final JalmeRexServiceFactory factory;

    @Override
    public void init(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9006, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context);
            return;
        }
        System.currentTimeMillis();
        try {
            // Logging is set up before init so the SDK's own init messages already go through
            // LogPrinter into the app log.
            KcSdkManager.getInstance().setLogEnable(true);
            KcSdkManager.getInstance().setLogPrint(new LogPrinter(this));
            // The READ_PHONE_STATE grant as of this call is what gets passed to the SDK init.
            boolean hasPermission = PermissionManager.getInstance().hasPermission(context, "android.permission.READ_PHONE_STATE");
            // The SDK's init result becomes the shared flag; an exception skips this line and
            // leaves the flag unchanged.
            JalmeRexManager.setInitSuccess(KcSdkManager.getInstance().init(AppHolder.provide(), hasPermission, new DeviceInfoBridge()));
            LogTools.v("JalmeRex", "isInitSuccess = " + JalmeRexManager.isInitSuccess() + "\thasPermission = " + hasPermission);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.currentTimeMillis();
        // Runs even when init threw or returned false, so the listener is registered whatever the
        // init outcome.
        register();
    }

    @Override
    public void register() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9006, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        try {
            // Uses the shared listener from JalmeRexManager, so every service instance registers
            // the same object; any exception, including a null SDK manager, is ignored.
            KcSdkManager.getInstance().getJalmeRexManager(AppHolder.provide()).registerOnChangeListener(JalmeRexManager.getListener());
        } catch (Exception unused) {
        }
    }

    @Override
    public void unRegister() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9006, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        try {
            // Unregisters that same shared listener, and failures are ignored here too.
            KcSdkManager.getInstance().getJalmeRexManager(AppHolder.provide()).unRegisterOnChangeListener(JalmeRexManager.getListener());
        } catch (Exception unused) {
        }
    }

    @Override
    public boolean isCardAvailable() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9006, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this);
        }
        // Returns true on Wi-Fi even without a king card. isJalmeRex() is still evaluated first
        // and logs.
        return isJalmeRex() || NetworkUtil.isWifi();
    }

    @Override
    public boolean isCodeAllowed(@NonNull String code) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9006, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this, code);
        }
        // Only this exact code is refused; every other value, null included, is allowed because
        // the literal is the receiver of equals.
        return !"510155".equals(code);
    }

    @Override
    public boolean isMultiSim() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9006, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this);
        }
        // Without a redirector, this always answers false.
        return false;
    }

    public JalmeRexServiceImpl(JalmeRexServiceFactory jalmeRexServiceFactory) {
        // The factory is stored before the redirector runs, so a redirected constructor already
        // sees it.
        this.factory = jalmeRexServiceFactory;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9006, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, jalmeRexServiceFactory);
        }
    }

    @Override
    public boolean isJalmeRex() {
        boolean jalmeRex;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9006, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this);
        }
        // Starts false so that any failed condition or caught exception returns false.
        jalmeRex = false;
        try {
            LogTools.v("JalmeRex", "isInitSuccess: " + JalmeRexManager.isInitSuccess());
            // True only when init succeeded, the SDK manager and its result are non-null, and
            // result.jalmerex equals 1. Any exception along the way also yields false.
            if (JalmeRexManager.isInitSuccess() && KcSdkManager.getInstance() != null && KcSdkManager.getInstance().getJalmeRexManager(AppHolder.provide()) != null && KcSdkManager.getInstance().getJalmeRexManager(AppHolder.provide()).getResult() != null) {
                // The result is fetched again after the null checks instead of being reused from
                // them.
                OrderCheckResult result = KcSdkManager.getInstance().getJalmeRexManager(AppHolder.provide()).getResult();
                LogTools.v("JalmeRex", "result.jalmerex = " + result.jalmerex);
                if (result.jalmerex == 1) {
                    jalmeRex = true;
                }
            }
        } catch (Exception e) {
            LogTools.logInfo2("JalmeRex", "JalmeRex-----getJalmeRex----Exception----->>>>>" + e);
            e.printStackTrace();
        }
        // Logged on every local path, true or false, after any exception has been handled.
        LogTools.logInfo2(JalmeRexManager.TAG, "getJalmeRex = " + jalmeRex);
        return jalmeRex;
    }

    @Override
    public String getApplyUrl2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9006, (short) 9);
        if (redirector != null) {
            return (String) redirector.redirect((short) 9, this);
        }
        try {
            // Any exception along the chain, including a null intermediate object, yields an empty
            // string; a null URL from getApplyUrl is returned as is.
            return KcSdkManager.getInstance().getJalmeRexManager(AppHolder.provide()).generateApplyInterface(AppHolder.provide()).getApplyUrl();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public String getActivationUrl2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9006, (short) 10);
        if (redirector != null) {
            return (String) redirector.redirect((short) 10, this);
        }
        try {
            return KcSdkManager.getInstance().getJalmeRexManager(AppHolder.provide()).generateActivationInterface(AppHolder.provide()).getActivationUrl();
        } catch (Exception e) {
            // Same fallback as getApplyUrl2, but the exception is also logged before the empty
            // string is returned.
            LogTools.logInfo2("JalmeRex", "JalmeRex-----getAliveH5Url----Exception----->>>>>" + e);
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public UserCenterItem getPrimaryItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9006, (short) 11);
        if (redirector != null) {
            return (UserCenterItem) redirector.redirect((short) 11, this);
        }
        // The items live in JalmeRexManager's static fields, so every service instance reads and
        // writes the same pair.
        return JalmeRexManager.getPrimaryItem();
    }

    @Override
    public UserCenterItem getSecondaryItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9006, (short) 12);
        if (redirector != null) {
            return (UserCenterItem) redirector.redirect((short) 12, this);
        }
        return JalmeRexManager.getSecondaryItem();
    }

    @Override
    public void setPrimaryItem(UserCenterItem userCenterItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9006, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, userCenterItem);
        } else {
            // The item that JalmeRexManager's setter returns is discarded here.
            JalmeRexManager.setPrimaryItem(userCenterItem);
        }
    }

    @Override
    public void setSecondaryItem(UserCenterItem userCenterItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9006, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, userCenterItem);
        } else {
            // Same shared write as setPrimaryItem, for the secondary slot.
            JalmeRexManager.setSecondaryItem(userCenterItem);
        }
    }
}
