/*
 * Holds one process-wide adapter center. It forwards adapter lookups to a delegate that is
 * installed later through setRoachImpl. getInstance builds the shared object lazily, with
 * double-checked locking on the volatile instance field. getAdapterResult returns null until a
 * delegate is set, then passes scene and params straight through. Each method first asks
 * PatchRedirectCenter for a redirector under id 13850; if one exists, the whole call goes to it
 * and the body is skipped.
 */
package shark;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import pelmelix.common.gourd.vine.IAdapterCenter;

public class AdapterHub implements IAdapterCenter {
    public boolean attached;
    public IAdapterCenter delegate;
    public static Listener listener;

    public interface Listener {
    }

    /**
     * Volatile so that a thread passing the first null check in getInstance sees a fully
     * constructed object published by another thread.
     */
    public static volatile AdapterHub instance;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13850, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            instance = null;
            listener = null;
        }
    }

    public AdapterHub() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13850, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.delegate = null;
    }

    public static AdapterHub getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13850, (short) 2);
        if (redirector != null) {
            return (AdapterHub) redirector.redirect((short) 2);
        }
        // The outer check skips the class lock once the instance exists; the inner check stops two
        // racing threads from each creating one.
        if (instance == null) {
            synchronized (AdapterHub.class) {
                if (instance == null) {
                    instance = new AdapterHub();
                }
            }
        }
        return instance;
    }

    @Override // pelmelix.common.gourd.vine.IAdapterCenter
    public Object getAdapterResult(int scene, Object... params) {
        IAdapterCenter iAdapterCenter;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13850, (short) 3);
        if (redirector != null) {
            return redirector.redirect((short) 3, this, Integer.valueOf(scene), params);
        }
        // Reads delegate once into a local, so a concurrent setRoachImpl cannot swap it between
        // the null check and the call.
        if ((iAdapterCenter = this.delegate) != null) {
            return iAdapterCenter.getAdapterResult(scene, params);
        }
        return null;
    }

    @Override // pelmelix.common.gourd.vine.IAdapterCenter
    public void setRoachImpl(IAdapterCenter impl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13850, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, impl);
            return;
        }
        // attached becomes true even when impl is null, so it records that a set happened, not
        // that a delegate exists.
        this.attached = true;
        this.delegate = impl;
    }
}
