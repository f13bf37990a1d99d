/*
 * Runnable posted by the icon load-failure listener. When run, it shows the channel's text title
 * and hides the icon view whose load failed, then logs the failed URL under the item's log tag. It
 * reaches the item's current holder through TvIndicatorItem.getViewHolder and does nothing if no
 * holder has been bound yet.
 */
package com.tencent.videolite.android.data.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.log.LogTools;

public class TvIndicatorItem$1$1
implements Runnable {
    public final TvIndicatorItem$1 listener;

    @Override
    public void run() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16486, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)2, (Object)this);
            return;
        }
        // Show the text title in place of the icon that failed to load
        if (TvIndicatorItem.getViewHolder(listener.item) != null) {
            // The holder is read when the task runs, not when it was posted. Visibility 0
            // (VISIBLE) shows the title text and 8 (GONE) hides the failed icon view.
            UIHelper.setViewVisibility(TvIndicatorItem.getViewHolder(listener.item).channelIdText, 0);
            UIHelper.setViewVisibility(listener.iconView, 8);
            LogTools.logVerbose2(TvIndicatorItem.logTag, "channelIdIcon onFailure:  url " + listener.iconUrl);
        }
    }

    public TvIndicatorItem$1$1(TvIndicatorItem$1 listener) {
        this.listener = listener;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16486, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)1, (Object)this, (Object)this.listener);
        }
    }
}
