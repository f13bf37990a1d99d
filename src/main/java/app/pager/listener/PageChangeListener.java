package app.pager.listener;

import androidx.annotation.Px;

/**
 * Implementers receive scroll progress, scroll state changes and page selection;
 * positionOffsetPixels is in pixels, as the Px annotation marks.
 */
public interface PageChangeListener {
    /**
     * @param position             当前页面，及你点击滑动的页面
     * @param offset               当前页面偏移的百分比
     * @param positionOffsetPixels 当前页面偏移的像素位置
     */
    void onPageScrolled(int position, float offset, @Px int positionOffsetPixels);

    /**
     * 页面滚动状态改变回调
     *
     * @param state
     *      SCROLL_STATE_IDLE 空闲状态 0
     *      SCROLL_STATE_DRAGGING 正在被拖动 1
     *      SCROLL_STATE_SETTLING  自动滚动到到某个位置  2
     */
    void onPageScrollStateChanged(int state);

    /**
     * 当新的页面被选择的时候调用
     *
     * @param position 选择页面的位置
     */
    void onPageSelected(int position);
}
