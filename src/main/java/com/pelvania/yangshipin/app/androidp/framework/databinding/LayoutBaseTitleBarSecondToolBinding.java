/*
 * Binds the title bar variant with a second tool slot: a LinearLayout root holding back, title,
 * tool and second tool containers, a divider and an inner tool LinearLayout. The inflate overloads
 * inflate the layout detached, optionally add it to a parent, and pass the root to bind. bind
 * resolves six children by id in a fixed order and builds the holder. Each method first asks
 * PatchRedirectCenter for a redirector and returns its result when one is registered.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LayoutBaseTitleBarSecondToolBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public FrameLayout backViewContainer;

  @NonNull
  public FrameLayout secondToolViewContainer;

  @NonNull
  public View titleDivide;

  @NonNull
  public FrameLayout titleViewContainer;

  @NonNull
  public FrameLayout toolViewContainer;

  @NonNull
  public LinearLayout toolViewLl;

  public LayoutBaseTitleBarSecondToolBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout backViewContainer, @NonNull FrameLayout secondToolViewContainer,
      @NonNull View titleDivide, @NonNull FrameLayout titleViewContainer,
      @NonNull FrameLayout toolViewContainer, @NonNull LinearLayout toolViewLl) {
    // A registered hotfix patch takes over the call when present.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1530, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, backViewContainer, secondToolViewContainer, titleDivide,
          titleViewContainer, toolViewContainer, toolViewLl);
      return;
    }
    // Only reached without a patch; on the patched path the fields are left unassigned here.
    this.rootView = rootView;
    this.backViewContainer = backViewContainer;
    this.secondToolViewContainer = secondToolViewContainer;
    this.titleDivide = titleDivide;
    this.titleViewContainer = titleViewContainer;
    this.toolViewContainer = toolViewContainer;
    this.toolViewLl = toolViewLl;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1530, (short) 6);
    if (redirector != null)
      return (View) redirector.redirect((short) 6, this);
    // Routes through getTypedRoot, so a patch registered for getTypedRoot also shapes getRoot's
    // result when getRoot is not patched.
    return getTypedRoot();
  }

  @NonNull
  public LinearLayout getTypedRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1530, (short) 2);
    if (redirector != null)
      return (LinearLayout) redirector.redirect((short) 2, this);
    return this.rootView;
  }

  @NonNull
  public static LayoutBaseTitleBarSecondToolBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1530, (short) 3);
    if (redirector != null)
      return (LayoutBaseTitleBarSecondToolBinding) redirector.redirect((short) 3, inflater);
    // Same as inflate(inflater, null, false): the root is detached and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseTitleBarSecondToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1530, (short) 4);
    if (redirector != null)
      return (LayoutBaseTitleBarSecondToolBinding) redirector.redirect((short) 4, new Object[] { inflater, parent, Boolean.valueOf(attachToParent) });
    // Inflating with attachToRoot false lets parent supply layout params without attaching.
    // addView does the attaching afterwards, and when attachToParent is true a null parent fails
    // there.
    View root = inflater.inflate(R.layout.layout_base_title_bar_second_tool, parent, false);
    if (attachToParent)
      parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static LayoutBaseTitleBarSecondToolBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1530, (short) 5);
    if (redirector != null)
      return (LayoutBaseTitleBarSecondToolBinding) redirector.redirect((short) 5, rootView);
    // Lookups run in this order: back, second tool, divider, title, tool, tool_view_ll. id always
    // holds the id most recently looked up, and the throws use it for the message.
    int id = R.id.back_view_container;
    FrameLayout backViewContainer = rootView.findViewById(id);
    if (backViewContainer != null) {
      id = R.id.second_tool_view_container;
      FrameLayout secondToolViewContainer = rootView.findViewById(id);
      if (secondToolViewContainer != null) {
        id = R.id.title_divide;
        View titleDivide = rootView.findViewById(id);
        // The first three misses each have their own throw; misses of the last three fall through
        // to the throw at the end.
        if (titleDivide != null) {
          id = R.id.title_view_container;
          FrameLayout titleViewContainer = rootView.findViewById(id);
          if (titleViewContainer != null) {
            id = R.id.tool_view_container;
            FrameLayout toolViewContainer = rootView.findViewById(id);
            if (toolViewContainer != null) {
              id = R.id.tool_view_ll;
              LinearLayout toolViewLl = rootView.findViewById(id);
              // Casting the root to LinearLayout means a root of any other type fails with
              // ClassCastException, even when all six children exist.
              if (toolViewLl != null)
                return new LayoutBaseTitleBarSecondToolBinding((LinearLayout)rootView, backViewContainer, secondToolViewContainer, titleDivide, titleViewContainer, toolViewContainer, toolViewLl);
            }
          }
        } else {
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: " + missingId);
        }
      } else {
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId2);
      }
    } else {
      String missingId3 = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId3);
    }
    // For example, if tool_view_container is missing, id equals R.id.tool_view_container here and
    // the message names that resource.
    String missingId4 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId4);
  }
}
