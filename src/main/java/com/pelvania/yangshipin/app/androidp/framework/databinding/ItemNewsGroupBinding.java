/*
 * Binds the item_news_group layout: a LinearLayout root containing one RecyclerView. inflate
 * builds the layout and passes the root to bind. bind looks up the RecyclerView by id, throws a
 * NullPointerException naming that id when it is missing, and otherwise builds the binding that
 * stores both views. Every method first asks PatchRedirectCenter for a redirector and, when one is
 * returned, hands it the call and returns its result.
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

public final class ItemNewsGroupBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Found by the news_rv id anywhere inside the root, not necessarily as a direct child.
   */
  @NonNull
  public RecyclerView newsRv;

  public ItemNewsGroupBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView newsRv) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1354, (short) 1);
    if (redirector != null) {
      // In the redirected case, neither rootView nor newsRv is assigned by this constructor.
      redirector.redirect((short) 1, this, rootView, newsRv);
      return;
    }
    this.rootView = rootView;
    this.newsRv = newsRv;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1354, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Yields the same object as getRoot_2, typed as View to meet the interface.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1354, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemNewsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1354, (short) 3);
    if (redirector != null) {
      return (ItemNewsGroupBinding) redirector.redirect((short) 3, inflater);
    }
    // Shorthand for inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1354, (short) 4);
    if (redirector != null) {
      return (ItemNewsGroupBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attachToRoot false returns the LinearLayout root rather than the parent.
    // Attaching is left to the next lines, which need a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_news_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsGroupBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1354, (short) 5);
    if (redirector != null) {
      return (ItemNewsGroupBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // news_rv is the only required child, so any failure in this block reports this id.
      id = R.id.news_rv;
      RecyclerView newsRv = rootView.findViewById(id);
      if (newsRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the
      // RecyclerView has already been found.
      return new ItemNewsGroupBinding((LinearLayout) rootView, newsRv);
    }
    // Reached only when news_rv is absent. getResourceName converts the id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
