package com.tencent.qqlive.recycler.layout.floatview;

/**
 * Define float view's status.
 */
public enum FloatLayoutState {
    /**
     * mState holds 0 to 3 in declaration order.
     */
    DEFAULT(0), //初始化
    TOP(1), //固定悬浮在顶部,float view can't see
    COINCIDENCE(2), //和HEADER的位置重合
    BOTTOM(3);  //跟随滑动,float view can see

    public int mState; //对应的数值

    FloatLayoutState(int state) {
        mState = state;
    }
}
