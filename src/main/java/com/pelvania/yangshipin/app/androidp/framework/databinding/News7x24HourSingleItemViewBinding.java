/*
 * Binds the news7x24_hour_single_item_view layout to typed fields for a ConstraintLayout root
 * holding a tag LiteImageView, placeholder, time and title TextViews, and a leading View. Callers
 * either use inflate, which inflates detached, optionally attaches and then binds, or call bind
 * directly on an existing root. bind looks up the five children in order, stops at the first
 * missing one and throws NullPointerException naming it; otherwise it passes them to the
 * constructor. Every method first asks PatchRedirectCenter.getRedirector for key 1642 with its own
 * index and delegates the call when a redirector is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class News7x24HourSingleItemViewBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public LiteImageView livTag;

  @NonNull
  public TextView tvPlaceholder;

  @NonNull
  public TextView tvTime;

  @NonNull
  public TextView tvTitle;

  @NonNull
  public View vLeftStart;

  public News7x24HourSingleItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiteImageView livTag, @NonNull TextView tvPlaceholder, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View vLeftStart) {
    // Fields stay unassigned here when the redirector takes the call.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1642, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, livTag, tvPlaceholder, tvTime, tvTitle,
          vLeftStart);
      return;
    }
    this.rootView = rootView;
    this.livTag = livTag;
    this.tvPlaceholder = tvPlaceholder;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vLeftStart = vLeftStart;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1642, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegates to getRoot_2, so both accessors hand back the single stored rootView.
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1642, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static News7x24HourSingleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1642, (short) 3);
    if (redirector != null) {
      return (News7x24HourSingleItemViewBinding) redirector.redirect((short) 3, inflater);
    }
    // No parent is given, so the inflated root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static News7x24HourSingleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1642, (short) 4);
    if (redirector != null) {
      return (News7x24HourSingleItemViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot stays false so the view passed to bind is the layout root; with true, inflate
    // would return the parent instead.
    View root = inflater.inflate(R.layout.news7x24_hour_single_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static News7x24HourSingleItemViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1642, (short) 5);
    if (redirector != null) {
      return (News7x24HourSingleItemViewBinding) redirector.redirect((short) 5, rootView);
    }
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    missingId: {
      // The order of lookups decides which id is reported. If both tv_time and tv_title were
      // absent, the break happens at tv_time, so only its name appears in the message.
      id = R.id.liv_tag;
      LiteImageView livTag = rootView.findViewById(id);
      if (livTag == null) {
        break missingId;
      }

      id = R.id.tv_placeholder;
      TextView tvPlaceholder = rootView.findViewById(id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_left_start;
      View vLeftStart = rootView.findViewById(id);
      if (vLeftStart == null) {
        break missingId;
      }

      // The root is cast only after all five children are found. A root that is not a
      // ConstraintLayout then fails with ClassCastException instead of the missing-view message.
      return new News7x24HourSingleItemViewBinding((ConstraintLayout) rootView, livTag,
          tvPlaceholder, tvTime, tvTitle, vLeftStart);
    }
    // getResourceName expands the last recorded id into a full resource name for the message, for
    // example <package>:id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
