/*
 * Turns a player VideoInfo into a progress WatchRecord for WatchRecordConverter: convert casts its
 * Object argument and hands it to toWatchRecord, which delegates to
 * WatchRecordFactory.buildProgressRecord. Each member first asks PatchRedirectCenter for a
 * redirector under class id 9838 and its own index, and when one is returned its result replaces
 * the body.
 */
package app.watchrecord;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.model.WatchRecord;

import n.z.h0.a.watchrecord.WatchRecordConverter;

public class VideoInfoRecordConverter implements WatchRecordConverter.Converter {

    @Override
    public Object convert(Object source) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9838, (short) 3);
        if (redirector != null) {
            return redirector.redirect((short) 3, this, source);
        }
        // A source that is not a VideoInfo fails here with ClassCastException, and a null source
        // reaches the factory, which reads its getters.
        return toWatchRecord((VideoInfo) source);
    }

    public WatchRecord toWatchRecord(VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9838, (short) 2);
        if (redirector != null) {
            return (WatchRecord) redirector.redirect((short) 2, this, videoInfo);
        }
        return WatchRecordFactory.buildProgressRecord(videoInfo);
    }

    public VideoInfoRecordConverter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9838, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
