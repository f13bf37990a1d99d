/*
 * Renders one tab of the portrait live navigation bar from a PortraitLiveNavTabModel. bindView
 * sets the tab text, then computes the item's horizontal margins from the screen or design width,
 * the measured combined title and the tab count. It then styles the text and divider by selection
 * and background style, and finally attaches the item click listener. Every method first asks
 * PatchRedirectCenter for a redirector under its own id and, if one exists, uses it instead of
 * running the local body.
 */
package com.tencent.videolite.android.business.portraitlive.model.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.portraitlive.model.PortraitLiveNavTabModel;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.gesture.TextViewHelper;

public class PortraitLiveNavTabItem extends SimpleItem<PortraitLiveNavTabModel> {

    /**
     * Limit in dp for the per-gap width when tabs exceed the even-spacing count; at or below it
     * fixed dimens are used instead of half the gap.
     */
    public static final float MAX_ITEM_WIDTH_DP = 26f;
    /**
     * Width in dp taken as the available width when the model is a player multi-tab.
     */
    public static final int DESIGN_WIDTH_DP = 375;

    public PortraitLiveNavTabItem(PortraitLiveNavTabModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4715, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4715, (short) 10);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 10, this);
        }
        return ItemViewTypes.PORTRAIT_LIVE_NAV_TAB;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4715, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, holder, Integer.valueOf(position), payloads);
            return;
        }
        // The cast relies on createHolder having built this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.tabName.setText(mModel.mOriginData.tabName);

        //tab间距计算
        applyTabSpacing(viewHolder);

        //选中状态
        bindSelectionState(viewHolder);

        viewHolder.itemView.setOnClickListener(getOnItemClickListener());
    }

    /**
     * 使用对齐标签名称左右宽度来计算margin
     */
    private void applyTabSpacing(ViewHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4715, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, holder);
            return;
        }

        Context ctx = holder.itemView.getContext();

        // Available width is the screen's shorter side, or the 375dp design width in px for a
        // player multi-tab, minus the measured text width of allTabTitle; this leftover is what
        // the margins share.
        float tabNameWidth = (!mModel.isPlayerMultiTab ? UIHelper.getScreenMinSide(ctx)
                : AppUIUtils.dip2px(DESIGN_WIDTH_DP)) - holder.tabName.getPaint().measureText(mModel.allTabTitle);
        // Example: 1080px available and titles measured at 300px leave 780px; with tabSize 3 that
        // is 260px per tab, so each side gets 130px. A negative leftover, when the titles
        // overflow, becomes 0.
        float marginSize = tabNameWidth / mModel.tabSize; //单个间距宽度
        marginSize = marginSize < 0 ? 0 : marginSize;
        //导航尺寸定制。导航为1项时，最左侧至分割线的间距为16px；导航为2~4项时，按照同一间距进行等距分布，即最左侧至分割线间距= 最右侧至分割线间距= 分割线间距÷相邻两个分割线间的间距数；
        if (mModel.tabSize == 1) {
            UIHelper.setMargins(holder.itemView, UIHelper.getDimensionPixelSizeById(R.dimen.d16), 0, 0, 0);
        } else if (mModel.tabSize <= mModel.temp) {
            UIHelper.setMargins(holder.itemView, (int) (marginSize / 2), 0, (int) (marginSize / 2), 0);
        } else {
            // 外边距d16设置对称， 总走向减去32
            int w = (int) (tabNameWidth - UIHelper.dpToPx(ctx, 32)) / (mModel.tabSize - 1);
            // At or below the limit, gaps fall back to fixed dimens: d16 on the outer edge of the
            // first and last tab, d12 or d14 on the inner sides.
            if (UIHelper.pxToDp(ctx, w) <= MAX_ITEM_WIDTH_DP) {
                if (isFirst()) {
                    UIHelper.setMargins(holder.itemView, UIHelper.getDimensionPixelSizeById(R.dimen.d16), 0, UIHelper.getDimensionPixelSizeById(R.dimen.d12), 0);
                } else if (isLast()) {
                    UIHelper.setMargins(holder.itemView, UIHelper.getDimensionPixelSizeById(R.dimen.d12), 0, UIHelper.getDimensionPixelSizeById(R.dimen.d16), 0);
                } else {
                    UIHelper.setMargins(holder.itemView, UIHelper.getDimensionPixelSizeById(R.dimen.d14), 0, UIHelper.getDimensionPixelSizeById(R.dimen.d12), 0);
                }
            } else {
                if (isFirst()) {
                    UIHelper.setMargins(holder.itemView, UIHelper.getDimensionPixelSizeById(R.dimen.d16), 0, w/2, 0);
                } else if (isLast()) {
                    UIHelper.setMargins(holder.itemView, w/2, 0, UIHelper.getDimensionPixelSizeById(R.dimen.d16), 0);
                } else {
                    UIHelper.setMargins(holder.itemView, w/2, 0, w/2, 0);
                }
            }


        }
    }

    /**
     * 绑定选中状态
     */
    private void bindSelectionState(ViewHolder viewHolder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4715, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, viewHolder);
            return;
        }
        // The divider is shown only on the selected tab and removed from layout with GONE on the
        // others.
        if (mModel.isSelected) {
            applySelectedStyle(viewHolder);
            viewHolder.divider.setVisibility(View.VISIBLE);
        } else {
            applyUnselectedStyle(viewHolder);
            viewHolder.divider.setVisibility(View.GONE);
        }
    }

    /**
     * 选中样式
     */
    private void applySelectedStyle(ViewHolder viewHolder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4715, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, viewHolder);
            return;
        }
        // Alpha is reset to 1 because a reused view may still carry the 0.45 alpha set by the
        // unselected dark style.
        viewHolder.tabName.setAlpha(1);
        if (isDarkStyle()) {
            TextViewHelper.setTextColorFromString(viewHolder.tabName, "#1D1B28");
            viewHolder.divider.setBackgroundResource(R.drawable.shape_p_nav_tab_divider_black);
        } else {
            TextViewHelper.setTextColorFromString(viewHolder.tabName, "#FFFFFF");
            viewHolder.divider.setBackgroundResource(R.drawable.shape_p_nav_tab_divider_white);
        }
    }

    /**
     * 未选中样式
     */
    private void applyUnselectedStyle(ViewHolder viewHolder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4715, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, viewHolder);
            return;
        }
        // Dark style dims the same text color as the selected state by alpha, while the other
        // style uses a different color string at full alpha.
        if (isDarkStyle()) {
            TextViewHelper.setTextColorFromString(viewHolder.tabName, "#1D1B28");
            viewHolder.tabName.setAlpha(0.45f);
        } else {
            TextViewHelper.setTextColorFromString(viewHolder.tabName, "#737373");
            viewHolder.tabName.setAlpha(1);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4715, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4715, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_portrait_live_nav_tab;
    }

    private boolean isDarkStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4715, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, this);
        }
        // Only the value 1 selects the dark style; every other value takes the other branch.
        return mModel.backgroundStyle == 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tabName;
        public View divider;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4714, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            // Both views are looked up once per holder and reused across binds.
            tabName = itemView.findViewById(R.id.tab_name);
            divider = itemView.findViewById(R.id.divider);
        }
    }

}
