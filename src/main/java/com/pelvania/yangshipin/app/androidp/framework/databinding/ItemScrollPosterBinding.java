/*
 * Gives code typed handles to the views of a poster item built on a LinearLayout root, including
 * two ViewStub placeholders. The inflate overloads inflate the layout and pass the root to bind.
 * bind looks up six children by id in a fixed order, casts the root partway through, and either
 * builds the binding or throws naming the first missing id. Each method first asks
 * PatchRedirectCenter for a redirector and returns its result instead when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemScrollPosterBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public LinearLayout rootView;

  @androidx.annotation.NonNull
  public TextView firstTextView;

  /**
   * The two ViewStub fields hold the stubs themselves. After a stub's inflate() the stub leaves
   * the view hierarchy, and these fields keep pointing at the detached stub, not at the inflated
   * view.
   */
  @androidx.annotation.NonNull
  public ViewStub liveBookContainer;

  @androidx.annotation.NonNull
  public ViewStub liveBookContainerRound;

  @androidx.annotation.NonNull
  public FrameLayout posterContainer;

  /**
   * When built by bind, this is the root cast to LinearLayout, the same object as rootView.
   */
  @androidx.annotation.NonNull
  public LinearLayout scrollPosterLayout;

  @androidx.annotation.NonNull
  public MarkLabelView scrollPosterMarklabel;

  @androidx.annotation.NonNull
  public LiteImageView scrollPosterView;

  public ItemScrollPosterBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView firstTextView,
      @androidx.annotation.NonNull ViewStub liveBookContainer,
      @androidx.annotation.NonNull ViewStub liveBookContainerRound,
      @androidx.annotation.NonNull FrameLayout posterContainer,
      @androidx.annotation.NonNull LinearLayout scrollPosterLayout,
      @androidx.annotation.NonNull MarkLabelView scrollPosterMarklabel,
      @androidx.annotation.NonNull LiteImageView scrollPosterView) {
    // A loaded hotfix patch takes over the call when present.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1411, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, firstTextView, liveBookContainer, liveBookContainerRound,
          posterContainer, scrollPosterLayout, scrollPosterMarklabel, scrollPosterView);
      // A redirected call ends here, and this body sets none of the eight fields.
      return;
    }
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.liveBookContainer = liveBookContainer;
    this.liveBookContainerRound = liveBookContainerRound;
    this.posterContainer = posterContainer;
    this.scrollPosterLayout = scrollPosterLayout;
    this.scrollPosterMarklabel = scrollPosterMarklabel;
    this.scrollPosterView = scrollPosterView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1411, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns the same object as getRootView, typed as View for ViewBinding.
    return getRootView();
  }

  @androidx.annotation.NonNull
  public LinearLayout getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1411, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemScrollPosterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1411, (short) 3);
    if (redirector != null) {
      return (ItemScrollPosterBinding) redirector.redirect((short) 3, inflater);
    }
    // Passes a null parent and false, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemScrollPosterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1411, (short) 4);
    if (redirector != null) {
      return (ItemScrollPosterBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The inflater never attaches. addView below does so only when asked, and a null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_scroll_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemScrollPosterBinding bind(@androidx.annotation.NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1411, (short) 5);
    if (redirector != null) {
      return (ItemScrollPosterBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Every failed lookup breaks to the shared throw with id still set to that lookup's id.
    missingId: {
      id = R.id.first_text_view;
      TextView firstTextView = rootView.findViewById(id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.live_book_container;
      ViewStub liveBookContainer = rootView.findViewById(id);
      if (liveBookContainer == null) {
        break missingId;
      }

      id = R.id.live_book_container_round;
      ViewStub liveBookContainerRound = rootView.findViewById(id);
      if (liveBookContainerRound == null) {
        break missingId;
      }

      id = R.id.poster_container;
      FrameLayout posterContainer = rootView.findViewById(id);
      if (posterContainer == null) {
        break missingId;
      }

      // The root is cast only after four lookups. With a non-LinearLayout root, a missing earlier
      // id is reported by NullPointerException before this cast could throw ClassCastException.
      LinearLayout scrollPosterLayout = (LinearLayout) rootView;

      id = R.id.scroll_poster_marklabel;
      // The last two lookups follow the cast, and their order decides which id is named when both
      // are absent.
      MarkLabelView scrollPosterMarklabel = rootView.findViewById(id);
      if (scrollPosterMarklabel == null) {
        break missingId;
      }

      id = R.id.scroll_poster_view;
      LiteImageView scrollPosterView = rootView.findViewById(id);
      if (scrollPosterView == null) {
        break missingId;
      }

      // The cast root fills both rootView and scrollPosterLayout.
      return new ItemScrollPosterBinding((LinearLayout) rootView, firstTextView, liveBookContainer,
          liveBookContainerRound, posterContainer, scrollPosterLayout, scrollPosterMarklabel,
          scrollPosterView);
    }
    // Example: if poster_container is missing, the first three lookups pass, id is
    // R.id.poster_container at the break, and the message ends with its
    // package:id/poster_container name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
