/*
 * Wraps an inflated item_live_book_pop layout, whose LinearLayout root also serves as its
 * container, plus four text views and a MarkLabelView. The inflate overloads lead into bind. bind
 * resolves each child by ID and builds the binding, or throws naming the first absent ID. The
 * constructor and every method first ask PatchRedirectCenter for a redirector; when one is
 * returned, the call goes to it and the rest of the body is skipped.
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

public final class ItemLiveBookPopBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * When built by bind, this refers to the same LinearLayout as rootView.
   */
  @NonNull
  public LinearLayout container;

  @NonNull
  public TextView livePopContent;

  @NonNull
  public TextView livePopStatus;

  @NonNull
  public TextView livePopTime;

  @NonNull
  public TextView livePopTitle;

  @NonNull
  public MarkLabelView posterMarklabel;

  /**
   * Assigns fields without validation. bind guarantees non-null arguments on its own path.
   */
  public ItemLiveBookPopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView livePopContent, @NonNull TextView livePopStatus, @NonNull TextView livePopTime,
      @NonNull TextView livePopTitle, @NonNull MarkLabelView posterMarklabel) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1301, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, livePopContent, livePopStatus, livePopTime, livePopTitle, posterMarklabel);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.livePopContent = livePopContent;
    this.livePopStatus = livePopStatus;
    this.livePopTime = livePopTime;
    this.livePopTitle = livePopTitle;
    this.posterMarklabel = posterMarklabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1301, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegates rather than reading rootView directly, so a redirector on getRoot_2 also applies
    // here.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1301, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemLiveBookPopBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1301, (short) 3);
    if (redirector != null) {
      return (ItemLiveBookPopBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveBookPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1301, (short) 4);
    if (redirector != null) {
      return (ItemLiveBookPopBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Always inflates detached, then attaches by hand if requested. A null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.item_live_book_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveBookPopBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1301, (short) 5);
    if (redirector != null) {
      return (ItemLiveBookPopBinding) redirector.redirect((short) 5, rootView);
    }
    // The root view doubles as the container.
    LinearLayout container = (LinearLayout) rootView;

    // Holds the ID of the lookup in progress, so that the throw can name it after a break.
    int id;
    // Children are checked in the order content, status, time, title, marklabel. For example, if
    // live_pop_time is absent, id is R.id.live_pop_time when the block breaks, and the later two
    // are never checked.
    missingId: {
      id = R.id.live_pop_content;
      // A view found under this ID that is not a TextView throws ClassCastException on assignment.
      TextView livePopContent = rootView.findViewById(id);
      if (livePopContent == null) {
        break missingId;
      }

      id = R.id.live_pop_status;
      TextView livePopStatus = rootView.findViewById(id);
      if (livePopStatus == null) {
        break missingId;
      }

      id = R.id.live_pop_time;
      TextView livePopTime = rootView.findViewById(id);
      if (livePopTime == null) {
        break missingId;
      }

      id = R.id.live_pop_title;
      TextView livePopTitle = rootView.findViewById(id);
      if (livePopTitle == null) {
        break missingId;
      }

      id = R.id.poster_marklabel;
      // poster_marklabel must be a MarkLabelView; any other view class under this ID fails the
      // assignment cast.
      MarkLabelView posterMarklabel = rootView.findViewById(id);
      if (posterMarklabel == null) {
        break missingId;
      }

      // container is passed twice, filling both rootView and container with the root.
      return new ItemLiveBookPopBinding(container, container, livePopContent,
          livePopStatus, livePopTime, livePopTitle, posterMarklabel);
    }
    // Only a break from the block above reaches here. It reports a single missing ID even if
    // several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
