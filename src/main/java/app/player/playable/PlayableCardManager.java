package app.player.playable;

import androidx.annotation.Nullable;

import java.util.List;

import app.feed.model.SimpleItem;
import model.AnimationEndListener;

/**
 * Holds the ordered playable cards and tracks which one is current.
 * PlayViewFactory.createCardManager builds one per host view.
 */
public interface PlayableCardManager {

    /**
     * 加载播放的卡片信息
     * @param item  播放Item
     * @param callback
     */
    void loadCardInfo(SimpleItem item, Runnable callback);


    SimpleItem getPlayInfo(PlayableCard card);

    /**
     * @return 当前卡片
     */
    @Nullable
    PlayableCard getCurrentCard();

    /**
     * @return 上一个卡片
     */
    @Nullable
    PlayableCard getPreviousCard();

    /**
     * @return 下一个卡片
     */
    @Nullable
    PlayableCard getNextCard(PlayableCard card);

    int getCurrentPosition();

    /**
     * @return 最后一个卡片
     */
    @Nullable
    PlayableCard getLastCard();

    /**
     * @param card 卡片
     * @return 是否是当前卡片
     */
    boolean isCurrentCard(PlayableCard card);

    /**
     * 卡片播放
     * @param card
     * @param call
     */
    void playCard(PlayableCard card, Runnable call);


    /**
     * @param position 位置 获取卡片
     * @return 卡片
     */
    @Nullable
    PlayableCard getCardAt(int position);

    /**
     * 刷新
     */
    void refresh();

    /**
     * 当列表信息发生变化
     */
    void onListChanged(int position, AnimationEndListener animationEndListener);

    /**
     * 添加播放状态监听器
     * @param playStateListener
     */
    void addPlayStateListener(PlayStateListener playStateListener);

    /**
     * 移除播放状态监听器
     * @param playStateListener
     */
    void removePlayStateListener(PlayStateListener playStateListener);

    /**
     * 是否有可播放的卡片
     * @return
     */
    boolean hasPlayableCards();

    /**
     * winSize sets how many neighbours of playableCard are gathered. The result may be null, so
     * check it before iterating.
     */
    @Nullable
    List<PlayableCard> getPlayableCardsAround(PlayableCard playableCard, int winSize);

    /**
     * 飞播
     * @param position
     */
    void moveToPosition(int position);

    /**
     * Pair each add with removePlayViewCallback on the same instance. Callbacks receive
     * onPlayableCardChanged when the playing card changes.
     */
    void addPlayViewCallback(PlayViewCallback playViewCallback);

    void removePlayViewCallback(PlayViewCallback playViewCallback);
}
