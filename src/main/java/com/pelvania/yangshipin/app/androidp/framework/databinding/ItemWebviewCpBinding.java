/*
 * Holds the item_webview_cp layout: a CommentBgView root that also serves as the container,
 * holding a BottomOperationsView, a FrameLayout bottom view, a poster LiteImageView, a
 * LinearLayout sub-container and a TitleMaskView. inflate builds the layout and hands its root to
 * bind, which resolves each child by ID in a fixed order and throws a NullPointerException naming
 * the first one that is missing. Every method first asks PatchRedirectCenter for a redirector
 * under this class's key and a per-method slot. When one is returned, the call goes to it and the
 * body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.ui.title.TitleMaskView;
import com.tencent.videolite.android.business.framework.ui.titlebar.BottomOperationsView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemWebviewCpBinding implements ViewBinding {
  @NonNull
  public CommentBgView rootView;

  @NonNull
  public BottomOperationsView bottomOperation;

  @NonNull
  public FrameLayout bottomView;

  /**
   * bind sets this to the root view itself, so container and rootView are one object.
   */
  @NonNull
  public CommentBgView container;

  @NonNull
  public LiteImageView posterView;

  @NonNull
  public LinearLayout subContainer;

  @NonNull
  public TitleMaskView titleMaskView;

  public ItemWebviewCpBinding(@NonNull CommentBgView rootView,
      @NonNull BottomOperationsView bottomOperation, @NonNull FrameLayout bottomView,
      @NonNull CommentBgView container, @NonNull LiteImageView posterView,
      @NonNull LinearLayout subContainer, @NonNull TitleMaskView titleMaskView) {
    // If the call is redirected, this constructor does not set the fields below; they stay as the
    // redirector leaves them.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1516, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, bottomOperation, bottomView, container,
          posterView, subContainer, titleMaskView);
      return;
    }
    this.rootView = rootView;
    this.bottomOperation = bottomOperation;
    this.bottomView = bottomView;
    this.container = container;
    this.posterView = posterView;
    this.subContainer = subContainer;
    this.titleMaskView = titleMaskView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1516, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegates to getTypedRoot, so a redirect registered for getTypedRoot also changes getRoot's
    // result.
    return getTypedRoot();
  }

  @NonNull
  public CommentBgView getTypedRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1516, (short) 2);
    if (redirector != null) {
      return (CommentBgView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemWebviewCpBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1516, (short) 3);
    if (redirector != null) {
      return (ItemWebviewCpBinding) redirector.redirect((short) 3, inflater);
    }
    // Routes through the three-argument overload with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebviewCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1516, (short) 4);
    if (redirector != null) {
      return (ItemWebviewCpBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // With attach set to false the parent only supplies layout parameters, and addView attaches
    // the root afterwards. attachToParent set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_webview_cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebviewCpBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1516, (short) 5);
    if (redirector != null) {
      return (ItemWebviewCpBinding) redirector.redirect((short) 5, rootView);
    }
    // id tracks the most recent lookup, so the label break leaves it naming the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.bottom_operation;
      // bottom_operation is looked up first. A null rootView throws NullPointerException here,
      // since bind has no explicit null check.
      BottomOperationsView bottomOperation = rootView.findViewById(id);
      if (bottomOperation == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      FrameLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      // The container is the root cast, not found by ID, so it leaves id unchanged. A root of the
      // wrong type throws ClassCastException only after bottom_operation and bottom_view are
      // found, and before poster_view is searched.
      CommentBgView container = (CommentBgView) rootView;

      id = R.id.poster_view;
      LiteImageView posterView = rootView.findViewById(id);
      if (posterView == null) {
        break missingId;
      }

      id = R.id.sub_container;
      LinearLayout subContainer = rootView.findViewById(id);
      if (subContainer == null) {
        break missingId;
      }

      id = R.id.title_mask_view;
      TitleMaskView titleMaskView = rootView.findViewById(id);
      if (titleMaskView == null) {
        break missingId;
      }

      return new ItemWebviewCpBinding((CommentBgView) rootView, bottomOperation, bottomView,
          container, posterView, subContainer, titleMaskView);
    }
    // Example: if both bottom_view and title_mask_view are missing, the first break leaves id at
    // R.id.bottom_view, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
