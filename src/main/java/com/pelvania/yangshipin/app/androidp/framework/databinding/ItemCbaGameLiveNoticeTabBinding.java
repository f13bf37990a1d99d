/*
 * Binds the views of the item_cba_game_live_notice_tab layout, a team logo image, its FrameLayout
 * holder and a TextView, after inflating them straight into a caller-supplied parent. inflate adds
 * the layout's content to parent and then runs bind on parent itself, so the binding's root is
 * that parent rather than a new view. bind finds each child by id and passes them to the
 * constructor, and getRoot hands back the stored root. Each method first checks
 * PatchRedirectCenter under key 1184 with its own slot and, when a redirector is returned, uses
 * its result in place of the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemCbaGameLiveNoticeTabBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @NonNull
  public LiteImageView imgTeamLogo;

  @NonNull
  public FrameLayout imgTeamLogoParent;

  @NonNull
  public TextView viewTeamLogoBg;

  public ItemCbaGameLiveNoticeTabBinding(@NonNull View rootView,
      @NonNull LiteImageView imgTeamLogo, @NonNull FrameLayout imgTeamLogoParent,
      @NonNull TextView viewTeamLogoBg) {
    // When redirected, the field assignments below are skipped.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1184, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, imgTeamLogo, imgTeamLogoParent, viewTeamLogoBg);
      return;
    }
    this.rootView = rootView;
    this.imgTeamLogo = imgTeamLogo;
    this.imgTeamLogoParent = imgTeamLogoParent;
    this.viewTeamLogoBg = viewTeamLogoBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1184, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemCbaGameLiveNoticeTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1184, (short) 3);
    if (redirector != null) {
      return (ItemCbaGameLiveNoticeTabBinding) redirector.redirect((short) 3, inflater, parent);
    }
    // The layout can only be inflated into an existing parent, so a null one fails here with the
    // message parent instead of later.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate with a non-null root attaches the inflated content to parent.
    inflater.inflate(R.layout.item_cba_game_live_notice_tab, parent);
    // Binding from parent means every lookup searches parent's whole subtree, not just the newly
    // inflated views.
    return bind(parent);
  }

  @NonNull
  public static ItemCbaGameLiveNoticeTabBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1184, (short) 4);
    if (redirector != null) {
      return (ItemCbaGameLiveNoticeTabBinding) redirector.redirect((short) 4, rootView);
    }
    // Holds the id of the current lookup so the exception can name the first view not found;
    // lookups run logo, logo parent, then background text.
    int id;
    missingId: {
      id = R.id.img_team_logo;
      LiteImageView imgTeamLogo = rootView.findViewById(id);
      if (imgTeamLogo == null) {
        break missingId;
      }

      id = R.id.img_team_logo_parent;
      FrameLayout imgTeamLogoParent = rootView.findViewById(id);
      if (imgTeamLogoParent == null) {
        break missingId;
      }

      id = R.id.view_team_logo_bg;
      TextView viewTeamLogoBg = rootView.findViewById(id);
      if (viewTeamLogoBg == null) {
        break missingId;
      }

      return new ItemCbaGameLiveNoticeTabBinding(rootView, imgTeamLogo, imgTeamLogoParent,
          viewTeamLogoBg);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
