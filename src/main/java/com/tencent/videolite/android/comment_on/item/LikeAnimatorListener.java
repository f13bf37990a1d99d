/*
 * Listens to the like animation and, when it ends, swaps the animated like view for a static
 * image. Each callback first asks PatchRedirectCenter for a redirector. When one exists, the call
 * is forwarded to it, and the start and end callbacks then skip their own body. The holder and
 * context given at construction are read later from a posted Runnable, so they must still be valid
 * when it runs. Otherwise start only logs, and cancel and repeat do nothing beyond the redirect
 * check.
 */
package com.tencent.videolite.android.comment_on.item;

import android.animation.Animator;
import android.content.Context;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.log.LogTools;

/**
 * 点赞动画监听
 */
public class LikeAnimatorListener implements Animator.AnimatorListener {
    private final VideoCommentItem commentItem;
    private final VideoCommentItem.AnimViewHolder holder;
    private final Context context;

    public LikeAnimatorListener(VideoCommentItem commentItem, VideoCommentItem.AnimViewHolder holder, Context context) {
        this.commentItem = commentItem;
        this.holder = holder;
        this.context = context;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6400, (short) 1);
        if (redirector != null) {
            // This redirect has no return and comes after the assignments, so the fields are set
            // even when a redirector exists.
            redirector.redirect((short) 1, this, commentItem, holder, context);
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6400, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, animation);
            return;
        }
        LogTools.logVerbose2("VideoCommentItem", "onLikeAnimal: 点赞优化   ----   点赞动画开始");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6400, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, animation);
            return;
        }
        // The view swap is posted through HandlerUtils rather than run inline, so it happens after
        // this callback returns; the end log below is written before the swap.
        HandlerUtils.post(new Runnable() {
            {
                // The anonymous Runnable's initializer also checks for a redirector, passing it
                // the enclosing listener.
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6399, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, LikeAnimatorListener.this);
                }
            }

            @Override // java.lang.Runnable
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6399, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // 8 is View.GONE and 0 is View.VISIBLE: the animated likeLv is hidden and removed
                // from layout, and likeIv is shown with the like_act_close drawable.
                holder.likeLv.setVisibility(8);
                holder.likeIv.setVisibility(0);
                holder.likeIv.setImageDrawable(context.getResources().getDrawable(R.drawable.like_act_close));
            }
        });
        LogTools.logVerbose2("VideoCommentItem", "onLikeAnimal: 点赞优化   ----   点赞动画结束");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animation) {
        // Cancel makes no view swap, so only a finished animation restores the static like image.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6400, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, animation);
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animation) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6400, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, animation);
        }
    }
}
