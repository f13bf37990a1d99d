package app.ad.probanner;

import android.view.View;
import android.view.animation.Animation;

import java.util.List;

/**
 * 动画链监听器。
 * <p>实现一个简单的动画链机制，使多个动画能够顺序执行。</p>
 * <p>该类作为AnimationListener，在当前动画结束时自动启动列表中的下一个动画，</p>
 * <p>从而实现动画的顺序播放效果。</p>
 */
public class AnimationChainListener implements Animation.AnimationListener {
    
    /** 视图对象，用于在动画结束后启动下一个动画 */
    public final View view;
    
    /** 动画列表，包含所有需要按顺序执行的动画 */
    public final List animationList;
    
    /** 当前动画在列表中的索引位置 */
    public final int index;

    /**
     * 构造函数 - 初始化动画链监听器。
     * <p>该构造函数接收一个宿主横幅弹窗实例、视图控件和一组动画，并记录当前动画的索引位置，实现链式动画的衔接。</p>
     * 
     * @param holder 宿主横幅弹窗
     * @param view 执行动画的视图控件
     * @param animList 动画列表
     * @param index 当前动画索引
     */
    public AnimationChainListener(BannerView2 holder, View view, List animList, int index) {
        this.view = view;
        this.animationList = animList;
        // index is the position of the animation this listener is attached to. When it ends, the
        // one at index + 1 starts, so the last animation must not carry this listener or get()
        // throws IndexOutOfBoundsException. The next animation needs its own listener for the
        // chain to continue.
        this.index = index;
    }

    /**
     * 动画开始回调。
     * <p>当动画开始时被调用，此处为空实现。</p>
     *
     * @param animation 开始的动画对象
     */
    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * 动画重复回调。
     * <p>当动画重复时被调用，此处为空实现。</p>
     *
     * @param animation 重复的动画对象
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * 动画结束回调。
     * <p>当动画结束时被调用，启动列表中的下一个动画。</p>
     *
     * @param animation 结束的动画对象
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // 启动列表中的下一个动画
        view.startAnimation((Animation) animationList.get(index + 1));
    }

}
