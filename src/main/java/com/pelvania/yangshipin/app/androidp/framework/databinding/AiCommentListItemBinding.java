/*
 * Holds typed references to the views of the ai_comment_list_item layout: the LinearLayout root,
 * an icon shown through LiteImageView, a comment TextView, and container. inflate builds the
 * layout and hands its root to bind, which finds the icon and the text by id and passes everything
 * to the constructor. Each member first checks PatchRedirectCenter for a redirector under class id
 * 1027 and its own slot, and delegates to it when one is present.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

@SuppressWarnings("unused")
public final class AiCommentListItemBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LiteImageView aiCommentIcon;

  @NonNull
  public TextView comment;

  @NonNull
  public LinearLayout container;

  public AiCommentListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LiteImageView aiCommentIcon, @NonNull TextView comment,
      @NonNull LinearLayout container) {
    // When slot 1 has a redirector, the view references are passed to it and the assignments below
    // are skipped. Otherwise they are stored directly.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1027, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, aiCommentIcon, comment, container);
      return;
    }
    this.rootView = rootView;
    this.aiCommentIcon = aiCommentIcon;
    this.comment = comment;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1027, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1027, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static AiCommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1027, (short) 3);
    if (redirector != null) {
      return (AiCommentListItemBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1027, (short) 4);
    if (redirector != null) {
      return (AiCommentListItemBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Attachment is done by hand after inflating so that bind always receives the layout root.
    // Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ai_comment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiCommentListItemBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1027, (short) 5);
    if (redirector != null) {
      return (AiCommentListItemBinding) redirector.redirect((short) 5, rootView);
    }
    // id records the id of the current lookup, so the error after the block names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.ai_comment_icon;
      LiteImageView aiCommentIcon = rootView.findViewById(id);
      if (aiCommentIcon == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      // container is not looked up; it is the root itself cast to LinearLayout. container and
      // rootView are therefore the same object, and a root of any other type throws
      // ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      return new AiCommentListItemBinding((LinearLayout) rootView, aiCommentIcon, comment,
          container);
    }
    // Reached only through a break. For example, a missing comment TextView leaves id at
    // R.id.comment, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
