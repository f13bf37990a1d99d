/*
 * Video variant of the community card container: it keeps a CommunityPlayView and reports that
 * view, not the parent's grid view, as its play-follow target. Its methods use their own
 * redirector indexes under 4040. As in the parent, setPlayView copies the player API and card
 * stored earlier onto the attached view, so setPlayerApi and setPlayableItem must be called first.
 */
package com.tencent.videolite.android.business.framework.ui.community;

import android.content.Context;
import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.CommunityPlayView;

import app.feed.player.detail.ZalreZoApi;
import app.player.playable.PlayableCard;
import app.player.callback.PlayFollowable;

public class CommunityVideoCardLayoutContainer extends CommunityImgCardLayoutContainer implements PlayFollowable {

  @Override
  public View getPlayFollowView() {
    IPatchRedirector $redirector_ =
        PatchRedirectCenter.getRedirector(4040, (short) 6);
    if ($redirector_ != null) {
      return (View) $redirector_.redirect(
          (short) 6, (Object) this);
    } else {
      if (playView != null) {
        return playView.getPlayFollowView();
      }
      return null;
    }
  }

  public CommunityPlayView playView;

  public CommunityPlayView getPlayView() {
    IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(4040, (short) 3);
    return $redirector_ != null ? (CommunityPlayView) $redirector_.redirect((short) 3,
        (Object) this) : playView;
  }

  /**
   * trickPlay must not be null. Setter calls made after this are not forwarded to it.
   */
  public void setPlayView(CommunityPlayView trickPlay) {
    IPatchRedirector $redirector_ =
        PatchRedirectCenter.getRedirector(4040, (short) 2);
    if ($redirector_ != null) {
      $redirector_.redirect(
          (short) 2, (Object) this, (Object) trickPlay);
      return;
    }
    this.playView = trickPlay;
    this.playView.setPlayerApi(playerApi);
    this.playView.setPlayableItem(playableItem2);
  }

  public PlayableCard playableItem2;

  @Override
  public void setPlayableItem(PlayableCard playableItem) {
    IPatchRedirector $redirector_ =
        PatchRedirectCenter.getRedirector(4040, (short) 5);
    if ($redirector_ != null) {
      $redirector_.redirect(
          (short) 5, (Object) this, (Object) playableItem);
      return;
    }
    this.playableItem2 = playableItem;
  }

  @Override
  public void setPlayerApi(ZalreZoApi zalreZoApi) {
    IPatchRedirector $redirector_ =
        PatchRedirectCenter.getRedirector(4040, (short) 4);
    if ($redirector_ != null) {
      $redirector_.redirect(
          (short) 4, (Object) this, (Object) zalreZoApi);
      return;
    }
    // Writes the inherited playerApi field, which setPlayView reads.
    this.playerApi = zalreZoApi;
  }

  public CommunityVideoCardLayoutContainer(Context context) {
    super(context);
    IPatchRedirector $redirector_ =
        PatchRedirectCenter.getRedirector(4040, (short) 1);
    if ($redirector_ != null) {
      $redirector_.redirect(
          (short) 1, (Object) this, (Object) context);
    }
  }
}
