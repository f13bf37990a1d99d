/*
 * Binds the base title bar layout, whose views are added straight into a caller-supplied parent,
 * so the parent itself becomes the binding's root. inflate adds the layout's views to parent and
 * then calls bind on that parent. bind finds the back, title and tool containers and the divider
 * by id, and throws NullPointerException naming the first one missing. Each method first checks
 * PatchRedirectCenter and returns a registered patch's result instead.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LayoutBaseTitleBarBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @NonNull
  public FrameLayout backViewContainer;

  @NonNull
  public View titleDivide;

  @NonNull
  public FrameLayout titleViewContainer;

  @NonNull
  public FrameLayout toolViewContainer;

  public LayoutBaseTitleBarBinding(@NonNull View rootView, @NonNull FrameLayout backViewContainer,
      @NonNull View titleDivide, @NonNull FrameLayout titleViewContainer,
      @NonNull FrameLayout toolViewContainer) {
    // A registered hotfix patch takes over the call when present.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1529, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, backViewContainer, titleDivide, titleViewContainer,
          toolViewContainer);
      return;
    }
    // Only reached without a patch; the patched path leaves these fields unassigned here.
    this.rootView = rootView;
    this.backViewContainer = backViewContainer;
    this.titleDivide = titleDivide;
    this.titleViewContainer = titleViewContainer;
    this.toolViewContainer = toolViewContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1529, (short) 2);
    if (redirector != null)
      return (View) redirector.redirect((short) 2, this);
    // There is no typed root getter here; rootView is a plain View because it is whatever parent
    // was passed to inflate or bind.
    return this.rootView;
  }

  @NonNull
  public static LayoutBaseTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1529, (short) 3);
    if (redirector != null)
      return (LayoutBaseTitleBarBinding) redirector.redirect((short) 3, inflater, parent);
    if (parent == null)
      throw new NullPointerException("parent");
    // The two-argument inflate attaches the inflated views to parent, so the lookups below search
    // parent's subtree and the binding's root is parent itself. For example, inflating into some
    // FrameLayout f yields a binding whose getRoot returns f.
    inflater.inflate(R.layout.layout_base_title_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutBaseTitleBarBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1529, (short) 4);
    if (redirector != null)
      return (LayoutBaseTitleBarBinding) redirector.redirect((short) 4, rootView);
    int id = R.id.back_view_container;
    FrameLayout backViewContainer = rootView.findViewById(id);
    // The lookups are nested, so each check runs only after the previous view was found. id is
    // updated before each lookup so that the error text names the view that failed.
    if (backViewContainer != null) {
      id = R.id.title_divide;
      View titleDivide = rootView.findViewById(id);
      if (titleDivide != null) {
        id = R.id.title_view_container;
        FrameLayout titleViewContainer = rootView.findViewById(id);
        if (titleViewContainer != null) {
          id = R.id.tool_view_container;
          FrameLayout toolViewContainer = rootView.findViewById(id);
          // A missing title_view_container or tool_view_container falls out of the nested ifs to
          // the final throw, with id still set to that view.
          if (toolViewContainer != null)
            return new LayoutBaseTitleBarBinding(rootView, backViewContainer, titleDivide, titleViewContainer, toolViewContainer);
        }
      } else {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
      }
    } else {
      String missingId2 = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId2);
    }
    String missingId3 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId3);
  }
}
