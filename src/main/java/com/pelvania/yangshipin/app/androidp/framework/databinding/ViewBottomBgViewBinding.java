/*
 * Binds a layout whose views are inflated straight into a parent the caller supplies, and exposes
 * its single image view. inflate adds the layout's views to that parent and then binds against the
 * parent, so the parent becomes the binding's root. bind looks up the image view by id and throws
 * a NullPointerException naming the id if it is absent. Each method first lets a redirector from
 * PatchRedirectCenter take over the call.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ViewBottomBgViewBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate this is the caller's parent, not a view
   * created by the layout.
   */
  @NonNull
  public View rootView;

  @NonNull
  public LiteImageView homeTabBgView;

  public ViewBottomBgViewBinding(@NonNull View rootView, @NonNull LiteImageView homeTabBgView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1857, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, homeTabBgView);
      return;
    }
    this.rootView = rootView;
    this.homeTabBgView = homeTabBgView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1857, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewBottomBgViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1857, (short) 3);
    if (redirector != null) {
      return (ViewBottomBgViewBinding) redirector.redirect((short) 3, inflater, parent);
    }
    // Checked explicitly because this layout can only be inflated into a parent; a null parent
    // fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind below
    // searches parent rather than a returned root.
    inflater.inflate(R.layout.view_bottom_bg_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBottomBgViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1857, (short) 4);
    if (redirector != null) {
      return (ViewBottomBgViewBinding) redirector.redirect((short) 4, rootView);
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On a missing view, the break skips the constructor and falls through to the throw, with id
    // still naming the lookup that failed.
    missingId: {
      id = R.id.home_tab_bg_view;
      LiteImageView homeTabBgView = rootView.findViewById(id);
      if (homeTabBgView == null) {
        break missingId;
      }

      return new ViewBottomBgViewBinding(rootView, homeTabBgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
