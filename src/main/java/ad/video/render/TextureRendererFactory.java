/*
 * Renderer factory that hands out TextureVideoRenderer instances, with each step open to a
 * redirector from PatchRedirectCenter.
 */
package ad.video.render;

import lib.ad.core.video.render.TextureVideoRenderer;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class TextureRendererFactory extends RendererFactory {

    public TextureRendererFactory() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13217, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Returns a new factory on every call rather than a shared one, unless a redirector supplies
     * the instance.
     */
    public static TextureRendererFactory getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13217, (short) 2);
        if (redirector != null) {
            return (TextureRendererFactory) redirector.redirect((short) 2);
        }
        return new TextureRendererFactory();
    }

    /**
     * Each call creates a separate TextureVideoRenderer for the given context.
     */
    @Override
    public VideoRenderer createRenderer(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13217, (short) 3);
        if (redirector != null) {
            return (VideoRenderer) redirector.redirect((short) 3, this, context);
        }
        return new TextureVideoRenderer(context);
    }
}
