package app.player.playable;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * 播放器环节
 */
public interface PlayViewFactory {

    /**
     * 供使用该播放器框架的producer 定制自己的卡片管理器
     * @param activityContentView
     * @param windowContainer
     * @param window
     * @return
     */
    PlayableCardManager createCardManager(View activityContentView,
                                          ViewGroup windowContainer,
                                          ViewPager window);

}
