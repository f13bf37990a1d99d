/*
 * Holds one process-wide table from string keys to SimpleModel subclasses, which
 * PageBuilder.registerModels hands to a ModelRegistrar to fill. The static initializer creates the
 * empty HashMap only when PatchRedirectCenter returns no redirector for it, and the constructor
 * does nothing beyond its own redirect check.
 */
package app.pagelist.state;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import java.util.HashMap;

public class ModelRegistry {

    public static HashMap<String, Class<? extends SimpleModel>> modelClasses;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10873, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
        } else {
            modelClasses = new HashMap<>();
        }
    }

    public ModelRegistry() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10873, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
