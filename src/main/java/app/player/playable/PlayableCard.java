package app.player.playable;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import app.player.core.PlayerEvent;

/**
 * 作为一个可播放卡片的必要能力
 */
public interface PlayableCard {

    /**
     * @param target 使用该view进行布局
     */
    View getPlayView(ViewGroup target);

    /**
     * @return 类型
     */
    int getPlayableCardType();

    /**
     * @return 所处列表中的position
     */
    int getPos();

    /**
     * 获取播放时需要的卡片信息
     * @param params 可拓展的参数
     * @return Card播放信息
     */
    Object getVideoInfo(HashMap<String, Object> params);

    /**
     * @param event 事件
     */
    void onPlayEvent(PlayerEvent event);
}
