/*
 * Holds typed references to the views of layout_fragment: a LinearLayout root and one required
 * descendant with ID container, typed only as View. inflate builds the tree and passes its root to
 * bind. bind looks up container, throws if it is absent, and passes the cast root as both
 * rootView_ and rootView. Each method first checks PatchRedirectCenter under 1549 with its own
 * short index and delegates to any redirector returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LayoutFragmentBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView_;

  /**
   * Kept as a plain View, so callers must cast it themselves to use any subclass methods.
   */
  @NonNull
  public View container;

  /**
   * After bind this is the same object as rootView_; getRoot_2 returns rootView_.
   */
  @NonNull
  public LinearLayout rootView;

  public LayoutFragmentBinding(@NonNull LinearLayout rootView_, @NonNull View container,
      @NonNull LinearLayout rootView) {
    IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(1549, (short) 1);
    if (_redirector != null) {
        _redirector.redirect((short) 1, this, rootView_, container, rootView);
        return;
    }
    this.rootView_ = rootView_;
    this.container = container;
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(1549, (short) 2);
    if (_redirector != null) {
        return (LinearLayout)_redirector.redirect((short) 2, (Object)this);
    }
    return rootView_;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(1549, (short) 6);
    if (_redirector != null) {
        return (View)_redirector.redirect((short) 6, (Object)this);
    }
    return getRoot_2();
  }

  @NonNull
  public static LayoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(1549, (short) 3);
    if (_redirector != null) {
        return (LayoutFragmentBinding)_redirector.redirect((short) 3, (Object)inflater);
    }
    // Uses no parent, so the returned root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(1549, (short) 4);
    if (_redirector != null) {
        return (LayoutFragmentBinding)_redirector.redirect((short) 4, (Object)inflater, (Object)parent, (Object)attachToParent);
    }
    // Inflated with attachToRoot false so the layout root is returned; when attachToParent is
    // true, addView attaches it and parent must not be null.
    View root = inflater.inflate(R.layout.layout_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentBinding bind(@NonNull View rootView) {
    IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(1549, (short) 5);
    if (_redirector != null) {
        return (LayoutFragmentBinding)_redirector.redirect((short) 5, (Object)rootView);
    }
    int id;
    missingId: {
      id = R.id.container;
      // The only lookup, so any failure reported below always names container.
      View container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, after container was already
      // found.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new LayoutFragmentBinding(rootView_, container, rootView_);
    }
    // getResourceName renders the failing ID as package:type/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
