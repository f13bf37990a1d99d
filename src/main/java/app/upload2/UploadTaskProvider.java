/*
 * A SingletonFactory subclass whose create hook produces upload task creators. create forwards its
 * arguments to newCreator, which ignores them and returns a new DefaultUploadTaskCreator tied to
 * this provider.
 */
package app.upload2;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.eventbus.index.SingletonFactory;

public final class UploadTaskProvider extends SingletonFactory {
    public UploadTaskProvider() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12795, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    public UploadFactory.UploadTaskCreator newCreator(Object... objArr) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12795, (short) 2);
        if (iPatchRedirector != null) {
            return (UploadFactory.UploadTaskCreator) iPatchRedirector.redirect((short) 2, this, objArr);
        }
        // Each call yields a separate creator instance; any reuse depends on how SingletonFactory
        // invokes create.
        return new DefaultUploadTaskCreator(this);
    }

    @Override
    public Object create(Object[] objArr) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12795, (short) 3);
        if (iPatchRedirector != null) {
            return iPatchRedirector.redirect((short) 3, this, objArr);
        }
        // Because the raw SingletonFactory is extended, create takes and returns Object; the value
        // returned here is the UploadTaskCreator from newCreator.
        return newCreator(objArr);
    }
}
