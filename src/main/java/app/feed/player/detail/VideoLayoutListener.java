package app.feed.player.detail;

/**
 * 视频布局尺寸变化监听器
 */
public interface VideoLayoutListener {

    /**
     * 视频布局尺寸发生变化时的回调
     */
    void onLayoutChanged(int width, int height);

    /**
     * 视频布局尺寸恢复时的回调
     */
    void onLayoutRestored(int width, int height);
}
