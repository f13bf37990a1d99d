/*
 * Holds typed references to the views of the item_details_introduction layout, whose LinearLayout
 * root contains a brief text area, a co-actors view, download, favourite, like, share and follow
 * controls, titles, a topic label and two LiteImageViews. Callers either use inflate, which
 * creates the layout and hands its root to bind, or call bind on a view they already have. bind
 * looks up each child by id and passes them all to the constructor. Each method first asks
 * PatchRedirectCenter for a redirector, using this class's number and the method's own index. When
 * one is returned, the call goes to it and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.feed.view.DetailIntroSubTitleLayout;
import com.tencent.videolite.android.business.videodetail.feed.view.LongDetailCoActorsView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

/**
 * Instances normally come from bind, which has checked every view for null before calling the
 * constructor. The fields are public and non-final, so any holder of the binding can reassign
 * them.
 */
public final class ItemDetailsIntroductionBinding implements ViewBinding {
  /**
   * Root of the layout; getRootLayout returns it directly and getRoot returns it through
   * getRootLayout.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public FrameLayout briefLayout;

  @NonNull
  public TextView briefTv;

  @NonNull
  public LongDetailCoActorsView coActors;

  @NonNull
  public ImageView downloadIv;

  @NonNull
  public LinearLayout downloadLl;

  @NonNull
  public TextView downloadTv;

  @NonNull
  public ImageView favBtn;

  @NonNull
  public LinearLayout favLl;

  @NonNull
  public LottieAnimationView favLv;

  @NonNull
  public TextView favTv;

  @NonNull
  public FrameLayout followContainer;

  @NonNull
  public FrameLayout followFl;

  @NonNull
  public ImageView followIv;

  @NonNull
  public LiteImageView headLv;

  @NonNull
  public LinearLayout likeLl;

  @NonNull
  public LottieAnimationView likeLv;

  @NonNull
  public TextView likeTv;

  @NonNull
  public LinearLayout llTop;

  @NonNull
  public TextView mainTitle;

  @NonNull
  public LinearLayout operationsLl;

  @NonNull
  public ImageView shareBtn;

  @NonNull
  public LinearLayout shareLl;

  @NonNull
  public TextView shareTv;

  @NonNull
  public TextView subTitle;

  @NonNull
  public DetailIntroSubTitleLayout subTitleLayout;

  @NonNull
  public LiteImageView thumbView;

  @NonNull
  public FrameLayout titleFl;

  @NonNull
  public TextView topicView;

  /**
   * Stores each view exactly as passed and checks none for null itself; the non-null guarantee
   * comes only from bind.
   */
  public ItemDetailsIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout briefLayout, @NonNull TextView briefTv,
      @NonNull LongDetailCoActorsView coActors, @NonNull ImageView downloadIv,
      @NonNull LinearLayout downloadLl, @NonNull TextView downloadTv, @NonNull ImageView favBtn,
      @NonNull LinearLayout favLl, @NonNull LottieAnimationView favLv, @NonNull TextView favTv,
      @NonNull FrameLayout followContainer, @NonNull FrameLayout followFl,
      @NonNull ImageView followIv, @NonNull LiteImageView headLv, @NonNull LinearLayout likeLl,
      @NonNull LottieAnimationView likeLv, @NonNull TextView likeTv, @NonNull LinearLayout llTop,
      @NonNull TextView mainTitle, @NonNull LinearLayout operationsLl, @NonNull ImageView shareBtn,
      @NonNull LinearLayout shareLl, @NonNull TextView shareTv, @NonNull TextView subTitle,
      @NonNull DetailIntroSubTitleLayout subTitleLayout, @NonNull LiteImageView thumbView,
      @NonNull FrameLayout titleFl, @NonNull TextView topicView) {
    // Index 1 belongs to this constructor, and the same index is passed to redirect, so the
    // redirector can tell which member called it.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1231, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, briefLayout, briefTv, coActors, downloadIv,
          downloadLl, downloadTv, favBtn, favLl, favLv, favTv, followContainer, followFl, followIv,
          headLv, likeLl, likeLv, likeTv, llTop, mainTitle, operationsLl, shareBtn, shareLl,
          shareTv, subTitle, subTitleLayout, thumbView, titleFl, topicView);
      // Returning here skips every assignment below, so after a redirected construction the fields
      // hold only what the redirector assigned through this, or null.
      return;
    }
    this.rootView = rootView;
    this.briefLayout = briefLayout;
    this.briefTv = briefTv;
    this.coActors = coActors;
    this.downloadIv = downloadIv;
    this.downloadLl = downloadLl;
    this.downloadTv = downloadTv;
    this.favBtn = favBtn;
    this.favLl = favLl;
    this.favLv = favLv;
    this.favTv = favTv;
    this.followContainer = followContainer;
    this.followFl = followFl;
    this.followIv = followIv;
    this.headLv = headLv;
    this.likeLl = likeLl;
    this.likeLv = likeLv;
    this.likeTv = likeTv;
    this.llTop = llTop;
    this.mainTitle = mainTitle;
    this.operationsLl = operationsLl;
    this.shareBtn = shareBtn;
    this.shareLl = shareLl;
    this.shareTv = shareTv;
    this.subTitle = subTitle;
    this.subTitleLayout = subTitleLayout;
    this.thumbView = thumbView;
    this.titleFl = titleFl;
    this.topicView = topicView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1231, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Goes through getRootLayout rather than reading rootView, so a redirector registered for
    // index 2 also changes what getRoot returns, unless index 6 is redirected itself.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1231, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemDetailsIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1231, (short) 3);
    if (redirector != null) {
      return (ItemDetailsIntroductionBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailsIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1231, (short) 4);
    if (redirector != null) {
      return (ItemDetailsIntroductionBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is always false here, even when attachToParent is true. A non-null parent still
    // supplies layout params for the root, and the attaching happens separately through addView
    // below.
    View root = inflater.inflate(R.layout.item_details_introduction, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, otherwise this call throws
      // NullPointerException. The view is added before bind runs, so it stays in parent even if
      // bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailsIntroductionBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1231, (short) 5);
    if (redirector != null) {
      return (ItemDetailsIntroductionBinding) redirector.redirect((short) 5, rootView);
    }
    // Declared outside the labelled block so that, after any break, it still holds the id of the
    // view that was not found.
    int id;
    // Each lookup writes its id first and breaks at the first null, so only the earliest missing
    // view in this order is reported. For example, if brief_layout is present but brief_tv is not,
    // the block exits with id equal to R.id.brief_tv, and no later view is looked up.
    missingId: {
      id = R.id.brief_layout;
      // findViewById searches rootView and all its descendants. The assignment casts whatever it
      // finds, so a view with this id but of another class throws ClassCastException instead of
      // being reported as missing.
      FrameLayout briefLayout = rootView.findViewById(id);
      if (briefLayout == null) {
        break missingId;
      }

      id = R.id.brief_tv;
      TextView briefTv = rootView.findViewById(id);
      if (briefTv == null) {
        break missingId;
      }

      id = R.id.co_actors;
      LongDetailCoActorsView coActors = rootView.findViewById(id);
      if (coActors == null) {
        break missingId;
      }

      id = R.id.download_iv;
      ImageView downloadIv = rootView.findViewById(id);
      if (downloadIv == null) {
        break missingId;
      }

      id = R.id.download_ll;
      LinearLayout downloadLl = rootView.findViewById(id);
      if (downloadLl == null) {
        break missingId;
      }

      id = R.id.download_tv;
      TextView downloadTv = rootView.findViewById(id);
      if (downloadTv == null) {
        break missingId;
      }

      id = R.id.fav_btn;
      ImageView favBtn = rootView.findViewById(id);
      if (favBtn == null) {
        break missingId;
      }

      id = R.id.fav_ll;
      LinearLayout favLl = rootView.findViewById(id);
      if (favLl == null) {
        break missingId;
      }

      id = R.id.fav_lv;
      LottieAnimationView favLv = rootView.findViewById(id);
      if (favLv == null) {
        break missingId;
      }

      id = R.id.fav_tv;
      TextView favTv = rootView.findViewById(id);
      if (favTv == null) {
        break missingId;
      }

      id = R.id.follow_container;
      FrameLayout followContainer = rootView.findViewById(id);
      if (followContainer == null) {
        break missingId;
      }

      id = R.id.follow_fl;
      FrameLayout followFl = rootView.findViewById(id);
      if (followFl == null) {
        break missingId;
      }

      id = R.id.follow_iv;
      ImageView followIv = rootView.findViewById(id);
      if (followIv == null) {
        break missingId;
      }

      id = R.id.head_lv;
      LiteImageView headLv = rootView.findViewById(id);
      if (headLv == null) {
        break missingId;
      }

      id = R.id.like_ll;
      LinearLayout likeLl = rootView.findViewById(id);
      if (likeLl == null) {
        break missingId;
      }

      id = R.id.like_lv;
      LottieAnimationView likeLv = rootView.findViewById(id);
      if (likeLv == null) {
        break missingId;
      }

      id = R.id.like_tv;
      TextView likeTv = rootView.findViewById(id);
      if (likeTv == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView mainTitle = rootView.findViewById(id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.operations_ll;
      LinearLayout operationsLl = rootView.findViewById(id);
      if (operationsLl == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageView shareBtn = rootView.findViewById(id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.share_ll;
      LinearLayout shareLl = rootView.findViewById(id);
      if (shareLl == null) {
        break missingId;
      }

      id = R.id.share_tv;
      TextView shareTv = rootView.findViewById(id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.sub_title_layout;
      DetailIntroSubTitleLayout subTitleLayout = rootView.findViewById(id);
      if (subTitleLayout == null) {
        break missingId;
      }

      id = R.id.thumb_view;
      LiteImageView thumbView = rootView.findViewById(id);
      if (thumbView == null) {
        break missingId;
      }

      id = R.id.title_fl;
      FrameLayout titleFl = rootView.findViewById(id);
      if (titleFl == null) {
        break missingId;
      }

      id = R.id.topic_view;
      TextView topicView = rootView.findViewById(id);
      if (topicView == null) {
        break missingId;
      }

      // Reached only when all 28 lookups found a view. The cast requires the layout root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ItemDetailsIntroductionBinding((LinearLayout) rootView, briefLayout, briefTv,
          coActors, downloadIv, downloadLl, downloadTv, favBtn, favLl, favLv, favTv,
          followContainer, followFl, followIv, headLv, likeLl, likeLv, likeTv, llTop, mainTitle,
          operationsLl, shareBtn, shareLl, shareTv, subTitle, subTitleLayout, thumbView, titleFl,
          topicView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A plain NullPointerException is what callers see when the layout lacks any required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
