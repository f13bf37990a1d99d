/*
 * Holds the one WebCreator in use, behind a singleton created on first access. prepare replaces
 * the current creator with a new one chosen by the factory and sets it up with the same builder.
 * getCreator returns whatever was prepared, or installs a DefaultWebCreator if prepare has not
 * been called. A creator replaced by a later prepare is dropped without recycling its wrappers.
 */
package app.h5.webcreator;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.webview.webcreator.WebCreatorBuilder;

public class WebCreatorManager {

    public WebCreator creator;

    public static WebCreatorManager getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9941, (short) 2);
        if (redirector != null) {
            return (WebCreatorManager) redirector.redirect((short) 2);
        }
        return Holder.INSTANCE;
    }

    public WebCreatorManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9941, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
        }
    }

    public void prepare(WebCreatorBuilder builder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9941, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this, (Object) builder);
            return;
        }
        creator = WebCreatorFactory.create(builder);
        creator.setup(builder);
    }

    @NonNull
    public WebCreator getCreator() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9941, (short) 4);
        if (redirector != null) {
            return (WebCreator) redirector.redirect((short) 4, (Object) this);
        }
        if (creator != null) {
            return creator;
        }
        // Once the default is installed it stays in place until a later prepare replaces it.
        return creator = new DefaultWebCreator();
    }

    /**
     * Holder is loaded only on the first getInstance call, which gives lazy, class-loader-guarded
     * creation of the single instance; if the redirector handles its setup, INSTANCE is null.
     */
    public static class Holder {
        public static final WebCreatorManager INSTANCE;

        static {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9940, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2);
                INSTANCE = null;
            } else {
                INSTANCE = new WebCreatorManager();
            }
        }

        public Holder() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9940, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, (Object) this);
            }
        }
    }
}
