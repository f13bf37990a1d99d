package app.ad.probanner;

import android.view.View;
import android.view.animation.Animation;

/**
 * 隐藏监听器。
 * <p>该类实现AnimationListener接口，用于在动画结束后隐藏广告视图。</p>
 */
public class HideOnEndListener implements Animation.AnimationListener {
    
    /** 广告视图的持有者，用于访问广告的根视图 */
    public final BannerView2 holder;

    /**
     * 构造函数 - 初始化监听器。
     * <p>该构造函数接收一个宿主横幅弹窗实例作为参数，用于访问其根视图并实现动画结束后的隐藏操作。</p>
     * 
     * @param holder 宿主横幅弹窗
     */
    public HideOnEndListener(BannerView2 holder) {
        this.holder = holder;
    }

    /**
     * 动画开始时触发。
     * <p>该方法当前为空实现，作为AnimationListener接口要求实现的方法。</p>
     * 
     * @param animation 正在开始的动画对象
     */
    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * 动画重复时触发。
     * <p>该方法当前为空实现，作为AnimationListener接口要求实现的方法。</p>
     * 
     * @param animation 正在重复的动画对象
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
    
    /**
     * 动画结束时触发。
     * <p>该方法在动画结束后将广告的根视图隐藏，实现视图隐藏效果。</p>
     * 
     * @param animation 已结束的动画对象
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // 在动画结束后隐藏广告的根视图
        View rootView = holder.rootView;
        // GONE rather than INVISIBLE, so the root releases its layout space. The popup itself is
        // not dismissed here.
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
        }
    }
}
