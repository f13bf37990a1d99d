/*
 * Shows an empty state for a comment list: an icon, a bold first tip, an optional second tip and a
 * tap-to-refresh area. SimpleEmptyView supplies inflatedView from the layout named by
 * getLayoutId(), and bindViews() looks up the child views in it. Every setter below dereferences
 * those children, so bindViews() must have run before any of them. setText() routes through
 * setMode(), which applies the showSecondTip flag and sets clickability, so setNeedShowSecondTip()
 * only takes effect on the next setText() or setMode(). Every method first defers to a redirector
 * from PatchRedirectCenter when one is returned.
 */
package com.tencent.videolite.android.basiccomponent.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basiccomponent.R;
import com.tencent.videolite.android.basiccomponent.emptyview.SimpleEmptyView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

import app.image.request.ImageRequestBuilder2;
import refresh.ui.impl.PlaceholderDrawable;
import refresh.ui.api.EmptyStateView;
import refresh.ui.api.RefreshListener;
import app.gesture.TextViewHelper;

public class CommonCommentEmptyView extends SimpleEmptyView implements EmptyStateView {
    public TextView firstTip;
    public TextView secondTip;
    public LiteImageView icon;
    public LinearLayout centerLayout;
    /**
     * Defaults to true in each constructor. It is read only when setMode() runs, not when the flag
     * changes.
     */
    public boolean showSecondTip;

    public CommonCommentEmptyView(@NonNull Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10025, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        this.showSecondTip = true;
    }

    public CommonCommentEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10025, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        this.showSecondTip = true;
    }

    public CommonCommentEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10025, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        this.showSecondTip = true;
    }

    @Override
    public void bindViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10025, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // The cast lookups assume the layout contains these ids with these view types; a missing
        // id leaves the field null, and a later setter would then throw.
        this.firstTip = (TextView) this.inflatedView.findViewById(R.id.text_tip);
        this.secondTip = (TextView) this.inflatedView.findViewById(R.id.text_tip_2);
        this.icon = (LiteImageView) this.inflatedView.findViewById(R.id.image);
        this.centerLayout = (LinearLayout) this.inflatedView.findViewById(R.id.center_layout);
        TextViewHelper.setBoldWeight(this.firstTip, 600);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10025, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        return R.layout.common_empty_view;
    }

    @Override
    public void hide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10025, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        // 8 is View.GONE, so the hidden view takes no layout space.
        setVisibility(8);
    }

    public void setFirstTipColor(int colorRes) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10025, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, colorRes);
            return;
        }
        // Takes a color resource id, unlike setTextColor(int), which takes a color value.
        this.firstTip.setTextColor(getContext().getResources().getColor(colorRes));
    }

    public void setFirstTipTextSize(int sizeSp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10025, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, sizeSp);
            return;
        }
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size scales with the user's font setting.
        this.firstTip.setTextSize(2, sizeSp);
    }

    public void setIcon(int resId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10025, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, resId);
            return;
        }
        this.icon.setImageResource(resId);
    }

    @Override
    public void setIcon(Drawable icon) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10025, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, icon);
            return;
        }
        // A null drawable leaves the current icon unchanged. A PlaceholderDrawable is not drawn;
        // its image URL is loaded into the icon view instead.
        if (icon != null) {
            if (icon instanceof PlaceholderDrawable) {
                PlaceholderDrawable drawable = (PlaceholderDrawable) icon;
                ImageRequestBuilder2.create().loadString(this.icon, drawable.getImageUrl()).execute();
                return;
            }
            this.icon.setImageDrawable(icon);
        }
    }

    public void setMode(int mode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10025, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, mode);
            return;
        }
        // The first tip is made visible on every call, and the second tip only when showSecondTip
        // is true.
        this.firstTip.setVisibility(0);
        if (this.showSecondTip) {
            this.secondTip.setVisibility(0);
        } else {
            this.secondTip.setVisibility(8);
        }
        // Only mode 1 makes the area non-clickable; any other mode lets a tap reach the refresh
        // listener set in setOnRefreshListener().
        if (mode != 1) {
            this.inflatedView.setClickable(true);
        } else {
            this.inflatedView.setClickable(false);
        }
    }

    public void setNeedShowSecondTip(boolean showSecondTip) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10025, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, showSecondTip);
            return;
        }
        this.showSecondTip = showSecondTip;
    }

    @Override
    public void setOnRefreshListener(RefreshListener refreshListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10025, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, refreshListener);
            return;
        }
        // Replaces any earlier click listener on the inflated view. A tap calls onRefresh with
        // 1003 and then reports the click to EventCollector.
        this.inflatedView.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(10024, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, CommonCommentEmptyView.this, refreshListener);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(10024, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this, v);
                    return;
                }
                refreshListener.onRefresh(1003);
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    @Override
    public void setText(String text, String tip, int mode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10025, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, new Object[]{this, text, tip, Integer.valueOf(mode)});
            return;
        }
        // Mode is applied before the text. An empty or null text or tip leaves the earlier string
        // in place: setText("No comments", "", 1) changes only the first tip and makes the area
        // non-clickable.
        setMode(mode);
        if (!TextUtils.isEmpty(text)) {
            this.firstTip.setText(text);
        }
        if (!TextUtils.isEmpty(tip)) {
            this.secondTip.setText(tip);
        }
    }

    public void setTextColor(int color) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10025, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, color);
            return;
        }
        // Takes an already-resolved color value for both tips.
        this.firstTip.setTextColor(color);
        this.secondTip.setTextColor(color);
    }

    public void setTextColor(int firstTipColor, int secondTipColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10025, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, new Object[]{this, Integer.valueOf(firstTipColor), Integer.valueOf(secondTipColor)});
            return;
        }
        // Takes two color resource ids and resolves each through the context's resources.
        this.firstTip.setTextColor(getContext().getResources().getColor(firstTipColor));
        this.secondTip.setTextColor(getContext().getResources().getColor(secondTipColor));
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10025, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        // 0 is View.VISIBLE.
        setVisibility(0);
    }
}
