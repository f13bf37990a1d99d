/*
 * Binds the item_at_this_moment layout: a LinearLayout root that also serves as
 * scrollPosterLayout, holding a poster image and mark label, card status icon and text, day and
 * time text, left and right line views, several nested layouts and a ViewStub for a round
 * live-book container. inflate builds the tree, and bind resolves fourteen children by id in a
 * fixed order, stopping at the first missing one and reporting it by resource name. The
 * constructor and every method first consult PatchRedirectCenter under 1172 and, if a redirector
 * is returned, pass the call and its arguments to it.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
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

public final class ItemAtThisMomentBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LinearLayout cardStatusLayout;

  @NonNull
  public TextView firstTextView;

  @NonNull
  public LiteImageView ivCardStatus;

  /**
   * A ViewStub removes itself from its parent when it is inflated. After that, this field refers
   * to a detached stub, not to the inflated content.
   */
  @NonNull
  public ViewStub liveBookContainerRound;

  @NonNull
  public FrameLayout posterContainer;

  @NonNull
  public LinearLayout scrollPosterLayout;

  @NonNull
  public MarkLabelView scrollPosterMarklabel;

  @NonNull
  public LiteImageView scrollPosterView;

  @NonNull
  public LinearLayout statusLayout;

  @NonNull
  public LinearLayout timeLayout;

  @NonNull
  public TextView tvCardStatus;

  @NonNull
  public TextView tvDay;

  @NonNull
  public TextView tvTime;

  @NonNull
  public View viewLeftLine;

  @NonNull
  public View viewRightLine;

  public ItemAtThisMomentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardStatusLayout, @NonNull TextView firstTextView,
      @NonNull LiteImageView ivCardStatus, @NonNull ViewStub liveBookContainerRound,
      @NonNull FrameLayout posterContainer, @NonNull LinearLayout scrollPosterLayout,
      @NonNull MarkLabelView scrollPosterMarklabel, @NonNull LiteImageView scrollPosterView,
      @NonNull LinearLayout statusLayout, @NonNull LinearLayout timeLayout,
      @NonNull TextView tvCardStatus, @NonNull TextView tvDay, @NonNull TextView tvTime,
      @NonNull View viewLeftLine, @NonNull View viewRightLine) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1172, (short) 1);
    if (redirector != null) {
        // The redirector receives this and all sixteen constructor arguments in declaration order.
        // The field assignments below run only on the unredirected path.
        redirector.redirect((short) 1, this, rootView, cardStatusLayout, firstTextView, ivCardStatus, liveBookContainerRound, posterContainer, scrollPosterLayout, scrollPosterMarklabel, scrollPosterView, statusLayout, timeLayout, tvCardStatus, tvDay, tvTime, viewLeftLine, viewRightLine);
        return;
    }

    this.rootView = rootView;
    this.cardStatusLayout = cardStatusLayout;
    this.firstTextView = firstTextView;
    this.ivCardStatus = ivCardStatus;
    this.liveBookContainerRound = liveBookContainerRound;
    this.posterContainer = posterContainer;
    this.scrollPosterLayout = scrollPosterLayout;
    this.scrollPosterMarklabel = scrollPosterMarklabel;
    this.scrollPosterView = scrollPosterView;
    this.statusLayout = statusLayout;
    this.timeLayout = timeLayout;
    this.tvCardStatus = tvCardStatus;
    this.tvDay = tvDay;
    this.tvTime = tvTime;
    this.viewLeftLine = viewLeftLine;
    this.viewRightLine = viewRightLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1172, (short) 2);
    if (redirector != null) {
        return (LinearLayout) redirector.redirect((short) 2, this);
    }

    return rootView;
  }

  @NonNull
  public static ItemAtThisMomentBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1172, (short) 3);
    if (redirector != null) {
        return (ItemAtThisMomentBinding) redirector.redirect((short) 3, inflater);
    }

    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAtThisMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1172, (short) 4);
    if (redirector != null) {
        return (ItemAtThisMomentBinding) redirector.redirect((short) 4, inflater, parent, Boolean.valueOf(attachToParent));
    }

    // The inflater does not attach the view, so bind always receives the layout's own LinearLayout
    // root. Attachment, when asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_at_this_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAtThisMomentBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1172, (short) 5);
    if (redirector != null) {
        return (ItemAtThisMomentBinding) redirector.redirect((short) 5, rootView);
    }

    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, and each one first stores its id, so the id left in place at a
      // break names the first absent view. For example, a tree missing only tv_day passes the ten
      // earlier checks and exits with id set to R.id.tv_day.
      id = R.id.card_status_layout;
      LinearLayout cardStatusLayout = rootView.findViewById(id);
      if (cardStatusLayout == null) {
        break missingId;
      }

      id = R.id.first_text_view;
      TextView firstTextView = rootView.findViewById(id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.iv_card_status;
      LiteImageView ivCardStatus = rootView.findViewById(id);
      if (ivCardStatus == null) {
        break missingId;
      }

      id = R.id.live_book_container_round;
      // findViewById is generic, so the cast happens at this assignment. A view of another class
      // under live_book_container_round throws ClassCastException instead of reaching the
      // missing-view path.
      ViewStub liveBookContainerRound = rootView.findViewById(id);
      if (liveBookContainerRound == null) {
        break missingId;
      }

      id = R.id.poster_container;
      FrameLayout posterContainer = rootView.findViewById(id);
      if (posterContainer == null) {
        break missingId;
      }

      // scrollPosterLayout is not looked up but taken as the root cast to LinearLayout. It and
      // rootView are therefore the same object, and a root of another type throws
      // ClassCastException here, partway through the lookups.
      LinearLayout scrollPosterLayout = (LinearLayout) rootView;

      id = R.id.scroll_poster_marklabel;
      MarkLabelView scrollPosterMarklabel = rootView.findViewById(id);
      if (scrollPosterMarklabel == null) {
        break missingId;
      }

      id = R.id.scroll_poster_view;
      LiteImageView scrollPosterView = rootView.findViewById(id);
      if (scrollPosterView == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tv_card_status;
      TextView tvCardStatus = rootView.findViewById(id);
      if (tvCardStatus == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_left_line;
      View viewLeftLine = rootView.findViewById(id);
      if (viewLeftLine == null) {
        break missingId;
      }

      id = R.id.view_right_line;
      View viewRightLine = rootView.findViewById(id);
      if (viewRightLine == null) {
        break missingId;
      }

      // All fourteen lookups have succeeded by this point. The root reaches the constructor twice,
      // once as rootView and once as scrollPosterLayout.
      return new ItemAtThisMomentBinding((LinearLayout) rootView, cardStatusLayout, firstTextView,
          ivCardStatus, liveBookContainerRound, posterContainer, scrollPosterLayout,
          scrollPosterMarklabel, scrollPosterView, statusLayout, timeLayout, tvCardStatus, tvDay,
          tvTime, viewLeftLine, viewRightLine);
    }
    // This point is reached only through a break. getResourceName resolves the stored id to a
    // package:id/name string, which the NullPointerException message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
