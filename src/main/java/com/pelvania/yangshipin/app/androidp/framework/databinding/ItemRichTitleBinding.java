/*
 * Gives code typed handles to the views of a title item whose root is a CommentBgView. The inflate
 * overloads inflate the layout and pass the root to bind. bind looks up seven children by id in a
 * fixed order, stops at the first one absent, and otherwise passes them with the root to the
 * constructor. getRoot and getRootView both return the stored root. Each method first asks
 * PatchRedirectCenter for a redirector and returns its result instead when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemRichTitleBinding implements ViewBinding {
  /**
   * rootView and container hold the same CommentBgView when built by bind, while subContainerBg
   * comes from its own lookup.
   */
  @androidx.annotation.NonNull
  public CommentBgView rootView;

  @androidx.annotation.NonNull
  public CommentBgView container;

  @androidx.annotation.NonNull
  public ImageView enterBtn;

  @androidx.annotation.NonNull
  public LiteImageView ivRightIcon;

  @androidx.annotation.NonNull
  public LiteImageView leftIcon;

  @androidx.annotation.NonNull
  public TextView leftTitle;

  @androidx.annotation.NonNull
  public TextView rightTitle;

  @androidx.annotation.NonNull
  public LinearLayout subContainer;

  @androidx.annotation.NonNull
  public CommentBgView subContainerBg;

  public ItemRichTitleBinding(@androidx.annotation.NonNull CommentBgView rootView,
      @androidx.annotation.NonNull CommentBgView container,
      @androidx.annotation.NonNull ImageView enterBtn,
      @androidx.annotation.NonNull LiteImageView ivRightIcon,
      @androidx.annotation.NonNull LiteImageView leftIcon, @androidx.annotation.NonNull TextView leftTitle,
      @androidx.annotation.NonNull TextView rightTitle,
      @androidx.annotation.NonNull LinearLayout subContainer,
      @androidx.annotation.NonNull CommentBgView subContainerBg) {
    // A loaded hotfix patch takes over the call when present.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1409, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, enterBtn, ivRightIcon, leftIcon, leftTitle,
          rightTitle, subContainer, subContainerBg);
      // A redirected call ends here, so this body sets none of the nine fields.
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.enterBtn = enterBtn;
    this.ivRightIcon = ivRightIcon;
    this.leftIcon = leftIcon;
    this.leftTitle = leftTitle;
    this.rightTitle = rightTitle;
    this.subContainer = subContainer;
    this.subContainerBg = subContainerBg;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    // Typed as View for ViewBinding, with the CommentBgView-typed getRootView supplying the value.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1409, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootView();
  }

  @androidx.annotation.NonNull
  public CommentBgView getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1409, (short) 2);
    if (redirector != null) {
      return (CommentBgView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemRichTitleBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1409, (short) 3);
    if (redirector != null) {
      return (ItemRichTitleBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with no parent and no attaching, so the caller must add the returned root to a
    // view tree itself.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemRichTitleBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1409, (short) 4);
    if (redirector != null) {
      return (ItemRichTitleBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attachToRoot false and then calling addView keeps the root as the returned
    // view while parent still supplies layout params. A null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.item_rich_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemRichTitleBinding bind(@androidx.annotation.NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1409, (short) 5);
    if (redirector != null) {
      return (ItemRichTitleBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Any null lookup breaks out of this block with id set to the id that failed, reaching the
    // shared throw.
    missingId: {
      // The root is cast first, so a root of another type throws ClassCastException before any
      // child is checked.
      CommentBgView container = (CommentBgView) rootView;

      id = R.id.enter_btn;
      // findViewById searches the root and all its descendants, not only direct children.
      ImageView enterBtn = rootView.findViewById(id);
      if (enterBtn == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      LiteImageView ivRightIcon = rootView.findViewById(id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.left_icon;
      LiteImageView leftIcon = rootView.findViewById(id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.left_title;
      TextView leftTitle = rootView.findViewById(id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.right_title;
      TextView rightTitle = rootView.findViewById(id);
      if (rightTitle == null) {
        break missingId;
      }

      id = R.id.sub_container;
      LinearLayout subContainer = rootView.findViewById(id);
      if (subContainer == null) {
        break missingId;
      }

      // Example: with only sub_container_bg absent, the six earlier lookups succeed, the break
      // leaves id equal to R.id.sub_container_bg, and the message names that id.
      id = R.id.sub_container_bg;
      CommentBgView subContainerBg = rootView.findViewById(id);
      if (subContainerBg == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views.
      return new ItemRichTitleBinding((CommentBgView) rootView, container, enterBtn, ivRightIcon,
          leftIcon, leftTitle, rightTitle, subContainer, subContainerBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
