/*
 * Binds the root and three child views, arrowDown, description and title, of the
 * dialog_live_comment_description layout. inflate builds that layout and passes its root to bind,
 * which finds the children by ID and then constructs the binding. Each method can instead be
 * served by a redirector fetched from PatchRedirectCenter under key 1089 with a per-method index.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class DialogLiveCommentDescriptionBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public ImageView arrowDown;

  @NonNull
  public TextView description;

  @NonNull
  public TextView title;

  /**
   * Assigns the fields only when no redirector exists for index 1. Otherwise the redirector
   * receives this instance and all four views, and the body returns early.
   */
  public DialogLiveCommentDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowDown, @NonNull TextView description, @NonNull TextView title) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1089, (short) 1);
    if (redirector != null) {
        redirector.redirect((short) 1, this, rootView, arrowDown, description, title);
        return;
    }
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Index 2: the redirector's result, cast to LinearLayout, replaces the stored root when a
    // redirector is present.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1089, (short) 2);
    if (redirector != null) {
        return (LinearLayout)redirector.redirect((short) 2, (Object)this);
    } else {
        return this.rootView;
    }
  }

  @NonNull
  public static DialogLiveCommentDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1089, (short) 3);
    if (redirector != null) {
        return (DialogLiveCommentDescriptionBinding)redirector.redirect((short) 3, (Object)inflater);
    } else {
        return inflate(inflater, null, false);
    }
  }

  /**
   * parent only guides the layout params during inflation unless attachToParent is true. In that
   * case parent must be non-null, and the root is added to it before binding.
   */
  @NonNull
  public static DialogLiveCommentDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1089, (short) 4);
    if (redirector != null) {
        return (DialogLiveCommentDescriptionBinding)redirector.redirect((short) 4, (Object)inflater, (Object)parent, (Object)attachToParent);
    } else {
        View root = inflater.inflate(R.layout.dialog_live_comment_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
  }

  /**
   * Checks arrow_down, then description, then title. The first one for which findViewById returns
   * null is the one reported, because id is overwritten just before each lookup.
   */
  @NonNull
  public static DialogLiveCommentDescriptionBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1089, (short) 5);
    if (redirector != null) {
        return (DialogLiveCommentDescriptionBinding)redirector.redirect((short) 5, (Object)rootView);
    } else {
        int id = R.id.arrow_down;
        ImageView arrowDown = rootView.findViewById(id);
        if (arrowDown != null) {
            id = R.id.description;
            TextView description = rootView.findViewById(id);
            if (description != null) {
                id = R.id.title;
                TextView title = rootView.findViewById(id);
                if (title != null) {
                    // The root is cast to LinearLayout, so binding a view of another type fails
                    // with ClassCastException even when all three children exist.
                    return new DialogLiveCommentDescriptionBinding((LinearLayout) rootView, arrowDown, description, title);
                }
            }
        }

        // For example, a root that holds arrow_down but no description leaves id at
        // R.id.description, and the NullPointerException message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
