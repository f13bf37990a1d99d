/*
 * Wraps the LinearLayout root of the view_badge_entrance layout with its badge_entrance_icon image
 * and badge_entrance_tv text, found by id. inflate builds the view tree and hands it to bind, and
 * bind resolves both children before building the instance. Each method first checks
 * PatchRedirectCenter with a class-wide key and a per-method index. A returned redirector takes
 * over the call and the local body does not run.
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

public final class ViewBadgeEntranceBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LiteImageView badgeEntranceIcon;

  @NonNull
  public TextView badgeEntranceTv;

  public ViewBadgeEntranceBinding(@NonNull LinearLayout rootView,
      @NonNull LiteImageView badgeEntranceIcon, @NonNull TextView badgeEntranceTv) {
    // When the redirector handles construction, the three fields are left for it to set and are
    // not assigned below.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1983, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, badgeEntranceIcon, badgeEntranceTv);
      return;
    }
    this.rootView = rootView;
    this.badgeEntranceIcon = badgeEntranceIcon;
    this.badgeEntranceTv = badgeEntranceTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot only delegates to getRoot_2, so with no redirector on index 6 the result still
    // passes through any redirector on index 2.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1983, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1983, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewBadgeEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1983, (short) 3);
    if (redirector != null) {
      return (ViewBadgeEntranceBinding) redirector.redirect((short) 3, inflater);
    }
    // Passes no parent and no attachment, so the root's layout_ attributes have no parent to turn
    // them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBadgeEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1983, (short) 4);
    if (redirector != null) {
      return (ViewBadgeEntranceBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflation never attaches, and attaching is done separately so bind always receives the
    // layout's own root. attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.view_badge_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBadgeEntranceBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1983, (short) 5);
    if (redirector != null) {
      return (ViewBadgeEntranceBinding) redirector.redirect((short) 5, rootView);
    }
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.badge_entrance_icon;
      // The assignment casts the found view, so a view with this id of another type throws
      // ClassCastException instead of breaking out.
      LiteImageView badgeEntranceIcon = rootView.findViewById(id);
      if (badgeEntranceIcon == null) {
        break missingId;
      }

      id = R.id.badge_entrance_tv;
      TextView badgeEntranceTv = rootView.findViewById(id);
      if (badgeEntranceTv == null) {
        break missingId;
      }

      return new ViewBadgeEntranceBinding((LinearLayout) rootView, badgeEntranceIcon,
          badgeEntranceTv);
    }
    // Here id names the first lookup that came back null. For example, a layout lacking
    // badge_entrance_tv fails with R.id.badge_entrance_tv after the icon was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
