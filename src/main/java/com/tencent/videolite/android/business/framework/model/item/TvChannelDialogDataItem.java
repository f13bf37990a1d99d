/*
 * Renders one channel card in the channel-switching dialog list from a TvChannelDialogDataModel.
 * createHolder looks up the card's views once. bindView then sizes them from GridConfig and the
 * model, loads the poster and an optional decor image, and styles the channel name. For the
 * selected card it also plays a Lottie animation from a stored progress and speed. Every bind that
 * has a model ends by attaching the item click listener and tagging the card with reporting
 * parameters.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.image.request.ImageRequestBuilder2;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import shared.video.lite.android.business.ui.layout.GridConfig;
import com.tencent.videolite.android.reportapi.FontScaleManager;
import com.tencent.videolite.android.reportapi.PageReportHelper;

public class TvChannelDialogDataItem extends SimpleItem<TvChannelDialogDataModel> {

    public static final String TAG = "TvChannelDialogDataItem";
    /**
     * Base size for the channel name, handed to FontScaleManager instead of being set directly on
     * the TextView.
     */
    public static final int    FONT_SIZE = 12;
    public static final int    PADDING = 8;

    public TvChannelDialogDataItem(TvChannelDialogDataModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tv_channel_dialog_data;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Without a model the bind stops early, so a recycled holder keeps whatever the previous
        // bind left in it.
        if (mModel == null) {
            return;
        }
        // The poster area is a square whose side is the shared grid item width, while the outer
        // container's width comes from the model's dataItemSize.
        int unitWidth = GridConfig.itemWidth;
        ViewHolder viewHolder = (ViewHolder) holder;
        UIHelper.setLayoutSize(viewHolder.llChannelContain, this.mModel.dataItemSize, -100);
        UIHelper.setPaddingIfChanged(viewHolder.llChannelPoster, -100, GridConfig.itemMargin, -100, GridConfig.itemMargin);
        UIHelper.setLayoutSize(viewHolder.rlChannelPoster, unitWidth, unitWidth);
        UIHelper.setLayoutSize(viewHolder.ivChannelPoster, unitWidth, unitWidth);
        // The decor strip spans the full poster width at a fixed height ratio, e.g. a width of 320
        // gives (int) 70.0 = 70.
        UIHelper.setLayoutSize(viewHolder.ivDecor, unitWidth, (int) (unitWidth * 0.21875));
        UIHelper.setRoundRectOutline(viewHolder.llChannelContain, AppUIUtils.dip2px(6));
        // The same placeholder drawable is used while loading and on failure, so a bad or empty
        // imageUrl still leaves a filled square.
        ImageRequestBuilder2.create()
                .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .loadString(viewHolder.ivChannelPoster, mModel.imageUrl)
                .execute();
        UIHelper.setRoundRectOutline(viewHolder.ivChannelPoster, AppUIUtils.dip2px(32));
        // TextUtils.isEmpty treats null as empty; hiding the decor with GONE in that case stops a
        // recycled holder from showing an earlier card's decor.
        if (!TextUtils.isEmpty(mModel.decorUrl)) {
            UIHelper.setViewVisibility(viewHolder.ivDecor, View.VISIBLE);
            ImageRequestBuilder2.create()
                    .loadStringWithScale(viewHolder.ivDecor, mModel.decorUrl, ImageView.ScaleType.CENTER_CROP)
                    .execute();
        } else {
            UIHelper.setViewVisibility(viewHolder.ivDecor, View.GONE);
        }

        FontScaleManager.getInstance().setTextSize(viewHolder.tvChannelName, FONT_SIZE);
        if (mModel.channelNameInfo != null && !TextUtils.isEmpty(mModel.channelNameInfo.text)) {
            viewHolder.tvChannelName.setText(mModel.channelNameInfo.text);
        } else {
            // Clearing the text rather than skipping it keeps a recycled holder from showing
            // another channel's name.
            viewHolder.tvChannelName.setText("");
        }
        // Both branches set the animation view's visibility and the name colour, so a holder
        // reused between selected and unselected cards is always fully reset.
        if (mModel.mIsSelect) {
            UIHelper.setViewVisibility(viewHolder.containRed, View.VISIBLE);
            viewHolder.tvChannelName.setTextColor(viewHolder.tvChannelName.getContext().getResources().getColor(R.color.color_d7000f));
            viewHolder.containRed.setImageAssetsFolder("images");
            viewHolder.containRed.setAnimation("tv_lottie_data.json");
            // With looping off, the animation plays once from the minimum progress to the end and
            // stops.
            viewHolder.containRed.loop(false);
            try {
                // Values are rounded to four decimals before use, e.g. a progress of 1.23456f
                // formats as "1.2346", and a speed of 0.5f formats as ".5000", which parses back
                // to 0.5.
                DecimalFormat mDecimalFormat = new DecimalFormat(".0000");//小数不足4位时以0补足
                String p1 = mDecimalFormat.format(mModel.animationProgress);
                String p2 = mDecimalFormat.format(mModel.animationSpeed);
                // Only the upper bound is clamped: a progress above 1 becomes 1, and a speed above
                // 1 becomes 1.
                viewHolder.containRed.setMinProgress(Float.parseFloat(p1) > 1 ? 1 : Float.parseFloat(p1));
                viewHolder.containRed.setSpeed(Math.min(Float.parseFloat(p2), 1));
                viewHolder.containRed.playAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            UIHelper.setViewVisibility(viewHolder.containRed, View.GONE);
            viewHolder.tvChannelName.setTextColor(viewHolder.tvChannelName.getContext().getResources().getColor(R.color.c1));
        }
        viewHolder.itemView.setOnClickListener(getOnItemClickListener());
        report(viewHolder.itemView);
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.TV_CHANNEL_DIALOG_DATA;
    }

    @Override
    public boolean isFullSpanViewType() {
        return false;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup     llChannelContain;
        public LinearLayout  llChannelPoster;
        public RelativeLayout rlChannelPoster;
        public LiteImageView ivChannelPoster;
        public LottieAnimationView containRed;
        public LiteImageView ivDecor;
        public TextView      tvChannelName;

        public ViewHolder(View itemView) {
            super(itemView);
            llChannelContain = itemView.findViewById(R.id.ll_channel_contain);
            llChannelPoster = itemView.findViewById(R.id.ll_channel_poster);
            rlChannelPoster = itemView.findViewById(R.id.rl_channel_poster);
            ivChannelPoster = itemView.findViewById(R.id.iv_channel_poster);
            ivDecor = itemView.findViewById(R.id.iv_decor);
            containRed = itemView.findViewById(R.id.contain_red);
            tvChannelName = itemView.findViewById(R.id.tv_channel_name);
        }
    }

    /**
     * The reporting tags combine the model's playingId, pid and tabName under fixed keys, with the
     * element id "change_channel_card". A null field is stored as a null map value.
     */
    private void report(View view) {
        Map<String, String> params = new HashMap<>();
        params.put("refer_pid", mModel.playingId);
        params.put("item_id", mModel.pid);
        params.put("item_type", "8");
        // 添加切台 tab 页的页面信息
        params.put("tab_name", mModel.tabName);
        PageReportHelper.getInstance().setElementId(view, "change_channel_card");
        PageReportHelper.getInstance().setElementParams(view, params);
    }
}
