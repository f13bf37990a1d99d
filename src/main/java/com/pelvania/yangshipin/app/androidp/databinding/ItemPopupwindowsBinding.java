/*
 * Binds the item_popupwindows layout: a RelativeLayout root that contains a plain View, three
 * Buttons and a LinearLayout, all found by id. inflate creates the view tree and forwards its root
 * to bind. bind looks up the five children in a fixed order and throws NullPointerException naming
 * the first id it cannot find; otherwise it builds the holder with the constructor. The
 * constructor and each method first ask PatchRedirectCenter for a redirector under this class's
 * key and the member's index. If one is returned, they return its result and skip their own body.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemPopupwindowsBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public View emptyView;

  @NonNull
  public Button itemPopupwindowsCamera;

  @NonNull
  public Button itemPopupwindowsCancel;

  @NonNull
  public Button itemPopupwindowsPhoto;

  @NonNull
  public LinearLayout llPopup;

  public ItemPopupwindowsBinding(@NonNull RelativeLayout rootView, @NonNull View emptyView,
      @NonNull Button itemPopupwindowsCamera, @NonNull Button itemPopupwindowsCancel,
      @NonNull Button itemPopupwindowsPhoto, @NonNull LinearLayout llPopup) {
    // When a redirector is returned, the six assignments below are skipped, so this constructor
    // sets no field on that path.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16671, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, emptyView, itemPopupwindowsCamera,
          itemPopupwindowsCancel, itemPopupwindowsPhoto, llPopup);
      return;
    }
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.itemPopupwindowsCamera = itemPopupwindowsCamera;
    this.itemPopupwindowsCancel = itemPopupwindowsCancel;
    this.itemPopupwindowsPhoto = itemPopupwindowsPhoto;
    this.llPopup = llPopup;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16671, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns the same object as getRoot_2, widened to View, unless this method's own index is
    // redirected.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16671, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemPopupwindowsBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16671, (short) 3);
    if (redirector != null) {
      return (ItemPopupwindowsBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with a null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupwindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16671, (short) 4);
    if (redirector != null) {
      return (ItemPopupwindowsBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The view is inflated unattached and added to parent afterwards only if requested.
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_popupwindows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupwindowsBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16671, (short) 5);
    if (redirector != null) {
      return (ItemPopupwindowsBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // id is updated before every lookup, so a break leaves it at the failing id. For example, if
    // empty_view and item_popupwindows_camera are found but item_popupwindows_cancel is not, the
    // exception names item_popupwindows_cancel, and item_popupwindows_Photo and ll_popup are never
    // searched.
    missingId: {
      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.item_popupwindows_camera;
      Button itemPopupwindowsCamera = rootView.findViewById(id);
      if (itemPopupwindowsCamera == null) {
        break missingId;
      }

      id = R.id.item_popupwindows_cancel;
      Button itemPopupwindowsCancel = rootView.findViewById(id);
      if (itemPopupwindowsCancel == null) {
        break missingId;
      }

      id = R.id.item_popupwindows_Photo;
      Button itemPopupwindowsPhoto = rootView.findViewById(id);
      if (itemPopupwindowsPhoto == null) {
        break missingId;
      }

      id = R.id.ll_popup;
      LinearLayout llPopup = rootView.findViewById(id);
      if (llPopup == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after all five lookups succeed, so a root of
      // another type fails here with ClassCastException rather than NullPointerException.
      return new ItemPopupwindowsBinding((RelativeLayout) rootView, emptyView,
          itemPopupwindowsCamera, itemPopupwindowsCancel, itemPopupwindowsPhoto, llPopup);
    }
    // Reached only through a break, so id is always the one whose lookup returned null.
    // getResourceName converts it to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
