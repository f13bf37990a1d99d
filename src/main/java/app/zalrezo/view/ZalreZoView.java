/*
 * Contract for a view that hosts a player for a PlayableCard. It is bound to root and player
 * containers and to a fragment, and it is told about video switches, playback ranges, playback,
 * mute, cover and screen mode. Paired operations such as attachFragment and detachFragment,
 * bindPlayer and clearPlayer, or pausePlayback and resumePlayback are declared here, but the
 * interface itself fixes no call order and holds no state.
 */
package app.zalrezo.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tencent.videolite.android.feedplayerapi.playerlogic.PlayerInfoBean;

import app.player.core.PlayerStateController;
import app.player.playable.PlayableCard;

public interface ZalreZoView {
    void attachFragment(Fragment fragment, PlayerStateController playerStateController, PlayableCard playableCard);

    void bindPlayer(PlayableCard playableCard, boolean enabled);

    void bindViewContainers(ViewGroup rootContainer, ViewGroup playerContainer, PlayerStateListener playerStateListener);

    void clearPlayer();

    void detachFragment(Fragment fragment, PlayerStateController playerStateController, PlayableCard playableCard);

    void dismissPlayer();

    ViewGroup getContainer(PlayableCard playableCard, int position);

    View getCoverView();

    View getPlayerView();

    boolean isPlaying();

    void onVideoSwitched(PlayableCard playableCard);

    void pausePlayback();

    void release();

    void resumePlayback();

    void setMuted(boolean muted);

    void setPlaybackRange(PlayableCard playableCard, int start, int end, boolean enabled);

    void showCover();

    void startPlayerFragment(Fragment fragment, String tag, PlayerInfoBean playerInfoBean);

    void stopPlayback();

    void updateScreenMode(boolean fullScreen, PlayableCard playableCard);
}
