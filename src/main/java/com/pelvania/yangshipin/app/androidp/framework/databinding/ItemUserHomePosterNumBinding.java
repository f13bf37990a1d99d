/*
 * Wraps the item_user_home_poster_num layout, a LinearLayout root holding one TextView, and
 * exposes both views as fields. inflate builds the layout and calls bind, which finds poster_num
 * by id and constructs the binding. Every method first checks PatchRedirectCenter for a redirector
 * keyed by 1497 and its own index and returns the redirector's result when one exists.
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

public final class ItemUserHomePosterNumBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public TextView posterNum;

  public ItemUserHomePosterNumBinding(@NonNull LinearLayout rootView,
      @NonNull TextView posterNum) {
    // With a redirector present, the constructor body does not store the two views.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1497, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, posterNum);
      return;
    }
    this.rootView = rootView;
    this.posterNum = posterNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1497, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemUserHomePosterNumBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1497, (short) 3);
    if (redirector != null) {
      return (ItemUserHomePosterNumBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserHomePosterNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1497, (short) 4);
    if (redirector != null) {
      return (ItemUserHomePosterNumBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent only shapes layout params during inflation. When attachToParent is true, the
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_user_home_poster_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserHomePosterNumBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1497, (short) 5);
    if (redirector != null) {
      return (ItemUserHomePosterNumBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // poster_num is the sole required view, so a break always leaves id at this value.
      id = R.id.poster_num;
      TextView posterNum = rootView.findViewById(id);
      if (posterNum == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and the cast throws ClassCastException otherwise, after
      // the lookup has already succeeded.
      return new ItemUserHomePosterNumBinding((LinearLayout) rootView, posterNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
