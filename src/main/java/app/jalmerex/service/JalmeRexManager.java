/*
 * Holds process-wide state for the card check: the init flag, two user-center items, the SDK
 * change listener and the factory behind getService. The static initializer builds the listener
 * and factory unless a patch redirector takes over, and JalmeRexServiceImpl reads and writes these
 * fields through the static accessors here. When the SDK reports a change, the listener asks the
 * service again and pushes the resulting state string to OfflineCacheManager. Every accessor first
 * checks the patch redirector and returns its value when one is present.
 */
package app.jalmerex.service;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.UserCenterItem;

import dualsim.common.IKingCardInterface;
import dualsim.common.OrderCheckResult;

import app.eventbus.index.SingletonFactory;
import app.offline.download.OfflineCacheManager;

public class JalmeRexManager {
    public static final String TAG = "JalmeRexServer";
    /**
     * Written by JalmeRexServiceImpl.init with the SDK init result; it keeps its default false if
     * init throws or never runs, and isJalmeRex then answers false.
     */
    public static boolean initSuccess;
    /**
     * Registered and unregistered with the SDK by JalmeRexServiceImpl.register and unRegister,
     * both going through getListener.
     */
    public static final IKingCardInterface.OnChangeListener listener;
    /**
     * Shared by every service instance through the service's getters and setters; within this code
     * only those setters assign it.
     */
    public static UserCenterItem primaryItem;
    public static UserCenterItem secondaryItem;
    /**
     * Assigned only in the unpatched branch of the static initializer; getService reads it.
     */
    public static SingletonFactory<JalmeRexService> serviceFactory;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9008, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10);
            // a patched initializer leaves the listener unset
            listener = null;
        } else {
            // The anonymous listener's instance initializer and each callback check their own
            // redirector indices, separate from the outer class's.
            listener = new IKingCardInterface.OnChangeListener() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(9004, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this);
                    }
                }

                @Override // dualsim.common.IKingCardInterface.OnChangeListener
                public void onChanged(OrderCheckResult orderCheckResult) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9004, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, orderCheckResult);
                        return;
                    }
                    LogTools.logInfo2("JalmeRex", "onChanged --> OrderCheckResult------------：" + orderCheckResult.toString());
                    // The passed result is only logged; the decision comes from a fresh service
                    // call, which reads the SDK's current result.
                    if (JalmeRexManager.getService().isJalmeRex()) {
                        // A positive check sends the non-empty state string and a negative one
                        // sends an empty string; the second argument is 1 either way.
                        OfflineCacheManager.getInstance().updateState("unicom=1&unicomtype=2", 1);
                    } else {
                        OfflineCacheManager.getInstance().updateState("", 1);
                    }
                }

                @Override // dualsim.common.IKingCardInterface.OnChangeListener
                public void onNetworkChanged(OrderCheckResult orderCheckResult) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9004, (short) 3);
                    if (redirector != null) {
                        redirector.redirect((short) 3, this, orderCheckResult);
                        return;
                    }
                    // Same handling as onChanged, so a network switch and an order change update
                    // the cache state in the same way.
                    LogTools.logInfo2("JalmeRex", "onNetworkChanged ---> OrderCheckResult------------：" + orderCheckResult.toString());
                    if (JalmeRexManager.getService().isJalmeRex()) {
                        OfflineCacheManager.getInstance().updateState("unicom=1&unicomtype=2", 1);
                    } else {
                        OfflineCacheManager.getInstance().updateState("", 1);
                    }
                }
            };
            serviceFactory = new JalmeRexServiceFactory();
        }
    }

    public static boolean isInitSuccess() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9008, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4);
        }
        return initSuccess;
    }

    /**
     * Returns the value just stored, so callers can store and test in one expression.
     */
    public static boolean setInitSuccess(boolean success) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9008, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, new Object[]{Boolean.valueOf(success)});
        }
        initSuccess = success;
        return initSuccess;
    }

    public static IKingCardInterface.OnChangeListener getListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9008, (short) 5);
        if (redirector != null) {
            return (IKingCardInterface.OnChangeListener) redirector.redirect((short) 5);
        }
        return listener;
    }

    public static UserCenterItem getPrimaryItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9008, (short) 6);
        if (redirector != null) {
            return (UserCenterItem) redirector.redirect((short) 6);
        }
        return primaryItem;
    }

    /**
     * Like the other setters, this returns the item it just stored.
     */
    public static UserCenterItem setPrimaryItem(UserCenterItem userCenterItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9008, (short) 8);
        if (redirector != null) {
            return (UserCenterItem) redirector.redirect((short) 8, userCenterItem);
        }
        primaryItem = userCenterItem;
        return primaryItem;
    }

    public static UserCenterItem getSecondaryItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9008, (short) 7);
        if (redirector != null) {
            return (UserCenterItem) redirector.redirect((short) 7);
        }
        return secondaryItem;
    }

    public static UserCenterItem setSecondaryItem(UserCenterItem userCenterItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9008, (short) 9);
        if (redirector != null) {
            return (UserCenterItem) redirector.redirect((short) 9, userCenterItem);
        }
        secondaryItem = userCenterItem;
        return secondaryItem;
    }

    /**
     * Every service lookup goes through the factory, and JalmeRexServiceFactory builds a
     * JalmeRexServiceImpl bound to itself.
     */
    public static JalmeRexService getService() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9008, (short) 2);
        if (redirector != null) {
            return (JalmeRexService) redirector.redirect((short) 2);
        }
        // SingletonFactory decides whether get() reuses an instance or calls create each time.
        return serviceFactory.get();
    }

    public JalmeRexManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9008, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
