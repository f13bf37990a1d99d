/*
 * Gives typed access to the views of the item_search_filter_in_card_h_match layout: a cover image
 * with label and name, a match info layout, and an icon, a name and two score texts for each of
 * two teams. inflate builds the layout unattached, optionally adds it to a parent and hands the
 * root to bind. bind looks up twelve children by ID in a fixed order, stops at the first that is
 * missing and throws a NullPointerException naming it. The root LinearLayout fills both rootView
 * and container. Before its own body every member asks PatchRedirectCenter for a redirector and
 * returns the redirected result when one is returned.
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
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemSearchFilterInCardHMatchBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Not a separate child: bind assigns the root view here as well, so container and rootView are
   * the same object.
   */
  @NonNull
  public LinearLayout container;

  @NonNull
  public LiteImageView cover;

  @NonNull
  public MarkLabelView coverLabel;

  @NonNull
  public TextView coverName;

  @NonNull
  public LiteImageView firstTeamIcon;

  @NonNull
  public TextView firstTeamName;

  @NonNull
  public TextView firstTeamScore;

  @NonNull
  public TextView firstTeamScoreSmall;

  @NonNull
  public LinearLayout matchInfoLayout;

  @NonNull
  public LiteImageView secondTeamIcon;

  @NonNull
  public TextView secondTeamName;

  @NonNull
  public TextView secondTeamScore;

  @NonNull
  public TextView secondTeamScoreSmall;

  public ItemSearchFilterInCardHMatchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull LiteImageView cover,
      @NonNull MarkLabelView coverLabel, @NonNull TextView coverName,
      @NonNull LiteImageView firstTeamIcon, @NonNull TextView firstTeamName,
      @NonNull TextView firstTeamScore, @NonNull TextView firstTeamScoreSmall,
      @NonNull LinearLayout matchInfoLayout, @NonNull LiteImageView secondTeamIcon,
      @NonNull TextView secondTeamName, @NonNull TextView secondTeamScore,
      @NonNull TextView secondTeamScoreSmall) {
    // With a redirector present, all fourteen fields stay unassigned by this body and hold null
    // unless the redirector sets them.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1477, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, cover, coverLabel, coverName,
          firstTeamIcon, firstTeamName, firstTeamScore, firstTeamScoreSmall, matchInfoLayout,
          secondTeamIcon, secondTeamName, secondTeamScore, secondTeamScoreSmall);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.cover = cover;
    this.coverLabel = coverLabel;
    this.coverName = coverName;
    this.firstTeamIcon = firstTeamIcon;
    this.firstTeamName = firstTeamName;
    this.firstTeamScore = firstTeamScore;
    this.firstTeamScoreSmall = firstTeamScoreSmall;
    this.matchInfoLayout = matchInfoLayout;
    this.secondTeamIcon = secondTeamIcon;
    this.secondTeamName = secondTeamName;
    this.secondTeamScore = secondTeamScore;
    this.secondTeamScoreSmall = secondTeamScoreSmall;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1477, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegates to getRoot_2, so the interface method and the typed accessor agree unless getRoot
    // itself is redirected.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1477, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemSearchFilterInCardHMatchBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1477, (short) 3);
    if (redirector != null) {
      return (ItemSearchFilterInCardHMatchBinding) redirector.redirect((short) 3, inflater);
    }
    // Passes no parent and no attach, so the root is built standalone without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFilterInCardHMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1477, (short) 4);
    if (redirector != null) {
      return (ItemSearchFilterInCardHMatchBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToParent is never passed to inflate; the view is added by hand below, and true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_search_filter_in_card_h_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFilterInCardHMatchBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1477, (short) 5);
    if (redirector != null) {
      return (ItemSearchFilterInCardHMatchBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // rather than reaching the missing-ID message.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups run in this order and id is overwritten before each, so the first miss decides the
      // message; example: with cover through first_team_score_small present but match_info_layout
      // absent, the break leaves id at R.id.match_info_layout.
      id = R.id.cover;
      LiteImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.cover_label;
      MarkLabelView coverLabel = rootView.findViewById(id);
      if (coverLabel == null) {
        break missingId;
      }

      id = R.id.cover_name;
      TextView coverName = rootView.findViewById(id);
      if (coverName == null) {
        break missingId;
      }

      id = R.id.first_team_icon;
      LiteImageView firstTeamIcon = rootView.findViewById(id);
      if (firstTeamIcon == null) {
        break missingId;
      }

      id = R.id.first_team_name;
      TextView firstTeamName = rootView.findViewById(id);
      if (firstTeamName == null) {
        break missingId;
      }

      id = R.id.first_team_score;
      TextView firstTeamScore = rootView.findViewById(id);
      if (firstTeamScore == null) {
        break missingId;
      }

      id = R.id.first_team_score_small;
      TextView firstTeamScoreSmall = rootView.findViewById(id);
      if (firstTeamScoreSmall == null) {
        break missingId;
      }

      id = R.id.match_info_layout;
      LinearLayout matchInfoLayout = rootView.findViewById(id);
      if (matchInfoLayout == null) {
        break missingId;
      }

      id = R.id.second_team_icon;
      LiteImageView secondTeamIcon = rootView.findViewById(id);
      if (secondTeamIcon == null) {
        break missingId;
      }

      id = R.id.second_team_name;
      TextView secondTeamName = rootView.findViewById(id);
      if (secondTeamName == null) {
        break missingId;
      }

      id = R.id.second_team_score;
      TextView secondTeamScore = rootView.findViewById(id);
      if (secondTeamScore == null) {
        break missingId;
      }

      id = R.id.second_team_score_small;
      TextView secondTeamScoreSmall = rootView.findViewById(id);
      if (secondTeamScoreSmall == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root is passed twice, as rootView and as
      // container.
      return new ItemSearchFilterInCardHMatchBinding((LinearLayout) rootView, container, cover,
          coverLabel, coverName, firstTeamIcon, firstTeamName, firstTeamScore, firstTeamScoreSmall,
          matchInfoLayout, secondTeamIcon, secondTeamName, secondTeamScore, secondTeamScoreSmall);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form, and the thrown type is NullPointerException even though nothing was
    // dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
