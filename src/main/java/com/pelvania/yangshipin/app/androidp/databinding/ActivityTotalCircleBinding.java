/*
 * Gives typed references to the views of the activity_total_circle layout. inflate builds the
 * layout and passes its root to bind. bind finds five child views by id and casts the root to
 * RelativeLayout before calling the constructor. Every method first checks PatchRedirectCenter
 * under this class's key and its own index, and hands the whole call to a redirector when one is
 * returned.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;

public final class ActivityTotalCircleBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot and getRootLayout both return it.
   */
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public ImageView circleBackBtn;

  @NonNull
  public RecyclerView circleNavBarList;

  @NonNull
  public SSViewPager circleOperationViewPager;

  @NonNull
  public RelativeLayout circleTotalRl;

  @NonNull
  public View line;

  public ActivityTotalCircleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView circleBackBtn, @NonNull RecyclerView circleNavBarList,
      @NonNull SSViewPager circleOperationViewPager, @NonNull RelativeLayout circleTotalRl,
      @NonNull View line) {
    // With a redirector present, the fields below are never assigned here and stay null unless the
    // redirector sets them.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16654, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, circleBackBtn, circleNavBarList,
          circleOperationViewPager, circleTotalRl, line);
      return;
    }
    this.rootView = rootView;
    this.circleBackBtn = circleBackBtn;
    this.circleNavBarList = circleNavBarList;
    this.circleOperationViewPager = circleOperationViewPager;
    this.circleTotalRl = circleTotalRl;
    this.line = line;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16654, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegates so the redirect check in getRootLayout still runs; the result is widened to View
    // for the ViewBinding interface.
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16654, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ActivityTotalCircleBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16654, (short) 3);
    if (redirector != null) {
      return (ActivityTotalCircleBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTotalCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16654, (short) 4);
    if (redirector != null) {
      return (ActivityTotalCircleBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false so that inflate returns the layout root itself; the manual addView
    // then attaches it. For that reason a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_total_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTotalCircleBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16654, (short) 5);
    if (redirector != null) {
      return (ActivityTotalCircleBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Each lookup writes its id first, so breaking out leaves id set to the first missing view,
    // for example circle_nav_bar_list when circle_back_btn exists but that list does not.
    missingId: {
      id = R.id.circle_back_btn;
      ImageView circleBackBtn = rootView.findViewById(id);
      if (circleBackBtn == null) {
        break missingId;
      }

      id = R.id.circle_nav_bar_list;
      RecyclerView circleNavBarList = rootView.findViewById(id);
      if (circleNavBarList == null) {
        break missingId;
      }

      id = R.id.circle_operation_view_pager;
      SSViewPager circleOperationViewPager = rootView.findViewById(id);
      if (circleOperationViewPager == null) {
        break missingId;
      }

      id = R.id.circle_total_rl;
      RelativeLayout circleTotalRl = rootView.findViewById(id);
      if (circleTotalRl == null) {
        break missingId;
      }

      // findViewById checks the view itself as well as its children, so a view with this id is
      // found even at the root.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // Only reached when all five lookups found a view. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityTotalCircleBinding((RelativeLayout) rootView, circleBackBtn,
          circleNavBarList, circleOperationViewPager, circleTotalRl, line);
    }
    // Builds the exception message from the resource name of the id saved before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
