/*
 * Reuses CommonEmptyView with only the layout changed: getLayoutId returns
 * R.layout.nested_common_empty_view. The constructors just hand the new instance to a redirector
 * under (10048, n), after super has run.
 */
package com.tencent.videolite.android.basiccomponent.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.R;

public class NestedCommonEmptyView extends CommonEmptyView {

  /**
   * A redirector, when present, decides the layout id; without one the nested layout is always
   * returned.
   */
  @Override
  public int getLayoutId() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10048, (short) 4);
    if (redirector != null) {
      return (Integer) redirector.redirect((short) 4, this);
    }
    return R.layout.nested_common_empty_view;
  }

  public NestedCommonEmptyView(@NonNull Context context) {
    super(context);
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10048, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, context);
    }
  }

  public NestedCommonEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10048, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, this, context, attrs);
    }
  }

  public NestedCommonEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10048, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
    }
  }
}
