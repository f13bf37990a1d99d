/*
 * Binds the poster view layout, which is inflated straight into a caller-supplied parent rather
 * than into a root of its own. inflate adds the layout's children to the parent and then binds the
 * parent itself. As a result, rootView is that parent, and the mark label and image view are found
 * beneath it. As in the other methods, a non-null redirector from PatchRedirectCenter takes over
 * the call.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class LayoutPosterViewBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @NonNull
  public MarkLabelView posterMarklabel;

  @NonNull
  public LiteImageView posterView;

  public LayoutPosterViewBinding(@NonNull View rootView,
      @NonNull MarkLabelView posterMarklabel, @NonNull LiteImageView posterView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1579, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, posterMarklabel, posterView);
      return;
    }
    this.rootView = rootView;
    this.posterMarklabel = posterMarklabel;
    this.posterView = posterView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1579, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LayoutPosterViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1579, (short) 3);
    if (redirector != null) {
      return (LayoutPosterViewBinding) redirector.redirect((short) 3, inflater, parent);
    }
    // Reached only when no redirector handled the call; a null parent is rejected here with the
    // message parent instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views become parent's children
    // and the returned view is parent, which is why bind receives parent.
    inflater.inflate(R.layout.layout_poster_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPosterViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1579, (short) 4);
    if (redirector != null) {
      return (LayoutPosterViewBinding) redirector.redirect((short) 4, rootView);
    }
    int id;
    missingId: {
      id = R.id.poster_marklabel;
      MarkLabelView posterMarklabel = (MarkLabelView) rootView.findViewById(id);
      if (posterMarklabel == null) {
        break missingId;
      }

      id = R.id.poster_view;
      LiteImageView posterView = (LiteImageView) rootView.findViewById(id);
      if (posterView == null) {
        break missingId;
      }

      // No cast on rootView: any View type is accepted, unlike bindings whose root must be a
      // specific layout class.
      return new LayoutPosterViewBinding(rootView, posterMarklabel, posterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
