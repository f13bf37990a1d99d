package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.business;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 提供给控制器业务层的监听事件提供者
 */
public interface OnGestureEventListener {
    /**
     * 左侧 垂直滑动事件
     *
     * @param newDeltaY
     */
    void onLeftVerticalMove(float newDeltaY);

    /**
     * 左侧 垂直滑动事件 手指抬起
     *
     * @param newDeltaY
     */
    void onLeftVerticalUp(float newDeltaY);

    /**
     * 右侧 垂直滑动事件
     *
     * @param newDeltaY
     */
    void onRightVerticalMove(float newDeltaY);

    /**
     * 右侧 垂直滑动事件--手指弹起
     *
     * @param newDeltaY
     */
    void onRightVerticalUp(float newDeltaY);

    /**
     * 水平滑动事件
     *
     * @param newDeltaX
     */
    void onHorizontalMove(float newDeltaX);

    /**
     * 水平滑动事件--手指弹起
     *
     * @param newDeltaX
     */
    void onHorizontalUp(float newDeltaX);

    /**
     * 双击事件
     */
    void onDoubleClick();


    /**
     * 单击事件
     */
    void onClick();


    /**
     * 长按事件
     */
    void onLongPress(MotionEvent e);

    /**
     * Counterpart of onLongPress.
     */
    void onLongPressEnd();

    /**
     * 是否可以触发缩放操作
     *
     * @return true可用缩放处理事件; false 不可用缩放处理;
     */
    boolean canScale();

    /**
     * 长按功能是否可用
     */
    boolean longPressEnable();

    /***
     * 缩放触发事件
     * @param scaleGestureDetector
     */
    void onScale(ScaleGestureDetector scaleGestureDetector);

    /**
     * Raw touch event for the business layer; the boolean follows the usual MotionEvent convention
     * of true meaning consumed.
     */
    boolean onTouchEvent(MotionEvent event);
}
