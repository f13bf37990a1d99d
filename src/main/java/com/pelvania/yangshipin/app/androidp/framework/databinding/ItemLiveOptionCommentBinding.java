/*
 * Holds typed references to the item_live_option_comment layout: a LinearLayout root and one
 * option comment text view inside it. The inflate overloads create the view tree and pass its root
 * to bind. bind finds the single child by id and passes it with the root to the constructor. The
 * constructor and every method first ask PatchRedirectCenter for a redirector with this class's
 * number and the method's own index. A non-null redirector handles the call, and the body is
 * skipped.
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

public final class ItemLiveOptionCommentBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public TextView optionComment;

  public ItemLiveOptionCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView optionComment) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1307, (short) 1);
    if (redirector != null) {
      // When redirected, the constructor returns at once, so neither field is assigned here.
      redirector.redirect((short) 1, this, rootView, optionComment);
      return;
    }
    this.rootView = rootView;
    this.optionComment = optionComment;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1307, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot goes through getRootView, so both return the stored LinearLayout when neither is
    // redirected.
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1307, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemLiveOptionCommentBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1307, (short) 3);
    if (redirector != null) {
      return (ItemLiveOptionCommentBinding) redirector.redirect((short) 3, inflater);
    }
    // A null parent means no layout params are derived from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveOptionCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1307, (short) 4);
    if (redirector != null) {
      return (ItemLiveOptionCommentBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The inflater is told never to attach. Attaching is done explicitly below, and it needs a
    // non-null parent, since addView on null throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_live_option_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveOptionCommentBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1307, (short) 5);
    if (redirector != null) {
      return (ItemLiveOptionCommentBinding) redirector.redirect((short) 5, rootView);
    }
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Only one view is required. If option_comment is absent, id stays R.id.option_comment and the
    // exception below names it.
    missingId: {
      id = R.id.option_comment;
      TextView optionComment = rootView.findViewById(id);
      if (optionComment == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookup succeeds, and another root type
      // throws ClassCastException.
      return new ItemLiveOptionCommentBinding((LinearLayout) rootView, optionComment);
    }
    // getResourceName turns the failed id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
