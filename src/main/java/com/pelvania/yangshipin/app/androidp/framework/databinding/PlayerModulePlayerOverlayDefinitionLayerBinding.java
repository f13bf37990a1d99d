/*
 * Binds the definition overlay layout, which holds two lists (a standard one and an HDR one) with
 * their titles and grouping containers, to typed public fields. inflate creates the view tree from
 * the layout resource and passes it to bind; bind searches the tree by id in a fixed order and
 * either builds the binding or throws with the name of the first view it could not find. Each
 * method first checks PatchRedirectCenter under key 1725 with its own index, and a returned
 * redirector takes over the call entirely.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerModulePlayerOverlayDefinitionLayerBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public RecyclerView hdrRecyclerView;

  @NonNull
  public TextView hdrTitle;

  /**
   * Not found by id: bind sets it to the root view cast to RelativeLayout, so it is the same
   * object as rootView.
   */
  @NonNull
  public RelativeLayout overlayPanel;

  @NonNull
  public RecyclerView recyclerView;

  @NonNull
  public RelativeLayout rlDefinition;

  @NonNull
  public RelativeLayout rlDefinitionTotal;

  @NonNull
  public RelativeLayout rlHdrDefinition;

  @NonNull
  public TextView title;

  public PlayerModulePlayerOverlayDefinitionLayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView hdrRecyclerView, @NonNull TextView hdrTitle,
      @NonNull RelativeLayout overlayPanel, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlDefinition, @NonNull RelativeLayout rlDefinitionTotal,
      @NonNull RelativeLayout rlHdrDefinition, @NonNull TextView title) {
    // A redirector for index 1 receives this instance plus all nine arguments; the early return
    // skips every assignment, leaving all fields null.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1725, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, hdrRecyclerView, hdrTitle, overlayPanel, recyclerView,
          rlDefinition, rlDefinitionTotal, rlHdrDefinition, title);
      return;
    }
    this.rootView = rootView;
    this.hdrRecyclerView = hdrRecyclerView;
    this.hdrTitle = hdrTitle;
    this.overlayPanel = overlayPanel;
    this.recyclerView = recyclerView;
    this.rlDefinition = rlDefinition;
    this.rlDefinitionTotal = rlDefinitionTotal;
    this.rlHdrDefinition = rlHdrDefinition;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Falls back to getRoot_2 when index 6 is not redirected, so the View-typed and
    // RelativeLayout-typed getters return one and the same root.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1725, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1725, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerOverlayDefinitionLayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1725, (short) 3);
    if (redirector != null) {
      return (PlayerModulePlayerOverlayDefinitionLayerBinding) redirector.redirect((short) 3, inflater);
    }
    // Equivalent to inflating with no parent and no attachment; the caller must place the returned
    // root into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePlayerOverlayDefinitionLayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1725, (short) 4);
    if (redirector != null) {
      return (PlayerModulePlayerOverlayDefinitionLayerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false so the returned view is the layout root, not the parent; the parent,
    // if given, only provides layout params.
    View root = inflater.inflate(R.layout.player_module_player_overlay_definition_layer, parent, false);
    if (attachToParent) {
      // Adding manually keeps the binding tied to the layout root; attachToParent true with a null
      // parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModulePlayerOverlayDefinitionLayerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1725, (short) 5);
    if (redirector != null) {
      return (PlayerModulePlayerOverlayDefinitionLayerBinding) redirector.redirect((short) 5, rootView);
    }
    // Updated before each lookup so the failure path can name the id that returned null.
    int id;
    // Breaking out of this labeled block is the only way to reach the exception below; finishing
    // every lookup returns from inside it. Since hdr_recycler_view is checked first and title
    // last, a layout missing both reports hdr_recycler_view.
    missingId: {
      id = R.id.hdr_recycler_view;
      RecyclerView hdrRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (hdrRecyclerView == null) {
        break missingId;
      }

      id = R.id.hdr_title;
      TextView hdrTitle = (TextView) rootView.findViewById(id);
      if (hdrTitle == null) {
        break missingId;
      }

      // Casting the root here means a root that is not a RelativeLayout fails with
      // ClassCastException, not with the missing-view message.
      RelativeLayout overlayPanel = (RelativeLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_definition;
      RelativeLayout rlDefinition = (RelativeLayout) rootView.findViewById(id);
      if (rlDefinition == null) {
        break missingId;
      }

      id = R.id.rl_definition_total;
      RelativeLayout rlDefinitionTotal = (RelativeLayout) rootView.findViewById(id);
      if (rlDefinitionTotal == null) {
        break missingId;
      }

      id = R.id.rl_hdr_definition;
      RelativeLayout rlHdrDefinition = (RelativeLayout) rootView.findViewById(id);
      if (rlHdrDefinition == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new PlayerModulePlayerOverlayDefinitionLayerBinding((RelativeLayout) rootView,
          hdrRecyclerView, hdrTitle, overlayPanel, recyclerView, rlDefinition, rlDefinitionTotal,
          rlHdrDefinition, title);
    }
    // The numeric id is resolved to its package:type/name string so the error names the view in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
