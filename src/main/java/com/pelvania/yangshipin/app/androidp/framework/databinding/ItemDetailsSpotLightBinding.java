/*
 * Holds typed references to the views of the item_details_spot_light layout: two text lines, a
 * MarkLabelView and a LiteImageView poster under a LinearLayout root. inflate creates the layout
 * and passes its root to bind. bind finds the four children by id and hands them to the
 * constructor, and callers can also call bind directly on an existing view. Each method first
 * checks PatchRedirectCenter for a redirector under this class's number and the method's index; if
 * one exists, the call goes to it and the body below is skipped.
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
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemDetailsSpotLightBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, because bind fills both from the root
   * view.
   */
  @NonNull
  public LinearLayout container;

  @NonNull
  public TextView firstLineTextView;

  @NonNull
  public MarkLabelView posterMarklabel;

  @NonNull
  public LiteImageView posterView;

  @NonNull
  public TextView secondLineTextView;

  public ItemDetailsSpotLightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView firstLineTextView,
      @NonNull MarkLabelView posterMarklabel, @NonNull LiteImageView posterView,
      @NonNull TextView secondLineTextView) {
    // Index 1 marks the constructor. If the call is redirected, the early return leaves every
    // field unset unless the redirector assigns it through this.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1232, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, firstLineTextView, posterMarklabel,
          posterView, secondLineTextView);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.firstLineTextView = firstLineTextView;
    this.posterMarklabel = posterMarklabel;
    this.posterView = posterView;
    this.secondLineTextView = secondLineTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1232, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegates to getRootLayout, so redirecting index 2 also changes getRoot unless index 6 has
    // its own redirector.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1232, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemDetailsSpotLightBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1232, (short) 3);
    if (redirector != null) {
      return (ItemDetailsSpotLightBinding) redirector.redirect((short) 3, inflater);
    }
    // No parent is given, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailsSpotLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1232, (short) 4);
    if (redirector != null) {
      return (ItemDetailsSpotLightBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing parent with attachToRoot false lets a non-null parent supply layout params while
    // leaving the attaching to addView below.
    View root = inflater.inflate(R.layout.item_details_spot_light, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException. Because the view is added before bind, it remains in parent even if
      // bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailsSpotLightBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1232, (short) 5);
    if (redirector != null) {
      return (ItemDetailsSpotLightBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // The cast of rootView to container runs before any lookup, so a root that is not a
    // LinearLayout fails with ClassCastException before any missing child is checked. After that,
    // each check stores its id before looking up the view, so a break leaves id naming the first
    // missing view.
    missingId: {
      // The root view itself serves as the container.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.first_line_text_view;
      TextView firstLineTextView = rootView.findViewById(id);
      if (firstLineTextView == null) {
        break missingId;
      }

      id = R.id.poster_marklabel;
      // The assignment casts the view found by findViewById, so a view with this id of another
      // class raises ClassCastException rather than the missing-view error.
      MarkLabelView posterMarklabel = rootView.findViewById(id);
      if (posterMarklabel == null) {
        break missingId;
      }

      id = R.id.poster_view;
      LiteImageView posterView = rootView.findViewById(id);
      if (posterView == null) {
        break missingId;
      }

      id = R.id.second_line_text_view;
      TextView secondLineTextView = rootView.findViewById(id);
      if (secondLineTextView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; rootView and container are passed as the same
      // object.
      return new ItemDetailsSpotLightBinding((LinearLayout) rootView, container, firstLineTextView,
          posterMarklabel, posterView, secondLineTextView);
    }
    // The id from the failed lookup is turned into its resource name for the message, and
    // getResourceName throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
