/*
 * Binds the view_bottom_operations layout so callers reach each of its twenty-three named children
 * through a typed public field instead of repeated lookups. inflate adds the layout into a
 * caller's parent group and hands that parent to bind. bind finds every child by resource id in a
 * fixed order, throws if any is absent, and builds the binding through the constructor only when
 * all are found. Every method first asks PatchRedirectCenter for a redirector under key 1860 with
 * its own short index; if one is returned, it delegates the whole call and skips its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.BigListVideoTvGuideView;
import com.tencent.videolite.android.business.framework.ui.TvGuideSmallIconView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.ui.titlebar.TopicFeedEntryView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ViewBottomOperationsBinding implements ViewBinding {
  /**
   * This is not a view defined by the layout itself: on the inflate path it is the parent group
   * the layout was added to, and on a direct bind call it is whatever view the caller passed.
   */
  @NonNull
  public View rootView;

  @NonNull
  public LinearLayout actorLayout;

  @NonNull
  public TextView addFollow;

  @NonNull
  public LinearLayout addFollowContain;

  @NonNull
  public LinearLayout addFollowLl;

  @NonNull
  public FrameLayout bottomLikeLl;

  @NonNull
  public ImageView bottomMoreIv;

  @NonNull
  public FrameLayout comment;

  @NonNull
  public ImageView commentIv;

  @NonNull
  public TextView commentNum;

  @NonNull
  public FrameLayout fullVersion;

  @NonNull
  public LiteImageView fullVersionImg;

  @NonNull
  public TextView fullVersionPlay;

  @NonNull
  public MarkLabelView iconMarkLabelView;

  @NonNull
  public SimpleDraweeView likeIv;

  @NonNull
  public LottieAnimationView likeLv;

  @NonNull
  public TextView likeNum;

  @NonNull
  public RelativeLayout operationsLayout;

  @NonNull
  public TopicFeedEntryView topicEntry;

  @NonNull
  public TvGuideSmallIconView tvGuideSmallIconView;

  @NonNull
  public BigListVideoTvGuideView tvGuideView;

  @NonNull
  public FrameLayout writerFl;

  @NonNull
  public SimpleDraweeView writerIcon;

  @NonNull
  public TextView writerName;

  public ViewBottomOperationsBinding(@NonNull View rootView, @NonNull LinearLayout actorLayout,
      @NonNull TextView addFollow, @NonNull LinearLayout addFollowContain,
      @NonNull LinearLayout addFollowLl, @NonNull FrameLayout bottomLikeLl,
      @NonNull ImageView bottomMoreIv, @NonNull FrameLayout comment, @NonNull ImageView commentIv,
      @NonNull TextView commentNum, @NonNull FrameLayout fullVersion,
      @NonNull LiteImageView fullVersionImg, @NonNull TextView fullVersionPlay,
      @NonNull MarkLabelView iconMarkLabelView, @NonNull SimpleDraweeView likeIv,
      @NonNull LottieAnimationView likeLv, @NonNull TextView likeNum,
      @NonNull RelativeLayout operationsLayout, @NonNull TopicFeedEntryView topicEntry,
      @NonNull TvGuideSmallIconView tvGuideSmallIconView,
      @NonNull BigListVideoTvGuideView tvGuideView, @NonNull FrameLayout writerFl,
      @NonNull SimpleDraweeView writerIcon, @NonNull TextView writerName) {
    // If getRedirector returns a redirector for index 1, every argument is forwarded to it and the
    // assignments below are skipped, so the fields then hold whatever the redirector sets.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1860, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, actorLayout, addFollow, addFollowContain,
          addFollowLl, bottomLikeLl, bottomMoreIv, comment, commentIv, commentNum, fullVersion,
          fullVersionImg, fullVersionPlay, iconMarkLabelView, likeIv, likeLv, likeNum,
          operationsLayout, topicEntry, tvGuideSmallIconView, tvGuideView, writerFl, writerIcon,
          writerName);
      return;
    }
    // These are plain stores with no null checks; when called from bind, every view has already
    // passed its lookup.
    this.rootView = rootView;
    this.actorLayout = actorLayout;
    this.addFollow = addFollow;
    this.addFollowContain = addFollowContain;
    this.addFollowLl = addFollowLl;
    this.bottomLikeLl = bottomLikeLl;
    this.bottomMoreIv = bottomMoreIv;
    this.comment = comment;
    this.commentIv = commentIv;
    this.commentNum = commentNum;
    this.fullVersion = fullVersion;
    this.fullVersionImg = fullVersionImg;
    this.fullVersionPlay = fullVersionPlay;
    this.iconMarkLabelView = iconMarkLabelView;
    this.likeIv = likeIv;
    this.likeLv = likeLv;
    this.likeNum = likeNum;
    this.operationsLayout = operationsLayout;
    this.topicEntry = topicEntry;
    this.tvGuideSmallIconView = tvGuideSmallIconView;
    this.tvGuideView = tvGuideView;
    this.writerFl = writerFl;
    this.writerIcon = writerIcon;
    this.writerName = writerName;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Without a redirector for index 2, the stored rootView is returned as is.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1860, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewBottomOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1860, (short) 3);
    if (redirector != null) {
      return (ViewBottomOperationsBinding) redirector.redirect((short) 3, inflater, parent);
    }
    // The explicit check makes a null parent fail with the message "parent" before any inflation.
    // This overload cannot run without a group to inflate into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated content to parent because
    // parent is non-null. Its return value is ignored, so the children are reached only through
    // parent.
    inflater.inflate(R.layout.view_bottom_operations, parent);
    // Binding the parent rather than an inflated root means every findViewById in bind searches
    // the whole parent subtree, including views it held before this inflation.
    return bind(parent);
  }

  @NonNull
  public static ViewBottomOperationsBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1860, (short) 4);
    if (redirector != null) {
      return (ViewBottomOperationsBinding) redirector.redirect((short) 4, rootView);
    }
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed.
    int id;
    // Each break leaves this block at the first null lookup; reaching the end means all lookups
    // succeeded and the method has already returned. Example: if add_follow is absent,
    // actor_layout is found, id becomes R.id.add_follow, that lookup returns null, and the
    // exception names add_follow; later ids are never checked.
    missingId: {
      id = R.id.actor_layout;
      // findViewById is generic, so its result is cast to the declared type. A view with this id
      // but an incompatible class throws ClassCastException instead of reaching the null check.
      LinearLayout actorLayout = rootView.findViewById(id);
      if (actorLayout == null) {
        break missingId;
      }

      id = R.id.add_follow;
      TextView addFollow = rootView.findViewById(id);
      if (addFollow == null) {
        break missingId;
      }

      id = R.id.add_follow_contain;
      LinearLayout addFollowContain = rootView.findViewById(id);
      if (addFollowContain == null) {
        break missingId;
      }

      id = R.id.add_follow_ll;
      LinearLayout addFollowLl = rootView.findViewById(id);
      if (addFollowLl == null) {
        break missingId;
      }

      id = R.id.bottom_like_ll;
      FrameLayout bottomLikeLl = rootView.findViewById(id);
      if (bottomLikeLl == null) {
        break missingId;
      }

      id = R.id.bottom_more_iv;
      ImageView bottomMoreIv = rootView.findViewById(id);
      if (bottomMoreIv == null) {
        break missingId;
      }

      id = R.id.comment;
      FrameLayout comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_iv;
      ImageView commentIv = rootView.findViewById(id);
      if (commentIv == null) {
        break missingId;
      }

      id = R.id.comment_num;
      TextView commentNum = rootView.findViewById(id);
      if (commentNum == null) {
        break missingId;
      }

      id = R.id.full_version;
      FrameLayout fullVersion = rootView.findViewById(id);
      if (fullVersion == null) {
        break missingId;
      }

      id = R.id.full_version_img;
      LiteImageView fullVersionImg = rootView.findViewById(id);
      if (fullVersionImg == null) {
        break missingId;
      }

      id = R.id.full_version_play;
      TextView fullVersionPlay = rootView.findViewById(id);
      if (fullVersionPlay == null) {
        break missingId;
      }

      id = R.id.icon_mark_label_view;
      MarkLabelView iconMarkLabelView = rootView.findViewById(id);
      if (iconMarkLabelView == null) {
        break missingId;
      }

      id = R.id.like_iv;
      SimpleDraweeView likeIv = rootView.findViewById(id);
      if (likeIv == null) {
        break missingId;
      }

      id = R.id.like_lv;
      LottieAnimationView likeLv = rootView.findViewById(id);
      if (likeLv == null) {
        break missingId;
      }

      id = R.id.like_num;
      TextView likeNum = rootView.findViewById(id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.operations_layout;
      RelativeLayout operationsLayout = rootView.findViewById(id);
      if (operationsLayout == null) {
        break missingId;
      }

      id = R.id.topic_entry;
      TopicFeedEntryView topicEntry = rootView.findViewById(id);
      if (topicEntry == null) {
        break missingId;
      }

      id = R.id.tv_guide_small_icon_view;
      TvGuideSmallIconView tvGuideSmallIconView = rootView.findViewById(id);
      if (tvGuideSmallIconView == null) {
        break missingId;
      }

      id = R.id.tv_guide_view;
      BigListVideoTvGuideView tvGuideView = rootView.findViewById(id);
      if (tvGuideView == null) {
        break missingId;
      }

      id = R.id.writer_fl;
      FrameLayout writerFl = rootView.findViewById(id);
      if (writerFl == null) {
        break missingId;
      }

      id = R.id.writer_icon;
      SimpleDraweeView writerIcon = rootView.findViewById(id);
      if (writerIcon == null) {
        break missingId;
      }

      id = R.id.writer_name;
      TextView writerName = rootView.findViewById(id);
      if (writerName == null) {
        break missingId;
      }

      // The constructor arguments must stay in this exact order. Several parameters share a type,
      // so a swap would still compile but put views in the wrong fields.
      return new ViewBottomOperationsBinding(rootView, actorLayout, addFollow, addFollowContain,
          addFollowLl, bottomLikeLl, bottomMoreIv, comment, commentIv, commentNum, fullVersion,
          fullVersionImg, fullVersionPlay, iconMarkLabelView, likeIv, likeLv, likeNum,
          operationsLayout, topicEntry, tvGuideSmallIconView, tvGuideView, writerFl, writerIcon,
          writerName);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
