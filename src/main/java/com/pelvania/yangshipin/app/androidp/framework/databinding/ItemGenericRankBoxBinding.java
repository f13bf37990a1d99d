/*
 * Wraps the item_generic_rank_box layout, which has a title row, a RecyclerView of tabs, an
 * SSViewPager container, an expand-more row and a share button. The static factories inflate a
 * view tree or take an existing one, check that sixteen child views exist, and hold them in public
 * fields. Inflation always ends in bind, and getRoot returns the view stored in rootView through
 * getRootLayout. Every method first asks PatchRedirectCenter for a redirector under 1273 and its
 * own index; when one is returned, the call is forwarded and the local body is skipped.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemGenericRankBoxBinding implements ViewBinding {
  /**
   * When built through bind, this holds the same object as genericRankAll.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LinearLayout expandMore;

  @NonNull
  public TextView expandMoreTv;

  @NonNull
  public LinearLayout genericRankAll;

  @NonNull
  public LinearLayout genericRankTop;

  @NonNull
  public LiteImageView genericRankTopLiv;

  @NonNull
  public SSViewPager rankContainer;

  @NonNull
  public LinearLayout rankContainerBg;

  @NonNull
  public TextView rankSubTitle;

  @NonNull
  public RecyclerView rankTab;

  @NonNull
  public TextView rankTitle;

  @NonNull
  public FrameLayout shareBtn;

  @NonNull
  public LiteImageView shareBtnBg;

  @NonNull
  public TextView shareBtnTv;

  @NonNull
  public ImageView titleArrow;

  @NonNull
  public LiteImageView titleLeftIcon;

  @NonNull
  public LiteImageView titleRightIcon;

  public ItemGenericRankBoxBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout expandMore,
      @NonNull TextView expandMoreTv, @NonNull LinearLayout genericRankAll,
      @NonNull LinearLayout genericRankTop, @NonNull LiteImageView genericRankTopLiv,
      @NonNull SSViewPager rankContainer, @NonNull LinearLayout rankContainerBg,
      @NonNull TextView rankSubTitle, @NonNull RecyclerView rankTab, @NonNull TextView rankTitle,
      @NonNull FrameLayout shareBtn, @NonNull LiteImageView shareBtnBg, @NonNull TextView shareBtnTv,
      @NonNull ImageView titleArrow, @NonNull LiteImageView titleLeftIcon,
      @NonNull LiteImageView titleRightIcon) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1273, (short) 1);
    if (redirector != null) {
      // All seventeen constructor arguments go to the redirector, and when it takes the call, none
      // of the fields below are assigned here.
      redirector.redirect((short) 1, this, rootView, expandMore, expandMoreTv, genericRankAll,
          genericRankTop, genericRankTopLiv, rankContainer, rankContainerBg, rankSubTitle, rankTab,
          rankTitle, shareBtn, shareBtnBg, shareBtnTv, titleArrow, titleLeftIcon, titleRightIcon);
      return;
    }
    this.rootView = rootView;
    this.expandMore = expandMore;
    this.expandMoreTv = expandMoreTv;
    this.genericRankAll = genericRankAll;
    this.genericRankTop = genericRankTop;
    this.genericRankTopLiv = genericRankTopLiv;
    this.rankContainer = rankContainer;
    this.rankContainerBg = rankContainerBg;
    this.rankSubTitle = rankSubTitle;
    this.rankTab = rankTab;
    this.rankTitle = rankTitle;
    this.shareBtn = shareBtn;
    this.shareBtnBg = shareBtnBg;
    this.shareBtnTv = shareBtnTv;
    this.titleArrow = titleArrow;
    this.titleLeftIcon = titleLeftIcon;
    this.titleRightIcon = titleRightIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1273, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Both accessors return the same object; getRootLayout only narrows the type to LinearLayout.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1273, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemGenericRankBoxBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1273, (short) 3);
    if (redirector != null) {
      return (ItemGenericRankBoxBinding) redirector.redirect((short) 3, inflater);
    }
    // With a null parent and no attaching, the root comes back detached and gets no layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenericRankBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1273, (short) 4);
    if (redirector != null) {
      return (ItemGenericRankBoxBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is always false here, so parent is used only for layout params, and the add
    // below is a separate step; parent must be non-null whenever attachToParent is true, or
    // addView is called on null.
    View root = inflater.inflate(R.layout.item_generic_rank_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenericRankBoxBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1273, (short) 5);
    if (redirector != null) {
      return (ItemGenericRankBoxBinding) redirector.redirect((short) 5, rootView);
    }
    // id is set just before each lookup, so when a lookup fails and the block is left, id still
    // names that view for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view, so only the first absent
      // ID is reported, even if several are missing.
      id = R.id.expand_more;
      LinearLayout expandMore = rootView.findViewById(id);
      if (expandMore == null) {
        break missingId;
      }

      id = R.id.expand_more_tv;
      TextView expandMoreTv = rootView.findViewById(id);
      if (expandMoreTv == null) {
        break missingId;
      }

      // The root itself serves as genericRankAll, so there is no lookup for it; a root that is not
      // a LinearLayout fails here with ClassCastException before any later ID is checked.
      LinearLayout genericRankAll = (LinearLayout) rootView;

      id = R.id.generic_rank_top;
      LinearLayout genericRankTop = rootView.findViewById(id);
      if (genericRankTop == null) {
        break missingId;
      }

      id = R.id.generic_rank_top_liv;
      LiteImageView genericRankTopLiv = rootView.findViewById(id);
      if (genericRankTopLiv == null) {
        break missingId;
      }

      id = R.id.rank_container;
      SSViewPager rankContainer = rootView.findViewById(id);
      if (rankContainer == null) {
        break missingId;
      }

      id = R.id.rank_container_bg;
      LinearLayout rankContainerBg = rootView.findViewById(id);
      if (rankContainerBg == null) {
        break missingId;
      }

      id = R.id.rank_sub_title;
      TextView rankSubTitle = rootView.findViewById(id);
      if (rankSubTitle == null) {
        break missingId;
      }

      id = R.id.rank_tab;
      RecyclerView rankTab = rootView.findViewById(id);
      if (rankTab == null) {
        break missingId;
      }

      id = R.id.rank_title;
      TextView rankTitle = rootView.findViewById(id);
      if (rankTitle == null) {
        break missingId;
      }

      id = R.id.share_btn;
      FrameLayout shareBtn = rootView.findViewById(id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.share_btn_bg;
      LiteImageView shareBtnBg = rootView.findViewById(id);
      if (shareBtnBg == null) {
        break missingId;
      }

      id = R.id.share_btn_tv;
      TextView shareBtnTv = rootView.findViewById(id);
      if (shareBtnTv == null) {
        break missingId;
      }

      id = R.id.title_arrow;
      ImageView titleArrow = rootView.findViewById(id);
      if (titleArrow == null) {
        break missingId;
      }

      id = R.id.title_left_icon;
      LiteImageView titleLeftIcon = rootView.findViewById(id);
      if (titleLeftIcon == null) {
        break missingId;
      }

      id = R.id.title_right_icon;
      LiteImageView titleRightIcon = rootView.findViewById(id);
      if (titleRightIcon == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as genericRankAll, so both fields end up holding
      // the same view.
      return new ItemGenericRankBoxBinding(genericRankAll, expandMore, expandMoreTv,
          genericRankAll, genericRankTop, genericRankTopLiv, rankContainer, rankContainerBg,
          rankSubTitle, rankTab, rankTitle, shareBtn, shareBtnBg, shareBtnTv, titleArrow,
          titleLeftIcon, titleRightIcon);
    }
    // For example, if share_btn_bg is absent but every earlier lookup succeeded, the message ends
    // with the full resource name for share_btn_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
