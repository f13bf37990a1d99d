/*
 * Holds the views of the item_cp_cid layout: a root LinearLayout and a TextView looked up by the
 * cid_name id. Inflation always produces an unattached view, optionally adds it to a parent, then
 * passes it to bind. bind checks for the one required child and throws a NullPointerException
 * naming it when it is absent. Each method first offers the call to a PatchRedirectCenter
 * redirector keyed by this class's number and the method's index, and runs its own body only when
 * none is returned.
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

public final class ItemCpCidBinding implements ViewBinding {

  /**
   * Plain field assignment of views that bind already checked. When a redirector takes the call,
   * the return leaves every field null.
   */
  public ItemCpCidBinding(LinearLayout rootView, TextView cidName, LinearLayout container) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1214, (short) 1);
    if (redirector != null) {
        redirector.redirect((short) 1, this, rootView, cidName, container);
        return;
      }
    this.rootView = rootView;
    this.cidName = cidName;
    this.container = container;
  }

  @NonNull
  public LinearLayout rootView;

  public TextView cidName;

  /**
   * Same object as rootView. bind does not look up an id for it; it casts the root.
   */
  public LinearLayout container;

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1214, (short) 2);
    if (redirector != null) {
        return (LinearLayout) redirector.redirect((short) 2, (Object) this);
      }
    return rootView;
  }

  @NonNull
  public static ItemCpCidBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1214, (short) 3);
    if (redirector != null) {
        return (ItemCpCidBinding) redirector.redirect((short) 3, (Object) inflater);
      }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpCidBinding inflate(
      @NonNull
      LayoutInflater inflater, 
      @Nullable
      ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1214, (short) 4);
    if (redirector != null) {
        return (ItemCpCidBinding) redirector.redirect((short) 4, new Object[] {inflater,parent, Boolean.valueOf( attachToParent )}
          );
      }
    // Inflation never attaches on its own. The addView call that follows does the attaching, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_cp_cid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpCidBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1214, (short) 5);
    if (redirector != null) {
        return (ItemCpCidBinding) redirector.redirect((short) 5, (Object) rootView);
      }
    int id;
    // The label lets the single lookup share the same failure path as the longer bindings. id is
    // set before findViewById so the message can name the view.
    missingId: {
      id = R.id.cid_name;
      TextView cidName = rootView.findViewById(id);
      if (cidName == null) {
        break missingId;
      }

      // The root serves as container. A root that is not a LinearLayout throws a
      // ClassCastException here, after cid_name has already been found.
      LinearLayout container = (LinearLayout) rootView;

      return new ItemCpCidBinding((LinearLayout) rootView, cidName, container);
    }
    // Runs only after the break, when cid_name was not found. getResourceName turns the numeric id
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1214, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, (Object) this);
        }
        return this.getRoot_2();
    }
}
