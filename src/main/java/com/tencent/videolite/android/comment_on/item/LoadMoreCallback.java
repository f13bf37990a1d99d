/*
 * Reacts to a load-more result for a comment item: the adapter base handles the list first, and
 * then, 100 ms later, the expand action is fired again on that item's refresh manager. Refresh
 * results do nothing here beyond the redirect check. Every method and the posted Runnable first
 * consult PatchRedirectCenter, and where the redirect is followed by a return, the method's own
 * body is skipped.
 */
package com.tencent.videolite.android.comment_on.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;

import java.util.List;

import refresh.ui.api.LoadCallbackAdapter;

/**
 * 加载更多的回调
 */
public class LoadMoreCallback extends LoadCallbackAdapter {
    private final VideoCommentItem commentItem;

    public LoadMoreCallback(VideoCommentItem commentItem) {
        super();
        this.commentItem = commentItem;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6395, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, commentItem);
        }
    }

    @Override
    public void refreshMoreSuccess(List list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6395, (short) 2);
        // No super call here, so the base class's refresh handling is not run.
        if (redirector != null) {
            redirector.redirect((short) 2, this, list);
        }
    }

    @Override
    public void loadMoreSuccess(List list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6395, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, list);
            return;
        }
        // The base handling runs before the delayed expand is scheduled.
        super.loadMoreSuccess(list);
        HandlerUtils.postDelayed(new Runnable() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6394, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, LoadMoreCallback.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6394, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // The expand target is read when the Runnable runs, 100 ms after loading, so it
                // reflects the manager's state at that moment.
                VideoCommentItem.getRefreshManager(commentItem).onExpandClick(VideoCommentItem.getRefreshManager(commentItem).getExpandTarget());
            }
        }, 100L);
    }
}
