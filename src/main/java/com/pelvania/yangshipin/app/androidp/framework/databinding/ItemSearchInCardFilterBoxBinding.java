/*
 * Holds typed references to the item_search_in_card_filter_box layout. Under a LinearLayout root,
 * the layout contains left and right titles, an enter button, a right icon, a divider, an
 * empty-state image and text, a loading animation, and a filter list whose content is an
 * ImpressionRecyclerView. inflate creates the layout and passes its root to bind. bind resolves
 * eleven children by ID, casts the root and feeds everything to the constructor, and getRoot
 * returns the stored root. Each method first asks PatchRedirectCenter for a redirector by this
 * class's number and the method's index. When one is returned, the method delegates the call and
 * returns the redirector's result instead.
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
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemSearchInCardFilterBoxBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * A descendant found by R.id.container, distinct from the root.
   */
  @NonNull
  public LinearLayout container;

  /**
   * The same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public LinearLayout containerInCard;

  @NonNull
  public LiteImageView emptyTips;

  @NonNull
  public TextView emptyTipsText;

  @NonNull
  public ImageView enterBtn;

  @NonNull
  public LinearLayout filterList;

  @NonNull
  public ImpressionRecyclerView filterListContent;

  /**
   * Typed as a plain View, so any view class carrying R.id.h_divider satisfies bind.
   */
  @NonNull
  public View hDivider;

  @NonNull
  public LiteImageView ivRightIcon;

  @NonNull
  public TextView leftTitle;

  @NonNull
  public LoadingFlashView loadingAnim;

  @NonNull
  public TextView rightTitle;

  public ItemSearchInCardFilterBoxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout containerInCard,
      @NonNull LiteImageView emptyTips, @NonNull TextView emptyTipsText,
      @NonNull ImageView enterBtn, @NonNull LinearLayout filterList,
      @NonNull ImpressionRecyclerView filterListContent, @NonNull View hDivider,
      @NonNull LiteImageView ivRightIcon, @NonNull TextView leftTitle,
      @NonNull LoadingFlashView loadingAnim, @NonNull TextView rightTitle) {
    // Fields are assigned only when no redirector is found; otherwise construction is handled
    // entirely by the redirector.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1429, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, containerInCard, emptyTips,
          emptyTipsText, enterBtn, filterList, filterListContent, hDivider, ivRightIcon, leftTitle,
          loadingAnim, rightTitle);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.containerInCard = containerInCard;
    this.emptyTips = emptyTips;
    this.emptyTipsText = emptyTipsText;
    this.enterBtn = enterBtn;
    this.filterList = filterList;
    this.filterListContent = filterListContent;
    this.hDivider = hDivider;
    this.ivRightIcon = ivRightIcon;
    this.leftTitle = leftTitle;
    this.loadingAnim = loadingAnim;
    this.rightTitle = rightTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1429, (short) 2);
    if (redirector != null) {
      // The redirector must return a LinearLayout, since its result is cast before being returned.
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemSearchInCardFilterBoxBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1429, (short) 3);
    if (redirector != null) {
      return (ItemSearchInCardFilterBoxBinding) redirector.redirect((short) 3, inflater);
    }
    // Calls the full overload with a null parent and false, so nothing is attached and no parent
    // layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchInCardFilterBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1429, (short) 4);
    if (redirector != null) {
      return (ItemSearchInCardFilterBoxBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with false and then calling addView lets parent supply layout parameters while
    // attaching stays optional. A null parent with attachToParent true throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.item_search_in_card_filter_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. The cast happens after the container lookup but before the
   * rest, so a root missing R.id.container is reported as a missing view even if it has the wrong
   * type.
   */
  @NonNull
  public static ItemSearchInCardFilterBoxBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1429, (short) 5);
    if (redirector != null) {
      return (ItemSearchInCardFilterBoxBinding) redirector.redirect((short) 5, rootView);
    }
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The eleven lookups run in field order starting with container, and the first null breaks out
    // with id set. For example, if filter_list and right_title are both absent, the message names
    // filter_list.
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout. No ID lookup is needed,
      // because the root itself serves as containerInCard.
      LinearLayout containerInCard = (LinearLayout) rootView;

      id = R.id.empty_tips;
      LiteImageView emptyTips = rootView.findViewById(id);
      if (emptyTips == null) {
        break missingId;
      }

      id = R.id.empty_tips_text;
      TextView emptyTipsText = rootView.findViewById(id);
      if (emptyTipsText == null) {
        break missingId;
      }

      id = R.id.enter_btn;
      ImageView enterBtn = rootView.findViewById(id);
      if (enterBtn == null) {
        break missingId;
      }

      id = R.id.filter_list;
      LinearLayout filterList = rootView.findViewById(id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.filter_list_content;
      ImpressionRecyclerView filterListContent = rootView.findViewById(id);
      if (filterListContent == null) {
        break missingId;
      }

      id = R.id.h_divider;
      View hDivider = rootView.findViewById(id);
      if (hDivider == null) {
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

      id = R.id.loading_anim;
      LoadingFlashView loadingAnim = rootView.findViewById(id);
      if (loadingAnim == null) {
        break missingId;
      }

      id = R.id.right_title;
      TextView rightTitle = rootView.findViewById(id);
      if (rightTitle == null) {
        break missingId;
      }

      // rootView is passed both as rootView and, through containerInCard, as its own child field,
      // so those two fields refer to one view.
      return new ItemSearchInCardFilterBoxBinding((LinearLayout) rootView, container,
          containerInCard, emptyTips, emptyTipsText, enterBtn, filterList, filterListContent,
          hDivider, ivRightIcon, leftTitle, loadingAnim, rightTitle);
    }
    // getResourceName turns the failing ID into its package:id/name form, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
