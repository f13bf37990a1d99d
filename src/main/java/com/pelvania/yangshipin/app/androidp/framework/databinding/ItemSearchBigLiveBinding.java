/*
 * Holds typed references to the thirteen views of the item_search_big_live layout, whose root is a
 * LinearLayout. The inflate overloads create the view tree and pass it to bind. bind checks twelve
 * child ids in a fixed order and either throws a NullPointerException naming the first missing id
 * or builds the binding. Each method first asks PatchRedirectCenter for a redirector under class
 * number 1414 with a method index from 1 to 5. When one exists, the call goes to it and the normal
 * body is not run.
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

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.TVBigLiveView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemSearchBigLiveBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept for getRoot; every other field is a descendant found by id
   * under it.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public ImageView enterBtn;

  @NonNull
  public LinearLayout episodeBoxHorizontalBox;

  @NonNull
  public LinearLayout episodeBoxVerticalBox;

  @NonNull
  public LiteImageView ivRightIcon;

  @NonNull
  public TextView leftTitle;

  @NonNull
  public LinearLayout richTitleLayout;

  @NonNull
  public TextView rightTitle;

  @NonNull
  public FrameLayout searchMidContainer;

  @NonNull
  public LinearLayout searchTopContainer;

  @NonNull
  public TextView subTitle;

  @NonNull
  public TextView title;

  @NonNull
  public TVBigLiveView tvBigVideoView;

  public ItemSearchBigLiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView enterBtn,
      @NonNull LinearLayout episodeBoxHorizontalBox, @NonNull LinearLayout episodeBoxVerticalBox,
      @NonNull LiteImageView ivRightIcon, @NonNull TextView leftTitle,
      @NonNull LinearLayout richTitleLayout, @NonNull TextView rightTitle,
      @NonNull FrameLayout searchMidContainer, @NonNull LinearLayout searchTopContainer,
      @NonNull TextView subTitle, @NonNull TextView title, @NonNull TVBigLiveView tvBigVideoView) {
    // Index 1 marks the constructor. A returned redirector gets this instance and all thirteen
    // views, and the assignments below are skipped.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1414, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, enterBtn, episodeBoxHorizontalBox,
          episodeBoxVerticalBox, ivRightIcon, leftTitle, richTitleLayout, rightTitle,
          searchMidContainer, searchTopContainer, subTitle, title, tvBigVideoView);
      return;
    }
    this.rootView = rootView;
    this.enterBtn = enterBtn;
    this.episodeBoxHorizontalBox = episodeBoxHorizontalBox;
    this.episodeBoxVerticalBox = episodeBoxVerticalBox;
    this.ivRightIcon = ivRightIcon;
    this.leftTitle = leftTitle;
    this.richTitleLayout = richTitleLayout;
    this.rightTitle = rightTitle;
    this.searchMidContainer = searchMidContainer;
    this.searchTopContainer = searchTopContainer;
    this.subTitle = subTitle;
    this.title = title;
    this.tvBigVideoView = tvBigVideoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Index 2 marks getRoot; without a redirector the stored root is returned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1414, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemSearchBigLiveBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1414, (short) 3);
    if (redirector != null) {
      return (ItemSearchBigLiveBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with no parent and attachToParent false, so the root receives no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBigLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1414, (short) 4);
    if (redirector != null) {
      return (ItemSearchBigLiveBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflation never attaches here, but the parent still lets the inflater create matching layout
    // params. Attachment happens through addView, so attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_search_big_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the inflated root, so a layout lacking any required id fails in
    // bind with the message below rather than returning a partial binding.
    return bind(root);
  }

  @NonNull
  public static ItemSearchBigLiveBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1414, (short) 5);
    if (redirector != null) {
      return (ItemSearchBigLiveBinding) redirector.redirect((short) 5, rootView);
    }
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null. Only the first missing id is ever
      // reported, even if several are absent.
      id = R.id.enter_btn;
      ImageView enterBtn = rootView.findViewById(id);
      if (enterBtn == null) {
        break missingId;
      }

      id = R.id.episode_box_horizontal_box;
      LinearLayout episodeBoxHorizontalBox = rootView.findViewById(id);
      if (episodeBoxHorizontalBox == null) {
        break missingId;
      }

      id = R.id.episode_box_vertical_box;
      LinearLayout episodeBoxVerticalBox = rootView.findViewById(id);
      if (episodeBoxVerticalBox == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      LiteImageView ivRightIcon = rootView.findViewById(id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.left_title;
      TextView leftTitle = rootView.findViewById(id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.rich_title_layout;
      LinearLayout richTitleLayout = rootView.findViewById(id);
      if (richTitleLayout == null) {
        break missingId;
      }

      id = R.id.right_title;
      TextView rightTitle = rootView.findViewById(id);
      if (rightTitle == null) {
        break missingId;
      }

      id = R.id.search_mid_container;
      FrameLayout searchMidContainer = rootView.findViewById(id);
      if (searchMidContainer == null) {
        break missingId;
      }

      id = R.id.search_top_container;
      LinearLayout searchTopContainer = rootView.findViewById(id);
      if (searchTopContainer == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants. The view with the title id is
      // therefore accepted wherever it sits in the tree.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_big_video_view;
      TVBigLiveView tvBigVideoView = rootView.findViewById(id);
      if (tvBigVideoView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view message.
      return new ItemSearchBigLiveBinding((LinearLayout) rootView, enterBtn,
          episodeBoxHorizontalBox, episodeBoxVerticalBox, ivRightIcon, leftTitle, richTitleLayout,
          rightTitle, searchMidContainer, searchTopContainer, subTitle, title, tvBigVideoView);
    }
    // id is the last value assigned before the break. For example, if every lookup through
    // sub_title succeeds but title is missing, the message names R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
