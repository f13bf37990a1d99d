/*
 * Runnable that scrolls the fragment's list to the current TV live item and selects the captured
 * value on that item, passing along the stored pip seek-back time. It then schedules
 * TvFeedFragment$10$1 to clear interceptEnterDetailPage after 800 ms. The constructor captures the
 * fragment and the value, and run does the work unless a registered redirector takes it over.
 */
package com.tencent.videolite.android.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.framework.model.item.TVLiveListItem;

public class TvFeedFragment$10 implements Runnable {
    public final TvFeedFragment this$0;
    public final String val$value;

    public TvFeedFragment$10(final TvFeedFragment this$0, final String val$value) {
        this.this$0 = this$0;
        this.val$value = val$value;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15746, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.this$0, this.val$value);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15746, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        try {
            // The flag is set before the item lookup, so it becomes true even when the item is
            // null or its position is -1. In those cases nothing here schedules the reset.
            this.this$0.interceptEnterDetailPage = true;
            final TVLiveListItem item = this.this$0.getTVLiveListItem();
            if (item != null) {
                final int pos = item.getPos();
                if (pos != -1) {
                    ((RecyclerView) this.this$0.swipe_target).smoothScrollToPosition(pos);
                    item.selectPid(this.val$value, this.this$0.pipSeekBackTime);
                    // The seek-back time is cleared after one use, so a later run passes an empty
                    // string unless the fragment stores a new value first.
                    this.this$0.pipSeekBackTime = "";
                    HandlerUtils.postDelayed(new TvFeedFragment$10$1(this), 800L);
                }
            }
        }
        catch (Exception ex) {
            // Any exception from scrolling or selection is printed and then swallowed. If it is
            // thrown before the delayed reset is posted, interceptEnterDetailPage stays true.
            ex.printStackTrace();
        }
    }
}
