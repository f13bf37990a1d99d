/*
 * Binds the player_module_overlayer_join_lottery layout, whose ConstraintLayout root must contain
 * a PlayerJoinLotteryView with id panel_join_lottery_view. inflate builds the view tree without
 * attaching it, optionally adds it to a parent and passes the root to bind. bind looks up the
 * lottery view and throws a NullPointerException naming the id if it is absent. Otherwise it
 * stores both views in a new binding. Each method first asks PatchRedirectCenter for a redirector
 * and, if one exists, returns what the redirector returns in place of its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.liveplayer.ui.PlayerJoinLotteryView;

public final class PlayerModuleOverlayerJoinLotteryBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  /**
   * Found by id anywhere under the root, since findViewById searches descendants as well as the
   * root.
   */
  @NonNull
  public PlayerJoinLotteryView panelJoinLotteryView;

  public PlayerModuleOverlayerJoinLotteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerJoinLotteryView panelJoinLotteryView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1700, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, panelJoinLotteryView);
      return;
    }
    this.rootView = rootView;
    this.panelJoinLotteryView = panelJoinLotteryView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1700, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegates to the typed getter, so a call passes through two redirector checks: this method's
    // and getRoot_2's.
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1700, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModuleOverlayerJoinLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1700, (short) 3);
    if (redirector != null) {
      return (PlayerModuleOverlayerJoinLotteryBinding) redirector.redirect((short) 3, inflater);
    }
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModuleOverlayerJoinLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1700, (short) 4);
    if (redirector != null) {
      return (PlayerModuleOverlayerJoinLotteryBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflated unattached so the returned view is the layout root. With attachToParent true,
    // parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.player_module_overlayer_join_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModuleOverlayerJoinLotteryBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1700, (short) 5);
    if (redirector != null) {
      return (PlayerModuleOverlayerJoinLotteryBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.panel_join_lottery_view;
      PlayerJoinLotteryView panelJoinLotteryView = rootView.findViewById(id);
      if (panelJoinLotteryView == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing lottery view is reported
      // before a wrong root type.
      return new PlayerModuleOverlayerJoinLotteryBinding((ConstraintLayout) rootView,
          panelJoinLotteryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
