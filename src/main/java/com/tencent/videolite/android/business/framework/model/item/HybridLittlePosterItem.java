/*
 * Renders one poster cell with an image, an optional mark label and a title, sizing the cell from
 * layout values held by its HybridLittlePosterModel. bindView first copies those values into the
 * item's fields through initLayoutParams. It then picks the fixed-width or average-width layout by
 * item count and sets margins by whether the cell is first or last. Finally it loads the image and
 * binds the label, the title and the click listener. Every method first asks PatchRedirectCenter
 * for a redirector; when one is returned, the call is handed to it and the method's own body is
 * skipped.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;

public class HybridLittlePosterItem extends SimpleItem<HybridLittlePosterModel> {

    /**
     * Copies of the model's layout values, refreshed by initLayoutParams on every bindView; until
     * the first bind they hold 0.
     */
    public int LIST_MARGIN;
    public int ITEM_MARGIN_RIGHT;
    public int ITEM_WIDTH;
    public int ITEM_IMG_HEIGHT;
    public int AVERAGE_ITEM_WIDTH;
    public int AVERAGE_ITEM_IMG_HEIGHT;


    public HybridLittlePosterItem(HybridLittlePosterModel data) {
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2751, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, data);
        }
    }

    /**
     * bindView casts its holder back to this ViewHolder type, so the two must stay in step.
     */
    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2751, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2751, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_hybrid_little_poster;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2751, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return ItemViewTypes.HYBRID_LITTLE_POSTER;
    }

    /**
     * The holder must come from createHolder, and mModel.layoutParams, mOriginData and
     * mOriginData.poster must be set, since they are read here without null checks.
     */
    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2751, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, holder, Integer.valueOf(position), payloads);
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        initLayoutParams();
        // More than three items uses the fixed ITEM_WIDTH cell; three or fewer uses
        // AVERAGE_ITEM_WIDTH. For example, itemCount 4 takes this branch and itemCount 3 takes the
        // else branch.
        if (mModel.itemCount > 3) {
            UIHelper.setLayoutSize(viewHolder.itemRootView, ITEM_WIDTH, -100);
            // 布局大小变更
            UIHelper.setLayoutSize(viewHolder.posterContainer, ITEM_WIDTH, ITEM_IMG_HEIGHT);
            // 设置 margin
            if (this.isFirst()) {
                // The first cell also gets LIST_MARGIN on its left, and the last cell gets
                // LIST_MARGIN on its right in place of ITEM_MARGIN_RIGHT, so both ends of the row
                // are inset.
                UIHelper.setMargins(viewHolder.itemRootView, LIST_MARGIN, 0, ITEM_MARGIN_RIGHT, 0);
            } else if (this.isLast()) {
                UIHelper.setMargins(viewHolder.itemRootView, 0, 0, LIST_MARGIN, 0);
            } else {
                UIHelper.setMargins(viewHolder.itemRootView, 0, 0, ITEM_MARGIN_RIGHT, 0);
            }
        } else {
            // 布局大小变更
            UIHelper.setLayoutSize(viewHolder.itemRootView, AVERAGE_ITEM_WIDTH, -100);
            UIHelper.setLayoutSize(viewHolder.posterContainer, AVERAGE_ITEM_WIDTH, AVERAGE_ITEM_IMG_HEIGHT);
            // 设置 margin
            if (this.isFirst()) {
                // In the average layout there is no outer inset: every cell but the last gets
                // ITEM_MARGIN_RIGHT and the last gets none. A single cell counts as first, so it
                // lands here.
                UIHelper.setMargins(viewHolder.itemRootView, 0, 0, ITEM_MARGIN_RIGHT, 0);
            } else if (this.isLast()) {
                UIHelper.setMargins(viewHolder.itemRootView, 0, 0, 0, 0);
            } else {
                UIHelper.setMargins(viewHolder.itemRootView, 0, 0, ITEM_MARGIN_RIGHT, 0);
            }
        }
        // The image is centre-cropped with 6dp rounded corners; the placeholder and error states
        // use the same drawable, stretched with FIT_XY.
        ImageRequestBuilder2.create().loadStringWithScale(viewHolder.posterImgView,
                mModel.mOriginData.poster.imageUrl, ImageView.ScaleType.CENTER_CROP)
                .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setRoundedCorners(AppUtils.dip2px(6.0F))
                .execute();
        // Applies the same 6dp radius to the view's outline as was requested for the loaded image.
        UIHelper.setRoundRectOutline(viewHolder.posterImgView,
                AppUtils.dip2px(6.0F));
        // A null or empty decorList hides the label with GONE, so it takes no space; otherwise the
        // list is converted by ONAViewHelper.buildDecorList and shown.
        if (mModel.mOriginData.decorList != null &&
                mModel.mOriginData.decorList.size() > 0) {
            viewHolder.posterMarkLabelView.setVisibility(View.VISIBLE);
            viewHolder.posterMarkLabelView
                    .setLabelAttr(ONAViewHelper.buildDecorList(mModel.mOriginData.decorList));
        } else {
            viewHolder.posterMarkLabelView.setVisibility(View.GONE);
        }
        // The outline radius is applied even when the label is hidden.
        UIHelper.setRoundRectOutline(viewHolder.posterMarkLabelView,
                AppUtils.dip2px(6.0F));
        ONAViewHelper.bindTextInfo(viewHolder.titleTextView, mModel.mOriginData.poster.firstLine);
        viewHolder.titleTextView.setIncludeFontPadding(true);
        // setLines fixes the title at exactly mModel.line lines, so cells given the same line
        // value get titles of equal height.
        viewHolder.titleTextView.setLines(mModel.line);
        viewHolder.itemRootView.setOnClickListener(this.getOnItemClickListener());
    }

    /**
     * Reads mModel.layoutParams on every bind, so changes made to that shared object take effect
     * at the next bind.
     */
    private void initLayoutParams() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2751, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        LIST_MARGIN = mModel.layoutParams.listMargin;
        ITEM_MARGIN_RIGHT = mModel.layoutParams.itemMarginRight;
        ITEM_WIDTH = mModel.layoutParams.itemWidth;
        ITEM_IMG_HEIGHT = mModel.layoutParams.itemImgHeight;
        AVERAGE_ITEM_WIDTH = mModel.layoutParams.averageItemWidth;
        AVERAGE_ITEM_IMG_HEIGHT = mModel.layoutParams.averageItemImgHeight;
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2751, (short) 7);
        if (redirector != null) {
            return redirector.redirect((short) 7, this);
        }
        // Returns null when mOriginData or poster is missing; otherwise returns the poster's
        // impression object.
        if (mModel.mOriginData != null && mModel.mOriginData.poster != null) {
            return mModel.mOriginData.poster.impression;
        }
        return null;
    }

    /**
     * Looks up the cell's views by id once when the holder is created, so bindView only reads
     * these fields.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup posterContainer;
        public ViewGroup itemRootView;
        public LiteImageView posterImgView;
        public MarkLabelView posterMarkLabelView;
        public TextView titleTextView;

        public ViewHolder(View root) {
            super(root);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2750, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, root);
                return;
            }
            posterContainer = root.findViewById(R.id.poster_container);
            itemRootView = (ViewGroup) root.findViewById(R.id.scroll_poster_layout);
            posterImgView = (LiteImageView) root.findViewById(R.id.scroll_poster_view);
            posterMarkLabelView = (MarkLabelView) root
                    .findViewById(R.id.scroll_poster_marklabel);
            titleTextView = (TextView) root.findViewById(R.id.first_text_view);
        }
    }
}
