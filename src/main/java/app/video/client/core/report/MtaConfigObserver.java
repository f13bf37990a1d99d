/*
 * Observer for one integer key-value setting. When onOtherValue delivers a value, it calls
 * MtaReporter.setInstallChannel and then unregisters itself from the shared KVObserver registry
 * under the property's key, so later changes no longer reach it.
 */
package app.video.client.core.report;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.kv.observer.KVObserver;

import stats.mta.MtaReporter;
import app.obmetec.typed.KvInteger;

public final class MtaConfigObserver extends KVObserver.TypedObserver {
    public final KvInteger intProperty;

    public MtaConfigObserver(Integer num, KvInteger kvInteger) {
        super(num);
        // Stored unconditionally, before the redirect check, so handleConfigValue knows which key
        // to unobserve.
        this.intProperty = kvInteger;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16259, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, num, kvInteger);
        }
    }

    @Override
    public void onOtherValue(Object obj) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16259, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, (Object) this, obj);
            return;
        }
        // The cast requires the observed key to hold Integer values; any other type throws
        // ClassCastException.
        handleConfigValue((Integer) obj);
    }

    public void handleConfigValue(Integer num) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16259, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this, num);
            return;
        }
        MtaReporter.setInstallChannel();
        KVObserver.getSharedRegistry().unobserve(this.intProperty.getKey(), this);
    }
}
