/*
 * Base ViewHolder for list items that animate themselves on add and remove. It offers a prepare
 * step for each case, which sets the view's starting state and does nothing by default, and an
 * abstract animate call that must run the animation and attach the listener it is given so the end
 * callback fires. Each method first asks PatchRedirectCenter for a redirector and hands the call
 * over when one exists.
 */
package com.tencent.videolite.android.business.framework.adapter;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 可动画化的ViewHolder需要继承此Holder,并实现动画化接口
 */
public abstract class AnimateViewHolder extends RecyclerView.ViewHolder {
    /**
     * super stores itemView before any redirect, and the constructor does nothing more either way.
     */
    public AnimateViewHolder(View itemView) {
        super(itemView);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2215, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, itemView);
        }
    }

    /**
     * 预备添加动画接口<br/>
     * 一般调整view一进入列表时的起始位置<br/>
     * 例如 原来位置在Y的1平移到0后添加动画<br/>
     * 则需要在此方法内，把view的初始Y设置为1<br/>
     * <p>
     * 不添加动画的话 这里可不做实现
     */
    public void preAnimateAddImpl() {
        // The redirect has no return, but the local body is empty, so without an override the view
        // keeps its current position and alpha as the start state.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2215, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
        }

    }

    /**
     * 预备删除动画接口<br/>
     * 一般调整view一进入列表时的起始位置<br/>
     * 例如 原来位置Y为1的View添加后先平移到0,然后移除,则需要在此方法内，把view的初始Y设置为1<br/>
     * <p>
     * 不添加删除动画的话 这里可不做实现
     */
    public void preAnimateRemoveImpl() {
        // Same empty default as the add step: a subclass that skips this override removes from the
        // view's current state.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2215, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
        }
    }

    /**
     * 添加动画方法接口
     *
     * @param listener 由于父类添加动画时 已经预先定义好了 结束回调 执行所以需要设置
     */
    public abstract void animateAddImpl(ViewPropertyAnimatorListener listener);


    /**
     * 删除动画方法接口
     *
     * @param listener 由于父类添加动画时 已经预先定义好了 结束回调 执行所以需要设置
     */
    public abstract void animateRemoveImpl(ViewPropertyAnimatorListener listener);

}
