/*
 * Base for factories that create a VideoRenderer for a context; the subclasses here return an
 * ImageRenderer or a TextureVideoRenderer.
 */
package ad.video.render;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public abstract class RendererFactory {
    public RendererFactory() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13213, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public abstract VideoRenderer createRenderer(Context context);
}
