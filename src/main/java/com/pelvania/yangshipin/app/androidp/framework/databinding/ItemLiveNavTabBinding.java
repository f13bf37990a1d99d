/*
 * Holds typed references to the views of the item_live_nav_tab layout: a RelativeLayout root, the
 * same root again as container, a divider view and a tab name text. The inflate overloads create
 * the view and pass it to bind. bind looks up two children by id and hands them to the
 * constructor. The constructor and every method first ask PatchRedirectCenter for a redirector
 * with this class's number and the method's own index. When one is found, the rest of the body is
 * skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemLiveNavTabBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  /**
   * Assigned from the root in bind, so it refers to the same RelativeLayout as rootView.
   */
  @NonNull
  public RelativeLayout container;

  @NonNull
  public View divider;

  @NonNull
  public TextView tabName;

  public ItemLiveNavTabBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull View divider, @NonNull TextView tabName) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1306, (short) 1);
    if (redirector != null) {
      // The return after redirecting skips the assignments, so no field is set here in that case.
      redirector.redirect((short) 1, this, rootView, container, divider, tabName);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1306, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootView();
  }

  @NonNull
  public RelativeLayout getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1306, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemLiveNavTabBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1306, (short) 3);
    if (redirector != null) {
      return (ItemLiveNavTabBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveNavTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1306, (short) 4);
    if (redirector != null) {
      return (ItemLiveNavTabBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The inflater never attaches. The root is added to parent by hand when attachToParent is
    // true, which fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_live_nav_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveNavTabBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1306, (short) 5);
    if (redirector != null) {
      return (ItemLiveNavTabBinding) redirector.redirect((short) 5, rootView);
    }
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The root doubles as container, so no id is looked up for it. If the root is not a
      // RelativeLayout, the cast throws ClassCastException before the other lookups run.
      RelativeLayout container = (RelativeLayout) rootView;

      // Only divider and then tab_name are searched for. If divider is missing, id stays
      // R.id.divider and the exception below names it.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tab_name;
      TextView tabName = rootView.findViewById(id);
      if (tabName == null) {
        break missingId;
      }

      // The same cast root is passed as both rootView and container.
      return new ItemLiveNavTabBinding((RelativeLayout) rootView, container, divider, tabName);
    }
    // Builds the message from the full resource name of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
