/*
 * Shows a placeholder for empty, error or no-network states: an icon, a bold first tip, an
 * optional second tip and a tappable center area that asks the registered RefreshListener to
 * reload with code 1003. bindViews pulls these widgets out of the inflated common_empty_view
 * layout. Setters such as setText and setIcon(int) dereference those fields, so bindViews must
 * have run before they are used. setText routes through setMode, and setMode decides tip
 * visibility from needSecondTip. Nearly every method first asks PatchRedirectCenter for a
 * redirector under class id 10028 and its own index; when one is returned, the call is handed to
 * it and the body is skipped.
 */
package com.tencent.videolite.android.basiccomponent.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.R;
import com.tencent.videolite.android.basiccomponent.emptyview.SimpleEmptyView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

import app.image.request.ImageRequestBuilder2;
import refresh.ui.impl.PlaceholderDrawable;
import refresh.ui.api.EmptyStateView;
import refresh.ui.api.RefreshListener;
import app.gesture.TextViewHelper;
import app.net.util.NetworkUtil;

public class CommonEmptyView extends SimpleEmptyView implements EmptyStateView {
  /**
   * Top margin used by setNestedStyle, assigned once in the static block from dip2px(100); it
   * stays 0 when the static redirector handles that step instead.
   */
  public static final int nestedHeightPx;

  /**
   * Widgets found in bindViews and null until then; setText, setMode, setTextColor and
   * setIcon(int) use them directly, so those calls need bindViews to have run.
   */
  public TextView tipText;
  public TextView secondTipText;

  public LiteImageView iconView;

  public LinearLayout centerLayout;

  /**
   * Last value given to setMode, 0 until then; here it is only stored and read back by getMode,
   * never used to pick icon or text.
   */
  public int mode;

  /**
   * Read by setMode to show or hide the second tip; every constructor sets it to true.
   */
  public boolean needSecondTip;

  /**
   * Receives refresh code 1003 when the center layout is tapped; when null, the tap is only
   * reported to EventCollector.
   */
  public RefreshListener refreshListener;

  @Override
  public void bindViews() {
    // With a redirector registered for index 5, the widget lookup and click wiring below are
    // skipped entirely.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10028, (short) 5);
    if (redirector != null) {
      redirector.redirect((short) 5, this);
      return;
    }
    tipText = inflatedView.findViewById(R.id.text_tip);
    secondTipText = inflatedView.findViewById(R.id.text_tip_2);
    iconView = inflatedView.findViewById(R.id.image);
    centerLayout = inflatedView.findViewById(R.id.center_layout);

    // centerLayout is the tap target; if the layout lacks it, no click handling is installed.
    if (centerLayout != null) {
      centerLayout.setOnClickListener(new OnClickListener() {
        {
          // Instance initializer of the anonymous listener, run when it is constructed; it hands
          // the new listener and the enclosing view to a redirector if one exists.
          IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10027, (short) 1);
          if (redirector != null) {
            redirector.redirect((short) 1, this, CommonEmptyView.this);
          }
        }

        @Override
        public void onClick(View v) {
          IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10027, (short) 2);
          if (redirector != null) {
            redirector.redirect((short) 2, this, v);
            return;
          }
          // The refresh fires before the click is reported, and the report happens even when no
          // listener is set.
          if (refreshListener != null) {
            refreshListener.onRefresh(1003);
          }
          EventCollector.getInstance().onViewClicked(v);
        }
      });
    }

    // Applies weight 600 to the first tip only; the second tip keeps the weight from the layout.
    TextViewHelper.setBoldWeight(tipText, 600);
  }

  public void showDefaultState() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10028, (short) 25);
    if (redirector != null) {
      redirector.redirect((short) 25, this);
      return;
    }
    // Content is chosen by network readiness at call time: error content when the network is
    // ready, no-network content otherwise; the view is then made visible.
    if (NetworkUtil.isNetworkReady()) {
      setDefaultErrorWhite();
    } else {
      setDefaultNoNetWhite();
    }
    show();
  }

  public void setIconTopMargin(int top) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10028, (short) 19);
    if (redirector != null) {
      redirector.redirect((short) 19, this, top);
      return;
    }
    // Replaces the center layout's gravity with horizontal centering only, so its children stack
    // from the top and the icon's top margin sets its vertical position.
    if (centerLayout != null) {
      centerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    // Only the top margin carries the requested value; the other three sides are passed -100 as
    // UIHelper.setMargins receives them.
    UIHelper.setMargins(iconView, -100, top, -100, -100);
  }

  @Override
  public int getLayoutId() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10028, (short) 4);
    if (redirector != null) {
      // The redirector's result is unboxed, so it must return an Integer layout id.
      return (Integer) redirector.redirect((short) 4, this);
    }
    return R.layout.common_empty_view;
  }

  public int getMode() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10028, (short) 14);
    if (redirector != null) {
      return (Integer) redirector.redirect((short) 14, this);
    }
    return mode;
  }

  @Override
  public void hide() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10028, (short) 12);
    if (redirector != null) {
      redirector.redirect((short) 12, this);
      return;
    }
    // GONE rather than INVISIBLE, so the view stops taking layout space while hidden.
    setVisibility(View.GONE);
  }

  public void setBlackBg() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10028, (short) 20);
    if (redirector != null) {
      redirector.redirect((short) 20, this);
      return;
    }
    // Colors only the center layout's background, not this view, and needs bindViews to have set
    // centerLayout.
    centerLayout.setBackgroundColor(getResources().getColor(R.color.black));
  }

  public void setDefaultErrorWhite() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10028, (short) 24);
    if (redirector != null) {
      redirector.redirect((short) 24, this);
      return;
    }
    // setText with mode 2 also runs setMode, which makes the first tip visible, shows the second
    // only if needSecondTip is set, and makes the inflated view clickable.
    setIcon(R.drawable.error_white);
    setText(getResources().getString(R.string.error_title), getResources().getString(R.string.error_tips),
        2);
  }

  /**
   * The listener under the name some callers use.
   */
  public interface OnRefreshListener extends RefreshListener {
  }

  /**
   * Shows the error content, whatever the network state.
   */
  public void showError() {
    // Unlike showDefaultState, this never checks the network; it has no redirector check of its
    // own, but setDefaultErrorWhite and show still consult theirs.
    setDefaultErrorWhite();
    show();
  }

  public void setDefaultNoNetWhite() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10028, (short) 23);
    if (redirector != null) {
      redirector.redirect((short) 23, this);
      return;
    }
    // Same steps as setDefaultErrorWhite, using the no-network icon and strings and mode 3.
    setIcon(R.drawable.no_net_white);
    setText(getResources().getString(R.string.no_net_title), getResources().getString(R.string.no_net_tips),
        3);
  }

  public void setFirstTipTextColor(int color) {
    // Colors only the first tip; setTextColor colors both.
    tipText.setTextColor(color);
  }

  public void setCustomEmptySize(int size) {
    // size goes straight in as both width and height, with no dp conversion, unlike setIconSize.
    UIHelper.setLayoutSize(iconView, size, size);
  }

  public void setFirstTipTextSize(int sp) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10028, (short) 17);
    if (redirector != null) {
      redirector.redirect((short) 17, this, sp);
      return;
    }
    // The explicit SP unit makes the size follow the user's font scale; for example, 14 gives
    // 14sp.
    tipText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
  }

  @Override
  public void setIcon(Drawable drawable) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10028, (short) 9);
    if (redirector != null) {
      redirector.redirect((short) 9, this, drawable);
      return;
    }
    // A null drawable is ignored and the current icon stays; CommonTipsView.initView passes null
    // here, so nothing changes then.
    if (drawable != null) {
      // A PlaceholderDrawable is not drawn itself; instead, its image URL is loaded into iconView
      // by an image request.
      if (drawable instanceof PlaceholderDrawable) {
        PlaceholderDrawable thisDrawable = (PlaceholderDrawable) drawable;
        ImageRequestBuilder2.create().loadString(iconView, thisDrawable.getImageUrl()).execute();
      } else {
        iconView.setImageDrawable(drawable);
      }
    }
  }

  public void setIconSize(int sizeDp) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10028, (short) 16);
    if (redirector != null) {
      redirector.redirect((short) 16, this, sizeDp);
      return;
    }
    // Both sides get the same dip2px value, so the icon stays square; the params are changed in
    // place and reapplied so setLayoutParams requests a new layout.
    if (iconView != null) {
      ViewGroup.LayoutParams params = iconView.getLayoutParams();
      params.height = AppUIUtils.dip2px((float) sizeDp);
      params.width = AppUIUtils.dip2px((float) sizeDp);
      iconView.setLayoutParams(params);
    }
  }

  public void setMode(int mode) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10028, (short) 13);
    if (redirector != null) {
      redirector.redirect((short) 13, this, mode);
      return;
    }
    // Storing the mode changes neither icon nor text; this method only resets tip visibility and
    // clickability.
    this.mode = mode;
    // The first tip is always made visible, while the second follows needSecondTip; for example,
    // after setNeedShowSecondTip(false), the next setText hides it.
    tipText.setVisibility(VISIBLE);
    if (needSecondTip) {
      secondTipText.setVisibility(VISIBLE);
    } else {
      secondTipText.setVisibility(GONE);
    }
    // A clickable view consumes touches, so taps on the inflated view do not reach views
    // underneath.
    inflatedView.setClickable(true);
  }

  public void setNeedShowSecondTip(boolean showSecondTip) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10028, (short) 15);
    if (redirector != null) {
      redirector.redirect((short) 15, this, showSecondTip);
      return;
    }
    // Only stored; visibility changes on the next setMode or setText.
    needSecondTip = showSecondTip;
  }

  public void setNestedStyle() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10028, (short) 18);
    if (redirector != null) {
      redirector.redirect((short) 18, this);
      return;
    }
    // Uses the margin precomputed in the static block, the same for every instance.
    setIconTopMargin(nestedHeightPx);
  }

  @Override
  public void setOnRefreshListener(RefreshListener refreshListener) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10028, (short) 6);
    if (redirector != null) {
      redirector.redirect((short) 6, this, refreshListener);
      return;
    }
    // Replaces any earlier listener; null turns a tap into a report only.
    this.refreshListener = refreshListener;
  }

  @Override
  public void setText(String firstTip, String secondTip, int mode) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10028, (short) 7);
    if (redirector != null) {
      redirector.redirect((short) 7, new Object[]{this, firstTip, secondTip, Integer.valueOf(mode)});
      return;
    }
    // setMode runs first, so visibility is updated even when both strings are empty.
    setMode(mode);
    // Null or empty strings leave the current text in place rather than clearing it; for example,
    // setText(title, "", 3) changes only the first tip.
    if (!TextUtils.isEmpty(firstTip)) {
      tipText.setText(firstTip);
    }
    if (!TextUtils.isEmpty(secondTip)) {
      secondTipText.setText(secondTip);
    }
  }

  public void setTextBlackStyle() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10028, (short) 22);
    if (redirector != null) {
      redirector.redirect((short) 22, this);
      return;
    }
    // Overrides colors from setTextColor or setTextWhiteStyle; whichever style call comes last
    // wins.
    tipText.setTextColor(getResources().getColor(R.color.color_BCC4D1));
    secondTipText.setTextColor(getResources().getColor(R.color.color_99BCC4D1));
  }

  public void setTextColor(int textColor) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10028, (short) 8);
    if (redirector != null) {
      redirector.redirect((short) 8, this, textColor);
      return;
    }
    tipText.setTextColor(textColor);
    secondTipText.setTextColor(textColor);
  }

  public void setTextWhiteStyle() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10028, (short) 21);
    if (redirector != null) {
      redirector.redirect((short) 21, this);
      return;
    }
    tipText.setTextColor(getResources().getColor(R.color.c1));
    secondTipText.setTextColor(getResources().getColor(R.color.c2));
  }

  @Override
  public void show() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10028, (short) 11);
    if (redirector != null) {
      redirector.redirect((short) 11, this);
      return;
    }
    setVisibility(View.VISIBLE);
  }

  /**
   * Each constructor runs the matching super constructor first, then defaults needSecondTip to
   * true unless redirected.
   */
  public CommonEmptyView(@NonNull Context context) {
    super(context);
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10028, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, context);
      return;
    }
    needSecondTip = true;
  }

  public CommonEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10028, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, this, context, attrs);
      return;
    }
    needSecondTip = true;
  }

  public CommonEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10028, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
      return;
    }
    needSecondTip = true;
  }

  public void setIcon(int resId) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10028, (short) 10);
    if (redirector != null) {
      redirector.redirect((short) 10, this, resId);
      return;
    }
    // Resource-id overload: it has no null or placeholder handling and needs iconView to be set
    // already.
    iconView.setImageResource(resId);
  }

  static {
    // stays 0 when a patch redirector takes over the initialization
    int heightPx = 0;
    // The redirector for index 26 gets no instance because this runs during class initialization;
    // the local lets the final field be assigned exactly once on either path.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10028, (short) 26);
    if (redirector != null) {
      redirector.redirect((short) 26);
    } else {
      heightPx = AppUIUtils.dip2px(100.0F);
    }
    nestedHeightPx = heightPx;
  }
}
