/*
 * Binds the switch-definition animation layout, whose root is itself an AnimationView, to typed
 * fields. There are no child lookups: bind only checks the root for null and stores it twice, once
 * as rootView and once as switchDefinitionBgView. inflate builds the layout detached, attaches it
 * on request and then calls bind. Each method first asks PatchRedirectCenter for a redirector and,
 * when one is returned, delegates to it instead of running its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.ui.AnimationView;

public final class PlayerModulePlayerSwitchDefinitionAnimationBinding implements ViewBinding {
  @NonNull
  public AnimationView rootView;

  /**
   * Set by bind to the same object as rootView, so the two fields refer to one view.
   */
  @NonNull
  public AnimationView switchDefinitionBgView;

  public PlayerModulePlayerSwitchDefinitionAnimationBinding(@NonNull AnimationView rootView,
      @NonNull AnimationView switchDefinitionBgView) {
    // The fields are assigned only when getRedirector returns null.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1752, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, switchDefinitionBgView);
      return;
    }
    this.rootView = rootView;
    this.switchDefinitionBgView = switchDefinitionBgView;
  }

  @Override
  @NonNull
  public AnimationView getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1752, (short) 2);
    if (redirector != null) {
      return (AnimationView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerSwitchDefinitionAnimationBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1752, (short) 3);
    if (redirector != null) {
      return (PlayerModulePlayerSwitchDefinitionAnimationBinding) redirector.redirect((short) 3, inflater);
    }
    // Null parent and false give a view with no parent, which the caller must place in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePlayerSwitchDefinitionAnimationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1752, (short) 4);
    if (redirector != null) {
      return (PlayerModulePlayerSwitchDefinitionAnimationBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot false makes inflate return the AnimationView root rather than the parent.
    // Attaching with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.player_module_player_switch_definition_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModulePlayerSwitchDefinitionAnimationBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1752, (short) 5);
    if (redirector != null) {
      return (PlayerModulePlayerSwitchDefinitionAnimationBinding) redirector.redirect((short) 5, rootView);
    }
    // With no required children there is no ID to report, so a null root is rejected here with the
    // message rootView instead of a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an AnimationView; any other type throws ClassCastException on this cast.
    AnimationView switchDefinitionBgView = (AnimationView) rootView;

    return new PlayerModulePlayerSwitchDefinitionAnimationBinding((AnimationView) rootView,
        switchDefinitionBgView);
  }
}
