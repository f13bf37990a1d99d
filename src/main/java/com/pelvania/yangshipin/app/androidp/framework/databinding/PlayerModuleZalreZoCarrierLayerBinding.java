/*
 * Binds the carrier layer layout, whose root is a LinearLayout holding three text views, to typed
 * fields. The one-argument inflate delegates to the three-argument form with no parent. That form
 * inflates without attaching, adds the root to parent only on request, and passes the root to
 * bind, which checks the text views in order and names the first one missing. The constructor and
 * each method first ask PatchRedirectCenter for a redirector under class number 1664 and their
 * method index, and defer to it when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerModuleZalreZoCarrierLayerBinding implements ViewBinding {
  /**
   * This is the same object as carrierLayout, because bind passes the cast root for both.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LinearLayout carrierLayout;

  @NonNull
  public TextView playFlowSize;

  @NonNull
  public TextView tvFreeFlow;

  @NonNull
  public TextView tvGoPlay;

  public PlayerModuleZalreZoCarrierLayerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout carrierLayout, @NonNull TextView playFlowSize,
      @NonNull TextView tvFreeFlow, @NonNull TextView tvGoPlay) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1664, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, carrierLayout, playFlowSize, tvFreeFlow, tvGoPlay);
      return;
    }
    this.rootView = rootView;
    this.carrierLayout = carrierLayout;
    this.playFlowSize = playFlowSize;
    this.tvFreeFlow = tvFreeFlow;
    this.tvGoPlay = tvGoPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1664, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModuleZalreZoCarrierLayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1664, (short) 3);
    if (redirector != null) {
      return (PlayerModuleZalreZoCarrierLayerBinding) redirector.redirect((short) 3, inflater);
    }
    // With no parent, the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModuleZalreZoCarrierLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1664, (short) 4);
    if (redirector != null) {
      return (PlayerModuleZalreZoCarrierLayerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing false still lets a non-null parent supply the root's layout params, but it does not
    // attach the root, so attaching happens at most once, below.
    View root = inflater.inflate(R.layout.player_module_feed_player_carrier_layer, parent, false);
    // A true flag with a null parent fails in addView, so attachToParent requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModuleZalreZoCarrierLayerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1664, (short) 5);
    if (redirector != null) {
      return (PlayerModuleZalreZoCarrierLayerBinding) redirector.redirect((short) 5, rootView);
    }
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    missingId: {
      // The root is cast directly, so binding a view that is not a LinearLayout throws
      // ClassCastException before any lookup.
      LinearLayout carrierLayout = (LinearLayout) rootView;

      id = R.id.play_flow_size;
      TextView playFlowSize = rootView.findViewById(id);
      if (playFlowSize == null) {
        break missingId;
      }

      id = R.id.tv_free_flow;
      TextView tvFreeFlow = rootView.findViewById(id);
      if (tvFreeFlow == null) {
        break missingId;
      }

      id = R.id.tv_go_play;
      TextView tvGoPlay = rootView.findViewById(id);
      if (tvGoPlay == null) {
        break missingId;
      }

      return new PlayerModuleZalreZoCarrierLayerBinding((LinearLayout) rootView, carrierLayout,
          playFlowSize, tvFreeFlow, tvGoPlay);
    }
    // id is the first lookup that came back null; for instance, if tv_free_flow is missing,
    // tv_go_play is not checked and the message names tv_free_flow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
