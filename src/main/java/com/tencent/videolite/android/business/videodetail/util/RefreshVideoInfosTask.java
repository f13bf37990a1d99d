/*
 * Background job that rebuilds the helper's shared VideoInfo list from the refresh manager's
 * current feed. run() asks the data manager for the items RefreshItemFilter accepts. Only when
 * that gives a non-empty list does it clear helper.videoInfos and refill it, converting each
 * item's VideoInfoWrapper with the helper's converter. VideoDetailCastHelper posts it to the IO
 * thread, so the list is rewritten off the caller's thread.
 */
package com.tencent.videolite.android.business.videodetail.util;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.datamodel.model.VideoInfoWrapper;

import java.util.Iterator;
import java.util.List;

import app.feed.model.SimpleItem;
import app.player.playable.PlayableCard;

public class RefreshVideoInfosTask implements Runnable {
    public final VideoDetailCastHelper helper;
    public final RefreshManager refreshManager;

    public RefreshVideoInfosTask(VideoDetailCastHelper helper, RefreshManager refreshManager) {
        this.helper = helper;
        this.refreshManager = refreshManager;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5772, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.helper, this.refreshManager);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5772, (short) 2);
        // When a redirector is registered for this entry, it replaces the whole body and no
        // filtering happens.
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        List<SimpleItem> items = refreshManager.getDataManager().filterItems(new RefreshItemFilter(this));
        // A null or empty result leaves the previous list untouched, so callers keep the last
        // non-empty set of videos.
        if (items != null && items.size() != 0) {
            helper.videoInfos.clear();
            Iterator<SimpleItem> it = items.iterator();
            while (it.hasNext()) {
                // Each accepted item must also be a PlayableCard whose getVideoInfo(null) yields a
                // VideoInfoWrapper. Otherwise the cast throws, and items after it are not added to
                // the already-cleared list.
                VideoInfoWrapper wrapper = (VideoInfoWrapper) ((PlayableCard) it.next()).getVideoInfo(null);
                VideoInfo info = helper.converter.convert(wrapper);
                helper.videoInfos.add(info);
            }
        }
    }
}
