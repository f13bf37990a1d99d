/*
 * Binds the item_loop_board_happening layout: a LinearLayout root plus six child views found by
 * id, namely a mask image, two text views, a container, a view pager and a page indicator layout.
 * The one-argument inflate delegates to the three-argument inflate. That method inflates the
 * layout, attaches it to the parent if asked, and passes the root to bind. bind resolves every
 * child and builds the instance. Each method first checks PatchRedirectCenter under key 1318+1
 * (that is, 1319) with its own short index, and a returned redirector takes over the call
 * completely. getRoot reaches the stored root through getRoot_2.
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
import com.tencent.videolite.android.business.framework.ui.ImpressionLoopViewPager;

public final class ItemLoopBoardHappeningBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public ImageView bannerMaskTop;

  @NonNull
  public TextView boardRightIndicator;

  @NonNull
  public FrameLayout container;

  @NonNull
  public ImpressionLoopViewPager coverViewPager;

  @NonNull
  public RelativeLayout happeningPageViewIndicator;

  @NonNull
  public TextView titleTv;

  public ItemLoopBoardHappeningBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bannerMaskTop, @NonNull TextView boardRightIndicator,
      @NonNull FrameLayout container, @NonNull ImpressionLoopViewPager coverViewPager,
      @NonNull RelativeLayout happeningPageViewIndicator, @NonNull TextView titleTv) {
    // A redirected constructor returns before any assignment, so all seven fields are left null
    // unless the redirector fills them.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1319, (short)1);
    if (redirector != null) {
      redirector.redirect((short)1, this, rootView, bannerMaskTop, boardRightIndicator, container,
          coverViewPager, happeningPageViewIndicator, titleTv);
      return;
    }
    this.rootView = rootView;
    this.bannerMaskTop = bannerMaskTop;
    this.boardRightIndicator = boardRightIndicator;
    this.container = container;
    this.coverViewPager = coverViewPager;
    this.happeningPageViewIndicator = happeningPageViewIndicator;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ItemLoopBoardHappeningBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1319, (short)3);
    if (redirector != null) {
      return (ItemLoopBoardHappeningBinding)redirector.redirect((short)3, inflater);
    }
    // Delegates with a null parent and attachToParent false, so the layout root gets no layout
    // params from a parent and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoopBoardHappeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1319, (short)4);
    if (redirector != null) {
      return (ItemLoopBoardHappeningBinding)redirector.redirect((short)4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflation always uses attachToRoot false, so the returned view is the layout root itself.
    // addView then attaches it by hand when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_loop_board_happening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoopBoardHappeningBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1319, (short)5);
    if (redirector != null) {
      return (ItemLoopBoardHappeningBinding)redirector.redirect((short)5, rootView);
    }
    int id;
    // The six lookups run in a fixed order, and each failure jumps past the return with id set to
    // the id that failed. The error therefore reports only the first missing view. For example, if
    // both container and title_tv are absent, only R.id.container is named, because it is checked
    // third and title_tv sixth.
    missingId: {
      id = R.id.banner_mask_top;
      ImageView bannerMaskTop = rootView.findViewById(id);
      if (bannerMaskTop == null) {
        break missingId;
      }

      id = R.id.board_right_indicator;
      TextView boardRightIndicator = rootView.findViewById(id);
      if (boardRightIndicator == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cover_view_pager;
      ImpressionLoopViewPager coverViewPager = rootView.findViewById(id);
      if (coverViewPager == null) {
        break missingId;
      }

      id = R.id.happening_page_view_indicator;
      RelativeLayout happeningPageViewIndicator = rootView.findViewById(id);
      if (happeningPageViewIndicator == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed. A root of another
      // type therefore passes every lookup and then fails here with ClassCastException.
      return new ItemLoopBoardHappeningBinding((LinearLayout) rootView, bannerMaskTop,
          boardRightIndicator, container, coverViewPager, happeningPageViewIndicator, titleTv);
    }
    // getResourceName turns the numeric id into its full resource name, so the
    // NullPointerException message is readable. It would itself throw if the id had no resource
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1319, (short)2);
    if (redirector != null) {
      return (LinearLayout)redirector.redirect((short)2, this);
    }
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1319, (short)6);
    if (redirector != null) {
      return (View)redirector.redirect((short)6, this);
    }
    // Returns the same object as getRoot_2, widened to View. A redirector on index 2 also affects
    // this method when index 6 is not redirected.
    return getRoot_2();
  }
}
