/*
 * Renders one rectangular tile of the mine tab grid. bindView reads the MineRectangleItem inside
 * the item's model and fills the icon and two text lines; for the points-center type it shows the
 * user's points when logged in. It then derives tabKey from the tile type, fetches the red-dot
 * state for that key and shows one of three badge views. The click listener clears the dot through
 * loadRedDot and dispatches the poster action. holder, tabKey and redDotInfo are written in
 * bindView and read later by the helpers and the listener, so bindView must run first; each method
 * forwards to a redirector from PatchRedirectCenter and skips its own body when one is returned.
 */
package com.tencent.videolite.android.minetab;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hippy.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.datamodel.cctvjce.MineRectangleItem;
import com.tencent.videolite.android.datamodel.cctvjce.RedDotInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.AccountManager;
import app.gesture.TextViewHelper;
import app.route2.ActionUtils;
import app.dialog.SafeClickListener;
import app.ai.digest.markdown.RedDotManager;
import app.impression.report.ImpressionHelper;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import n.z.h0.a.v2.report.ReportCenter;

public class MineTabRectangleItem extends SimpleItem<MineTabRectangleItemModel> {
    /**
     * Set by bindView to the holder last bound; showRedDotOfType, loadRedDot and the click
     * listener all read it, so it is null if they run before any bind.
     */
    public ViewHolder holder;


    /**
     * Red-dot key derived from the tile type in bindView: the points-center or points-mall id as a
     * string, otherwise empty, which the click listener treats as having no dot to clear.
     */
    public String tabKey;

    /**
     * Dot state last fetched from RedDotManager for tabKey; showRedDotOfType picks the badge from
     * its reddotType.
     */
    public RedDotInfo redDotInfo;

    /**
     * Tags a badge view for reporting with element id "dot" and a params map of type (red, number,
     * text or icon) and e_id, the dot's tabId converted to a string.
     */
    private void bindDotReport(RedDotInfo dotInfo, String type, View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16507, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, dotInfo, type, view);
            return;
        }
        ReportCenter.getReportProvider().setElementId(view, "dot");
        Map map = new HashMap();
        map.put("type", type);
        map.put("e_id", dotInfo.tabId + "");
        ReportCenter.getReportProvider().setElementParams(view, map);
    }

    /**
     * Makes exactly one of the three badge views visible and hides the other two; 0 and 8 are the
     * Android View.VISIBLE and View.GONE values. When redDotInfo is null or its type matches none
     * of the four branches, no view changes visibility.
     */
    private void showRedDotOfType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16507, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        RedDotInfo dotInfo = redDotInfo;
        if (dotInfo != null) {
            int dotType = dotInfo.reddotType;
            if (dotType == RedDotManager.TYPE_RED) {
                // The plain dot takes no content, only the view.
                RedDotManager.getInstance().showRedDot(holder.tvGridRedDotOnlyDot, 0, 0);
                bindDotReport(redDotInfo, "red", holder.tvGridRedDotOnlyDot);
                UIHelper.setViewVisibility(holder.ivGridRedDot, 8);
                UIHelper.setViewVisibility(holder.tvGridRedDotOnlyDot, 0);
                UIHelper.setViewVisibility(holder.tvGridRedDotNumAndText, 8);
            } else {
                if (dotType == RedDotManager.TYPE_NUMBER) {
                    // The number badge shows redDotInfo.num; unlike the text and icon branches, it
                    // is tagged for reporting unconditionally.
                    RedDotManager.getInstance().showCountBadge(holder.tvGridRedDotNumAndText, redDotInfo.num, 2, 0);
                    bindDotReport(redDotInfo, "number", holder.tvGridRedDotNumAndText);
                    UIHelper.setViewVisibility(holder.ivGridRedDot, 8);
                    UIHelper.setViewVisibility(holder.tvGridRedDotOnlyDot, 8);
                    UIHelper.setViewVisibility(holder.tvGridRedDotNumAndText, 0);
                } else if (dotType == RedDotManager.TYPE_TEXT) {
                    RedDotManager.getInstance().showTextDot(holder.tvGridRedDotNumAndText, redDotInfo.text, 2, 0);
                    // An empty text still makes the badge view visible below, but the view is not
                    // tagged for reporting; the icon branch applies the same rule to imageUrl.
                    if (!TextUtils.isEmpty(redDotInfo.text)) {
                        bindDotReport(redDotInfo, "text", holder.tvGridRedDotNumAndText);
                    }
                    UIHelper.setViewVisibility(holder.ivGridRedDot, 8);
                    UIHelper.setViewVisibility(holder.tvGridRedDotOnlyDot, 8);
                    UIHelper.setViewVisibility(holder.tvGridRedDotNumAndText, 0);
                } else if (dotType == RedDotManager.TYPE_ICON) {
                    RedDotManager.getInstance().showImageDot(holder.ivGridRedDot, redDotInfo.imageUrl, 2, 0);
                    if (!TextUtils.isEmpty(redDotInfo.imageUrl)) {
                        bindDotReport(redDotInfo, "icon", holder.ivGridRedDot);
                    }
                    UIHelper.setViewVisibility(holder.ivGridRedDot, 0);
                    UIHelper.setViewVisibility(holder.tvGridRedDotOnlyDot, 8);
                    UIHelper.setViewVisibility(holder.tvGridRedDotNumAndText, 8);
                }
            }
        }
    }

    /**
     * Runs on click: if the dot for tabKey is still visible, tells RedDotManager it was clicked,
     * passing the plain-dot view, then re-fetches redDotInfo. It changes no view visibility
     * itself.
     */
    private void loadRedDot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16507, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        if (RedDotManager.getInstance().isDotVisible(tabKey)) {
            RedDotManager.getInstance().onDotClickedById(tabKey, holder.tvGridRedDotOnlyDot);
            redDotInfo = RedDotManager.getInstance().getDotInfo(tabKey);
        }
    }

    /**
     * These static accessors give the anonymous click listener its route to tabKey, loadRedDot,
     * holder and mModel on the enclosing item.
     */
    public static String accessTabKey(MineTabRectangleItem item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16507, (short) 11);
        if (redirector != null) {
            return (String) redirector.redirect((short) 11, item);
        }
        return item.tabKey;
    }

    public static void accessLoadRedDot(MineTabRectangleItem item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16507, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, item);
            return;
        }
        item.loadRedDot();
    }

    public static ViewHolder accessHolder(MineTabRectangleItem item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16507, (short) 13);
        if (redirector != null) {
            return (ViewHolder) redirector.redirect((short) 13, item);
        }
        return item.holder;
    }

    /**
     * Returns the model untyped; the listener casts it back to MineTabRectangleItemModel.
     */
    public static Object accessModel(MineTabRectangleItem item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16507, (short) 14);
        if (redirector != null) {
            return redirector.redirect((short) 14, item);
        }
        return item.mModel;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16507, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_mine_tab_rectangle_item;
    }

    @Override
    public boolean isFullSpanViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16507, (short) 10);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 10, this);
        }
        return false;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16507, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16507, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, viewHolder, Integer.valueOf(position), list});
            return;
        }
        // Stored in the field so the red-dot helpers and the click listener later reach the same
        // views.
        holder = (ViewHolder) viewHolder;
        // The first line's layout params are edited in the branches below and reapplied once after
        // them.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.tvFirstLine.getLayoutParams();
        if (TextUtils.equals(((MineRectangleItem) ((MineTabRectangleItemModel) this.mModel).mOriginData).type, MineTabRectangleListModel.TYPE_POINTS_CENTER)) {
            // Logged-in users see their current points instead of the poster title
            if (LoginServer.getInstance().isLoggedIn()) {
                UIHelper.setViewVisibility(holder.tvPoints, 0);
                // For the points label the width constraint and ellipsizing are turned off; every
                // other path re-enables both, so a recycled view never keeps the wrong setting.
                layoutParams.constrainedWidth = false;
                holder.tvFirstLine.setText("积分:");
                holder.tvFirstLine.setEllipsize(null);
                AccountUserInfoWrapper userInfoWrapper = AccountManager.getInstance().getUserInfoWrapper();
                // integralCount is shown as a decimal string next to the fixed label.
                holder.tvPoints.setText(String.valueOf(userInfoWrapper.integralCount));
            } else {
                UIHelper.setViewVisibility(holder.tvPoints, 8);
                ONAViewHelper.bindTextInfo(holder.tvFirstLine, ((MineRectangleItem) ((MineTabRectangleItemModel) this.mModel).mOriginData).poster.firstLine);
                layoutParams.constrainedWidth = true;
                holder.tvFirstLine.setEllipsize(TextUtils.TruncateAt.END);
            }
            // The second line comes from the poster whether or not the user is logged in.
            ONAViewHelper.bindTextInfo(holder.tvSecondLine, ((MineRectangleItem) ((MineTabRectangleItemModel) this.mModel).mOriginData).poster.secondLine);
        } else {
            layoutParams.constrainedWidth = true;
            UIHelper.setViewVisibility(holder.tvPoints, 8);
            ONAViewHelper.bindTextInfo(holder.tvFirstLine, ((MineRectangleItem) ((MineTabRectangleItemModel) this.mModel).mOriginData).poster.firstLine);
            holder.tvFirstLine.setEllipsize(TextUtils.TruncateAt.END);
            ONAViewHelper.bindTextInfo(holder.tvSecondLine, ((MineRectangleItem) ((MineTabRectangleItemModel) this.mModel).mOriginData).poster.secondLine);
        }
        // Applied after both branches so every tile type gets the bold weight and edited params;
        // requestLayout makes the changed width constraint take effect.
        TextViewHelper.setBoldWeight(holder.tvFirstLine, 600);
        holder.tvFirstLine.setLayoutParams(layoutParams);
        holder.tvFirstLine.requestLayout();
        // Local models use bundled drawables chosen by type, and a local model of any other type
        // leaves the icon untouched; remote models load poster.imageUrl, center-cropped, with a
        // placeholder while loading and a transparent image on error.
        if (((MineTabRectangleItemModel) this.mModel).isLocal) {
            if (TextUtils.equals(((MineRectangleItem) ((MineTabRectangleItemModel) this.mModel).mOriginData).type, MineTabRectangleListModel.TYPE_POINTS_CENTER)) {
                holder.ivRectIcon.setImageResource(R.drawable.icon_point_center);
            } else if (TextUtils.equals(((MineRectangleItem) ((MineTabRectangleItemModel) this.mModel).mOriginData).type, MineTabRectangleListModel.TYPE_POINTS_MALL)) {
                holder.ivRectIcon.setImageResource(R.drawable.icon_point_mall);
            }
        } else {
            ImageRequestBuilder2.create().setError(org.cybergarage.R.drawable.transparent, ImageView.ScaleType.FIT_XY).setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).loadStringWithScale(holder.ivRectIcon, ((MineRectangleItem) ((MineTabRectangleItemModel) this.mModel).mOriginData).poster.imageUrl, ImageView.ScaleType.CENTER_CROP).execute();
        }
        // Example: when mPos is 0 or 1 the tile has no top margin; at mPos 2 or above it gets a
        // 12dp top margin.
        if (mPos > 1) {
            UIHelper.setMargins(viewHolder.itemView, 0, AppUIUtils.dip2px(12.0f), 0, 0);
        } else {
            UIHelper.setMargins(viewHolder.itemView, 0, 0, 0, 0);
        }
        // Only the two points types get a dot key; every other type gets an empty key.
        if (TextUtils.equals(((MineRectangleItem) ((MineTabRectangleItemModel) this.mModel).mOriginData).type, MineTabRectangleListModel.TYPE_POINTS_CENTER)) {
            tabKey = String.valueOf(RedDotManager.POINTS_CENTER_ID);
        } else if (TextUtils.equals(((MineRectangleItem) ((MineTabRectangleItemModel) this.mModel).mOriginData).type, MineTabRectangleListModel.TYPE_POINTS_MALL)) {
            tabKey = String.valueOf(RedDotManager.POINTS_MALL_ID);
        } else {
            tabKey = "";
        }
        // redDotInfo is fetched even when the dot is hidden; the hide path below touches only the
        // plain-dot and icon views.
        redDotInfo = RedDotManager.getInstance().getDotInfo(tabKey);
        if (RedDotManager.getInstance().isDotVisible(tabKey)) {
            showRedDotOfType();
        } else {
            UIHelper.setViewVisibility(holder.tvGridRedDotOnlyDot, 8);
            UIHelper.setViewVisibility(holder.ivGridRedDot, 8);
        }
        // setOnClickListener replaces any listener from an earlier bind, so a recycled view acts
        // on the item bound last.
        viewHolder.itemView.setOnClickListener(new SafeClickListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16513, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, MineTabRectangleItem.this);
                }
            }

            @Override
            public void onNoDoubleClick(View view) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16513, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, view);
                    return;
                }
                // Tiles with an empty tabKey skip dot clearing; the poster action is dispatched in
                // every case, using the bound view's context.
                if (!TextUtils.isEmpty(MineTabRectangleItem.accessTabKey(MineTabRectangleItem.this))) {
                    MineTabRectangleItem.accessLoadRedDot(MineTabRectangleItem.this);
                }
                ActionUtils.dispatchAction(MineTabRectangleItem.accessHolder(MineTabRectangleItem.this).itemView.getContext(), ((MineRectangleItem) ((MineTabRectangleItemModel) MineTabRectangleItem.accessModel(MineTabRectangleItem.this)).mOriginData).poster.action);
            }
        });
        // The reporting element id and params are set only when both poster and its impression are
        // present.
        if (!(((MineRectangleItem) ((MineTabRectangleItemModel) this.mModel).mOriginData).poster == null || ((MineRectangleItem) ((MineTabRectangleItemModel) this.mModel).mOriginData).poster.impression == null)) {
            ReportCenter.getReportProvider().setElementId(this.holder.itemView, ((MineRectangleItem) ((MineTabRectangleItemModel) this.mModel).mOriginData).poster.impression.reportKey);
            ReportCenter.getReportProvider().setElementParams(this.holder.itemView, ImpressionHelper.parseReportParams(((MineRectangleItem) ((MineTabRectangleItemModel) this.mModel).mOriginData).poster.impression.reportParams));
        }
    }

    /**
     * Returns no impression object; this tile's reporting data is attached to its view in
     * bindView.
     */
    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16507, (short) 8);
        if (redirector != null) {
            return redirector.redirect((short) 8, this);
        }
        return null;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16507, (short) 9);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 9, this);
        }
        return ItemViewTypes.MINE_TAB_RECTANGLE_ITEM;
    }

    /**
     * Caches the tile's seven child views by id once per inflated view; three of them are the
     * alternative badges that showRedDotOfType toggles.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LiteImageView ivGridRedDot;
        public LiteImageView ivRectIcon;
        public TextView tvFirstLine;
        public TextView tvGridRedDotNumAndText;
        public TextView tvGridRedDotOnlyDot;
        public TextView tvPoints;
        public TextView tvSecondLine;

        public ViewHolder(@NonNull View view) {
            super(view);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16529, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, view);
                return;
            }
            this.ivRectIcon = (LiteImageView) view.findViewById(R.id.iv_rect_icon);
            this.tvFirstLine = (TextView) view.findViewById(R.id.tv_first_line);
            this.tvSecondLine = (TextView) view.findViewById(R.id.tv_second_line);
            this.tvPoints = (TextView) view.findViewById(R.id.tv_points);
            this.tvGridRedDotOnlyDot = (TextView) view.findViewById(R.id.tv_grid_red_dot);
            this.tvGridRedDotNumAndText = (TextView) view.findViewById(R.id.tv_grid_red_dot_num);
            this.ivGridRedDot = (LiteImageView) view.findViewById(R.id.iv_grid_red_dot);
        }
    }

    public MineTabRectangleItem(MineTabRectangleItemModel mineTabRectangleItemModel) {
        super(mineTabRectangleItemModel);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16507, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, mineTabRectangleItemModel);
        }
    }
}
