/*
 * Builds, in code, a row holding a lock icon and a text label, and toggles them between a locked
 * and an unlocked look. Each of the three constructors calls its matching super constructor and
 * then initView itself, so there is no chaining and initView runs once per instance. initView
 * creates both children, adds the icon first and the label second, and ends in the unlocked look.
 * After that, switchToLock and switchToUnlock change only the icon drawable and the label text.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basiccomponent.ui.EasyImageView;

import org.jetbrains.annotations.NotNull;

public final class LockCenterView extends LinearLayout {

    /**
     * Both public fields are created by initView and stay null until it runs. LockPanelView
     * reaches them only through the switch methods.
     */
    public ImageView lockView;
    public TextView textView;

    public LockCenterView(@NotNull Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7388, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        initView(context);
    }

    public LockCenterView(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7388, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        initView(context);
    }

    public LockCenterView(@NotNull Context context, @NotNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7388, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7388, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        lockView = new EasyImageView(context);
        // A 24dp square icon with 8dp above and below. For example, if dip2px scales by a density
        // of 3, the icon is 72 px and each margin is 24 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AppUtils.dip2px(24.0F), AppUtils.dip2px(24.0F));
        layoutParams.setMargins(0, AppUtils.dip2px(8.0F), 0, AppUtils.dip2px(8.0F));
        lockView.setLayoutParams(layoutParams);
        textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The label gets a 5dp gap from the icon on its left and uneven vertical margins of 12dp
        // and 11dp. Its size is set in dip units below, so unlike sp it does not follow the user's
        // font scale.
        layoutParams1.setMargins(AppUtils.dip2px(5.0F), AppUtils.dip2px(12.0F), 0, AppUtils.dip2px(11.0F));
        textView.setLayoutParams(layoutParams1);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
        textView.setTextColor(Color.WHITE);
        // Adding order puts the icon before the label, which means left to right in LinearLayout's
        // default horizontal orientation.
        addView(lockView);
        addView(textView);
        // New instances start in the unlocked look, matching LockPanelView's isLocked default of
        // false.
        switchToUnlock();
    }

    public final void switchToLock() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7388, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // While locked, the label reads 解锁旋转 (unlock rotation), naming the opposite action;
        // switchToUnlock does the reverse and shows 锁定旋转 (lock rotation).
        lockView.setImageResource(R.drawable.player_module_icon_lock);
        textView.setText("解锁旋转");
    }

    public final void switchToUnlock() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7388, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        lockView.setImageResource(R.drawable.player_module_icon_unlock);
        textView.setText("锁定旋转");
    }


}
