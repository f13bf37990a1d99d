/*
 * Binds the portrait short play layout, exposing its FrameLayout root, a MarkLabelView and a name
 * TextView. Creation runs from inflate into bind. bind finds the two children by id, fails with a
 * named id if either is absent, and otherwise builds the binding that getRoot later returns the
 * root from. Before its own logic, every member looks up a PatchRedirectCenter redirector keyed by
 * a shared number plus a distinct per-member index.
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

public final class PortraitShortPlayLayoutBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public MarkLabelView posterMarklabel;

  @NonNull
  public TextView tvName;

  public PortraitShortPlayLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MarkLabelView posterMarklabel, @NonNull TextView tvName) {
    // Each member first hands off to a hot-patch redirector when one is installed.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1806, (short) 1);
    // If a redirector handles construction, the three fields remain null here.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, posterMarklabel, tvName);
      return;
    }
    this.rootView = rootView;
    this.posterMarklabel = posterMarklabel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Key 6 is checked here and key 2 in getRoot_2. Without patches the result is the rootView
    // field.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1806, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1806, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PortraitShortPlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1806, (short) 3);
    if (redirector != null) {
      return (PortraitShortPlayLayoutBinding) redirector.redirect((short) 3, inflater);
    }
    // Gives a detached root: no parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitShortPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1806, (short) 4);
    if (redirector != null) {
      return (PortraitShortPlayLayoutBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing the parent with attachToRoot false borrows its layout params without attaching. The
    // explicit addView afterwards makes a non-null parent mandatory when attachToParent is true.
    View root = inflater.inflate(R.layout.portrait_short_play_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitShortPlayLayoutBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1806, (short) 5);
    if (redirector != null) {
      return (PortraitShortPlayLayoutBinding) redirector.redirect((short) 5, rootView);
    }
    // Holds the id of the current lookup and is read after the block to name what was missing.
    int id;
    missingId: {
      // poster_marklabel is checked before tv_name. With both absent, only poster_marklabel is
      // reported, because the first break skips the second search.
      id = R.id.poster_marklabel;
      MarkLabelView posterMarklabel = rootView.findViewById(id);
      if (posterMarklabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The FrameLayout cast happens after both lookups succeed, so a root of another type fails
      // here rather than with the missing-id message.
      return new PortraitShortPlayLayoutBinding((FrameLayout) rootView, posterMarklabel, tvName);
    }
    // Only reachable via a break; converts the stored id to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
