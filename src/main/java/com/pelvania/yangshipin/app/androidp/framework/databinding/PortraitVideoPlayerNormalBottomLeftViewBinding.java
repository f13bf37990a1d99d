/*
 * Collects typed references to the sixteen child views of the
 * portrait_video_player_normal_bottom_left_view layout, plus its LinearLayout root. Player code
 * can then reach text fields, image views, nested LinearLayouts and several custom portrait-player
 * views without repeated lookups. The inflate overloads inflate the layout detached, optionally
 * add it to a parent, and hand the root to bind. bind resolves each child by id in a fixed order
 * and builds the holder only if every one is found; otherwise it throws with the missing id's
 * name. Every member first consults PatchRedirectCenter and, when a redirector is returned,
 * returns its result in place of the body below.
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
import com.tencent.videolite.android.business.framework.model.view.TagTextEllView;
import com.tencent.videolite.android.business.framework.ui.BigVideoTvGuideView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unitview.PortraitVideoPlayerShoppingEntryView;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PlayerGuideWatchFullView;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitCoCreationActorsView;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitCoCreationEntryView;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitEnhancedFollowView;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitPanelVideoGameItem;

public final class PortraitVideoPlayerNormalBottomLeftViewBinding implements ViewBinding {
  /**
   * The layout's root, cast in bind rather than searched by id; getRoot and getRoot_2 both return
   * it when not redirected.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public PortraitCoCreationEntryView coEntry;

  @NonNull
  public PortraitEnhancedFollowView enhancedFollow;

  @NonNull
  public PlayerGuideWatchFullView guideWatchFullEntry;

  @NonNull
  public ImageView ivDown;

  @NonNull
  public LiteImageView ivLocation;

  /**
   * A nested LinearLayout found by id, distinct from rootView; the same holds for llGuideOrGame
   * below.
   */
  @NonNull
  public LinearLayout llContent;

  @NonNull
  public LinearLayout llGuideOrGame;

  @NonNull
  public PortraitCoCreationActorsView rvCoActors;

  @NonNull
  public PortraitVideoPlayerShoppingEntryView shoppingEntry;

  /**
   * Typed as TagTextEllView, and bind casts the view found under tv_content to that class.
   */
  @NonNull
  public TagTextEllView tvContent;

  @NonNull
  public TextView tvDesignProvider;

  @NonNull
  public BigVideoTvGuideView tvGuideItem;

  @NonNull
  public TextView tvLocation;

  @NonNull
  public TextView tvLookTime;

  @NonNull
  public TextView tvNickname;

  @NonNull
  public PortraitPanelVideoGameItem videoGameItem;

  /**
   * The parameter order matches the call at the end of bind and the redirect argument list, and a
   * change in one place must be mirrored in the others. Four TextView and three LinearLayout
   * parameters share types, so swapping two of them would still compile but bind the wrong views.
   */
  public PortraitVideoPlayerNormalBottomLeftViewBinding(@NonNull LinearLayout rootView,
      @NonNull PortraitCoCreationEntryView coEntry,
      @NonNull PortraitEnhancedFollowView enhancedFollow,
      @NonNull PlayerGuideWatchFullView guideWatchFullEntry, @NonNull ImageView ivDown,
      @NonNull LiteImageView ivLocation, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llGuideOrGame, @NonNull PortraitCoCreationActorsView rvCoActors,
      @NonNull PortraitVideoPlayerShoppingEntryView shoppingEntry, @NonNull TagTextEllView tvContent,
      @NonNull TextView tvDesignProvider, @NonNull BigVideoTvGuideView tvGuideItem,
      @NonNull TextView tvLocation, @NonNull TextView tvLookTime, @NonNull TextView tvNickname,
      @NonNull PortraitPanelVideoGameItem videoGameItem) {
    // When redirected, the redirector receives this and all seventeen arguments, and none of the
    // fields below is assigned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1916, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, coEntry, enhancedFollow, guideWatchFullEntry, ivDown, ivLocation, llContent, llGuideOrGame, rvCoActors, shoppingEntry, tvContent, tvDesignProvider, tvGuideItem, tvLocation, tvLookTime, tvNickname, videoGameItem);
      return;
    }
    this.rootView = rootView;
    this.coEntry = coEntry;
    this.enhancedFollow = enhancedFollow;
    this.guideWatchFullEntry = guideWatchFullEntry;
    this.ivDown = ivDown;
    this.ivLocation = ivLocation;
    this.llContent = llContent;
    this.llGuideOrGame = llGuideOrGame;
    this.rvCoActors = rvCoActors;
    this.shoppingEntry = shoppingEntry;
    this.tvContent = tvContent;
    this.tvDesignProvider = tvDesignProvider;
    this.tvGuideItem = tvGuideItem;
    this.tvLocation = tvLocation;
    this.tvLookTime = tvLookTime;
    this.tvNickname = tvNickname;
    this.videoGameItem = videoGameItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1916, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Unpatched, this returns the rootView field through getRoot_2, typed as View for ViewBinding.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1916, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PortraitVideoPlayerNormalBottomLeftViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1916, (short) 3);
    if (redirector != null) {
      return (PortraitVideoPlayerNormalBottomLeftViewBinding) redirector.redirect((short) 3, inflater);
    }
    // A null parent and no attach; the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitVideoPlayerNormalBottomLeftViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1916, (short) 4);
    if (redirector != null) {
      return (PortraitVideoPlayerNormalBottomLeftViewBinding) redirector.redirect((short) 4, new Object[]{inflater,parent,Boolean.valueOf(attachToParent)});
    }
    // Attach stays false so the inflater returns the layout root itself, which bind then needs. A
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.portrait_video_player_normal_bottom_left_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitVideoPlayerNormalBottomLeftViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1916, (short) 5);
    if (redirector != null) {
      return (PortraitVideoPlayerNormalBottomLeftViewBinding) redirector.redirect((short) 5, rootView);
    }
    // The chain below checks sixteen ids in a fixed order, co_entry first and video_game_item
    // last, updating id before each lookup. For example, if only tv_location were absent, the
    // twelve lookups before it succeed, the thirteenth breaks, and the message names tv_location.
    int id;
    missingId: {
      id = R.id.co_entry;
      // Each found view is cast to its declared type; a view with the right id but another class
      // throws ClassCastException rather than reaching the missing-id path.
      PortraitCoCreationEntryView coEntry = (PortraitCoCreationEntryView) rootView.findViewById(id);
      if (coEntry == null) {
        break missingId;
      }

      id = R.id.enhanced_follow;
      PortraitEnhancedFollowView enhancedFollow = (PortraitEnhancedFollowView) rootView.findViewById(id);
      if (enhancedFollow == null) {
        break missingId;
      }

      id = R.id.guide_watch_full_entry;
      PlayerGuideWatchFullView guideWatchFullEntry = (PlayerGuideWatchFullView) rootView.findViewById(id);
      if (guideWatchFullEntry == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = (ImageView) rootView.findViewById(id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_location;
      LiteImageView ivLocation = (LiteImageView) rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      // ll_content and ll_guide_or_game are inner LinearLayouts searched by id, unlike the root,
      // which is only cast.
      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_guide_or_game;
      LinearLayout llGuideOrGame = (LinearLayout) rootView.findViewById(id);
      if (llGuideOrGame == null) {
        break missingId;
      }

      id = R.id.rv_co_actors;
      PortraitCoCreationActorsView rvCoActors = (PortraitCoCreationActorsView) rootView.findViewById(id);
      if (rvCoActors == null) {
        break missingId;
      }

      id = R.id.shopping_entry;
      PortraitVideoPlayerShoppingEntryView shoppingEntry = (PortraitVideoPlayerShoppingEntryView) rootView.findViewById(id);
      if (shoppingEntry == null) {
        break missingId;
      }

      // tv_content is cast to TagTextEllView, not TextView, so the view under this id must be of
      // that class.
      id = R.id.tv_content;
      TagTextEllView tvContent = (TagTextEllView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_design_provider;
      TextView tvDesignProvider = (TextView) rootView.findViewById(id);
      if (tvDesignProvider == null) {
        break missingId;
      }

      id = R.id.tv_guide_item;
      BigVideoTvGuideView tvGuideItem = (BigVideoTvGuideView) rootView.findViewById(id);
      if (tvGuideItem == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = (TextView) rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_look_time;
      TextView tvLookTime = (TextView) rootView.findViewById(id);
      if (tvLookTime == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = (TextView) rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // The last lookup; a failure here always reports video_game_item, since every earlier id was
      // found.
      id = R.id.video_game_item;
      PortraitPanelVideoGameItem videoGameItem = (PortraitPanelVideoGameItem) rootView.findViewById(id);
      if (videoGameItem == null) {
        break missingId;
      }

      // All sixteen lookups passed; the root is cast to LinearLayout here, and the views are
      // passed in the constructor's parameter order.
      return new PortraitVideoPlayerNormalBottomLeftViewBinding((LinearLayout) rootView, coEntry,
          enhancedFollow, guideWatchFullEntry, ivDown, ivLocation, llContent, llGuideOrGame,
          rvCoActors, shoppingEntry, tvContent, tvDesignProvider, tvGuideItem, tvLocation,
          tvLookTime, tvNickname, videoGameItem);
    }
    // Runs only after a break, and resolves the id that failed to its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
