/*
 * Holds typed references to the views of the hybrid big-poster item layout, whose root is a
 * CommentBgView. It holds a poster area, a rich title, a placeholder stub and a horizontally
 * scrolling list among them. inflate builds the layout and hands its root to bind; bind resolves
 * eight children by ID and constructs the binding. Each constructor and method first checks
 * PatchRedirectCenter for a redirector under this class's number and its own index, and forwards
 * the call when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.videodetail.feed.view.ModelRichTitleView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

/**
 * The fields are public and not final. When bind builds the binding, rootView and containerBg are
 * the same CommentBgView.
 */
public final class ItemHybirdBigPosterBinding implements ViewBinding {
  @NonNull
  public CommentBgView rootView;

  @NonNull
  public TextView bigItemTitle;

  @NonNull
  public FrameLayout bigPosterContainer;

  @NonNull
  public LiteImageView bigPosterImgView;

  @NonNull
  public MarkLabelView bigPosterLabel;

  /**
   * This is filled from the root view, not a child lookup, so it is the same object as rootView.
   */
  @NonNull
  public CommentBgView containerBg;

  /**
   * bind requires this ViewStub to still be in the hierarchy under its ID. Once it has been
   * replaced by its inflated layout, the lookup no longer yields a ViewStub.
   */
  @NonNull
  public ViewStub playFinishContainer;

  @NonNull
  public ModelRichTitleView richTitleView;

  @NonNull
  public RecyclerView scrollRecyclerView;

  @NonNull
  public LinearLayout subContainer;

  public ItemHybirdBigPosterBinding(@NonNull CommentBgView rootView,
      @NonNull TextView bigItemTitle, @NonNull FrameLayout bigPosterContainer,
      @NonNull LiteImageView bigPosterImgView, @NonNull MarkLabelView bigPosterLabel,
      @NonNull CommentBgView containerBg, @NonNull ViewStub playFinishContainer,
      @NonNull ModelRichTitleView richTitleView, @NonNull RecyclerView scrollRecyclerView,
      @NonNull LinearLayout subContainer) {
    // When a redirector exists, it receives this instance and all ten arguments. The constructor
    // then returns without assigning anything, and the fields stay null unless the redirector sets
    // them.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1288, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, bigItemTitle, bigPosterContainer, bigPosterImgView,
          bigPosterLabel, containerBg, playFinishContainer, richTitleView, scrollRecyclerView, subContainer);
      return;
    }
    this.rootView = rootView;
    this.bigItemTitle = bigItemTitle;
    this.bigPosterContainer = bigPosterContainer;
    this.bigPosterImgView = bigPosterImgView;
    this.bigPosterLabel = bigPosterLabel;
    this.containerBg = containerBg;
    this.playFinishContainer = playFinishContainer;
    this.richTitleView = richTitleView;
    this.scrollRecyclerView = scrollRecyclerView;
    this.subContainer = subContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1288, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot delegates here, so a redirect on getRoot_2 alone also changes the root callers
    // receive.
    return getRoot_2();
  }

  @NonNull
  public CommentBgView getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1288, (short) 2);
    if (redirector != null) {
      return (CommentBgView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemHybirdBigPosterBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1288, (short) 3);
    if (redirector != null) {
      return (ItemHybirdBigPosterBinding) redirector.redirect((short) 3, inflater);
    }
    // The null parent leaves the root unattached and without parent-generated layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHybirdBigPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1288, (short) 4);
    if (redirector != null) {
      return (ItemHybirdBigPosterBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing false means inflation does not attach the view. The parent only supplies layout
    // parameters, and the next step attaches.
    View root = inflater.inflate(R.layout.item_hybird_big_poster, parent, false);
    // When attachToParent is true, parent has to be non-null, since addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHybirdBigPosterBinding bind(@NonNull View rootView) {
    // A hotfix patch, when present, replaces this method's behaviour.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1288, (short) 5);
    if (redirector != null) {
      return (ItemHybirdBigPosterBinding) redirector.redirect((short) 5, rootView);
    }
    // Each lookup first writes its ID to id, so after a break id identifies the first missing
    // child in this order.
    int id;
    missingId: {
      id = R.id.big_item_title;
      // Each cast throws ClassCastException if a view with the ID exists but has a different type.
      // Only a null result reaches the missing-ID message.
      TextView bigItemTitle = (TextView) rootView.findViewById(id);
      if (bigItemTitle == null) {
        break missingId;
      }

      id = R.id.big_poster_container;
      FrameLayout bigPosterContainer = (FrameLayout) rootView.findViewById(id);
      if (bigPosterContainer == null) {
        break missingId;
      }

      id = R.id.big_poster_img_view;
      LiteImageView bigPosterImgView = (LiteImageView) rootView.findViewById(id);
      if (bigPosterImgView == null) {
        break missingId;
      }

      id = R.id.big_poster_label;
      MarkLabelView bigPosterLabel = (MarkLabelView) rootView.findViewById(id);
      if (bigPosterLabel == null) {
        break missingId;
      }

      // The root is cast to CommentBgView here, between lookups. A root of another type throws
      // ClassCastException instead of the missing-ID error.
      CommentBgView containerBg = (CommentBgView) rootView;

      id = R.id.play_finish_container;
      ViewStub playFinishContainer = (ViewStub) rootView.findViewById(id);
      if (playFinishContainer == null) {
        break missingId;
      }

      id = R.id.rich_title_view;
      ModelRichTitleView richTitleView = (ModelRichTitleView) rootView.findViewById(id);
      if (richTitleView == null) {
        break missingId;
      }

      // Only the RecyclerView reference is captured here. No adapter or layout manager is set by
      // this binding.
      id = R.id.scroll_recycler_view;
      RecyclerView scrollRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (scrollRecyclerView == null) {
        break missingId;
      }

      id = R.id.sub_container;
      LinearLayout subContainer = (LinearLayout) rootView.findViewById(id);
      if (subContainer == null) {
        break missingId;
      }

      // containerBg is passed both as the root and as the containerBg argument, so the two fields
      // share one reference.
      return new ItemHybirdBigPosterBinding(containerBg, bigItemTitle,
          bigPosterContainer, bigPosterImgView, bigPosterLabel, containerBg, playFinishContainer,
          richTitleView, scrollRecyclerView, subContainer);
    }
    // This is reached only after a break. For example, if the first four lookups succeed but
    // play_finish_container is absent, id equals R.id.play_finish_container. The message names
    // that resource, and rich_title_view, scroll_recycler_view and sub_container are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
