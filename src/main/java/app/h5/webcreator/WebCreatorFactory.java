/*
 * Chooses a WebCreator implementation from the builder's use type and returns a new instance on
 * each call, which the caller must still set up, as WebCreatorManager.prepare does.
 */
package app.h5.webcreator;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.webview.webcreator.WebCreatorBuilder;

public class WebCreatorFactory {
    @NonNull
    public static WebCreator create(WebCreatorBuilder builder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9939, (short) 2);
        if (redirector != null) {
            return (WebCreator) redirector.redirect((short) 2, (Object) builder);
        }
        // Any other use type gets DefaultWebCreator; a null builder or a null use type throws
        // before any case is chosen.
        switch (builder.getUseType()) {
            case USE_WEB_POOL:
                return new WebViewPool();
            case USE_PRE_WEB:
                return new PreWebCreator();
            default:
                return new DefaultWebCreator();
        }
    }

    public WebCreatorFactory() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9939, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
        }
    }
}
