/*
 * Binds the popup_window_publish_comment layout: a LinearLayout root and ten child views, among
 * them a Button, an EditText, a LiteImageView, a RelativeLayout, a ScrollView and a TextView.
 * inflate builds the tree and calls bind, which finds each child by ID in a fixed order. bind
 * constructs the binding only when all ten are found; otherwise the first ID not found is turned
 * into its resource name and thrown in a NullPointerException. getRoot returns the root through
 * the LinearLayout-typed getRoot_2. Before running its own body, each method asks
 * PatchRedirectCenter for a redirector under key 1784 with a per-method index, and on a hit
 * delegates the call and returns that result.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class PopupWindowPublishCommentBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public Button addComment;

  @NonNull
  public ImageView addCommentImage;

  @NonNull
  public EditText comment;

  @NonNull
  public ImageView commentImageDel;

  @NonNull
  public LiteImageView commentImageIv;

  @NonNull
  public RelativeLayout commentImageRl;

  @NonNull
  public LinearLayout commentLl;

  @NonNull
  public ScrollView commentScroll;

  @NonNull
  public View commentView;

  @NonNull
  public TextView moreCommentNum;

  /**
   * Arguments map one-to-one onto the fields in declaration order, and bind passes them in that
   * same order.
   */
  public PopupWindowPublishCommentBinding(@NonNull LinearLayout rootView,
      @NonNull Button addComment, @NonNull ImageView addCommentImage, @NonNull EditText comment,
      @NonNull ImageView commentImageDel, @NonNull LiteImageView commentImageIv,
      @NonNull RelativeLayout commentImageRl, @NonNull LinearLayout commentLl,
      @NonNull ScrollView commentScroll, @NonNull View commentView,
      @NonNull TextView moreCommentNum) {
    // If redirected, twelve arguments (this plus the eleven views) go to the redirector, and no
    // field is assigned by this constructor.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1784, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, addComment, addCommentImage, comment,
          commentImageDel, commentImageIv, commentImageRl, commentLl, commentScroll, commentView,
          moreCommentNum);
      return;
    }
    this.rootView = rootView;
    this.addComment = addComment;
    this.addCommentImage = addCommentImage;
    this.comment = comment;
    this.commentImageDel = commentImageDel;
    this.commentImageIv = commentImageIv;
    this.commentImageRl = commentImageRl;
    this.commentLl = commentLl;
    this.commentScroll = commentScroll;
    this.commentView = commentView;
    this.moreCommentNum = moreCommentNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1784, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Satisfies ViewBinding with a plain View return type by delegating, so a redirector for index
    // 2 also covers this call.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1784, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PopupWindowPublishCommentBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1784, (short) 3);
    if (redirector != null) {
      return (PopupWindowPublishCommentBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as inflate(inflater, null, false): there is no parent to supply layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowPublishCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1784, (short) 4);
    if (redirector != null) {
      return (PopupWindowPublishCommentBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflates against parent without attaching so the root gets layout params from it. addView
    // then attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_window_publish_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowPublishCommentBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1784, (short) 5);
    if (redirector != null) {
      return (PopupWindowPublishCommentBinding) redirector.redirect((short) 5, rootView);
    }
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order from add_comment to more_comment_num. If, say, comment and
    // more_comment_num are both absent, only comment is reported, because the block breaks at the
    // first failure and the later lookups never run.
    missingId: {
      // A null rootView throws a plain NullPointerException at this first findViewById call,
      // before any ID can be reported.
      id = R.id.add_comment;
      Button addComment = rootView.findViewById(id);
      if (addComment == null) {
        break missingId;
      }

      id = R.id.add_comment_image;
      ImageView addCommentImage = rootView.findViewById(id);
      if (addCommentImage == null) {
        break missingId;
      }

      id = R.id.comment;
      EditText comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_image_del;
      ImageView commentImageDel = rootView.findViewById(id);
      if (commentImageDel == null) {
        break missingId;
      }

      id = R.id.comment_image_iv;
      LiteImageView commentImageIv = rootView.findViewById(id);
      if (commentImageIv == null) {
        break missingId;
      }

      id = R.id.comment_image_rl;
      RelativeLayout commentImageRl = rootView.findViewById(id);
      if (commentImageRl == null) {
        break missingId;
      }

      id = R.id.comment_ll;
      LinearLayout commentLl = rootView.findViewById(id);
      if (commentLl == null) {
        break missingId;
      }

      id = R.id.comment_scroll;
      ScrollView commentScroll = rootView.findViewById(id);
      if (commentScroll == null) {
        break missingId;
      }

      // Fetched as a plain View, so a view of any type with this ID satisfies the check.
      id = R.id.comment_view;
      View commentView = rootView.findViewById(id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.more_comment_num;
      TextView moreCommentNum = rootView.findViewById(id);
      if (moreCommentNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException even
      // after all ten children are found.
      return new PopupWindowPublishCommentBinding((LinearLayout) rootView, addComment,
          addCommentImage, comment, commentImageDel, commentImageIv, commentImageRl, commentLl,
          commentScroll, commentView, moreCommentNum);
    }
    // Reached only by a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
