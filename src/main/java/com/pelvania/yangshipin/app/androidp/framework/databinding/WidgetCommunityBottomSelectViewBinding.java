/*
 * Binds the widget_community_bottom_select_view layout to a holder that keeps its ConstraintLayout
 * root and one TextView. Callers either inflate the layout, which passes the new tree to bind, or
 * call bind directly on a tree they already have. bind finds the child by id and builds the holder
 * through the constructor. Every method first asks PatchRedirectCenter for a redirector under key
 * 1922 with its own short index. When one is returned, the whole call goes to that redirector and
 * the body below is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class WidgetCommunityBottomSelectViewBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public TextView mTvNext;

  public WidgetCommunityBottomSelectViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mTvNext) {
    // When a redirector is present, this constructor leaves both fields unassigned. The redirector
    // receives this instance and both arguments instead.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1922, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, mTvNext);
      return;
    }
    this.rootView = rootView;
    this.mTvNext = mTvNext;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1922, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns the same object as getRoot_2, widened to View for the ViewBinding interface. The two
    // methods use separate redirect indexes, 6 and 2.
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1922, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static WidgetCommunityBottomSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1922, (short) 3);
    if (redirector != null) {
      return (WidgetCommunityBottomSelectViewBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCommunityBottomSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1922, (short) 4);
    if (redirector != null) {
      return (WidgetCommunityBottomSelectViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The layout is inflated with attach set to false and added to parent afterwards. This way the
    // returned root is the layout's own root, not the parent. A true flag with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.widget_community_bottom_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCommunityBottomSelectViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1922, (short) 5);
    if (redirector != null) {
      return (WidgetCommunityBottomSelectViewBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Any failed lookup breaks out of this labeled block, and id still holds the id that was being
    // searched. The exception below then names that missing view.
    missingId: {
      id = R.id.mTvNext;
      TextView mTvNext = rootView.findViewById(id);
      if (mTvNext == null) {
        break missingId;
      }

      // The tree root must be a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new WidgetCommunityBottomSelectViewBinding((ConstraintLayout) rootView, mTvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
