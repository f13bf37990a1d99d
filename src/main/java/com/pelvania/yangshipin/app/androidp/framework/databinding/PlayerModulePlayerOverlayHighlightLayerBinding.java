/*
 * Binds the highlight overlay layout, a root panel holding one RecyclerView, to typed fields.
 * inflate creates the tree from the layout resource and passes it to bind, which casts the root to
 * a RelativeLayout, finds the list by id and either returns a binding or throws naming the missing
 * id. Each method first asks PatchRedirectCenter for a redirector under key 1727 and its own
 * index, and a returned redirector handles the call instead of the method body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerModulePlayerOverlayHighlightLayerBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  /**
   * Never looked up by id: bind sets it to the root cast to RelativeLayout, so it always equals
   * rootView.
   */
  @NonNull
  public RelativeLayout overlayPanel;

  @NonNull
  public RecyclerView recyclerView;

  public PlayerModulePlayerOverlayHighlightLayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout overlayPanel, @NonNull RecyclerView recyclerView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1727, (short) 1);
    if (redirector != null) {
      // When index 1 is redirected the constructor returns before any assignment, leaving
      // rootView, overlayPanel and recyclerView null.
      redirector.redirect((short) 1, this, rootView, overlayPanel, recyclerView);
      return;
    }
    this.rootView = rootView;
    this.overlayPanel = overlayPanel;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1727, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Unless index 6 is redirected, both getters return the same rootView, typed as View here and
    // as RelativeLayout in getRoot_2.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1727, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerOverlayHighlightLayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1727, (short) 3);
    if (redirector != null) {
      return (PlayerModulePlayerOverlayHighlightLayerBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates with a null parent and no attachment; the caller is responsible for adding the root
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePlayerOverlayHighlightLayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1727, (short) 4);
    if (redirector != null) {
      return (PlayerModulePlayerOverlayHighlightLayerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false so the returned view is the layout root; a non-null parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.player_module_player_overlay_highlight_layer, parent, false);
    if (attachToParent) {
      // Attached by hand so the binding wraps the layout root; a null parent with attachToParent
      // true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModulePlayerOverlayHighlightLayerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1727, (short) 5);
    if (redirector != null) {
      return (PlayerModulePlayerOverlayHighlightLayerBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout overlayPanel = (RelativeLayout) rootView;

      id = R.id.recycler_view;
      // findViewById searches the root and its descendants, so the list may sit at any depth under
      // the panel.
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new PlayerModulePlayerOverlayHighlightLayerBinding((RelativeLayout) rootView,
          overlayPanel, recyclerView);
    }
    // recycler_view is the only id checked, so a failure always reports it in package:type/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
