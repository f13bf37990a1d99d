/*
 * Implements ZalreZoApi by passing each call on to a wrapped delegate and returning the delegate's
 * result unchanged. From the constructor through resumePlayback, each member first asks
 * PatchRedirectCenter for a redirector under class key 5111 and its own index. The indices run
 * from 1 to 47 and each is used once. If a redirector exists, the call and its arguments go to it
 * and the delegate is not touched. The members from getPlayer to the end have no such check and
 * always forward.
 */
package app.player.videoinfo;

import androidx.fragment.app.Fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.feedplayerapi.attachlogic.BaseAttachLayer;
import com.tencent.videolite.android.feedplayerapi.playerlogic.SmoothPlayerPageType;

import java.util.HashMap;
import java.util.List;

import app.feed.player.detail.ZalreZoApi;
import app.player.core.Player2;
import app.player.core.PlayerEventCardListener;
import app.player.core.PlayerStateController;
import app.player.core.PlayerCommand;
import app.player.playable.PlayableCard;

/**
 * Delegates all actions by default
 */
public class DelegatingVideoPlayer implements ZalreZoApi {
    /**
     * Target of every forwarding call. It is public and non-final, so other code may replace it
     * between calls; only updatePlayerVideoView checks it for null.
     */
    public ZalreZoApi delegate;

    /**
     * The delegate is stored as given, with no validation. A null here surfaces later as a
     * NullPointerException in every forwarding member except updatePlayerVideoView.
     */
    public DelegatingVideoPlayer(ZalreZoApi delegate){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, delegate);
            return;
        }
        this.delegate = delegate;
    }

    /**
     * Index 2 belongs to this method. Indices are fixed per method, so changing or reusing one
     * would route a redirect to the wrong member.
     */
    @Override
    public boolean playWithParams(PlayableCard playableCard, HashMap<String, Object> hashMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 2);
        if (redirector != null) {
            // The redirector's Object result is cast to Boolean and unboxed, so for boolean
            // members it must return a non-null Boolean.
            return (Boolean) redirector.redirect((short) 2, this, playableCard, hashMap);
        }
        // The card and the parameter map are passed on by reference, with no copy or null check.
        return delegate.playWithParams(playableCard, hashMap);
    }

    /**
     * Nothing is cached here, so each query reads the delegate's current state afresh.
     */
    @Override
    public boolean isPlaying() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this);
        }
        return delegate.isPlaying();
    }

    @Override
    public boolean isPaused() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this);
        }
        return delegate.isPaused();
    }

    /**
     * Source comparison is left entirely to the delegate; a null card is passed on as is.
     */
    @Override
    public boolean isSameSource(PlayableCard playableCard) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this, playableCard);
        }
        return delegate.isSameSource(playableCard);
    }

    /**
     * The auto-play decision is made wholly by the delegate; this wrapper adds no condition of its
     * own.
     */
    @Override
    public boolean canAutoPlay() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this);
        }
        return delegate.canAutoPlay();
    }

    @Override
    public boolean isFullScreen() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this);
        }
        return delegate.isFullScreen();
    }

    @Override
    public boolean isReleased() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 10);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 10, this);
        }
        return delegate.isReleased();
    }

    /**
     * Void members use if/else rather than an early return. Either way, exactly one of the
     * redirector or the delegate runs, never both.
     */
    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
        } else {
            delegate.release();
        }
    }

    @Override
    public void prepareView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
        } else {
            delegate.prepareView();
        }
    }

    /**
     * Index 41 is used here, while onAttach uses 24, so the two lifecycle calls can be redirected
     * separately.
     */
    @Override
    public void onDetach() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 41);
        if (redirector != null) {
            redirector.redirect((short) 41, this);
        } else {
            delegate.onDetach();
        }
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
        } else {
            delegate.onDestroy();
        }
    }

    /**
     * resetPlayer, stopPlay, release and onDestroy each forward to their own delegate method; this
     * class does not chain them or enforce an order among them.
     */
    @Override
    public void resetPlayer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 40);
        if (redirector != null) {
            redirector.redirect((short) 40, this);
        } else {
            delegate.resetPlayer();
        }
    }

    @Override
    public void clearPlayerView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 26);
        if (redirector != null) {
            redirector.redirect((short) 26, this);
        } else {
            delegate.clearPlayerView();
        }
    }

    @Override
    public void onAttach() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, this);
        } else {
            delegate.onAttach();
        }
    }

    /**
     * Index 47 is the highest used in this class; a new redirected member would need an index not
     * already taken.
     */
    @Override
    public BaseAttachLayer getAttachLayer() {
        // The cast result is returned as is, so a redirector may return null here without the
        // unboxing failure the boolean members would hit.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 47);
        if (redirector != null) {
            return (BaseAttachLayer) redirector.redirect((short) 47, this);
        }
        return delegate.getAttachLayer();
    }

    @Override
    public boolean isAttached() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 17);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 17, this);
        }
        return delegate.isAttached();
    }

    @Override
    public boolean isLoading() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 18);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 18, this);
        }
        return delegate.isLoading();
    }

    /**
     * The flag goes through unchanged, and this class keeps no copy of it.
     */
    @Override
    public void setScrollable(boolean b) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this, b);
        } else {
            delegate.setScrollable(b);
        }
    }

    /**
     * onPageUnselected (20) and onPageSelected (25) are separate hooks, and nothing here prevents
     * two selects or two unselects in a row.
     */
    @Override
    public void onPageUnselected() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this);
        } else {
            delegate.onPageUnselected();
        }
    }

    /**
     * showCover (21) and hideCover (27) each forward on their own; which one wins depends only on
     * call order at the delegate.
     */
    @Override
    public void showCover() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this);
        } else {
            delegate.showCover();
        }
    }

    @Override
    public void onPageSelected() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25, this);
        } else {
            delegate.onPageSelected();
        }
    }

    /**
     * Visibility is not stored here; a later setVisible call simply forwards the new value.
     */
    @Override
    public void setVisible(boolean b) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, this, b);
        } else {
            delegate.setVisible(b);
        }
    }

    @Override
    public boolean isCompleted() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 23);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 23, this);
        }
        return delegate.isCompleted();
    }

    @Override
    public void hideCover() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 27);
        if (redirector != null) {
            redirector.redirect((short) 27, this);
        } else {
            delegate.hideCover();
        }
    }

    /**
     * The int is forwarded with no range check; its unit and bounds are whatever the delegate
     * accepts.
     */
    @Override
    public void seekTo(int i) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 30);
        if (redirector != null) {
            redirector.redirect((short) 30, this, i);
        } else {
            delegate.seekTo(i);
        }
    }

    /**
     * restartPlay (31) and stopPlay (15) have distinct indices, so a redirect on one leaves the
     * other forwarding normally.
     */
    @Override
    public void restartPlay() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 31);
        if (redirector != null) {
            redirector.redirect((short) 31, this);
        } else {
            delegate.restartPlay();
        }
    }

    @Override
    public void stopPlay() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
        } else {
            delegate.stopPlay();
        }
    }

    /**
     * The PlayerContext object comes straight from the delegate, not a copy, so changes through it
     * act on the delegate's context.
     */
    @Override
    public PlayerContext getPlayerContext() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 32);
        if (redirector != null) {
            return (PlayerContext) redirector.redirect((short) 32, this);
        }
        return delegate.getPlayerContext();
    }

    /**
     * The two pausePlay overloads have separate indices, 12 here and 11 for the no-argument one,
     * so each can be redirected on its own.
     */
    @Override
    public void pausePlay(PlayerState playerState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, playerState);
        } else {
            delegate.pausePlay(playerState);
        }
    }

    @Override
    public void pausePlay() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
        } else {
            delegate.pausePlay();
        }
    }

    /**
     * The boolean is forwarded only; isFullScreen afterwards reports whatever the delegate holds,
     * not this value.
     */
    @Override
    public void setFullScreen(boolean b) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 36);
        if (redirector != null) {
            redirector.redirect((short) 36, this, b);
        } else {
            delegate.setFullScreen(b);
        }
    }

    /**
     * Listener registration lives only in the delegate. If the delegate field is replaced,
     * listeners stay registered on the old one.
     */
    @Override
    public void removeStateListener(PlayerEventCardListener playerEventCardListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 35);
        if (redirector != null) {
            redirector.redirect((short) 35, this, playerEventCardListener);
        } else {
            delegate.removeStateListener(playerEventCardListener);
        }
    }

    @Override
    public void addStateListener(PlayerEventCardListener playerEventCardListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 34);
        if (redirector != null) {
            redirector.redirect((short) 34, this, playerEventCardListener);
        } else {
            delegate.addStateListener(playerEventCardListener);
        }
    }

    /**
     * The mute flag passes through unchanged with no stored copy.
     */
    @Override
    public void setMuteState(boolean b) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 38);
        if (redirector != null) {
            redirector.redirect((short) 38, this, b);
        } else {
            delegate.setMuteState(b);
        }
    }

    /**
     * Returns the delegate's Fragment; a redirector on index 44 may return any Fragment, or null,
     * in its place.
     */
    @Override
    public Fragment getFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 44);
        if (redirector != null) {
            return (Fragment) redirector.redirect((short) 44, this);
        }
        return delegate.getFragment();
    }

    /**
     * The boolean result is the delegate's own, so its meaning follows the delegate's
     * implementation.
     */
    @Override
    public boolean setFeedCallback(PlayerCommand playerCommand) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this, playerCommand);
        }
        return delegate.setFeedCallback(playerCommand);
    }

    /**
     * setAttachLayerCallback (42) and setLayerCallback (43) take the same controller type but go
     * to different delegate methods.
     */
    @Override
    public void setAttachLayerCallback(PlayerStateController playerStateController) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 42);
        if (redirector != null) {
            redirector.redirect((short) 42, this, playerStateController);
        } else {
            delegate.setAttachLayerCallback(playerStateController);
        }
    }

    @Override
    public void setLayerCallback(PlayerStateController playerStateController) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 43);
        if (redirector != null) {
            redirector.redirect((short) 43, this, playerStateController);
        } else {
            delegate.setLayerCallback(playerStateController);
        }
    }

    @Override
    public boolean hasNext() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 45);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 45, this);
        }
        return delegate.hasNext();
    }

    /**
     * Unlike the other forwarding members, this one skips the call when the delegate is null, so
     * it becomes a no-op instead of throwing.
     */
    @Override
    public void updatePlayerVideoView(ITVKVideoViewBase iTVKVideoViewBase) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 33);
        if (redirector != null) {
            redirector.redirect((short) 33, this, iTVKVideoViewBase);
        } else {
            if(delegate != null){
                delegate.updatePlayerVideoView(iTVKVideoViewBase);
            }
        }
    }

    /**
     * setPlayData (9) forwards one card, and setPlayList (37) forwards the whole list; neither
     * keeps a reference here.
     */
    @Override
    public void setPlayData(PlayableCard playableCard) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, playableCard);
        } else {
            delegate.setPlayData(playableCard);
        }
    }

    /**
     * The list is passed by reference, so later changes the caller makes to it are visible to the
     * delegate.
     */
    @Override
    public void setPlayList(List<PlayableCard> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 37);
        if (redirector != null) {
            redirector.redirect((short) 37, this, list);
        } else {
            delegate.setPlayList(list);
        }
    }

    /**
     * Both strings go through in the same order, with no null or empty check.
     */
    @Override
    public void updateReportParam(String s, String s1) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 29);
        if (redirector != null) {
            redirector.redirect((short) 29, this, s, s1);
        } else {
            delegate.updateReportParam(s, s1);
        }
    }

    @Override
    public SmoothPlayerPageType getPageType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 28);
        if (redirector != null) {
            return (SmoothPlayerPageType) redirector.redirect((short) 28, this);
        }
        return delegate.getPageType();
    }

    /**
     * getPlaySession, getPlayer and getCurrentPlayer all return Player2 but call three different
     * delegate methods, so their results may differ.
     */
    @Override
    public Player2 getPlaySession() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 39);
        if (redirector != null) {
            return (Player2) redirector.redirect((short) 39, this);
        }
        return delegate.getPlaySession();
    }

    /**
     * resumePlayback is the last member with a redirector check; it uses index 46.
     */
    @Override
    public void resumePlayback() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5111, (short) 46);
        if (redirector != null) {
            redirector.redirect((short) 46, this);
        } else {
            delegate.resumePlayback();
        }
    }

    /**
     * From here on no redirector is consulted, so these members cannot be diverted and always call
     * the delegate.
     */
    @Override
    public Player2 getPlayer() {
        return delegate.getPlayer();
    }

    @Override
    public Player2 getCurrentPlayer() {
        return delegate.getCurrentPlayer();
    }

    @Override
    public boolean isFeedPage() {
        return delegate.isFeedPage();
    }

    @Override
    public boolean hasPlayedBefore() {
        return delegate.hasPlayedBefore();
    }

    /**
     * The active flag is forwarded only; this class does not track page activity itself.
     */
    @Override
    public void setPageActive(boolean active) {
        delegate.setPageActive(active);
    }

    /**
     * The listener goes through setPlayerEventCallback, a separate delegate method from
     * addStateListener.
     */
    @Override
    public void setPlayerEventCallback(PlayerEventCardListener listener) {
        delegate.setPlayerEventCallback(listener);
    }

    @Override
    public void setDetailFragmentEventListener(PlayerStateController controller) {
        delegate.setDetailFragmentEventListener(controller);
    }

    /**
     * startAutoPlay does not consult canAutoPlay here; any such check belongs to the delegate.
     */
    @Override
    public void startAutoPlay() {
        delegate.startAutoPlay();
    }

    @Override
    public void startPlay() {
        delegate.startPlay();
    }

    @Override
    public void playNext() {
        delegate.playNext();
    }

    /**
     * The pipBack flag is forwarded as given; releasePipState below is a separate call with no
     * argument.
     */
    @Override
    public void setPipBack(boolean pipBack) {
        delegate.setPipBack(pipBack);
    }

    @Override
    public void releasePipState() {
        delegate.releasePipState();
    }

    /**
     * The index is not bounds-checked here; out-of-range handling is up to the delegate.
     */
    @Override
    public void removeCard(int index) {
        delegate.removeCard(index);
    }

    /**
     * Both ints are forwarded in the same order, duration then leftMargin, with no range check.
     */
    @Override
    public void move(int duration, int leftMargin) {
        delegate.move(duration, leftMargin);
    }

    /**
     * The duration is forwarded unchanged; this method and move share nothing here beyond the
     * delegate.
     */
    @Override
    public void hide(int duration) {
        delegate.hide(duration);
    }

    @Override
    public void onParentRefreshSuccess() {
        delegate.onParentRefreshSuccess();
    }

    /**
     * The final forwarder takes no arguments and returns nothing; the margin value is decided by
     * the delegate.
     */
    @Override
    public void updateTopMargin() {
        delegate.updateTopMargin();
    }
}
