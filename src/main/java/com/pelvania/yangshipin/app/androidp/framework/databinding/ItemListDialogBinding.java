/*
 * Wraps an inflated item_list_dialog layout, whose root is a FrameLayout, and exposes four
 * required child views as public fields. Both inflate overloads end in bind. bind finds each child
 * by ID in a fixed order and either builds the binding or throws, naming the first ID it could not
 * find. The constructor and every method first ask PatchRedirectCenter for a redirector; when one
 * is returned, the call goes to it and the rest of the body is skipped.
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

public final class ItemListDialogBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public View divideView;

  @NonNull
  public LiteImageView ivDefinitionIcon;

  @NonNull
  public RelativeLayout rlDefinition;

  @NonNull
  public TextView selectionTv;

  /**
   * Only stores the given views. bind is the path that checks they exist.
   */
  public ItemListDialogBinding(@NonNull FrameLayout rootView, @NonNull View divideView,
      @NonNull LiteImageView ivDefinitionIcon, @NonNull RelativeLayout rlDefinition,
      @NonNull TextView selectionTv) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1300, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, divideView, ivDefinitionIcon, rlDefinition, selectionTv);
      return;
    }
    this.rootView = rootView;
    this.divideView = divideView;
    this.ivDefinitionIcon = ivDefinitionIcon;
    this.rlDefinition = rlDefinition;
    this.selectionTv = selectionTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1300, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns the same object as getRoot_2, widened to View for the ViewBinding interface.
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1300, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1300, (short) 3);
    if (redirector != null) {
      return (ItemListDialogBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1300, (short) 4);
    if (redirector != null) {
      return (ItemListDialogBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflates detached and attaches manually only when asked. With attachToParent true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListDialogBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1300, (short) 5);
    if (redirector != null) {
      return (ItemListDialogBinding) redirector.redirect((short) 5, rootView);
    }
    // id is set before each lookup, so when a lookup fails it still holds the ID that was being
    // searched for. The throw below relies on this.
    int id;
    // Any break leaves this block and falls to the throw. Lookups run as divide_view,
    // iv_definition_icon, rl_definition, selection_tv. If the last two are both missing, id holds
    // R.id.rl_definition at the break, and only that ID is reported.
    missingId: {
      id = R.id.divide_view;
      View divideView = rootView.findViewById(id);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.iv_definition_icon;
      // Assigning the result to LiteImageView casts it, so a view of another class under this ID
      // throws ClassCastException rather than NullPointerException.
      LiteImageView ivDefinitionIcon = rootView.findViewById(id);
      if (ivDefinitionIcon == null) {
        break missingId;
      }

      id = R.id.rl_definition;
      RelativeLayout rlDefinition = rootView.findViewById(id);
      if (rlDefinition == null) {
        break missingId;
      }

      id = R.id.selection_tv;
      TextView selectionTv = rootView.findViewById(id);
      if (selectionTv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all four children are found. A root of the
      // wrong type surfaces as a ClassCastException at this point.
      return new ItemListDialogBinding((FrameLayout) rootView, divideView, ivDefinitionIcon, rlDefinition, selectionTv);
    }
    // Reached only through a break above, with id naming the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
