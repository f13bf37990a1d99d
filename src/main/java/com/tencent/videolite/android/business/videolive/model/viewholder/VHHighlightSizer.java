/*
 * Shows one tab of a filter row as a text chip whose text color, weight and background switch
 * between a selected and an unselected look taken from an IconTextInfo. The constructor looks up
 * the label and applies the unselected look before any data arrives. setDataAndUpdateView reports
 * when a different NavTabInfo object is bound, sets horizontal margins by position and draws the
 * look from tabInfo.select. Selection is split in two: setSelectState changes only the model flag
 * and updateSelectStateStyle only the look, so a caller changing selection needs both.
 */
package com.tencent.videolite.android.business.videolive.model.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;

import n.z.h0.a.u.x.impression.NavTabImpressionReporter;
import app.video.model.card.IconTextInfo;
import app.gesture.TextViewHelper;

public class VHHighlightSizer extends RecyclerView.ViewHolder {
    /**
     * 16dp goes before the first chip and after the last, 8dp after every other chip, and chips
     * that are not first get no start margin.
     */
    public static final int FIRST_OR_END_MARGIN_DP = 16;
    public static final int NORMAL_RIGHT_MARGIN_DP = 8;
    public static final int ZERO_MARGIN = 0;

    public NavTabInfo tabInfo;
    public NavTabImpressionReporter reportHelper;
    public TextView tvSizerTag;
    /**
     * When null, both style methods return early and the layout's own look stays.
     */
    public IconTextInfo styleResBean;

    public VHHighlightSizer(@NonNull View itemView, IconTextInfo styleResBean) {
        super(itemView);
        // Hot-patch hook: when a patch is registered it takes over this call.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5958, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, itemView, styleResBean);
            return;
        }
        this.styleResBean = styleResBean;
        bindView();
        viewSettings();
    }

    private void bindView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5958, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        tvSizerTag = itemView.findViewById(R.id.tv_sizer_tag);
    }

    private void viewSettings() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5958, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        updateSelectStateStyle(false);
    }

    private void setSelectedStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5958, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        if (styleResBean == null) {
            return;
        }
        // Selected look: color from getTitle, bold text and the getIconRes background.
        TextViewHelper.setTextColorFromString(tvSizerTag, styleResBean.getTitle());
        TextViewHelper.setBoldStyle(tvSizerTag, true);
        itemView.setBackgroundResource(styleResBean.getIconRes());
    }

    private void setUnselectedStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5958, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        if (styleResBean == null) {
            return;
        }
        // Unselected look: color from getSubtitle, normal weight and the getSelectedIconRes
        // background.
        TextViewHelper.setTextColorFromString(tvSizerTag, styleResBean.getSubtitle());
        TextViewHelper.setBoldStyle(tvSizerTag, false);
        itemView.setBackgroundResource(styleResBean.getSelectedIconRes());
    }

    public void setDataAndUpdateView(NavTabInfo tabInfo, NavTabImpressionReporter reportHelper, boolean isFirstPosition, boolean isEndPosition) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5958, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, tabInfo, reportHelper, Boolean.valueOf(isFirstPosition),
                    Boolean.valueOf(isEndPosition));
            return;
        }
        // A null tab or reporter ignores the call and keeps the earlier binding.
        if (tabInfo == null || reportHelper == null) {
            return;
        }
        this.reportHelper = reportHelper;
        // Must run before this.tabInfo is replaced, since tryReportImp compares against the tab
        // bound before.
        tryReportImp(tabInfo);
        this.tabInfo = tabInfo;
        updateMargin(isFirstPosition, isEndPosition);
        updateView();
    }

    private void tryReportImp(NavTabInfo tabInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5958, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, tabInfo);
            return;
        }
        // Reference comparison: rebinding the same object reports nothing, while a new object with
        // equal content reports again; the first bind always reports because this.tabInfo starts
        // null.
        if (this.tabInfo != tabInfo && reportHelper != null) {
            reportHelper.report(true, tabInfo);
        }
    }

    private void updateMargin(boolean isFirstPosition, boolean isEndPosition) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5958, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, new Object[]{this, Boolean.valueOf(isFirstPosition), Boolean.valueOf(isEndPosition)});
            return;
        }
        // Example: a single chip that is both first and last gets 16dp on both sides; a middle
        // chip gets 0dp start and 8dp end.
        int startMargin = isFirstPosition ? AppUIUtils.dip2px(FIRST_OR_END_MARGIN_DP) : ZERO_MARGIN;
        int endMargin = isEndPosition ? AppUIUtils.dip2px(FIRST_OR_END_MARGIN_DP) : AppUIUtils.dip2px(NORMAL_RIGHT_MARGIN_DP);
        // -100 leaves the top and bottom margins unchanged
        UIHelper.setMargins(itemView, startMargin, -100, endMargin, -100);
    }

    private void updateView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5958, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        // The look follows the model's select flag, so a rebind after setSelectState draws the new
        // state.
        updateSelectStateStyle(tabInfo.select);
        TextViewHelper.setTextIfNotEmpty(tvSizerTag, tabInfo.tabName);
    }

    public void setSelectState(boolean isSelect) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5958, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, isSelect);
            return;
        }
        if (tabInfo == null) {
            return;
        }
        // Changes only the model; updateSelectStateStyle must be called to redraw.
        tabInfo.select = isSelect;
    }

    public void updateSelectStateStyle(boolean isSelect) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5958, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, isSelect);
            return;
        }
        if (isSelect) {
            setSelectedStyle();
        } else {
            setUnselectedStyle();
        }
    }
}
