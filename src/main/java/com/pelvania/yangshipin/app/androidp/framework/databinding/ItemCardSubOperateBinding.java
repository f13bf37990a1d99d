/*
 * Holds typed references to the views of the item_card_sub_operate layout: a LinearLayout root, an
 * image, a view named line and a title. inflate builds the view tree and hands it to bind, which
 * finds each child by id and creates the binding through the constructor; getRoot returns the
 * stored root. Every method first asks PatchRedirectCenter for a redirector under key 1183 and its
 * own slot number. When one is returned, the method returns that redirector's result and skips its
 * own body.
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

public final class ItemCardSubOperateBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LinearLayout container;

  @NonNull
  public LiteImageView img;

  @NonNull
  public View line;

  @NonNull
  public TextView title;

  public ItemCardSubOperateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull LiteImageView img, @NonNull View line, @NonNull TextView title) {
    // Slot 1; when a redirector is present, none of the field assignments below run in this
    // constructor.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1183, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, img, line, title);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.img = img;
    this.line = line;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1183, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemCardSubOperateBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1183, (short) 3);
    if (redirector != null) {
      return (ItemCardSubOperateBinding) redirector.redirect((short) 3, inflater);
    }
    // Passes no parent and no attach, so the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardSubOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1183, (short) 4);
    if (redirector != null) {
      return (ItemCardSubOperateBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Always inflates with attach set to false, so parent only supplies layout params and the
    // value returned is the inflated root, not parent.
    View root = inflater.inflate(R.layout.item_card_sub_operate, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardSubOperateBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1183, (short) 5);
    if (redirector != null) {
      return (ItemCardSubOperateBinding) redirector.redirect((short) 5, rootView);
    }
    // id holds the lookup in progress, so after a break it names the first missing view for the
    // exception message.
    int id;
    missingId: {
      // container is the root itself cast to LinearLayout; a root of another type throws
      // ClassCastException before any child lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.img;
      LiteImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemCardSubOperateBinding((LinearLayout) rootView, container, img, line, title);
    }
    // Reached only through a break; getResourceName turns the failing id into its resource name,
    // and lookups run in the order img, line, title.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
