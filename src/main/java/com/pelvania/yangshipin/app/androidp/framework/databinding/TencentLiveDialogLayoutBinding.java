/*
 * Gives typed access to the views of one dialog layout whose root is a RelativeLayout. Callers use
 * inflate, which builds the tree from the layout resource and passes its root to bind, or they
 * call bind on a tree they already have. bind looks up 25 child views by ID and hands them, with
 * the root, to the constructor, which stores them in public fields that callers read directly, and
 * getRoot returns the stored root. Every method first asks PatchRedirectCenter for a redirector
 * under key 1823 and its own method index. When one is returned, the whole call goes to it instead
 * of the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.dialog.ExpandableEllipsizeText;
import com.tencent.videolite.android.business.framework.dialog.RoundRelativeLayout;
import com.tencent.videolite.android.business.framework.dialog.TXSimpleImageView;
import com.tencent.videolite.android.business.framework.dialog.TXSimpleImageViewTopRadius;

public final class TencentLiveDialogLayoutBinding implements ViewBinding {
  /**
   * baseRootView is the same object as rootView, because bind casts the root view itself instead
   * of searching for a child, so both fields point at one RelativeLayout.
   */
  @NonNull
  public RelativeLayout baseRootView;

  @NonNull
  public TXSimpleImageView bottomImage;

  @NonNull
  public Button button1;

  @NonNull
  public Button button1Ver;

  @NonNull
  public Button button2;

  @NonNull
  public Button button2Ver;

  @NonNull
  public Button button3;

  @NonNull
  public Button cancelVer;

  @NonNull
  public ImageView closeBtn;

  @NonNull
  public FrameLayout customPanel;

  @NonNull
  public LinearLayout dialogButtonLayout;

  @NonNull
  public LinearLayout dialogContentLayout;

  @NonNull
  public ConstraintLayout dialogRoot;

  @NonNull
  public LinearLayout horButtonLayout;

  @NonNull
  public TXSimpleImageView icon;

  @NonNull
  public TXSimpleImageView leftImage;

  @NonNull
  public ExpandableEllipsizeText message;

  @NonNull
  public LinearLayout messageLayout;

  @NonNull
  public TextView messageOne;

  @NonNull
  public TextView messageTitle;

  @NonNull
  public TXSimpleImageView rightImage;

  @NonNull
  public RoundRelativeLayout root;

  @NonNull
  public TextView title;

  @NonNull
  public RelativeLayout titlePanel;

  @NonNull
  public TXSimpleImageViewTopRadius topImage;

  @NonNull
  public LinearLayout verButtonLayout;

  /**
   * Returned by getRoot; the constructor takes it as its first argument, ahead of the 26 view
   * arguments that match the fields above.
   */
  @NonNull
  public RelativeLayout rootView;

  public TencentLiveDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout baseRootView, @NonNull TXSimpleImageView bottomImage,
      @NonNull Button button1, @NonNull Button button1Ver, @NonNull Button button2,
      @NonNull Button button2Ver, @NonNull Button button3, @NonNull Button cancelVer,
      @NonNull ImageView closeBtn, @NonNull FrameLayout customPanel,
      @NonNull LinearLayout dialogButtonLayout, @NonNull LinearLayout dialogContentLayout,
      @NonNull ConstraintLayout dialogRoot, @NonNull LinearLayout horButtonLayout,
      @NonNull TXSimpleImageView icon, @NonNull TXSimpleImageView leftImage,
      @NonNull ExpandableEllipsizeText message, @NonNull LinearLayout messageLayout,
      @NonNull TextView messageOne, @NonNull TextView messageTitle,
      @NonNull TXSimpleImageView rightImage, @NonNull RoundRelativeLayout root,
      @NonNull TextView title, @NonNull RelativeLayout titlePanel,
      @NonNull TXSimpleImageViewTopRadius topImage, @NonNull LinearLayout verButtonLayout) {
    // A non-null redirector for index 1 takes over construction with the same arguments. The early
    // return then skips every field assignment below, which leaves field setup to the redirector.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1823, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, baseRootView, bottomImage, button1, button1Ver,
          button2, button2Ver, button3, cancelVer, closeBtn, customPanel, dialogButtonLayout,
          dialogContentLayout, dialogRoot, horButtonLayout, icon, leftImage, message, messageLayout,
          messageOne, messageTitle, rightImage, root, title, titlePanel, topImage, verButtonLayout);
      return;
    }
    this.rootView = rootView;
    this.baseRootView = baseRootView;
    this.bottomImage = bottomImage;
    this.button1 = button1;
    this.button1Ver = button1Ver;
    this.button2 = button2;
    this.button2Ver = button2Ver;
    this.button3 = button3;
    this.cancelVer = cancelVer;
    this.closeBtn = closeBtn;
    this.customPanel = customPanel;
    this.dialogButtonLayout = dialogButtonLayout;
    this.dialogContentLayout = dialogContentLayout;
    this.dialogRoot = dialogRoot;
    this.horButtonLayout = horButtonLayout;
    this.icon = icon;
    this.leftImage = leftImage;
    this.message = message;
    this.messageLayout = messageLayout;
    this.messageOne = messageOne;
    this.messageTitle = messageTitle;
    this.rightImage = rightImage;
    this.root = root;
    this.title = title;
    this.titlePanel = titlePanel;
    this.topImage = topImage;
    this.verButtonLayout = verButtonLayout;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower RelativeLayout type, so callers can add the
   * tree to a dialog or container without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1823, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  /**
   * Delegates with a null parent, so the layout parameters on the resource's root are not resolved
   * against any container; use the three-argument form when they matter.
   */
  @NonNull
  public static TencentLiveDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1823, (short) 3);
    if (redirector != null) {
      return (TencentLiveDialogLayoutBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then adds the view by hand. With true,
   * LayoutInflater.inflate returns the parent rather than the layout root, and bind would then
   * cast and search the wrong view. A null parent with attachToParent true fails with a
   * NullPointerException at addView.
   */
  @NonNull
  public static TencentLiveDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1823, (short) 4);
    if (redirector != null) {
      return (TencentLiveDialogLayoutBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    View root = inflater.inflate(R.layout.tencent_live_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout and that contains all 25 IDs. findViewById
   * searches the whole subtree, so nesting depth does not matter. A view of another class under
   * one of these IDs fails with ClassCastException at its assignment.
   */
  @NonNull
  public static TencentLiveDialogLayoutBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1823, (short) 5);
    if (redirector != null) {
      return (TencentLiveDialogLayoutBinding) redirector.redirect((short) 5, rootView);
    }
    // Each lookup records its ID so the exception below can name the missing view.
    int id;
    // The labeled block is left by the first failed lookup while id still holds that lookup's ID,
    // so only the first missing view is reported. For example, if bottom_image and button1 are
    // found but button1_ver is not, id equals R.id.button1_ver when control reaches the throw.
    missingId: {
      // The root becomes baseRootView without any lookup. A root that is not a RelativeLayout
      // throws ClassCastException here, before any ID is checked.
      RelativeLayout baseRootView = (RelativeLayout) rootView;

      id = R.id.bottom_image;
      TXSimpleImageView bottomImage = rootView.findViewById(id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button1_ver;
      Button button1Ver = rootView.findViewById(id);
      if (button1Ver == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button2_ver;
      Button button2Ver = rootView.findViewById(id);
      if (button2Ver == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = rootView.findViewById(id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.cancel_ver;
      Button cancelVer = rootView.findViewById(id);
      if (cancelVer == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.custom_panel;
      FrameLayout customPanel = rootView.findViewById(id);
      if (customPanel == null) {
        break missingId;
      }

      id = R.id.dialog_button_layout;
      LinearLayout dialogButtonLayout = rootView.findViewById(id);
      if (dialogButtonLayout == null) {
        break missingId;
      }

      id = R.id.dialog_content_layout;
      LinearLayout dialogContentLayout = rootView.findViewById(id);
      if (dialogContentLayout == null) {
        break missingId;
      }

      id = R.id.dialog_root;
      ConstraintLayout dialogRoot = rootView.findViewById(id);
      if (dialogRoot == null) {
        break missingId;
      }

      id = R.id.hor_button_layout;
      LinearLayout horButtonLayout = rootView.findViewById(id);
      if (horButtonLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      TXSimpleImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.left_image;
      TXSimpleImageView leftImage = rootView.findViewById(id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.message;
      ExpandableEllipsizeText message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = rootView.findViewById(id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.message_one;
      TextView messageOne = rootView.findViewById(id);
      if (messageOne == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = rootView.findViewById(id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.right_image;
      TXSimpleImageView rightImage = rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }

      // R.id.root yields whichever view in the tree carries that ID, which must be a
      // RoundRelativeLayout; it is stored apart from rootView.
      id = R.id.root;
      RoundRelativeLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_panel;
      RelativeLayout titlePanel = rootView.findViewById(id);
      if (titlePanel == null) {
        break missingId;
      }

      id = R.id.top_image;
      TXSimpleImageViewTopRadius topImage = rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.ver_button_layout;
      LinearLayout verButtonLayout = rootView.findViewById(id);
      if (verButtonLayout == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null. The same root is passed twice, as
      // rootView and as baseRootView.
      return new TencentLiveDialogLayoutBinding((RelativeLayout) rootView, baseRootView, bottomImage,
          button1, button1Ver, button2, button2Ver, button3, cancelVer, closeBtn, customPanel,
          dialogButtonLayout, dialogContentLayout, dialogRoot, horButtonLayout, icon, leftImage,
          message, messageLayout, messageOne, messageTitle, rightImage, root, title, titlePanel,
          topImage, verButtonLayout);
    }
    // getResourceName turns the recorded integer into a full name of the form
    // package:id/button1_ver, so the message names the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
