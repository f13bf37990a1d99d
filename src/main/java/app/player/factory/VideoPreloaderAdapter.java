/*
 * Bridges the PreloadCallback interface to the VideoPreloadMgr singleton: startPreload2 converts
 * the incoming object to a VideoInfo before starting a preload, and stopPreload passes the id
 * straight through. Each method first asks PatchRedirectCenter for a redirector under class id
 * 8859 and its own index, and when one exists hands it the call instead of running the local body.
 */
package app.player.factory;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.preload.VideoPreloadMgr;

import app.player.core.VideoDataConverter;
import n.z.h0.a.t0.preload.PreloadCallback;

/**
 * 预加载模块的适配器类，转交给 VideoPreloadMgr
 */
public class VideoPreloaderAdapter implements PreloadCallback {

    @Override
    public int startPreload2(Object videoModeStr, boolean bReplace) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8859, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, new Object[]{this, videoModeStr, Boolean.valueOf(bReplace)});
        }
        // The converted object is cast to VideoInfo, so a conversion that yields any other type
        // throws ClassCastException here.
        VideoInfo videoInfo = (VideoInfo) VideoDataConverter.convert3(videoModeStr);
        return VideoPreloadMgr.getInstance().startPreload(videoInfo, bReplace);
    }

    @Override
    public void stopPreload(int cid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8859, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, cid);
            return;
        }
        VideoPreloadMgr.getInstance().stopPreload(cid);
    }

    public VideoPreloaderAdapter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8859, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
