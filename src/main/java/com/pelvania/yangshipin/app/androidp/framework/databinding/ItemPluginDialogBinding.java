/*
 * Holds the views of the item_plugin_dialog layout: a RelativeLayout root with two TextViews, a
 * FrameLayout and a LiteImageView. Callers get an instance from inflate, which inflates the layout
 * and passes its root to bind, or by calling bind directly on a view tree that already exists.
 * bind requires all four ids and throws NullPointerException naming the first one missing. Every
 * method is gated by a PatchRedirectCenter lookup under 1384 and a per-method index, and any
 * redirector found takes over the call.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

/**
 * A view binding for the "item_plugin_dialog" XML layout file
 */
public final class ItemPluginDialogBinding implements ViewBinding {
  @NonNull
  public static ItemPluginDialogBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1384, (short) 5);
    if (redirector != null) {
      return (ItemPluginDialogBinding) redirector.redirect((short) 5, rootView);
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checked in order des, fl_icon, icon, text; the first null lookup exits the block with id
    // still set to that view's id.
    missingId: {
      id = R.id.des;
      TextView des = rootView.findViewById(id);
      if (des == null) {
        break missingId;
      }

      id = R.id.fl_icon;
      FrameLayout flIcon = rootView.findViewById(id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      // The LiteImageView type is inferred from the local variable, so a view with this id of
      // another type fails with ClassCastException rather than returning null.
      LiteImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast once all four
      // children are found.
      return new ItemPluginDialogBinding((RelativeLayout) rootView, des, flIcon, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name of the id left by the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPluginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1384, (short) 3);
    if (redirector != null) {
      return (ItemPluginDialogBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPluginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1384, (short) 4);
    if (redirector != null) {
      return (ItemPluginDialogBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing the parent while keeping attach false lets the inflater build layout params from it.
    // Attaching happens separately below, and a null parent with attachToParent true fails in
    // addView.
    View root = inflater.inflate(R.layout.item_plugin_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public TextView des;

  @NonNull
  public FrameLayout flIcon;

  @NonNull
  public LiteImageView icon;

  @NonNull
  public TextView text;

  public ItemPluginDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView des,
      @NonNull FrameLayout flIcon, @NonNull LiteImageView icon, @NonNull TextView text) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1384, (short) 1);
    if (redirector != null) {
      // All five views are forwarded along with this, and the assignments below are skipped.
      redirector.redirect((short) 1, this, rootView, des, flIcon, icon, text);
      return;
    }
    this.rootView = rootView;
    this.des = des;
    this.flIcon = flIcon;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1384, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    // The same RelativeLayout that bind received and cast.
    return rootView;
  }
}
