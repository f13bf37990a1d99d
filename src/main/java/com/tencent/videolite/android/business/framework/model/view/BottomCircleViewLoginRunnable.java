/*
 * Runs after login to settle the like button. It loads the cached like entry for the id of the
 * view's like model, cancels the like if that entry is in STATE_LIKE, and otherwise asks the like
 * service to sync the model's state using the host context.
 */
package com.tencent.videolite.android.business.framework.model.view;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.like.LikeStateBean;

import app.like.core.LikeCacheBean;
import app.like.core.LikeServiceFactory;

public class BottomCircleViewLoginRunnable implements Runnable {
    public final BottomCircleViewLoginCallback callback;

    public BottomCircleViewLoginRunnable(BottomCircleViewLoginCallback callback) {
        this.callback = callback;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3425, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.callback);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3425, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // The cache is read when the runnable runs, after the login delay, not when the login
        // succeeded.
        LikeCacheBean likeCacheBean = LikeServiceFactory.getService().loadCacheBean(BottomCircleView.getLikeModel(this.callback.bottomCircleView).id);
        // A missing entry counts as not liked: a null bean gives hasClickLike false, so the sync
        // branch runs.
        boolean hasClickLike = likeCacheBean != null && likeCacheBean.state == LikeStateBean.STATE_LIKE;

        if (hasClickLike) {
            /* 已处于点赞状态时取消点赞 */
            BottomCircleView.cancelLike(this.callback.bottomCircleView);
        } else {
            // This is also reached when an entry exists but its state is anything other than
            // STATE_LIKE.
            LikeServiceFactory.getService().syncState(BottomCircleView.getHostContext(this.callback.bottomCircleView), BottomCircleView.getLikeModel(this.callback.bottomCircleView));
        }
    }
}
