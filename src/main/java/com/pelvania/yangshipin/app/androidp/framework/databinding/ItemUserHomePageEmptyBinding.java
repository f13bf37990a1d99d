/*
 * Wraps the item_user_home_page_empty layout, a LinearLayout root holding a TextView and a Button,
 * and exposes them as public fields. inflate builds the layout and calls bind, which finds
 * first_text and show_more by id and constructs the binding. Each method first defers to a
 * PatchRedirectCenter redirector keyed by 1495 and its own index when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemUserHomePageEmptyBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public TextView firstText;

  @NonNull
  public Button showMore;

  public ItemUserHomePageEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
      @NonNull Button showMore) {
    // If a redirector is returned for index 1, it receives the arguments and this body does not
    // assign the fields.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1495, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, firstText, showMore);
      return;
    }
    this.rootView = rootView;
    this.firstText = firstText;
    this.showMore = showMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1495, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemUserHomePageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1495, (short) 3);
    if (redirector != null) {
      return (ItemUserHomePageEmptyBinding) redirector.redirect((short) 3, inflater);
    }
    // A null parent with no attach yields a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserHomePageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1495, (short) 4);
    if (redirector != null) {
      return (ItemUserHomePageEmptyBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent, if any, only supplies layout params here. Attaching needs a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_user_home_page_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserHomePageEmptyBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1495, (short) 5);
    if (redirector != null) {
      return (ItemUserHomePageEmptyBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // id tracks the lookup in progress. first_text is checked before show_more, so when both are
    // missing only first_text is reported.
    missingId: {
      id = R.id.first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.show_more;
      Button showMore = rootView.findViewById(id);
      if (showMore == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      return new ItemUserHomePageEmptyBinding((LinearLayout) rootView, firstText, showMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
