/*
 * Binds the children of the dialog_detail_base_expend layout, a title row with three text views
 * and a close icon above a pull-to-load list with empty and loading views. inflate creates the
 * layout and hands its root to bind, which looks each child up by id and builds the binding only
 * when all nine are found. Each method, including the constructor, first checks
 * PatchRedirectCenter under class number 1081 with its own method index, and when a redirector is
 * returned it takes the call and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class DialogDetailBaseExpendBinding implements ViewBinding {
  /**
   * Set only by the constructor's local path; bind fills it by casting the bound view to
   * LinearLayout.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public CommonEmptyView emptyInclude;

  @NonNull
  public LoadingFlashView loadingInclude;

  @NonNull
  public TextView rightTitleTv;

  @NonNull
  public TextView secondTitle;

  @NonNull
  public ImpressionRecyclerView swipeTarget;

  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  @NonNull
  public ImageView titleCloseIv;

  @NonNull
  public RelativeLayout titleContainer;

  @NonNull
  public TextView titleTv;

  public DialogDetailBaseExpendBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEmptyView emptyInclude, @NonNull LoadingFlashView loadingInclude,
      @NonNull TextView rightTitleTv, @NonNull TextView secondTitle,
      @NonNull ImpressionRecyclerView swipeTarget, @NonNull SwipeToLoadLayout swipeToLoadLayout,
      @NonNull ImageView titleCloseIv, @NonNull RelativeLayout titleContainer,
      @NonNull TextView titleTv) {
    // When a redirector is returned, none of the fields below are assigned by this constructor.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1081, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, emptyInclude, loadingInclude, rightTitleTv,
          secondTitle, swipeTarget, swipeToLoadLayout, titleCloseIv, titleContainer, titleTv);
      return;
    }
    this.rootView = rootView;
    this.emptyInclude = emptyInclude;
    this.loadingInclude = loadingInclude;
    this.rightTitleTv = rightTitleTv;
    this.secondTitle = secondTitle;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.titleCloseIv = titleCloseIv;
    this.titleContainer = titleContainer;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Index 6 falls back to getRootLayout, so the value returned here depends on both index 6 and
    // index 2.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1081, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1081, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static DialogDetailBaseExpendBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1081, (short) 3);
    if (redirector != null) {
      return (DialogDetailBaseExpendBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailBaseExpendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1081, (short) 4);
    if (redirector != null) {
      return (DialogDetailBaseExpendBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The root is always inflated detached; attaching is done by hand below so the returned view
    // is the layout root even when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_detail_base_expend, parent, false);
    // A true attachToParent with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailBaseExpendBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1081, (short) 5);
    if (redirector != null) {
      return (DialogDetailBaseExpendBinding) redirector.redirect((short) 5, rootView);
    }
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Every found child is held in a local inside this block; reaching the code after it means one
    // lookup returned null and id names that child.
    missingId: {
      id = R.id.empty_include;
      // findViewById also matches rootView itself, and the cast fails with ClassCastException if
      // the found view has a different type.
      CommonEmptyView emptyInclude = (CommonEmptyView) rootView.findViewById(id);
      if (emptyInclude == null) {
        break missingId;
      }

      id = R.id.loading_include;
      LoadingFlashView loadingInclude = (LoadingFlashView) rootView.findViewById(id);
      if (loadingInclude == null) {
        break missingId;
      }

      id = R.id.right_title_tv;
      TextView rightTitleTv = (TextView) rootView.findViewById(id);
      if (rightTitleTv == null) {
        break missingId;
      }

      // Example: if empty_include, loading_include and right_title_tv are found but second_title
      // is not, the break runs with id = R.id.second_title and the five later lookups are skipped.
      id = R.id.second_title;
      TextView secondTitle = (TextView) rootView.findViewById(id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      ImpressionRecyclerView swipeTarget = (ImpressionRecyclerView) rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.swipe_to_load_layout;
      SwipeToLoadLayout swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(id);
      if (swipeToLoadLayout == null) {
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

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout happens only after every child is found, so a root of
      // another type fails here rather than earlier.
      return new DialogDetailBaseExpendBinding((LinearLayout) rootView, emptyInclude,
          loadingInclude, rightTitleTv, secondTitle, swipeTarget, swipeToLoadLayout, titleCloseIv,
          titleContainer, titleTv);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
