/*
 * Wraps the layout R.layout.match_center_h5_fragment, a LinearLayout root, in a typed reference to
 * the H5InteractView it holds. Callers inflate through either inflate overload, both of which end
 * in bind, or call bind on a tree they already hold. bind looks up its one required child and
 * either builds the binding or throws an exception naming the missing ID. Each method first asks
 * PatchRedirectCenter for a redirector and hands the call to it when one is returned.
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
import com.tencent.videolite.android.business.webview.interact.H5InteractView;

public final class PeltaVioH5FragmentBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public H5InteractView swipeTargetH5;

  public PeltaVioH5FragmentBinding(@NonNull LinearLayout rootView,
      @NonNull H5InteractView swipeTargetH5) {
    // If a redirector is returned, it receives this and both views, and no field is assigned here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1637, (short) 1);
    if (redirector != null) {
        redirector.redirect((short) 1, new Object[]{this, rootView, swipeTargetH5});
        return;
    }
    this.rootView = rootView;
    this.swipeTargetH5 = swipeTargetH5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1637, (short) 2);
    if (redirector != null) {
        return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PeltaVioH5FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1637, (short) 3);
    if (redirector != null) {
        return (PeltaVioH5FragmentBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeltaVioH5FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1637, (short) 4);
    if (redirector != null) {
        return (PeltaVioH5FragmentBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The root is always inflated detached, with parent used only for layout params; it is
    // attached by addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.match_center_h5_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeltaVioH5FragmentBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1637, (short) 5);
    if (redirector != null) {
        return (PeltaVioH5FragmentBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // id is set before the lookup so that the code after the block can name the view when it is
      // absent.
      id = R.id.swipe_target_h5;
      H5InteractView swipeTargetH5 = rootView.findViewById(id);
      if (swipeTargetH5 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child is found, so a root of another type
      // throws ClassCastException, not the missing-ID exception.
      return new PeltaVioH5FragmentBinding((LinearLayout) rootView, swipeTargetH5);
    }
    // Only a break reaches this line; getResourceName gives the readable name of the missing
    // view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
