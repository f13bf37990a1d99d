/*
 * A vertical LinearLayout that holds a NineGridView and serves as the play-follow target for an
 * image card. Callers pass in a player API and a playable card through setPlayerApi and
 * setPlayableItem. setGifPlayView then copies both onto the grid view, so those two setters must
 * run first. getPlayFollowView forwards to the grid view. Every method first asks
 * PatchRedirectCenter for a redirector under 4039 and its own index; when one is returned, the
 * call goes to it and the normal body is skipped.
 */
package com.tencent.videolite.android.business.framework.ui.community;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.ninegrid.NineGridView;

import app.feed.player.detail.ZalreZoApi;
import app.player.playable.PlayableCard;
import app.player.callback.DataReceiver;
import app.player.callback.PlayFollowable;

public class CommunityImgCardLayoutContainer extends LinearLayout implements DataReceiver, PlayFollowable {
    /**
     * Written by setPlayerApi here and in the subclass, and read only at the moment a child view
     * is attached.
     */
    public ZalreZoApi playerApi;

    public NineGridView getGifPlayView() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(4039, (short) 4);
        return $redirector_ != null ? (NineGridView) $redirector_.redirect((short) 4, (Object) this) : this.gifPlayView;
    }

    public NineGridView gifPlayView;

    @Override
    public View getPlayFollowView() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(4039, (short) 7);
        if ($redirector_ != null) {
            return (View) $redirector_.redirect((short) 7, (Object) this);
        } else if (gifPlayView != null) {
            return gifPlayView.getPlayFollowView();
        } else {
            return null;
        }
    }

    /**
     * trickPlay must not be null. The API and card are copied at this moment, so setting them
     * again later does not reach a grid view that is already attached.
     */
    public void setGifPlayView(NineGridView trickPlay) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(4039, (short) 3);
        if ($redirector_ != null) {
            $redirector_.redirect((short) 3, (Object) this, (Object) trickPlay);
            return;
        }
        this.gifPlayView = trickPlay;
        this.gifPlayView.setPlayerApi(playerApi);
        this.gifPlayView.setPlayableItem(playableItem);
    }

    public PlayableCard playableItem;

    @Override
    public void setPlayableItem(PlayableCard playableItem) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(4039, (short) 6);
        if ($redirector_ != null) {
            $redirector_.redirect((short) 6, (Object) this, (Object) playableItem);
            return;
        }
        this.playableItem = playableItem;
    }

    @Override
    public void setPlayerApi(ZalreZoApi zalreZoApi) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(4039, (short) 5);
        if ($redirector_ != null) {
            $redirector_.redirect((short) 5, (Object) this, (Object) zalreZoApi);
            return;
        }
        this.playerApi = zalreZoApi;
    }

    public CommunityImgCardLayoutContainer(Context context) {
        super(context);
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(4039, (short) 1);
        if ($redirector_ != null) {
            $redirector_.redirect((short) 1, (Object) this, (Object) context);
            return;
        }
        // Skipped when the constructor is redirected, which leaves LinearLayout's default
        // horizontal orientation.
        setOrientation(VERTICAL);
    }

    @Override
    public void setData(Object data) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(4039, (short) 2);
        if ($redirector_ != null) {
            $redirector_.redirect((short) 2, (Object) this, data);
        }
    }

}
