package app.ad.probanner;

import android.view.animation.Animation;

/**
 * 关闭动画完成监听器。
 * <p>实现AnimationListener接口，用于在关闭动画结束后关闭广告视图。</p>
 */
public  class CloseOnEndListener implements Animation.AnimationListener {
    
    /** 广告视图持有者，用于调用其关闭方法 */
    public final BannerView2 holder;

    /**
     * 构造函数 - 初始化关闭动画监听器。
     * 
     * @param holder 宿主横幅弹窗
     */
    public CloseOnEndListener(BannerView2 holder) {
        // Unlike HideOnEndListener, which only hides the root view, this dismisses the whole popup
        // when the animation ends.
        this.holder = holder;
    }

    /**
     * 动画开始回调，此处为空实现。
     * 
     * @param animation 启动的动画对象
     */
    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * 动画重复回调，此处为空实现。
     * 
     * @param animation 重复播放的动画对象
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * 动画结束回调。
     * <p>当关闭动画结束时调用，关闭广告视图。</p>
     * 
     * @param animation 结束的动画对象
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // 动画结束后关闭广告视图
        holder.dismiss();
    }
}
