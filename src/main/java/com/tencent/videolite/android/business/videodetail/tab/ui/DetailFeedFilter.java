/*
 * Selects the feed items that DetailFeedBaseFragment$22 turns into VideoInfo entries. accept keeps
 * an item only when it is a VideoCardItem, unless a redirector registered for the method gives the
 * answer instead.
 */
package com.tencent.videolite.android.business.videodetail.tab.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.feed.model.ItemFilter;
import app.feed.model.SimpleItem;
import app.player.item.VideoCardItem;

public class DetailFeedFilter
implements ItemFilter {
    public final DetailFeedBaseFragment$22 this$1;

    public DetailFeedFilter(DetailFeedBaseFragment$22 detailFeedBaseFragment$22) {
        this.this$1 = detailFeedBaseFragment$22;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5731, (short)1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)1, (Object)this, (Object)detailFeedBaseFragment$22);
        }
    }

    @Override
    public boolean accept(SimpleItem simpleItem) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5731, (short)2);
        if (iPatchRedirector != null) {
            return (Boolean)iPatchRedirector.redirect((short)2, (Object)this, (Object)simpleItem);
        }
        // instanceof is false for null, so a null item is rejected rather than throwing.
        return simpleItem instanceof VideoCardItem;
    }
}
