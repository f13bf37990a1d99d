/*
 * Builds a map from two item model classes to the converter for each, and passes it with the
 * context to the detail module's init. A redirector from PatchRedirectCenter, when present, takes
 * over each call instead.
 */
package app.player.config;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.BigVideoItem;
import com.tencent.videolite.android.component.player.converter.BigVideoItemConverter;
import com.tencent.videolite.android.component.player.converter.VideoInfoWrapperConverter;
import com.tencent.videolite.android.datamodel.model.VideoInfoWrapper;

import java.util.HashMap;

import app.detail.DetailModuleInit;
import app.player.core.VideoDataConverter;

public class ConverterRegistrar {

    public static void registerConverters(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16263, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, context);
            return;
        }
        // A new map is built on each call and handed off whole. Support for another model type
        // needs its own put before the init call.
        HashMap<Class, VideoDataConverter.Converter> map = new HashMap<>();
        map.put(BigVideoItem.class, new BigVideoItemConverter());
        map.put(VideoInfoWrapper.class, new VideoInfoWrapperConverter());
        // Init receives the map only after both entries are in place, so it sees both converters
        // from the start.
        DetailModuleInit.init(context, map);
    }

    public ConverterRegistrar() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16263, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

}
