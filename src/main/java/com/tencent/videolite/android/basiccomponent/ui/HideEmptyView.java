/*
 * Provides an empty-state view that inflates R.layout.common_empty_view and does nothing else on
 * its own. Every method first asks PatchRedirectCenter for a redirector under the pair (10041, n),
 * and if one is returned, hands it the call and its arguments. With no redirector, each
 * EmptyStateView method returns without acting, so text, icon, listener, show and hide requests
 * are dropped.
 */
package com.tencent.videolite.android.basiccomponent.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.R;
import com.tencent.videolite.android.basiccomponent.emptyview.SimpleEmptyView;

import refresh.ui.api.EmptyStateView;
import refresh.ui.api.RefreshListener;

public class HideEmptyView extends SimpleEmptyView implements EmptyStateView {
  /**
   * The parent class asks this method which layout to inflate. When a redirector is present it
   * supplies the id instead, and its result is unboxed from Integer.
   */
  @Override
  public int getLayoutId() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10041, (short) 4);
    if (redirector != null) {
      return (Integer) redirector.redirect((short) 4, this);
    }
    return R.layout.common_empty_view;
  }

  /**
   * super(context) runs first, so any setup SimpleEmptyView does is complete before the redirector
   * sees this instance.
   */
  public HideEmptyView(@NonNull Context context) {
    super(context);
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10041, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, context);
    }
  }

  public HideEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10041, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, this, context, attrs);
    }
  }

  public HideEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10041, (short) 3);
    if (redirector != null) {
      // With three or more arguments, the redirector gets them as one Object array with the int
      // boxed, rather than as separate parameters.
      redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
    }
  }

  /**
   * Overrides the parent's bindViews without calling super, so whatever the parent would bind is
   * skipped unless a redirector acts.
   */
  @Override
  public void bindViews() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10041, (short) 5);
    if (redirector != null) {
      redirector.redirect((short) 5, this);
    }
  }

  @Override
  public void setOnRefreshListener(RefreshListener listener) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10041, (short) 6);
    if (redirector != null) {
      redirector.redirect((short) 6, this, listener);
    }
  }

  @Override
  public void setText(String tipText, String hotText, int buttonText) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10041, (short) 7);
    if (redirector != null) {
      redirector.redirect((short) 7, new Object[]{this, tipText, hotText, Integer.valueOf(buttonText)});
    }
  }

  @Override
  public void setIcon(Drawable resourceId) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10041, (short) 8);
    if (redirector != null) {
      redirector.redirect((short) 8, this, resourceId);
    }
  }

  /**
   * Like hide() below, this does not change visibility itself; without a redirector the view stays
   * as visible or hidden as it was.
   */
  @Override
  public void show() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10041, (short) 9);
    if (redirector != null) {
      redirector.redirect((short) 9, this);
    }
  }

  @Override
  public void hide() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10041, (short) 10);
    if (redirector != null) {
      redirector.redirect((short) 10, this);
    }
  }
}
