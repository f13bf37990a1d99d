/*
 * Renderer factory that hands out ImageRenderer instances. Like the other factories here, it can
 * have each step taken over by a redirector from PatchRedirectCenter.
 */
package ad.video.render;

import lib.ad.core.video.render.ImageRenderer;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class DefaultRendererFactory extends RendererFactory {

    public DefaultRendererFactory() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13215, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Returns a new factory on every call rather than a shared one, unless a redirector supplies
     * the instance.
     */
    public static DefaultRendererFactory getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13215, (short) 2);
        if (redirector != null) {
            return (DefaultRendererFactory) redirector.redirect((short) 2);
        }
        return new DefaultRendererFactory();
    }

    /**
     * Each call creates a separate ImageRenderer bound to the given context.
     */
    @Override
    public VideoRenderer createRenderer(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13215, (short) 3);
        if (redirector != null) {
            return (VideoRenderer) redirector.redirect((short) 3, this, context);
        }
        return new ImageRenderer(context);
    }
}
