/*
 * Binds layout_guide_watch_full_view to a LinearLayout root and four children: an avatar
 * LiteImageView and three TextViews for the title, the second title and a split text. inflate
 * produces the root view and hands it to bind, which resolves the children by ID in a fixed order
 * and stops at the first one that is absent. Every method first asks PatchRedirectCenter for a
 * redirector under the class's fixed key and its own short index. When one exists, its result
 * replaces the method body.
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

public final class LayoutGuideWatchFullViewBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LiteImageView ivAvatar;

  @NonNull
  public TextView tvSecondTitle;

  @NonNull
  public TextView tvSecondTitleSplit;

  @NonNull
  public TextView tvTitle;

  public LayoutGuideWatchFullViewBinding(@NonNull LinearLayout rootView,
      @NonNull LiteImageView ivAvatar, @NonNull TextView tvSecondTitle,
      @NonNull TextView tvSecondTitleSplit, @NonNull TextView tvTitle) {
    // Hand the call to an installed hot patch, if any.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1552, (short) 1);
    // The redirector receives this and all five views, and the fields stay unset on this path.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, ivAvatar, tvSecondTitle, tvSecondTitleSplit,
          tvTitle);
      return;
    }
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvSecondTitle = tvSecondTitle;
    this.tvSecondTitleSplit = tvSecondTitleSplit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1552, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LayoutGuideWatchFullViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1552, (short) 3);
    if (redirector != null) {
      return (LayoutGuideWatchFullViewBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideWatchFullViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1552, (short) 4);
    if (redirector != null) {
      return (LayoutGuideWatchFullViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The false flag keeps the return value as the inflated LinearLayout. If attachToParent is
    // true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_guide_watch_full_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideWatchFullViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1552, (short) 5);
    if (redirector != null) {
      return (LayoutGuideWatchFullViewBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    // For example, if tv_second_title is absent, the error reports that ID and tv_title is never
    // searched.
    missingId: {
      id = R.id.iv_avatar;
      LiteImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView tvSecondTitle = rootView.findViewById(id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.tv_second_title_split;
      TextView tvSecondTitleSplit = rootView.findViewById(id);
      if (tvSecondTitleSplit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A ClassCastException results if the root passed in is not a LinearLayout.
      return new LayoutGuideWatchFullViewBinding((LinearLayout) rootView, ivAvatar, tvSecondTitle,
          tvSecondTitleSplit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
