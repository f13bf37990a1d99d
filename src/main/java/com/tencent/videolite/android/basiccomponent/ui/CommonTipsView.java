/*
 * Switches a container between a loading animation and a CommonEmptyView showing empty, no-network
 * or error tips, both inflated from common_tips_view into this frame during construction.
 * showLoading plays the animation and hides the tips. showTipsWithStyle, reached from showTips and
 * showErrorOrNoNet, records the type, lets resolveTipText set the icon and default tip, stops the
 * animation and shows the tips. hideView hides the container and both children. Taps on the empty
 * view's center area are forwarded to whatever refreshCall holds at that moment. Each method first
 * checks PatchRedirectCenter under class id 10030 and skips its body when a redirector is
 * returned.
 */
package com.tencent.videolite.android.basiccomponent.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.R;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;

import refresh.ui.api.RefreshListener;
import app.net.util.NetworkUtil;

/**
 * 请求数据时的通用 loading / error / empty / no-net 状态展示
 */
public class CommonTipsView extends FrameLayout {
  /**
   * Type codes accepted by resolveTipText; any other value, such as the initial 0, sets no icon
   * and keeps the given text.
   */
  public static final int TYPE_EMPTY = 1;
  public static final int TYPE_NO_NET = 2;
  public static final int TYPE_ERROR = 3;
  /**
   * Both children come from the layout inflated in initView, and the show and hide methods use
   * them directly.
   */
  public LoadingFlashView loadingView;
  public CommonEmptyView emptyView;
  /**
   * Read at tap time by the listener installed in initView, so it can be set or replaced after
   * construction.
   */
  public RefreshListener refreshCall;
  /**
   * 0 until the first showTipsWithStyle call, which stores its type even when the title is empty.
   */
  public int tipType;    // tip类型

  public CommonTipsView(@NonNull Context context) {
    super(context);
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10030, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, context);
      return;
    }
    // Every constructor resets tipType and inflates the children, so unless redirected the views
    // exist as soon as construction returns.
    tipType = 0;
    initView(context);
  }

  public CommonTipsView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10030, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, this, context, attrs);
      return;
    }
    tipType = 0;
    initView(context);
  }

  public CommonTipsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10030, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
      return;
    }
    tipType = 0;
    initView(context);
  }

  public void hideView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10030, (short) 13);
    if (redirector != null) {
      redirector.redirect((short) 13, this);
      return;
    }
    // Hides the container and both children; the loader's animation is cancelled before the loader
    // itself is hidden.
    setVisibility(GONE);
    loadingView.cancelAnimation();
    loadingView.setVisibility(GONE);
    emptyView.setVisibility(GONE);
  }

  public void initView(Context context) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10030, (short) 4);
    if (redirector != null) {
      redirector.redirect((short) 4, this, context);
      return;
    }
    // attachToRoot true adds the layout's views under this FrameLayout, so the findViewById calls
    // below search them.
    LayoutInflater.from(context).inflate(R.layout.common_tips_view, this, true);
    loadingView = findViewById(R.id.loading_flash_view);
    emptyView = findViewById(R.id.empty_view);
    // Resolves to setIcon(Drawable) because int cannot hold null; that overload ignores null, so
    // unless redirected the icon from the layout stays.
    emptyView.setIcon(null);
    emptyView.setVisibility(GONE);
    // The empty view reports taps to this fixed forwarder, which passes the refresh code (1003
    // from CommonEmptyView) on to refreshCall if it is set.
    emptyView.setOnRefreshListener(new RefreshListener() {
      {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10029, (short) 1);
        if (redirector != null) {
          redirector.redirect((short) 1, this, CommonTipsView.this);
        }
      }

      @Override
      public void onRefresh(int refreshType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10029, (short) 2);
        if (redirector != null) {
          redirector.redirect((short) 2, this, refreshType);
          return;
        }
        if (refreshCall != null) {
          refreshCall.onRefresh(refreshType);
        }

      }
    });
  }

  /**
   * Sets the icon on emptyView as a side effect and returns tipText, or the default string for the
   * type when tipText is null or empty. isLite picks the _dark icons, otherwise the _white ones;
   * for example, TYPE_NO_NET with isLite false and tipText "" sets no_net_white and returns the
   * no_net_tips string.
   */
  public String resolveTipText(String tipText, int type, boolean isLite) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10030, (short) 11);
    if (redirector != null) {
      return (String) redirector.redirect((short) 11,
          new Object[]{this, tipText, Integer.valueOf(type), Boolean.valueOf(isLite)});
    }
    int defaultIcon = 0;
    if (isLite) {
      // The branches differ only in icon and default string; an unknown type matches none and
      // returns tipText unchanged, possibly empty.
      if (type == TYPE_EMPTY) {
        defaultIcon = R.drawable.empty_dark;
        emptyView.setIcon(defaultIcon);
        tipText = TextUtils.isEmpty(tipText) ? getResources().getString(R.string.empty_tips) : tipText;
      } else if (type == TYPE_NO_NET) {
        defaultIcon = R.drawable.no_net_dark;
        emptyView.setIcon(defaultIcon);
        tipText = TextUtils.isEmpty(tipText) ? getResources().getString(R.string.no_net_tips) : tipText;
      } else if (type == TYPE_ERROR) {
        defaultIcon = R.drawable.error_dark;
        emptyView.setIcon(defaultIcon);
        tipText = TextUtils.isEmpty(tipText) ? getResources().getString(R.string.error_tips) : tipText;

      }
    } else {
      if (type == TYPE_EMPTY) {
        defaultIcon = R.drawable.empty_white;
        emptyView.setIcon(defaultIcon);
        tipText = TextUtils.isEmpty(tipText) ? getResources().getString(R.string.empty_tips) : tipText;
      } else if (type == TYPE_NO_NET) {
        defaultIcon = R.drawable.no_net_white;
        emptyView.setIcon(defaultIcon);
        tipText = TextUtils.isEmpty(tipText) ? getResources().getString(R.string.no_net_tips) : tipText;
      } else if (type == TYPE_ERROR) {
        defaultIcon = R.drawable.error_white;
        emptyView.setIcon(defaultIcon);
        tipText = TextUtils.isEmpty(tipText) ? getResources().getString(R.string.error_tips) : tipText;
      }

    }

    return tipText;
  }

  public void setOnRefreshCall(RefreshListener call) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10030, (short) 5);
    if (redirector != null) {
      redirector.redirect((short) 5, this, call);
      return;
    }
    // Only stored; the forwarder from initView reads it on each tap.
    this.refreshCall = call;
  }

  public void setTextBlackStyle() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10030, (short) 8);
    if (redirector != null) {
      redirector.redirect((short) 8, this);
      return;
    }
    emptyView.setTextBlackStyle();
  }

  public void showDefaultError() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10030, (short) 6);
    if (redirector != null) {
      redirector.redirect((short) 6, this);
      return;
    }
    // false selects the white icon set and skips the black text style.
    showErrorOrNoNet(false);
  }

  public void showErrorOrNoNet(boolean isNightMode) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10030, (short) 7);
    if (redirector != null) {
      redirector.redirect((short) 7, this, isNightMode);
      return;
    }
    // Network readiness at call time picks the error or no-network title; the tip passed is empty,
    // so resolveTipText supplies the default tip string.
    if (NetworkUtil.isNetworkReady()) {
      showTipsWithStyle(getResources().getString(R.string.error_title), "", TYPE_ERROR, isNightMode);
    } else {
      showTipsWithStyle(getResources().getString(R.string.no_net_title), "", TYPE_NO_NET, isNightMode);
    }
  }

  public void showLoading() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10030, (short) 12);
    if (redirector != null) {
      redirector.redirect((short) 12, this);
      return;
    }
    // The container and loader become visible and the tips hidden, the reverse of what
    // showTipsWithStyle leaves.
    setVisibility(VISIBLE);
    emptyView.setVisibility(GONE);
    loadingView.setVisibility(VISIBLE);
    loadingView.playAnimation();
  }

  public void showTips(String title, String tipText, int type) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10030, (short) 9);
    if (redirector != null) {
      redirector.redirect((short) 9, new Object[]{this, title, tipText, Integer.valueOf(type)});
      return;
    }
    // Always the non-lite style: white icons and no text-color change.
    showTipsWithStyle(title, tipText, type, false);
  }

  public void showTipsWithStyle(String title, String tipText, int type, boolean isLite) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10030, (short) 10);
    if (redirector != null) {
      redirector.redirect((short) 10, this, title, tipText, Integer.valueOf(type), Boolean.valueOf(isLite));
      return;
    }
    // Black text is applied only for the lite style; a later non-lite call does not restore the
    // earlier colors.
    if (isLite) {
      setTextBlackStyle();
    }
    tipType = type;
    // Runs even when title is empty, so the icon changes anyway.
    tipText = resolveTipText(tipText, type, isLite);

    // With an empty title, setText is skipped, so both tips and the empty view's mode keep their
    // old values and the resolved tip is dropped; for example, showTips("", "x", TYPE_ERROR) shows
    // the error icon with the previous text.
    if (!TextUtils.isEmpty(title)) {
      emptyView.setText(title, tipText, type);
    }
    // The loader is stopped and hidden before the tips are shown, so only one state is visible.
    loadingView.cancelAnimation();
    loadingView.setVisibility(GONE);
    emptyView.show();
    setVisibility(VISIBLE);
  }
}
