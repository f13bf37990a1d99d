/*
 * Wraps the view tree of the view_activated_regions_item layout, a ConstraintLayout root holding a
 * RecyclerView and a title TextView, so callers can use fields instead of repeated lookups. Both
 * inflate overloads end in bind, which finds each child by id and passes all the views to the
 * constructor. getRoot returns the root through getRootLayout. Every method first asks
 * PatchRedirectCenter for a redirector; when one is returned, the method returns its result and
 * skips the local body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ViewActivatedRegionsItemBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public RecyclerView rvContent;

  @NonNull
  public TextView tvTitle;

  public ViewActivatedRegionsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull TextView tvTitle) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1851, (short) 1);
    // With a redirector present the assignments below are skipped, so the fields are set only on
    // the plain path.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, rvContent, tvTitle);
      return;
    }
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1851, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegating to getRootLayout means a redirector for getRootLayout also changes what getRoot
    // returns when getRoot has none of its own.
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1851, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewActivatedRegionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1851, (short) 3);
    if (redirector != null) {
      return (ViewActivatedRegionsItemBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActivatedRegionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1851, (short) 4);
    if (redirector != null) {
      return (ViewActivatedRegionsItemBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without attaching. addView attaches afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_activated_regions_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActivatedRegionsItemBinding bind(@NonNull View rootView) {
    // A registered hot-patch redirector replaces the method body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1851, (short) 5);
    if (redirector != null) {
      return (ViewActivatedRegionsItemBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing id in lookup
    // order. For example, if rv_content is found but tv_title is not, the exception names
    // tv_title.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; otherwise it throws
      // ClassCastException after both lookups succeed.
      return new ViewActivatedRegionsItemBinding((ConstraintLayout) rootView, rvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
