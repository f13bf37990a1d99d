/*
 * Holds the views of one definition-list item, whose root must be a RelativeLayout. The inflate
 * overloads build the layout apart from any parent and may add it afterwards, then every path goes
 * through bind, which finds eight child views by id, reuses the root as item and builds the
 * object. Every method first asks PatchRedirectCenter for a redirector under 1659 and its own
 * method number; when one is returned it handles the call and its result is used instead of the
 * body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class PlayerModuleDefinitionItemViewBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public TextView definitionExtraTv;

  @NonNull
  public ImageView definitionIv;

  @NonNull
  public TextView definitionTv;

  @NonNull
  public LiteImageView definitionVipIcon;

  @NonNull
  public RelativeLayout item;

  @NonNull
  public ImageView ivDefinitionIntro;

  @NonNull
  public LinearLayout llDefinition;

  @NonNull
  public RelativeLayout rlDefinitionIntro;

  @NonNull
  public View vLine;

  public PlayerModuleDefinitionItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView definitionExtraTv, @NonNull ImageView definitionIv,
      @NonNull TextView definitionTv, @NonNull LiteImageView definitionVipIcon,
      @NonNull RelativeLayout item, @NonNull ImageView ivDefinitionIntro,
      @NonNull LinearLayout llDefinition, @NonNull RelativeLayout rlDefinitionIntro,
      @NonNull View vLine) {
    // When redirected, the redirector gets this and all ten arguments, and none of the field
    // assignments below run here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1659, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, definitionExtraTv, definitionIv, definitionTv,
          definitionVipIcon, item, ivDefinitionIntro, llDefinition, rlDefinitionIntro, vLine);
      return;
    }
    this.rootView = rootView;
    this.definitionExtraTv = definitionExtraTv;
    this.definitionIv = definitionIv;
    this.definitionTv = definitionTv;
    this.definitionVipIcon = definitionVipIcon;
    this.item = item;
    this.ivDefinitionIntro = ivDefinitionIntro;
    this.llDefinition = llDefinition;
    this.rlDefinitionIntro = rlDefinitionIntro;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1659, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Goes through getRoot_2 rather than the field, so the redirectors at method numbers 6 and
    // then 2 are both checked before the field is read.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1659, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModuleDefinitionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1659, (short) 3);
    if (redirector != null) {
      return (PlayerModuleDefinitionItemViewBinding) redirector.redirect((short) 3, inflater);
    }
    // With no parent, LayoutInflater does not apply the root element's layout_ attributes as
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModuleDefinitionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1659, (short) 4);
    if (redirector != null) {
      return (PlayerModuleDefinitionItemViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false, so the parent only supplies layout params; the view is added
    // separately below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.player_module_definition_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the new root, not the parent, so the lookups stay inside this item even when the
    // parent holds other items.
    return bind(root);
  }

  @NonNull
  public static PlayerModuleDefinitionItemViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1659, (short) 5);
    if (redirector != null) {
      return (PlayerModuleDefinitionItemViewBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Lookups run in the listed order, and the first missing id breaks out. For example, a layout
    // without definition_iv throws naming definition_iv and never looks up definition_tv.
    missingId: {
      TextView definitionExtraTv = rootView.findViewById(R.id.definition_extra_tv);
      if (definitionExtraTv == null) {
        id = R.id.definition_extra_tv;
        break missingId;
      }

      ImageView definitionIv = rootView.findViewById(R.id.definition_iv);
      if (definitionIv == null) {
        id = R.id.definition_iv;
        break missingId;
      }

      TextView definitionTv = rootView.findViewById(R.id.definition_tv);
      if (definitionTv == null) {
        id = R.id.definition_tv;
        break missingId;
      }

      LiteImageView definitionVipIcon = rootView.findViewById(R.id.definition_vip_icon);
      if (definitionVipIcon == null) {
        id = R.id.definition_vip_icon;
        break missingId;
      }

      // item is the root itself, so there is no lookup to fail; the cast throws ClassCastException
      // for a root that is not a RelativeLayout, but only after the four earlier lookups have
      // succeeded.
      RelativeLayout item = (RelativeLayout) rootView;

      ImageView ivDefinitionIntro = rootView.findViewById(R.id.iv_definition_intro);
      if (ivDefinitionIntro == null) {
        id = R.id.iv_definition_intro;
        break missingId;
      }

      LinearLayout llDefinition = rootView.findViewById(R.id.ll_definition);
      if (llDefinition == null) {
        id = R.id.ll_definition;
        break missingId;
      }

      RelativeLayout rlDefinitionIntro = rootView.findViewById(R.id.rl_definition_intro);
      if (rlDefinitionIntro == null) {
        id = R.id.rl_definition_intro;
        break missingId;
      }

      View vLine = rootView.findViewById(R.id.v_line);
      if (vLine == null) {
        id = R.id.v_line;
        break missingId;
      }

      // The root is passed twice, as rootView and again through item, so both fields hold the same
      // view.
      return new PlayerModuleDefinitionItemViewBinding((RelativeLayout) rootView, definitionExtraTv,
          definitionIv, definitionTv, definitionVipIcon, item, ivDefinitionIntro, llDefinition,
          rlDefinitionIntro, vLine);
    }
    // getResourceName turns the missing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
