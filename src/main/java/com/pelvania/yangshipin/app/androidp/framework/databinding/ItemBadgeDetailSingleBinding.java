/*
 * Binds the item_badge_detail_single layout to typed fields: a LinearLayout root, kept twice as
 * rootView and container, a LiteImageView badge image and a TextView badge name. inflate builds
 * the view tree and passes it to bind, while bind alone wraps a tree inflated elsewhere. The
 * constructor and each method first query PatchRedirectCenter with this class's number and a
 * method index, and hand the call to a returned redirector instead of running their own body. bind
 * looks up the two children in a fixed order and throws on the first one absent.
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

public final class ItemBadgeDetailSingleBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Points to the same LinearLayout as rootView, because bind passes the one cast root for both.
   */
  @NonNull
  public LinearLayout container;

  @NonNull
  public LiteImageView ivBadge;

  @NonNull
  public TextView tvBadgeName;

  public ItemBadgeDetailSingleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull LiteImageView ivBadge,
      @NonNull TextView tvBadgeName) {
    // A returned redirector takes over construction, and the return means none of the fields below
    // are assigned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1197, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, ivBadge, tvBadgeName);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.ivBadge = ivBadge;
    this.tvBadgeName = tvBadgeName;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1197, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot has to return View for ViewBinding. It defers to getRoot_2 so callers wanting the
    // LinearLayout type and generic callers get the same object.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1197, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemBadgeDetailSingleBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1197, (short) 3);
    if (redirector != null) {
      return (ItemBadgeDetailSingleBinding) redirector.redirect((short) 3, inflater);
    }
    // With no parent and no attach, the result is a detached tree whose root has no
    // container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBadgeDetailSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1197, (short) 4);
    if (redirector != null) {
      return (ItemBadgeDetailSingleBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflation never attaches, so the parent only shapes layout params. The explicit addView
    // below performs the attach, and passing true with a null parent is not supported.
    View root = inflater.inflate(R.layout.item_badge_detail_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeDetailSingleBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1197, (short) 5);
    if (redirector != null) {
      return (ItemBadgeDetailSingleBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the
    // exception, with id holding whichever lookup failed last.
    missingId: {
      // Throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;
      id = R.id.iv_badge;
      LiteImageView ivBadge = rootView.findViewById(id);
      if (ivBadge == null) {
        break missingId;
      }

      // Only reached when iv_badge was found. If both children are missing, the message names
      // iv_badge, not tv_badge_name.
      id = R.id.tv_badge_name;
      TextView tvBadgeName = rootView.findViewById(id);
      if (tvBadgeName == null) {
        break missingId;
      }

      return new ItemBadgeDetailSingleBinding((LinearLayout) rootView, container, ivBadge,
          tvBadgeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as NullPointerException carrying the resource name, not as a null
    // field in a returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
