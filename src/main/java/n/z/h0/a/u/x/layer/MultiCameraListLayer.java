/*
 * Overlay layer that shows the multi-camera list. BaseLayer inflates it from the layout id the
 * factory passes in, and the layer identifies itself to the player as OVERLAY_MULTI_CAMERA_LIST,
 * the same type the factory and injector handle.
 */
package n.z.h0.a.u.x.layer;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseLayer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class MultiCameraListLayer extends BaseLayer {
    public MultiCameraListLayer(PlayerContext context, int layoutId) {
        // The super call has to come first, so BaseLayer receives the context and layout before
        // any redirector is consulted.
        super(context, layoutId);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5966, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context, layoutId);
        }
    }

    @Override
    public LayerType getLayerType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5966, (short) 2);
        if (redirector != null) {
            return (LayerType) redirector.redirect((short) 2, this);
        }
        return LayerType.OVERLAY_MULTI_CAMERA_LIST;
    }

    @Override
    public boolean inflateWithHostContext() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5966, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this);
        }
        // Without a redirector, this layer always answers false when BaseLayer asks whether to
        // inflate with the host context.
        return false;
    }
}
