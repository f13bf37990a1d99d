/*
 * Holds a typed reference to the single time text view in the item_tv_program_time layout. inflate
 * builds the tree and passes its root to bind, which looks up tv_time and constructs the binding.
 * getRoot returns the root through getRootLayout. Each method first asks PatchRedirectCenter for a
 * redirector, and when one is returned it hands the call to it instead of running its own body.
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

public final class ItemTvProgramTimeBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public TextView tvTime;

  public ItemTvProgramTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTime) {
    // A registered hotfix patch takes over the call when present.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1490, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, tvTime);
      return;
    }
    this.rootView = rootView;
    this.tvTime = tvTime;
  }

  /**
   * Delegates to getRootLayout, so both return the same rootView unless a redirector steps in.
   */
  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1490, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1490, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemTvProgramTimeBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1490, (short) 3);
    if (redirector != null) {
      return (ItemTvProgramTimeBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTvProgramTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1490, (short) 4);
    if (redirector != null) {
      return (ItemTvProgramTimeBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflates unattached and attaches by hand below, so bind receives the inflated root. At this
    // step a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_tv_program_time, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTvProgramTimeBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1490, (short) 5);
    if (redirector != null) {
      return (ItemTvProgramTimeBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // With only one required view, the break path is taken only when tv_time is absent, and id
    // then holds R.id.tv_time for the message.
    missingId: {
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout, and this is
      // checked only after tv_time was found.
      return new ItemTvProgramTimeBinding((LinearLayout) rootView, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
