/*
 * Holds typed references to the views of the fragment_circle_tab layout so callers can use them
 * without repeated lookups. Either inflate overload creates the view tree, adds it to a parent
 * only on request, and hands the root to bind. bind looks up each required child by ID and throws
 * a NullPointerException naming the first one it cannot find; otherwise it builds the instance,
 * whose public fields are then read directly. Every method first asks PatchRedirectCenter for a
 * redirector keyed by this class's number and a per-method index, and when one is returned the
 * call is forwarded to it and the body below is skipped.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.ui.view.MessageView;

/**
 * A class that implements the ViewBinding pattern for the fragment_circle_tab layout file.
 */
public final class FragmentCircleTabBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed LinearLayout because bind casts the view it receives to
   * that class; a root of any other class fails there with ClassCastException.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public View divider;

  @NonNull
  public LinearLayout emptyView;

  @NonNull
  public SSViewPager feedViewPager;

  @NonNull
  public ImageView image;

  @NonNull
  public RecyclerView indicatorRecyclerView;

  @NonNull
  public LinearLayout llMsg;

  @NonNull
  public MessageView messageView;

  @NonNull
  public ImageView searchIcon;

  @NonNull
  public TextView textTip;

  @NonNull
  public ConstraintLayout topView;

  public FragmentCircleTabBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout emptyView, @NonNull SSViewPager feedViewPager, @NonNull ImageView image,
      @NonNull RecyclerView indicatorRecyclerView, @NonNull LinearLayout llMsg,
      @NonNull MessageView messageView, @NonNull ImageView searchIcon, @NonNull TextView textTip,
      @NonNull ConstraintLayout topView) {
    // Method index 1 marks the constructor; when a redirector handles it, the body returns early
    // and every field below is left null.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16599, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, divider, emptyView, feedViewPager, image,
          indicatorRecyclerView, llMsg, messageView, searchIcon, textTip, topView);
      return;
    }
    // Fields are assigned exactly as passed, without null checks, so the non-null guarantee comes
    // from bind and not from this constructor.
    this.rootView = rootView;
    this.divider = divider;
    this.emptyView = emptyView;
    this.feedViewPager = feedViewPager;
    this.image = image;
    this.indicatorRecyclerView = indicatorRecyclerView;
    this.llMsg = llMsg;
    this.messageView = messageView;
    this.searchIcon = searchIcon;
    this.textTip = textTip;
    this.topView = topView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Delegates to getRootLayout, so both return the same root object; this one is widened to View
    // to meet the ViewBinding contract.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16599, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16599, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static FragmentCircleTabBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16599, (short) 3);
    if (redirector != null) {
      return (FragmentCircleTabBinding) redirector.redirect((short) 3, inflater);
    }
    // Passing a null parent and false means no parent layout params are generated for the root,
    // and attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16599, (short) 4);
    if (redirector != null) {
      return (FragmentCircleTabBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is always false here, so inflate returns the layout's own root and not the
    // parent; the explicit addView below attaches it only when asked. If attachToParent is true
    // while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_circle_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleTabBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16599, (short) 5);
    if (redirector != null) {
      return (FragmentCircleTabBinding) redirector.redirect((short) 5, rootView);
    }
    // Declared outside the labeled block so that, after a break, it still holds the resource ID of
    // the lookup that failed.
    int id;
    // Lookups run in a fixed order and the first null breaks out, so only the first absent view is
    // named; with both divider and text_tip absent, the message reports divider.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.feed_view_pager;
      SSViewPager feedViewPager = rootView.findViewById(id);
      if (feedViewPager == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.indicator_recycler_view;
      RecyclerView indicatorRecyclerView = rootView.findViewById(id);
      if (indicatorRecyclerView == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      LinearLayout llMsg = rootView.findViewById(id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.message_view;
      MessageView messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.text_tip;
      TextView textTip = rootView.findViewById(id);
      if (textTip == null) {
        break missingId;
      }

      id = R.id.top_view;
      ConstraintLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // Reached only after all ten child lookups have succeeded.
      return new FragmentCircleTabBinding((LinearLayout) rootView, divider, emptyView,
          feedViewPager, image, indicatorRecyclerView, llMsg, messageView, searchIcon, textTip,
          topView);
    }
    // getResourceName converts the integer ID into its package:type/entry name so the exception
    // message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
