/*
 * Builds a typed holder for a layout whose LinearLayout root contains one LiteImageView, which is
 * found by the welfare_picture id. Callers either inflate item_person_tab_welfare_entry, which
 * passes the new root to bind, or call bind on a view they already have. bind looks up the child
 * and builds the holder through the constructor. The constructor and each method first ask
 * PatchRedirectCenter for a redirector under this class's key and the member's own index. If one
 * is returned, they hand the call to it and skip their local body.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemPersonTabWelfareEntryBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LiteImageView welfarePicture;

  public ItemPersonTabWelfareEntryBinding(@NonNull LinearLayout rootView,
      @NonNull LiteImageView welfarePicture) {
    // When a redirector is returned, the two field assignments below do not run, so this
    // constructor sets no fields itself on that path.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16699, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, welfarePicture);
      return;
    }
    this.rootView = rootView;
    this.welfarePicture = welfarePicture;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16699, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegates to the typed getter so both getters give the same root object. A redirect at this
    // method's index bypasses getRoot_2 entirely.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16699, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemPersonTabWelfareEntryBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16699, (short) 3);
    if (redirector != null) {
      return (ItemPersonTabWelfareEntryBinding) redirector.redirect((short) 3, inflater);
    }
    // With a null parent and attachToParent false, the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonTabWelfareEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16699, (short) 4);
    if (redirector != null) {
      return (ItemPersonTabWelfareEntryBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attach false and calling addView afterwards attaches the view once. If
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_person_tab_welfare_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonTabWelfareEntryBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16699, (short) 5);
    if (redirector != null) {
      return (ItemPersonTabWelfareEntryBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Any failed lookup breaks to the shared error path below. id holds the last id tried, so the
    // message names the view that was not found.
    missingId: {
      id = R.id.welfare_picture;
      LiteImageView welfarePicture = rootView.findViewById(id);
      if (welfarePicture == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemPersonTabWelfareEntryBinding((LinearLayout) rootView, welfarePicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
