/*
 * Wraps the view_product_list layout: a LinearLayout root holding one required RecyclerView.
 * inflate builds the layout and passes it to bind. bind finds the RecyclerView by id and either
 * returns a new instance or throws with the missing id's name. Every method defers to a
 * PatchRedirectCenter redirector when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ViewProductListBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public RecyclerView recyclerView;

  public ViewProductListBinding(@NonNull LinearLayout rootView,
  @NonNull RecyclerView recyclerView) {
    // When redirected, the constructor hands both views to the redirector and leaves rootView and
    // recyclerView unassigned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1899, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, recyclerView);
      return;
    }
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1899, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Falls through to getRoot_2, which makes its own redirector check before returning rootView.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1899, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewProductListBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1899, (short) 3);
    if (redirector != null) {
      return (ViewProductListBinding) redirector.redirect((short) 3, inflater);
    }
    // Uses no parent and no attaching, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1899, (short) 4);
    if (redirector != null) {
      return (ViewProductListBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is always false here. The parent, if any, only supplies layout parameters, and
    // the manual add happens on the next lines.
    View root = inflater.inflate(R.layout.view_product_list, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductListBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1899, (short) 5);
    if (redirector != null) {
      return (ViewProductListBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block with the id of the first missing view.
    int id;
    // With only one child, the break can only leave id = R.id.recycler_view. The same block form
    // still routes the failure to a single throw.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Succeeds only if the root is a LinearLayout; any other root class makes the cast throw
      // ClassCastException.
      return new ViewProductListBinding((LinearLayout) rootView, recyclerView);
    }
    // Converts the id kept from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
