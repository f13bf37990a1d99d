/*
 * Binds the circle home page introduce layout: a LinearLayout root holding two text views with ids
 * content and title. inflate creates the layout without attaching it, adds it to a parent only
 * when asked, and passes its root to bind. bind looks up both views and throws, naming the first
 * missing id. Each method first hands the call to a PatchRedirectCenter redirector, looked up with
 * 1538 and its own number, when one exists.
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

public final class LayoutCircleHomePageIntroduceBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public TextView content;

  @NonNull
  public TextView title;

  public LayoutCircleHomePageIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull TextView title) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1538, (short) 1);
    if (redirector != null) {
      // A redirected construction leaves rootView, content and title unassigned by this
      // constructor.
      redirector.redirect((short) 1, this, rootView, content, title);
      return;
    }

    this.rootView = rootView;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1538, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect(
          (short) 2,
          this
      );
    }

    return rootView;
  }

  @NonNull
  public static LayoutCircleHomePageIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1538, (short) 3);
    if (redirector != null) {
      return (LayoutCircleHomePageIntroduceBinding) redirector.redirect((short) 3, inflater);
    }

    // Shortcut for no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCircleHomePageIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1538, (short) 4);
    if (redirector != null) {
      return (LayoutCircleHomePageIntroduceBinding) redirector.redirect((short) 4, new Object[]{
          inflater, parent, Boolean.valueOf(attachToParent)});
    }

    // parent, if given, supplies layout params only; attachToRoot false keeps root as the layout's
    // own top view.
    View root = inflater.inflate(R.layout.layout_circle_home_page_introduce, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null one makes addView throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCircleHomePageIntroduceBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1538, (short) 5);
    if (redirector != null) {
      return (LayoutCircleHomePageIntroduceBinding) redirector.redirect((short) 5, rootView);
    }

    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    // content is looked up before title, so if both are absent the message names content.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutCircleHomePageIntroduceBinding((LinearLayout) rootView, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
