/*
 * Renders one channel icon in a RecyclerView. createHolder looks up a container and two image
 * views, and bindView loads the icon and an optional decoration image with a ring whose color and
 * width follow the select flag, then sets margins by list position and attaches the item click
 * listener. getImpression passes the origin data's impression object straight through. Each method
 * asks PatchRedirectCenter for a redirector under class id 2447, and the ViewHolder constructor
 * does the same under 2446, handing the call off when one exists.
 */
package com.tencent.videolite.android.business.framework.model;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.SearchTVChannelInfo;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import app.config.flags.AppContextHolder;

public class SearchTvChannelIconItem extends SimpleItem<SearchTvChannelIconModel> {

    public static final String TAG = "SearchTvChannelIconItem";

    public SearchTvChannelIconItem(SearchTvChannelIconModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2447, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    /**
     * Method indices here don't follow declaration order: layout 2, holder 3, bind 4, view type 5,
     * impression 6. Any redirect keyed by index must use these numbers.
     */
    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2447, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.search_tv_channel_list;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2447, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return ItemViewTypes.SEARCH_TV_CHANNEL_ICON_VIEW_TYPE;
    }

    /**
     * Does nothing when the model or its origin data is null. A recycled view then keeps whatever
     * images, margins and click listener an earlier binding gave it.
     */
    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2447, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        if (!(mModel == null || mModel.mOriginData == null)) {
            // Stroke widths are converted from dp at every bind: 2dp for the selected ring and
            // 0.5dp for the unselected one.
            int selectedStrokeWidth = UIHelper.dpToPx(AppContextHolder.getAppContext(), 2.0f);
            int normalStrokeWidth = UIHelper.dpToPx(AppContextHolder.getAppContext(), 0.5f);
            // Without a decoration URL, the mark view is hidden and the ring is drawn around the
            // icon itself, scaled FIT_XY. With one, the icon is only circle-cropped and the ring
            // is drawn on the mark image instead.
            if (TextUtils.isEmpty(mModel.mOriginData.channelDecorUrl)) {
                UIHelper.setViewVisibility(viewHolder.tvChannelsImgMark, View.GONE);
                // A selected item gets the thicker #D7000F ring, any other the thin #E6E6E6 one.
                // Both loads share the same placeholder and error drawable and disable the disk
                // cache.
                if (mModel.mOriginData.select) {
                    ImageRequestBuilder2.create().loadStringWithScale(viewHolder.tvChannelsImg, mModel.mOriginData.icon, ImageView.ScaleType.FIT_XY)
                            .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                            .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                            .setCircleSize(Color.parseColor("#D7000F"), selectedStrokeWidth)
                            .setDisableDiskCache(true).execute();
                } else {
                    ImageRequestBuilder2.create().loadStringWithScale(viewHolder.tvChannelsImg, mModel.mOriginData.icon, ImageView.ScaleType.FIT_XY)
                            .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                            .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                            .setCircleSize(Color.parseColor("#E6E6E6"), normalStrokeWidth)
                            .setDisableDiskCache(true).execute();
                }
            } else {
                // The mark has to be made visible again here, because a recycled holder may have
                // hidden it in the empty-URL branch.
                UIHelper.setViewVisibility(viewHolder.tvChannelsImgMark, View.VISIBLE);
                if (mModel.mOriginData.select) {
                    ImageRequestBuilder2.create().loadString(viewHolder.tvChannelsImg, mModel.mOriginData.icon)
                            .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                            .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                            .setCircleCrop()
                            .setDisableDiskCache(true).execute();
                    // The decoration uses a transparent placeholder and error image, so a failed
                    // load shows nothing over the icon. This load carries the selected ring.
                    ImageRequestBuilder2.create().loadString(viewHolder.tvChannelsImgMark, mModel.mOriginData.channelDecorUrl)
                            .setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                            .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                            .setCircleSize(Color.parseColor("#D7000F"), selectedStrokeWidth)
                            .setDisableDiskCache(true).execute();
                } else {
                    ImageRequestBuilder2.create().loadString(viewHolder.tvChannelsImg, mModel.mOriginData.icon)
                            .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                            .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                            .setCircleCrop()
                            .setDisableDiskCache(true).execute();
                    // Same decoration load as the selected case, but with the thin unselected
                    // ring.
                    ImageRequestBuilder2.create().loadString(viewHolder.tvChannelsImgMark, mModel.mOriginData.channelDecorUrl)
                            .setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                            .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                            .setCircleSize(Color.parseColor("#E6E6E6"), normalStrokeWidth)
                            .setDisableDiskCache(true).execute();
                }

            }

            //设置 间距
            if (isFirst()) {
                // Vertical margins are d09 throughout. The first item gets d17 on the left and d08
                // on the right, so neighbouring items sit d08 plus d08 apart. An item that is both
                // first and last takes this branch, because isFirst is checked before isLast.
                UIHelper.setMargins(viewHolder.tvChannelsContain,
                        UIHelper.getDimensionPixelSizeById(R.dimen.d17),
                        UIHelper.getDimensionPixelSizeById(R.dimen.d09),
                        UIHelper.getDimensionPixelSizeById(R.dimen.d08),
                        UIHelper.getDimensionPixelSizeById(R.dimen.d09));
            } else if (isLast()) {
                // Mirrors the first-item case: d08 on the left and d17 on the right edge.
                UIHelper.setMargins(viewHolder.tvChannelsContain,
                        UIHelper.getDimensionPixelSizeById(R.dimen.d08),
                        UIHelper.getDimensionPixelSizeById(R.dimen.d09),
                        UIHelper.getDimensionPixelSizeById(R.dimen.d17),
                        UIHelper.getDimensionPixelSizeById(R.dimen.d09));
            } else {
                UIHelper.setMargins(viewHolder.tvChannelsContain,
                        UIHelper.getDimensionPixelSizeById(R.dimen.d08),
                        UIHelper.getDimensionPixelSizeById(R.dimen.d09),
                        UIHelper.getDimensionPixelSizeById(R.dimen.d08),
                        UIHelper.getDimensionPixelSizeById(R.dimen.d09));
            }


            // The listener comes from the base item and is set on the whole itemView, not on the
            // icon.
            holder.itemView.setOnClickListener(getOnItemClickListener());
        }
    }


    /**
     * Wraps the given view in this class's ViewHolder, which bindView later casts back without a
     * check.
     */
    @Override
    public RecyclerView.ViewHolder createHolder(View holderView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2447, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, holderView);
        }
        return new ViewHolder(holderView);
    }

    /**
     * Reads the impression field without the null check bindView makes, so it expects a model that
     * has origin data.
     */
    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2447, (short) 6);
        if (redirector != null) {
            return redirector.redirect((short) 6, this);
        }
        return mModel.mOriginData.impression;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout tvChannelsContain;
        public LiteImageView tvChannelsImg;
        public LiteImageView tvChannelsImgMark;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2446, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                // Returning here skips all three lookups, so a redirector that answers must fill
                // the fields itself or bindView will reach null views.
                return;
            }
            tvChannelsContain = itemView.findViewById(R.id.tv_channels_contain);
            tvChannelsImg = itemView.findViewById(R.id.tv_channels_img);
            tvChannelsImgMark = itemView.findViewById(R.id.tv_channels_img_vip);

        }
    }
}
