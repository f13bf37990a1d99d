/*
 * Wraps the views of the item_search_big_video layout: a LinearLayout root and twelve children,
 * made up of text views, layout boxes, a FrameLayout container, a LiteImageView, an ImageView and
 * a TVBigVideoView. Both inflate overloads create the layout and hand its root to bind. bind
 * fetches all twelve children by ID in a fixed order and either builds the binding through the
 * constructor or throws a NullPointerException that names the first ID it could not find. Each
 * method first checks PatchRedirectCenter under this class's number and its own method number;
 * when a redirector comes back, the call is handed to it and the code below is skipped.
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
import com.tencent.videolite.android.business.framework.model.view.TVBigVideoView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemSearchBigVideoBinding implements ViewBinding {
  /**
   * The view fields are public and not final, so callers can read them directly after bind and can
   * also replace them.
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
  public TVBigVideoView tvBigVideoView;

  public ItemSearchBigVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView enterBtn,
      @NonNull LinearLayout episodeBoxHorizontalBox, @NonNull LinearLayout episodeBoxVerticalBox,
      @NonNull LiteImageView ivRightIcon, @NonNull TextView leftTitle,
      @NonNull LinearLayout richTitleLayout, @NonNull TextView rightTitle,
      @NonNull FrameLayout searchMidContainer, @NonNull LinearLayout searchTopContainer,
      @NonNull TextView subTitle, @NonNull TextView title, @NonNull TVBigVideoView tvBigVideoView) {
    // The redirected constructor receives all thirteen arguments in declaration order, and the
    // field assignments below are skipped in that case.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1417, (short) 1);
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
  public View getRoot() {
    // Delegating to getRootLayout means that, when getRoot has no redirector of its own, a
    // redirector on getRootLayout also decides getRoot's result.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1417, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1417, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemSearchBigVideoBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1417, (short) 3);
    if (redirector != null) {
      return (ItemSearchBigVideoBinding) redirector.redirect((short) 3, inflater);
    }
    // This is the same as calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBigVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1417, (short) 4);
    if (redirector != null) {
      return (ItemSearchBigVideoBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflation never attaches to the parent here, so the returned root is always the item view
    // itself; addView attaches it afterwards when asked. With attachToParent true and a null
    // parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_search_big_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBigVideoBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1417, (short) 5);
    if (redirector != null) {
      return (ItemSearchBigVideoBinding) redirector.redirect((short) 5, rootView);
    }
    // id is declared outside the labeled block so that the code after the block can read the last
    // ID that was tried.
    int id;
    missingId: {
      // Lookups run in this fixed order, and each stores its ID before searching, so the error
      // names the first missing view. For example, if both left_title and title are absent, the
      // loop breaks at left_title and the message names it.
      id = R.id.enter_btn;
      ImageView enterBtn = (ImageView) rootView.findViewById(id);
      if (enterBtn == null) {
        break missingId;
      }

      id = R.id.episode_box_horizontal_box;
      LinearLayout episodeBoxHorizontalBox = (LinearLayout) rootView.findViewById(id);
      if (episodeBoxHorizontalBox == null) {
        break missingId;
      }

      id = R.id.episode_box_vertical_box;
      LinearLayout episodeBoxVerticalBox = (LinearLayout) rootView.findViewById(id);
      if (episodeBoxVerticalBox == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      LiteImageView ivRightIcon = (LiteImageView) rootView.findViewById(id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.left_title;
      TextView leftTitle = (TextView) rootView.findViewById(id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.rich_title_layout;
      LinearLayout richTitleLayout = (LinearLayout) rootView.findViewById(id);
      if (richTitleLayout == null) {
        break missingId;
      }

      id = R.id.right_title;
      TextView rightTitle = (TextView) rootView.findViewById(id);
      if (rightTitle == null) {
        break missingId;
      }

      id = R.id.search_mid_container;
      FrameLayout searchMidContainer = (FrameLayout) rootView.findViewById(id);
      if (searchMidContainer == null) {
        break missingId;
      }

      id = R.id.search_top_container;
      LinearLayout searchTopContainer = (LinearLayout) rootView.findViewById(id);
      if (searchTopContainer == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = (TextView) rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_big_video_view;
      // A view under this ID that is not a TVBigVideoView fails with a ClassCastException here
      // rather than with the missing-ID exception.
      TVBigVideoView tvBigVideoView = (TVBigVideoView) rootView.findViewById(id);
      if (tvBigVideoView == null) {
        break missingId;
      }

      // Reaching here means all twelve lookups succeeded; the root itself must be a LinearLayout,
      // or the cast throws.
      return new ItemSearchBigVideoBinding((LinearLayout) rootView, enterBtn,
          episodeBoxHorizontalBox, episodeBoxVerticalBox, ivRightIcon, leftTitle, richTitleLayout,
          rightTitle, searchMidContainer, searchTopContainer, subTitle, title, tvBigVideoView);
    }
    // getResourceName turns the integer ID into its full resource name for the message; an ID
    // unknown to these Resources would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
