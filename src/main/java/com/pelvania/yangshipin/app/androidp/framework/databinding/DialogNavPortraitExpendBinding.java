/*
 * Binds the root and six child views of the dialog_nav_portrait_expend layout: a RecyclerView, a
 * NoScrollViewPager, a close ImageView, a RelativeLayout container, a TextView and a plain View.
 * Callers get an instance from inflate, which creates the layout and binds its root, or from bind
 * on a view they already hold. bind confirms that every child exists before constructing, so a
 * binding built this way has every field set. All five methods consult PatchRedirectCenter under
 * key 1090 first and defer to any redirector it returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.NoScrollViewPager;

public final class DialogNavPortraitExpendBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public RecyclerView rcvNavPortraitTitle;

  @NonNull
  public NoScrollViewPager sspNavPortraitDetail;

  @NonNull
  public ImageView titleCloseIv;

  @NonNull
  public RelativeLayout titleContainer;

  @NonNull
  public TextView titleTv;

  /**
   * Typed as a plain View, so bind accepts any view class found under v_top, and a caller needing
   * a subclass must cast it.
   */
  @NonNull
  public View vTop;

  public DialogNavPortraitExpendBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvNavPortraitTitle, @NonNull NoScrollViewPager sspNavPortraitDetail,
      @NonNull ImageView titleCloseIv, @NonNull RelativeLayout titleContainer,
      @NonNull TextView titleTv, @NonNull View vTop) {
    // Under index 1 a redirector takes over construction, and the seven field assignments below
    // are skipped.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1090, (short) 1);
    if (redirector != null) {
        redirector.redirect((short) 1, this, rootView, rcvNavPortraitTitle, sspNavPortraitDetail, titleCloseIv,
            titleContainer, titleTv, vTop);
        return;
    }
    this.rootView = rootView;
    this.rcvNavPortraitTitle = rcvNavPortraitTitle;
    this.sspNavPortraitDetail = sspNavPortraitDetail;
    this.titleCloseIv = titleCloseIv;
    this.titleContainer = titleContainer;
    this.titleTv = titleTv;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1090, (short) 2);
    if (redirector != null) {
        return (LinearLayout)redirector.redirect((short) 2, (Object)this);
    } else {
        return this.rootView;
    }
  }

  /**
   * Delegates with a null parent and no attachment, so the root comes back detached.
   */
  @NonNull
  public static DialogNavPortraitExpendBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1090, (short) 3);
    if (redirector != null) {
        return (DialogNavPortraitExpendBinding)redirector.redirect((short) 3, (Object)inflater);
    } else {
        return inflate(inflater, null, false);
    }
  }

  @NonNull
  public static DialogNavPortraitExpendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1090, (short) 4);
    if (redirector != null) {
        return (DialogNavPortraitExpendBinding)redirector.redirect((short) 4, (Object)inflater, (Object)parent, (Object)attachToParent);
    } else {
        // attachToRoot is always false here and attaching is done separately below, so bind always
        // receives the inflated layout root and never the parent.
        View root = inflater.inflate(R.layout.dialog_nav_portrait_expend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
  }

  /**
   * Finds rcv_nav_portrait_title, ssp_nav_portrait_detail, title_close_iv, title_container,
   * title_tv and v_top in that order. Because the lookups are nested, each one runs only if every
   * earlier one succeeded.
   */
  @NonNull
  public static DialogNavPortraitExpendBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1090, (short) 5);
    if (redirector != null) {
        return (DialogNavPortraitExpendBinding)redirector.redirect((short) 5, (Object)rootView);
    } else {
        int id = R.id.rcv_nav_portrait_title;
        RecyclerView rcvNavPortraitTitle = rootView.findViewById(id);
        if (rcvNavPortraitTitle != null) {
            id = R.id.ssp_nav_portrait_detail;
            NoScrollViewPager sspNavPortraitDetail = rootView.findViewById(id);
            if (sspNavPortraitDetail != null) {
                id = R.id.title_close_iv;
                ImageView titleCloseIv = rootView.findViewById(id);
                if (titleCloseIv != null) {
                    id = R.id.title_container;
                    RelativeLayout titleContainer = rootView.findViewById(id);
                    if (titleContainer != null) {
                        id = R.id.title_tv;
                        TextView titleTv = rootView.findViewById(id);
                        if (titleTv != null) {
                            id = R.id.v_top;
                            View vTop = rootView.findViewById(id);
                            if (vTop != null) {
                                // Reached only when all six children are found. The root cast
                                // requires rootView to be a LinearLayout.
                                return new DialogNavPortraitExpendBinding((LinearLayout) rootView, rcvNavPortraitTitle, sspNavPortraitDetail, titleCloseIv, titleContainer, titleTv, vTop);
                            }
                        }
                    }
                }
            }
        }

        // id holds the first ID whose lookup returned null. For example, if title_container is
        // missing after the first three succeed, the thrown message names title_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
