/*
 * Binds the dialog_activity_rule layout: a RelativeLayout root with a title TextView, an icon_down
 * ImageView, a plain View with id mOutSideView, a MaxHeightScrollView and a LinkTextView.
 * Construction runs from inflate to bind to the constructor, and bind resolves all five children
 * by id before the binding exists. Each method defers to a PatchRedirectCenter redirector under
 * key 1074 and its own index whenever one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.ui.view.LinkTextView;
import com.tencent.videolite.android.basiccomponent.ui.MaxHeightScrollView;

public final class DialogActivityRuleBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public ImageView iconDown;

  /**
   * Typed only as View, so any view class carrying the mOutSideView id satisfies bind.
   */
  @NonNull
  public View mOutSideView;

  @NonNull
  public MaxHeightScrollView scrollView;

  @NonNull
  public LinkTextView textView;

  @NonNull
  public TextView title;

  public DialogActivityRuleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconDown,
      @NonNull View mOutSideView, @NonNull MaxHeightScrollView scrollView,
      @NonNull LinkTextView textView, @NonNull TextView title) {
      // If index 1 is redirected, this body returns without storing any of the six references.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1074, (short) 1);
      if (redirector != null) {
          redirector.redirect((short) 1, this, rootView, iconDown, mOutSideView, scrollView, textView, title);
          return;
      }
    this.rootView = rootView;
    this.iconDown = iconDown;
    this.mOutSideView = mOutSideView;
    this.scrollView = scrollView;
    this.textView = textView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1074, (short) 6);
      if (redirector != null) {
          return (View) redirector.redirect((short) 6, this);
      }
    // Routed through getRootView, so an unredirected call checks the redirector twice, under
    // indices 6 and 2.
    return getRootView();
  }

  @NonNull
  public static DialogActivityRuleBinding inflate(@NonNull LayoutInflater inflater) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1074, (short) 3);
      if (redirector != null) {
          return (DialogActivityRuleBinding) redirector.redirect((short) 3, inflater);
      }
    // Same as passing no parent and no attaching; the caller adds the root to a window or
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1074, (short) 4);
      if (redirector != null) {
          return (DialogActivityRuleBinding) redirector.redirect((short) 4,
                  new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
      }
    // Inflates unattached and adds the root only on request, so the binding always wraps the
    // dialog's RelativeLayout. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_activity_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityRuleBinding bind(@NonNull View rootView) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1074, (short) 5);
      if (redirector != null) {
          return (DialogActivityRuleBinding) redirector.redirect((short) 5, rootView);
      }
    // Lookups run icon_down, mOutSideView, scroll_view, text_view, title, and the first null
    // breaks out with id still set to that entry. For example, a layout lacking only text_view
    // throws naming text_view, and title is never searched.
    int id;
    missingId: {
      id = R.id.icon_down;
      ImageView iconDown = rootView.findViewById(id);
      if (iconDown == null) {
        break missingId;
      }

      id = R.id.mOutSideView;
      View mOutSideView = rootView.findViewById(id);
      if (mOutSideView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      MaxHeightScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_view;
      LinkTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five views are found; a root other than RelativeLayout fails this
      // cast with ClassCastException.
      return new DialogActivityRuleBinding((RelativeLayout) rootView, iconDown, mOutSideView,
          scrollView, textView, title);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message; it
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public RelativeLayout getRootView() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1074, (short) 2);
      if (redirector != null) {
          return (RelativeLayout) redirector.redirect((short) 2, this);
      }
      return rootView;
  }
}
