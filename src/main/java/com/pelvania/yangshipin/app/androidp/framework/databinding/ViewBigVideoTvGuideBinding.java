/*
 * Wraps the views of the view_big_video_tv_guide layout in one object, so callers reach each child
 * through a field instead of repeated lookups. The inflate overloads build the layout and pass its
 * root to bind. bind finds each required child by id, throws on the first one missing, and builds
 * the binding through the constructor. Every method first asks PatchRedirectCenter for a
 * redirector; if one is returned, the call is handed to it and the method's own body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ViewBigVideoTvGuideBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind sets both this field and
   * container to the same LinearLayout object.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LinearLayout container;

  @NonNull
  public TextView description;

  @NonNull
  public ImageView ivGap;

  @NonNull
  public LiteImageView ivIcon;

  @NonNull
  public ImageView ivNav;

  @NonNull
  public LinearLayout llBtn;

  @NonNull
  public LinearLayout llTitle;

  @NonNull
  public LiteImageView poster;

  @NonNull
  public TextView prefix;

  @NonNull
  public TextView title;

  @NonNull
  public TextView tvName;

  /**
   * Only stores the given views, with no lookups or checks; bind is the path that verifies every
   * view exists before calling this.
   */
  public ViewBigVideoTvGuideBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView description, @NonNull ImageView ivGap, @NonNull LiteImageView ivIcon,
      @NonNull ImageView ivNav, @NonNull LinearLayout llBtn, @NonNull LinearLayout llTitle,
      @NonNull LiteImageView poster, @NonNull TextView prefix, @NonNull TextView title,
      @NonNull TextView tvName) {
    // When a redirector is returned it receives this and all twelve views, and the assignments
    // below do not run.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1856, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, description, ivGap, ivIcon, ivNav,
          llBtn, llTitle, poster, prefix, title, tvName);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.description = description;
    this.ivGap = ivGap;
    this.ivIcon = ivIcon;
    this.ivNav = ivNav;
    this.llBtn = llBtn;
    this.llTitle = llTitle;
    this.poster = poster;
    this.prefix = prefix;
    this.title = title;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1856, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewBigVideoTvGuideBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1856, (short) 3);
    if (redirector != null) {
      return (ViewBigVideoTvGuideBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBigVideoTvGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1856, (short) 4);
    if (redirector != null) {
      return (ViewBigVideoTvGuideBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_big_video_tv_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBigVideoTvGuideBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1856, (short) 5);
    if (redirector != null) {
      return (ViewBigVideoTvGuideBinding) redirector.redirect((short) 5, rootView);
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw after it. id is set
    // before each lookup, so after a break it holds the id that was not found.
    missingId: {
      // The root itself serves as the container field, so this cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.iv_gap;
      ImageView ivGap = rootView.findViewById(id);
      if (ivGap == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      LiteImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_nav;
      ImageView ivNav = rootView.findViewById(id);
      if (ivNav == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.poster;
      LiteImageView poster = rootView.findViewById(id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.prefix;
      TextView prefix = rootView.findViewById(id);
      if (prefix == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all ten lookups above returned views.
      return new ViewBigVideoTvGuideBinding((LinearLayout) rootView, container, description, ivGap,
          ivIcon, ivNav, llBtn, llTitle, poster, prefix, title, tvName);
    }
    // Turns the numeric id into its resource name so the message names the view. For example, if
    // only the last lookup fails, the name ends in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
