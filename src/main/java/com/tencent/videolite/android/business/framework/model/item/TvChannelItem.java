/*
 * Renders one channel entry in a horizontal RecyclerView row. bindView loads the channel poster as
 * a circle-bordered, center-cropped image, then uses the model's mIsSelect flag to pick one of two
 * looks. Selected shows the Lottie view, hides the grey background and sizes the image to 62dp.
 * Unselected pauses and hides the Lottie view, shows the background and uses 65dp. The click
 * listener and horizontal margins are applied on every bind, even when the model is null, with
 * wider margins at the list ends.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchTVChannelItem;

import java.util.List;

import app.config.flags.AppContextHolder;
import app.image.request.ImageRequestBuilder2;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class TvChannelItem extends SimpleItem<TvChannelItemModel> {
    public static final String TAG = "TvChannelItem";
    /**
     * Pixel sizes are computed once, when the class loads, from the app-wide context.
     */
    public static final int SET_LAYOUT_16 = UIHelper.dpToPx(AppContextHolder.getContext(),16f);
    /**
     * Holds 8dp in pixels; it is used as the inner side margin between neighbouring entries.
     */
    public static final int SET_LAYOUT_4 = UIHelper.dpToPx(AppContextHolder.getContext(),8f);
    public static final int SET_LAYOUT_62 = UIHelper.dpToPx(AppContextHolder.getContext(),62f);
    public static final int SET_LAYOUT_65 = UIHelper.dpToPx(AppContextHolder.getContext(),65f);
    public TvChannelItem(TvChannelItemModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tv_head_bottom;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // 避免空指针错误
        if(mModel != null && mModel.mOriginData != null) {
            // 加载图片
            ImageRequestBuilder2.create()
                    .loadStringWithScale(viewHolder.tvImg,mModel.mOriginData.poster.imageUrl, ImageView.ScaleType.CENTER_CROP)
                    .setCircleBorder().execute();
            LottieAnimationView containRed = viewHolder.containRed;
            // Both branches set visibility and image size, so a recycled holder last bound to the
            // other state does not keep its look.
            if (mModel.mIsSelect){
                containRed.setVisibility(View.VISIBLE);
                containRed.setImageAssetsFolder("images");
                containRed.setAnimation("tv_lottie_data.json");
                containRed.loop(false);
                viewHolder.tvBg.setVisibility(View.GONE);
                // The image is 62dp while selected and 65dp otherwise; at density 3 that is 186px
                // versus 195px.
                UIHelper.setLayoutSize(viewHolder.tvImg,SET_LAYOUT_62, SET_LAYOUT_62);
            } else {
                // Pausing before hiding stops any playback left on a holder reused from a selected
                // entry.
                containRed.pauseAnimation();
                containRed.setVisibility(View.GONE);
                viewHolder.tvBg.setVisibility(View.VISIBLE);
                UIHelper.setLayoutSize(viewHolder.tvImg,SET_LAYOUT_65, SET_LAYOUT_65);
            }
        }
        // The listener is attached outside the null check, so the view stays clickable even when
        // there is no data to show.
        viewHolder.tvContain.setOnClickListener(getOnItemClickListener());

        // margin 16 8 8 8 8 8
        // first
        if(isFirst()){
            UIHelper.setMargins(viewHolder.tvContain, SET_LAYOUT_16, 0, SET_LAYOUT_4,0);
        }else if (isLast()){
            // last
            UIHelper.setMargins(viewHolder.tvContain, SET_LAYOUT_4, 0, SET_LAYOUT_16,0);
        }else{
            UIHelper.setMargins(viewHolder.tvContain, SET_LAYOUT_4, 0, SET_LAYOUT_4,0);
        }

    }
    @Override
    public int getViewType() {
        return ItemViewTypes.TV_CHANNEL_VIEW_TYPE;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LottieAnimationView containRed;
        public LiteImageView tvImg;
        public View tvBg;
        public ViewGroup tvContain;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tvImg =  itemView.findViewById(R.id.tv_item_bottom_img);
            this.tvContain =  itemView.findViewById(R.id.tv_item_bottom_contain);
            this.containRed = (LottieAnimationView) itemView.findViewById(R.id.contain_red);
            this.tvBg =  itemView.findViewById(R.id.tv_item_bottom_bg_grey);
        }
    }
}
