/*
 * Holds typed references to the views of the portrait_player_definition_dialog layout, which are a
 * RelativeLayout root and the DefinitionPanelView inside it. Both inflate overloads build the
 * layout and pass it to bind, which looks up the panel by id and hands both views to the
 * constructor. getRoot returns the stored root through getRoot_2. Each method first asks
 * PatchRedirectCenter for a redirector under this class's id and its own method index, and when
 * one comes back it forwards the call to it and skips its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.ui.panelview.DefinitionPanelView;

public final class PortraitPlayerDefinitionDialogBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public DefinitionPanelView definitionPanelView;

  public PortraitPlayerDefinitionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull DefinitionPanelView definitionPanelView) {
    // When a redirector is returned, the fields are not assigned here, and whatever the redirector
    // does replaces the two assignments.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1904, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, definitionPanelView);
      return;
    }
    this.rootView = rootView;
    this.definitionPanelView = definitionPanelView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1904, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegating to getRoot_2 means a redirector for index 2 also decides getRoot's result when
    // index 6 has none.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1904, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PortraitPlayerDefinitionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1904, (short) 3);
    if (redirector != null) {
      return (PortraitPlayerDefinitionDialogBinding) redirector.redirect((short) 3, inflater);
    }
    // Passing a null parent and false means the root gets no parent-derived layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitPlayerDefinitionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1904, (short) 4);
    if (redirector != null) {
      return (PortraitPlayerDefinitionDialogBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // With attachToRoot false, parent (when non-null) is still used to build the root's layout
    // params. The addView below then attaches the root, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.portrait_player_definition_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitPlayerDefinitionDialogBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1904, (short) 5);
    if (redirector != null) {
      return (PortraitPlayerDefinitionDialogBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // A break out of this labeled block means a lookup failed, and id still holds the id that was
    // not found, which the exception message names.
    missingId: {
      id = R.id.definition_panel_view;
      DefinitionPanelView definitionPanelView = (DefinitionPanelView) rootView.findViewById(id);
      if (definitionPanelView == null) {
        break missingId;
      }

      // This throws ClassCastException if the given root is not a RelativeLayout.
      return new PortraitPlayerDefinitionDialogBinding((RelativeLayout) rootView,
          definitionPanelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
