/*
 * Binds the children of the dialog_detail_top_tab_left_pic_list layout: a title row with two text
 * views and a close icon, an indicator list, and a FrameLayout container. inflate creates the
 * layout and hands its root to bind, which looks up all six children by id and only then
 * constructs the binding. A missing child ends bind with a NullPointerException naming its id.
 * Each method first asks PatchRedirectCenter under class number 1083 with its own method index,
 * and a returned redirector takes the call in place of the local body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;

public final class DialogDetailTopTabLeftPicListBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public ImpressionRecyclerView indicatorRecyclerView;

  /**
   * Looked up and held like the other children; bind requires it to exist but does not touch its
   * contents.
   */
  @NonNull
  public FrameLayout recyclerViewContainer;

  @NonNull
  public TextView secondTitle;

  @NonNull
  public ImageView titleCloseIv;

  @NonNull
  public RelativeLayout titleContainer;

  @NonNull
  public TextView titleTv;

  public DialogDetailTopTabLeftPicListBinding(@NonNull LinearLayout rootView,
      @NonNull ImpressionRecyclerView indicatorRecyclerView,
      @NonNull FrameLayout recyclerViewContainer, @NonNull TextView secondTitle,
      @NonNull ImageView titleCloseIv, @NonNull RelativeLayout titleContainer,
      @NonNull TextView titleTv) {
    // When redirected, the constructor returns before assigning any field.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1083, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, indicatorRecyclerView, recyclerViewContainer,
          secondTitle, titleCloseIv, titleContainer, titleTv);
      return;
    }
    this.rootView = rootView;
    this.indicatorRecyclerView = indicatorRecyclerView;
    this.recyclerViewContainer = recyclerViewContainer;
    this.secondTitle = secondTitle;
    this.titleCloseIv = titleCloseIv;
    this.titleContainer = titleContainer;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1083, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Index 6 falls back to getRootLayout, so a redirector on index 2 can still change the root
    // returned here.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1083, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static DialogDetailTopTabLeftPicListBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1083, (short) 3);
    if (redirector != null) {
      return (DialogDetailTopTabLeftPicListBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailTopTabLeftPicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1083, (short) 4);
    if (redirector != null) {
      return (DialogDetailTopTabLeftPicListBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflated with attachToRoot false so inflate returns this layout's root, not the parent; a
    // non-null parent still provides the layout parameters.
    View root = inflater.inflate(R.layout.dialog_detail_top_tab_left_pic_list, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailTopTabLeftPicListBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1083, (short) 5);
    if (redirector != null) {
      return (DialogDetailTopTabLeftPicListBinding) redirector.redirect((short) 5, rootView);
    }
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The block exits by break on the first null lookup with id still set to that child's id;
    // success returns from inside the block.
    missingId: {
      id = R.id.indicator_recycler_view;
      // The cast throws ClassCastException if the view with this id is not an
      // ImpressionRecyclerView.
      ImpressionRecyclerView indicatorRecyclerView =
          (ImpressionRecyclerView) rootView.findViewById(id);
      if (indicatorRecyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_container;
      FrameLayout recyclerViewContainer = (FrameLayout) rootView.findViewById(id);
      if (recyclerViewContainer == null) {
        break missingId;
      }

      id = R.id.second_title;
      TextView secondTitle = (TextView) rootView.findViewById(id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.title_close_iv;
      ImageView titleCloseIv = (ImageView) rootView.findViewById(id);
      if (titleCloseIv == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = (RelativeLayout) rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      // Example: if the five earlier children are found but title_tv is not, the break runs with
      // id = R.id.title_tv and the message carries its full resource name.
      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all six children are found.
      return new DialogDetailTopTabLeftPicListBinding((LinearLayout) rootView,
          indicatorRecyclerView, recyclerViewContainer, secondTitle, titleCloseIv, titleContainer,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
