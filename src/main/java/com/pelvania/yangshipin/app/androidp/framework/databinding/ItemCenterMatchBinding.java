/*
 * Gives typed access to every child view of the item_center_match layout, whose root is a
 * LinearLayout. inflate builds the view tree from R.layout.item_center_match, optionally adds it
 * to a parent, and passes it to bind. bind looks up each child by id in a fixed order and hands
 * all of them to the constructor, which only stores them. If a child is missing, bind throws a
 * NullPointerException that names the missing id. getRoot returns the root through getRoot_2.
 * Every method first asks PatchRedirectCenter for a redirector under class key 1186 and its own
 * method index; when one is returned, the call goes to it and the normal body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.PeltaVioSubGameListView;
import com.tencent.videolite.android.business.framework.model.view.LiveIconView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

/**
 * Instances come from bind or from inflate. The fields are public and not final, so any holder of
 * the binding can reassign them; the annotations on them are not enforced at runtime.
 */
public final class ItemCenterMatchBinding implements ViewBinding {
  /**
   * When built by bind, this field and container hold the same LinearLayout object, so changes
   * made through either one affect both.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LinearLayout container;

  @NonNull
  public TextView dyBtn;

  @NonNull
  public View hDivider;

  @NonNull
  public LinearLayout llNewTagBox;

  @NonNull
  public TextView matchBookBtn;

  @NonNull
  public TextView matchDate;

  @NonNull
  public TextView matchDesc;

  @NonNull
  public TextView matchGoToDetail;

  @NonNull
  public TextView matchHour;

  @NonNull
  public LinearLayout matchInfo;

  @NonNull
  public LiveIconView matchLiveBtnBox;

  @NonNull
  public TextView matchName;

  @NonNull
  public TextView matchTips;

  @NonNull
  public ImageView matchTipsArrow;

  @NonNull
  public LinearLayout matchTipsBox;

  @NonNull
  public LiteImageView matchTipsPlayable;

  @NonNull
  public LiteImageView matchVip;

  @NonNull
  public TextView matchWatchCount;

  @NonNull
  public LinearLayout singleTeamInfo;

  @NonNull
  public PeltaVioSubGameListView subGameView;

  @NonNull
  public LinearLayout teamA;

  @NonNull
  public LinearLayout teamADoubleContainer;

  @NonNull
  public TextView teamAGoal;

  @NonNull
  public LiteImageView teamAIcon;

  @NonNull
  public LiteImageView teamAIconDouble;

  @NonNull
  public TextView teamAName;

  @NonNull
  public TextView teamANameDouble;

  @NonNull
  public LinearLayout teamASingleContainer;

  @NonNull
  public LinearLayout teamB;

  @NonNull
  public LinearLayout teamBDoubleContainer;

  @NonNull
  public TextView teamBGoal;

  @NonNull
  public LiteImageView teamBIcon;

  @NonNull
  public LiteImageView teamBIconDouble;

  @NonNull
  public TextView teamBName;

  @NonNull
  public TextView teamBNameDouble;

  @NonNull
  public LinearLayout teamBSingleContainer;

  @NonNull
  public View verticalDivider;

  /**
   * Stores references without checking them. Many arguments share a type, such as teamAName and
   * teamANameDouble, which are both TextView. A call that swaps two of them still compiles and
   * silently binds the wrong view, so keep the argument order in step with the call in bind.
   */
  public ItemCenterMatchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView dyBtn, @NonNull View hDivider, @NonNull LinearLayout llNewTagBox,
      @NonNull TextView matchBookBtn, @NonNull TextView matchDate, @NonNull TextView matchDesc,
      @NonNull TextView matchGoToDetail, @NonNull TextView matchHour,
      @NonNull LinearLayout matchInfo, @NonNull LiveIconView matchLiveBtnBox,
      @NonNull TextView matchName, @NonNull TextView matchTips, @NonNull ImageView matchTipsArrow,
      @NonNull LinearLayout matchTipsBox, @NonNull LiteImageView matchTipsPlayable,
      @NonNull LiteImageView matchVip, @NonNull TextView matchWatchCount,
      @NonNull LinearLayout singleTeamInfo, @NonNull PeltaVioSubGameListView subGameView,
      @NonNull LinearLayout teamA, @NonNull LinearLayout teamADoubleContainer,
      @NonNull TextView teamAGoal, @NonNull LiteImageView teamAIcon,
      @NonNull LiteImageView teamAIconDouble, @NonNull TextView teamAName,
      @NonNull TextView teamANameDouble, @NonNull LinearLayout teamASingleContainer,
      @NonNull LinearLayout teamB, @NonNull LinearLayout teamBDoubleContainer,
      @NonNull TextView teamBGoal, @NonNull LiteImageView teamBIcon,
      @NonNull LiteImageView teamBIconDouble, @NonNull TextView teamBName,
      @NonNull TextView teamBNameDouble, @NonNull LinearLayout teamBSingleContainer,
      @NonNull View verticalDivider) {
    // A hot patch, when installed, replaces the body of this method
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1186, (short) 1);
    // Index 1 is this constructor's slot. When the redirector handles the call, none of the
    // assignments below run here, so the fields stay null unless the redirector sets them.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, dyBtn, hDivider, llNewTagBox, matchBookBtn, matchDate, matchDesc, matchGoToDetail, matchHour, matchInfo, matchLiveBtnBox, matchName, matchTips, matchTipsArrow, matchTipsBox, matchTipsPlayable, matchVip, matchWatchCount, singleTeamInfo, subGameView, teamA, teamADoubleContainer, teamAGoal, teamAIcon, teamAIconDouble, teamAName, teamANameDouble, teamASingleContainer, teamB, teamBDoubleContainer, teamBGoal, teamBIcon, teamBIconDouble, teamBName, teamBNameDouble, teamBSingleContainer, verticalDivider);
      return;
    }
    // Plain reference copies. No view is looked up, checked or changed at this point.
    this.rootView = rootView;
    this.container = container;
    this.dyBtn = dyBtn;
    this.hDivider = hDivider;
    this.llNewTagBox = llNewTagBox;
    this.matchBookBtn = matchBookBtn;
    this.matchDate = matchDate;
    this.matchDesc = matchDesc;
    this.matchGoToDetail = matchGoToDetail;
    this.matchHour = matchHour;
    this.matchInfo = matchInfo;
    this.matchLiveBtnBox = matchLiveBtnBox;
    this.matchName = matchName;
    this.matchTips = matchTips;
    this.matchTipsArrow = matchTipsArrow;
    this.matchTipsBox = matchTipsBox;
    this.matchTipsPlayable = matchTipsPlayable;
    this.matchVip = matchVip;
    this.matchWatchCount = matchWatchCount;
    this.singleTeamInfo = singleTeamInfo;
    this.subGameView = subGameView;
    this.teamA = teamA;
    this.teamADoubleContainer = teamADoubleContainer;
    this.teamAGoal = teamAGoal;
    this.teamAIcon = teamAIcon;
    this.teamAIconDouble = teamAIconDouble;
    this.teamAName = teamAName;
    this.teamANameDouble = teamANameDouble;
    this.teamASingleContainer = teamASingleContainer;
    this.teamB = teamB;
    this.teamBDoubleContainer = teamBDoubleContainer;
    this.teamBGoal = teamBGoal;
    this.teamBIcon = teamBIcon;
    this.teamBIconDouble = teamBIconDouble;
    this.teamBName = teamBName;
    this.teamBNameDouble = teamBNameDouble;
    this.teamBSingleContainer = teamBSingleContainer;
    this.verticalDivider = verticalDivider;
  }

  /**
   * The argument must be the inflated root of item_center_match. A null view gets through the
   * cast, because casting null is allowed, and then fails at the first findViewById. A root of
   * another type fails the cast with a ClassCastException.
   */
  @NonNull
  public static ItemCenterMatchBinding bind(@NonNull View view) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1186, (short) 5);
    if (redirector != null) {
      return (ItemCenterMatchBinding) redirector.redirect((short) 5, view);
    }
    // The root view doubles as the "container" view
    LinearLayout container = (LinearLayout) view;
    // Assigned before each lookup, so when the labelled block is left early it still holds the id
    // whose view was null.
    int id;
    // Any missing child leaves this block with the id of the view that was not found
    missingId: {
      // The order of the lookups decides which id is reported. Example: if dy_btn is present but
      // both h_divider and match_date are absent, the break happens at h_divider, so only
      // h_divider is named in the message.
      id = R.id.dy_btn;
      // findViewById searches the root and every nested descendant, so views inside team_a or
      // match_info are found directly from the root. A view with the right id but the wrong class
      // fails the cast with a ClassCastException, not the missing-view message.
      TextView dyBtn = (TextView) view.findViewById(id);
      if (dyBtn == null) {
        break missingId;
      }
      id = R.id.h_divider;
      View hDivider = view.findViewById(id);
      if (hDivider == null) {
        break missingId;
      }
      id = R.id.ll_new_tag_box;
      LinearLayout llNewTagBox = (LinearLayout) view.findViewById(id);
      if (llNewTagBox == null) {
        break missingId;
      }
      id = R.id.match_book_btn;
      TextView matchBookBtn = (TextView) view.findViewById(id);
      if (matchBookBtn == null) {
        break missingId;
      }
      id = R.id.match_date;
      TextView matchDate = (TextView) view.findViewById(id);
      if (matchDate == null) {
        break missingId;
      }
      id = R.id.match_desc;
      TextView matchDesc = (TextView) view.findViewById(id);
      if (matchDesc == null) {
        break missingId;
      }
      id = R.id.match_go_to_detail;
      TextView matchGoToDetail = (TextView) view.findViewById(id);
      if (matchGoToDetail == null) {
        break missingId;
      }
      id = R.id.match_hour;
      TextView matchHour = (TextView) view.findViewById(id);
      if (matchHour == null) {
        break missingId;
      }
      id = R.id.match_info;
      LinearLayout matchInfo = (LinearLayout) view.findViewById(id);
      if (matchInfo == null) {
        break missingId;
      }
      id = R.id.match_live_btn_box;
      // LiveIconView, PeltaVioSubGameListView and LiteImageView are custom view classes. The
      // layout must declare these exact classes, or subclasses of them, at these ids for the casts
      // to succeed.
      LiveIconView matchLiveBtnBox = (LiveIconView) view.findViewById(id);
      if (matchLiveBtnBox == null) {
        break missingId;
      }
      id = R.id.match_name;
      TextView matchName = (TextView) view.findViewById(id);
      if (matchName == null) {
        break missingId;
      }
      id = R.id.match_tips;
      TextView matchTips = (TextView) view.findViewById(id);
      if (matchTips == null) {
        break missingId;
      }
      id = R.id.match_tips_arrow;
      ImageView matchTipsArrow = (ImageView) view.findViewById(id);
      if (matchTipsArrow == null) {
        break missingId;
      }
      id = R.id.match_tips_box;
      LinearLayout matchTipsBox = (LinearLayout) view.findViewById(id);
      if (matchTipsBox == null) {
        break missingId;
      }
      id = R.id.match_tips_playable;
      LiteImageView matchTipsPlayable = (LiteImageView) view.findViewById(id);
      if (matchTipsPlayable == null) {
        break missingId;
      }
      id = R.id.match_vip;
      LiteImageView matchVip = (LiteImageView) view.findViewById(id);
      if (matchVip == null) {
        break missingId;
      }
      id = R.id.match_watch_count;
      TextView matchWatchCount = (TextView) view.findViewById(id);
      if (matchWatchCount == null) {
        break missingId;
      }
      id = R.id.single_team_info;
      LinearLayout singleTeamInfo = (LinearLayout) view.findViewById(id);
      if (singleTeamInfo == null) {
        break missingId;
      }
      id = R.id.sub_game_view;
      PeltaVioSubGameListView subGameView = (PeltaVioSubGameListView) view.findViewById(id);
      if (subGameView == null) {
        break missingId;
      }
      id = R.id.team_a;
      LinearLayout teamA = (LinearLayout) view.findViewById(id);
      if (teamA == null) {
        break missingId;
      }
      id = R.id.team_a_double_container;
      LinearLayout teamADoubleContainer = (LinearLayout) view.findViewById(id);
      if (teamADoubleContainer == null) {
        break missingId;
      }
      id = R.id.team_a_goal;
      TextView teamAGoal = (TextView) view.findViewById(id);
      if (teamAGoal == null) {
        break missingId;
      }
      id = R.id.team_a_icon;
      LiteImageView teamAIcon = (LiteImageView) view.findViewById(id);
      if (teamAIcon == null) {
        break missingId;
      }
      id = R.id.team_a_icon_double;
      LiteImageView teamAIconDouble = (LiteImageView) view.findViewById(id);
      if (teamAIconDouble == null) {
        break missingId;
      }
      id = R.id.team_a_name;
      TextView teamAName = (TextView) view.findViewById(id);
      if (teamAName == null) {
        break missingId;
      }
      id = R.id.team_a_name_double;
      TextView teamANameDouble = (TextView) view.findViewById(id);
      if (teamANameDouble == null) {
        break missingId;
      }
      id = R.id.team_a_single_container;
      LinearLayout teamASingleContainer = (LinearLayout) view.findViewById(id);
      if (teamASingleContainer == null) {
        break missingId;
      }
      id = R.id.team_b;
      LinearLayout teamB = (LinearLayout) view.findViewById(id);
      if (teamB == null) {
        break missingId;
      }
      id = R.id.team_b_double_container;
      LinearLayout teamBDoubleContainer = (LinearLayout) view.findViewById(id);
      if (teamBDoubleContainer == null) {
        break missingId;
      }
      id = R.id.team_b_goal;
      TextView teamBGoal = (TextView) view.findViewById(id);
      if (teamBGoal == null) {
        break missingId;
      }
      id = R.id.team_b_icon;
      LiteImageView teamBIcon = (LiteImageView) view.findViewById(id);
      if (teamBIcon == null) {
        break missingId;
      }
      id = R.id.team_b_icon_double;
      LiteImageView teamBIconDouble = (LiteImageView) view.findViewById(id);
      if (teamBIconDouble == null) {
        break missingId;
      }
      id = R.id.team_b_name;
      TextView teamBName = (TextView) view.findViewById(id);
      if (teamBName == null) {
        break missingId;
      }
      id = R.id.team_b_name_double;
      TextView teamBNameDouble = (TextView) view.findViewById(id);
      if (teamBNameDouble == null) {
        break missingId;
      }
      id = R.id.team_b_single_container;
      LinearLayout teamBSingleContainer = (LinearLayout) view.findViewById(id);
      if (teamBSingleContainer == null) {
        break missingId;
      }
      id = R.id.vertical_divider;
      View verticalDivider = view.findViewById(id);
      if (verticalDivider == null) {
        break missingId;
      }
      // Reached only when all 37 lookups returned non-null. The root is passed twice, filling both
      // rootView and container.
      return new ItemCenterMatchBinding(container, container, dyBtn, hDivider, llNewTagBox,
          matchBookBtn, matchDate, matchDesc, matchGoToDetail, matchHour, matchInfo,
          matchLiveBtnBox, matchName, matchTips, matchTipsArrow, matchTipsBox, matchTipsPlayable,
          matchVip, matchWatchCount, singleTeamInfo, subGameView, teamA, teamADoubleContainer,
          teamAGoal, teamAIcon, teamAIconDouble, teamAName, teamANameDouble, teamASingleContainer,
          teamB, teamBDoubleContainer, teamBGoal, teamBIcon, teamBIconDouble, teamBName,
          teamBNameDouble, teamBSingleContainer, verticalDivider);
    }
    // Runs only after a break out of missingId. getResources().getResourceName turns the numeric
    // id into its package:type/entry name, so the message is readable. getResourceName throws
    // Resources.NotFoundException if the id is not a known resource.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Inflates with no parent. The root's layout_ attributes therefore have no parent type to build
   * LayoutParams from, and the view is not attached anywhere.
   */
  @NonNull
  public static ItemCenterMatchBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1186, (short) 3);
    if (redirector != null) {
      return (ItemCenterMatchBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, (ViewGroup)null, false);
  }

  @NonNull
  public static ItemCenterMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Index 4 is this method's slot. attachToParent is boxed into an Object array so the
    // redirector receives all three arguments.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1186, (short) 4);
    if (redirector != null) {
      return (ItemCenterMatchBinding) redirector.redirect((short) 4,
          new Object[] {inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent is passed so the inflater can build LayoutParams suited to it, while attachToRoot
    // stays false. Attaching is done by hand below so that inflate always returns the layout's own
    // root rather than the parent. If attachToParent is true, parent must not be null, or addView
    // throws.
    View view = inflater.inflate(R.layout.item_center_match, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // bind runs after the optional addView. If a required child is missing, the exception is
    // thrown after the view has already been added to the parent.
    return bind(view);
  }

  /**
   * Meets the ViewBinding contract by delegating to getRoot_2. A call through the interface
   * therefore passes through two redirect checks, slot 6 and then slot 2.
   */
  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1186, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  /**
   * Same object as getRoot, but typed as LinearLayout, so callers can use LinearLayout methods
   * without a cast.
   */
  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1186, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return this.rootView;
  }
}
