/*
 * Shows one live-stream poster card in a list. It loads the poster image with rounded corners,
 * shows or hides a mark label based on the decor list, and sizes the card from a screen
 * measurement in a 16:9 shape. TvTopPosterModel creates the item, and bindView does all per-item
 * work. Static pixel values shared by all instances hold the spacing used for both sizing and
 * margins. getImpression hands the poster's impression data to the framework when it exists.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVLiveStreamInfo;

import java.util.List;

import app.config.flags.AppContextHolder;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.ai.digest.markdown.ScreenSizeUtil;
import app.image.request.ImageRequestBuilder2;

/**
 * feed流上部直播焦点图
 */
public class TvTopPosterItem extends SimpleItem<TvTopPosterModel> {

    public static final String TAG = "TvTopPosterItem";

    /**
     * Eight dp converted to pixels, read from the app context when the class loads. It is static
     * and shared by every instance, and bindView recomputes it.
     */
    public static int SET_LAYOUT_8 = UIHelper.dpToPx(AppContextHolder.getAppContext(), 8);

    public static int SET_LAYOUT_16 = SET_LAYOUT_8 * 2;

    /**
     * Height-to-width ratio: height is width times 9/16.
     */
    public static final float PLAYER_ASPECT_RATIO = 9.0f / 16;

    public TvTopPosterItem(TvTopPosterModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tv_head_top;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payload) {
        // Recomputes the shared spacing from the current app context on each bind, before any size
        // or margin below uses it.
        SET_LAYOUT_8 = UIHelper.dpToPx(AppContextHolder.getAppContext(), 8);
        SET_LAYOUT_16 = SET_LAYOUT_8 * 2;

        TvTopPosterItem.ViewHolder viewHolder = (TvTopPosterItem.ViewHolder) holder;
        // Loads the poster URL into the image view with 6dp rounded corners.
        ImageRequestBuilder2.create()
                .loadString(viewHolder.top_poster_view, mModel.mOriginData.poster.poster.imageUrl)
                .setRoundedCorners(AppUtils.dip2px(6))
                .execute();
        // A null or empty decor list hides the label with GONE, so it takes no space. Otherwise
        // the label is shown with attributes built from the list.
        if (mModel.mOriginData.poster.decorList != null && mModel.mOriginData.poster.decorList.size() > 0) {
            viewHolder.top_poster_marklabel.setVisibility(View.VISIBLE);
            viewHolder.top_poster_marklabel.setLabelAttr(ONAViewHelper.buildDecorList(mModel.mOriginData.poster.decorList));
        } else {
            viewHolder.top_poster_marklabel.setVisibility(View.GONE);
        }
        // Clips the label's outline to the same 6dp radius used for the image corners.
        UIHelper.setRoundRectOutline(viewHolder.top_poster_marklabel, AppUtils.dip2px(6));

        // Width is the screen measure less 16dp on each side. At 3 pixels per dp, 16dp is 48 px,
        // so 1080 becomes 1080 - 96 = 984.
        int width = ScreenSizeUtil.getContentHeight(viewHolder.top_poster_marklabel.getContext()) - 2 * SET_LAYOUT_16;
        // The int cast truncates: 984 * 0.5625 = 553.5 becomes 553.
        int height = (int) (width * PLAYER_ASPECT_RATIO);
        height = isIntegerNumber(height) ? height : (height + 1);
        UIHelper.setLayoutSize(viewHolder.tv_item_top_contain, width, height);

        // First is checked before last, so a single card gets the first-card margins. The first
        // card passes 16dp and 8dp as the first and third arguments, the last passes 0 and 16dp,
        // and others pass 0 and 8dp.
        if (isFirst()) {
            UIHelper.setMargins(viewHolder.tv_item_top_contain, SET_LAYOUT_16, 0, SET_LAYOUT_8, 0);
        } else if (isLast()) {
            UIHelper.setMargins(viewHolder.tv_item_top_contain, 0, 0, SET_LAYOUT_16, 0);
        } else {
            UIHelper.setMargins(viewHolder.tv_item_top_contain, 0, 0, SET_LAYOUT_8, 0);
        }
        viewHolder.tv_item_top_contain.setOnClickListener(getOnItemClickListener());
    }

    /**
     * Treats a value as whole when it exceeds its floor by less than 1e-10. For example, 553.5
     * leaves 0.5 and returns false, while 553.0 leaves 0 and returns true.
     */
    private boolean isIntegerNumber(double param) {
        double dou = Math.floor(param);
        if ((param - dou) < 0.0000000001) return true;
        else return false;
    }

    @Override
    public Object getImpression() {
        // Walks the nested poster fields and returns null if any of them, or the impression
        // itself, is missing.
        if (mModel.mOriginData != null && mModel.mOriginData.poster != null && mModel.mOriginData.poster.poster != null) {
            if (mModel.mOriginData.poster.poster.impression != null) {
                return mModel.mOriginData.poster.poster.impression;
            }
        }
        return null;
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.TV_TOP_POSTER;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LiteImageView top_poster_view;
        public MarkLabelView top_poster_marklabel;
        public ViewGroup tv_item_top_contain;

        /**
         * Finds the image, label and container views once, so each bind reuses them.
         */
        public ViewHolder(View convertView) {
            super(convertView);
            top_poster_view = (LiteImageView) convertView.findViewById(R.id.top_poster_view);
            tv_item_top_contain = (ViewGroup) convertView.findViewById(R.id.tv_item_top_contain);
            top_poster_marklabel = (MarkLabelView) convertView.findViewById(R.id.top_poster_marklabel);
        }
    }
}
