/*
 * Wraps the definition-introduce overlay layout so callers get typed references to its open
 * button, close image, introduce container and four text views without repeated lookups. inflate
 * builds the view tree from the layout resource and passes it to bind, which looks up each child
 * by id, fails with the name of the first one missing, and hands the results to the constructor.
 * Every method first asks PatchRedirectCenter for a redirector under key 1724 and its own index;
 * when one is returned, the call is handed to it and the normal body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class PlayerModulePlayerOverlayDefinitionIntroduceLayerBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public Button btnDefinitionOpen;

  @NonNull
  public ImageView ivDefinitionClose;

  @NonNull
  public LinearLayout ivIntroduce;

  /**
   * Same object as rootView: bind fills it by casting the root itself, not by an id lookup, so it
   * can never be reported as missing.
   */
  @NonNull
  public RelativeLayout overlayPanel;

  @NonNull
  public TextView tvFour;

  @NonNull
  public TextView tvOne;

  @NonNull
  public TextView tvThree;

  @NonNull
  public TextView tvTwo;

  public PlayerModulePlayerOverlayDefinitionIntroduceLayerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDefinitionOpen, @NonNull ImageView ivDefinitionClose,
      @NonNull LinearLayout ivIntroduce, @NonNull RelativeLayout overlayPanel,
      @NonNull TextView tvFour, @NonNull TextView tvOne, @NonNull TextView tvThree,
      @NonNull TextView tvTwo) {
    // When a redirector exists for index 1 it receives this object and every argument, and the
    // constructor returns at once, so on that path none of the fields below are assigned and all
    // of them stay null.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1724, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, btnDefinitionOpen, ivDefinitionClose, ivIntroduce,
          overlayPanel, tvFour, tvOne, tvThree, tvTwo);
      return;
    }
    this.rootView = rootView;
    this.btnDefinitionOpen = btnDefinitionOpen;
    this.ivDefinitionClose = ivDefinitionClose;
    this.ivIntroduce = ivIntroduce;
    this.overlayPanel = overlayPanel;
    this.tvFour = tvFour;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Without a redirector for index 6 this goes through getRoot_2, so both getters hand back the
    // same rootView, one typed as View for the ViewBinding contract and one as RelativeLayout.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1724, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1724, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerOverlayDefinitionIntroduceLayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1724, (short) 3);
    if (redirector != null) {
      return (PlayerModulePlayerOverlayDefinitionIntroduceLayerBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePlayerOverlayDefinitionIntroduceLayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1724, (short) 4);
    if (redirector != null) {
      // The boolean is boxed into the argument array because the redirector takes Objects.
      return (PlayerModulePlayerOverlayDefinitionIntroduceLayerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent; a non-null parent still supplies layout params to that root.
    View root = inflater.inflate(R.layout.player_module_player_overlay_definition_introduce_layer, parent, false);
    if (attachToParent) {
      // Attaching is done by hand so the returned binding still wraps the layout root; passing
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModulePlayerOverlayDefinitionIntroduceLayerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1724, (short) 5);
    if (redirector != null) {
      return (PlayerModulePlayerOverlayDefinitionIntroduceLayerBinding) redirector.redirect((short) 5, rootView);
    }
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Lookups run in this fixed order and the first null leaves the block, so only one missing
    // view is ever reported: with both iv_definition_close and tv_four absent, the message names
    // iv_definition_close.
    missingId: {
      id = R.id.btn_definition_open;
      Button btnDefinitionOpen = (Button) rootView.findViewById(id);
      if (btnDefinitionOpen == null) {
        break missingId;
      }

      id = R.id.iv_definition_close;
      ImageView ivDefinitionClose = (ImageView) rootView.findViewById(id);
      if (ivDefinitionClose == null) {
        break missingId;
      }

      id = R.id.iv_introduce;
      LinearLayout ivIntroduce = (LinearLayout) rootView.findViewById(id);
      if (ivIntroduce == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a RelativeLayout.
      RelativeLayout overlayPanel = (RelativeLayout) rootView;

      id = R.id.tv_four;
      TextView tvFour = (TextView) rootView.findViewById(id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = (TextView) rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = (TextView) rootView.findViewById(id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = (TextView) rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      return new PlayerModulePlayerOverlayDefinitionIntroduceLayerBinding((RelativeLayout) rootView,
          btnDefinitionOpen, ivDefinitionClose, ivIntroduce, overlayPanel, tvFour, tvOne, tvThree,
          tvTwo);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
