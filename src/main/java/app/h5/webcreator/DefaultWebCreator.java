/*
 * Creates a new WebView wrapper on every request and destroys each wrapper on recycle, keeping no
 * pool and no state. On the unredirected path setup does nothing, so the builder's settings are
 * ignored. WebCreatorManager falls back to this creator when none has been prepared, and
 * WebCreatorFactory picks it for any use type other than the pool and pre-web types.
 */
package app.h5.webcreator;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.webview.webcreator.CustomWebViewWrapper;
import com.tencent.videolite.android.webview.webcreator.WebCreatorBuilder;

public class DefaultWebCreator extends BaseWebCreator {

    public DefaultWebCreator() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9934, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
        }
    }

    @Override
    public void setup(@NonNull WebCreatorBuilder builder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9934, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, (Object) this, (Object) builder);
        }
    }

    @Override
    @NonNull
    public CustomWebViewWrapper obtainWrapper(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9934, (short) 3);
        if (redirector != null) {
            return (CustomWebViewWrapper) redirector.redirect((short) 3, (Object) this, (Object) context);
        }
        return createWrapper(context);
    }

    @Override
    public void recycle(CustomWebViewWrapper wrapper) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9934, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this, (Object) wrapper);
            return;
        }
        // The wrapper is destroyed rather than kept, so a recycled wrapper must not be used again;
        // a null wrapper throws here.
        wrapper.destroy();
    }
}
