/*
 * Registers the multi-camera list overlay with the player's layer system by pairing a one-entry
 * list of layer types with the factory that builds that type. Both objects are created once in the
 * constructor, and the getters return those same objects on every call.
 */
package n.z.h0.a.u.x.layer;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.hierarchy.meta.InjectLayerFactory;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerInjector;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;

import java.util.ArrayList;
import java.util.List;

public class MultiCameraLayerInjector implements LayerInjector {

    public List<LayerType> injectLayerTypes;
    public MultiCameraLayerFactory injectLayerFactory;

    public MultiCameraLayerInjector() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5975, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // The list holds only OVERLAY_MULTI_CAMERA_LIST, matching the single type that
        // MultiCameraLayerFactory supports.
        injectLayerTypes = new ArrayList<>();
        injectLayerTypes.add(LayerType.OVERLAY_MULTI_CAMERA_LIST);
        // When a redirector is present, the constructor returns early and both fields stay null.
        injectLayerFactory = new MultiCameraLayerFactory();
    }

    @Override
    public InjectLayerFactory getInjectLayerFactory() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5975, (short) 3);
        if (redirector != null) {
            return (InjectLayerFactory) redirector.redirect((short) 3, this);
        }
        return injectLayerFactory;
    }

    @Override
    public List<LayerType> getInjectLayerTypes() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5975, (short) 2);
        if (redirector != null) {
            return (List<LayerType>) redirector.redirect((short) 2, this);
        }
        return injectLayerTypes;
    }
}
