/*
 * Binds the views of the item_new_rich_title layout: a CommentBgView root that holds an enter
 * button, left and right icons, left and right titles, and a sub container with its own
 * CommentBgView background. inflate builds the layout and hands its root to bind. bind looks up
 * each child by id, throws as soon as one is missing, and otherwise passes all the views to the
 * constructor, which stores them in public fields. Each method first asks PatchRedirectCenter for
 * a redirector; when one is returned, the method hands its arguments to it and skips its own body.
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
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemNewRichTitleBinding implements ViewBinding {
  /**
   * Holds the same view object as container, because bind passes the root for both.
   */
  @NonNull
  public CommentBgView rootView;

  @NonNull
  public CommentBgView container;

  @NonNull
  public ImageView enterBtn;

  @NonNull
  public LiteImageView ivRightIcon;

  @NonNull
  public LiteImageView leftIcon;

  @NonNull
  public TextView leftTitle;

  @NonNull
  public TextView rightTitle;

  @NonNull
  public LinearLayout subContainer;

  @NonNull
  public CommentBgView subContainerBg;

  public ItemNewRichTitleBinding(@NonNull CommentBgView rootView, @NonNull CommentBgView container,
      @NonNull ImageView enterBtn, @NonNull LiteImageView ivRightIcon,
      @NonNull LiteImageView leftIcon, @NonNull TextView leftTitle, @NonNull TextView rightTitle,
      @NonNull LinearLayout subContainer, @NonNull CommentBgView subContainerBg) {
    // When a redirector exists, it receives every argument and the field assignments below do not
    // run.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1350, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, enterBtn, ivRightIcon, leftIcon,
          leftTitle, rightTitle, subContainer, subContainerBg);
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
  @NonNull
  public View getRoot() {
    // Meets the ViewBinding contract with a plain View and gets the typed root through getRoot_2,
    // so a redirector on either method still applies.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1350, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public CommentBgView getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1350, (short) 2);
    if (redirector != null) {
      return (CommentBgView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemNewRichTitleBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1350, (short) 3);
    if (redirector != null) {
      return (ItemNewRichTitleBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates with no parent and no attaching, so the returned binding's root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewRichTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1350, (short) 4);
    if (redirector != null) {
      return (ItemNewRichTitleBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is always false here, so inflate returns the item root rather than the parent.
    // The parent is still passed so it can shape the root's layout params, and attaching is done
    // by hand on the next lines.
    View root = inflater.inflate(R.layout.item_new_rich_title, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewRichTitleBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1350, (short) 5);
    if (redirector != null) {
      return (ItemNewRichTitleBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The container needs no lookup because it is the root itself. A root of any other type
      // fails this cast with ClassCastException before any id is checked.
      CommentBgView container = (CommentBgView) rootView;

      // Each lookup overwrites id before searching. For example, if enter_btn is found but
      // iv_right_icon is not, the break leaves with id equal to R.id.iv_right_icon.
      id = R.id.enter_btn;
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

      id = R.id.sub_container_bg;
      CommentBgView subContainerBg = rootView.findViewById(id);
      if (subContainerBg == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so these children may sit at any depth under the
      // root. The root is passed twice, once as rootView and once as container.
      return new ItemNewRichTitleBinding((CommentBgView) rootView, container, enterBtn, ivRightIcon,
          leftIcon, leftTitle, rightTitle, subContainer, subContainerBg);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name, which is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
