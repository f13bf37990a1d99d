/*
 * Wraps the item_generic_rank_row layout: a FrameLayout root holding a first column, a rank text,
 * a mark label, and a team icon and name. The static factories inflate or take a view tree, find
 * six children by ID, and keep them with the root in public fields. Inflation always ends in bind,
 * and getRoot returns rootView through getRootLayout. Each method first asks PatchRedirectCenter
 * for a redirector under 1274 and its own index; a returned redirector takes over the call.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemGenericRankRowBinding implements ViewBinding {
  /**
   * When built through bind, this holds the same FrameLayout as rankRowItem.
   */
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public LinearLayout container;

  @NonNull
  public LinearLayout firstColumn;

  @NonNull
  public MarkLabelView markLabel;

  @NonNull
  public FrameLayout rankRowItem;

  @NonNull
  public TextView rankText;

  @NonNull
  public LiteImageView teamIcon;

  @NonNull
  public TextView teamName;

  public ItemGenericRankRowBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
      @NonNull LinearLayout firstColumn, @NonNull MarkLabelView markLabel,
      @NonNull FrameLayout rankRowItem, @NonNull TextView rankText,
      @NonNull LiteImageView teamIcon, @NonNull TextView teamName) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1274, (short) 1);
    if (redirector != null) {
      // When the redirector handles construction, the eight fields below are left unassigned by
      // this body.
      redirector.redirect((short) 1, this, rootView, container, firstColumn, markLabel, rankRowItem,
          rankText, teamIcon, teamName);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.firstColumn = firstColumn;
    this.markLabel = markLabel;
    this.rankRowItem = rankRowItem;
    this.rankText = rankText;
    this.teamIcon = teamIcon;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1274, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Both accessors return the same object; getRootLayout only narrows the type to FrameLayout.
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1274, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemGenericRankRowBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1274, (short) 3);
    if (redirector != null) {
      return (ItemGenericRankRowBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenericRankRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1274, (short) 4);
    if (redirector != null) {
      return (ItemGenericRankRowBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflates detached, so parent only supplies layout params, then adds the view separately;
    // with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_generic_rank_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenericRankRowBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1274, (short) 5);
    if (redirector != null) {
      return (ItemGenericRankRowBinding) redirector.redirect((short) 5, rootView);
    }
    // id tracks the most recent lookup, so a break from the labelled block reports the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.first_column;
      LinearLayout firstColumn = rootView.findViewById(id);
      if (firstColumn == null) {
        break missingId;
      }

      id = R.id.mark_label;
      MarkLabelView markLabel = rootView.findViewById(id);
      if (markLabel == null) {
        break missingId;
      }

      // The root itself serves as rankRowItem and is cast in the middle of the lookups, so a root
      // that is not a FrameLayout throws ClassCastException after container, first_column and
      // mark_label have been found but before rank_text is checked.
      FrameLayout rankRowItem = (FrameLayout) rootView;

      id = R.id.rank_text;
      TextView rankText = rootView.findViewById(id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.team_icon;
      LiteImageView teamIcon = rootView.findViewById(id);
      if (teamIcon == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = rootView.findViewById(id);
      if (teamName == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as rankRowItem, so both fields hold one view.
      return new ItemGenericRankRowBinding(rankRowItem, container, firstColumn,
          markLabel, rankRowItem, rankText, teamIcon, teamName);
    }
    // For example, a layout lacking only team_name gives a message ending with the full resource
    // name for team_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
