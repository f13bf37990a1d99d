package app.video.preload;

import android.view.View;

/**
 * 视频卡片生命周期回调
 */
public interface PortraitPreloadListener {

    /**
     * 父类状态已重置
     */
    void onReset();

    /**
     * item attach到parent
     */
    void onItemAttached(int pos, View itemView);

    /**
     * item detach from parent
     */
    void onItemDetached(int pos, View itemView);

    /**
     * 父类已释放
     */
    void onRelease();

    /**
     * item被点击
     *
     * @param pos 点击的卡片索引
     */
    void onItemClick(View view, int pos);


    /**
     * item被选中
     */
    void onItemSelected(int pos);

    /**
     * item是否当前focus
     */
    void onItemFocusChanged(int pos, boolean gainFocus, View itemView);


}
