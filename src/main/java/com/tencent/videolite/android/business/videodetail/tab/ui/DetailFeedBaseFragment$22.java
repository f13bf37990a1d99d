/*
 * Rebuilds the fragment's video list from whatever the refresh manager currently holds. run
 * collects the data holder's items that pass DetailFeedFilter, which keeps only VideoCardItem
 * entries. It then clears the list returned by access$200 and refills it in feed order. Each
 * item's VideoInfoWrapper is converted through access$2500 before it is added.
 */
package com.tencent.videolite.android.business.videodetail.tab.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.datamodel.model.VideoInfoWrapper;

import java.util.List;

import app.feed.model.SimpleItem;
import app.player.playable.PlayableCard;

public class DetailFeedBaseFragment$22 implements Runnable {
    public final DetailFeedBaseFragment this$0;
    /**
     * Captured manager; run reads this one's data holder rather than the fragment's field.
     */
    public final RefreshManager val$refreshManager;

    public DetailFeedBaseFragment$22(DetailFeedBaseFragment detailFeedBaseFragment, RefreshManager refreshManager) {
        this.this$0 = detailFeedBaseFragment;
        this.val$refreshManager = refreshManager;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5732, (short)1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)1, (Object)this, (Object)detailFeedBaseFragment, (Object)refreshManager);
        }
    }

    @Override
    public void run() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5732, (short)2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)2, (Object)this);
            return;
        }
        List<SimpleItem> list = this.val$refreshManager.getDataHolder().findItems(new DetailFeedFilter(this));
        // A null or empty match returns before clear, so the previous list survives when the feed
        // has no video cards; with three matching cards the list ends with exactly three entries.
        if (list == null) {
            return;
        }
        if (list.size() == 0) {
            return;
        }
        DetailFeedBaseFragment.access$200(this.this$0).clear();
        for (SimpleItem simpleItem : list) {
            // The cast requires every accepted item to also be a PlayableCard; getVideoInfo is
            // called with a null argument.
            Object object = ((PlayableCard)simpleItem).getVideoInfo(null);
            object = DetailFeedBaseFragment.access$2500(this.this$0).convert((VideoInfoWrapper)object);
            DetailFeedBaseFragment.access$200(this.this$0).add((VideoInfo)object);
        }
    }
}
