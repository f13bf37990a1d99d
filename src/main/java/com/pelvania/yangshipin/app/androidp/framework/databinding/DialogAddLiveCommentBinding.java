/*
 * Binds the dialog_add_live_comment layout: a LinearLayout root holding an EditText, a Button and
 * a TextView with id more_comment_num. inflate produces the tree, and bind finds the three
 * children by id and passes them to the constructor, which only stores references. Every method
 * checks PatchRedirectCenter under key 1075 and its own index, and returns the redirector's result
 * instead of running the body when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class DialogAddLiveCommentBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public Button addComment;

  @NonNull
  public EditText comment;

  @NonNull
  public TextView moreCommentNum;

  public DialogAddLiveCommentBinding(@NonNull LinearLayout rootView, @NonNull Button addComment,
      @NonNull EditText comment, @NonNull TextView moreCommentNum) {
      // When index 1 is redirected, the four fields are not assigned by this body.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1075, (short) 1);
      if (redirector != null) {
          redirector.redirect((short) 1, this, rootView, addComment, comment, moreCommentNum);
          return;
      }
    this.rootView = rootView;
    this.addComment = addComment;
    this.comment = comment;
    this.moreCommentNum = moreCommentNum;
  }

  @Override
  @NonNull
  public View getRoot() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1075, (short) 6);
      if (redirector != null) {
          return (View) redirector.redirect((short) 6, this);
      }
    // Delegates to getRootView, which checks the redirector again under index 2.
    return getRootView();
  }

  @NonNull
  public static DialogAddLiveCommentBinding inflate(@NonNull LayoutInflater inflater) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1075, (short) 3);
      if (redirector != null) {
          return (DialogAddLiveCommentBinding) redirector.redirect((short) 3, inflater);
      }
    // Inflates with no parent and no attaching, so the caller must place the root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddLiveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1075, (short) 4);
      if (redirector != null) {
          return (DialogAddLiveCommentBinding) redirector.redirect((short) 4,
                  new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
      }
    // Attaching is always off during inflation, so bind receives the LinearLayout root and not the
    // parent. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_add_live_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddLiveCommentBinding bind(@NonNull View rootView) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1075, (short) 5);
      if (redirector != null) {
          return (DialogAddLiveCommentBinding) redirector.redirect((short) 5, rootView);
      }
    // Searches add_comment, comment, then more_comment_num, and the first null leaves id naming
    // that view. For example, a missing comment field produces "Missing required view with ID: "
    // with its package:id/comment name, and more_comment_num is not checked.
    int id;
    missingId: {
      id = R.id.add_comment;
      Button addComment = rootView.findViewById(id);
      if (addComment == null) {
        break missingId;
      }

      id = R.id.comment;
      EditText comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.more_comment_num;
      TextView moreCommentNum = rootView.findViewById(id);
      if (moreCommentNum == null) {
        break missingId;
      }

      // Reached only when all three views are found; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new DialogAddLiveCommentBinding((LinearLayout) rootView, addComment, comment,
          moreCommentNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public LinearLayout getRootView() {
      // Without a redirector, this returns the root reference the constructor stored.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1075, (short) 2);
      if (redirector != null) {
          return (LinearLayout) redirector.redirect((short) 2, this);
      }
      return rootView;
  }
}
