/*
 * Wraps an inflated switch-definition layout whose root is a RelativeLayout and hands out typed
 * references to its child views. Both inflate overloads end in bind. bind looks up each required
 * child by id in a fixed order and throws on the first one that is absent; the constructor only
 * stores what bind found. Every method first asks PatchRedirectCenter for a redirector, passing
 * the same first key and its own short slot. When one is returned, the method hands the call and
 * its arguments over and skips its local body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Holds nine view references; when built by bind, rootView and switchDefinitionPanel are the same
 * object.
 */
public final class PlayerModulePlayerSwitchDefinitionViewBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public ViewStub lazySwitchDefinitionBgView;

  @NonNull
  public LottieAnimationView switchDefinitionBgAnim;

  @NonNull
  public LottieAnimationView switchDefinitionNameAnim;

  @NonNull
  public RelativeLayout switchDefinitionNameRl;

  @NonNull
  public TextView switchDefinitionNameTv;

  @NonNull
  public TextView switchDefinitionNameTvTip;

  @NonNull
  public ViewFlipper switchDefinitionNameVf;

  @NonNull
  public RelativeLayout switchDefinitionPanel;

  public PlayerModulePlayerSwitchDefinitionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub lazySwitchDefinitionBgView,
      @NonNull LottieAnimationView switchDefinitionBgAnim,
      @NonNull LottieAnimationView switchDefinitionNameAnim,
      @NonNull RelativeLayout switchDefinitionNameRl, @NonNull TextView switchDefinitionNameTv,
      @NonNull TextView switchDefinitionNameTvTip, @NonNull ViewFlipper switchDefinitionNameVf,
      @NonNull RelativeLayout switchDefinitionPanel) {
    // Slot 1 is the constructor; when a redirector exists, it receives this instance with all
    // arguments, and none of the fields below are assigned here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1753, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, lazySwitchDefinitionBgView,
          switchDefinitionBgAnim, switchDefinitionNameAnim, switchDefinitionNameRl,
          switchDefinitionNameTv, switchDefinitionNameTvTip, switchDefinitionNameVf,
          switchDefinitionPanel);
      return;
    }
    // Plain assignments with no null checks; the @NonNull promise rests on bind having already
    // rejected any missing view.
    this.rootView = rootView;
    this.lazySwitchDefinitionBgView = lazySwitchDefinitionBgView;
    this.switchDefinitionBgAnim = switchDefinitionBgAnim;
    this.switchDefinitionNameAnim = switchDefinitionNameAnim;
    this.switchDefinitionNameRl = switchDefinitionNameRl;
    this.switchDefinitionNameTv = switchDefinitionNameTv;
    this.switchDefinitionNameTvTip = switchDefinitionNameTvTip;
    this.switchDefinitionNameVf = switchDefinitionNameVf;
    this.switchDefinitionPanel = switchDefinitionPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot has its own slot 6, apart from getRoot_2's slot 2, so redirecting only slot 2 still
    // changes what getRoot returns because it falls through to getRoot_2.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1753, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1753, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerSwitchDefinitionViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1753, (short) 3);
    if (redirector != null) {
      return (PlayerModulePlayerSwitchDefinitionViewBinding) redirector.redirect((short) 3, inflater);
    }
    // No parent and no attachment, so the inflated root gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePlayerSwitchDefinitionViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1753, (short) 4);
    if (redirector != null) {
      return (PlayerModulePlayerSwitchDefinitionViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing false stops the inflater from attaching, while a non-null parent still supplies
    // layout parameters for the root; attaching is done by addView below when asked.
    View root = inflater.inflate(R.layout.player_module_player_switch_definition_view, parent, false);
    // With attachToParent true and a null parent this fails with NullPointerException, so callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if it throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static PlayerModulePlayerSwitchDefinitionViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1753, (short) 5);
    if (redirector != null) {
      return (PlayerModulePlayerSwitchDefinitionViewBinding) redirector.redirect((short) 5, rootView);
    }
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first id not
    // found, and the code after this block reports that one.
    missingId: {
      id = R.id.lazy_switch_definition_bg_view;
      // findViewById is generic, so a view with this id but of another class fails here with
      // ClassCastException rather than with the missing-id error.
      ViewStub lazySwitchDefinitionBgView = rootView.findViewById(id);
      if (lazySwitchDefinitionBgView == null) {
        break missingId;
      }

      id = R.id.switch_definition_bg_anim;
      LottieAnimationView switchDefinitionBgAnim = rootView.findViewById(id);
      if (switchDefinitionBgAnim == null) {
        break missingId;
      }

      id = R.id.switch_definition_name_anim;
      LottieAnimationView switchDefinitionNameAnim = rootView.findViewById(id);
      if (switchDefinitionNameAnim == null) {
        break missingId;
      }

      id = R.id.switch_definition_name_rl;
      RelativeLayout switchDefinitionNameRl = rootView.findViewById(id);
      if (switchDefinitionNameRl == null) {
        break missingId;
      }

      id = R.id.switch_definition_name_tv;
      TextView switchDefinitionNameTv = rootView.findViewById(id);
      if (switchDefinitionNameTv == null) {
        break missingId;
      }

      id = R.id.switch_definition_name_tv_tip;
      TextView switchDefinitionNameTvTip = rootView.findViewById(id);
      if (switchDefinitionNameTvTip == null) {
        break missingId;
      }

      id = R.id.switch_definition_name_vf;
      ViewFlipper switchDefinitionNameVf = rootView.findViewById(id);
      if (switchDefinitionNameVf == null) {
        break missingId;
      }

      // The panel is not looked up: the root itself is cast, so a root that is not a
      // RelativeLayout throws ClassCastException here, after every lookup above has passed.
      RelativeLayout switchDefinitionPanel = (RelativeLayout) rootView;

      return new PlayerModulePlayerSwitchDefinitionViewBinding((RelativeLayout) rootView,
          lazySwitchDefinitionBgView, switchDefinitionBgAnim, switchDefinitionNameAnim,
          switchDefinitionNameRl, switchDefinitionNameTv, switchDefinitionNameTvTip,
          switchDefinitionNameVf, switchDefinitionPanel);
    }
    // getResourceName yields the full package:type/entry name; for example, if only
    // switch_definition_name_vf is absent, the message ends in id/switch_definition_name_vf.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
