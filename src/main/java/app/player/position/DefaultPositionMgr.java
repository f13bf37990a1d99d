/*
 * Implements PlayableCardManager with fixed neutral answers for use outside a RecyclerView. Every
 * method first looks up a redirector under class id 8860 and its own index; when one is registered
 * it receives the call and its result is returned. Otherwise the fallback runs: -1 for the
 * position, null for every card, play info and card list, false for both boolean queries, and
 * nothing at all for the void methods. No state is kept, so listener and callback registration has
 * no later effect.
 */
package app.player.position;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.List;

import model.AnimationEndListener;
import app.feed.model.SimpleItem;
import app.player.playable.PlayStateListener;
import app.player.playable.PlayViewCallback;
import app.player.playable.PlayableCard;
import app.player.playable.PlayableCardManager;

/**
 * 非 RecyclerView 时使用的空实现，所有方法均不做任何事
 */
public class DefaultPositionMgr implements PlayableCardManager {

    /**
     * The view and container are only forwarded to a redirector; without one they are not stored
     * anywhere.
     */
    public DefaultPositionMgr(View view, ViewGroup viewGroup) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8860, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, view, viewGroup);
        }
    }


    @Override
    public int getCurrentPosition() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8860, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        // -1 lies outside any valid list index, so callers must check the result before indexing
        // with it.
        return -1;
    }

    @Nullable
    @Override
    public PlayableCard getLastCard() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8860, (short) 3);
        if (redirector != null) {
            return (PlayableCard) redirector.redirect((short) 3, this);
        }
        return null;
    }

    @Override
    public PlayableCard getPreviousCard() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8860, (short) 4);
        if (redirector != null) {
            return (PlayableCard) redirector.redirect((short) 4, this);
        }
        return null;
    }

    @Nullable
    @Override
    public PlayableCard getCurrentCard() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8860, (short) 5);
        if (redirector != null) {
            return (PlayableCard) redirector.redirect((short) 5, this);
        }
        return null;
    }

    @Nullable
    @Override
    public PlayableCard getCardAt(int index) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8860, (short) 6);
        if (redirector != null) {
            return (PlayableCard) redirector.redirect((short) 6, this, index);
        }
        return null;
    }

    /**
     * The fallback returns null whatever current is, so a caller walking cards forward stops at
     * once.
     */
    @Override
    public PlayableCard getNextCard(PlayableCard current) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8860, (short) 7);
        if (redirector != null) {
            return (PlayableCard) redirector.redirect((short) 7, this, current);
        }
        return null;
    }

    @Override
    public SimpleItem getPlayInfo(PlayableCard card) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8860, (short) 8);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 8, this, card);
        }
        return null;
    }

    /**
     * Returns null rather than an empty list when no redirector exists, so iterating the result
     * without a null check throws NullPointerException.
     */
    @Override
    public List<PlayableCard> getPlayableCardsAround(PlayableCard targetCard, int range) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8860, (short) 9);
        if (redirector != null) {
            return (List) redirector.redirect((short) 9, this, targetCard, range);
        }
        return null;
    }

    /**
     * The position is ignored by the fallback, so no scroll or selection change takes place.
     */
    @Override
    public void moveToPosition(int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8860, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, position);
        }
    }

    /**
     * callback is never invoked by the fallback, so code that continues only inside it will not
     * proceed.
     */
    @Override
    public void loadCardInfo(SimpleItem comFeed, Runnable callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8860, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, comFeed, callback);
        }
    }

    /**
     * Without a redirector the card is not played and loadDataTask is never run, so anything
     * waiting on that task gets no signal.
     */
    @Override
    public void playCard(PlayableCard card, Runnable loadDataTask) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8860, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, card, loadDataTask);
        }
    }

    /**
     * Uses redirect index 14 while onListChanged below uses 13; each index must match the method
     * it is registered for.
     */
    @Override
    public boolean isCurrentCard(PlayableCard card) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8860, (short) 14);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 14, this, card);
        }
        return false;
    }

    @Override
    public void onListChanged(int changePosition, AnimationEndListener animationEndListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8860, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, changePosition, animationEndListener);
        }
    }

    /**
     * Without a redirector the listener is not kept, so removePlayStateListener has nothing to
     * remove and no state change is reported to it.
     */
    @Override
    public void addPlayStateListener(PlayStateListener playStateListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8860, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, playStateListener);
        }
    }

    @Override
    public void removePlayStateListener(PlayStateListener playStateListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8860, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, playStateListener);
        }
    }

    @Override
    public void addPlayViewCallback(PlayViewCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8860, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, callback);
        }
    }

    @Override
    public void removePlayViewCallback(PlayViewCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8860, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this, callback);
        }
    }

    /**
     * Answers false without a redirector, matching the null cards returned by the getters above.
     */
    @Override
    public boolean hasPlayableCards() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8860, (short) 19);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 19, this);
        }
        return false;
    }

    /**
     * Nothing is cached in this class, so the fallback has nothing to refresh.
     */
    @Override
    public void refresh() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8860, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this);
        }
    }
}
