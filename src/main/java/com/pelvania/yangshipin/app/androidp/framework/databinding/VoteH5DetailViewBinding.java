/*
 * Binds the vote_h5_detail_view layout, a LinearLayout root with two children: closeVote, an
 * ImageView, and h5DetailView, an H5BaseView. inflate creates the tree and always finishes in
 * bind. bind looks up both children by id, then builds the binding through the constructor or
 * throws a NullPointerException naming the missing id. Each method checks PatchRedirectCenter
 * under key 1919 and its own index before running its body. getRoot and getRootLayout both end at
 * the rootView field.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.webview.H5BaseView;

public final class VoteH5DetailViewBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public ImageView closeVote;

  @NonNull
  public H5BaseView h5DetailView;

  public VoteH5DetailViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeVote,
      @NonNull H5BaseView h5DetailView) {
    // An installed hotfix patch, if any, takes over the method body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1919, (short) 1);
    if (redirector != null) {
      // When this branch is taken, rootView, closeVote and h5DetailView are not assigned by the
      // lines below.
      redirector.redirect((short) 1, this, rootView, closeVote, h5DetailView);
      return;
    }
    this.rootView = rootView;
    this.closeVote = closeVote;
    this.h5DetailView = h5DetailView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1919, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1919, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static VoteH5DetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1919, (short) 3);
    if (redirector != null) {
      return (VoteH5DetailViewBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with a null parent and attachToParent false, so the root is created detached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteH5DetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1919, (short) 4);
    if (redirector != null) {
      // redirect receives the three arguments as an Object array here, which is why the boolean is
      // boxed with Boolean.valueOf.
      return (VoteH5DetailViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Always inflates unattached and adds the view afterwards, so bind is handed the layout's own
    // root rather than the parent. With attachToParent true the parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.vote_h5_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteH5DetailViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1919, (short) 5);
    if (redirector != null) {
      return (VoteH5DetailViewBinding) redirector.redirect((short) 5, rootView);
    }
    // id holds the first required view that was not found.
    int id;
    missingId: {
      // closeVote is searched first. If it is missing, h5_detail_view is not looked up and the
      // error names close_vote.
      ImageView closeVote = rootView.findViewById(R.id.close_vote);
      if (closeVote == null) {
        id = R.id.close_vote;
        break missingId;
      }

      H5BaseView h5DetailView = rootView.findViewById(R.id.h5_detail_view);
      if (h5DetailView == null) {
        id = R.id.h5_detail_view;
        break missingId;
      }

      // The passed root must be a LinearLayout, otherwise the cast throws ClassCastException
      // instead of the missing-view error.
      return new VoteH5DetailViewBinding((LinearLayout) rootView, closeVote, h5DetailView);
    }
    // Example: with close_vote present but h5_detail_view absent, id is R.id.h5_detail_view and
    // the message ends in ":id/h5_detail_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
