/*
 * Fades new list items in while sliding them up from one item-height below their slot. It fades
 * out removed items of a few view types, also sliding them up when removed within 400 ms of the
 * last add. preAnimateAddImpl records the height and time and sets the start state, animateAddImpl
 * animates back to rest, and animateRemoveImpl reads the recorded values. Each method defers to a
 * PatchRedirectCenter redirector when one exists and then returns.
 */
package com.tencent.videolite.android.business.framework.adapter;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppHolder;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.community.CommunityImgCardLayoutContainer;

public class FadeInDownAnimator extends BaseItemAnimator {


    /**
     * Height from the most recent preAnimateAddImpl; one value is shared by all holders, so a
     * removal reads the last prepared item's height, not its own.
     */
    public int measuredHeight;
    /**
     * Wall-clock ms of the most recent preAnimateAddImpl, compared in animateRemoveImpl.
     */
    public long lastAnimateAddTime;

    public FadeInDownAnimator() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2228, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public void animateAddImpl(final RecyclerView.ViewHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2228, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, holder);
            return;
        }
        // Animates to rest at offset 0 and full opacity; a Throwable while building or starting it
        // is printed and no add animation runs.
        try {
            ViewCompat.animate(holder.itemView)
                    .translationY(0)
                    .alpha(1.0f)
                    .setDuration(getAddDuration())
                    .setInterpolator(mInterpolator)
                    .setListener(new DefaultAddVpaListener(holder))
                    .start();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2228, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, holder);
            return;
        }
        //指定类型的卡片或社区图片卡片，进行退出动画
        int itemType = holder.getItemViewType();
        // Only these four view types and community image cards get a remove animation here; other
        // holders return with none started.
        if (itemType == 24
                || itemType == 76
                || itemType == 75
                || itemType == 3
                || holder.itemView instanceof CommunityImgCardLayoutContainer) {
            //刚添加卡片的400毫秒内移除时， 实现：移除视图过程并延展上移（需要先测量好item高度）
            if (Math.abs(System.currentTimeMillis() - lastAnimateAddTime) < 400) {
                // Example: measuredHeight 300 with 4dp at 12px gives translationY -300 - 24 =
                // -324. Math.abs also accepts a time difference that comes out negative.
                ViewCompat.animate(holder.itemView)
                        .alpha(0)
                        .translationY(-measuredHeight - UIHelper.dpToPx(AppHolder.provide(), 4.0f) * 2)
                        .setDuration(getRemoveDuration())
                        .setInterpolator(mInterpolator)
                        .setListener(new DefaultRemoveVpaListener(holder))
                        .start();
            } else {
                ViewCompat.animate(holder.itemView)
                        .alpha(0)
                        .setDuration(getRemoveDuration())
                        .setInterpolator(mInterpolator)
                        .setListener(new DefaultRemoveVpaListener(holder))
                        .start();
            }
        }
    }

    @Override
    public void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2228, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, holder);
            return;
        }
        measuredHeight = holder.itemView.getMeasuredHeight();
        lastAnimateAddTime = System.currentTimeMillis();
        ViewCompat.setAlpha(holder.itemView, 0);
        ViewCompat.setTranslationY(holder.itemView, measuredHeight);
    }
}
