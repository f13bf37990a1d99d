/*
 * Wraps the generic_rank_row_sub_item resource in a holder exposing its LinearLayout root, a
 * TextView (content) and a LiteImageView (icon). The inflate overloads build the tree and pass it
 * to bind, which finds both children and fails on the first one absent. Each method begins by
 * asking PatchRedirectCenter for a redirector under key 1144 and its own index, from 1 for the
 * constructor to 5 for bind. A non-null redirector takes over the call and the body below is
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
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class GenericRankRowSubItemBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public TextView content;

  @NonNull
  public LiteImageView icon;

  public GenericRankRowSubItemBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull LiteImageView icon) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1144, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, content, icon);
      return;
    }
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1144, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static GenericRankRowSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1144, (short) 3);
    if (redirector != null) {
      return (GenericRankRowSubItemBinding) redirector.redirect((short) 3, inflater);
    }
    // Shorthand for no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericRankRowSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1144, (short) 4);
    if (redirector != null) {
      return (GenericRankRowSubItemBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attachToRoot false uses the parent only as a source of layout params. With
    // attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.generic_rank_row_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericRankRowSubItemBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1144, (short) 5);
    if (redirector != null) {
      return (GenericRankRowSubItemBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Lookups run in field order, content then icon, and id is updated before each one. A break
    // therefore leaves id on the first missing view: if content exists but icon does not, the
    // message names the icon id.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      LiteImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both children were found, and throws
      // ClassCastException for any other root type.
      return new GenericRankRowSubItemBinding((LinearLayout) rootView, content, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
