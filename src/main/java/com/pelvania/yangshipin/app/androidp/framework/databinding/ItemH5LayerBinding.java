/*
 * Binds the item_h5_layer layout, a LinearLayout root holding a subtitle text and an
 * H5InteractView, to typed fields. The inflate overloads inflate the layout and pass its root to
 * bind, which verifies both children and builds the instance. Before doing its own work, each
 * method asks PatchRedirectCenter for a redirector under this class's key and its method index,
 * and forwards the call when one is returned.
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
import com.tencent.videolite.android.business.webview.interact.H5InteractView;

public final class ItemH5LayerBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root for this argument instead of looking it
   * up.
   */
  @NonNull
  public LinearLayout root;

  @NonNull
  public TextView subTitle;

  @NonNull
  public H5InteractView swipeTarget;

  public ItemH5LayerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TextView subTitle, @NonNull H5InteractView swipeTarget) {
    // Hot-patch hook: a loaded patch may replace this body
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1278, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, root, subTitle, swipeTarget);
      // On a forwarded call this constructor sets none of the fields.
      return;
    }
    this.rootView = rootView;
    this.root = root;
    this.subTitle = subTitle;
    this.swipeTarget = swipeTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1278, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemH5LayerBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1278, (short) 3);
    if (redirector != null) {
      return (ItemH5LayerBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemH5LayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1278, (short) 4);
    if (redirector != null) {
      return (ItemH5LayerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Attaching is done manually below, so inflate returns the layout root instead of the parent
    // while still using parent for layout params.
    View root = inflater.inflate(R.layout.item_h5_layer, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent is not supported; parent must be given in
      // that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemH5LayerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1278, (short) 5);
    if (redirector != null) {
      return (ItemH5LayerBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // before either child is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      // sub_title is checked first, so when both children are missing the exception names
      // sub_title.
      id = R.id.swipe_target;
      H5InteractView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      return new ItemH5LayerBinding((LinearLayout) rootView, root, subTitle, swipeTarget);
    }
    // Runs only after a break. It converts the ID of the first missing view into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
