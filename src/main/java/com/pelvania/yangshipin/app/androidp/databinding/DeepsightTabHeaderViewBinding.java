/*
 * Binds the views of the deepsight_tab_header_view layout to typed fields, so callers reach the
 * header's child views without repeated lookups. Both inflate overloads end in bind, and bind can
 * also be called on a view inflated elsewhere. bind finds seven child views by id and hands them,
 * with the root cast to ConstraintLayout, to the constructor, which only stores them. Each method
 * first asks PatchRedirectCenter for a redirector and, when one is returned, delegates to it and
 * skips its own body.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class DeepsightTabHeaderViewBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references.
   */
  @NonNull
  public Group groupDefaultLogo;

  @NonNull
  public ImageView ivBack;

  @NonNull
  public ImageView ivLogo;

  @NonNull
  public ImageView ivSearch;

  @NonNull
  public ImageView ivShare;

  /**
   * Declared as LiteImageView, so the view with id iv_special_logo must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public LiteImageView ivSpecialLogo;

  @NonNull
  public TextView tvHeaderTitle;

  /**
   * Stores the views as given without checking them; the non-null guarantee on the fields comes
   * from bind, which calls this only after every lookup succeeded.
   */
  public DeepsightTabHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupDefaultLogo, @NonNull ImageView ivBack, @NonNull ImageView ivLogo,
      @NonNull ImageView ivSearch, @NonNull ImageView ivShare,
      @NonNull LiteImageView ivSpecialLogo, @NonNull TextView tvHeaderTitle) {
    // Hotfix hook: a registered patch replaces this method's body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16675, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, groupDefaultLogo, ivBack, ivLogo, ivSearch,
          ivShare, ivSpecialLogo, tvHeaderTitle);
      return;
    }
    this.rootView = rootView;
    this.groupDefaultLogo = groupDefaultLogo;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.ivSearch = ivSearch;
    this.ivShare = ivShare;
    this.ivSpecialLogo = ivSpecialLogo;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16675, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the XML root are not resolved against any
   * container.
   */
  @NonNull
  public static DeepsightTabHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16675, (short) 3);
    if (redirector != null) {
      return (DeepsightTabHeaderViewBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeepsightTabHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16675, (short) 4);
    if (redirector != null) {
      return (DeepsightTabHeaderViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is always false so that bind receives the inflated root rather than the parent.
    // The parent still supplies layout params, and when attachToParent is true it must be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.deepsight_tab_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeepsightTabHeaderViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16675, (short) 5);
    if (redirector != null) {
      return (DeepsightTabHeaderViewBinding) redirector.redirect((short) 5, rootView);
    }
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the exception then names.
    int id;
    // Lookups run in this fixed order and the first null breaks out; with both iv_back and iv_logo
    // absent, id is left at iv_back and only that one is reported.
    missingId: {
      id = R.id.group_default_logo;
      Group groupDefaultLogo = rootView.findViewById(id);
      if (groupDefaultLogo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_special_logo;
      LiteImageView ivSpecialLogo = rootView.findViewById(id);
      if (ivSpecialLogo == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = rootView.findViewById(id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // Reached only when all seven views exist; the cast requires the layout root to be a
      // ConstraintLayout.
      return new DeepsightTabHeaderViewBinding((ConstraintLayout) rootView, groupDefaultLogo,
          ivBack, ivLogo, ivSearch, ivShare, ivSpecialLogo, tvHeaderTitle);
    }
    // getResourceName renders the failing id as package:type/name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
