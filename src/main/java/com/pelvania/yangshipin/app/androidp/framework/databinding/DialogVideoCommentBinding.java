/*
 * Binds the comment dialog layout to typed fields. inflate builds R.layout.dialog_video_comment,
 * bind looks up eleven child views under its root by id, and the constructor stores them with the
 * root LinearLayout. Every method, and the constructor, first asks PatchRedirectCenter for a
 * redirector keyed by 1103 and its own index. When one is returned, the call goes to it and the
 * rest of the body is skipped. Callers then read the public fields and hand getRoot to whatever
 * hosts the view.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.tencent.videolite.android.basiccomponent.ui.CommonCommentEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.comment_on.ui.CommentSortTypeView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class DialogVideoCommentBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout. getRoot and getRootLayout return it, and each
   * other field is a descendant found under it by id.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public TextView addComment;

  @NonNull
  public ImageView arrowDown;

  @NonNull
  public LiteImageView avatar;

  @NonNull
  public ConstraintLayout clSortType;

  @NonNull
  public RelativeLayout comment;

  @NonNull
  public View commentShade;

  @NonNull
  public CommonCommentEmptyView emptyInclude;

  @NonNull
  public LoadingFlashView loadingInclude;

  @NonNull
  public ImpressionRecyclerView swipeTarget;

  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  @NonNull
  public CommentSortTypeView vSortType;

  public DialogVideoCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView addComment,
      @NonNull ImageView arrowDown, @NonNull LiteImageView avatar,
      @NonNull ConstraintLayout clSortType, @NonNull RelativeLayout comment,
      @NonNull View commentShade, @NonNull CommonCommentEmptyView emptyInclude,
      @NonNull LoadingFlashView loadingInclude, @NonNull ImpressionRecyclerView swipeTarget,
      @NonNull SwipeToLoadLayout swipeToLoadLayout, @NonNull CommentSortTypeView vSortType) {
    // A non-null redirector takes over construction, with this and all twelve views as arguments.
    // The field assignments below run only when it is null.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1103, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, addComment, arrowDown, avatar, clSortType, comment,
          commentShade, emptyInclude, loadingInclude, swipeTarget, swipeToLoadLayout, vSortType);
      return;
    }
    this.rootView = rootView;
    this.addComment = addComment;
    this.arrowDown = arrowDown;
    this.avatar = avatar;
    this.clSortType = clSortType;
    this.comment = comment;
    this.commentShade = commentShade;
    this.emptyInclude = emptyInclude;
    this.loadingInclude = loadingInclude;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.vSortType = vSortType;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Index 6 can replace getRoot as a whole. Otherwise the call goes through getRootLayout, which
    // has its own redirect check at index 2, so either hook can change what the host receives.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1103, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1103, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static DialogVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1103, (short) 3);
    if (redirector != null) {
      return (DialogVideoCommentBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as inflating with no parent and no attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1103, (short) 4);
    if (redirector != null) {
      // The three arguments go to the redirector as one Object array, with attachToParent boxed.
      return (DialogVideoCommentBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attach false and adding the view by hand keeps root as the inflated
    // LinearLayout. Inflating with attach true would return parent instead, and bind would then
    // cast the wrong view. parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.dialog_video_comment, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoCommentBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1103, (short) 5);
    if (redirector != null) {
      return (DialogVideoCommentBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Each lookup breaks out of this labeled block on its first null, skipping the constructor and
    // reaching the throw below. Only when all eleven views are found does the return inside run.
    missingId: {
      // id is declared outside the block so that, after a break, it still holds the id of the view
      // that was not found. For example, a layout lacking arrow_down stops here with id =
      // R.id.arrow_down, and the later lookups never run.
      id = R.id.add_comment;
      TextView addComment = rootView.findViewById(id);
      if (addComment == null) {
        break missingId;
      }

      id = R.id.arrow_down;
      ImageView arrowDown = rootView.findViewById(id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.avatar;
      LiteImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cl_sort_type;
      ConstraintLayout clSortType = rootView.findViewById(id);
      if (clSortType == null) {
        break missingId;
      }

      id = R.id.comment;
      RelativeLayout comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_shade;
      View commentShade = rootView.findViewById(id);
      if (commentShade == null) {
        break missingId;
      }

      id = R.id.empty_include;
      CommonCommentEmptyView emptyInclude = rootView.findViewById(id);
      if (emptyInclude == null) {
        break missingId;
      }

      id = R.id.loading_include;
      LoadingFlashView loadingInclude = rootView.findViewById(id);
      if (loadingInclude == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      ImpressionRecyclerView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.swipe_to_load_layout;
      SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      id = R.id.v_sort_type;
      CommentSortTypeView vSortType = rootView.findViewById(id);
      if (vSortType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type fails with
      // ClassCastException even when every id is present.
      return new DialogVideoCommentBinding((LinearLayout) rootView, addComment, arrowDown, avatar,
          clSortType, comment, commentShade, emptyInclude, loadingInclude, swipeTarget,
          swipeToLoadLayout, vSortType);
    }
    // getResourceName turns the int id into its full resource name for the message, so the missing
    // view can be identified from the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
