/*
 * Holds typed references to the poster image, its frame, the mark label and the two text views of
 * the item_tv_right_poster layout. inflate creates the view tree and passes its root to bind. bind
 * resolves each required child and passes them to the constructor. getRoot returns the stored root
 * by way of getRootLayout. Each method first asks PatchRedirectCenter for a redirector, using the
 * class's shared first argument and its own second one. When a redirector is returned, the method
 * delegates to it in place of its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemTvRightPosterBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  /**
   * bind sets this to the root FrameLayout itself, the same object as rootView.
   */
  @NonNull
  public FrameLayout tvRightPosterContainer;

  @NonNull
  public TextView tvRightPosterContentTv;

  @NonNull
  public LiteImageView tvRightPosterIv;

  @NonNull
  public FrameLayout tvRightPosterIvContainer;

  @NonNull
  public MarkLabelView tvRightPosterMarklabel;

  @NonNull
  public TextView tvRightPosterTitleTv;

  /**
   * Stores the views as given; bind is the path that ensures every argument was actually found in
   * the layout.
   */
  public ItemTvRightPosterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout tvRightPosterContainer, @NonNull TextView tvRightPosterContentTv,
      @NonNull LiteImageView tvRightPosterIv, @NonNull FrameLayout tvRightPosterIvContainer,
      @NonNull MarkLabelView tvRightPosterMarklabel, @NonNull TextView tvRightPosterTitleTv) {
    // A registered hotfix patch takes over the call when present.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1491, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, tvRightPosterContainer, tvRightPosterContentTv,
          tvRightPosterIv, tvRightPosterIvContainer, tvRightPosterMarklabel, tvRightPosterTitleTv);
      return;
    }
    this.rootView = rootView;
    this.tvRightPosterContainer = tvRightPosterContainer;
    this.tvRightPosterContentTv = tvRightPosterContentTv;
    this.tvRightPosterIv = tvRightPosterIv;
    this.tvRightPosterIvContainer = tvRightPosterIvContainer;
    this.tvRightPosterMarklabel = tvRightPosterMarklabel;
    this.tvRightPosterTitleTv = tvRightPosterTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1491, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1491, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemTvRightPosterBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1491, (short) 3);
    if (redirector != null) {
      return (ItemTvRightPosterBinding) redirector.redirect((short) 3, inflater);
    }
    // Shortcut with a null parent and no attaching, so the result carries no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTvRightPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1491, (short) 4);
    if (redirector != null) {
      return (ItemTvRightPosterBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Attach is always false here, and the addView below does the attaching. This way bind
    // receives the inflated root rather than the parent that inflate would return if attach were
    // true.
    View root = inflater.inflate(R.layout.item_tv_right_poster, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTvRightPosterBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1491, (short) 5);
    if (redirector != null) {
      return (ItemTvRightPosterBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Lookups run in a fixed order, each writing its ID into id first, and a null result breaks to
    // the throw below. With content_tv and iv present but iv_container absent, the error names
    // tv_right_poster_iv_container.
    missingId: {
      // The root doubles as the container, and a root that is not a FrameLayout throws
      // ClassCastException before any lookup runs.
      FrameLayout tvRightPosterContainer = (FrameLayout) rootView;

      id = R.id.tv_right_poster_content_tv;
      TextView tvRightPosterContentTv = rootView.findViewById(id);
      if (tvRightPosterContentTv == null) {
        break missingId;
      }

      id = R.id.tv_right_poster_iv;
      LiteImageView tvRightPosterIv = rootView.findViewById(id);
      if (tvRightPosterIv == null) {
        break missingId;
      }

      id = R.id.tv_right_poster_iv_container;
      FrameLayout tvRightPosterIvContainer = rootView.findViewById(id);
      if (tvRightPosterIvContainer == null) {
        break missingId;
      }

      id = R.id.tv_right_poster_marklabel;
      // findViewById infers the target type, so a view with this ID but of another class fails
      // with ClassCastException rather than the missing-view error.
      MarkLabelView tvRightPosterMarklabel = rootView.findViewById(id);
      if (tvRightPosterMarklabel == null) {
        break missingId;
      }

      id = R.id.tv_right_poster_title_tv;
      TextView tvRightPosterTitleTv = rootView.findViewById(id);
      if (tvRightPosterTitleTv == null) {
        break missingId;
      }

      return new ItemTvRightPosterBinding((FrameLayout) rootView, tvRightPosterContainer,
          tvRightPosterContentTv, tvRightPosterIv, tvRightPosterIvContainer, tvRightPosterMarklabel,
          tvRightPosterTitleTv);
    }
    // Turns the numeric ID kept in id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
