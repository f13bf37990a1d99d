/*
 * Binds the comment-title row layout to typed view references. inflate builds the view tree from
 * R.layout.item_post_comment_title and hands it to bind, which finds the title text and the
 * sort-type view by ID and passes them with the ConstraintLayout root to the constructor, which
 * stores them in public fields. Every one of the six members first asks PatchRedirectCenter for a
 * redirector under key 1397 and its own index from 1 to 6. When one is returned, its result is
 * used and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.comment_on.ui.CommentSortTypeView;

public final class ItemPostCommentTitleBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public TextView commentTitle;

  @NonNull
  public CommentSortTypeView vSortType;

  public ItemPostCommentTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentTitle, @NonNull CommentSortTypeView vSortType) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1397, (short) 1);
    if (redirector != null) {
      // When a redirector handles construction, the field assignments below do not run in this
      // constructor.
      redirector.redirect((short) 1, this, rootView, commentTitle, vSortType);
      return;
    }
    this.rootView = rootView;
    this.commentTitle = commentTitle;
    this.vSortType = vSortType;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1397, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot meets the ViewBinding contract with a plain View and delegates to getRoot_2, which
    // returns the same root typed as ConstraintLayout; each has its own redirector index, so
    // either can be redirected on its own.
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1397, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemPostCommentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1397, (short) 3);
    if (redirector != null) {
      return (ItemPostCommentTitleBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostCommentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1397, (short) 4);
    if (redirector != null) {
      return (ItemPostCommentTitleBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching; attaching is left to addView below, which throws NullPointerException when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_post_comment_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostCommentTitleBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1397, (short) 5);
    if (redirector != null) {
      return (ItemPostCommentTitleBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // id holds the last ID looked up, so a break leaves the first missing view's ID for the
    // message below; e.g. if comment_title is found but v_sort_type is not, the error names
    // v_sort_type.
    missingId: {
      id = R.id.comment_title;
      TextView commentTitle = (TextView) rootView.findViewById(id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.v_sort_type;
      CommentSortTypeView vSortType = (CommentSortTypeView) rootView.findViewById(id);
      if (vSortType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemPostCommentTitleBinding((ConstraintLayout) rootView, commentTitle, vSortType);
    }
    // getResourceName returns the full package:type/entry name, so the message ends with something
    // like ":id/v_sort_type" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
