/*
 * Gathers the views of the portrait_live_top_bar layout into one object of typed public fields, so
 * callers do not repeat lookups. The usual path is inflate, which builds the view tree, then bind,
 * which finds each required id under the root and passes all results to the constructor. getRoot
 * and getRoot_2 return the stored root afterwards. Each method first asks PatchRedirectCenter for
 * a redirector keyed by 1801 and its own short index; when one is returned, the call goes to it
 * and the body below is skipped. A missing id makes bind throw rather than return a partial
 * binding.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.ui.view.LinkTextView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class PortraitLiveTopBarBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to ConstraintLayout, so a layout
   * with any other root type fails with ClassCastException.
   */
  @NonNull
  public ConstraintLayout rootView;

  /**
   * The barriers, guidelines, groups and layer below are ConstraintLayout helper views. bind looks
   * them up and requires them exactly as it does the visible widgets, so removing one from the
   * layout breaks binding.
   */
  @NonNull
  public Barrier barrierAnchorRight;

  @NonNull
  public Barrier barrierFollowLeft;

  @NonNull
  public View bgAnchor;

  @NonNull
  public View bgBack;

  @NonNull
  public View bgDlna;

  @NonNull
  public View bgMore;

  @NonNull
  public Guideline bottomGuideline;

  @NonNull
  public FrameLayout flPoster;

  @NonNull
  public Guideline glMoreLiveBannerLeft;

  @NonNull
  public Group groupBrief;

  @NonNull
  public Group groupDlna;

  @NonNull
  public Guideline guidelineBriefLeft;

  @NonNull
  public Guideline guidelineBriefRight;

  @NonNull
  public Guideline guidelineMoreLiveBottom;

  @NonNull
  public ImageView ivBack;

  @NonNull
  public ImageView ivDlnaEntry;

  @NonNull
  public ImageView ivMoreEntry;

  @NonNull
  public ImageView ivPullDown;

  @NonNull
  public Layer layerTitle;

  @NonNull
  public Guideline leftGuideline;

  @NonNull
  public LiteImageView livAvatar;

  @NonNull
  public LinkTextView ltvBriefContent;

  @NonNull
  public Guideline middleGuideline;

  @NonNull
  public MarkLabelView mlvPosterMarklabel;

  @NonNull
  public ScrollView svBrief;

  @NonNull
  public TextView tvAnchorName;

  @NonNull
  public TextView tvBriefTitle;

  @NonNull
  public TextView tvFollow;

  @NonNull
  public TextView tvLiveTitle;

  @NonNull
  public TextView tvWatchNum;

  @NonNull
  public View vNotClearScreen;

  @NonNull
  public View vScrollHotSpace;

  @NonNull
  public ViewPager2 vp2BannerView;

  /**
   * Stores each reference exactly as passed, with no checks of its own. bind is the path that
   * guarantees every argument is non-null, because it checks each lookup before calling this
   * constructor.
   */
  public PortraitLiveTopBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierAnchorRight, @NonNull Barrier barrierFollowLeft,
      @NonNull View bgAnchor, @NonNull View bgBack, @NonNull View bgDlna, @NonNull View bgMore,
      @NonNull Guideline bottomGuideline, @NonNull FrameLayout flPoster,
      @NonNull Guideline glMoreLiveBannerLeft, @NonNull Group groupBrief, @NonNull Group groupDlna,
      @NonNull Guideline guidelineBriefLeft, @NonNull Guideline guidelineBriefRight,
      @NonNull Guideline guidelineMoreLiveBottom, @NonNull ImageView ivBack,
      @NonNull ImageView ivDlnaEntry, @NonNull ImageView ivMoreEntry, @NonNull ImageView ivPullDown,
      @NonNull Layer layerTitle, @NonNull Guideline leftGuideline, @NonNull LiteImageView livAvatar,
      @NonNull LinkTextView ltvBriefContent, @NonNull Guideline middleGuideline,
      @NonNull MarkLabelView mlvPosterMarklabel, @NonNull ScrollView svBrief,
      @NonNull TextView tvAnchorName, @NonNull TextView tvBriefTitle, @NonNull TextView tvFollow,
      @NonNull TextView tvLiveTitle, @NonNull TextView tvWatchNum, @NonNull View vNotClearScreen,
      @NonNull View vScrollHotSpace, @NonNull ViewPager2 vp2BannerView) {
    // The indices 1 to 6 tell apart the six members: constructor, getRoot_2, both inflate
    // overloads, bind and getRoot. With a redirector present, none of the assignments below run.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1801, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, barrierAnchorRight, barrierFollowLeft,
          bgAnchor, bgBack, bgDlna, bgMore, bottomGuideline, flPoster, glMoreLiveBannerLeft,
          groupBrief, groupDlna, guidelineBriefLeft, guidelineBriefRight, guidelineMoreLiveBottom,
          ivBack, ivDlnaEntry, ivMoreEntry, ivPullDown, layerTitle, leftGuideline, livAvatar,
          ltvBriefContent, middleGuideline, mlvPosterMarklabel, svBrief, tvAnchorName,
          tvBriefTitle, tvFollow, tvLiveTitle, tvWatchNum, vNotClearScreen, vScrollHotSpace,
          vp2BannerView);
      return;
    }
    // Each assignment is independent of the others, so their order has no effect.
    this.rootView = rootView;
    this.barrierAnchorRight = barrierAnchorRight;
    this.barrierFollowLeft = barrierFollowLeft;
    this.bgAnchor = bgAnchor;
    this.bgBack = bgBack;
    this.bgDlna = bgDlna;
    this.bgMore = bgMore;
    this.bottomGuideline = bottomGuideline;
    this.flPoster = flPoster;
    this.glMoreLiveBannerLeft = glMoreLiveBannerLeft;
    this.groupBrief = groupBrief;
    this.groupDlna = groupDlna;
    this.guidelineBriefLeft = guidelineBriefLeft;
    this.guidelineBriefRight = guidelineBriefRight;
    this.guidelineMoreLiveBottom = guidelineMoreLiveBottom;
    this.ivBack = ivBack;
    this.ivDlnaEntry = ivDlnaEntry;
    this.ivMoreEntry = ivMoreEntry;
    this.ivPullDown = ivPullDown;
    this.layerTitle = layerTitle;
    this.leftGuideline = leftGuideline;
    this.livAvatar = livAvatar;
    this.ltvBriefContent = ltvBriefContent;
    this.middleGuideline = middleGuideline;
    this.mlvPosterMarklabel = mlvPosterMarklabel;
    this.svBrief = svBrief;
    this.tvAnchorName = tvAnchorName;
    this.tvBriefTitle = tvBriefTitle;
    this.tvFollow = tvFollow;
    this.tvLiveTitle = tvLiveTitle;
    this.tvWatchNum = tvWatchNum;
    this.vNotClearScreen = vNotClearScreen;
    this.vScrollHotSpace = vScrollHotSpace;
    this.vp2BannerView = vp2BannerView;
  }

  /**
   * Satisfies ViewBinding with a plain View return type. It delegates to getRoot_2, so a redirect
   * of index 2 also changes what this returns unless index 6 is redirected first.
   */
  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1801, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  /**
   * Returns the same root typed as ConstraintLayout, which saves callers a cast.
   */
  @NonNull
  public ConstraintLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1801, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PortraitLiveTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The root then has no parent, and
    // the caller must add it to a hierarchy itself.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1801, (short) 3);
    if (redirector != null) {
      return (PortraitLiveTopBarBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitLiveTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1801, (short) 4);
    if (redirector != null) {
      // The boolean is boxed with Boolean.valueOf so it can travel in the Object array alongside
      // the other two arguments.
      return (PortraitLiveTopBarBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passes false to the inflater even when attaching is requested. With true, LayoutInflater
    // would return the parent instead of the layout root, and bind would then search from the
    // wrong view.
    View root = inflater.inflate(R.layout.portrait_live_top_bar, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because calling addView on null throws
      // NullPointerException.
      parent.addView(root);
    }
    // The root is bound after attaching, so a bind failure can leave the view already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static PortraitLiveTopBarBinding bind(@NonNull View rootView) {
    // Works on any view tree, not only one produced by inflate, as long as the tree holds every
    // required id at or below rootView.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1801, (short) 5);
    if (redirector != null) {
      return (PortraitLiveTopBarBinding) redirector.redirect((short) 5, rootView);
    }
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is assigned before each lookup, so on a break it still holds the id that failed. Lookups
    // run in a fixed order, and only the first missing view is reported. For example, if the
    // barriers and bg_anchor are found but bg_back is absent, the block breaks with id equal to
    // R.id.bg_back.
    missingId: {
      id = R.id.barrier_anchor_right;
      Barrier barrierAnchorRight = (Barrier) rootView.findViewById(id);
      if (barrierAnchorRight == null) {
        break missingId;
      }

      id = R.id.barrier_follow_left;
      Barrier barrierFollowLeft = (Barrier) rootView.findViewById(id);
      if (barrierFollowLeft == null) {
        break missingId;
      }

      id = R.id.bg_anchor;
      View bgAnchor = rootView.findViewById(id);
      if (bgAnchor == null) {
        break missingId;
      }

      id = R.id.bg_back;
      View bgBack = rootView.findViewById(id);
      if (bgBack == null) {
        break missingId;
      }

      id = R.id.bg_dlna;
      View bgDlna = rootView.findViewById(id);
      if (bgDlna == null) {
        break missingId;
      }

      id = R.id.bg_more;
      View bgMore = rootView.findViewById(id);
      if (bgMore == null) {
        break missingId;
      }

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = (Guideline) rootView.findViewById(id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.fl_poster;
      FrameLayout flPoster = (FrameLayout) rootView.findViewById(id);
      if (flPoster == null) {
        break missingId;
      }

      id = R.id.gl_more_live_banner_left;
      Guideline glMoreLiveBannerLeft = (Guideline) rootView.findViewById(id);
      if (glMoreLiveBannerLeft == null) {
        break missingId;
      }

      id = R.id.group_brief;
      Group groupBrief = (Group) rootView.findViewById(id);
      if (groupBrief == null) {
        break missingId;
      }

      id = R.id.group_dlna;
      Group groupDlna = (Group) rootView.findViewById(id);
      if (groupDlna == null) {
        break missingId;
      }

      id = R.id.guideline_brief_left;
      Guideline guidelineBriefLeft = (Guideline) rootView.findViewById(id);
      if (guidelineBriefLeft == null) {
        break missingId;
      }

      id = R.id.guideline_brief_right;
      Guideline guidelineBriefRight = (Guideline) rootView.findViewById(id);
      if (guidelineBriefRight == null) {
        break missingId;
      }

      id = R.id.guideline_more_live_bottom;
      Guideline guidelineMoreLiveBottom = (Guideline) rootView.findViewById(id);
      if (guidelineMoreLiveBottom == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_dlna_entry;
      ImageView ivDlnaEntry = (ImageView) rootView.findViewById(id);
      if (ivDlnaEntry == null) {
        break missingId;
      }

      id = R.id.iv_more_entry;
      ImageView ivMoreEntry = (ImageView) rootView.findViewById(id);
      if (ivMoreEntry == null) {
        break missingId;
      }

      id = R.id.iv_pull_down;
      ImageView ivPullDown = (ImageView) rootView.findViewById(id);
      if (ivPullDown == null) {
        break missingId;
      }

      id = R.id.layer_title;
      Layer layerTitle = (Layer) rootView.findViewById(id);
      if (layerTitle == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = (Guideline) rootView.findViewById(id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.liv_avatar;
      LiteImageView livAvatar = (LiteImageView) rootView.findViewById(id);
      if (livAvatar == null) {
        break missingId;
      }

      id = R.id.ltv_brief_content;
      LinkTextView ltvBriefContent = (LinkTextView) rootView.findViewById(id);
      if (ltvBriefContent == null) {
        break missingId;
      }

      id = R.id.middle_guideline;
      Guideline middleGuideline = (Guideline) rootView.findViewById(id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = R.id.mlv_poster_marklabel;
      MarkLabelView mlvPosterMarklabel = (MarkLabelView) rootView.findViewById(id);
      if (mlvPosterMarklabel == null) {
        break missingId;
      }

      id = R.id.sv_brief;
      ScrollView svBrief = (ScrollView) rootView.findViewById(id);
      if (svBrief == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name;
      TextView tvAnchorName = (TextView) rootView.findViewById(id);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.tv_brief_title;
      TextView tvBriefTitle = (TextView) rootView.findViewById(id);
      if (tvBriefTitle == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = (TextView) rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = (TextView) rootView.findViewById(id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_num;
      TextView tvWatchNum = (TextView) rootView.findViewById(id);
      if (tvWatchNum == null) {
        break missingId;
      }

      id = R.id.v_not_clear_screen;
      View vNotClearScreen = rootView.findViewById(id);
      if (vNotClearScreen == null) {
        break missingId;
      }

      id = R.id.v_scroll_hot_space;
      View vScrollHotSpace = rootView.findViewById(id);
      if (vScrollHotSpace == null) {
        break missingId;
      }

      id = R.id.vp2_banner_view;
      ViewPager2 vp2BannerView = (ViewPager2) rootView.findViewById(id);
      if (vp2BannerView == null) {
        break missingId;
      }

      // Reached only when all lookups above have succeeded. The cast here is the only check on the
      // root's type.
      return new PortraitLiveTopBarBinding((ConstraintLayout) rootView, barrierAnchorRight,
          barrierFollowLeft, bgAnchor, bgBack, bgDlna, bgMore, bottomGuideline, flPoster,
          glMoreLiveBannerLeft, groupBrief, groupDlna, guidelineBriefLeft, guidelineBriefRight,
          guidelineMoreLiveBottom, ivBack, ivDlnaEntry, ivMoreEntry, ivPullDown, layerTitle,
          leftGuideline, livAvatar, ltvBriefContent, middleGuideline, mlvPosterMarklabel, svBrief,
          tvAnchorName, tvBriefTitle, tvFollow, tvLiveTitle, tvWatchNum, vNotClearScreen,
          vScrollHotSpace, vp2BannerView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable. For the bg_back case above, the message ends in id/bg_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
