/*
 * Declares the player contract used by feed and detail pages: starting, pausing, seeking, stopping
 * and releasing playback, querying state such as playing, paused, loading or full screen,
 * switching cover and video view, reacting to page selection and to fragment attach, detach and
 * destroy, and registering state listeners. ZalreZoApiBuilder creates instances by passing itself
 * to an implementation. The default methods at the end add alias names that forward to abstract
 * ones, plus hooks that do nothing unless overridden, so an implementation only has to supply the
 * abstract set.
 */
package app.feed.player.detail;

import androidx.fragment.app.Fragment;

import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.feedplayerapi.attachlogic.BaseAttachLayer;
import com.tencent.videolite.android.feedplayerapi.playerlogic.SmoothPlayerPageType;

import java.util.HashMap;
import java.util.List;

import app.player.core.Player2;
import app.player.core.PlayerCommand;
import app.player.core.PlayerEventCardListener;
import app.player.core.PlayerStateController;
import app.player.playable.PlayableCard;

/**
 * Player contract for feed pages. ZalreZoApiBuilder.build always returns a ZalreZoApiImpl,
 * and buildOrReuse only reconfigures an instance of that class.
 */
public interface ZalreZoApi {

    void clearPlayerView();

    BaseAttachLayer getAttachLayer();

    PlayerContext getPlayerContext();
    boolean canAutoPlay();

    SmoothPlayerPageType getPageType();

    boolean hasNext();

    void hideCover();

    boolean isAttached();

    boolean isCompleted();

    boolean isFullScreen();

    boolean isLoading();

    boolean isPaused();

    boolean isPlaying();

    boolean isReleased();

    boolean isSameSource(PlayableCard feedData2);

    void setAttachLayerCallback(PlayerStateController c);
    void setFullScreen(boolean isFullScreen);

    void restartPlay();

    boolean playWithParams(PlayableCard data, HashMap<String, Object> params);
    Player2 getPlaySession();

    void onPageSelected();

    void onPageUnselected();

    void pausePlay();

    void pausePlay(PlayerState state);

    void prepareView();

    void release();

    void seekTo(int position);

    boolean setFeedCallback(PlayerCommand callback);

    void setLayerCallback(PlayerStateController callback);

    void setMuteState(boolean mute);

    void setPlayData(PlayableCard feedData2);

    void setScrollable(boolean scrollable);

    void showCover();

    void stopPlay();

    void updatePlayerVideoView(ITVKVideoViewBase view);

    void updateReportParam(String key, String value);

    void setVisible(boolean visible);

    void resumePlayback();

    void onDestroy();

    void onAttach();

    void onDetach();

    void resetPlayer();

    void addStateListener(PlayerEventCardListener listener);

    void removeStateListener(PlayerEventCardListener listener);

    void setPlayList(List<PlayableCard> feedData2s);

    Fragment getFragment();

    /**
     * Both getPlayer and getCurrentPlayer return getPlaySession, so overriding getPlaySession
     * alone changes all three.
     */
    default Player2 getPlayer() {
        return getPlaySession();
    }

    default Player2 getCurrentPlayer() {
        return getPlaySession();
    }

    /**
     * True only when getPageType is exactly SmoothPlayerPageType.Feed; a null page type gives
     * false.
     */
    default boolean isFeedPage() {
        return getPageType() == SmoothPlayerPageType.Feed;
    }

    /**
     * Answers from hasNext rather than from any play history of its own.
     */
    default boolean hasPlayedBefore() {
        return hasNext();
    }

    /**
     * Forwards the flag unchanged, so setPageActive(true) calls setMuteState(true).
     */
    default void setPageActive(boolean active) {
        setMuteState(active);
    }

    /**
     * Same as addStateListener, so the matching removal is removeStateListener.
     */
    default void setPlayerEventCallback(PlayerEventCardListener listener) {
        addStateListener(listener);
    }

    /**
     * Same as setAttachLayerCallback, not setLayerCallback.
     */
    default void setDetailFragmentEventListener(PlayerStateController controller) {
        setAttachLayerCallback(controller);
    }

    default void startAutoPlay() {
        canAutoPlay();
    }

    default void startPlay() {
        canAutoPlay();
    }

    /**
     * This and the remaining defaults have empty bodies, so they do nothing unless the
     * implementing class overrides them.
     */
    default void playNext() {
    }

    default void setPipBack(boolean pipBack) {
    }

    default void releasePipState() {
    }

    default void removeCard(int index) {
    }

    default void move(int duration, int leftMargin) {
    }

    default void hide(int duration) {
    }

    default void onParentRefreshSuccess() {
    }

    default void updateTopMargin() {
    }

}
