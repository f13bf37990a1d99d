/*
 * Binds the children of the dialog_detail_724news_expend layout to typed fields so callers reach
 * them without their own lookups. inflate builds the layout and passes its root to bind, which
 * finds each required child by id, casts it, and hands all of them to the constructor. A missing
 * child aborts with a NullPointerException naming its id. Every method first asks
 * PatchRedirectCenter for a redirector under class number 1080 and its own method index; when one
 * is returned, the call and its arguments go to redirector.redirect and the local body is skipped.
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
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class DialogDetail724newsExpendBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public CommonEmptyView emptyInclude;

  @NonNull
  public LiteImageView imgTitle;

  @NonNull
  public LoadingFlashView loadingInclude;

  @NonNull
  public ImpressionRecyclerView swipeTarget;

  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  @NonNull
  public TextView textTitle;

  @NonNull
  public ImageView titleCloseIv;

  @NonNull
  public RelativeLayout titleContainer;

  @NonNull
  public LinearLayout titleLl;

  public DialogDetail724newsExpendBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEmptyView emptyInclude, @NonNull LiteImageView imgTitle,
      @NonNull LoadingFlashView loadingInclude, @NonNull ImpressionRecyclerView swipeTarget,
      @NonNull SwipeToLoadLayout swipeToLoadLayout, @NonNull TextView textTitle,
      @NonNull ImageView titleCloseIv, @NonNull RelativeLayout titleContainer,
      @NonNull LinearLayout titleLl) {
    // Index 1 is the constructor; on the redirected path it returns before any field is assigned,
    // so these assignments happen only on the local path.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1080, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, emptyInclude, imgTitle, loadingInclude,
          swipeTarget, swipeToLoadLayout, textTitle, titleCloseIv, titleContainer, titleLl);
      return;
    }
    this.rootView = rootView;
    this.emptyInclude = emptyInclude;
    this.imgTitle = imgTitle;
    this.loadingInclude = loadingInclude;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.textTitle = textTitle;
    this.titleCloseIv = titleCloseIv;
    this.titleContainer = titleContainer;
    this.titleLl = titleLl;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot goes through getRootLayout, so when index 6 is not redirected, a redirector on index
    // 2 still decides what getRoot returns.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1080, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1080, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static DialogDetail724newsExpendBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1080, (short) 3);
    if (redirector != null) {
      return (DialogDetail724newsExpendBinding) redirector.redirect((short) 3, inflater);
    }
    // A null parent means nothing is attached and the root's layout parameters from the XML are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetail724newsExpendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1080, (short) 4);
    if (redirector != null) {
      return (DialogDetail724newsExpendBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is the view bind must search; a non-null parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.dialog_detail_724news_expend, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetail724newsExpendBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1080, (short) 5);
    if (redirector != null) {
      return (DialogDetail724newsExpendBinding) redirector.redirect((short) 5, rootView);
    }
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break leaves the block with id still holding the id whose lookup returned null; the
    // binding is built only when every lookup succeeds.
    missingId: {
      id = R.id.empty_include;
      // The cast throws ClassCastException if the view under this id has another type, a failure
      // the missing-id path does not report.
      CommonEmptyView emptyInclude = (CommonEmptyView) rootView.findViewById(id);
      if (emptyInclude == null) {
        break missingId;
      }

      id = R.id.img_title;
      LiteImageView imgTitle = (LiteImageView) rootView.findViewById(id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.loading_include;
      LoadingFlashView loadingInclude = (LoadingFlashView) rootView.findViewById(id);
      if (loadingInclude == null) {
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

      id = R.id.text_title;
      TextView textTitle = (TextView) rootView.findViewById(id);
      if (textTitle == null) {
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

      id = R.id.title_ll;
      LinearLayout titleLl = (LinearLayout) rootView.findViewById(id);
      if (titleLl == null) {
        break missingId;
      }

      return new DialogDetail724newsExpendBinding((LinearLayout) rootView, emptyInclude, imgTitle,
          loadingInclude, swipeTarget, swipeToLoadLayout, textTitle, titleCloseIv, titleContainer,
          titleLl);
    }
    // Example: with empty_include found but img_title missing, the break runs with id =
    // R.id.img_title, getResourceName gives its full name of the form package:id/img_title, and
    // the seven later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
