/*
 * Holds typed references to the views of the definition panel overlay: two text views and two
 * recycler views (one pair prefixed hdr) inside three RelativeLayout containers. Callers get an
 * instance from inflate, which builds the layout and passes its root to bind, or call bind
 * directly on a root that is already inflated. bind looks up every required child by id and throws
 * if any is absent, so the binding is only constructed once all seven children are found. Each
 * method first asks PatchRedirectCenter for a redirector, passing its own index, and when one is
 * returned it hands the call to that redirector instead of running its own body.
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

public final class PlayerModulePlayerOverlayDefinitionPanelViewBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public RecyclerView hdrRecyclerView;

  @NonNull
  public TextView hdrTitle;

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

  public PlayerModulePlayerOverlayDefinitionPanelViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView hdrRecyclerView, @NonNull TextView hdrTitle,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlDefinition,
      @NonNull RelativeLayout rlDefinitionTotal, @NonNull RelativeLayout rlHdrDefinition,
      @NonNull TextView title) {
    // With a non-null redirector the arguments go to it and the constructor returns early, so none
    // of the fields are assigned here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1805, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, hdrRecyclerView, hdrTitle, recyclerView,
          rlDefinition, rlDefinitionTotal, rlHdrDefinition, title);
      return;
    }
    this.rootView = rootView;
    this.hdrRecyclerView = hdrRecyclerView;
    this.hdrTitle = hdrTitle;
    this.recyclerView = recyclerView;
    this.rlDefinition = rlDefinition;
    this.rlDefinitionTotal = rlDefinitionTotal;
    this.rlHdrDefinition = rlHdrDefinition;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1805, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerOverlayDefinitionPanelViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1805, (short) 3);
    if (redirector != null) {
      return (PlayerModulePlayerOverlayDefinitionPanelViewBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as inflating with no parent and no attachment, so the caller must add getRoot() to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePlayerOverlayDefinitionPanelViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1805, (short) 4);
    if (redirector != null) {
      return (PlayerModulePlayerOverlayDefinitionPanelViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing false for attachToRoot makes inflate return the layout's own root rather than the
    // parent, which is the view bind expects; attaching is done separately below.
    View root = inflater.inflate(R.layout.player_module_player_overlay_definition_panel_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModulePlayerOverlayDefinitionPanelViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1805, (short) 5);
    if (redirector != null) {
      return (PlayerModulePlayerOverlayDefinitionPanelViewBinding) redirector.redirect((short) 5, rootView);
    }
    // id is set before every lookup, so when a null check breaks out of the labeled block, id
    // holds exactly the view that was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view; if both hdr_title and
      // title were absent, only hdr_title would be reported.
      id = R.id.hdr_recycler_view;
      RecyclerView hdrRecyclerView = rootView.findViewById(id);
      if (hdrRecyclerView == null) {
        break missingId;
      }

      id = R.id.hdr_title;
      TextView hdrTitle = rootView.findViewById(id);
      if (hdrTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_definition;
      RelativeLayout rlDefinition = rootView.findViewById(id);
      if (rlDefinition == null) {
        break missingId;
      }

      id = R.id.rl_definition_total;
      RelativeLayout rlDefinitionTotal = rootView.findViewById(id);
      if (rlDefinitionTotal == null) {
        break missingId;
      }

      id = R.id.rl_hdr_definition;
      RelativeLayout rlHdrDefinition = rootView.findViewById(id);
      if (rlHdrDefinition == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout, even
      // when every child was found.
      return new PlayerModulePlayerOverlayDefinitionPanelViewBinding((RelativeLayout) rootView,
          hdrRecyclerView, hdrTitle, recyclerView, rlDefinition, rlDefinitionTotal,
          rlHdrDefinition, title);
    }
    // Reached only through a break; the failing id is turned into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
